/*
 * Shows the details of one engineering project and opens related screens from it. initView reads
 * the project id from the launching intent and copies it into the static Constants.projectId.
 * initData shows a loading popup and asks the presenter for the project details and two dictionary
 * lists. The presenter's success callbacks fill the views and the lists. Clicks either open other
 * screens with the id or open an edit dialog built from the loaded data. An EventBus event of type
 * 508 passes an edit request to the presenter, and a successful edit reloads the details. The
 * activity receives events only between onStart and onStop.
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

public class EngineeringInfo3Activity extends BaseMvpActivity<EngineeringInfoPresenter> implements EngineeringInfoView {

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
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_equipment_price)
    TextView tvEquipmentPrice;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.price_total)
    TextView priceTotal;
    @BindView(R.id.equipment_price)
    TextView equipmentPrice;

    /**
     * Read from the intent in initView; it is null if the extra is missing.
     */
    String projectId;
    /**
     * Null until the first successful detail response; the complete-info and price-total clicks
     * check it before using it.
     */
    EngineeringInfoResponse engineeringInfoResponse;
    /**
     * Filled by onGetDictLevelSuccess, while the next list is filled by
     * onGetDictUnitNatureSuccess. Both must be non-empty before the complete-info dialog can open.
     */
    List<DictResponse> listVoltageClasses = new ArrayList<>();
    List<DictResponse> listEngineeringProperties = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_info_3;
    }

    /**
     * Runs on the main thread. Only type 508 is handled and any other type is ignored. The cast
     * assumes the event's object is a CreateNoDrawingRequest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 508:
                CreateNoDrawingRequest request = (CreateNoDrawingRequest) event.getObject();
                mPresenter.engineeringEdit(request);
                break;
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.tv_cad_drawing,R.id.tv_complete_info,
            R.id.tv_technical_document, R.id.tv_quantity_document,
            R.id.tv_price_total, R.id.price_total, R.id.tv_equipment_price, R.id.equipment_price})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_cad_drawing:
                intent=new Intent(this,CadDrawingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_complete_info:
                // A click here never waits for data. If the properties list is empty, it only
                // refetches that list; if not, but the voltage list is empty, it refetches that
                // one; in both cases no dialog opens, and the user must click again after the data
                // arrives. For example, with properties loaded and voltage classes empty, the
                // click calls getDictLevel only. With both lists loaded but no details yet, the
                // click does nothing.
                if (listEngineeringProperties.size()==0){
                    mPresenter.getDictUnitNature();
                }else if (listVoltageClasses.size()==0){
                    mPresenter.getDictLevel();
                }else {
                    if (engineeringInfoResponse != null){
                        ImproveEngineeringInfoDialog dialog = new ImproveEngineeringInfoDialog(this,engineeringInfoResponse,listEngineeringProperties,listVoltageClasses);
                        // The bottom dialog stays put when the keyboard opens, can be dragged,
                        // does not focus a text field, and closes on an outside touch or the back
                        // key.
                        new XPopup.Builder(this)
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .autoFocusEditText(false)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .asCustom(dialog)
                                .show();
                    }
                }
                break;
            //技术文件
            case R.id.tv_technical_document:
                intent=new Intent(this,TechnicalDocumentActivity.class);
                // The id is passed under the key "projectId" here and for the quantity document
                // screen below.
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                break;
            case R.id.tv_quantity_document:
                intent=new Intent(this,QuantityDocumentActivity.class);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                break;
            case R.id.tv_equipment_price:
            case R.id.equipment_price:
                intent=new Intent(this,EquipmentPriceActivity.class);
                // This screen receives the same id under the key "id" instead of "projectId".
                intent.putExtra("id",projectId);
                startActivity(intent);
                break;
            case R.id.tv_price_total:
            case R.id.price_total:
                // details may not be loaded yet
                if (engineeringInfoResponse != null){
                    intent=new Intent(this,ConstructionPriceDetailActivity.class);
                    // This screen gets the engineering id from the loaded response rather than the
                    // intent's projectId, which is why the response must be non-null.
                    intent.putExtra("projectId",engineeringInfoResponse.getEngineeringId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // The presenter must exist before initData calls it.
        mPresenter=new EngineeringInfoPresenter();
        projectId = getIntent().getStringExtra("projectId");
        // Constants.projectId is static and shared. initData and both reload callbacks read it
        // rather than the local field, so a change made elsewhere also changes which project those
        // calls fetch.
        Constants.projectId = projectId;
        toolbarTitle.setText(R.string.engineering_info);
        toolbarRightLogo.setImageResource(R.drawable.ico_share_b);
    }

    @Override
    protected void initData() {
        // The three requests are started together; the two dictionary requests fill the lists that
        // the complete-info click checks.
        showLoading();
        mPresenter.getEngineeringDetail(Constants.projectId);
        mPresenter.getDictLevel();
        mPresenter.getDictUnitNature();
    }

    @Override
    public void onGetEngineeringDetailSuccess(EngineeringInfoResponse engineeringInfoResponse) {
        // A null nature or remarks is shown as empty text. If another call throws, the rest of
        // the filling stops. Views set before it keep their new text, and later ones keep their
        // old text.
        try{
            this.engineeringInfoResponse = engineeringInfoResponse;
            tvPriceTotal.setText(engineeringInfoResponse.getPriceTotal());
            tvEngineeringName.setText(engineeringInfoResponse.getEngineeringName());
            // The empty parts are skipped. For example, nature "Residential", scope "120", no
            // level and capacity "500kVA" give "Residential  |  120 ㎡  |  500kVA". If the nature
            // is empty, the text starts with the separator.
            StringBuffer buffer = new StringBuffer(TextUtils.isEmpty(engineeringInfoResponse.getEngineeringNature()) ? "" : engineeringInfoResponse.getEngineeringNature());
            if (!TextUtils.isEmpty(engineeringInfoResponse.getScope())){
                buffer.append("  |  "+engineeringInfoResponse.getScope()+" ㎡");
            }
            if (!TextUtils.isEmpty(engineeringInfoResponse.getEngineeringLevel())){
                buffer.append("  |  "+engineeringInfoResponse.getEngineeringLevel());
            }
            if (!TextUtils.isEmpty(engineeringInfoResponse.getEngineeringCapacity())){
                buffer.append("  |  "+engineeringInfoResponse.getEngineeringCapacity());
            }
            tvNatureScope.setText(buffer);
            tvEngineeringId.setText(engineeringInfoResponse.getEngineeringId());
            String remarks = TextUtils.isEmpty(engineeringInfoResponse.getRemarks()) ? "" : engineeringInfoResponse.getRemarks();
            // Remarks go on the first line and the content on the second; a null content shows as
            // the word null.
            tvEngineeringAddress.setText(remarks+"\n"+engineeringInfoResponse.getContent());
            // The styled range runs from remarks.length() to the end of the text, so it covers the
            // newline and the content but not the remarks. For example, remarks "Site A" with
            // content "Road 1" give a 13-character text and the range 6 to 13.
            TextUtil.setTextColorAndSize(tvEngineeringAddress, "#9A9B9C",13, remarks.length(), tvEngineeringAddress.getText().length());
            // A null head or phone appears as the text null.
            tvNamePhone.setText(engineeringInfoResponse.getHead()+" / "+engineeringInfoResponse.getPhone());
            tvCreateTime.setText(engineeringInfoResponse.getCreateTime());
            tvPlanTime.setText(engineeringInfoResponse.getPlanTime());
            tvRemarks.setText(engineeringInfoResponse.getEngineeringRemarks());
            tvTotalPrice.setText(engineeringInfoResponse.getTotalPrice());
            tvPeriod.setText(engineeringInfoResponse.getPeriod());
            tvEquipmentPrice.setText(engineeringInfoResponse.getEquipmentPrice());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDictUnitNatureSuccess(List<DictResponse> list) {
        // Replaces the previous entries, so a second successful response does not add them again.
        listEngineeringProperties.clear();
        listEngineeringProperties.addAll(list);
    }

    @Override
    public void onGetDictLevelSuccess(List<DictResponse> list) {
        // The list is cleared first, so it holds only the latest response, the same way as the
        // properties list.
        listVoltageClasses.clear();
        listVoltageClasses.addAll(list);
    }

    @Override
    public void onCreateEngineeringSuccess(String successEntity) {
        // Both success callbacks refetch the details with Constants.projectId, so the views show
        // the saved state.
        mPresenter.getEngineeringDetail(Constants.projectId);
    }

    @Override
    public void onEngineeringEditSuccess() {
        mPresenter.getEngineeringDetail(Constants.projectId);
    }

    @Override
    public void showLoading() {
        // Each call replaces the popupView reference, so hideLoading dismisses only the most
        // recently shown popup.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        try {
            // If popupView is still null because no loading popup was shown, the exception is
            // caught and printed.
            popupView.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which is its class name followed by any message.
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
        Intent intent = new Intent(EngineeringInfo3Activity.this, LoginActivity.class);
        // LoginActivity is started with jumpType 1, and this activity stays on the back stack.
        intent.putExtra("jumpType",1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, and EventBus throws when
        // the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the activity is stopped are not delivered to it, including type 508
        // edit requests.
        EventBus.getDefault().unregister(this);
    }
}
