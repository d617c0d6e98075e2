/*
 * Shows one goods item and lets the user add a chosen specification to a cart kept in LitePal, or
 * buy it directly. initView reads the goods id, service response and index from the intent, and
 * initData asks the presenter for the detail. onGetSceneGoodsDetailSuccess stores the result in
 * response and fills the banner, trait rows and detail pictures. The specification dialog answers
 * through EventBus messages: type 541 merges a quantity into the stored cart, and type 542 opens
 * settlement with a one-row list. getCartData rereads the whole cart on each resume and after each
 * add, to refresh the badge and the total.
 */
package com.talrenia.yubuild.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.netlib.bean.response.shop.SceneGoodsDetailResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.shop.adapter.GoodsDetailBannerAdapter;
import com.talrenia.yubuild.activity.shop.presenter.GoodsDetailPresenter;
import com.talrenia.yubuild.activity.shop.view.GoodsDetailView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.sql.ShoppingCartSql;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.DetailListDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailView {
    /**
     * Built on the first detail result; later results only call updateData on it.
     */
    GoodsDetailBannerAdapter bannerImageAdapter;

    /**
     * Null until onGetSceneGoodsDetailSuccess runs; read by both dialogs and by onMessageEvent.
     */
    SceneGoodsDetailResponse response;
    String goodsId;
    /**
     * Snapshot of every stored cart row, replaced on each getCartData call.
     */
    List<ShoppingCartSql> listShoppingCart;
    /**
     * Forwarded unchanged, together with index, to the cart and settlement screens.
     */
    ServiceListResponse serviceResponse;
    /**
     * Defaults to 0 when the intent has no index extra.
     */
    int index;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.rtv_cart_count)
    RoundTextView rtvCartCount;
    @BindView(R.id.rl_shopping_cart)
    RelativeLayout rlShoppingCart;
    @BindView(R.id.tv_price_count)
    TextView tvPriceCount;
    @BindView(R.id.rtv_buy_now)
    RoundTextView rtvBuyNow;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.ll_trait_list)
    LinearLayout llTraitList;
    @BindView(R.id.ll_detail_picture)
    LinearLayout llDetailPicture;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initView() {
        // The presenter instance that initData asks for the goods detail.
        mPresenter = new GoodsDetailPresenter();

        //获取上个页面传来的数据
        goodsId = getIntent().getStringExtra("goodsId");
        // getSerializableExtra returns null when the extra is absent; the value is only passed on
        // to later screens.
        serviceResponse = (ServiceListResponse) getIntent().getSerializableExtra("response");
        index = getIntent().getIntExtra("index", 0);

        banner.setIndicator(new CircleIndicator(this));
        // Ties the banner to this activity's lifecycle, so it follows the activity's start, stop
        // and destroy events.
        banner.addBannerLifecycleObserver(this);

        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {

            @Override
            public void onScroll(int x, int y) {
                // Uses the view's own scroll offset rather than the callback's y. Above 40 px the
                // toolbar turns white with a dark back icon; at 40 or less it is transparent with
                // a white icon. For example, scrollY 41 gives the white toolbar and scrollY 40 the
                // transparent one.
                if (svsScroll.getScrollY() > 40) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    toolbarBack.setImageResource(R.drawable.nav_back_b);
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    toolbarBack.setImageResource(R.drawable.nav_back_w);
                }
            }

        });

    }


    @OnClick({R.id.rl_shopping_cart, R.id.tv_detail_name, R.id.toolbar_back, R.id.rtv_buy_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shopping_cart://购物车

                // The cart screen receives the same index and service response that this screen
                // got.
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("response", serviceResponse);
                startActivity(intent);

                break;
            case R.id.rtv_buy_now://立即购买

                // Mode 1 is passed for buy-now and mode 0 for the specification picker. The dialog
                // gets the current response field, which stays null until the detail has loaded.
                DetailListDialog dialog = new DetailListDialog(this, response, 1);
                // Dragging is enabled, but neither an outside touch nor the back key dismisses the
                // popup.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)  //点击外部是否销毁
                        .dismissOnBackPressed(false)  //按返回键是否销毁
                        .asCustom(dialog)
                        .show();

                break;
            case R.id.tv_detail_name://选择商品规格


                // Same popup settings as buy-now; only the mode differs.
                DetailListDialog dialog2 = new DetailListDialog(this, response, 0);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)  //点击外部是否销毁
                        .dismissOnBackPressed(false)  //按返回键是否销毁
                        .asCustom(dialog2)
                        .show();


                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // Each call creates a new loading popup and stores it in popupView.
        showLoading();
        mPresenter.getSceneGoodsDetail(goodsId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        switch (messageEvent.getTYPE()) {
            case 541://加入购物车

                int flag2 = messageEvent.getFlag();
                int number = (int) (messageEvent.getObject());

                // Looks up stored rows for the chosen specification by goodsDetailId. Only the
                // first match is updated, so repeated adds for one specification merge into one
                // row. For example, a row with count 2 and an event number of 3 becomes count 5.
                List<ShoppingCartSql> listShopping = LitePal.where("goodsDetailId = ?", response.getDetailList().get(flag2).getGoodsDetailId()).find(ShoppingCartSql.class);

                if (listShopping.size() > 0) {
                    ShoppingCartSql sql = listShopping.get(0);
                    //获取数量
                    int count = sql.getCount();
                    listShopping.get(0).setCount(count + number);//更新数量
                    listShopping.get(0).save();
                } else {
                    // A new row copies the price, specification name, goods name, icon path, unit
                    // and both ids from the loaded detail.
                    ShoppingCartSql sql = new ShoppingCartSql();
                    sql.setCount(number);
                    sql.setPrice(response.getDetailList().get(flag2).getPrice());
                    sql.setDetailName(response.getDetailList().get(flag2).getName());
                    sql.setName(response.getName());
                    sql.setPath(response.getIcon());
                    sql.setUnit(response.getUnit());
                    sql.setGoodsDetailId(response.getDetailList().get(flag2).getGoodsDetailId());
                    sql.setGoodsId(response.getDetailList().get(flag2).getGoodsId());
                    sql.save();
                }

                // Refreshes the badge and the total after the write.
                getCartData();
                break;
            case 542://直接结算

                int flag = messageEvent.getFlag();
                int count = (int) (messageEvent.getObject());

                // The row below is built from the same fields as the case 541 row, with the
                // event's count.
                Intent intent2 = new Intent(GoodsDetailActivity.this, SettleAccountActivity.class);
                //该商品的单独信息列表，不保存到购物车
                List<ShoppingCartSql> list2 = new ArrayList<>();
                ShoppingCartSql sql = new ShoppingCartSql();
                sql.setCount(count);
                sql.setPrice(response.getDetailList().get(flag).getPrice());
                sql.setDetailName(response.getDetailList().get(flag).getName());
                sql.setName(response.getName());
                sql.setPath(response.getIcon());
                sql.setUnit(response.getUnit());
                sql.setGoodsDetailId(response.getDetailList().get(flag).getGoodsDetailId());
                sql.setGoodsId(response.getDetailList().get(flag).getGoodsId());
                list2.add(sql);
                // The list is passed as a Serializable extra together with the same index and
                // service response.
                intent2.putExtra("list", (Serializable) list2);
                intent2.putExtra("index", index);
                intent2.putExtra("response", serviceResponse);
                startActivity(intent2);

                break;
        }
    }

    @Override
    public void onGetSceneGoodsDetailSuccess(SceneGoodsDetailResponse response) {
        // Stored before the views are filled, so the dialogs and the event handler can use it.
        this.response = response;
        tvName.setText(response.getName());
        // Shows the price as returned, after a currency sign and a space, and the unit after a
        // slash. Price 12.5 and unit box give "￥ 12.5" and "/box".
        tvPrice.setText("￥ " + response.getPrice());
        tvUnit.setText("/" + response.getUnit());


        // The adapter is created once; any later result only swaps its pictures.
        if (bannerImageAdapter == null) {
            bannerImageAdapter = new GoodsDetailBannerAdapter(this, response.getGoodsShowPicture());
            banner.setAdapter(bannerImageAdapter);
        } else {
            bannerImageAdapter.updateData(response.getGoodsShowPicture());
        }

        // Shows the first specification's name by default. With an empty list the label is left
        // unchanged.
        if (response.getDetailList().size() > 0) {
            setDetailName(response.getDetailList().get(0).getName());
        }

        // Inflates one row per trait and appends it to whatever the container already holds. The
        // local tvName here is the row's own label and shadows the field.
        for (int i = 0; i < response.getTraitList().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_trait_list, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvValue = view.findViewById(R.id.tv_value);

            tvName.setText(response.getTraitList().get(i).getName());
            tvValue.setText(response.getTraitList().get(i).getValue());
            llTraitList.addView(view);
        }

        // Each detail picture gets its own inflated row. Glide loads the picture into that row
        // with a cross-fade, and the row is appended the same way as the trait rows.
        for (int i = 0; i < response.getGoodsDetailPicture().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_detail_picture, null);
            ImageView image = view.findViewById(R.id.iv_path);
            Glide.with(this).load(response.getGoodsDetailPicture().get(i).getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
            llDetailPicture.addView(view);
        }

    }

    //设置规格名称
    private void setDetailName(String name) {

        tvDetailName.setText(name);
    }


    @Override
    protected void onResume() {
        // Rereading on every resume keeps the badge and the total in step with the stored cart
        // after returning from another screen.
        super.onResume();

        //从数据库获取购物车数据
        getCartData();
    }

    /**
     * The badge counts cart rows, not summed quantities, and is hidden when the cart is empty. The
     * total is the sum of price times count over all rows. For example, rows (10.5, 2) and (3, 1)
     * give 24.0.
     */
    public void getCartData() {
        //获取购物车列表
        listShoppingCart = LitePal.findAll(ShoppingCartSql.class);
        if (listShoppingCart.size() == 0) {
            rtvCartCount.setVisibility(View.GONE);
        } else {
            rtvCartCount.setVisibility(View.VISIBLE);
            rtvCartCount.setText(String.valueOf(listShoppingCart.size()));
        }
        BigDecimal priceCount = BigDecimal.ZERO;
        for (int i = 0; i < listShoppingCart.size(); i++) {
            // Converting through Double means BigDecimal.valueOf works from the double's shortest
            // decimal string, so 10.5 stays exactly 10.5.
            BigDecimal price = BigDecimal.valueOf(Double.valueOf(listShoppingCart.get(i).getPrice()));
            int count = listShoppingCart.get(i).getCount();
            priceCount = priceCount.add(price.multiply(BigDecimal.valueOf(count)));
        }

        // The total is shown as Java's double text, for example 24.0 rather than 24.00.
        tvPriceCount.setText(priceCount.doubleValue() + "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart can run again after
        // onStop while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because this is in onDestroy rather than onStop, events still reach this activity while
        // it is in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // popupView is overwritten on each call, so hideLoading dismisses only the latest popup.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null)
            popupView.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which is the class name followed by the message.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // jumpType 1 is passed to the login screen, which decides what it means.
        intent.putExtra("jumpType", 1);
        startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }
}
