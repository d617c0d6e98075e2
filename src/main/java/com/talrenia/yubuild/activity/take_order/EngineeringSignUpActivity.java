/*
 * Shows the details of one engineering project and lets the user move on to its price, drawings,
 * documents, publisher page, map and sign-up screen. initView fills the views from an
 * EngineeringBean passed in the intent, or builds a bean that holds only the "projectId" extra.
 * initData then asks EngineeringSignUpPresenter for the details when that id is non-empty.
 * onGetEngineeringDetailSuccess redraws the views and copies key fields into the same bean, which
 * the click handler reads to build each outgoing intent. EventBus registration in onStart and
 * removal in onDestroy let another screen close this one with a MessageEvent.
 */
package com.talrenia.yubuild.activity.take_order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.CadDrawingActivity;
import com.talrenia.yubuild.activity.engineering.QuantityDocumentActivity;
import com.talrenia.yubuild.activity.engineering.TechnicalDocumentActivity;
import com.talrenia.yubuild.activity.enterprise.DeptAddressMapActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.supplier.ConstructionPriceDetailActivity;
import com.talrenia.yubuild.activity.take_order.presenter.EngineeringSignUpPresenter;
import com.talrenia.yubuild.activity.take_order.view.EngineeringSignUpView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工程报名
 */
public class EngineeringSignUpActivity extends BaseMvpActivity<EngineeringSignUpPresenter> implements EngineeringSignUpView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Id from the "projectId" extra; it decides whether initData fetches details, and it is
     * written into the bean after a successful fetch.
     */
    String projectId;
    /**
     * Every click target reads this bean; after initView it is not null, because a bean holding
     * only the id is built when the intent carries none.
     */
    EngineeringBean engineering;
    @BindView(R.id.tv_construction_price)
    TextView tvConstructionPrice;
    @BindView(R.id.period)
    TextView period;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_cad_drawing)
    TextView tvCadDrawing;
    @BindView(R.id.tv_technical_document)
    TextView tvTechnicalDocument;
    @BindView(R.id.tv_quantity_document)
    TextView tvQuantityDocument;
    @BindView(R.id.tv_logo)
    ImageView tvLogo;
    @BindView(R.id.tv_engineering_name)
    TextView tvEngineeringName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_engineering_number)
    TextView tvEngineeringNumber;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_engineering_address)
    TextView tvEngineeringAddress;
    @BindView(R.id.construction_price)
    TextView constructionPrice;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_construction_time)
    TextView tvConstructionTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.rtv_sign_up)
    RoundTextView rtvSignUp;


    @Override
    protected void initView() {
        // initData calls mPresenter, so it has to be assigned here before any fetch.
        mPresenter = new EngineeringSignUpPresenter();
        projectId = getIntent().getStringExtra("projectId");//可以只设置ID来进行查看
        // A missing extra gives null; for example, a start with only projectId "P1" yields a new
        // bean whose id is "P1" and whose other fields are unset until the fetch fills some of
        // them.
        engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");
        if (engineering == null) {
            engineering = new EngineeringBean();
            // Storing the id lets clicks that read getEngineeringId work before the fetch returns.
            engineering.setEngineeringId(projectId);
        }
        toolbarTitle.setText(R.string.project_details);
        // Any exception while filling the views or starting the image load is printed and
        // swallowed, and the views not yet set keep their layout values.
        try {
            if (engineering != null) {
                tvConstructionPrice.setText(engineering.getConstructionPrice());
                tvPeriod.setText(engineering.getPeriod());
                tvDeptName.setText(engineering.getDeptName());
                tvEngineeringName.setText(engineering.getEngineeringName());
                tvInfo.setText(engineering.getEngineeringNature());
                tvEngineeringNumber.setText(engineering.getEngineeringNumber());
                tvPlanTime.setText(engineering.getPlanTime());
                tvEngineeringAddress.setText(engineering.getEngineeringAddress());
                tvCreateTime.setText(engineering.getCreateTime());
                tvConstructionTime.setText(engineering.getConstructionTime());
                tvRemarks.setText(engineering.getEngineeringRemark());
                // The logo loads asynchronously into tvLogo with a cross-fade and
                // GlideRoundTransform; Glide.with(this) ties the request to this activity's
                // lifecycle.
                Glide.with(this).load(engineering.getLogo())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4))).into(tvLogo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.construction_price, R.id.tv_period, R.id.period, R.id.tv_cad_drawing,
            R.id.tv_technical_document, R.id.tv_quantity_document, R.id.rtv_sign_up, R.id.tv_engineering_name,
            R.id.tv_logo, R.id.tv_construction_price, R.id.rl_address, R.id.tv_engineering_address, R.id.tv_dept_name})
    public void onClick(View view) {
        // Paired ids share a case, so a tap on either one does the same thing.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_construction_price:
            case R.id.construction_price:
                Intent intent = new Intent(this, ConstructionPriceDetailActivity.class);
                // The id is read at tap time, so after a fetch it is the projectId copied into the
                // bean.
                intent.putExtra("projectId", engineering.getEngineeringId());
                startActivity(intent);
                break;
            case R.id.tv_period:
            case R.id.period:
                break;
            case R.id.tv_cad_drawing:
                // The CAD screen gets the id through the shared static Constants.projectId rather
                // than an intent extra, so it must be assigned before the activity starts; any
                // later assignment elsewhere replaces it.
                Constants.projectId = engineering.getEngineeringId();
                startActivity(new Intent(this, CadDrawingActivity.class));
                break;
            case R.id.tv_technical_document:
                startActivity(new Intent(this, TechnicalDocumentActivity.class)
                        .putExtra("projectId", engineering.getEngineeringId()));
                break;
            case R.id.tv_quantity_document:
                startActivity(new Intent(this, QuantityDocumentActivity.class)
                        .putExtra("projectId", engineering.getEngineeringId()));
                break;
            case R.id.rtv_sign_up:
                Intent intent1 = new Intent(this, ToSignUpActivity.class);
                // The whole bean is sent as a serializable extra, including the fields the fetch
                // copied in.
                intent1.putExtra("engineering", engineering);
                startActivity(intent1);
                break;
            case R.id.tv_engineering_name:
                break;
            case R.id.tv_logo:
                Intent intent2 = new Intent(this, EnterprisePageActivity.class);
                // Logo and department name both open EnterprisePageActivity with the bean's
                // deptId, which an id-only start gets only after a successful fetch.
                intent2.putExtra("deptId", engineering.getDeptId());
                startActivity(intent2);
                break;
            case R.id.tv_engineering_address:
            case R.id.rl_address:
                Intent intent3 = new Intent(this, DeptAddressMapActivity.class);
                DeptDetailParamType4 detailParam = new DeptDetailParamType4();
                detailParam.setAddress(engineering.getEngineeringAddress());
                // Area prefers the bean's content and falls back to the project name when content
                // is null or empty; for example, content "" and name "Block A" give area "Block
                // A".
                if (TextUtils.isEmpty(engineering.getContent())) {
                    detailParam.setArea(engineering.getEngineeringName());
                } else {
                    detailParam.setArea(engineering.getContent());
                }
                intent3.putExtra("detailParam", detailParam);
                startActivity(intent3);
                break;
            case R.id.tv_dept_name:
                Intent intent4 = new Intent(this, EnterprisePageActivity.class);
                intent4.putExtra("deptId", engineering.getDeptId());
                startActivity(intent4);
                break;
        }
    }

    @Override
    protected void initData() {
        // A null or empty id skips the request, so a screen opened with a bean alone shows only
        // the values passed in.
        if (!TextUtils.isEmpty(projectId)) mPresenter.getEngineeringDetail(projectId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_sign_up;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 注册EventBus
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while onDestroy runs once, and EventBus
        // throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the default bus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events of any other type are ignored; ThreadMode.MAIN makes finish run on the main
        // thread.
        if (event.getTYPE() == 540) {//关闭当前页面
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The toast shows the throwable's toString, which is its class name followed by its
        // message.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        // Network failures show a fixed string resource rather than any error text.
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
        // This screen is not finished, so it stays under the login screen on the back stack.
        startActivity(intent);
    }

    @Override
    public void onGetEngineeringDetailSuccess(EngineeringInfoResponse response) {
        // Overwrites the texts filled in initView with server values; the copy into the bean below
        // is what the click handler later reads.
        tvConstructionPrice.setText(response.getConstructionPrice());
        tvPeriod.setText(response.getPeriod());
        tvDeptName.setText(response.getDeptName());
        tvEngineeringName.setText(response.getEngineeringName());
        tvInfo.setText(response.getEngineeringNature());
        tvEngineeringNumber.setText(response.getEngineeringNumber());
        tvPlanTime.setText(response.getPlanTime());
        tvEngineeringAddress.setText(response.getEngineeringAddress());
        tvCreateTime.setText(response.getCreateTime());
        tvConstructionTime.setText(response.getConstructionTime());
        tvRemarks.setText(response.getEngineeringRemark());
        // The id, name, department and address are copied back into the bean, so the later
        // clicks send on what the screen shows, also when it was opened with only the id.
        engineering.setEngineeringId(projectId);
        engineering.setEngineeringName(response.getEngineeringName());
        engineering.setDeptId(response.getDeptId());
        engineering.setEngineeringAddress(response.getEngineeringAddress());
        engineering.setContent(response.getContent());
        // Replaces the logo loaded from the bean with the response's logo, using the same
        // transition and transform.
        Glide.with(this).load(response.getLogo())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4))).into(tvLogo);

    }
}
