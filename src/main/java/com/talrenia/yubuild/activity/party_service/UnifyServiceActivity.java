/*
 * Builds one service order on this screen and sends the user into payment. initView reads the
 * "response" and "index" extras to prefill a shared UnifyServiceRequest and the service-type
 * picker list. The address and contact screens change the request through onActivityResult, and
 * the picker sets the scene detail id. Submitting, or a 571 event, checks the request with
 * judgeViewData before the payment dialog opens. A 510 event then either forwards the request to
 * EarnestMoneyBankActivity or submits it through the presenter, whose success callback starts
 * WeChat or Alipay. Later EventBus events show the success layout or close the screen.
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenu;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenuDetail;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UnifyServiceActivity extends BaseMvpActivity<UnifyServicePresenter> implements UnifyServiceView {
    /**
     * Set to the newest instance in initView and cleared when that instance is destroyed.
     */
    public static Activity activity;

    /**
     * Labels for the chosen menu's detail entries, in the same order as getDetailList(), so a
     * single picker position picks both the label and the matching detail.
     */
    List<String> listService = new ArrayList<>();
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;

    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.tv_type_service)
    TextView tvTypeService;
    @BindView(R.id.et_input_key)
    EditText etInputKey;
    @BindView(R.id.earnest_money)
    TextView earnestMoney;
    @BindView(R.id.tv_earnest_money)
    TextView tvEarnestMoney;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.rtv_submit_service)
    RoundTextView rtvSubmitService;

    /**
     * The address now on screen, replaced either by the id match in onGetAddressListSuccess or by
     * the address screen's result.
     */
    AddressListResponse addressListResponse;
    /**
     * The one request every input writes into (intent prefill, pickers, note field, payment type);
     * it is what gets submitted or forwarded.
     */
    UnifyServiceRequest request = new UnifyServiceRequest();
    ServiceListResponse serviceListResponse;
    ServiceListMenu serviceListMenu;
    /**
     * Position of this screen's menu in serviceListResponse.getList(); it defaults to 0 when the
     * extra is missing.
     */
    int index;

    /**
     * Runs on the main thread (ThreadMode.MAIN) and dispatches on the event type; any type not
     * listed below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 511:
                showSuccess();
                break;
            case 512:// 支付宝支付回调
                // Only these three result strings are handled; any other string leaves the screen
                // unchanged.
                switch (event.getObject().toString()) {
                    case "9000":

                        showSuccess();
                        break;
                    case "4000":
                        Toast.makeText(UnifyServiceActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case "6001":
                        Toast.makeText(UnifyServiceActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case 510:// 选择支付方式
                switch (event.getFlag()) {
                    case 3:// 代缴保证金

                        // The type is set before the request is put in the intent so the next
                        // screen receives it, and finish() keeps back navigation from returning
                        // here.
                        request.setType("3");
                        Intent intent = new Intent(this, EarnestMoneyBankActivity.class);
                        intent.putExtra("request", request);
                        intent.putExtra("response", serviceListResponse);
                        startActivity(intent);
                        finish();
                        break;
                    case 2:// 支付宝支付
                        // Flag 2 matches the type value that onSubmitUnifyServiceSuccess treats as
                        // Alipay, just as flag 1 below matches its WeChat branch.
                        request.setType("2");
                        mPresenter.submitUnifyService(request, 2);
                        break;
                    case 1:// 微信支付
                        request.setType("1");
                        mPresenter.submitUnifyService(request, 1);
                        break;
                }
                break;
            case 571:// 弹出支付方式选择
                // Uses the same check as the submit button, so this event cannot open payment for
                // an incomplete request.
                if (judgeViewData()) {
                    showPaymentDialog();
                }
                break;
            case 513:// 关闭页面
                // The subscriber already runs on the main thread, so runOnUiThread calls finish()
                // at once instead of queuing it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void initView() {
        // The presenter is created here because initData and the event handlers call mPresenter.
        mPresenter = new UnifyServicePresenter();
        activity = this;
        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();

        // The toolbar gets status-bar padding only while isAdd is true, and the flag is cleared
        // right after so the padding is not added a second time.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }
        // Requires a "response" extra whose list holds an entry at index; for example, index 2
        // selects the third menu.
        index = getIntent().getIntExtra("index", 0);
        serviceListResponse = (ServiceListResponse) getIntent().getSerializableExtra("response");
        serviceListMenu = serviceListResponse.getList().get(index);

        toolbarTitle.setText(serviceListMenu.getName());
        tvName.setText(serviceListResponse.getName());
        tvPhone.setText(serviceListResponse.getPhone());
        // The margin is shown with a yen sign in front; the same value is later passed to
        // ChoosePaymentDialog.
        tvEarnestMoney.setText("￥" + serviceListResponse.getMargin());

        // The request is prefilled from the response, so validation can pass without the user
        // opening the address or contact screens.
        request.setAddressId(serviceListResponse.getAddressId());
        request.setName(serviceListResponse.getName());
        request.setPhone(serviceListResponse.getPhone());
        request.setSceneId(serviceListMenu.getSceneId());

        for (int i = 0; i < serviceListMenu.getDetailList().size(); i++) {
            listService.add(serviceListMenu.getDetailList().get(i).getName());
        }
    }

    /**
     * One handler for the eight views that UnifyServiceActivity_ViewBinding wires to it.
     */
    @OnClick({R.id.toolbar_back, R.id.rl_addr, R.id.rl_member, R.id.tv_type_service, R.id.earnest_money, R.id.tv_earnest_money, R.id.iv_bottom, R.id.rtv_submit_service})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // All three earnest-money views open the same explanation popup, which shows the
            // response's margin explanation.
            case R.id.iv_bottom:
            case R.id.tv_earnest_money:
            case R.id.earnest_money:
                EarnestMoneyDialog dialog = new EarnestMoneyDialog(this, ivBottom, serviceListResponse.getMarginExplain());

                new XPopup.Builder(this)
                        .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                        .enableDrag(true)
                        .hasBlurBg(false)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl_addr:// 关联地址
                intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("type", 1);
                // The chosen address comes back in onActivityResult under REQUEST_CODE_BACK.
                startActivityForResult(intent, Constants.REQUEST_CODE_BACK);
                break;
            case R.id.rl_member:// 关联人员
                // The names and phone numbers now shown are passed so the contact screen starts
                // from them; the result comes back under REQUEST_CODE_BACK_CONTACT.
                intent = new Intent(this, AddContactActivity.class);
                intent.putExtra("name", tvName.getText());
                intent.putExtra("phone", tvPhone.getText());
                startActivityIfNeeded(intent, Constants.REQUEST_CODE_BACK_CONTACT);
                break;
            case R.id.tv_type_service:
                // An empty detail list shows a toast instead of building a picker with no options.
                if (serviceListMenu.getDetailList().size() == 0) {
                    Toast.makeText(this, "服务类型没有数据", Toast.LENGTH_SHORT).show();
                } else {
                    selectOptionsPickerView(listService, "服务类型");
                }
                break;
            case R.id.rtv_submit_service:
                if (judgeViewData()) {

                    showPaymentDialog();
                }
                break;
        }
    }

    /**
     * A single-level picker whose chosen position options1 indexes both the given list, for the
     * label, and serviceListMenu's detail list, for the id. For example, picking position 1 shows
     * listService[1] and stores detail 1's sceneDetailId, so the list passed in must follow the
     * detail list's order.
     */
    public void selectOptionsPickerView(List<String> list, String name) {
        OptionsPickerView<String> builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvTypeService.setText(list.get(options1));
                request.setSceneDetailId(serviceListMenu.getDetailList().get(options1).getSceneDetailId());
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText(name)//标题
                .build();
        builder.show();
        // The options are attached after show(), on the picker already on screen.
        builder.setPicker(list);//一级选择器
    }

    // 判断提交所需的信息是否填写
    private boolean judgeViewData() {
        // Checks run in order: address, name, phone, service type. The first empty field shows its
        // own toast and returns false, so only one message appears per attempt.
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
        if (TextUtils.isEmpty(request.getSceneDetailId())) {
            Toast.makeText(this, R.string.fwlxbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        // The note is trimmed, and a blank note sets the content to null so text from an earlier
        // attempt is not sent; "  abc " becomes "abc" and "   " becomes null.
        if (!TextUtils.isEmpty(etInputKey.getText().toString().trim())) {
            request.setContent(etInputKey.getText().toString().trim());
        } else {
            request.setContent(null);
        }

        return true;
    }

    @Override
    protected void initData() {
        // The address list is fetched so onGetAddressListSuccess can show details for the
        // prefilled address id.
        mPresenter.getAddressList();// 获取地址列表
    }

    /**
     * Opens the payment-method popup with the margin amount; it closes on an outside tap or the
     * back key.
     */
    public void showPaymentDialog() {
        ChoosePaymentDialog chooseDialog = new ChoosePaymentDialog(
                this, serviceListResponse.getMargin());
        XPopup.Builder builder = new XPopup.Builder(this)
                .moveUpToKeyboard(false); //如果不加这个，弹窗会移动到软键盘上面
        builder.enableDrag(true)
                .hasBlurBg(false)
                .isClickThrough(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(chooseDialog)
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unify_service;
    }

    /**
     * Replaces the whole content view, so the toolbar back button is looked up again in the new
     * layout. After 600 ms the handler finishes this screen and FieldServiceActivity.activity; any
     * exception from those calls is printed and ignored.
     */
    public void showSuccess() {
        setContentView(R.layout.layout_unify_service_success);
        LottieAnimationView lav_cad = findViewById(R.id.lav_cad);
        lav_cad.setAnimation("submit-success.json");
        lav_cad.setImageAssetsFolder("images");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The no-argument Handler uses the current thread's looper, which is the main thread here.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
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
    public void onGetAddressListSuccess(List<AddressListResponse> data) {
        // When the response carried no address id, nothing is looked up and the address views stay
        // empty.
        if (TextUtils.isEmpty(serviceListResponse.getAddressId())) return;// 如果地址ID为空，则不回显地址
        if (addressListResponse == null) addressListResponse = new AddressListResponse();
        // Linear search by address id: the first match fills the views and stops the loop, and no
        // match leaves the views unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (serviceListResponse.getAddressId().equals(data.get(i).getAddressId())) {
                addressListResponse = data.get(i);

                if (addressListResponse != null) {
                    tvRemarks.setText(addressListResponse.getRemarks());
                    tvContent.setText(addressListResponse.getContent());
                }
                break;
            }
        }
    }

    @Override
    public void onSubmitUnifyServiceSuccess(BaseResponse data, int type) {
        try {
            if (data.getData() != null) {
                if (type == 1) {
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    String result = gson.toJson(data.getData());
                    JSONObject json = new JSONObject(result);
                    String packageValue = json.optString("package");
                    if (TextUtils.isEmpty(packageValue)) {
                        packageValue = "Sign=WXPay";
                    }
                    WeChatPayBean item = gson.fromJson(result, WeChatPayBean.class);
                    item.setPackageValue(packageValue);
                    new WXPayUtils().wechatPay(this, item);
                } else if (type == 2) {
                    new AliPayUtils().aliPay(this, data.getData().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 用于 地址列表 和 人员列表
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a cancelled pick leaves the request and views as
        // they were.
        switch (resultCode) {
            case RESULT_OK:
                try {
                    if (requestCode == Constants.REQUEST_CODE_BACK) {
                        // The picked address replaces both the shown remarks and content and the
                        // request's addressId.
                        addressListResponse = (AddressListResponse) data.getSerializableExtra("address");

                        tvRemarks.setText(addressListResponse.getRemarks());// 回显 备注
                        tvContent.setText(addressListResponse.getContent());
                        request.setAddressId(addressListResponse.getAddressId());

                    } else if (requestCode == Constants.REQUEST_CODE_BACK_CONTACT) {
                        // Name and phone are written to both the views and the request, so what is
                        // shown matches what is submitted.
                        String name = data.getStringExtra("name");
                        String phone = data.getStringExtra("phone");
                        tvName.setText(name);
                        tvPhone.setText(phone);

                        request.setName(name);
                        request.setPhone(phone);
                    }
                } catch (Exception e) {
                    // An exception here, such as a missing extra, is printed, and fields set
                    // before it keep their new values.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Keeps the loading popup in the base-class field so hideLoading can close it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    //请求发生错误
    @Override
    public void onError(Throwable e) {
        // Shows the exception's toString() as is.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    //服务器返回的提示信息
    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {// 页面跳转到登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart can run many times, and EventBus throws if a subscriber registers twice, so
        // registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Unregistering happens only in onDestroy, so events still arrive while the screen is
        // stopped.
        EventBus.getDefault().unregister(this);
        // The static is cleared only if it still points to this instance, so a newer instance
        // stays referenced.
        if (activity == this) {
            activity = null;
        }

    }
}
