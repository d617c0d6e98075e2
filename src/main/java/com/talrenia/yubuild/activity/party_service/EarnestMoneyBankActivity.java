/*
 * Shows the margin owed for a service request and the bank account to pay it into, and collects a
 * payment receipt before it submits. The margin comes from the intent's ServiceListResponse and
 * the bank fields from the presenter's info call; each field can be copied to the clipboard. A
 * receipt photo taken or picked on bus event 505 or 504 is shown and uploaded. Only a successful
 * upload clears isAccessory, which lets the paid button submit the intent's UnifyServiceRequest. A
 * successful submit swaps in a success layout and, after 600 ms, notifies and closes related
 * screens.
 */
package com.talrenia.yubuild.activity.party_service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.party_service.presenter.EarnestMoneyBankPresenter;
import com.talrenia.yubuild.activity.party_service.view.EarnestMoneyBankView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 保证金支付页
 */
public class EarnestMoneyBankActivity extends BaseMvpActivity<EarnestMoneyBankPresenter> implements EarnestMoneyBankView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_margin)
    TextView tvMargin;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_copy)
    TextView tvBankCopy;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_account_copy)
    TextView tvAccountCopy;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_number_copy)
    TextView tvCardNumberCopy;
    @BindView(R.id.tv_account_address)
    TextView tvAccountAddress;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_account_address_copy)
    TextView tvAccountAddressCopy;
    @BindView(R.id.iv_accessory)
    ImageView ivAccessory;
    @BindView(R.id.rtv_upload_receipt)
    RoundTextView rtvUploadReceipt;
    @BindView(R.id.rtv_have_pay)
    RoundTextView rtvHavePay;
    /**
     * True means there is no confirmed upload: it starts true, is set true again on each new pick,
     * and only onUploadCertificateSuccess sets it false.
     */
    boolean isAccessory = true;

    /**
     * Both come from the launching intent and are used as passed; serviceListResponse must be
     * present because initView reads it at once.
     */
    UnifyServiceRequest request;
    ServiceListResponse serviceListResponse;
    int type;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Events 505 and 504 pick a receipt by camera or album; other types are ignored.
        switch (messageEvent.getTYPE()) {
            case 505:
                // 拍照选取凭证图片
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // An empty result makes get(0) throw; the try only prints it and
                                // nothing changes.
                                try {
                                    // The photo is shown before the upload starts. Resetting
                                    // isAccessory blocks submit until this new image's upload
                                    // succeeds, even if an earlier upload had succeeded.
                                    GlideEngine.getInstance().loadPhoto(EarnestMoneyBankActivity.this, photos.get(0).uri, ivAccessory);
                                    isAccessory = true;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case 504:
                // 从相册选取凭证图片
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .setCount(1)//参数说明：最大可选数
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                try {
                                    // Same handling as the camera path: show the photo, block
                                    // submit, then upload.
                                    GlideEngine.getInstance().loadPhoto(EarnestMoneyBankActivity.this, photos.get(0).uri, ivAccessory);
                                    isAccessory = true;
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
    protected void initView() {
        mPresenter = new EarnestMoneyBankPresenter();
        request = (UnifyServiceRequest) getIntent().getSerializableExtra("request");
        serviceListResponse = (ServiceListResponse) getIntent().getSerializableExtra("response");
        type = getIntent().getIntExtra("type", 0);
        // The margin shown is the one from the list response, not from the fetched bank info.
        tvMargin.setText(serviceListResponse.getMargin());
    }

    @OnClick({2131231096, 2131231653, 2131231608, 2131231828, 2131231984, 2131231879, 2131231856, 2131231893,
            2131231855, 2131231189})
    public void onClick(View view) {
        // Each copy button copies the text currently shown in its paired field, so before the bank
        // info loads it copies whatever the layout holds.
        switch (view.getId()) {
            case R.id.tv_bank_copy:
                copy(tvBank.getText().toString());
                break;
            case R.id.tv_account_copy:
                copy(tvAccount.getText().toString());
                break;
            case R.id.tv_card_number_copy:
                copy(tvCardNumber.getText().toString());
                break;
            case R.id.tv_account_address_copy:
                copy(tvAccountAddress.getText().toString());
                break;
            case R.id.iv_tip:
                // Builds the explanation bubble fresh on each tap, filled with marginExplain and
                // pointing at the tip icon.
                View inflate1 = LayoutInflater.from(this).inflate(R.layout.dialog_pop_earnest_money, null);
                TextView textView = inflate1.findViewById(R.id.text);
                textView.setText(serviceListResponse.getMarginExplain());
                BubbleLayout bubbleLayout1 = new BubbleLayout(this);
                bubbleLayout1.setShadowColor(getResources().getColor(R.color.white_t));
                bubbleLayout1.setBubbleColor(getResources().getColor(R.color.c_77000a1f));
                BubbleDialog bubbleDialog1 = new BubbleDialog(this)
                        .setBubbleContentView(inflate1)
                        .setBubbleLayout(bubbleLayout1)
                        .setClickedView(ivTip)
                        .setTransParentBackground();
                bubbleDialog1.show();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            // The image and the upload button both open the same upload dialog, titled
            // upload_certificate.
            case R.id.iv_accessory:
            case R.id.rtv_upload_receipt:
                new XPopup.Builder(this).asCustom(new UploadImgDialogFragment(this, R.string.upload_certificate, 0)).show();
                break;
            case R.id.rtv_have_pay:
                // Submits the request object exactly as the caller passed it, once the receipt is
                // uploaded. Success replaces the whole layout.
                if (judgeViewData()) {
                    mPresenter.submitUnifyService(request);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rejects the submit with a toast while isAccessory is true, that is, before any upload
     * succeeds or while a newer pick is still uploading.
     */
    private boolean judgeViewData() {
        if (isAccessory) {
            Toast.makeText(this, R.string.hdswscwc, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onGetEarnestMoneyInfoSuccess(EarnestMoneyBankResponse response) {
        try {
            // Fills the four copyable fields; a null response throws inside the try and is only
            // printed.
            tvBank.setText(response.getBank());
            tvAccount.setText(response.getAccount());
            tvCardNumber.setText(response.getCardNumber());
            tvAccountAddress.setText(response.getAccountAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitUnifyServiceSuccess(BaseResponse response) {
        // Replaces the screen instead of finishing it, so the user sees the success animation.
        showSuccess();
    }

    public void showSuccess() {
        // After this, the bound fields still point at the old views, so the new layout's back
        // button gets its own listener below.
        setContentView(R.layout.layout_unify_service_success);
        LottieAnimationView lav_cad = findViewById(R.id.lav_cad);
        // The animation JSON and its images are read from the app assets.
        lav_cad.setAnimation("submit-success.json");
        lav_cad.setImageAssetsFolder("images");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Handler handler = new Handler();
        // Delays the follow-up by 600 ms; any exception inside it is only printed.
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    MessageEvent messageEvent = new MessageEvent();
                    // Type 545 is posted every time; 513 is posted only while
                    // UnifyServiceActivity.activity is set.
                    messageEvent.setTYPE(545);
                    EventBus.getDefault().post(messageEvent);
                    if (UnifyServiceActivity.activity != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.setTYPE(513);
                                EventBus.getDefault().post(messageEvent);
                            }
                        });
                    }
                    // Finishes the RestsServiceActivity instance if one is held.
                    if (RestsServiceActivity.activity != null) {
                        RestsServiceActivity.activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 600);
    }

    @Override
    public void onUploadCertificateSuccess(JSONObject jsonObject) {
        Gson gson = new Gson();
        // Parses the reply first, so malformed JSON throws before the flag is cleared and submit
        // stays blocked.
        UploadFileResponse response = gson.fromJson(jsonObject.toString(), UploadFileResponse.class);
        isAccessory = false;
    }

    @Override
    protected void initData() {
        // The reply lands in onGetEarnestMoneyInfoSuccess.
        mPresenter.getEarnestMoneyInfo("2");
    }

    private void copy(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip has no label; only the plain text matters.
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showLoading() {
        // Kept in popupView so hideLoading can dismiss it; hideLoading skips the dismiss if no
        // popup was ever shown.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null)
            popupView.dismiss();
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
        // Opens login with jumpType 1 without finishing this screen.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the screen, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events are received only between onStart and onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earnest_moneybank;
    }
}
