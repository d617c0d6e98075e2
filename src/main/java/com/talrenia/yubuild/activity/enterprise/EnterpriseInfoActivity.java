/*
 * Shows one enterprise's profile (full name, rating, abbreviation, certification status, address
 * remark and logo) and sends edits to it through the presenter. Each onResume asks the presenter
 * for the info, and onGetEnterpriseInfoSuccess fills the views and keeps the response. A logo
 * change runs as follows: a MessageEvent of type 504 or 505 opens the album or the camera, the
 * picked photo goes to uploadLogoImg, onUploadLogoSuccess stores the file id and url in the
 * request and calls editEnterpriseInfo, and onEditEnterpriseInfoSuccess shows the new logo and
 * reloads. An address picked in AddressListActivity comes back through onActivityResult and is
 * sent with the same shared request object. EventBus delivery is active only between onStart and
 * onStop.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.enterprise.EnterpriseInfoRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseInfoResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.engineering.AddressListActivity;
import com.talrenia.yubuild.activity.enterprise.presenter.EnterpriseInfoPresenter;
import com.talrenia.yubuild.activity.enterprise.view.EnterpriseInfoView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EnterpriseInfoActivity extends BaseMvpActivity<EnterpriseInfoPresenter> implements EnterpriseInfoView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.rb_score)
    XLHRatingBar rbScore;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;
    @BindView(R.id.ll_simple_name)
    LinearLayout llSimpleName;
    @BindView(R.id.ll_photo_album)
    LinearLayout llPhotoAlbum;
    @BindView(R.id.tv_is_certification)
    TextView tvIsCertification;
    @BindView(R.id.ll_is_certification)
    LinearLayout llIsCertification;
    @BindView(R.id.tv_address_remark)
    TextView tvAddressRemark;
    @BindView(R.id.ll_address_remark)
    LinearLayout llAddressRemark;
    @BindView(R.id.ll_description)
    LinearLayout llDescription;

    /**
     * Last loaded profile, null until the first load succeeds; ChangeInfoActivity and judgePdf
     * both read it.
     */
    EnterpriseInfoResponse response;
    /**
     * One request is reused for every edit, so the values set on it add up: each
     * editEnterpriseInfo sends the deptId from the latest load plus any logo and address set
     * earlier in this activity's life.
     */
    EnterpriseInfoRequest request = new EnterpriseInfoRequest();
    /**
     * Set true when a picked photo is handed to the upload and false again when the upload result
     * arrives.
     */
    boolean uploadStatus = false;
    @Subscribe(threadMode = ThreadMode.MAIN)     //MAIN在主线程运行
    public void onMessageEvent(MessageEvent event) {
        // Type 504 opens the album with a single-photo limit, and 505 opens the camera; any other
        // type is ignored.
        if (event.getTYPE()==504){
            //相册
            EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setCount(1)
                    .setOriginalMenu(true, true, null)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            // An empty photo list makes get(0) throw; the catch swallows it, so
                            // nothing is uploaded.
                            try {
                                uploadStatus = true;
                                mPresenter.uploadLogoImg(photos.get(0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (event.getTYPE() == 505){
            //拍照
            EasyPhotos.createCamera(this)
                    .setFileProviderAuthority(Constants.FILE_PROVIDER)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            try {
                                uploadStatus = true;
                                mPresenter.uploadLogoImg(photos.get(0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // mPresenter must exist before onResume calls getEnterpriseInfo on it.
        mPresenter = new EnterpriseInfoPresenter();
    }

    /**
     * One handler serves all seven clickable rows and dispatches on the view id.
     */
    @OnClick({R.id.toolbar_back, R.id.ll_logo, R.id.ll_simple_name, R.id.ll_photo_album, R.id.ll_is_certification, R.id.ll_address_remark, R.id.ll_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.ll_logo:
                // The popup can't be closed by an outside touch or the back key, so only its own
                // content closes it.
                BasePopupView uploadImg = new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new UploadImgDialogFragment(this, R.string.upload_logo, 0));
                uploadImg.show();
                break;
            case R.id.ll_simple_name:
                // The extra "type" tells ChangeInfoActivity which field to edit (1 here, 2 for the
                // description); response is null if the first load has not finished yet.
                Intent simpleIntent = new Intent(this, ChangeInfoActivity.class);
                simpleIntent.putExtra("title", getResources().getString(R.string.abbreviation));
                simpleIntent.putExtra("response", response);
                simpleIntent.putExtra("type", 1);
                startActivity(simpleIntent);
                break;
            case R.id.ll_photo_album:
                startActivity(new Intent(this, EnterpriseAlbumActivity.class));
                break;
            case R.id.ll_is_certification:
                judgePdf();
                break;
            case R.id.ll_address_remark:
                Intent accountIntent = new Intent(this, AddressListActivity.class);
                accountIntent.putExtra("type", 1);
                // The chosen address comes back in onActivityResult under REQUEST_CODE_BACK.
                startActivityForResult(accountIntent, Constants.REQUEST_CODE_BACK);
                break;
            case R.id.ll_description:
                Intent desIntent = new Intent(this, ChangeInfoActivity.class);
                desIntent.putExtra("title", getResources().getString(R.string.company_profile));
                desIntent.putExtra("response", response);
                desIntent.putExtra("type", 2);
                startActivity(desIntent);
                break;
        }
    }

    /**
     * Takes the text after the last dot of the business-licence URL: "x/lic.PDF" gives "PDF" and
     * opens PdfViewActivity, while "x/lic.jpg" opens WebViewActivity. With no dot, lastIndexOf
     * returns -1, so the whole string is compared. A mixed-case suffix such as "Pdf" goes to the
     * web view.
     */
    public void judgePdf(){
        Intent intent;
        if (response.getBusiness().substring(response.getBusiness().lastIndexOf(".")+1,
                response.getBusiness().length()).equals("pdf")
                || response.getBusiness().substring(response.getBusiness().lastIndexOf(".")+1,
                response.getBusiness().length()).equals("PDF")){
            intent = new Intent(this, PdfViewActivity.class);
            intent.putExtra("pdf", response.getBusiness());
            intent.putExtra("name", "营业执照");
        } else {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", response.getBusiness());
        }
        startActivity(intent);
    }


    @Override
    public void onGetEnterpriseInfoSuccess(EnterpriseInfoResponse response) {
        try {
            this.response = response;
            // The dept id is copied into the shared request so that later edits identify this
            // enterprise.
            request.setDeptId(response.getDeptId());
            tvFullName.setText(response.getFullName());
            tvNumber.setText("共" + response.getNumber() + "家企业参与评分");
            // A score that isn't numeric throws here; the catch then leaves the abbreviation,
            // certification, address and logo views unset.
            rbScore.setRating(Float.valueOf(response.getScore()));
            // The rating is for display only.
            rbScore.setEnabled(false);
            tvSimpleName.setText(response.getSimpleName());
            String s = "";
            // Only the codes "0", "1" and "3" get a label; any other value, null included, sets
            // empty text.
            if ("0".equals(response.getIsCertification())) {
                s = "未认证";
            } else if ("1".equals(response.getIsCertification())) {
                s = "已认证";
            } else if ("3".equals(response.getIsCertification())){
                s = "未上传";
            }
            tvIsCertification.setText(s);
            tvAddressRemark.setText(response.getAddressRemark());
            // The logo is cached in memory and on disk and drawn with rounded corners of radius 5.
            Glide.with(this)
                    .load(response.getLogo())
                    .skipMemoryCache(false) //false 开启缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5)))
                    .into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onEditEnterpriseInfoSuccess() {
        Toast.makeText(this, R.string.edit_success, Toast.LENGTH_SHORT).show();
        // Shows the url from the latest logo upload straight away with a cross-fade, before the
        // reload below comes back; an address-only edit reuses whatever url the request already
        // holds.
        Glide.with(this)
                .load(request.getUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5)))
                .into(ivLogo);
        // Reloads so that every field matches the server after the edit.
        mPresenter.getEnterpriseInfo();
    }

    @Override
    public void onUploadLogoSuccess(JSONObject jsonObject) {
        // This local response shadows the field; it holds only the upload result, parsed from the
        // JSON by Gson.
        UploadFileResponse response = new Gson().fromJson(jsonObject.toString(), UploadFileResponse.class);
        request.setLogo(response.getFileId());
        request.setUrl(response.getFile());
        uploadStatus = false;
        // The edit call is posted to the main thread, so it runs there whatever thread delivered
        // the upload result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.editEnterpriseInfo(request);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the request untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == Constants.REQUEST_CODE_BACK) {
                // Expects an AddressListResponse under "address"; if data or the extra is missing,
                // the exception is caught and no edit is sent.
                AddressListResponse response = (AddressListResponse) data.getSerializableExtra("address");
                request.setAddress(response.getAddressId());
                mPresenter.editEnterpriseInfo(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes saved in ChangeInfoActivity appear on return.
        mPresenter.getEnterpriseInfo();
    }

    @Override
    public void showLoading() {
        // Each call replaces the popupView reference, so hideLoading dismisses only the latest
        // popup.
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
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_info;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard matters because EventBus throws if the same subscriber registers twice, and
        // onStart runs again after every onStop.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the activity is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

}
