/*
 * Lets the user choose an acceptance date-time and optionally a certificate photo, then submits
 * them as a progress operation for the project passed in the intent's "data" extra. The photo
 * choice arrives as an EventBus MessageEvent. The picked photo is previewed at once and uploaded
 * through the presenter, and the returned file id is stored on the shared request. The
 * stateCertificate flag ties the two flows together: it is set when an upload starts and cleared
 * on upload success or on any onMsg. While it is set, the booking button only shows a toast. A
 * successful submission closes the screen.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.suppliers.OperationProgressRequest;
import com.talrenia.netlib.bean.response.construction.StayConstructionResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.presenter.BookingAcceptancePresenter;
import com.talrenia.yubuild.activity.construction.view.BookingAcceptanceView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;
import com.talrenia.yubuild.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * View side of the booking screen; the presenter is created in initView and receives the upload
 * and submit calls, and its results come back through the overridden view callbacks below.
 */
public class BookingAcceptanceActivity extends BaseMvpActivity<BookingAcceptancePresenter>
        implements BookingAcceptanceView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_acceptance)
    TextView tvAcceptance;
    @BindView(R.id.rtv_booking_acceptance)
    RoundTextView rtvBookingAcceptance;

    /**
     * Read from the intent in initView and used only on submit, where its engineering id becomes
     * the request's project id, so it must be present before the booking button is tapped.
     */
    StayConstructionResponse data;
    //凭证图片上传中
    boolean stateCertificate = false;
    /**
     * One request object lives for the whole screen. The upload callback fills its file id, and
     * the booking click fills project id, remark and type just before sending, so a later photo
     * upload overwrites the file id of an earlier one.
     */
    OperationProgressRequest request = new OperationProgressRequest();

    /**
     * 选择凭证图片（相册或相机）
     *
     * @param event 504 相册，505 相机
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only types 504 and 505 are handled; every other event type falls through the switch with
        // no effect.
        switch (event.getTYPE()) {
            case 504:
                // 跳转系统相册选择
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                        .setCount(1)
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isoriginal) {
                                // Only the first photo is used, and the album is limited to one
                                // pick. An empty result makes photos.get(0) throw before
                                // stateCertificate is set, and the catch only prints the trace, so
                                // the flag stays as it was.
                                try {
                                    GlideEngine.getInstance().loadPhoto(BookingAcceptanceActivity.this, photos.get(0).uri, ivCertificate);
                                    // Set before the upload starts so that a booking tap during
                                    // the upload is refused until onUploadCertificateSuccess or
                                    // onMsg clears it.
                                    stateCertificate = true;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                    // Hides the upload prompt. The picked image stays in
                                    // ivCertificate, and tapping it opens the upload dialog again.
                                    hideUpload();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case 505:
                // 跳转系统相机选择
                EasyPhotos.createCamera(this).setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isCamera) {
                                // Same steps as the album branch: preview the photo, mark the
                                // upload as pending, upload it, then hide the prompt.
                                try {
                                    GlideEngine.getInstance().loadPhoto(BookingAcceptanceActivity.this, photos.get(0).uri, ivCertificate);
                                    stateCertificate = true;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                    hideUpload();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void initView() {
        // The presenter is created here, so initView must have run before any click or event
        // handler touches mPresenter.
        mPresenter = new BookingAcceptancePresenter();
        data = (StayConstructionResponse) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.booking_acceptance_activity;
    }

    @OnClick({R.id.toolbar_back, R.id.iv_certificate, R.id.tv_acceptance, R.id.iv_upload,
            R.id.tv_upload, R.id.rl_upload, R.id.rtv_booking_acceptance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_certificate:
            case R.id.iv_upload:
            case R.id.tv_upload:
                // Opens the certificate upload dialog. Dragging is allowed, but neither an outside
                // touch nor the back key dismisses it, so it closes only through its own controls.
                UploadImgDialogFragment imgDialogFragment = new UploadImgDialogFragment(this, R.string.upload_certificate
                        , 0);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(imgDialogFragment).show();
                break;
            case R.id.rtv_booking_acceptance:
                // Checks run in order: an acceptance time must have been chosen, since empty text
                // shows a prompt, and then no certificate upload may be pending; only after both
                // is the request sent.
                if (tvAcceptance.getText().length()<1){
                    Toast.makeText(this, R.string.qxzysj, Toast.LENGTH_SHORT).show();
                }else {
                    if (stateCertificate) {
                        Toast.makeText(this, R.string.h_qddpzscwc, Toast.LENGTH_SHORT).show();
                    } else {
                        request.setProjectId(data.getEngineeringId());
                        // The chosen time is not a separate field; it travels inside the remark
                        // after a fixed prefix, as the text DateUtils produced for tvAcceptance.
                        request.setRemake("验收时间：" + tvAcceptance.getText().toString());
                        request.setType("3");
                        mPresenter.operationProgress(request);
                    }
                }
                break;
            case R.id.tv_acceptance:
                showDateTime();
                break;
        }
    }

    /**
     * 日期选择器
     */
    public void showDateTime() {
        // Each confirm replaces tvAcceptance's text, which is the only place the chosen time is
        // kept; the booking click reads it back from the view.
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                tvAcceptance.setText(DateUtils.dateToStringYMD_HMS(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("验收时间")
                .build();

        pickerView.show();
    }

    @Override
    public void onUploadCertificateSuccess(JSONObject jsonObject) {
        // Gson maps the upload JSON onto UploadFileResponse to get the file id. The id is kept on
        // the shared request and sent with the next booking submission.
        UploadFileResponse fileResponse = new Gson().fromJson(jsonObject.toString(), UploadFileResponse.class);
        request.setFileId(fileResponse.getFileId());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
        // Clearing the flag after the id is stored lets the booking click go ahead with the file
        // attached.
        stateCertificate = false;
    }

    @Override
    public void onOperationProgressSuccess() {
        // Closes the screen once the submission succeeds; nothing is returned to the caller.
        finish();
    }

    private void hideUpload() {
        tvUpload.setVisibility(View.GONE);
        ivUpload.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Each call creates a new loading popup and overwrites popupView, so hideLoading dismisses
        // only the most recent one.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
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
        // Any presenter message also clears the pending-upload flag, so after a message the
        // booking click is no longer blocked, even if no file id was stored.
        stateCertificate = false;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens LoginActivity with a jumpType extra of 1; this screen stays open underneath.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart but is undone only in onDestroy, so onStart running
        // again after onStop finds it still registered. The isRegistered check avoids registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because this is the only unregister, events are still delivered while the activity is
        // stopped in the background.
        EventBus.getDefault().unregister(this);
    }
}
