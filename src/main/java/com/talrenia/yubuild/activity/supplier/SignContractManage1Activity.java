/*
 * Shows one contract, taken from the SignContractResponse passed as the "response" Intent extra,
 * and lets the user open it, add a signature image, and then confirm or refuse signing. initView
 * reads that extra and fills the header, and most later actions read the same object. EventBus
 * events supply the uploaded signature (type 532) and a refusal reason (type 533).
 * SignContractManage1Presenter makes the network calls and reports back through the
 * SignContractManage1View callbacks below. Confirming is blocked until an upload with a file id
 * has arrived, and a successful sign swaps the status panels.
 */
package com.talrenia.yubuild.activity.supplier;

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
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.response.construction.ContractSignResponse;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.activity.supplier.presenter.SignContractManage1Presenter;
import com.talrenia.yubuild.activity.supplier.view.SignContractManage1View;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.FileTool;
import com.talrenia.yubuild.utils.URLUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignContractManage1Activity extends BaseMvpActivity<SignContractManage1Presenter> implements SignContractManage1View {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_msg)
    ImageView toolbarRightMsg;
    @BindView(R.id.toolbar_right_tip)
    RoundTextView toolbarRightTip;
    @BindView(R.id.iv_in_contract)
    ImageView ivInContract;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.rl_status1)
    RelativeLayout rlStatus1;
    @BindView(R.id.rl_status2)
    RelativeLayout rlStatus2;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_brand_name2)
    TextView tvBrandName2;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.iv_sign_contract)
    ImageView ivSignContract;
    @BindView(R.id.tv_click_sign)
    TextView tvClickSign;
    @BindView(R.id.rtv_confirm_contract)
    RoundTextView rtvConfirmContract;
    @BindView(R.id.rtv_complete)
    RoundTextView rtvComplete;


    /**
     * The contract being shown. It is set in initView, and the event handler, the click handler
     * and lookContract all dereference it, so they rely on initView having run first.
     */
    SignContractResponse response;
    /**
     * The last signature upload received through event 532. It stays null until then, and the
     * confirm button checks for that.
     */
    UploadFileResponse upload;
    /**
     * Holds the result of the last successful contractSign call.
     */
    ContractSignResponse contractSignResponse;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events of any other type match no case and are ignored.
        switch (event.getTYPE()) {
            // signature image uploaded
            case 532:
                // Only the prompt is hidden. The signature image stays clickable, so tapping it
                // opens SignBoardActivity again to re-sign.
                tvClickSign.setVisibility(View.GONE);

                upload = (UploadFileResponse) event.getObject();

                String substring = upload.getFile().substring(0, 4);
                String url = upload.getFile();

                if (!"http".equals(substring)) {
                    url = "http://" + upload.getFile();
                }

                Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(ivSignContract);
                break;
            // contract refused, event carries the reason
            case 533:
                String content = event.getObject().toString();
                // Sends the refusal reason with the contract id. The screen closes only when
                // onRefuseOwnerContractBackSuccess is called back.
                mPresenter.refuseOwnerContractBack(response.getId(), content);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The presenter is created here, before any click or event can reach mPresenter.
        mPresenter = new SignContractManage1Presenter();

        response = (SignContractResponse) getIntent().getSerializableExtra("response");

        toolbarTitle.setText(response.getName());

        String path = response.getContractPath();
        // Keeps only the file name for display. For "docs/contract%20A.pdf", lastIndexOf returns 4
        // and "contract%20A.pdf" goes on to toURLDecoder. With no slash the index is -1 and the
        // whole path is kept.
        int i = path.lastIndexOf("/");
        path = URLUtils.toURLDecoder(path.substring(i + 1));

        tvContract.setText(path);
        tvBrandName2.setText(response.getBrandName());
        tvBrandName.setText(response.getName());

    }


    @OnClick({R.id.toolbar_back, R.id.toolbar_right_msg, R.id.tv_contract, R.id.tv_brand_name2, R.id.head, R.id.tv_click_sign, R.id.iv_sign_contract, R.id.rtv_confirm_contract, R.id.rtv_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
            case R.id.rtv_complete:
                finish();
                break;
            case R.id.tv_brand_name2:
            case R.id.tv_contract:
                // Tapping either the contract name or the brand name opens the same viewer.
                lookContract(null);
                break;
            case R.id.iv_sign_contract:
            case R.id.tv_click_sign:
                startActivity(new Intent(this, SignBoardActivity.class));
                break;
            case R.id.rtv_confirm_contract:


                // With no upload yet, or with an upload lacking a fileId, a toast is shown and no
                // sign request is sent.
                if (upload == null || TextUtils.isEmpty(upload.getFileId())) {
                    Toast.makeText(this, R.string.qqz, Toast.LENGTH_SHORT).show();
                    return;
                }

                mPresenter.contractSign(response.getId(), upload.getFileId());
                break;

            case R.id.toolbar_right_msg:

                Intent intent = new Intent(this, MessageChatActivity.class);
                intent.putExtra("rightBrandId", response.getBrandId());
                intent.putExtra("simpleName", response.getBrandName());
                intent.putExtra("projectId", response.getEngineeringId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_contract_manage_1;
    }

    @Override
    public void showLoading() {

        // The popup is kept in popupView so that hideLoading can dismiss it later.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // Any exception thrown while dismissing is only printed, so a failed dismiss never reaches
        // the caller.
        try {
            if (popupView != null) {
                popupView.dismiss();
            }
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
    public void onContractSignSuccess(ContractSignResponse response) {
        // On success the rlStatus1 panel is shown and rlStatus2 is hidden.
        rlStatus1.setVisibility(View.VISIBLE);
        rlStatus2.setVisibility(View.GONE);

        contractSignResponse = response;
    }

    @Override
    public void onDownloadFileSuccess(String path) {
        FileTool.openPdfFolder(this, path);
    }

    /**
     * Opens LookContractActivity with the raw, undecoded contract path, the engineering id as
     * projectId and a fixed title. Whatever argument is passed is replaced.
     */
    private void lookContract(Intent intent) {
        intent = new Intent(this, LookContractActivity.class);

        intent.putExtra("pdf", response.getContractPath());
        intent.putExtra("projectId", response.getEngineeringId());

        intent.putExtra("name", "工程施工合同");

        startActivity(intent);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible again, and EventBus throws if an
        // already registered subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so events keep arriving while the activity is stopped
        // but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefuseOwnerContractBackSuccess() {
        // The screen is closed once the refusal has been accepted.
        finish();
    }
}
