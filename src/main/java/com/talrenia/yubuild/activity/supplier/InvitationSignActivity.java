/*
 * Shows one project's contract with a brand and lets the user invite the brand to sign. Every
 * onResume shows a loading popup and asks the presenter for the contract.
 * onGetBrandContractSuccess stores the result in response and fills in the read badge, company
 * name, masked bank details, latest message and logo. Click handlers read response to open the
 * contract document, the chat, the bank account editor or the project info screen. Inviting runs
 * judgeViewData, then a confirmation dialog tagged 530. A MessageEvent of that type arriving over
 * EventBus triggers invitationSign, and its success opens the progress screen and closes this one.
 */
package com.talrenia.yubuild.activity.supplier;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.suppliers.BrandContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo3Activity;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.activity.supplier.presenter.InvitationSignPresenter;
import com.talrenia.yubuild.activity.supplier.view.InvitationSignView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;
import com.talrenia.yubuild.utils.DateUtils;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitationSignActivity extends BaseMvpActivity<InvitationSignPresenter> implements InvitationSignView {

    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_look_over)
    TextView tvLookOver;
    @BindView(R.id.rtv_invitation_sign)
    RoundTextView rtvInvitationSign;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.rtv_status)
    RoundTextView rtvStatus;
    @BindView(R.id.bank_y)
    ImageView bankY;
    @BindView(R.id.rl_y_add)
    RelativeLayout rlYAdd;
    @BindView(R.id.rl_no_add)
    RelativeLayout rlNoAdd;



    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.iv_logo2)
    ImageView ivLogo2;
    @BindView(R.id.tv_simple_name2)
    TextView tvSimpleName2;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_go_msg)
    RelativeLayout rlGoMsg;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    /**
     * From the launching intent's "projectId" extra; used for every request and passed to each
     * screen opened from here.
     */
    String projectId;


    /**
     * Last loaded contract. It is null until the first successful load, which is why most click
     * cases check it first.
     */
    BrandContractResponse response;

    @Override
    protected void initView() {
        mPresenter = new InvitationSignPresenter();
        // Makes the status bar transparent so the layout draws under it; the toolbar then needs
        // top padding to stay clear of the bar.
        UltimateBarX.with(this).transparent().applyStatusBar();
        // isAdd is cleared after first use so the toolbar padding is not added a second time.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }
        toolbarRightText.setText(R.string.engineering_info);
        projectId = getIntent().getStringExtra("projectId");
        // Fills the shared Constants.projectId only when it is empty; any value set earlier is
        // kept.
        if (TextUtils.isEmpty(Constants.projectId)) {
            Constants.projectId = projectId;
        }
        toolbarRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back,R.id.tv_look_over, R.id.rtv_invitation_sign,
            R.id.rl_msg,R.id.rl_go_msg,R.id.rl_y_add,R.id.rl_no_add,R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_over:
                if (response == null) {
                    return;
                }
                Intent intent = new Intent(this, LookContractActivity.class);
                // Passes the contract document under "pdf" together with a fixed title string for
                // the viewer.
                intent.putExtra("pdf",response.getConstructionContract());
                intent.putExtra("projectId",projectId);
                intent.putExtra("name","工程施工合同");
                startActivity(intent);
                break;
            case R.id.rtv_invitation_sign:
                // The dialog opens only when judgeViewData passes. The request itself waits for
                // the confirmation event handled in onMessageEvent.
                if (judgeViewData()) {
                    SubmitCancelBottomDialog cancelBottomDialog = new SubmitCancelBottomDialog(this,R.string.yqqyhbnxgl);
                    // Type 530 links this dialog to onMessageEvent, which reacts only to events of
                    // the same type.
                    cancelBottomDialog.setType(530);
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(cancelBottomDialog)
                            .show();
                }
                break;
            // The latest-message row and the start-a-chat row both open the same chat, keyed by
            // the brand's dept id and short name.
            case R.id.rl_msg:
            case R.id.rl_go_msg:
                if (response == null) {
                    return;
                }
                Intent msgIntent = new Intent(this, MessageChatActivity.class);
                msgIntent.putExtra("rightBrandId",response.getLogoList().getDeptId());
                msgIntent.putExtra("simpleName",response.getLogoList().getSimpleName());
                msgIntent.putExtra("projectId",projectId);
                startActivity(msgIntent);
                break;
            case R.id.rl_no_add:
                // Without a loaded contract there is no contractId to pass, so only a toast is
                // shown.
                if (response == null || response.getContract() == null) {
                    Toast.makeText(this,R.string.htwk,Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens the editor with only the contract id, for entering bank details that are
                // not there yet.
                Intent addIntent = new Intent(this, PublicAccountAddActivity.class);
                addIntent.putExtra("contractId",response.getContract().getContractId());
                startActivity(addIntent);
                break;
            case R.id.rl_y_add:
                // Opens the editor prefilled with the stored bank account, bank name and bank
                // number.
                Intent yAddIntent = new Intent(this, PublicAccountAddActivity.class);
                yAddIntent.putExtra("contractId",response.getContract().getContractId());
                yAddIntent.putExtra("bankAccount",response.getContract().getBankAccount());
                yAddIntent.putExtra("bankName",response.getContract().getBankName());
                yAddIntent.putExtra("bankNumber",response.getContract().getBankNumber());
                startActivity(yAddIntent);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                Intent infoIntent = new Intent(this,EngineeringInfo3Activity.class);
                infoIntent.putExtra("projectId",projectId);
                startActivity(infoIntent);
                break;
        }
    }

    /**
     * Checks, in order, that a contract is loaded and that its bank account, bank name and bank
     * number are non-empty. The first failure shows its own toast and returns false, so at most
     * one message appears per tap.
     */
    private boolean judgeViewData() {
        if (response == null || response.getContract() == null) {
            Toast.makeText(this,R.string.htwk,Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(response.getContract().getBankAccount())) {
            Toast.makeText(this,R.string.h_qsrkhmc,Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(response.getContract().getBankName())) {
            Toast.makeText(this,R.string.h_qsrkhyhmc,Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(response.getContract().getBankNumber())) {
            Toast.makeText(this,R.string.h_qsrdgzh,Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onGetBrandContractSuccess(BrandContractResponse request) {
        response = request;
        // Only the string "1" counts as read; any other value, including null, shows the status
        // badge with its fixed text.
        if ("1".equals(request.getContract().getIsRead())) {
            rtvStatus.setVisibility(View.GONE);
        } else {
            rtvStatus.setText("未查看");
            rtvStatus.setVisibility(View.VISIBLE);
        }
        tvFullName.setText(request.getLogoList().getFullName());
        // True when any of the three bank fields is empty.
        boolean bankAd = TextUtils.isEmpty(request.getContract().getBankAccount()) ||
                TextUtils.isEmpty(request.getContract().getBankName()) ||
                TextUtils.isEmpty(request.getContract().getBankNumber());
        //银行卡
        if (!bankAd) {
            // Only a complete set of bank details swaps the add row for the filled row; if any
            // field is empty, these rows are left as they were.
            rlNoAdd.setVisibility(View.GONE);
            rlYAdd.setVisibility(View.VISIBLE);
            tvBankAccount.setText(request.getContract().getBankAccount());
            tvBankName.setText(request.getContract().getBankName());
            // Shows only the last three characters. For example, "6222021234" has length 10, so
            // substring(7, 10) gives "234" and the text becomes "**** 234".
            String bank = "**** " + request.getContract().getBankNumber()
                    .substring(request.getContract().getBankNumber().length() - 3,
                            request.getContract().getBankNumber().length());
            tvBankNumber.setText(bank);
        }
        //消息
        if (!(TextUtils.isEmpty(request.getMessageTime())) || !(TextUtils.isEmpty(request.getMessageContant()))) {
            // Either a message time or a message text is enough to show the latest-message row,
            // with the time formatted by DateUtils. Otherwise the start-a-chat row is shown with
            // the brand's short name.
            tvSimpleName2.setText(request.getLogoList().getSimpleName());
            tvMsg.setText(request.getMessageContant());
            tvTime.setText(DateUtils.getBeforeTimeFormatText(DateUtils.stringToDate(request.getMessageTime())));
            rlGoMsg.setVisibility(View.GONE);
            rlMsg.setVisibility(View.VISIBLE);
        } else {
            tvSimpleName.setText(request.getLogoList().getSimpleName());
            rlGoMsg.setVisibility(View.VISIBLE);
            rlMsg.setVisibility(View.GONE);
        }
        // The same logo is loaded into both image views, center-cropped and then rounded, with
        // DiskCacheStrategy.ALL keeping both the source and the transformed image on disk.
        Glide.with(this)
                .load(request.getLogoList().getLogo())
                .transform(new CenterCrop()
                        ,new GlideRoundTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);
        Glide.with(this)
                .load(request.getLogoList().getLogo())
                .transform(new CenterCrop()
                        ,new GlideRoundTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo2);

    }

    @Override
    public void onInvitationSignSuccess() {
        Intent intent = new Intent(this, EngineeringProgressActivity.class);
        intent.putExtra("projectId",projectId);
        startActivity(intent);
        // Finishing keeps this screen off the back stack once the invitation has succeeded.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the contract is reloaded each time the user returns from a
        // screen opened here.
        showLoading();
        mPresenter.getBrandContract(projectId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Other event types are ignored; 530 is the type the invitation dialog was given.
        if (event.getTYPE() == 530) {
            mPresenter.invitationSign(projectId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, and this check keeps the activity from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering happens only in onDestroy, events posted while the activity is
        // stopped are still delivered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup and stores it in popupView, replacing the reference to any
        // earlier one.
        popupView = new XPopup.Builder(InvitationSignActivity.this)
                .asLoading("正在加载中");
        popupView.show();
    }

    @Override
    public void hideLoading() {
        // Errors from dismiss are caught and printed instead of propagating.
        try {
            if (popupView != null)
                popupView.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(InvitationSignActivity.this,throwable.toString(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(InvitationSignActivity.this,R.string.net_error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(InvitationSignActivity.this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent=new Intent(InvitationSignActivity.this,LoginActivity.class);
        // This screen is not finished, so it stays on the back stack under the login screen.
        intent.putExtra("jumpType",1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_sign;
    }
}
