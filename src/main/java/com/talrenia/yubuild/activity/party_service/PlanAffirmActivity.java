/*
 * Shows a plan for one scene log in an expandable list and lets the user accept or reject it. The
 * "sceneLogId" and "type" extras pick the path: type 1 loads with getPlanAffirm and answers with
 * checkWorkHoursLog, and any other value loads with getPlanAffirmList and answers with
 * checkOfferPlan. The presenter reports back through the PlanAffirmView callbacks, which append to
 * the list the adapter holds and expand every group. The reject and accept buttons open confirm
 * dialogs tagged 573 and 576, and the decision is sent when an EventBus event with the same code
 * arrives. onCheckOfferPlanSuccess posts event 516 and closes the screen.
 */
package com.talrenia.yubuild.activity.party_service;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.party_service.adapter.PlanAffirmExpandableAdapter;
import com.talrenia.yubuild.activity.party_service.presenter.PlanAffirmPresenter;
import com.talrenia.yubuild.activity.party_service.view.PlanAffirmView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;
import com.talrenia.yubuild.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanAffirmActivity extends BaseMvpActivity<PlanAffirmPresenter> implements PlanAffirmView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.el_list)
    ExpandableListView elList;
    @BindView(R.id.ll_re_plan)
    LinearLayout llRePlan;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;

    /**
     * Built in initView over listPlanAffirmResponse, so appending to that list and then calling
     * notifyDataSetChanged is how rows appear.
     */
    PlanAffirmExpandableAdapter adapter;

    String sceneLogId;

    //类型 1：工时类型  其他：报价方案类型
    int type = 0;

    /**
     * Logged-in user parsed from the stored USERINFO JSON; only its type is read, to configure the
     * adapter.
     */
    LoginResponse loginResponse;


    /**
     * Backing list shared with the adapter; it is only appended to and never cleared, so each load
     * adds its groups after any already present.
     */
    List<PlanAffirmResponse> listPlanAffirmResponse = new ArrayList<>();


    /**
     * Runs on the main thread. The local type shadows the field, hence this.type below. Code 573,
     * the reject dialog's tag, sends "2", and 576, the confirm dialog's tag, sends "1", to
     * whichever check call matches the screen's type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int type = event.getTYPE();
        switch (type) {
            case 573:
                if(this.type == 1){
                    mPresenter.checkWorkHoursLog(sceneLogId, "2");
                }else {
                    mPresenter.checkOfferPlan(sceneLogId, "2");
                }
                break;
            case 576:
                if(this.type == 1){
                    mPresenter.checkWorkHoursLog(sceneLogId, "1");
                }else {
                    mPresenter.checkOfferPlan(sceneLogId, "1");
                }
                break;
        }
    }

    @Override
    protected void initView() {
        mPresenter = new PlanAffirmPresenter();
        toolbarTitle.setText(R.string.plan_affirm);

        // initData branches on type and passes sceneLogId to the presenter, so both are read here
        // first; a missing type falls back to 0, the non-work-hours path.
        sceneLogId = getIntent().getStringExtra("sceneLogId");
        type = getIntent().getIntExtra("type", 0);

        String infoJson = PreferenceUtils.getString(Constants.USERINFO);
        Gson gson = new Gson();
        loginResponse = gson.fromJson(infoJson, LoginResponse.class);

        adapter = new PlanAffirmExpandableAdapter(this, listPlanAffirmResponse, loginResponse.getType());
        elList.setAdapter(adapter);
    }


    @OnClick({R.id.toolbar_back, R.id.ll_re_plan, R.id.ll_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                this.finish();
                break;
            case R.id.ll_re_plan:
                SubmitCancelBottomDialog dialog = new SubmitCancelBottomDialog(this, R.string.refuse_scheme);
                dialog.setType(573);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.ll_pass:
                SubmitCancelBottomDialog dialog2 = new SubmitCancelBottomDialog(this, R.string.confirm_scheme);
                dialog2.setType(576);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog2)
                        .show();
                break;
        }
    }


    @Override
    protected void initData() {
        // The loading popup is shown here and is only closed when hideLoading is called.
        showLoading();
        if(type == 1){
            mPresenter.getPlanAffirm(sceneLogId);
        }else {
            mPresenter.getPlanAffirmList(sceneLogId);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_affirm;
    }



    @Override
    public void onGetPlanAffirmListSuccess(List<PlanAffirmResponse> list) {
        try {
            // This path shows the accept/reject bar unconditionally, while onGetPlanAffirmSuccess
            // shows it only when judgeViewStatus allows.
            llManage.setVisibility(View.VISIBLE);
            // The adapter is notified before expanding because expandGroup indexes the adapter's
            // groups; expanding first could hit indexes it does not yet know. Any exception is
            // only printed, leaving the list as far as it got.
            listPlanAffirmResponse.addAll(list);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < listPlanAffirmResponse.size(); i++) {
                elList.expandGroup(i);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckOfferPlanSuccess() {
        // Posts a MessageEvent of type 516 on the default bus, then finishes, so subscribers still
        // receive it after this screen is gone.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(516);
        EventBus.getDefault().post(messageEvent);
        this.finish();
    }

    @Override
    public void onGetPlanAffirmSuccess(List<PlanAffirmResponse> list) {
        try {
            listPlanAffirmResponse.addAll(list);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < listPlanAffirmResponse.size(); i++) {
                elList.expandGroup(i);
            }
            judgeViewStatus();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the accept/reject bar only when the first plan's status is "0". An empty list returns
     * early so get(0) cannot throw; in every other case the bar keeps its layout visibility.
     */
    public void judgeViewStatus(){
        if(listPlanAffirmResponse.size() == 0){
            return;
        }
        if("0".equals(listPlanAffirmResponse.get(0).getStatus())){
            llManage.setVisibility(View.VISIBLE);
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
        // Opens the login screen with jumpType 1 without finishing this one.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus rejects a second register
        // for the same subscriber, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the onStart registration so the bus stops holding and delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
