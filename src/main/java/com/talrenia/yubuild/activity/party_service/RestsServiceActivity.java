/*
 * Collects the details for ordering one service from the list in the "response" extra, then takes
 * payment of the earnest money shown on screen. The entry at "index" supplies the title and scene
 * ID, and the response prefills address, name and phone into a shared UnifyServiceRequest that the
 * address and contact pickers update through onActivityResult. Submitting runs judgeViewData and
 * opens a payment chooser, and the chosen method is handled when EventBus event 510 arrives. It
 * either submits the request for WeChat or Alipay, whose result comes back in
 * onSubmitUnifyServiceSuccess, or hands the request to EarnestMoneyBankActivity. Success events
 * swap in an animated success layout and close the screen shortly after.
 */
package com.talrenia.yubuild.activity.party_service;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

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
import com.talrenia.netlib.bean.response.party_service.ServiceListMenu;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.AddressListActivity;
import com.talrenia.yubuild.activity.party_service.presenter.UnifyServicePresenter;
import com.talrenia.yubuild.activity.party_service.view.UnifyServiceView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.ChoosePaymentDialog;
import com.talrenia.yubuild.ui.btmdialog.EarnestMoneyDialog;
import com.talrenia.yubuild.utils.alipay.AliPayUtils;
import com.talrenia.yubuild.utils.weixin.WXPayUtils;
import com.talrenia.yubuild.utils.weixin.WeChatPayBean;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RestsServiceActivity extends BaseMvpActivity<UnifyServicePresenter> implements UnifyServiceView {
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_earnest_money)
    TextView tvEarnestMoney;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.et_input_key)
    EditText etInputKey;
    @BindView(R.id.rtv_submit_service)
    RoundTextView rtvSubmitService;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.earnest_money)
    TextView earnestMoney;
    /**
     * Position in serviceListResponse.getList() of the service being ordered; 0 when the extra is
     * missing.
     */
    int index;

    /**
     * Static handle to the live instance. It is set in initView and cleared in onDestroy only if
     * it still points to this instance, so a newer instance keeps its own reference.
     */
    public static Activity activity;

    ServiceListMenu serviceListMenu;
    ServiceListResponse serviceListResponse;
    AddressListResponse addressListResponse;

    /**
     * One request filled step by step: initView prefills it, the pickers update address and
     * contact, judgeViewData adds the content and the payment branch sets the type before it is
     * submitted or passed on.
     */
    UnifyServiceRequest request = new UnifyServiceRequest();

    /**
     * For event 510 the flag sets the request type. Flags 1 and 2 submit through the presenter
     * with that same number, which returns as the type in onSubmitUnifyServiceSuccess; flag 3
     * submits nothing here and passes the request and response to EarnestMoneyBankActivity
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int type = event.getTYPE();
        switch (type) {
            case 510://选择支付类型
                switch (event.getFlag()) {
                    case 1://微信
                        request.setType("1");
                        mPresenter.submitUnifyService(request, 1);
                        break;
                    case 2://支付宝
                        request.setType("2");
                        mPresenter.submitUnifyService(request, 2);
                        break;
                    case 3://线下
                        request.setType("3");
                        Intent intent = new Intent(this, EarnestMoneyBankActivity.class);
                        intent.putExtra("request", request);
                        intent.putExtra("response", serviceListResponse);
                        startActivity(intent);
                        break;
                }
                break;
            case 511://提交成功
                showSuccess();
                break;
            case 512://支付宝支付回调
                // Compares the event object's text: "9000" leads to the success screen, "4000" and
                // "6001" only toast, and any other value does nothing.
                if ("9000".equals(event.getObject().toString()))
                    showSuccess();
                else if ("4000".equals(event.getObject().toString())) {
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                } else if ("6001".equals(event.getObject().toString())) {
                    Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                }
                break;
            case 571://立即订购
                // Same validation and payment dialog as the submit button.
                if (judgeViewData()) {
                    showPaymentDialog();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        mPresenter = new UnifyServicePresenter();
        activity = this;

        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();

        // isAdd is not declared in this class; clearing it after the first call keeps the
        // status-bar padding from being added to the toolbar twice.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }

        index = getIntent().getIntExtra("index", 0);
        serviceListResponse = (ServiceListResponse) getIntent().getSerializableExtra("response");
        // The response extra must be present and index must lie within its list, since neither is
        // checked before use.
        serviceListMenu = serviceListResponse.getList().get(index);

        toolbarTitle.setText(serviceListMenu.getName());
        tvName.setText(serviceListResponse.getName());
        tvPhone.setText(serviceListResponse.getPhone());
        tvEarnestMoney.setText("￥" + serviceListResponse.getMargin());

        // Prefilling lets judgeViewData pass without visiting either picker when the response
        // already carries an address and a contact.
        request.setAddressId(serviceListResponse.getAddressId());
        request.setName(serviceListResponse.getName());
        request.setPhone(serviceListResponse.getPhone());
        request.setSceneId(serviceListMenu.getSceneId());

    }



    @OnClick({R.id.toolbar_back, R.id.rl_addr, R.id.rl_member,
            R.id.rtv_submit_service, R.id.earnest_money, R.id.tv_earnest_money, R.id.iv_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                this.finish();
                break;
            case R.id.rl_addr:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("type", 1);
                // The chosen address comes back in onActivityResult under REQUEST_CODE_BACK as an
                // "address" extra.
                startActivityForResult(intent, Constants.REQUEST_CODE_BACK);
                break;
            case R.id.rl_member:
                Intent intent2 = new Intent(this, AddContactActivity.class);
                intent2.putExtra("name", tvName.getText());
                intent2.putExtra("phone", tvPhone.getText());
                // The current name and phone are passed so the contact screen starts from them;
                // its result returns under REQUEST_CODE_BACK_CONTACT.
                startActivityForResult(intent2, Constants.REQUEST_CODE_BACK_CONTACT);
                break;
            case R.id.rtv_submit_service:
                if (judgeViewData()) {
                    showPaymentDialog();
                }
                break;
            case R.id.earnest_money:
            case R.id.iv_bottom:
            case R.id.tv_earnest_money:
                // The earnest money label, its amount and the arrow all open the same explanation
                // popup, which receives the arrow view and the margin explanation text.
                EarnestMoneyDialog dialog = new EarnestMoneyDialog(this, ivBottom, serviceListResponse.getMarginExplain());
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .hasBlurBg(false)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog).show();
                break;
        }
    }


    /**
     * Checks address, contact name, phone and the trimmed description in that order, and toasts
     * only the first one that is empty. The description is written into the request only when
     * every check passes, so a failed check leaves the earlier content in place.
     */
    private boolean judgeViewData() {
        if (TextUtils.isEmpty(request.getAddressId())) {
            Toast.makeText(this, R.string.dzbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(request.getName())) {
            Toast.makeText(this, R.string.gcfzrbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(request.getPhone())) {
            Toast.makeText(this, R.string.gcdhbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etInputKey.getText().toString().trim())) {
            Toast.makeText(this, R.string.fwsmxqbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        request.setContent(etInputKey.getText().toString().trim());
        return true;
    }

    @Override
    protected void initData() {
        // The list is used only to show the remarks and content of the prefilled address; see
        // onGetAddressListSuccess.
        mPresenter.getAddressList();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_rests_service;
    }


    public void showPaymentDialog() {
        // Back presses and outside taps are disabled, so the popup closes only through its own
        // controls.
        ChoosePaymentDialog dialog = new ChoosePaymentDialog(this, serviceListResponse.getMargin());
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog).show();
    }

    public void showSuccess() {
        // Replaces the whole layout, so the back button is looked up again in the new views and
        // given its own listener.
        setContentView(R.layout.layout_unify_service_success);

        LottieAnimationView lavCad = findViewById(R.id.lav_cad);
        lavCad.setAnimation("submit-success.json");
        lavCad.setImageAssetsFolder("images");

        ImageView toolbarBack = findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // for the event handlers that call this. The screen closes itself 600 ms after the success
        // layout appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 600);
    }

    /**
     * Does nothing when the passed response has no address ID. Otherwise the first entry with that
     * ID fills the remarks and content; with no match, the field keeps its earlier value or a new
     * empty object.
     */
    @Override
    public void onGetAddressListSuccess(List<AddressListResponse> list) {
        //没有地址
        if (TextUtils.isEmpty(serviceListResponse.getAddressId())) {
            return;
        }
        if (addressListResponse == null) {
            addressListResponse = new AddressListResponse();
        }
        for (int i = 0; i < list.size(); i++) {
            if (serviceListResponse.getAddressId().equals(list.get(i).getAddressId())) {
                addressListResponse = list.get(i);
                tvRemarks.setText(addressListResponse.getRemarks());
                tvContent.setText(addressListResponse.getContent());
                break;
            }
        }
    }

    @Override
    public void onSubmitUnifyServiceSuccess(BaseResponse response, int type) {
        // A null data payload does nothing. Any exception while parsing or starting a payment is
        // printed and shown as a payment-failure toast.
        try {
            if (response.getData() != null) {
                if (type == 1) { //微信
                    // The data is turned back into JSON so it can be read both as a JSONObject and
                    // as a WeChatPayBean. Because package is a Java keyword, that value is read by
                    // key and set through setPackageValue, and "Sign=WXPay" is used when it is
                    // missing or empty.
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    String val = gson.toJson(response.getData());
                    JSONObject json = new JSONObject(val);
                    String packageValue = json.optString("package");
                    if (TextUtils.isEmpty(packageValue)) {
                        packageValue = "Sign=WXPay";
                    }
                    WeChatPayBean wxPayBean = gson.fromJson(val, WeChatPayBean.class);
                    wxPayBean.setPackageValue(packageValue);
                    WXPayUtils wxPay = new WXPayUtils();
                    wxPay.wechatPay(this, wxPayBean);
                } else if (type == 2) { //支付宝
                    AliPayUtils aliPayUtils = new AliPayUtils();
                    // The payload's string form is passed to aliPay as is.
                    aliPayUtils.aliPay(this, response.getData().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        try {
            // A null data Intent throws inside the try and is only printed. The picked address
            // updates both the labels and the request, so a later submit uses it.
            if (requestCode == Constants.REQUEST_CODE_BACK) {
                addressListResponse = (AddressListResponse) data.getSerializableExtra("address");
                tvRemarks.setText(addressListResponse.getRemarks());
                tvContent.setText(addressListResponse.getContent());
                request.setAddressId(addressListResponse.getAddressId());
            } else if (requestCode == Constants.REQUEST_CODE_BACK_CONTACT) {
                String name = data.getStringExtra("name");
                String phone = data.getStringExtra("phone");
                tvName.setText(name);
                tvPhone.setText(phone);
                // Name and phone go into both the views and the request; the views are what the
                // contact screen is given the next time it opens.
                request.setName(name);
                request.setPhone(phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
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
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the foreground and EventBus rejects a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (activity == this) {
            activity = null;
        }
    }
}
