/*
 * Shows one project's details loaded through EngineeringInfoPresenter and opens related screens
 * from its clickable views. initData shows a loading popup and requests the detail for
 * Constants.projectId plus two dictionary lists. The presenter answers through the
 * EngineeringInfoView callbacks, which fill the text views, keep the detail in
 * engineeringInfoResponse and fill the two dictionary lists. The complete-info dialog opens only
 * once all three have arrived. An edit comes back as an EventBus event of type 508, goes to
 * engineeringEdit, and on success the detail is fetched again. The EventBus subscription lives
 * between onStart and onStop.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.EngineeringInfoPresenter;
import com.talrenia.yubuild.activity.engineering.view.EngineeringInfoView;
import com.talrenia.yubuild.activity.supplier.SelectSuppliersActivity;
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

public class EngineeringInfoActivity extends BaseMvpActivity<EngineeringInfoPresenter>
        implements EngineeringInfoView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_cad_drawing)
    TextView tvCadDrawing;
    @BindView(R.id.tv_technical_document)
    TextView tvTechnicalDocument;
    @BindView(R.id.tv_quantity_document)
    TextView tvQuantityDocument;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.price_total)
    TextView priceTotal;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_complete_info)
    TextView tvCompleteInfo;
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
    @BindView(R.id.suggest_day)
    TextView suggestDay;
    @BindView(R.id.tv_suggest_day)
    TextView tvSuggestDay;
    @BindView(R.id.rrl_price)
    RoundRelativeLayout rrlPrice;
    @BindView(R.id.rtv_select_suppliers)
    RoundTextView rtvSelectSuppliers;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;

    /**
     * Read once from the "status" intent extra; only the value "3" changes the screen, by showing
     * the supplier-selection button.
     */
    String status;

    /**
     * Both lists start empty and are filled by the dictionary callbacks. onClick treats an empty
     * list as not loaded yet and requests it again.
     */
    List<DictResponse> listVoltageClasses = new ArrayList<>();
    List<DictResponse> listEngineeringProperties = new ArrayList<>();

    /**
     * Delivered on the main thread while the activity is registered. An event of type 508 must
     * carry a CreateNoDrawingRequest, or the cast throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getTYPE() == 508) {
            CreateNoDrawingRequest createNoDrawingRequest = (CreateNoDrawingRequest) event.getObject();
            mPresenter.engineeringEdit(createNoDrawingRequest);
        }
    }

    @Override
    protected void initView() {
        // The presenter is created here, so initData and every callback that uses mPresenter
        // depend on initView having run first.
        mPresenter = new EngineeringInfoPresenter();
        status = getIntent().getStringExtra("status");
        // For any other status, including a missing extra (null), the button keeps the visibility
        // set in the layout.
        if ("3".equals(status)) {
            rtvSelectSuppliers.setVisibility(View.VISIBLE);
        }
        toolbarTitle.setText(R.string.engineering_info);
        toolbarRightLogo.setImageResource(R.drawable.ico_share_b);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // All three requests are issued at once, and their callbacks may arrive in any order.
        showLoading();
        mPresenter.getEngineeringDetail(Constants.projectId);
        mPresenter.getDictLevel();
        mPresenter.getDictUnitNature();

    }


    /**
     * tv_suggest_day, suggest_day and toolbar_right_logo are bound but reach no case with an
     * action, so tapping them does nothing.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.tv_cad_drawing, R.id.tv_technical_document, R.id.tv_quantity_document, R.id.tv_price_total, R.id.price_total, R.id.tv_suggest_day, R.id.suggest_day, R.id.tv_complete_info, R.id.rtv_select_suppliers})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_cad_drawing:
                startActivity(new Intent(this, CadDrawingActivity.class));
                break;
            case R.id.tv_technical_document:
                Intent intent = new Intent(this, TechnicalDocumentActivity.class);
                // Passes the shared Constants.projectId, whereas the supplier case below passes
                // the engineering id taken from the loaded detail.
                intent.putExtra("projectId", Constants.projectId);
                startActivity(intent);
                break;
            case R.id.tv_quantity_document:
                Intent intent1 = new Intent(this, QuantityDocumentActivity.class);
                intent1.putExtra("projectId", Constants.projectId);
                startActivity(intent1);
                break;
            case R.id.tv_price_total:
                break;
            case R.id.price_total:
                break;
            case R.id.tv_complete_info:
                // Each tap fills at most one missing list and returns without a dialog. With both
                // lists empty, the first tap fetches unit natures, and the dialog appears only on
                // a later tap after both lists and the detail have loaded.
                if (listEngineeringProperties.size() == 0) {
                    mPresenter.getDictUnitNature();
                } else {
                    if (listVoltageClasses.size() == 0) {
                        mPresenter.getDictLevel();
                    } else {
                        if (engineeringInfoResponse != null) {
                            ImproveEngineeringInfoDialog improveEngineeringInfoDialog = new ImproveEngineeringInfoDialog(this, engineeringInfoResponse, listEngineeringProperties, listVoltageClasses);
                            XPopup.Builder builder = new XPopup.Builder(this)
                                    .moveUpToKeyboard(false)
                                    .enableDrag(true)
                                    .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                                    .dismissOnTouchOutside(true)
                                    .dismissOnBackPressed(true);
                            builder.asCustom(improveEngineeringInfoDialog)
                                    .show();
                        }
                    }
                }
                break;

            case R.id.rtv_select_suppliers:
                // Does nothing until the detail has loaded. Otherwise it opens supplier selection
                // and closes this screen, so going back does not return here.
                if (engineeringInfoResponse != null) {
                    Intent intentSup = new Intent(this, SelectSuppliersActivity.class);
                    intentSup.putExtra("projectId", engineeringInfoResponse.getEngineeringId());
                    startActivity(intentSup);
                    finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_info;
    }


    /**
     * Null until the first detail success, and it is read by the complete-info and supplier click
     * handlers.
     */
    EngineeringInfoResponse engineeringInfoResponse;

    @Override
    public void onGetEngineeringDetailSuccess(EngineeringInfoResponse engineeringInfoResponse) {
        try {
            // Assigned before any rendering, so even when a later step throws and is caught, the
            // dialog and supplier buttons still work with this response.
            this.engineeringInfoResponse = engineeringInfoResponse;
            tvPriceTotal.setText(engineeringInfoResponse.getPriceTotal());
            tvSuggestDay.setText(engineeringInfoResponse.getPeriod());
            tvEngineeringName.setText(engineeringInfoResponse.getEngineeringName());
            //工程性质 + 面积 + 工程分级 + 工程容量
            StringBuffer stringBuffer = new StringBuffer(engineeringInfoResponse.getEngineeringNature() == null ? "" : engineeringInfoResponse.getEngineeringNature());
            if (!TextUtils.isEmpty(engineeringInfoResponse.getScope())) {
                stringBuffer.append("  |  " + engineeringInfoResponse.getScope() + " ㎡");
            }
            if (!TextUtils.isEmpty(engineeringInfoResponse.getEngineeringLevel())) {
                stringBuffer.append("  |  " + engineeringInfoResponse.getEngineeringLevel());
            }
            if (!TextUtils.isEmpty(engineeringInfoResponse.getEngineeringCapacity())) {
                stringBuffer.append("  |  " + engineeringInfoResponse.getEngineeringCapacity());
            }
            tvNatureScope.setText(stringBuffer);
            tvEngineeringId.setText(engineeringInfoResponse.getEngineeringId());
            String remarks = engineeringInfoResponse.getRemarks() == null ? "" : engineeringInfoResponse.getRemarks();
            tvEngineeringAddress.setText(remarks + "\n" + engineeringInfoResponse.getContent());
            // Styles the range from remarks.length() to the end, covering the newline and content.
            // For remarks "ab" and content "cde", the text "ab\ncde" has length 6, so the range
            // 2..6 is grey at size 13.
            TextUtil.setTextColorAndSize(tvEngineeringAddress, "#9A9B9C", 13, remarks.length(), tvEngineeringAddress.getText().length());
            tvNamePhone.setText(engineeringInfoResponse.getHead() + " / " + engineeringInfoResponse.getPhone());
            tvCreateTime.setText(engineeringInfoResponse.getCreateTime());
            tvPlanTime.setText(engineeringInfoResponse.getPlanTime());
            tvRemarks.setText(engineeringInfoResponse.getEngineeringRemarks());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDictUnitNatureSuccess(List<DictResponse> dictResponseList) {
        // The new entries replace what is already there, so a repeated success adds no
        // duplicate entries.
        listEngineeringProperties.clear();
        listEngineeringProperties.addAll(dictResponseList);
    }

    @Override
    public void onGetDictLevelSuccess(List<DictResponse> dictResponseList) {
        // As with the unit-nature list, each success replaces the entries, so retries add no
        // duplicates.
        listVoltageClasses.clear();
        listVoltageClasses.addAll(dictResponseList);
    }

    @Override
    public void onCreateEngineeringSuccess(String str) {
        // Both success callbacks reload the detail so the screen shows the server's current data.
        mPresenter.getEngineeringDetail(Constants.projectId);
    }

    @Override
    public void onEngineeringEditSuccess() {
        mPresenter.getEngineeringDetail(Constants.projectId);
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup and overwrites popupView, so hideLoading dismisses only the
        // most recent one.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        try {
            // If popupView was never set, the resulting exception is caught and logged instead of
            // crashing.
            popupView.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The login screen is opened on top, and this activity is not finished.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    /**
     * 防重复注册
     */
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object is registered twice, so registration happens only when it
        // is missing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop means a type-508 event posted while the screen is stopped never
        // reaches this activity.
        EventBus.getDefault().unregister(this);
    }

}
