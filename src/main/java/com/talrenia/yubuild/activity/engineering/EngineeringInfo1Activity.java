/*
 * Shows the detail page of one engineering project and links to related screens. initView takes
 * projectId from the launch intent and also writes it to the shared Constants.projectId. initData
 * shows a loading popup and requests the project detail and two dictionary lists.
 * onGetEngineeringDetailSuccess fills the text and logo views and keeps the response for later
 * clicks. While the activity is started, it listens on EventBus for an edit request, sends that
 * request through the presenter, and on success reloads the detail by Constants.projectId.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.EngineeringInfoPresenter;
import com.talrenia.yubuild.activity.engineering.view.EngineeringInfoView;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.supplier.ConstructionPriceDetailActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.talrenia.yubuild.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EngineeringInfo1Activity extends BaseMvpActivity<EngineeringInfoPresenter> implements EngineeringInfoView {


    /**
     * Filled by the dictionary callbacks; each callback appends, so repeating a request adds its
     * items again rather than replacing them.
     */
    List<DictResponse> listVoltageClasses = new ArrayList<>();
    List<DictResponse> listEngineeringProperties = new ArrayList<>();
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;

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

    @BindView(R.id.tv_suggest_day)
    TextView tvSuggestDay;

    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;

    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    @BindView(R.id.tv_quantity_document)
    TextView tvQuantityDocument;

    @BindView(R.id.tv_cad_drawing)
    TextView tvCadDrawing;

    @BindView(R.id.tv_technical_document)
    TextView tvTechnicalDocument;

    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;

    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;

    @BindView(R.id.suggest_day)
    TextView suggestDay;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.v1)
    View v1;

    @BindView(R.id.ll_document)
    LinearLayout llDocument;

    /**
     * Latest detail response, null until it arrives; the clicks that need its ids do nothing until
     * then.
     */
    EngineeringInfoResponse engineeringInfoResponse;

    String projectId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events of TYPE 508 are handled, and their object must be a CreateNoDrawingRequest
        // or the cast throws. The subscription delivers them on the main thread.
        if (event.getTYPE() == 508) {
            CreateNoDrawingRequest request = (CreateNoDrawingRequest) event.getObject();
            mPresenter.engineeringEdit(request);
        }
    }

    @Override
    protected void initView() {
        mPresenter = new EngineeringInfoPresenter();

        // The chained assignment gives the field and the shared Constants.projectId the same
        // value. The reload callbacks later read the shared one, so another screen that changes it
        // also changes which project those reloads fetch.
        Constants.projectId = projectId = getIntent().getStringExtra("projectId");
        toolbarTitle.setText(R.string.engineering_info);
        toolbarRightLogo.setImageResource(R.drawable.ico_share_b);
    }

    @Override
    protected void initData() {
        // showLoading stores the popup in the inherited popupView, which hideLoading dismisses.
        showLoading();
        mPresenter.getEngineeringDetail(projectId);

        mPresenter.getDictLevel();
        mPresenter.getDictUnitNature();

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.tv_cad_drawing, R.id.tv_technical_document, R.id.tv_quantity_document, R.id.tv_price_total, R.id.tv_price_tip, R.id.tv_suggest_day, R.id.suggest_day, R.id.iv_logo, R.id.tv_dept_name})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_logo:
            case R.id.tv_dept_name:
                // The enterprise page needs the dept id from the response, so taps before the
                // detail loads are ignored.
                if (engineeringInfoResponse == null) {
                    break;
                }
                intent = new Intent(this, EnterprisePageActivity.class);
                intent.putExtra("deptId", engineeringInfoResponse.getDeptId());
                startActivity(intent);
                break;
            case R.id.tv_cad_drawing:
                // Passes no extras, unlike the document screens below, which receive the projectId
                // extra.
                startActivity(new Intent(this, CadDrawingActivity.class));
                break;
            case R.id.tv_price_total:
            case R.id.tv_price_tip:
                if (engineeringInfoResponse == null) {
                    break;
                }
                intent = new Intent(this, ConstructionPriceDetailActivity.class);
                // The price screen gets its id from the response, so it waits for the detail,
                // while the document screens use the field set in initView.
                intent.putExtra("projectId", engineeringInfoResponse.getEngineeringId());
                startActivity(intent);
                break;
            case R.id.tv_quantity_document:
                intent = new Intent(this, QuantityDocumentActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.tv_technical_document:
                intent = new Intent(this, TechnicalDocumentActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        try {
            // Wrapped so that a call with no popup shown, where popupView may be null, does not
            // crash.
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
    public void onGetEngineeringDetailSuccess(EngineeringInfoResponse engineeringInfoResponse) {
        try {
            this.engineeringInfoResponse = engineeringInfoResponse;

            tvPriceTotal.setText(engineeringInfoResponse.getPriceTotal());

            tvSuggestDay.setText(engineeringInfoResponse.getPeriod());

            tvEngineeringName.setText(engineeringInfoResponse.getEngineeringName());

            // Builds one line from the nature plus each non-empty extra part, joined by "  |  ".
            // For example, nature "A", scope "120", an empty level and capacity "B" give "A  |
            // 120 ㎡  |  B"; a null nature starts from "", so the line then begins with the
            // separator.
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

            // A null remarks becomes "", so remarks.length() below is 0 rather than a
            // NullPointerException.
            String remarks = engineeringInfoResponse.getRemarks() == null ? "" : engineeringInfoResponse.getRemarks();
            tvEngineeringAddress.setText(remarks + "\n" + engineeringInfoResponse.getContent());
            // The styled range runs from the end of remarks to the end of the text. For example,
            // remarks "ab" and content "xyz" give "ab\nxyz" of length 6, so the range 2 to 6
            // covers the newline and the content; this must run after setText because it reads the
            // final length.
            TextUtil.setTextColorAndSize(tvEngineeringAddress, "#9A9B9C", 13, remarks.length(), tvEngineeringAddress.getText().length());

            tvNamePhone.setText(engineeringInfoResponse.getHead() + " / " + engineeringInfoResponse.getPhone());
            tvCreateTime.setText(engineeringInfoResponse.getCreateTime());
            tvPlanTime.setText(engineeringInfoResponse.getPlanTime());
            tvRemarks.setText(engineeringInfoResponse.getEngineeringRemarks());

            // CenterCrop runs before the rounding transform, and DiskCacheStrategy.ALL caches both
            // the source image and the transformed result.
            Glide.with(this).load(engineeringInfoResponse.getLogo())
                    .transform(new CenterCrop(), new GlideRoundTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLogo);

            tvDeptName.setText(engineeringInfoResponse.getDeptName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDictUnitNatureSuccess(List<DictResponse> list) {
        listEngineeringProperties.addAll(list);
    }

    @Override
    public void onGetDictLevelSuccess(List<DictResponse> list) {
        listVoltageClasses.addAll(list);
    }

    @Override
    public void onCreateEngineeringSuccess(String projectId) {

        // Reloads the detail for the id held in Constants.projectId.
        mPresenter.getEngineeringDetail(Constants.projectId);
    }

    @Override
    public void onEngineeringEditSuccess() {

        // After the edit from the EventBus event succeeds, the page is refreshed from the server
        // rather than from the sent request.
        mPresenter.getEngineeringDetail(Constants.projectId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when one subscriber registers twice, so this check keeps repeated
        // onStart calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because the activity unregisters in onStop, edit events posted while the page is hidden
        // are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_info_1;
    }
}
