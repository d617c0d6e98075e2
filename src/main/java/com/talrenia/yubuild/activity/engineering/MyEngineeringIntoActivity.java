/*
 * Shows the overview screen for one engineering project and sends the user on to related screens.
 * The project id comes from the launching intent, and initData asks the presenter for the
 * project's detail while a loading popup is shown. When the detail arrives through
 * onGetEngineeringDetailSuccess, it is kept in the response field and copied into the labels. The
 * toolbar menu, address row and company row read that stored response, so taps made before it
 * arrives do nothing. Errors, network failures, messages and login requests are shown as toasts or
 * by opening the login screen.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.MyEngineeringIntoPresenter;
import com.talrenia.yubuild.activity.engineering.view.MyEngineeringIntoView;
import com.talrenia.yubuild.activity.enterprise.DeptAddressMapActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.activity.supplier.ConstructionPriceDetailActivity;
import com.talrenia.yubuild.activity.supplier.EquipmentPriceActivity;
import com.talrenia.yubuild.activity.supplier.LookContractActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.attchdialog.MyEngineeringIntoDialog;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.ui.inter.OnDialogSinglenClickLitener;

/*
 * Describe: 我的工程  工程概况
 */
public class MyEngineeringIntoActivity extends BaseMvpActivity<MyEngineeringIntoPresenter> implements MyEngineeringIntoView {

    /**
     * Each view field below is filled from the layout by the binding class. The nine clickable
     * ones (back, menu logo, both price labels and values, construction info, address row and
     * company row) send their taps to onClick.
     */
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.sbjg)
    TextView sbjg;
    @BindView(R.id.tv_equipment_price)
    TextView tvEquipmentPrice;
    @BindView(R.id.sgjg)
    TextView sgjg;
    @BindView(R.id.tv_construction_price)
    TextView tvConstructionPrice;
    @BindView(R.id.tv_engineering_name)
    TextView tvEngineeringName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_const_info)
    TextView tvConstInfo;
    @BindView(R.id.tv_engineering_number)
    TextView tvEngineeringNumber;
    @BindView(R.id.tv_head_phone)
    TextView tvHeadPhone;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_engineering_address)
    TextView tvEngineeringAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_con_simple_name)
    TextView tvConSimpleName;
    @BindView(R.id.rl_dept)
    RelativeLayout rlDept;
    @BindView(R.id.tv_c_head_phone)
    TextView tvCHeadPhone;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_put_time)
    TextView tvPutTime;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;

    /**
     * Read once in initView from the "projectId" extra and passed on unchanged to the detail
     * request and to most screens opened from here.
     */
    private String projectId;                                           //工程id

    /**
     * Null until the detail request succeeds. Every handler that reads it checks for null first
     * and does nothing if it is still empty.
     */
    EngineeringInfoResponse response;

    @Override
    protected void initView() {
        // initData calls mPresenter, so it depends on this assignment having already run.
        mPresenter = new MyEngineeringIntoPresenter();
        projectId = getIntent().getStringExtra("projectId");
        //右上角logo
        toolbarRightLogo.setImageResource(R.drawable.ico_three_point_b);
        // Made visible because tapping it opens the menu popup handled in onClick.
        toolbarRightLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_engineering_into;
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.sbjg, R.id.tv_const_info, R.id.tv_equipment_price, R.id.sgjg,
            R.id.tv_construction_price, R.id.rl_address,R.id.rl_dept})
    public void onClick(View view) {
        // A label and its value share one case (sbjg with tv_equipment_price, sgjg with
        // tv_construction_price), so tapping either opens the same screen.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_logo:   //右上角
                // A new menu dialog is built on each tap and anchored under the logo by atView. It
                // closes on an outside touch or the back key.
                MyEngineeringIntoDialog attachDialog = new MyEngineeringIntoDialog(this);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .atView(toolbarRightLogo)
                        .hasStatusBarShadow(true)
                        .hasShadowBg(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(attachDialog)
                        .show();
                // The menu reports the chosen entry as an integer from 0 to 5. Entries 3 to 5 need
                // the loaded detail, while entries 0 to 2 need only projectId.
                attachDialog.setOnDialogSinglenClickLitener(new OnDialogSinglenClickLitener() {
                    @Override
                    public void onDialogClickType(int type) {
                        switch (type) {
                            case 0:     //CAD图纸
                                // The CAD screen gets the id through the static
                                // Constants.projectId instead of an intent extra, so this value
                                // stays set after the screen is closed.
                                Constants.projectId = projectId;
                                Intent intent1 = new Intent(MyEngineeringIntoActivity.this, CadDrawingActivity.class);
                                startActivity(intent1);
                                break;
                            case 1:     //技术资料
                                Intent intent2 = new Intent(MyEngineeringIntoActivity.this, TechnicalDocumentActivity.class);
                                intent2.putExtra("projectId", projectId);
                                startActivity(intent2);
                                break;
                            case 2:     //工程资料
                                Intent intent3 = new Intent(MyEngineeringIntoActivity.this, QuantityDocumentActivity.class);
                                intent3.putExtra("projectId", projectId);
                                startActivity(intent3);
                                break;
                            case 3:     //查看合同
                                // Before the detail arrives there is no contract path or name to
                                // pass, so the tap is ignored.
                                if (response == null) break;
                                Intent intent4 = new Intent(MyEngineeringIntoActivity.this, LookContractActivity.class);
                                intent4.putExtra("pdf", response.getContractPath());
                                intent4.putExtra("projectId", projectId);
                                intent4.putExtra("name", response.getEngineeringName());
                                startActivity(intent4);
                                break;
                            case 4:     //打电话
                                if (response == null) break;
                                // Uses the project head's phone (the same number shown after " | "
                                // in tvHeadPhone), not the construction head's phone.
                                String phone = response.getPhone();
                                CallPhoneDialog callPhone = new CallPhoneDialog(MyEngineeringIntoActivity.this, phone);
                                new XPopup.Builder(MyEngineeringIntoActivity.this)
                                        .moveUpToKeyboard(false)
                                        .enableDrag(true)
                                        .dismissOnTouchOutside(true)
                                        .dismissOnBackPressed(true)
                                        .asCustom(callPhone)
                                        .show();
                                break;
                            case 5:     //发消息    右brandId
                                if (response == null) break;
                                Intent intent = new Intent(MyEngineeringIntoActivity.this, MessageChatActivity.class);
                                // The chat partner is the construction company's dept id, sent
                                // under the key "rightBrandId".
                                intent.putExtra("rightBrandId", response.getConDeptId());
                                intent.putExtra("simpleName", response.getConSimpleName());
                                // The project id here comes from the loaded response, not from the
                                // intent's projectId.
                                intent.putExtra("projectId", response.getEngineeringId());
                                startActivity(intent);
                                break;
                        }
                        // Runs after every type, including values outside 0 to 5, so the menu
                        // always closes once an entry is reported.
                        attachDialog.dismiss();
                    }
                });
                break;
            case R.id.sbjg:     //设备价格
            case R.id.tv_equipment_price:   //设备价格
                Intent intent1 = new Intent(this, EquipmentPriceActivity.class);
                // Unlike the other screens, this one receives the id under the key "id".
                intent1.putExtra("id", projectId);
                startActivity(intent1);
                break;
            case R.id.sgjg:     //施工价格
            case R.id.tv_construction_price:    //施工价格
                Intent intent = new Intent(this, ConstructionPriceDetailActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.tv_const_info:    //施工信息
                Intent intent2 = new Intent(this, ConstructionInfoIntoActivity.class);
                intent2.putExtra("projectId", projectId);
                startActivity(intent2);
                break;
            case R.id.rl_address:   //工程地址
                if (response == null) break;
                Intent intent3 = new Intent(this, DeptAddressMapActivity.class);
                // Builds the map parameter from the loaded detail: the address, plus an area
                // label.
                DeptDetailParamType4 type = new DeptDetailParamType4();
                //参数
                type.setAddress(response.getEngineeringAddress());    //地址
                // TextUtils.isEmpty treats null and "" alike. For example, content "" and name
                // "Bridge A" give the area "Bridge A", while content "East" gives "East".
                if (TextUtils.isEmpty(response.getContent())) {
                    type.setArea(response.getEngineeringName());    //工程名称
                } else {
                    type.setArea(response.getContent());   //地区
                }
                intent3.putExtra("detailParam", type);
                startActivity(intent3);
                break;
            case R.id.rl_dept:  //施工企业
                if (response == null) break;
                Intent intent4 = new Intent(this, EnterprisePageActivity.class);
                // Opens the page of the construction company, using the same conDeptId that the
                // chat entry sends as rightBrandId.
                intent4.putExtra("deptId",response.getConDeptId());
                startActivity(intent4);
                break;
        }
    }

    @Override
    protected void initData() {
        // The popup is shown before the request starts. It stays up until hideLoading dismisses
        // it.
        showLoading();
        mPresenter.getEngineeringDetail(projectId);
    }

    /**
     * 获取 工程详情
     *
     * @param response
     */
    @Override
    public void onGetEngineeringDetailSuccess(EngineeringInfoResponse response) {
        // Stored so the menu, address and company handlers can use it later. Later responses
        // replace it.
        this.response = response;
        //头部
        toolbarTitle.setText(response.getEngineeringName());     //工程名称
        tvCreateTime.setText(response.getCreateTime());     //创建时间
        //价格框
        tvConstructionPrice.setText(response.getConstructionPrice());
        tvConSimpleName.setText(response.getConSimpleName());
        //地址框
        tvEngineeringAddress.setText(response.getEngineeringAddress());
        //计划表
        tvEngineeringName.setText(response.getEngineeringName());
        tvEngineeringNumber.setText(response.getEngineeringNumber());
        tvEquipmentPrice.setText(response.getEquipmentPrice());
        tvInfo.setText(response.getScope());
        // Joins two values with " | ". For example, head "Wang" and phone "555" show as "Wang |
        // 555".
        tvHeadPhone.setText(response.getHead() + " | " + response.getPhone());
        tvCHeadPhone.setText(response.getConstructionHead() + " | " + response.getConstructionPhone());
        tvPlanTime.setText(response.getPlanTime());
        tvPutTime.setText(response.getPutTime());
        tvTotalPrice.setText(response.getTotalPrice());
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup and stores it in popupView, so hideLoading dismisses only
        // the most recent one.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中");
        popupView.show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading being called before any loading popup was created.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Throwable.toString gives the exception class name, followed by its message if there is
        // one.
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
        // The login screen is opened with jumpType 1 and this screen stays in the back stack.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
