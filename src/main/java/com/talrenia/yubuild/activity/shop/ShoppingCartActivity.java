/*
 * Shows the cart rows stored locally through LitePal, lets the user change quantities, delete one
 * row or empty the cart, and hands the cart to SettleAccountActivity for checkout.
 * listShoppingCart is the one list that both this activity and ShoppingCartAdapter read, so it is
 * cleared and refilled in place and never reassigned. onResume reloads it from the database.
 * Quantity buttons save each row at once. Deletions run only in onMessageEvent, for the
 * MessageEvent types 543 and 544, which are the same types given to the confirmation dialogs.
 * After every change the total in tvPriceCount is recomputed from the stored rows.
 */
package com.talrenia.yubuild.activity.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.shop.adapter.ShoppingCartAdapter;
import com.talrenia.yubuild.activity.shop.presenter.ShoppingCartPresenter;
import com.talrenia.yubuild.activity.shop.view.ShoppingCartView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.sql.ShoppingCartSql;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ShoppingCartActivity extends BaseMvpActivity<ShoppingCartPresenter> implements ShoppingCartView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_price_count)
    TextView tvPriceCount;
    @BindView(R.id.rtv_settle_account)
    RoundTextView rtvSettleAccount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Renders whatever listShoppingCart holds, so every change to that list is followed by a
     * notify call.
     */
    ShoppingCartAdapter adapter;
    /**
     * Backing list of the adapter and the same ArrayList object for the activity's whole life.
     * Being an ArrayList also lets it be passed as a Serializable extra at checkout.
     */
    List<ShoppingCartSql> listShoppingCart = new ArrayList<>();
    /**
     * serviceResponse and index are read from the launching intent in initView and are only
     * forwarded unchanged to SettleAccountActivity. index defaults to 0 when the extra is absent.
     */
    ServiceListResponse serviceResponse;
    int index;

    /**
     * Runs on the main thread because both branches change the adapter's list and views. Types
     * other than 543 and 544 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int type = event.getTYPE();
        switch (type) {
            // 删除单个商品
            case 543:
                // The event object must be an Integer row index. The stored row is deleted before
                // the list entry is removed, because removing first would shift later rows and
                // delete the wrong one.
                int position = (int) event.getObject();
                listShoppingCart.get(position).delete();
                listShoppingCart.remove(position);
                adapter.notifyDataSetChanged();
                getCartDataCount();
                break;
            // 清空购物车
            case 544:
                // Each stored row is deleted one by one before the list is emptied. The adapter
                // then shows its empty view and the total drops to "0.0".
                for (int i = 0; i < listShoppingCart.size(); i++) {
                    listShoppingCart.get(i).delete();
                }
                listShoppingCart.clear();
                adapter.notifyDataSetChanged();
                getCartDataCount();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {
        mPresenter = new ShoppingCartPresenter();
        serviceResponse = (ServiceListResponse) getIntent().getSerializableExtra("response");
        index = getIntent().getIntExtra("index", 0);
        toolbarTitle.setText(R.string.shop_cart);
        toolbarRightText.setText(R.string.clear_all);
        toolbarRightText.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter wraps the shared list, so the later clear and addAll in getCartData refresh
        // it without a new adapter. While the list is empty, the inflated item_empty_view is shown
        // instead of rows.
        adapter = new ShoppingCartAdapter(R.layout.item_shopping_cart, listShoppingCart);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        // Only these two child ids are delivered to onItemChildClick below.
        adapter.addChildClickViewIds(R.id.iv_minus_cart, R.id.iv_add_cart);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartSql data = listShoppingCart.get(position);
                if (view.getId() == R.id.iv_minus_cart) {
                    // At count 1 a decrement would reach zero, so the count is left unchanged and
                    // a confirmation dialog opens instead. The dialog is tagged with type 543 and
                    // the row position, the same type and int payload that onMessageEvent uses to
                    // delete a row.
                    if (data.getCount() == 1) {
                        SubmitCancelBottomDialog bottomDialog = new SubmitCancelBottomDialog(ShoppingCartActivity.this, R.string.qdyscgtsjm);
                        bottomDialog.setType(543);
                        bottomDialog.setData(position);
                        XPopup.Builder builder = new XPopup.Builder(ShoppingCartActivity.this)
                                .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                                .enableDrag(true)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true);
                        builder.asCustom(bottomDialog).show();
                    } else {
                        // Counts change and are saved at once: a row at 3 becomes 2 both in the
                        // list object and in the database, so no later save step is needed.
                        data.setCount(data.getCount() - 1);
                        data.save();
                    }
                } else if (view.getId() == R.id.iv_add_cart) {
                    data.setCount(data.getCount() + 1);
                    data.save();
                }
                // Runs for both buttons, including the count-1 case where nothing has changed yet.
                // The total is read back from the database, which already holds the saved count.
                adapter.notifyItemChanged(position);
                getCartDataCount();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * All three bound views arrive here, and the switch picks the action by view id.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text, R.id.rtv_settle_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_text:
                SubmitCancelBottomDialog bottomDialog = new SubmitCancelBottomDialog(this, R.string.qdyqkgwcm);
                // 544 is the type that onMessageEvent handles by deleting every row.
                bottomDialog.setType(544);
                XPopup.Builder builder = new XPopup.Builder(this)
                        .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true);
                builder.asCustom(bottomDialog).show();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rtv_settle_account:
                // An empty cart stops here with a toast, so SettleAccountActivity is never started
                // with an empty list.
                if (listShoppingCart.size() == 0) {
                    Toast.makeText(this, R.string.mykjssp, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, SettleAccountActivity.class);
                // Passes the live list, plus the response and index received at launch.
                intent.putExtra("list", (Serializable) listShoppingCart);
                intent.putExtra("response", serviceResponse);
                intent.putExtra("index", index);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so the list and total match
        // whatever is stored at that moment.
        getCartData();
    }

    /**
     * Refills the shared list from every stored ShoppingCartSql row, recomputes the total and
     * redraws all rows.
     */
    public void getCartData() {
        listShoppingCart.clear();
        listShoppingCart.addAll(LitePal.findAll(ShoppingCartSql.class));
        BigDecimal priceCount = BigDecimal.ZERO;
        for (int i = 0; i < listShoppingCart.size(); i++) {
            // Each price is parsed from text and multiplied by its count. For example, rows
            // "12.5"×3 and "10"×1 give 37.5 + 10 = 47.5, shown as "47.5". A price that does not
            // parse as a number throws NumberFormatException here.
            priceCount = priceCount.add(BigDecimal.valueOf(Double.valueOf(listShoppingCart.get(i).getPrice())).multiply(BigDecimal.valueOf(listShoppingCart.get(i).getCount())));
        }
        // With no rows the sum stays BigDecimal.ZERO and is shown as "0.0".
        tvPriceCount.setText("" + priceCount.doubleValue());
        adapter.notifyDataSetChanged();
    }

    /**
     * Computes the same total as getCartData but reads the rows into a local list, leaving
     * listShoppingCart and the adapter untouched, so callers must refresh the rows themselves.
     */
    public void getCartDataCount() {
        List<ShoppingCartSql> list = LitePal.findAll(ShoppingCartSql.class);
        BigDecimal priceCount = BigDecimal.ZERO;
        for (int i = 0; i < list.size(); i++) {
            priceCount = priceCount.add(BigDecimal.valueOf(Double.valueOf(list.get(i).getPrice())).multiply(BigDecimal.valueOf(list.get(i).getCount())));
        }
        tvPriceCount.setText("" + priceCount.doubleValue());
    }

    @Override
    public void showLoading() {
        // Kept in popupView so hideLoading can dismiss it. hideLoading does nothing if this never
        // ran.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable msg) {
        Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show();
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
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so this check prevents a second
        // registration. The registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
