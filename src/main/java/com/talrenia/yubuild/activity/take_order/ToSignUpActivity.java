/*
 * Lets the user sign up for the project passed in the intent once a receipt image has been
 * uploaded. initView reads the EngineeringBean extra and initData asks the presenter for bank
 * account details, which arrive in onGetEarnestMoneyInfoSuccess and can be copied to the clipboard
 * field by field. Image selection starts when this screen receives a MessageEvent of type 504
 * (album) or 505 (camera); the chosen photo is shown in ivAccessory and handed to the presenter
 * for upload. fileId and isAccessory together gate the sign-up click until
 * onUploadCertificateSuccess has run, and a successful sign-up posts two events and closes the
 * screen.
 */
package com.talrenia.yubuild.activity.take_order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.take_order.presenter.ToSignUpPresenter;
import com.talrenia.yubuild.activity.take_order.view.ToSignUpView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.HintDialog;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ToSignUpActivity extends BaseMvpActivity<ToSignUpPresenter> implements ToSignUpView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_account_address)
    TextView tvAccountAddress;
    @BindView(R.id.tv_margin)
    TextView tvMargin;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.earnest_money)
    ImageView earnestMoney;
    @BindView(R.id.iv_accessory)
    ImageView ivAccessory;
    @BindView(R.id.rtv_upload_receipt)
    RoundTextView rtvUploadReceipt;
    @BindView(R.id.rtv_sign_up)
    RoundTextView rtvSignUp;
    @BindView(R.id.tv_account_copy)
    TextView tvAccountCopy;
    @BindView(R.id.tv_bank_copy)
    TextView tvBankCopy;
    @BindView(R.id.tv_card_number_copy)
    TextView tvCardNumberCopy;
    @BindView(R.id.tv_account_address_copy)
    TextView tvAccountAddressCopy;

    /**
     * Project read from the intent in initView; its name titles the screen and its id is sent with
     * the sign-up.
     */
    EngineeringBean engineering;
    /**
     * File id from the last successful upload; null until onUploadCertificateSuccess runs.
     */
    String fileId;
    /**
     * True while no uploaded image is confirmed: it starts true, is set true again whenever a new
     * photo is picked, and becomes false only in onUploadCertificateSuccess. Picking a second
     * photo therefore blocks sign-up with the old fileId until the new upload returns.
     */
    boolean isAccessory = true;

    @Override
    public void showLoading() {
        // The popup is kept in popupView so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading run safely before any showLoading.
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
    public void onMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onGetEarnestMoneyInfoSuccess(EarnestMoneyBankResponse earnestMoneyBankResponse) {
        // A null response or a throwing getter is caught and printed, leaving the remaining fields
        // as they were.
        try {
            tvBank.setText(earnestMoneyBankResponse.getBank());
            tvAccount.setText(earnestMoneyBankResponse.getAccount());
            tvCardNumber.setText(earnestMoneyBankResponse.getCardNumber());
            tvAccountAddress.setText(earnestMoneyBankResponse.getAccountAddress());
            tvMargin.setText(earnestMoneyBankResponse.getMargin());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadCertificateSuccess(JSONObject response) {
        // The raw JSON is re-parsed with Gson into UploadFileResponse only to read the file id.
        UploadFileResponse uploadFileResponse = new Gson().fromJson(response.toString(), UploadFileResponse.class);
        fileId = uploadFileResponse.getFileId();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Clearing the flag marks the upload as confirmed; from here a sign-up click submits
        // fileId.
        isAccessory = false;
    }

    @Override
    public void onSignUpAddSuccess() {
        Toast.makeText(this, R.string.sign_up_success, Toast.LENGTH_SHORT).show();
        // Type 538 is posted with flag 0 (OrderDetailsActivity uses flag 1 for the same type),
        // then type 540, both before the screen closes.
        MessageEvent event = new MessageEvent();
        event.setTYPE(538);
        event.setFlag(0);
        EventBus.getDefault().post(event);
        MessageEvent event1 = new MessageEvent();
        event1.setTYPE(540);
        EventBus.getDefault().post(event1);
        finish();
    }

    @Override
    public void onSignUpAddMsgSuccess(String msg) {
        // The server message appears in a hint dialog and, unlike onSignUpAddSuccess, the screen
        // stays open.
        HintDialog hintDialog = new HintDialog(this);
        hintDialog.show();
        hintDialog.setTitleMsg("报名提醒",msg);
    }

    @Override
    protected void initView() {
        mPresenter = new ToSignUpPresenter();
        engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");
        // Callers must pass a non-null "engineering" extra, since its name is read here and its id
        // later in onClick.
        toolbarTitle.setText(engineering.getEngineeringName());
    }

    @Override
    protected void initData() {
        // The popup opened here is the one hideLoading dismisses.
        showLoading();
        mPresenter.getEarnestMoneyInfo("1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_sign_up;
    }

    @OnClick({R.id.toolbar_back, R.id.iv_tip, R.id.tv_account_copy, R.id.tv_bank_copy, R.id.earnest_money, R.id.iv_accessory, R.id.rtv_upload_receipt, R.id.rtv_sign_up, R.id.tv_card_number_copy, R.id.tv_account_address_copy, R.id.tv_margin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_tip:
                // The tip inflates a small layout holding the bztbmts text and shows it in a
                // bubble anchored to ivTip over a transparent background.
                View popView = LayoutInflater.from(this).inflate(R.layout.dialog_pop_earnest_money, null);
                TextView text = popView.findViewById(R.id.text);
                text.setText(R.string.bztbmts);
                BubbleLayout bubbleLayout = new BubbleLayout(this);
                bubbleLayout.setShadowColor(getResources().getColor(R.color.white_t));
                bubbleLayout.setBubbleColor(getResources().getColor(R.color.c_77000a1f));
                BubbleDialog bubbleDialog = new BubbleDialog(this)
                        .setBubbleContentView(popView).setBubbleLayout(bubbleLayout)
                        .setClickedView(ivTip)
                        .setTransParentBackground();
                bubbleDialog.show();
                break;
            // Each copy button copies the text currently shown, so before the bank details arrive
            // it copies whatever the layout holds.
            case R.id.tv_account_copy:
                copy(tvAccount.getText().toString());
                break;
            case R.id.tv_bank_copy:
                copy(tvBank.getText().toString());
                break;
            case R.id.tv_card_number_copy:
                copy(tvCardNumber.getText().toString());
                break;
            case R.id.tv_account_address_copy:
                copy(tvAccountAddress.getText().toString());
                break;
            case R.id.earnest_money:
                break;
            case R.id.iv_accessory:
            case R.id.rtv_upload_receipt:
                // The upload dialog cannot be closed by touching outside it or by pressing back;
                // the picked image itself arrives later through onMessageEvent.
                UploadImgDialogFragment uploadImgDialogFragment = new UploadImgDialogFragment(this, R.string.upload_logo, 0);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(uploadImgDialogFragment)
                        .show();
                break;
            case R.id.rtv_sign_up:
                // Example: right after a photo is picked isAccessory is true, so this click only
                // shows the toast until the upload callback clears the flag and sets fileId.
                if (isAccessory || TextUtils.isEmpty(fileId)) {
                    Toast.makeText(this, R.string.hdswscwc, Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.signUpAdd(engineering.getEngineeringId(), fileId);
                break;
        }
    }

    /**
     * Puts the text on the system clipboard as plain text with no label, replacing the previous
     * clip, then confirms with a toast.
     */
    private void copy(String content) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the main thread because it opens picker UI; types other than 504 and 505 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 504:
                // Album picker without a camera button, limited to one photo.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .setCount(1)//参数说明：最大可选择数
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {//photos：选择结果回调,isOriginal：原图选项的状态（是否选中）
                                try {
                                    // photos.get(0) throws on an empty result; the catch prints it
                                    // and nothing is uploaded. isAccessory is set before the
                                    // upload starts, so sign-up stays blocked while it is in
                                    // flight.
                                    GlideEngine.getInstance().loadPhoto(ToSignUpActivity.this, photos.get(0).uri, ivAccessory);
                                    isAccessory = true;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case 505:
                // Camera capture needs the app's FileProvider authority so the camera app can
                // write the photo to a content URI.
                EasyPhotos.createCamera(this)//参数说明：上下文
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {//photos：选择结果回调,isOriginal：原图选项的状态（是否选中）
                                try {
                                    GlideEngine.getInstance().loadPhoto(ToSignUpActivity.this, photos.get(0).uri, ivAccessory);
                                    isAccessory = true;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onStart runs on every return to the screen, and EventBus
        // throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means events still arrive while the screen is stopped
        // behind another one.
        EventBus.getDefault().unregister(this);
    }
}
