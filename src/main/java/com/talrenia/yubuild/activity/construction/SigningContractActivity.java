/*
 * Implements the entrust-contract form, which needs a trustee name, a phone number and an uploaded
 * certificate image, and takes the engineering id from the SignContractResponse passed in the
 * intent. onMessageEvent handles EventBus events 504 (album) and 505 (camera). Each photo picked
 * that way is shown in ivUpload, counted in pendingUploads and uploaded by the presenter.
 * onUploadCertificateSuccess and onMsg count the replies, and the last reply's fileId is stored on
 * entrustContractRequest, which unblocks submission. On submit, judgeViewData checks the fields
 * and fills the request before addEntrustContract sends it. The template is shared from a local
 * file if one exists, otherwise it is downloaded first.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.construction.EntrustContractRequest;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.presenter.SigningContractPresenter;
import com.talrenia.yubuild.activity.construction.view.SigningContractView;
import com.talrenia.yubuild.activity.supplier.SignContractManage1Activity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;
import com.talrenia.yubuild.utils.FileUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SigningContractActivity extends BaseMvpActivity<SigningContractPresenter> implements SigningContractView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.det_name)
    DelEditText detName;
    @BindView(R.id.det_phone)
    DelEditText detPhone;
    @BindView(R.id.rtv_download_template)
    RoundTextView rtvDownloadTemplate;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.btn_upload)
    ImageView btnUpload;
    @BindView(R.id.rtv_submit)
    RoundTextView rtvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing_contract;
    }

    @Override
    protected void initView() {
        mPresenter = new SigningContractPresenter();
        // The response is kept for later: judgeViewData reads its engineering id, and
        // onAddEntrustContractSuccess forwards it to the next screen.
        response = (SignContractResponse) getIntent().getSerializableExtra("response");
        toolbarTitle.setText(R.string.authorized_trustee);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back, R.id.rl_upload,R.id.iv_upload,
            R.id.tv_upload, R.id.rtv_download_template,R.id.btn_upload,
            R.id.rtv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.btn_upload:
            case R.id.rl_upload:
            case R.id.iv_upload:
            case R.id.tv_upload:
                // All four upload views open the same dialog. Touching outside the dialog or
                // pressing back does not close it.
                UploadImgDialogFragment uploadImgFragment = new UploadImgDialogFragment(this, R.string.upload_certificate, 0);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(uploadImgFragment)
                        .show();
                break;
            case R.id.rtv_download_template:
                downloadTemplate();
                break;
            case R.id.rtv_submit:
                // The request is sent only when every check passes; the checks also copy the name,
                // phone and engineering id into entrustContractRequest.
                if (judgeViewData())
                    mPresenter.addEntrustContract(entrustContractRequest);
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. Only when all
     * checks pass are the form values written into the request, so a failed check leaves the
     * earlier request fields as they were.
     */
    public boolean judgeViewData() {
        if (TextUtils.isEmpty(detName.getText().toString().trim())) {
            Toast.makeText(this, R.string.qsrgcsqrxm, Toast.LENGTH_SHORT).show();
            return false;
        }

        // The trimmed phone must be at least 11 characters long. For example, "1380013800" (10
        // characters) is rejected, while longer input is accepted.
        if (TextUtils.isEmpty(detPhone.getText().toString().trim())||detPhone.getText().toString().trim().length() < 11) {
            Toast.makeText(this, R.string.qsrgcsqrdh, Toast.LENGTH_SHORT).show();
            return false;
        }

        // fileId stays empty until an upload reply stores one, so this check catches a form with
        // no certificate.
        if (TextUtils.isEmpty(entrustContractRequest.getFileId())) {
            Toast.makeText(this, R.string.pzbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        // The check blocks submission while a newer upload is still running after an earlier
        // fileId was stored.
        if (stateCertificate) {
            Toast.makeText(this, R.string.pzzzsc, Toast.LENGTH_LONG).show();
            return false;
        }

        entrustContractRequest.setName(detName.getText().toString().trim());
        entrustContractRequest.setPhone(detPhone.getText().toString().trim());
        entrustContractRequest.setEngineeringId(response.getEngineeringId());
        return true;
    }

    /**
     * stateCertificate starts true, is set true again on each new pick, and becomes false only
     * when the last outstanding upload reply arrives.
     */
    boolean stateCertificate = true;
    /** Number of certificate uploads started and not yet answered. */
    int pendingUploads = 0;
    EntrustContractRequest entrustContractRequest = new EntrustContractRequest();
    SignContractResponse response;
    /**
     * Makes sure the app folder exists, then shares an existing template right away or asks the
     * presenter to download it, in which case onDownloadFileSuccess shows the same dialog. Any
     * exception is printed and otherwise ignored.
     */
    private void downloadTemplate(){
        try {
            FileUtils.existFileFolder(SigningContractActivity.this);
            if (FileUtils.existFile(SigningContractActivity.this, Constants.project_template_file)) {
                ShareDialog shareDialog = new ShareDialog(SigningContractActivity.this);
                shareDialog.FLAG = 1;
                shareDialog.shareFile(Constants.project_template_file);
                shareDialog.setTitle("凭证模板");
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(shareDialog)
                        .show();
            }else {
                mPresenter.downloadFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadCertificateSuccess(JSONObject jsonObject) {
        // The upload reply is parsed with Gson. Only the reply for the latest picked photo
        // replaces the fileId on the request.
        UploadFileResponse response = new Gson().fromJson(jsonObject.toString(), UploadFileResponse.class);
        // Only the reply that brings the count to zero stores its fileId. For example, if photo A
        // and then photo B are picked before A answers, the count is 2; A's reply lowers it to 1
        // and returns, and B's reply lowers it to 0 and stores B's fileId. The count never goes
        // below zero.
        if (pendingUploads > 0) pendingUploads--;
        if (pendingUploads > 0) return;
        entrustContractRequest.setFileId(response.getFileId());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
        // Cleared only after fileId is set, so judgeViewData can now let the submit through.
        stateCertificate = false;
    }

    @Override
    public void onAddEntrustContractSuccess() {
        Toast.makeText(this, R.string.submit_success, Toast.LENGTH_SHORT).show();
        // The same response is passed to the next screen, and finish removes this form from the
        // back stack.
        Intent intent = new Intent(this,SignContractManage1Activity.class);
        intent.putExtra("response",response);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDownloadFileSuccess(String path) {
        ShareDialog shareDialog = new ShareDialog(SigningContractActivity.this);
        shareDialog.FLAG = 1;
        shareDialog.shareFile(path);
        shareDialog.setTitle("凭证模板");
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(shareDialog)
                .show();
    }

    /**
     * Once a picked image is shown in ivUpload, the upload prompt text and button are hidden,
     * leaving the image as the preview.
     */
    private void hideUpload() {
        tvUpload.setVisibility(View.GONE);
        btnUpload.setVisibility(View.GONE);
    }

    /**
     * Events are delivered on the main thread, so the picker and view updates below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            // pick the certificate from the album
            case 504:
                // setCount(1) limits the pick to a single photo, so photos.get(0) is the chosen
                // one; any exception in the callback is printed and the upload is skipped.
                EasyPhotos.createAlbum(SigningContractActivity.this, false, GlideEngine.getInstance())
                        .setCount(1)
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                try {
                                    GlideEngine.getInstance().loadPhoto(SigningContractActivity.this, photos.get(0).uri, ivUpload);
                                    hideUpload();
                                    // The flag and counter are updated before the upload starts,
                                    // so the reply always finds this upload already counted.
                                    stateCertificate = true;
                                    pendingUploads++;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            // take the certificate with the camera
            case 505:
                // Camera captures are written through the FileProvider authority in
                // Constants.FILE_PROVIDER.
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                try {
                                    GlideEngine.getInstance().loadPhoto(SigningContractActivity.this, photos.get(0).uri, ivUpload);
                                    hideUpload();
                                    stateCertificate = true;
                                    pendingUploads++;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground, so the isRegistered check
        // stops a second registration. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // The loading popup is stored so hideLoading can dismiss it later.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // If nothing was shown, the null check makes hideLoading do nothing.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(final Throwable e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        // A failed certificate upload is reported here, so it no longer counts as pending.
        if (pendingUploads > 0) pendingUploads--;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens the login screen with jumpType 1 when the presenter reports that login is
        // required.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
