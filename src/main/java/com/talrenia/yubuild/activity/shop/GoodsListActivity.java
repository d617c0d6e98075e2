/*
 * Shows a two-column grid of goods for the scene passed in the intent. It also keeps a cart badge
 * in step with the local cart table. initView assigns the presenter, which initData then uses to
 * load the list with an empty keyword. Results come back through onGetSceneGoodsListSuccess into
 * the same listData the adapter was built over. Searching runs from the search icon or when the
 * text box is cleared. The incoming response and index are forwarded unchanged to the detail and
 * cart screens. onResume recounts cart rows each time the screen returns to the foreground.
 */
package com.talrenia.yubuild.activity.shop;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.netlib.bean.response.shop.GoodsResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.shop.adapter.GoodsListAdapter;
import com.talrenia.yubuild.activity.shop.presenter.GoodsListPresenter;
import com.talrenia.yubuild.activity.shop.view.GoodsListView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.ShoppingCartSql;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 功能：场景对应的产品列表
 */
public class GoodsListActivity extends BaseMvpActivity<GoodsListPresenter> implements GoodsListView {

    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Built over listData itself, so the list must be updated in place for the grid to show new
     * results.
     */
    GoodsListAdapter adapter;
    List<GoodsResponse> listData = new ArrayList<>();
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rtv_cart_count)
    RoundTextView rtvCartCount;
    @BindView(R.id.rl_shopping_cart)
    RelativeLayout rlShoppingCart;

    ServiceListResponse serviceResponse;
    int index;
    /**
     * Rows read from the local cart table on each resume; only their count is shown.
     */
    List<ShoppingCartSql> listShoppingCart;

    @Override
    protected void initView() {
        // Must be set here, because initData and every listener below call mPresenter.
        mPresenter = new GoodsListPresenter();

        UltimateBarX.with(this).transparent().applyStatusBar();
        // The inherited isAdd flag is cleared after the padding is added, so a later pass does not
        // stack the status-bar padding onto the toolbar again.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }

        serviceResponse = (ServiceListResponse) getIntent().getSerializableExtra("response");
        // Defaults to 0 when the extra is missing.
        index = getIntent().getIntExtra("index" ,0);

        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // Reads the absolute offset rather than dy, so the look depends on position. At
                // scrollY 150 the toolbar turns white with dark icons; at 40 it is transparent
                // with white icons.
                if (svsScroll.getScrollY() > 100) {
                    toolbar.setBackgroundResource(R.color.white);
                    ivBack.setImageResource(R.drawable.nav_back_b);
                    ivCall.setImageResource(R.drawable.ico_customer);
                } else {
                    toolbar.setBackgroundResource(R.color.transparent);
                    ivBack.setImageResource(R.drawable.nav_back_w);
                    ivCall.setImageResource(R.drawable.ico_ico_customer_w);
                }
            }
        });

        // Two goods per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(manager);
        adapter = new GoodsListAdapter(R.layout.item_goods_list, listData);
        // Inflated without a parent; the adapter shows it whenever listData is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                // The position indexes listData directly, which stays aligned with the adapter
                // because results replace its contents in place.
                intent.putExtra("goodsId", listData.get(position).getGoodsId());
                intent.putExtra("response", serviceResponse);
                intent.putExtra("index" ,index);
                startActivity(intent);

            }
        });
        // 设置固定大小
        rvList.setHasFixedSize(true);
        // Leaves scrolling to the outer ScrollViewScroll, whose offset drives the toolbar colour
        // change.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);


        detText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone never searches. Only a cleared box reloads, and then the trimmed
                // text is "", the same unfiltered query initData sends.
                if (s.length() == 0) {
                    KeyBoardUtil.hideKeyBoard(GoodsListActivity.this, toolbar);
                    mPresenter.getSceneGoodsList(detText.getText().toString().trim());
                }
            }
        });

        svsScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideKeyBoard(GoodsListActivity.this, v);
                // Returning false lets the scroll view still handle the touch, so scrolling works
                // while the keyboard is dismissed.
                return false;
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_call, R.id.rl_shopping_cart})
    public void onClick(View view) {
        // Runs for all four bound views before the action is chosen.
        KeyBoardUtil.hideKeyBoard(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Trimmed, so a box holding only spaces searches with "".
                mPresenter.getSceneGoodsList(detText.getText().toString().trim());
                break;
            case R.id.iv_call:
                // Dials the phone carried by the intent's service response.
                CallPhoneDialog dialog = new CallPhoneDialog(this, serviceResponse.getPhone());
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.rl_shopping_cart:
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                intent.putExtra("response", serviceResponse);
                intent.putExtra("index" ,index);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Only this first load shows the loading popup; later searches do not.
        showLoading();
        // 获取场景对应的产品列表
        mPresenter.getSceneGoodsList("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void onGetSceneGoodsListSuccess(List<GoodsResponse> list) {
        // Clear-then-add keeps the list object the adapter holds; assigning a new list would leave
        // the grid showing the old data.
        listData.clear();
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {
        // Each call overwrites the stored popup, so hideLoading dismisses only the most recent
        // one.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading arriving before any popup was shown.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the raw exception text, including its class name.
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
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the badge on every return, for example after items change on the cart screen.
        getCartData();
    }

    public void getCartData() {
        listShoppingCart = LitePal.findAll(ShoppingCartSql.class);
        // The badge counts cart rows, not quantities. Three rows with count 2 each show "3", and
        // an empty table hides the badge.
        if (listShoppingCart.size() == 0) {
            rtvCartCount.setVisibility(View.GONE);
        } else {
            rtvCartCount.setVisibility(View.VISIBLE);
            rtvCartCount.setText(String.valueOf(listShoppingCart.size()));
        }
        for (int i = 0; i < listShoppingCart.size(); i++) {
            Double price = Double.valueOf(listShoppingCart.get(i).getPrice());
            listShoppingCart.get(i).getCount();
        }
    }

}
