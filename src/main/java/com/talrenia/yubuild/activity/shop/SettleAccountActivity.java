/*
 * Shows the order confirmation screen for shopping-cart items bought under a service, then drives
 * payment. initView reads the cart list, the service response and an index from the intent, fills
 * in the contact views and seeds the shared request; initData starts the address lookup and shows
 * the total. The request is completed over several steps before submission: the address list reply
 * or the address picker, the contact picker, and judgeViewData's goods ids and counts. Payment
 * choices and results arrive as EventBus events: types 1 and 2 go through the presenter to
 * onSubmitUnifyServiceSuccess, type 3 opens a bank screen, and success events swap in a success
 * layout that closes itself.
 */
package com.talrenia.yubuild.activity.shop;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.AddressListActivity;
import com.talrenia.yubuild.activity.party_service.AddContactActivity;
import com.talrenia.yubuild.activity.party_service.EarnestMoneyBankActivity;
import com.talrenia.yubuild.activity.party_service.FieldServiceActivity;
import com.talrenia.yubuild.activity.shop.adapter.SettleAccountAdapter;
import com.talrenia.yubuild.activity.shop.presenter.SettleAccountPresenter;
import com.talrenia.yubuild.activity.shop.view.SettleAccountView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.sql.ShoppingCartSql;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.ChoosePaymentDialog;
import com.talrenia.yubuild.utils.alipay.AliPayUtils;
import com.talrenia.yubuild.utils.weixin.WXPayUtils;
import com.talrenia.yubuild.utils.weixin.WeChatPayBean;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SettleAccountActivity extends BaseMvpActivity<SettleAccountPresenter>implements SettleAccountView {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.tv_price_count)
    TextView tvPriceCount;
    @BindView(R.id.rtv_submit_order)
    RoundTextView rtvSubmitOrder;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Adapter over listShoppingCart; the list is the same one used for the total and for the ids
     * sent with the order.
     */
    SettleAccountAdapter adapter;
    /**
     * Set only when the address list reply contains the service's address.
     */
    AddressListResponse addressListResponse;
    List<ShoppingCartSql> listShoppingCart;
    ServiceListResponse serviceResponse;
    /**
     * Position in serviceResponse's list whose scene id goes into the request.
     */
    int index;
    /**
     * Built up across initView, the pickers, judgeViewData and the payment events, and sent with
     * each submission.
     */
    UnifyServiceRequest request = new UnifyServiceRequest();

    @Override
    protected void initView() {
        // The presenter is created before initData, which calls it.
        mPresenter = new SettleAccountPresenter();
        // Both extras must be present: the code below and in initData dereferences them without a
        // null check.
        listShoppingCart = (List<ShoppingCartSql> ) getIntent().getSerializableExtra("list");
        serviceResponse = (ServiceListResponse) getIntent().getSerializableExtra("response");
        // Defaults to 0 when absent, which picks the first entry of the service list.
        index = getIntent().getIntExtra("index", 0);
        tvName.setText(serviceResponse.getName());
        tvPhone.setText(serviceResponse.getPhone());
        request.setName(serviceResponse.getName());
        request.setPhone(serviceResponse.getPhone());
        // Name and phone start from the service response, so submission passes validation even if
        // the contact picker is never opened.
        request.setSceneId(serviceResponse.getList().get(index).getSceneId());

        toolbarTitle.setText(R.string.verify_order);
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y) {
                // Beyond 140 px of scroll the toolbar turns opaque white with dark back icon and
                // title. At 140 or less it is transparent with white ones.
                if (svsScroll.getScrollY() > 140) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    toolbarBack.setImageResource(R.drawable.nav_back_b);
                    toolbarTitle.setTextColor(getResources().getColor(R.color.c_000a1f));
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    toolbarBack.setImageResource(R.drawable.nav_back_w);
                    toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        LinearLayoutManager layoutManagerProcess = new LinearLayoutManager(SettleAccountActivity.this);
        rvList.setLayoutManager(layoutManagerProcess);
        // An empty cart shows item_empty_view instead of rows.
        adapter = new SettleAccountAdapter(R.layout.item_settle_account, listShoppingCart);
        View emptyView = LayoutInflater.from(SettleAccountActivity.this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showLoading();
        // The reply fills the address text and request's address id in onGetAddressListSuccess.
        // onActivityResult also sets the id, and judgeViewData requires it.
        mPresenter.getAddressList();
        // BigDecimal keeps the running sum from gathering binary rounding error between items.
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < listShoppingCart.size(); i++) {
            // Price is a string parsed as a double. For example, "12.5" with count 3 adds 37.5,
            // and "2" with count 1 makes 39.5.
            sum = sum.add(BigDecimal.valueOf(Double.valueOf(listShoppingCart.get(i).getPrice())).multiply(BigDecimal.valueOf(listShoppingCart.get(i).getCount())));
        }
        // The text is the double's default form, so 39.5 shows as "39.5" and an empty cart as
        // "0.0". The same text is later sent to the payment dialog and the bank screen.
        double amount = sum.doubleValue();
        tvPriceCount.setText("" + amount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_account;
    }

    /**
     * All listed views route here, and each group below opens the same screen for every view in
     * it.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_content, R.id.tv_remarks, R.id.rl_addr, R.id.tv_name, R.id.tv_phone, R.id.rl_member, R.id.rtv_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // Any of the three address views opens the address list with type 1. The picked
            // address returns through onActivityResult under REQUEST_CODE_BACK.
            case R.id.rl_addr:
            case R.id.tv_content:
            case R.id.tv_remarks:
                Intent intent = new Intent(SettleAccountActivity.this, AddressListActivity.class);
                intent.putExtra("type", 1);
                startActivityIfNeeded(intent, Constants.REQUEST_CODE_BACK);
                break;
            case R.id.rl_member:
            case R.id.tv_name:
            case R.id.tv_phone:
                // The current texts are passed so the contact screen can start from them. Its
                // reply arrives under REQUEST_CODE_BACK_CONTACT.
                Intent intentAddContact = new Intent(SettleAccountActivity.this, AddContactActivity.class);
                intentAddContact.putExtra("name", tvName.getText());
                intentAddContact.putExtra("phone", tvPhone.getText());
                startActivityIfNeeded(intentAddContact, Constants.REQUEST_CODE_BACK_CONTACT);
                break;
            // The payment dialog opens only once validation has also written the goods ids and
            // counts into request.
            case R.id.rtv_submit_order:
                if (judgeViewData()) {
                    showPaymentDialog();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread. Because of the registration in onStart, events also arrive
        // while the screen is stopped.
        switch (event.getTYPE()) {
            case 510://选择支付方式
                switch (event.getFlag()) {
                    // Flags 1 and 2 store the type in the request and pass the same number to the
                    // presenter, which hands it back to onSubmitUnifyServiceSuccess to pick the
                    // pay helper.
                    case 1:
                        request.setType("1");
                        mPresenter.submitUnifyService(request,1);
                        break;
                    case 2:
                        request.setType("2");
                        mPresenter.submitUnifyService(request,2);
                        break;
                    // Flag 3 makes no network call here. The bank screen gets the request plus the
                    // service response, with its margin set to the displayed total.
                    case 3:
                        request.setType("3");
                        Intent bankIntent = new Intent(SettleAccountActivity.this, EarnestMoneyBankActivity.class);
                        bankIntent.putExtra("request", request);
                        serviceResponse.setMargin(tvPriceCount.getText().toString());
                        bankIntent.putExtra("response", serviceResponse);
                        bankIntent.putExtra("type", 1);
                        startActivity(bankIntent);
                        break;
                }
                break;
            // Event 511 goes straight to the success screen. Event 512 carries a result code
            // object: one code shows success, two others show a toast, and any other code is
            // ignored.
            case 511:
                showSuccess();
                break;
            case 512:
                if ("9000".equals(event.getObject().toString())) {
                    showSuccess();
                } else if ("4000".equals(event.getObject().toString())) {
                    Toast.makeText(SettleAccountActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                } else if ("6001".equals(event.getObject().toString())) {
                    Toast.makeText(SettleAccountActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                }
                break;
            // Since this handler already runs on the main thread, runOnUiThread executes the
            // runnable at once. It posts event 544, then closes this screen.
            case 545:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setTYPE(544);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * The popup gets the displayed total and mode 1, and can be closed by dragging but not by
     * touching outside or pressing back.
     */
    public void showPaymentDialog(){
        ChoosePaymentDialog paymentDialog = new ChoosePaymentDialog(SettleAccountActivity.this, tvPriceCount.getText().toString(), 1);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)//不让点击空白和返回键取消弹窗
                .asCustom(paymentDialog)
                .show();
    }

    //判断地址 人员信息 手机号
    private boolean judgeViewData() {
        // Checks run in order, address then name then phone. The first empty value shows its toast
        // and stops, so at most one message appears.
        if (TextUtils.isEmpty(request.getAddressId())){
            Toast.makeText(SettleAccountActivity.this, R.string.h_qxzdz, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(request.getName())) {
            Toast.makeText(SettleAccountActivity.this, R.string.gcfzrbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(request.getPhone())) {
            Toast.makeText(SettleAccountActivity.this, R.string.gcdhbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Ids and counts are joined in cart order with commas and no trailing comma. For
            // example, ids 7 and 9 with counts 2 and 1 give "7,9" and "2,1". An empty cart gives
            // two empty strings.
            StringBuffer ids = new StringBuffer();
            StringBuffer numbers = new StringBuffer();
            for (int i = 0; i < listShoppingCart.size(); i++) {
                ids.append(listShoppingCart.get(i).getGoodsDetailId());
                numbers.append(listShoppingCart.get(i).getCount());
                if (i < listShoppingCart.size() - 1) {
                    ids.append(",");
                    numbers.append(",");
                }
            }
            request.setGoodsId(ids.toString());
            request.setNums(numbers.toString());
            return true;
        }
    }

    @Override
    public void onSubmitUnifyServiceSuccess(BaseResponse response, int type) {
        // Null data skips payment without any message.
        try {
            if (response.getData() != null) {
                if (type == 1) {//微信支付
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    String data = gson.toJson(response.getData());

                    // The response data is turned back into JSON so the "package" key can be read
                    // by name before mapping to WeChatPayBean.
                    JSONObject dataJson = new JSONObject(data);
                    String wechatPackage = dataJson.optString("package");
                    // A missing or empty value falls back to the fixed default string.
                    if (TextUtils.isEmpty(wechatPackage)) {
                        wechatPackage = "Sign=WXPay";
                    }
                    // The whole data object is mapped onto the bean, and then packageValue is set
                    // from the value read above.
                    WeChatPayBean payBean = gson.fromJson(data, WeChatPayBean.class);
                    payBean.setPackageValue(wechatPackage);

                    WXPayUtils utils = new WXPayUtils();
                    utils.wechatPay(SettleAccountActivity.this, payBean);
                } else if (type == 2) {//支付宝支付
                    // For type 2 the data's string form is handed to the helper unchanged. Any
                    // other type does nothing.
                    AliPayUtils utils = new AliPayUtils();
                    utils.aliPay(SettleAccountActivity.this, response.getData().toString());
                }
            }
        } catch (Exception e) {
            // Any failure is printed and shown as a toast. The loading popup is not touched.
            e.printStackTrace();
            Toast.makeText(SettleAccountActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the views and the request unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Failures such as null result data are only printed, so the screen stays as it was.
        try {
            if (requestCode == Constants.REQUEST_CODE_BACK) {
                // A picked address overrides the one set from the address list reply.
                AddressListResponse response = (AddressListResponse) data.getSerializableExtra("address");
                tvRemarks.setText(response.getRemarks());
                tvContent.setText(response.getContent());
                request.setAddressId(response.getAddressId());
            } else if (requestCode == Constants.REQUEST_CODE_BACK_CONTACT) {
                String name = data.getStringExtra("name");
                String phone = data.getStringExtra("phone");
                tvName.setText(name);
                tvPhone.setText(phone);
                request.setName(name);
                request.setPhone(phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAddressListSuccess(List<AddressListResponse> addressListResponses) {
        // The first entry whose id matches the service's address id fills the texts and request's
        // address id. With no match they stay as they were.
        for (int i = 0; i < addressListResponses.size(); i++) {
            if (serviceResponse.getAddressId().equals(addressListResponses.get(i).getAddressId())) {
                addressListResponse = addressListResponses.get(i);
                tvRemarks.setText(addressListResponse.getRemarks());
                tvContent.setText(addressListResponse.getContent());
                request.setAddressId(addressListResponse.getAddressId());
                break;
            }
        }
    }

    public void showSuccess() {
        // This replaces the whole layout, so the bound views no longer show. The back button of
        // the new layout is looked up and wired by hand.
        setContentView(R.layout.layout_unify_service_success);
        LottieAnimationView lottie = findViewById(R.id.lav_cad);
        lottie.setAnimation("submit-success.json");
        lottie.setImageAssetsFolder("images");
        ImageView imageView = findViewById(R.id.toolbar_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After 600 ms this screen and the activity held in FieldServiceActivity.activity are both
        // finished. An exception there, such as a null reference, is only printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    finish();
                    FieldServiceActivity.activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 600);
    }

    @Override
    public void showLoading() {
        // Each call creates a new popup and replaces the stored reference, and hideLoading
        // dismisses only the latest one.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(SettleAccountActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(SettleAccountActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(SettleAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the activity's life, so the check stops a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving between onStop and onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void needLogin() {
        // jumpType 1 is passed to the login screen as is.
        Intent intent = new Intent(SettleAccountActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
