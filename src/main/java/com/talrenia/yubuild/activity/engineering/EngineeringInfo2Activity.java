/*
 * Shows one engineering project's details and links to its documents, its price pages and an edit
 * dialog. initView reads the "projectId" extra and copies it into the shared Constants.projectId.
 * initData then asks the presenter for the project detail and two dictionary lists, and the
 * EngineeringInfoView callbacks fill the views and the two lists. Tapping the complete-info view
 * opens ImproveEngineeringInfoDialog only after both lists and the detail have loaded. A
 * MessageEvent of type 508 carrying a CreateNoDrawingRequest is passed to the presenter's
 * engineeringEdit, and its success callback reloads the detail; events are received only between
 * onStart and onStop.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.EngineeringInfoPresenter;
import com.talrenia.yubuild.activity.engineering.view.EngineeringInfoView;
import com.talrenia.yubuild.activity.supplier.ConstructionPriceDetailActivity;
import com.talrenia.yubuild.activity.supplier.EquipmentPriceActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.ImproveEngineeringInfoDialog;
import com.talrenia.yubuild.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter is assigned in initView, and every presenter call elsewhere in this class assumes
 * that has already happened.
 */
public class EngineeringInfo2Activity extends BaseMvpActivity<EngineeringInfoPresenter> implements EngineeringInfoView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.tv_cad_drawing)
    TextView tvCadDrawing;
    @BindView(R.id.tv_technical_document)
    TextView tvTechnicalDocument;
    @BindView(R.id.tv_quantity_document)
    TextView tvQuantityDocument;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_engineering_name)
    TextView tvEngineeringName;
    @BindView(R.id.tv_nature_scope)
    TextView tvNatureScope;
    @BindView(R.id.tv_engineering_id)
    TextView tvEngineeringId;
    @BindView(R.id.tv_engineering_address)
    TextView tvEngineeringAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.ll_document)
    LinearLayout llDocument;
    @BindView(R.id.equipment_price)
    TextView equipmentPrice;
    @BindView(R.id.price_total)
    TextView priceTotal;
    /**
     * The project id from the launching intent, passed on to the technical, quantity and equipment
     * price screens; detail reloads use Constants.projectId instead.
     */
    String projectId;
    @BindView(R.id.tv_complete_info)
    TextView tvCompleteInfo;
    /**
     * Null until the first detail callback arrives; the price and complete-info clicks check it
     * before use.
     */
    EngineeringInfoResponse engineeringInfoResponse;
    /**
     * Filled by onGetDictLevelSuccess and handed to the dialog. While it is empty, a complete-info
     * click requests it again instead of opening the dialog.
     */
    List<DictResponse> listVoltageClasses = new ArrayList<>();
    /**
     * Filled by onGetDictUnitNatureSuccess; the complete-info click checks this list before the
     * level list.
     */
    List<DictResponse> listEngineeringProperties = new ArrayList<>();
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_equipment_price)
    TextView tvEquipmentPrice;
    @BindView(R.id.v1)
    View v1;

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread; event types other than 508
     * fall through the switch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 508:
                // The cast assumes type-508 events carry a CreateNoDrawingRequest; any other
                // object would throw ClassCastException here.
                CreateNoDrawingRequest createNoDrawingRequest = (CreateNoDrawingRequest) event.getObject();
                mPresenter.engineeringEdit(createNoDrawingRequest);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_info_2;
    }

    @Override
    protected void initView() {
        mPresenter = new EngineeringInfoPresenter();
        // Writing the id into the static Constants.projectId lets the later reload calls read it;
        // each creation of this activity overwrites it.
        projectId = getIntent().getStringExtra("projectId");
        Constants.projectId = projectId;
        toolbarTitle.setText(R.string.engineering_info);
        toolbarRightLogo.setImageResource(R.drawable.ico_share_b);
    }

    @Override
    protected void initData() {
        // Three requests start together. This class does not depend on which callback comes first,
        // because each click checks the specific result it needs.
        showLoading();
        mPresenter.getEngineeringDetail(Constants.projectId);
        mPresenter.getDictLevel();
        mPresenter.getDictUnitNature();
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.tv_cad_drawing, R.id.tv_technical_document, R.id.tv_quantity_document, R.id.tv_price_total,
            R.id.price_total, R.id.tv_equipment_price, R.id.equipment_price,
            R.id.tv_complete_info})
    public void onClick(View view) {
        // Only ids listed in @OnClick reach this method, and an id without a case does nothing.
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_cad_drawing:
                startActivity(new Intent(EngineeringInfo2Activity.this, CadDrawingActivity.class));
                break;
            case R.id.tv_technical_document:
                intent = new Intent(this, TechnicalDocumentActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.tv_quantity_document:
                intent = new Intent(this, QuantityDocumentActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.price_total:
            case R.id.tv_price_total:
                // Details are not loaded yet
                if (engineeringInfoResponse == null) {
                    break;
                }
                // Sends the detail's engineering id under the "projectId" key, not the intent's
                // projectId field.
                intent = new Intent(this, ConstructionPriceDetailActivity.class);
                intent.putExtra("projectId", engineeringInfoResponse.getEngineeringId());
                startActivity(intent);
                break;
            case R.id.tv_complete_info:
                // A missing dictionary is requested again and the click ends there, so the user
                // must tap again once it arrives; with the nature list empty, the level list is
                // not even checked.
                if (listEngineeringProperties.size() == 0) {
                    mPresenter.getDictUnitNature();
                    break;
                }
                if (listVoltageClasses.size() == 0) {
                    mPresenter.getDictLevel();
                    break;
                }
                // If the details have not loaded, the click does nothing.
                if (engineeringInfoResponse != null) {
                    ImproveEngineeringInfoDialog improveEngineeringInfoDialog = new
                            ImproveEngineeringInfoDialog(this, engineeringInfoResponse, listEngineeringProperties, listVoltageClasses);
                    // The dialog can be dragged and can be closed by an outside tap or by Back;
                    // the keyboard does not push it up, and no text field gets focus when it
                    // opens.
                    new XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true).
                            autoFocusEditText(false).dismissOnTouchOutside(true).
                            dismissOnBackPressed(true).asCustom(improveEngineeringInfoDialog).show();
                }
                break;
            case R.id.equipment_price:
            case R.id.tv_equipment_price:
                intent = new Intent(this, EquipmentPriceActivity.class);
                // Here the intent's projectId is sent under the key "id".
                intent.putExtra("id", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGetEngineeringDetailSuccess(EngineeringInfoResponse engineeringInfoResponse) {
        // Any exception while filling the views, including one from a null response, is printed
        // and swallowed; views already set keep their new text.
        try {
            // Stored before any view is touched, so the click handlers see the new response even
            // if filling fails part-way.
            this.engineeringInfoResponse = engineeringInfoResponse;
            //项目概算总价
            tvPriceTotal.setText(engineeringInfoResponse.getPriceTotal());
            //项目名称
            tvEngineeringName.setText(engineeringInfoResponse.getEngineeringName());
            // A null nature is treated as empty text. Present parts are joined by "  |  ", e.g.
            // nature "A" and scope "120" give "A  |  120 ㎡".
            StringBuffer sb = new StringBuffer(engineeringInfoResponse.getEngineeringNature() == null ? "" : engineeringInfoResponse.getEngineeringNature());
            // TextUtils.isEmpty treats null and "" alike, so a missing part adds no separator.
            if (!TextUtils.isEmpty(engineeringInfoResponse.getScope())) {
                sb.append("  |  " + engineeringInfoResponse.getScope() + " ㎡");
            }
            if (!TextUtils.isEmpty(engineeringInfoResponse.getEngineeringLevel())) {
                sb.append("  |  " + engineeringInfoResponse.getEngineeringLevel());
            }
            if (!TextUtils.isEmpty(engineeringInfoResponse.getEngineeringCapacity())) {
                sb.append("  |  " + engineeringInfoResponse.getEngineeringCapacity());
            }
            tvNatureScope.setText(sb);
            tvEngineeringId.setText(engineeringInfoResponse.getEngineeringId());
            // A null remarks value is treated as empty text.
            String remarks = engineeringInfoResponse.getRemarks() == null ? "" : engineeringInfoResponse.getRemarks();
            // Remarks and content share one TextView on two lines; for example, remarks "ab" and
            // content "xyz" give "ab\nxyz".
            tvEngineeringAddress.setText(remarks + "\n" + engineeringInfoResponse.getContent());
            // Passes the range from the end of the remarks to the end of the whole text, 2 to 6 in
            // that example, which covers the newline and the content but not the remarks.
            TextUtil.setTextColorAndSize(tvEngineeringAddress, "#9A9B9C", 13,
                    remarks.length(), tvEngineeringAddress.getText().length());
            tvNamePhone.setText(engineeringInfoResponse.getHead() + " / " + engineeringInfoResponse.getPhone());
            tvCreateTime.setText(engineeringInfoResponse.getCreateTime());
            tvPlanTime.setText(engineeringInfoResponse.getPlanTime());
            tvRemarks.setText(engineeringInfoResponse.getEngineeringRemarks());
            tvTotalPrice.setText(engineeringInfoResponse.getTotalPrice());
            tvPeriod.setText(engineeringInfoResponse.getPeriod());
            tvEquipmentPrice.setText(engineeringInfoResponse.getEquipmentPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetDictUnitNatureSuccess(List<DictResponse> list) {
        // Replaces the previous entries, so a second callback does not duplicate them.
        listEngineeringProperties.clear();
        listEngineeringProperties.addAll(list);
    }

    @Override
    public void onGetDictLevelSuccess(List<DictResponse> list) {
        // Cleared before adding, as for the nature list, so repeated level callbacks replace the
        // entries rather than append to them.
        listVoltageClasses.clear();
        listVoltageClasses.addAll(list);
    }

    @Override
    public void onCreateEngineeringSuccess(String projectId) {
        // Reloads with Constants.projectId and ignores the id passed in.
        mPresenter.getEngineeringDetail(Constants.projectId);
    }

    @Override
    public void onEngineeringEditSuccess() {
        // Fetches the detail again after a successful edit so the screen shows the saved values;
        // no loading popup is shown for this reload.
        mPresenter.getEngineeringDetail(Constants.projectId);
    }

    @Override
    public void showLoading() {
        // Each call replaces popupView, so hideLoading can dismiss only the most recent loading
        // popup.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Covers the case where popupView was never set; any exception is only printed.
        try {
            popupView.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(final Throwable e) {
        // Shows the throwable's toString, which includes its class name and message.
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
        // This activity is not finished, so it stays beneath the login screen.
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because unregistering happens in onStop, events posted while the activity is stopped
        // never reach it.
        EventBus.getDefault().unregister(this);
    }
}
