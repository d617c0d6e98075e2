/*
 * Shows one service record passed in through the intent and lets the user claim it. initView reads
 * the serializable "serviceRecord" extra once into the serviceRecord field, fills the text views
 * and loads the icon and company logo with rounded corners. The same record then feeds the click
 * branches in onClick: the logo or company name opens the enterprise page, any of the three
 * address views opens the map screen, and the take-order button asks OrderDetailsPresenter to grab
 * the record by its scene log id. On success onGrabSceneLogSuccess posts a MessageEvent, closes
 * this screen and opens WaitingAssignedActivity for the same id.
 */
package com.talrenia.yubuild.activity.take_order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.WaitingAssignedActivity;
import com.talrenia.yubuild.activity.enterprise.DeptAddressMapActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.take_order.presenter.OrderDetailsPresenter;
import com.talrenia.yubuild.activity.take_order.view.OrderDetailsView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OrderDetailsView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.iv_dept_logo)
    ImageView ivDeptLogo;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_scene_log_id)
    TextView tvSceneLogId;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.addre)
    ImageView addre;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rtv_take_order)
    RoundTextView rtvTakeOrder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Record on display, set only in initView; onClick and onGrabSceneLogSuccess read it later, so
     * they rely on initView having run first.
     */
    ServiceRecord serviceRecord;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // toString gives the exception class name followed by its message, so the toast shows
        // both.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The login screen gets jumpType 1; this activity is not finished, so it stays beneath the
        // login screen on the back stack.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        // The presenter is created here, before any click can reach grabSceneLog in onClick.
        mPresenter = new OrderDetailsPresenter();
        // The status bar becomes transparent, so the toolbar needs the top padding added below to
        // stay clear of it.
        UltimateBarX.with(this).transparent().applyStatusBar();
        // isAdd is cleared after the padding is added, so a later pass through this method with
        // the flag still false adds no second padding.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }
        serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("serviceRecord");
        toolbarTitle.setText(R.string.service_details);
        // Every setter and image load sits in one try block: if the extra is missing or a getter
        // throws, the stack trace is printed and the views after the failing line keep their
        // layout contents.
        try {
            tvSceneName.setText(serviceRecord.getSceneName());
            tvDetailName.setText(serviceRecord.getDetailName());
            tvDeptName.setText(serviceRecord.getFullName());
            tvDetailName.setText(serviceRecord.getDetailName());
            tvSceneLogId.setText(serviceRecord.getSceneLogId());
            tvCreateTime.setText(serviceRecord.getCreateTime());
            tvRemarks.setText(serviceRecord.getContent());
            tvAddress.setText(serviceRecord.getAddress());

            // GlideRoundTransform(4) rounds the corners of the loaded bitmap, and the cross-fade
            // option fades the image in once it has loaded.
            Glide.with(this)
                    .load(serviceRecord.getIcon())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .into(ivIcon);

            Glide.with(this)
                    .load(serviceRecord.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .into(ivDeptLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * One handler serves seven views; the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.toolbar_back, R.id.iv_dept_logo, R.id.tv_dept_name, R.id.tv_address, R.id.addre, R.id.rl_address, R.id.rtv_take_order})
    public void onClick(View view) {
        Intent intent;
        DeptDetailParamType4 deptDetailParamType4;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_dept_logo:
            // Logo and company name share one branch and send the record's deptId to the
            // enterprise page.
            case R.id.tv_dept_name:
                intent = new Intent(this, EnterprisePageActivity.class);
                intent.putExtra("deptId", serviceRecord.getDeptId());
                startActivity(intent);
                break;
            case R.id.tv_address:
            case R.id.addre:
            case R.id.rl_address:
                intent = new Intent(this, DeptAddressMapActivity.class);
                deptDetailParamType4 = new DeptDetailParamType4();
                deptDetailParamType4.setAddress(serviceRecord.getAddress());
                // The map screen gets the address and an area label: the record's content when
                // non-empty, otherwise the scene name. For example, content "" or null both fall
                // back to the scene name, since TextUtils.isEmpty treats null as empty.
                if (TextUtils.isEmpty(serviceRecord.getContent())) {
                    deptDetailParamType4.setArea(serviceRecord.getSceneName());
                } else {
                    deptDetailParamType4.setArea(serviceRecord.getContent());
                }

                intent.putExtra("detailParam", deptDetailParamType4);
                startActivity(intent);
                break;
            case R.id.rtv_take_order:
                // Only the request starts here; a successful grab comes back through
                // onGrabSceneLogSuccess.
                mPresenter.grabSceneLog(serviceRecord.getSceneLogId());
                break;
        }
    }

    @Override
    public void onGrabSceneLogSuccess() {
        MessageEvent event = new MessageEvent();
        // Type 538 is posted with flag 1 here, while ToSignUpActivity posts the same type with
        // flag 0, so subscribers can tell the two sources apart.
        event.setTYPE(538);
        event.setFlag(1);
        EventBus.getDefault().post(event);
        // finish only schedules the close, so the startActivity below still runs and serviceRecord
        // can still be read.
        finish();
        Intent intent = new Intent(this, WaitingAssignedActivity.class);
        intent.putExtra("sceneLogId", serviceRecord.getSceneLogId());
        startActivity(intent);
    }
}
