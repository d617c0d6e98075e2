/*
 * Builds a CreateNoDrawingRequest for a new project without drawings and hands it to
 * CreateNoDrawingPresenter for submission. initData asks the presenter for two dictionaries, and
 * their callbacks fill the chip groups. After that, chip selections, the date pickers, the address
 * picker result, contact events and the certificate upload callback each write directly into the
 * shared request field as the user acts. Photo and contact choices arrive as EventBus messages, so
 * the activity registers in onStart and unregisters in onStop. On submit, judgeViewData checks the
 * required fields and the upload state and copies the free-text fields into the request; only then
 * does createEngineering run.
 */
package com.talrenia.yubuild.activity.engineering;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.CreateNoDrawingPresenter;
import com.talrenia.yubuild.activity.engineering.view.CreateNoDrawingView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.MyContact;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.ContactsDrawerDialog;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;
import com.talrenia.yubuild.utils.DateUtils;
import com.talrenia.yubuild.utils.FileUtils;
import com.talrenia.yubuild.utils.TextUtil;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Results come back through the CreateNoDrawingView callbacks below: dictionary lists, certificate
 * upload result, downloaded template path, creation result, and error or login prompts.
 */
public class CreateNoDrawingActivity extends BaseMvpActivity<CreateNoDrawingPresenter> implements CreateNoDrawingView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_engineering_name)
    EditText etEngineeringName;
    /**
     * A TextView rather than an editor; it is filled only by the address picker result in
     * onActivityResult, and tapping it opens AddressListActivity.
     */
    @BindView(R.id.et_engineering_addr)
    TextView etEngineeringAddr;
    @BindView(R.id.tv_start_work)
    TextView tvStartWork;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    /**
     * An ImageView that triggers the contacts permission check and, when contacts are loaded, the
     * contact drawer.
     */
    @BindView(R.id.tv_read_contacts)
    ImageView tvReadContacts;
    @BindView(R.id.et_name)
    DelEditText etName;
    @BindView(R.id.et_phone)
    DelEditText etPhone;
    @BindView(R.id.cg_voltage_classes)
    ChipGroup cgVoltageClasses;
    @BindView(R.id.cg_engineering_properties)
    ChipGroup cgEngineeringProperties;
    @BindView(R.id.et_area_structure)
    DelEditText etAreaStructure;
    @BindView(R.id.et_transformer_capacity)
    DelEditText etTransformerCapacity;
    @BindView(R.id.et_project_specificatio)
    EditText etProjectSpecificatio;
    @BindView(R.id.rtv_download_template)
    RoundTextView rtvDownloadTemplate;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.rtv_submit_engineering)
    RoundTextView rtvSubmitEngineering;

    /**
     * Request code passed to EasyPermissions when asking for READ_CONTACTS.
     */
    private int READ_CONTENT = 2021;

    /**
     * Filled once by readCotacts and then reused; methodRequiresTwoPermission reads contacts only
     * while this list is empty, and the drawer opens only when it is not.
     */
    List<MyContact> myContactList = new ArrayList<>();
    /**
     * Kept in the same order as the chips in cgVoltageClasses, so a checked chip's child position
     * indexes this list.
     */
    List<DictResponse> listVoltageClasses = new ArrayList<>();
    /**
     * Parallel to the chips in cgEngineeringProperties, in the same way that listVoltageClasses is
     * parallel to the voltage chips.
     */
    List<DictResponse> listEngineeringProperties = new ArrayList<>();

    /**
     * Starts true, and only onUploadCertificateSuccess sets it to false. Each new pick sets it
     * back to true before its upload begins, so an older credential id cannot be submitted while a
     * replacement upload is still running.
     */
    boolean stateCertificate = true;//true：凭证上传未完成

    /**
     * One instance gathers every field across callbacks. It is sent by createEngineering and, once
     * its id is set, passed as an extra to the next screen.
     */
    CreateNoDrawingRequest request = new CreateNoDrawingRequest();

    /**
     * 消息订阅
     * 事件处理函数
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Type 503 carries a MyContact, while 504 and 505 carry no payload used here; they start
        // the album or the camera for the certificate image.
        switch (messageEvent.getTYPE()) {
            case 503://联系人信息
                MyContact contact = (MyContact) messageEvent.getObject();
                etName.setText(contact.getName());
                // Strips spaces and hyphens, so "555 123-4567" becomes "5551234567" before it is
                // shown and stored.
                String phone = contact.getPhone().replace(" ", "").replace("-", "");
                etPhone.setText(phone);
                // Stored right away, but judgeViewData overwrites the head and phone from the edit
                // fields, so any edits typed after picking a contact win.
                request.setEngineeringHead(contact.getName());
                request.setEngineeringPhone(phone);
                break;
            case 504://选择图片
                // The album allows a single photo, which is why only photos.get(0) is read below.
                EasyPhotos.createAlbum(CreateNoDrawingActivity.this, false, GlideEngine.getInstance())
                        .setCount(1).setOriginalMenu(true, true, null)//是否显示原图
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // An empty result list makes get(0) throw; the catch only prints
                                // it, leaving the image, the flag and the upload untouched.
                                try {
                                    //显示并上传选中的图片
                                    GlideEngine.getInstance().loadPhoto(CreateNoDrawingActivity.this, photos.get(0).uri,
                                            ivCertificate);
                                    // The prompt views are hidden once a picked image is displayed
                                    // in ivCertificate.
                                    hideUpload();

                                    // Marks the upload as pending before it starts, so submission
                                    // stays blocked until onUploadCertificateSuccess clears the
                                    // flag.
                                    stateCertificate = true;
                                    // The presenter uploads the photo, and the file id returns
                                    // through onUploadCertificateSuccess.
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case 505://拍照
                // The camera path mirrors the album path; the FileProvider authority from
                // Constants lets the camera write its output through a content URI.
                EasyPhotos.createCamera(CreateNoDrawingActivity.this)
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                try {
                                    //显示并上传拍摄的图片
                                    GlideEngine.getInstance().loadPhoto(CreateNoDrawingActivity.this, photos.get(0).uri,
                                            ivCertificate);
                                    hideUpload();

                                    stateCertificate = true;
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
    public int getLayoutId() {
        return R.layout.activity_create_no_drawing;
    }

    @Override
    protected void initView() {
        // mPresenter is assigned here, and initData and the click handlers call it.
        mPresenter = new CreateNoDrawingPresenter();

        UltimateBarX.with(CreateNoDrawingActivity.this)
                .transparent()
                .applyStatusBar();
        // isAdd is an inherited flag that stops the status-bar top padding from being added to the
        // toolbar more than once; it is cleared right after use.
        if (isAdd == true) {
            //计算出状态和导航栏的高度，动态设置toolbar的padding
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }
        toolbarTitle.setText(R.string.create_project);

        toolbar.setBackgroundColor(getResources().getColor(R.color.c_ff0080ff));

        // Checking at startup lets contacts be loaded before the user first taps the contacts
        // icon.
        methodRequiresTwoPermission();

        cgEngineeringProperties.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // A checkedId of -1 means no chip is checked, so the nature code is reset to an
                // empty string.
                if (checkedId == -1) {
                    request.setEngineeringNature("");
                } else {
                    // Chips were added at index i in list order, so the third chip has position 2
                    // and selects the code of listEngineeringProperties.get(2).
                    View view = cgEngineeringProperties.findViewById(checkedId);
                    int index = group.indexOfChild(view);
                    request.setEngineeringNature(listEngineeringProperties.get(index).getCode());
                }
            }
        });

        // Same mapping as above, but for voltage chips, which set the request's engineeringLevel
        // from listVoltageClasses.
        cgVoltageClasses.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                if (checkedId == -1) {
                    request.setEngineeringLevel("");
                } else {
                    View view = cgVoltageClasses.findViewById(checkedId);
                    int index = group.indexOfChild(view);
                    request.setEngineeringLevel(listVoltageClasses.get(index).getCode());
                }
            }
        });
    }

    /**
     * 事件
     *
     * @param view
     */
    @OnClick({R.id.toolbar_back, R.id.tv_read_contacts, R.id.tv_start_work, R.id.tv_completion, R.id.et_engineering_addr,
            R.id.iv_upload, R.id.tv_upload, R.id.iv_certificate, R.id.rtv_download_template, R.id.rtv_submit_engineering})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
            case R.id.tv_upload:
            case R.id.iv_certificate:
                // All three upload views open the same dialog. It ignores outside taps and the
                // back key, so it has to close itself.
                UploadImgDialogFragment uploadImgDialogFragment = new UploadImgDialogFragment(CreateNoDrawingActivity.this, R.string.upload_logo, 0);
                new XPopup.Builder(CreateNoDrawingActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(uploadImgDialogFragment)
                        .show();
                break;
            case R.id.tv_start_work:
                showStartWork();
                break;
            case R.id.tv_completion:
                showCompletion();
                break;
            case R.id.tv_read_contacts:
                // When permission is not yet granted, this only sends the request, and the list is
                // still empty; so the first tap shows no drawer, and a tap after permission is
                // granted loads the contacts and opens it.
                methodRequiresTwoPermission();
                if (myContactList.size() > 0) {
                    showContactsDrawerDialog();
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.et_engineering_addr:
                Intent intent = new Intent(CreateNoDrawingActivity.this, AddressListActivity.class);
                // The result is read in onActivityResult under REQUEST_CODE_BACK.
                intent.putExtra("type", 1);
                startActivityForResult(intent, Constants.REQUEST_CODE_BACK);
                break;
            case R.id.rtv_download_template:
                downloadTemplate();
                break;
            case R.id.rtv_submit_engineering:
                // Validation also copies the text fields into the request, so createEngineering
                // receives them only when every check passes.
                if (judgeViewData()) {
                    mPresenter.createEngineering(request);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: name,
     * address, start, completion, head, phone, credential id, then upload state. It returns true
     * only after copying the text fields into the request.
     */
    public boolean judgeViewData() {
        if (TextUtils.isEmpty(etEngineeringName.getText().toString().trim())) {
            Toast.makeText(CreateNoDrawingActivity.this, R.string.gcmcbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etEngineeringAddr.getText().toString().trim())) {
            Toast.makeText(CreateNoDrawingActivity.this, R.string.gcdzbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvStartWork.getText().toString().trim())) {
            Toast.makeText(CreateNoDrawingActivity.this, R.string.kgsjbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvCompletion.getText().toString().trim())) {
            Toast.makeText(CreateNoDrawingActivity.this, R.string.jgsjbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(CreateNoDrawingActivity.this, R.string.gcfzrbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            Toast.makeText(CreateNoDrawingActivity.this, R.string.gcdhbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(request.getCredentials())) {
            Toast.makeText(CreateNoDrawingActivity.this, R.string.pzbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (stateCertificate) {
            Toast.makeText(CreateNoDrawingActivity.this, R.string.pzzzsc, Toast.LENGTH_LONG).show();
            return false;
        } else {
            request.setEngineeringName(etEngineeringName.getText().toString().trim());
            request.setEngineeringHead(etName.getText().toString().trim());
            request.setEngineeringPhone(etPhone.getText().toString().trim());
            // Optional fields left blank are sent as null, not as an empty string; the same rule
            // applies to capacity and remarks below.
            if (TextUtils.isEmpty(etAreaStructure.getText().toString().trim())) {
                request.setEngineeringScope(null);
            } else {
                request.setEngineeringScope(etAreaStructure.getText().toString().trim());
            }
            if (TextUtils.isEmpty(etTransformerCapacity.getText().toString().trim())) {
                request.setEngineeringCapacity(null);
            } else {
                request.setEngineeringCapacity(etTransformerCapacity.getText().toString().trim());
            }
            if (TextUtils.isEmpty(etProjectSpecificatio.getText().toString().trim())) {
                request.setRemarks(null);
            } else {
                request.setRemarks(etProjectSpecificatio.getText().toString().trim());
            }
        }

        return true;
    }

    @Override
    protected void initData() {

        // The levels arrive in onGetDictLevelSuccess and the natures in
        // onGetDictUnitNatureSuccess, and each one rebuilds its chip group.
        mPresenter.getDictLevel();

        mPresenter.getDictUnitNature();
    }

    /**
     * 下载模板
     */
    private void downloadTemplate() {
        try {
            // If FileUtils reports that the template file exists, it is shared from disk;
            // otherwise the presenter downloads it, and onDownloadFileSuccess shows the same share
            // dialog.
            FileUtils.existFileFolder(CreateNoDrawingActivity.this);
            if (FileUtils.existFile(CreateNoDrawingActivity.this, Constants.project_template_file)) {
                ShareDialog shareDialog = new ShareDialog(CreateNoDrawingActivity.this);
                shareDialog.FLAG = 1;
                shareDialog.shareFile(Constants.project_template_file);
                shareDialog.setTitle("凭证模板");
                new XPopup.Builder(CreateNoDrawingActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(shareDialog)
                        .show();
            } else {
                mPresenter.downloadFile();
            }
        } catch (Exception e) {
            // Any failure here is only printed, so the tap shows nothing to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadFileSuccess(String path) {
        ShareDialog shareDialog = new ShareDialog(CreateNoDrawingActivity.this);
        shareDialog.FLAG = 1;
        shareDialog.shareFile(path);
        shareDialog.setTitle("凭证模板");
        new XPopup.Builder(CreateNoDrawingActivity.this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(shareDialog)
                .show();
    }

    @Override
    public void onCreateEngineeringSuccess(String projectId) {
        Toast.makeText(CreateNoDrawingActivity.this, R.string.create_success, Toast.LENGTH_SHORT).show();
        // The id goes into the static Constants.projectId and into the request before the request
        // is passed on as an extra.
        Constants.projectId = projectId;
        request.setEngineeringId(projectId);

        //跳转 项目审核进度
        Intent intent = new Intent(CreateNoDrawingActivity.this, EngineeringAuditIngActivity.class);
        intent.putExtra("type", 2);//无图纸项目
        intent.putExtra("request", request);
        intent.putExtra("projectId", projectId);
        startActivity(intent);
        // Finishing stops the back key from returning to the already submitted form.
        finish();
    }

    /**
     * Offers dates from now to 30 years ahead, and rejects a start later than the completion date
     * already shown.
     */
    public void showStartWork() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 30);//获取当前日期 往后推30年

        TimePickerView timePickerView =
                new TimePickerBuilder(CreateNoDrawingActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The completion text is written only by dateToString_ in showCompletion,
                        // and stringToDate2 parses it back here for the comparison.
                        String completion = tvCompletion.getText().toString();
                        if (!TextUtils.isEmpty(completion)) {
                            Date getCompletionTime = DateUtils.stringToDate2(completion);
                            // before is strict, so a start equal to the completion is accepted; a
                            // start on the 12th with completion on the 10th is rejected.
                            if (getCompletionTime.before(date)) {//在竣工时间 之后
                                Toast.makeText(CreateNoDrawingActivity.this, "开工时间不能在竣工时间之后", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The label and the request get the same formatted string.
                        tvStartWork.setText(DateUtils.dateToString_(date));
                        request.setEngineeringStart(DateUtils.dateToString_(date));
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleText("开工时间")
                        .setRangDate(startDate, endDate) //设置可以选择的时间范围
                        .build();
        timePickerView.show();
    }

    /**
     * Unlike showStartWork, no date range is set, so the picker's default range applies.
     */
    private void showCompletion() {
        TimePickerView timePickerView =
                new TimePickerBuilder(CreateNoDrawingActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String startWork = tvStartWork.getText().toString();
                        if (!TextUtils.isEmpty(startWork)) {
                            Date getStartWortTime = DateUtils.stringToDate2(startWork);
                            //竣工时间不能在开工时间之前
                            if (getStartWortTime.after(date)) {//在开工时间 之前
                                Toast.makeText(CreateNoDrawingActivity.this, "竣工时间不能在开工时间之前", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        tvCompletion.setText(DateUtils.dateToString_(date));
                        request.setEngineeringEnd(DateUtils.dateToString_(date));
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleText("竣工时间")
                        .build();
        timePickerView.show();
    }

    /**
     * Nothing in this class shows these views again after a first pick.
     */
    private void hideUpload() {
        tvUpload.setVisibility(View.GONE);
        ivUpload.setVisibility(View.GONE);
    }

    public void showContactsDrawerDialog() {
        // Receives the cached myContactList and slides in from the right edge.
        ContactsDrawerDialog contactsDrawerDialog = new ContactsDrawerDialog(CreateNoDrawingActivity.this, myContactList);
        new XPopup.Builder(CreateNoDrawingActivity.this)
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(contactsDrawerDialog)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) return;
        // A null intent or a missing "address" extra throws; the catch leaves any fields set so
        // far in place.
        try {
            if (requestCode == Constants.REQUEST_CODE_BACK) {
                AddressListResponse address = (AddressListResponse) data.getSerializableExtra("address");
                // The label joins remarks and content with a newline, while the request joins them
                // with "+".
                etEngineeringAddr.setText(address.getRemarks() + "\n" + address.getContent());
                request.setAddressId(Long.valueOf(address.getAddressId()));
                request.setEngineeringLatitude(address.getLatitude());
                request.setEngineeringLongitude(address.getLongitude());
                request.setEngineeringAddress(address.getRemarks() + "+" + address.getContent());

                int start = 0;
                int end = 0;
                // Greys the second line. For remarks "Home" (4 chars) and content "Main St 5" (9),
                // start is 4 and end is 14; the +1 covers the newline.
                start = address.getRemarks().length();
                end = start + address.getContent().length() + 1;
                TextUtil.setTextColorAndSize(etEngineeringAddr, "#9A9B9C", 15, start, end);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's raw toString to the user.
        Toast.makeText(CreateNoDrawingActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(CreateNoDrawingActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(CreateNoDrawingActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(CreateNoDrawingActivity.this, LoginActivity.class);
        // The login screen opens on top with jumpType 1, and this activity stays on the stack.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    /**
     * No loading indicator is shown for presenter calls.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Paired no-op for showLoading.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetDictUnitNatureSuccess(List<DictResponse> list) {
        // Chips are removed before new ones are built from the list. Each chip is added at
        // position i, which keeps child positions aligned with list indexes for the checked-change
        // listener.
        cgEngineeringProperties.removeAllViews();
        listEngineeringProperties.addAll(list);
        //for循环创建控件
        for (int i = 0; i < listEngineeringProperties.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(listEngineeringProperties.get(i).getName());
            cgEngineeringProperties.addView(chip, i);
        }
    }

    @Override
    public void onGetDictLevelSuccess(List<DictResponse> list) {
        // Same rebuild as for the engineering properties, feeding the voltage listener.
        cgVoltageClasses.removeAllViews();
        listVoltageClasses.addAll(list);
        //for循环创建控件
        for (int i = 0; i < listVoltageClasses.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(listVoltageClasses.get(i).getName());
            cgVoltageClasses.addView(chip, i);
        }
    }

    @Override
    public void onUploadCertificateSuccess(JSONObject jo) {
        // The JSON is parsed into UploadFileResponse, its file id becomes the request's
        // credential, and clearing the flag then unblocks submission.
        Gson gson = new Gson();
        UploadFileResponse uploadFileResponse = gson.fromJson(jo.toString(),
                (Type) UploadFileResponse.class);
        request.setCredentials(uploadFileResponse.getFileId());
        stateCertificate = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        //在 onStart 方法中注冊
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, this activity receives no posted events.
        EventBus.getDefault()
                .unregister(this);//反注册EventBus
    }

    /**
     * Reads contacts directly when permission is held and none are loaded yet; otherwise it asks
     * asynchronously with a rationale string and READ_CONTENT.
     */
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            if (myContactList.size() == 0) {
                readCotacts();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.cons_permissions_required),
                    READ_CONTENT, perms);
        }
    }

    /**
     * 获取手机联系人
     */
    private void readCotacts() {
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            //查询联系人数据
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                // Each row adds one MyContact, without removing duplicates.
                while (cursor.moveToNext()) {
                    //获取联系人姓名
                    String name = cursor.getString(cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    //获取联系人手机号
                    String number = cursor.getString(cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                    list.add(name + "\n" + number);

                    MyContact myContact = new MyContact();
                    myContact.setName(name);
                    myContact.setPhone(number);
                    myContactList.add(myContact);
                }
            }
        } catch (Exception e) {
            // If an exception occurs mid-loop, the contacts read so far stay in the list. Because
            // the list is then not empty, they are not read again.
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
