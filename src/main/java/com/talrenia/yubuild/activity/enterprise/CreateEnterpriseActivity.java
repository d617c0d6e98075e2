/*
 * Form screen for creating an enterprise from a full name, short name, type and scale chosen from
 * server dictionaries, plus logo and license images uploaded on their own. initView asks for
 * camera and storage permissions and initData fetches both dictionaries, whose names fill the
 * pickers. While visible, the activity receives MessageEvent objects from EventBus: 504 opens the
 * album, 505 the camera, and 13 and 14 set type or scale by index. The event flag tells a logo
 * from a license. A chosen photo is shown and uploaded, and the returned file id goes into the
 * shared request. The create button validates the form, fills the request with the stored user id
 * and sends it. On success it marks the stored user as type "1", shows a success layout and opens
 * the home page after 600 ms.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.enterprise.CreateEnterpriseRequest;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.presenter.CreateEnterprisePresenter;
import com.talrenia.yubuild.activity.enterprise.view.CreateEnterpriseView;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;
import com.talrenia.yubuild.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateEnterpriseActivity extends BaseMvpActivity<CreateEnterprisePresenter> implements CreateEnterpriseView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_upload_logo)
    RelativeLayout rlUploadLogo;
    @BindView(R.id.et_company_name)
    DelEditText etCompanyName;
    @BindView(R.id.et_abbreviation)
    DelEditText etAbbreviation;
    @BindView(R.id.tv_type_enterprise)
    TextView tvTypeEnterprise;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.btn_upload)
    ImageView btnUpload;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rtv_create_enterprise)
    RoundTextView rtvCreateEnterprise;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.iv_upload_logo)
    ImageView ivUploadLogo;
    @BindView(R.id.rtv_upload_logo)
    RoundTextView rtvUploadLogo;
    @BindView(R.id.iv_license)
    ImageView ivLicense;


    String type;
    /**
     * Request code passed with the permission request in methodRequiresTwoPermission.
     */
    int RC_CAMERA_AND_STORAGE = 222;
    /**
     * isLogo and isLicense are handed to the upload popup and later compared with the event flag;
     * iType and isScale (13 and 14) are the picker type codes and match the event types handled in
     * onMessageEvent.
     */
    int isLogo = 11;
    int isLicense = 12;
    int iType = 13;
    int isScale = 14;

    /**
     * Each name list is filled in the same order as its dictionary list, so a picker index such as
     * 2 points to both the shown name and listType.get(2).
     */
    ArrayList<DictResponse> listType = new ArrayList<>();
    ArrayList<String> listTypeString = new ArrayList<>();
    ArrayList<DictResponse> listScale = new ArrayList<>();
    ArrayList<String> listScaleString = new ArrayList<>();

    CreateEnterpriseRequest request = new CreateEnterpriseRequest();

    /**
     * Each flag is true from the start of an upload until its success callback, and judgeView
     * refuses creation while either is true.
     */
    boolean logoState = false,businessState = false;

    @Override
    protected void initView() {
        mPresenter = new CreateEnterprisePresenter();
        type = getIntent().getStringExtra("type");
        methodRequiresTwoPermission();
    }

    @Override
    protected void initData() {
        mPresenter.getDictScale();
        mPresenter.getDictType();
    }

    @OnClick({R.id.iv_back, R.id.tv_type_enterprise, R.id.tv_scale, R.id.btn_upload, R.id.rtv_create_enterprise, R.id.rl_upload, R.id.iv_upload_logo, R.id.rtv_upload_logo, R.id.iv_license,R.id.tv_upload, R.id.rl_upload_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Going back clears the stored auth, the stored user info and the static token
                // before finishing, so leaving this screen also drops the login.
                PreferenceUtils.putString(Constants.AUTH,"");
                PreferenceUtils.putString(Constants.USERINFO,"");
                DomainConstants.TOKEN = "";
                finish();
                break;
            case R.id.tv_type_enterprise:
                // If the dictionary has not arrived yet, the tap fetches it again instead of
                // opening an empty picker; the user must tap once more after it loads.
                if (listType.size() == 0) {
                    mPresenter.getDictType();
                } else {
                    selectOptionsPickerView(listTypeString, tvTypeEnterprise, "企业类型", iType);
                }
                break;
            case R.id.tv_scale:
                if (listScale.size() == 0) {
                    mPresenter.getDictScale();
                } else {
                    selectOptionsPickerView(listScaleString, tvScale, "企业规模", isScale);
                }
                break;
            case R.id.iv_upload_logo:
            case R.id.rtv_upload_logo:
            case R.id.rl_upload_logo:
                // The isLogo flag travels with the popup so the resulting event can be matched to
                // the logo slot.
                UploadImgDialogFragment uploadDialog = new UploadImgDialogFragment(CreateEnterpriseActivity.this, R.string.upload_logo, isLogo);
                new XPopup.Builder(CreateEnterpriseActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(uploadDialog)
                        .show();
                break;
            case R.id.rl_upload:
            case R.id.iv_license:
            case R.id.btn_upload:
            case R.id.tv_upload:
                UploadImgDialogFragment uploadDialog2 = new UploadImgDialogFragment(CreateEnterpriseActivity.this, R.string.upload_license, isLicense);
                new XPopup.Builder(CreateEnterpriseActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(uploadDialog2)
                        .show();
                break;
            case R.id.rtv_create_enterprise:
                if (judgeView()) {
                    request.setName(etCompanyName.getText().toString().trim());
                    request.setSimpleName(etAbbreviation.getText().toString().trim());
                    // The request type is always "1".
                    request.setType("1");
                    String userInfoStr = PreferenceUtils.getString(Constants.USERINFO);
                    // The user id comes from the login info saved as JSON in preferences.
                    LoginResponse userInfo = new Gson().fromJson(userInfoStr, LoginResponse.class);
                    request.setId(userInfo.getId());
                    mPresenter.createEnterprise(request);
                }
                break;
        }
    }

    public boolean judgeView() {
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            Toast.makeText(CreateEnterpriseActivity.this, R.string.qymcbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etAbbreviation.getText().toString().trim())) {
            Toast.makeText(CreateEnterpriseActivity.this, R.string.jcbt, Toast.LENGTH_SHORT).show();
            return false;
        }
        // A logo upload still in progress blocks creation with a long toast.
        if (logoState){
            Toast.makeText(CreateEnterpriseActivity.this,R.string.lgscz,Toast.LENGTH_LONG).show();
        
            return false;
        }
    
        if (businessState){
            Toast.makeText(CreateEnterpriseActivity.this,R.string.yyzzscz,Toast.LENGTH_LONG).show();
        
            return false;
        }
        
        return true;
    }

    /**
     * Delivered on the main thread, so the view updates in this handler run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getTYPE()) {
            case 504:
                // setCount(1) lets only one photo be picked, which is why the callbacks read only
                // photos.get(0).
                EasyPhotos.createAlbum(CreateEnterpriseActivity.this, false, GlideEngine.getInstance())
                        .setCount(1)//参数说明：最大可选择数
                        .setOriginalMenu(true, true, null)//参数说明：显示原图按钮，是否默认选中原图，限制选择的原图大小,单位MB
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                //photos : 选择的图片的信息集合
                                //isOriginal : 选择的图片中是否包含原图
                                if (event.getFlag() == isLogo) {
                                    GlideEngine.getInstance().loadPhoto(CreateEnterpriseActivity.this, photos.get(0).uri, ivUploadLogo);
                                    hideLogo();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                        
                                        }
                                    }).start();
                                    
                                    // Set before the upload starts and cleared in
                                    // onUploadLogoSuccess.
                                    logoState = true;
                                    mPresenter.uploadLogoImg(photos.get(0));
                                } else if (event.getFlag() == isLicense) {
                                    GlideEngine.getInstance().loadPhoto(CreateEnterpriseActivity.this, photos.get(0).uri, ivLicense);
                                    hideLicense();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                        
                                        }
                                    }).start();
                                    businessState = true;
                                    mPresenter.uploadLicenseImg(photos.get(0));
                                }

                            }
                        });
                break;
            case 505:
                EasyPhotos.createCamera(CreateEnterpriseActivity.this)
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                if (event.getFlag() == isLogo) {
                                    GlideEngine.getInstance().loadPhoto(CreateEnterpriseActivity.this, photos.get(0).uri, ivUploadLogo);
                                    hideLogo();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            logoState = true;
                                            mPresenter.uploadLogoImg(photos.get(0));
                                        }
                                    }).start();
                                } else if (event.getFlag() == isLicense) {
                                    GlideEngine.getInstance().loadPhoto(CreateEnterpriseActivity.this, photos.get(0).uri, ivLicense);
                                    hideLicense();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            businessState = true;
                                            mPresenter.uploadLicenseImg(photos.get(0));
                                        }
                                    }).start();
                                }
                            }
                        });
                break;
            case 13:
                // The event flag is used as an index into the loaded type list, so the list must
                // already be filled.
                tvTypeEnterprise.setText(listType.get(event.getFlag()).getName());
                request.setNature(listType.get(event.getFlag()).getName());
                break;
            case 14:
                tvScale.setText(listScale.get(event.getFlag()).getName());
                request.setScale(listScale.get(event.getFlag()).getName());
                break;
        }


    }

    /**
     * Builds a single-level picker over list. The chosen index options1 is used for both the shown
     * text and the dictionary entry, so the two lists must match. A type equal to iType (13) sets
     * the nature, and any other value sets the scale.
     */
    public void selectOptionsPickerView(List<String> list, TextView tvCode, String title, int type) {


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                tvCode.setText(list.get(options1));
                if (iType == type) {
                    request.setNature(listType.get(options1).getName());
                } else {
                    request.setScale(listScale.get(options1).getName());
                }
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(title)
                .build();
        pvOptions.show();

        pvOptions.setPicker(list);//一级选择器
    }

    @Override
    public void onCreateEnterpriseSuccess(BaseResponse response) {
        // Swaps the form for the success layout while the delay runs.
        setContentView(R.layout.layout_success);
        String userInfoStr = PreferenceUtils.getString(Constants.USERINFO);
        LoginResponse response1 = new Gson().fromJson(userInfoStr, LoginResponse.class);
        // Marks the stored user as type "1" and writes the object back to preferences.
        response1.setType("1");
        PreferenceUtils.putString(Constants.USERINFO, response1.toString());
        // After 600 ms the home page opens and this screen finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CreateEnterpriseActivity.this, HomePageActivity.class);
                startActivity(intent);
                finish();
            }
        }, 600);

    }

    @Override
    public void onGetDictScaleSuccess(List<DictResponse> response) {
        // The dictionary is replaced, and each entry's name is added to the display list in the
        // same order.
        listScale.clear();
        listScale.addAll(response);
        for (int i = 0; i < listScale.size(); i++) {
            listScaleString.add(listScale.get(i).getName());
        }
    }

    @Override
    public void onGetDictTypeSuccess(List<DictResponse> response) {
        listType.clear();
        listType.addAll(response);
        for (int i = 0; i < listType.size(); i++) {
            listTypeString.add(listType.get(i).getName());
        }
    }

    @Override
    public void onUploadLogoSuccess(JSONObject jsonObject) {
        // The file id from the upload reply is stored in the request, and clearing the flag lets
        // creation go ahead.
        UploadFileResponse response = new Gson().fromJson(jsonObject.toString(), UploadFileResponse.class);
        
        request.setLogo(response.getFileId());
        logoState = false;
    }

    @Override
    public void onUploadLicenseSuccess(JSONObject jsonObject) {
        UploadFileResponse response = new Gson().fromJson(jsonObject.toString(), UploadFileResponse.class);
    
        // The license file id goes into the request's business field.
        request.setBusiness(response.getFileId());
    
        businessState = false;
    }

    @Override
    public void onCreateEnterpriseFailed(BaseResponse response) {
        // Shows the server's message and keeps the form open for another try.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens the login screen with jumpType 1 and leaves this screen open.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    public void hideLogo() {
        rtvUploadLogo.setVisibility(View.GONE);
    }

    public void hideLicense() {
        btnUpload.setVisibility(View.GONE);
        tvUpload.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_enterprise;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == Constants.REQUEST_CODE_ALBUM) {
            
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so events arrive only while the screen is
        // visible; the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(CreateEnterpriseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(CreateEnterpriseActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(CreateEnterpriseActivity.this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so it can report granted or denied permissions to
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Asks only when at least one of the three permissions is missing; the answer comes back
        // through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.camera_and_storage), RC_CAMERA_AND_STORAGE, perms);
        }
    }
}
