/*
 * Presents the contract passed in the "response" extra and lets the owner either submit a
 * signature or refuse. The owner can also open the contract file in LookContractActivity. The
 * signature upload and the refusal reason both arrive as EventBus MessageEvents, from
 * SignBoardActivity and ContractErrorDialog. onMessageEvent turns them into state or a presenter
 * request, and the presenter's success callbacks close the screen. The bus registration in onStart
 * and removal in onDestroy set the span during which those events can arrive.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.response.suppliers.ConstructionListResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractSignResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.supplier.presenter.SignContractManagePresenter;
import com.talrenia.yubuild.activity.supplier.view.SignContractManageView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.ContractErrorDialog;
import com.talrenia.yubuild.utils.FileTool;
import com.talrenia.yubuild.utils.URLUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 施工合同 业主签约: the owner reads the construction contract of extra "response", then signs it
 * (signature drawn on SignBoardActivity, event 532) or refuses it with a reason (ContractErrorDialog,
 * event 533). Only a contract the construction party has signed (status "2") waits for the owner.
 */
public class SignContractManageActivity extends BaseMvpActivity<SignContractManagePresenter> implements SignContractManageView {

    /**
     * Read once in initView and used by every handler; the extra must be present, because initView
     * dereferences it straight away.
     */
    ConstructionListResponse response;
    /**
     * Null until the first 532 event; a later 532 replaces it, so the last drawn signature is the
     * one submitted.
     */
    UploadFileResponse upload;
    ImageView ivSignContract;
    TextView tvClickSign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_contract_manage;
    }

    @Override
    protected void initView() {
        // Must be set here: BaseMvpActivity.onCreate attaches the view right after initView
        // returns, and skips the attach while mPresenter is still null.
        mPresenter = new SignContractManagePresenter();
        response = (ConstructionListResponse) getIntent().getSerializableExtra("response");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.sign_contract_manage_title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_name)).setText(response.getName());

        // Shows the file name only: "docs/x/contract.pdf" becomes "contract.pdf".
        String path = response.getContractPath();
        TextView tvContract = findViewById(R.id.tv_contract);
        if (!TextUtils.isEmpty(path)) {
            tvContract.setText(URLUtils.toURLDecoder(path.substring(path.lastIndexOf("/") + 1)));
        }
        tvContract.setOnClickListener(v -> {
            Intent intent = new Intent(this, LookContractActivity.class);
            intent.putExtra("pdf", response.getContractPath());
            intent.putExtra("projectId", response.getEngineeringId());
            intent.putExtra("name", "工程施工合同");
            startActivity(intent);
        });

        ivSignContract = findViewById(R.id.iv_sign_contract);
        tvClickSign = findViewById(R.id.tv_click_sign);
        // One listener serves both the image and the hint, so the signature can be redrawn at any
        // time; its result comes back as event 532, not as an activity result.
        View.OnClickListener sign = v -> startActivity(new Intent(this, SignBoardActivity.class));
        ivSignContract.setOnClickListener(sign);
        tvClickSign.setOnClickListener(sign);
        findViewById(R.id.tv_refuse).setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new ContractErrorDialog(this))
                .show());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Blocks submitting before any signature arrives, and also when the upload came back
            // without a file id.
            if (upload == null || TextUtils.isEmpty(upload.getFileId())) {
                Toast.makeText(this, R.string.qqz, Toast.LENGTH_SHORT).show();
                return;
            }
            showLoading();
            mPresenter.ownerContractSign(response.getEngineeringContractId(), upload.getFileId());
        });
        // Any status but "2", null included, hides the sign and refuse controls and leaves the
        // screen read-only; "2".equals avoids a null dereference.
        if (!"2".equals(response.getStatus())) {
            findViewById(R.id.ll_sign).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * MAIN delivery lets the handler touch views even when the event is posted from a worker
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 532:// 签名已上传
                upload = (UploadFileResponse) event.getObject();
                String url = upload.getFile();
                if (url != null && !url.startsWith("http")) {
                    url = "http://" + url;
                }
                // Hides the tap-to-sign hint so the loaded signature image takes its place.
                tvClickSign.setVisibility(View.GONE);
                Glide.with(this).load(url).into(ivSignContract);
                break;
            case 533:// 拒签理由
                showLoading();
                // The event object carries the reason text, sent with the contract id.
                mPresenter.refuseOwnerContractBack(response.getEngineeringContractId(), event.getObject().toString());
                break;
        }
    }

    @Override
    public void onOwnerContractSignSuccess(OwnerContractSignResponse contractSignResponse) {
        Toast.makeText(this, R.string.sign_contract_manage_signed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRefuseOwnerContractBackSuccess() {
        finish();
    }

    @Override
    public void onDownloadFileSuccess(String filePath) {
        FileTool.openPdfFolder(this, filePath);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the front, such as after
        // SignBoardActivity; without the guard EventBus would reject a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the screen subscribed while it is stopped, so the 532
        // posted while SignBoardActivity is in front still reaches it.
        EventBus.getDefault().unregister(this);
    }
}
