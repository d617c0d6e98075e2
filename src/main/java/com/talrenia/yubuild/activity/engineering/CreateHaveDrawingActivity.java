/*
 * Screen for creating or editing a project that carries drawings. It gathers text fields, dates,
 * an address, a contact person, two dictionary-driven chip choices, a certificate image and a list
 * of drawing files into one CreateNoDrawingRequest, then submits it through
 * CreateHaveDrawingPresenter. Presenter results (dictionary lists, address list, uploads,
 * creation) come back through the CreateHaveDrawingView callbacks, which write into that same
 * request and into listUploadDrawing, the list behind the drawing adapter. EventBus events arrive
 * only between onStart and onStop; they deliver the picked contact, open the album or camera, and
 * add chosen drawing files. The certificate and each drawing upload as soon as they are picked,
 * and submit is refused until every upload has finished and the required fields are filled.
 */
package com.talrenia.yubuild.activity.engineering;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.adapter.UploadDrawingAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.CreateHaveDrawingPresenter;
import com.talrenia.yubuild.activity.engineering.view.CreateHaveDrawingView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.MyContact;
import com.talrenia.yubuild.entity.UploadDrawing;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.ContactsDrawerDialog;
import com.talrenia.yubuild.ui.btmdialog.FolderCadDiglog;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;
import com.talrenia.yubuild.utils.DateUtils;
import com.talrenia.yubuild.utils.FileTool;
import com.talrenia.yubuild.utils.FileUtils;
import com.talrenia.yubuild.utils.TextUtil;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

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
 * mPresenter is only created in initView, so every presenter call here relies on initView having
 * run first. That includes initData, the event handlers and the click handlers.
 */
public class CreateHaveDrawingActivity extends BaseMvpActivity<CreateHaveDrawingPresenter> implements CreateHaveDrawingView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.et_engineering_name)
    EditText etEngineeringName;
    @BindView(R.id.et_engineering_addr)
    TextView etEngineeringAddr;
    @BindView(R.id.tv_start_work)
    TextView tvStartWork;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    @BindView(R.id.et_name)
    DelEditText etName;
    @BindView(R.id.tv_read_contacts)
    ImageView tvReadContacts;
    @BindView(R.id.et_phone)
    DelEditText etPhone;
    @BindView(R.id.et_area_structure)
    DelEditText etAreaStructure;
    @BindView(R.id.cg_voltage_classes)
    ChipGroup cgVoltageClasses;
    @BindView(R.id.cg_engineering_properties)
    ChipGroup cgEngineeringProperties;
    @BindView(R.id.et_transformer_capacity)
    DelEditText etTransformerCapacity;
    @BindView(R.id.et_project_specificatio)
    EditText etProjectSpecificatio;

    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.rtv_download_template)
    RoundTextView rtvDownloadTemplate;
    @BindView(R.id.rtv_upload_drawings)
    RoundTextView rtvUploadDrawings;
    @BindView(R.id.rv_upload_drawings)
    RecyclerView rvUploadDrawings;
    @BindView(R.id.rtv_submit_engineering)
    RoundTextView rtvSubmitEngineering;


    /**
     * Project passed in the "engineering" extra when an existing project is reopened. It is null
     * for a new project, and every prefill path checks for that.
     */
    EngineeringBean engineering;
    UploadDrawingAdapter uploadDrawingAdapter;

    /**
     * Request code handed to EasyPermissions when asking for the contacts permission.
     */
    private int READ_CONTENT = 2021;
    /**
     * Filled once by readCotacts. An empty list is what tells methodRequiresTwoPermission that
     * contacts still need reading.
     */
    List<MyContact> myContactList = new ArrayList<>();
    /**
     * Holds the voltage-level dictionary entries in the order their chips were added. That lets a
     * chip's child index in cgVoltageClasses pick its entry.
     */
    List<DictResponse> listVoltageClasses = new ArrayList<>();
    /**
     * Holds the project-nature dictionary entries in the same order as the chips in
     * cgEngineeringProperties.
     */
    List<DictResponse> listEngineeringProperties = new ArrayList<>();
    /**
     * While true, judgeViewData refuses to submit. It is set true whenever a new certificate photo
     * is picked and false only in onUploadCertificateSuccess, so it starts out blocking until a
     * certificate upload succeeds.
     */
    boolean stateCertificate = true;


    //请求参数
    CreateNoDrawingRequest request = new CreateNoDrawingRequest();
    /**
     * Backing list shared with uploadDrawingAdapter. A drawing's index here is the position passed
     * to the upload call and used to refresh its row.
     */
    List<UploadDrawing> listUploadDrawing = new ArrayList<>();


    /**
     * Runs on the main thread and is registered only while the screen is started. Each case number
     * selects one action, and the event object is cast to the type that case expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 503:
                MyContact myContact = (MyContact) event.getObject();
                etName.setText(myContact.getName());
                // Spaces and dashes are stripped before storing, so "138 0013-8000" becomes
                // "13800138000" in both the field and the request.
                String phone = myContact.getPhone().replace(" ", "").replace("-", "");
                etPhone.setText(phone);
                request.setEngineeringHead(myContact.getName());
                request.setEngineeringPhone(phone);
                break;

            case 504:
                // Opens the album with a one-photo limit. The result shows in ivCertificate, hides
                // the upload hints and starts the certificate upload.
                EasyPhotos.createAlbum(CreateHaveDrawingActivity.this, false, GlideEngine.getInstance())
                        .setCount(1)
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // The catch covers an empty result list, where photos.get(0) would
                                // throw; in that case nothing is uploaded and stateCertificate is
                                // left unchanged.
                                try {
                                    GlideEngine.getInstance().loadPhoto(CreateHaveDrawingActivity.this, photos.get(0).uri, ivCertificate);
                                    hideUpload();
                                    // Marks the certificate as uploading, so submit stays blocked
                                    // until onUploadCertificateSuccess clears the flag.
                                    stateCertificate = true;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;

            case 505:
                // Same flow as the album case, but the photo comes from the camera through the
                // app's FileProvider authority.
                EasyPhotos.createCamera(this).setFileProviderAuthority(Constants.FILE_PROVIDER).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        try {
                            GlideEngine.getInstance().loadPhoto(CreateHaveDrawingActivity.this, photos.get(0).uri, ivCertificate);
                            hideUpload();
                            stateCertificate = true;
                            mPresenter.uploadCertificateImg(photos.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case 507:
                // The new files are appended, and only they are uploaded; earlier entries keep
                // their positions.
                List<UploadDrawing> selectList = (List<UploadDrawing>) event.getObject();
                listUploadDrawing.addAll(selectList);
                uploadDrawingAdapter.notifyDataSetChanged();

                //上传到服务器
                for (int i = listUploadDrawing.size() - selectList.size(); i < listUploadDrawing.size(); i++) {
                    int finalI = i;
                    // The subscriber already runs on the main thread, so each upload starts right
                    // away. finalI is a copy of i that the anonymous class can capture.
                    CreateHaveDrawingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.uploadDrawingImg(listUploadDrawing.get(finalI), finalI, handler);
                        }
                    });
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_have_drawing;
    }

    /**
     * Receives progress messages for drawing uploads. This handler is passed to uploadDrawingImg
     * together with the row index.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 222:
                    // arg1 carries the row index in listUploadDrawing.
                    int index = msg.arg1;
                    // Rows already at 100 are not redrawn from here; onUploadDrawingImgSuccess
                    // refreshes those rows once they are marked complete.
                    if (listUploadDrawing.get(index).getProgress() != 100)
                        uploadDrawingAdapter.notifyItemChanged(index);
                    break;
            }
        }
    };



    @Override
    protected void initView() {
        // The presenter is created here, before any click or event can reach it.
        mPresenter = new CreateHaveDrawingPresenter();

        UltimateBarX.with(this).transparent().applyStatusBar();
        // isAdd comes from the base class. It keeps the status-bar padding from being added to the
        // toolbar more than once.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }
        toolbarTitle.setText(R.string.create_project);
        toolbar.setBackgroundColor(getResources().getColor(R.color.c_ff0080ff));

        // Asks for the contacts permission up front; if it is already granted, contacts are read
        // now.
        methodRequiresTwoPermission();      //获取读取联系人权限

        engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");
        if (engineering != null) {
            // Copying the id into the request marks the submission as belonging to the existing
            // project; a new project has no id until onCreateEngineeringSuccess.
            request.setEngineeringId(engineering.getEngineeringId());
            setEngineeringData();
        }

        //工程性质
        cgEngineeringProperties.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                //判断是否为null
                if (checkedId == -1) {
                    // A checkedId of -1 means no chip is selected. An empty code is stored, not
                    // null.
                    request.setEngineeringNature("");
                    return;
                }
                // The chips were added in list order, so the chip's child index equals its
                // position in listEngineeringProperties.
                int id = group.indexOfChild(cgEngineeringProperties.findViewById(checkedId));
                request.setEngineeringNature(listEngineeringProperties.get(id).getCode());
            }
        });

        //电压等级
        cgVoltageClasses.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                //判断是否为null
                if (checkedId == -1) {
                    // An empty level code is stored when the voltage selection is cleared.
                    request.setEngineeringLevel("");
                    return;
                }
                // The child index maps to listVoltageClasses in the same way, since
                // onGetDictLevelSuccess adds chips in list order.
                int id = group.indexOfChild(cgVoltageClasses.findViewById(checkedId));
                request.setEngineeringLevel(listVoltageClasses.get(id).getCode());
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvUploadDrawings.setLayoutManager(linearLayoutManager);
        uploadDrawingAdapter = new UploadDrawingAdapter(R.layout.item_upload_drawing, listUploadDrawing);
        TextView tvEmpytTip = (TextView) LayoutInflater.from(this).inflate(R.layout.view_empty_view, null);
        tvEmpytTip.setText(R.string.mykxwj);
        rvUploadDrawings.setAdapter(uploadDrawingAdapter);

        //设置删除监听
        uploadDrawingAdapter.addChildClickViewIds(R.id.iv_del);
        // Only the delete icon (iv_del) in a row triggers this listener.
        uploadDrawingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion is allowed only when every drawing has finished uploading, so each row
                // has a fileId to match on.
                if (judgeDrawing()) {
                    new XPopup.Builder(CreateHaveDrawingActivity.this)
                            .asConfirm("删除图纸", "确定要删除:" + listUploadDrawing.get(position).getFileName(), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The row is looked up again by fileId when the user confirms,
                                    // and the first match is removed. Its id is also dropped from
                                    // the request's cadIds so it is not submitted.
                                    String id = listUploadDrawing.get(position).getFileId();
                                    for (int i = 0; i < listUploadDrawing.size(); i++) {
                                        if (id.equals(listUploadDrawing.get(i).getFileId())) {
                                            listUploadDrawing.remove(i);
                                            request.getCadIds().remove(id);
                                            uploadDrawingAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(CreateHaveDrawingActivity.this, R.string.qddtzscwb, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Prefills the form from the passed project. One try covers all fields, so an exception at any
     * step leaves the fields after it empty.
     */
    private void setEngineeringData() {
        try {
            etEngineeringName.setText(engineering.getEngineeringName());
            etName.setText(engineering.getEngineeringHead());
            etPhone.setText(engineering.getEngineeringPhone());
            // Only the first ten characters of the start and end values are kept, in both the view
            // and the request. A value shorter than ten characters throws here, which also leaves
            // scope, capacity and remarks unset.
            tvStartWork.setText(engineering.getEngineeringStart().substring(0, 10));
            request.setEngineeringStart(engineering.getEngineeringStart().substring(0, 10));
            tvCompletion.setText(engineering.getEngineeringEnd().substring(0, 10));
            request.setEngineeringEnd(engineering.getEngineeringEnd().substring(0, 10));
            etAreaStructure.setText(engineering.getEngineeringScope());
            etTransformerCapacity.setText(engineering.getEngineeringCapacity());
            etProjectSpecificatio.setText(engineering.getRemarks());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.tv_start_work, R.id.tv_read_contacts, R.id.tv_completion, R.id.rtv_upload_drawings, R.id.iv_certificate,
            R.id.tv_upload, R.id.iv_upload, R.id.rtv_download_template, R.id.rtv_submit_engineering, R.id.et_engineering_addr, R.id.toolbar_back})
    public void onClick(View view) {
        // Dispatches every bound click by view id.
        switch (view.getId()) {
            case R.id.toolbar_back:     //返回
                finish();
                break;

            case R.id.et_engineering_addr:      //选择地址
                // Opens the address list with type 1. The chosen address comes back in
                // onActivityResult under REQUEST_CODE_BACK.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, Constants.REQUEST_CODE_BACK);
                break;

            case R.id.tv_start_work:
                showStartWork();
                break;

            case R.id.tv_completion:
                showCompletion();
                break;
            case R.id.tv_read_contacts:         //读取联系人
                // On the first tap the permission may still be pending, so the list is empty and
                // no drawer opens. Once contacts are loaded, a tap shows them.
                methodRequiresTwoPermission();
                if (myContactList.size() > 0)
                    showContactsDrawerDialog();
                break;

            case R.id.iv_certificate:
            case R.id.tv_upload:                //选择凭证 图片
            case R.id.iv_upload:
                // All three certificate views open the same photo-source dialog. What it offers is
                // defined elsewhere, and this screen reacts to the events it handles in
                // onMessageEvent.
                UploadImgDialogFragment dialog = new UploadImgDialogFragment(this, R.string.upload_logo, 0);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
                break;

            case R.id.rtv_download_template:    //下载凭证模板
                downloadTemplate();
                break;

            case R.id.rtv_upload_drawings:      //选择图纸
                // Asks the media scanner to index external storage for Constants.mimeTypes before
                // FileTool lists the candidate files.
                MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()},
                        Constants.mimeTypes, null);
                List<UploadDrawing> uploadDrawingList = new ArrayList<>();
                FileTool fileTool = new FileTool();
                fileTool.queryFiles(this,uploadDrawingList);

                //去掉已经上传过的
                for (int i = 0; i < uploadDrawingList.size(); i++) {
                    // Candidates whose file path is already in listUploadDrawing are dropped. With
                    // candidates [a, b, c] and b already added, the picker shows [a, c].
                    String file = uploadDrawingList.get(i).getFile();
                    for (int j = 0; j < listUploadDrawing.size(); j++) {
                        if (file.equals(listUploadDrawing.get(j).getFile())) {
                            // After remove(i) the next candidate shifts into slot i, so i-- makes
                            // the outer loop check that slot again.
                            uploadDrawingList.remove(i);
                            i--;
                            break;
                        }
                    }
                }

                FolderCadDiglog fileDiglog = new FolderCadDiglog(this, uploadDrawingList);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(fileDiglog)
                        .show();
                break;

            case R.id.rtv_submit_engineering:       //提交
                // judgeViewData both validates the form and copies the text fields into the
                // request; the request is only sent when it returns true.
                if (judgeViewData()) {
                    mPresenter.createEngineering(request);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast. The dates and
     * address are only checked for non-empty display text; their request values are set by the
     * pickers and the address callbacks.
     */
    public boolean judgeViewData() {
        if (TextUtils.isEmpty(etEngineeringName.getText().toString().trim())) {
            Toast.makeText(this, R.string.gcmcbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(etEngineeringAddr.getText().toString().trim())) {
            Toast.makeText(this, R.string.gcdzbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(tvStartWork.getText().toString().trim())) {
            Toast.makeText(this, R.string.kgsjbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(tvCompletion.getText().toString().trim())) {
            Toast.makeText(this, R.string.jgsjbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(this, R.string.gcfzrbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            Toast.makeText(this, R.string.gcdhbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        //凭证图片
        if (TextUtils.isEmpty(request.getCredentials())) {
            Toast.makeText(this, R.string.pzbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Blocks submit while a newly picked certificate has not finished uploading.
        if (stateCertificate) {
            Toast.makeText(this, R.string.pzzzsc, Toast.LENGTH_LONG).show();
            return false;
        }

        // judgeDrawing returns true for an empty list, so the size check below is still needed to
        // require at least one drawing.
        if (!judgeDrawing()) {
            Toast.makeText(this, R.string.qddtzscwb, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (listUploadDrawing.size() == 0) {
            Toast.makeText(this, R.string.qwsctz, Toast.LENGTH_SHORT).show();
            return false;
        }


        // Only after every check passes are name, head and phone taken from the fields. This
        // overrides the contact values set earlier by the contact event.
        request.setEngineeringName(etEngineeringName.getText().toString().trim());
        request.setEngineeringHead(etName.getText().toString().trim());
        request.setEngineeringPhone(etPhone.getText().toString().trim());

        // Blank optional fields are sent as null rather than as an empty string.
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


        return true;
    }

    /**
     * Returns false as soon as one drawing is not complete. It returns true when the list is
     * empty.
     */
    public boolean judgeDrawing() {
        for (int i = 0; i < listUploadDrawing.size(); i++) {
            if (!listUploadDrawing.get(i).isComplete()) {
                return false;
            }
        }

        return true;
    }


    @Override
    protected void initData() {
        // Loads both dictionaries. The chips are built in onGetDictLevelSuccess and
        // onGetDictUnitNatureSuccess.
        mPresenter.getDictLevel();
        mPresenter.getDictUnitNature();

        // When editing, the saved address is resolved by id from the address list, and the
        // certificate image is fetched for the project id.
        if (engineering != null) {
            if (!TextUtils.isEmpty(engineering.getAddressId())) {
                mPresenter.getAddressList();
            }

            if (!TextUtils.isEmpty(engineering.getEngineeringId())) {
                mPresenter.getEntrustContract(engineering.getEngineeringId());
            }
        }


        // Starts a media scan of external storage when the screen opens, so files are more likely
        // to be indexed before the user opens the drawing picker.
        MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()},
                Constants.mimeTypes, null);


    }

    /**
     * Parses the upload reply into UploadFileResponse. The row at index i is then marked complete
     * with its new fileId.
     */
    @Override
    public void onUploadDrawingImgSuccess(JSONObject data, int i) {
        Gson gson = new Gson();
        UploadFileResponse uploadFileResponse = gson.fromJson(data.toString(), UploadFileResponse.class);
        // The fileId is added to cadIds when the upload succeeds, not when the file is picked, so
        // only finished drawings are submitted.
        request.getCadIds().add(uploadFileResponse.getFileId());
        listUploadDrawing.get(i).setComplete(true);
        listUploadDrawing.get(i).setFileId(uploadFileResponse.getFileId());

        // The row refresh is posted to the UI thread, so the adapter is only touched on the main
        // thread whatever thread delivers this callback.
        CreateHaveDrawingActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadDrawingAdapter.notifyItemChanged(i);
            }
        });
    }

    @Override
    public void onGetAddressListSuccess(List<AddressListResponse> data) {
        // Looks for the entry whose id matches the saved project address. If none matches, the
        // address stays empty and submit will be refused.
        for (int i = 0; i < data.size(); i++) {
            if (engineering.getAddressId().equals(data.get(i).getAddressId())) {
                etEngineeringAddr.setText(data.get(i).getRemarks() + "\n" + data.get(i).getContent());
                request.setAddressId(Long.valueOf(data.get(i).getAddressId()));
                request.setEngineeringLatitude(data.get(i).getLatitude());
                request.setEngineeringLongitude(data.get(i).getLongitude());
                request.setEngineeringAddress(data.get(i).getRemarks() + "+" + data.get(i).getContent());
                // The display text is remarks, a newline, then content. The range handed to
                // TextUtil runs from the end of remarks to the end of the text. For remarks of 10
                // characters and content of 8, that is 10 to 19, covering the newline and the
                // content.
                int remarksLenght = data.get(i).getRemarks().length();
                int lenght = remarksLenght + data.get(i).getContent().length() + 1;
                TextUtil.setTextColorAndSize(etEngineeringAddr, "#9A9B9C", 15, remarksLenght, lenght);
                break;
            }
        }
    }

    @Override
    public void onGetEntrustContractSuccess(String data) {
        // Shows the existing certificate image from the returned URL and hides the upload hints.
        Glide.with(CreateHaveDrawingActivity.this).load(data)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivCertificate);
        hideUpload();
    }

    /**
     * Reuses the template when it is already on disk; otherwise the presenter downloads it and
     * onDownloadFileSuccess shows the same share dialog.
     */
    private void downloadTemplate() {
        try {
            // Called first so the template folder is in place before the file is looked up.
            FileUtils.existFileFolder(CreateHaveDrawingActivity.this);
            if (FileUtils.existFile(CreateHaveDrawingActivity.this, Constants.project_template_file)) {
                ShareDialog shareDialog = new ShareDialog(this);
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
            } else {
                mPresenter.downloadFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadFileSuccess(String fileUrl) {
        ShareDialog shareDialog = new ShareDialog(CreateHaveDrawingActivity.this);
        shareDialog.FLAG = 1;
        shareDialog.shareFile(fileUrl);
        shareDialog.setTitle("凭证模板");
        new XPopup.Builder(CreateHaveDrawingActivity.this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(shareDialog)
                .show();
    }

    @Override
    public void onCreateEngineeringSuccess(String projectId) {
        Toast.makeText(this, R.string.create_success, Toast.LENGTH_SHORT).show();
        Constants.projectId = projectId;
        request.setEngineeringId(projectId);
        Intent intent = new Intent(CreateHaveDrawingActivity.this, EngineeringAuditIngActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("request", request);
        intent.putExtra("projectId", projectId);
        startActivity(intent);
        finish();
    }

    /**
     * Limits the start-date picker to between now and 30 years ahead.
     */
    public void showStartWork() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 30);

        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //开工时间不能在竣工之后
                String completionStr = tvCompletion.getText().toString();
                // The choice is only compared with the completion date if one has been set. The
                // first choice, with no completion date yet, is always accepted.
                if (!TextUtils.isEmpty(completionStr)) {
                    Date objDate = DateUtils.stringToDate2(completionStr);
                    // Only a completion date strictly before the chosen start is rejected, so
                    // equal dates pass. A rejected choice changes neither the view nor the
                    // request.
                    if (objDate.before(date)) {
                        Toast.makeText(CreateHaveDrawingActivity.this, "开工时间不能在竣工时间之后", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                tvStartWork.setText(DateUtils.dateToString_(date));
                request.setEngineeringStart(DateUtils.dateToString_(date));
            }
        });

        pvTime.setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("开工时间")
                .setRangDate(startDate, endDate)
                .build().show();
    }

    /**
     * Unlike the start picker, this one sets no date range. The only limit is that completion may
     * not fall before the chosen start.
     */
    private void showCompletion() {
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //竣工时间不能在开工之前
                String startWorkStr = tvStartWork.getText().toString();
                if (!TextUtils.isEmpty(startWorkStr)) {
                    Date objDate = DateUtils.stringToDate2(startWorkStr);
                    // Rejects completion dates strictly before the start. An equal date is
                    // accepted.
                    if (objDate.after(date)) {
                        Toast.makeText(CreateHaveDrawingActivity.this, "竣工时间不能在开工时间之前", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                tvCompletion.setText(DateUtils.dateToString_(date));
                request.setEngineeringEnd(DateUtils.dateToString_(date));
            }
        });

        pvTime.setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("竣工时间")
                .build().show();
    }

    /**
     * Hides the upload prompt once a certificate image is shown.
     */
    private void hideUpload() {
        tvUpload.setVisibility(View.GONE);
        ivUpload.setVisibility(View.GONE);
    }

    /**
     * Opens the contacts drawer from the right, listing myContactList.
     */
    public void showContactsDrawerDialog() {
        new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(false) //不启用状态栏阴影
                .asCustom(new ContactsDrawerDialog(this, myContactList))
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results from the address picker are handled; any other result or request
        // code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == Constants.REQUEST_CODE_BACK) {
                    try {
                        // The picked address arrives as a serializable "address" extra. It is
                        // shown as remarks, a newline and content, and stored in the request
                        // joined with "+". The range handed to TextUtil is computed as in
                        // onGetAddressListSuccess.
                        AddressListResponse addressListResponse = (AddressListResponse) data.getSerializableExtra("address");
                        etEngineeringAddr.setText(addressListResponse.getRemarks() + "\n" + addressListResponse.getContent());
                        request.setAddressId(Long.valueOf(addressListResponse.getAddressId()));
                        request.setEngineeringLatitude(addressListResponse.getLatitude());
                        request.setEngineeringLongitude(addressListResponse.getLongitude());
                        request.setEngineeringAddress(addressListResponse.getRemarks() + "+" + addressListResponse.getContent());
                        int remarksLength = addressListResponse.getRemarks().length();
                        int length = remarksLength + addressListResponse.getContent().length() + 1;
                        TextUtil.setTextColorAndSize(etEngineeringAddr, "#9A9B9C", 15, remarksLength, length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }



    @Override
    public void onError(Throwable error) {
        // Shows the throwable's toString text in a toast.
        Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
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
        // Opens the login screen with jumpType 1. This screen stays open underneath it.
        Intent intent1 = new Intent(this, LoginActivity.class);
        intent1.putExtra("jumpType", 1);
        startActivity(intent1);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetDictUnitNatureSuccess(List<DictResponse> data) {
        // The old chips are removed before rebuilding, so chip positions start again at zero.
        cgEngineeringProperties.removeAllViews();
        // Entries are appended to the list. The chip listeners assume the list and the chips line
        // up one to one by position.
        listEngineeringProperties.addAll(data);
        for (int i = 0; i < listEngineeringProperties.size(); i++) {
            Chip mChip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            mChip.setText(listEngineeringProperties.get(i).getName());
            cgEngineeringProperties.addView(mChip, i);
            // When editing, the chip whose code matches the saved nature is checked. Checking it
            // fires the group listener, which writes that code into the request.
            if (engineering != null
                    && !TextUtils.isEmpty(engineering.getEngineeringNature())
                    && engineering.getEngineeringNature().equals(listEngineeringProperties.get(i).getCode())) {
                mChip.setChecked(true);     //选中
            }
        }
    }

    @Override
    public void onGetDictLevelSuccess(List<DictResponse> data) {
        cgVoltageClasses.removeAllViews();
        listVoltageClasses.addAll(data);
        for (int i = 0; i < listVoltageClasses.size(); i++) {
            Chip mChip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            mChip.setText(listVoltageClasses.get(i).getName());
            cgVoltageClasses.addView(mChip, i);
            // When editing, the chip matching the saved level is checked, and the group listener
            // then stores that level code in the request.
            if (engineering != null
                    && !TextUtils.isEmpty(engineering.getEngineeringLevel())
                    && engineering.getEngineeringLevel().equals(listVoltageClasses.get(i).getCode())) {
                mChip.setChecked(true);     //选中
            }
        }
    }

    @Override
    public void onUploadCertificateSuccess(JSONObject data) {
        Gson gson = new Gson();
        // Stores the returned fileId as the credentials, then clears stateCertificate so submit
        // can go ahead.
        UploadFileResponse uploadFileResponse = gson.fromJson(data.toString(), UploadFileResponse.class);
        request.setCredentials(uploadFileResponse.getFileId());
        stateCertificate = false;
    }


    //***********************************权限****************************************************************************************

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps the screen from being registered twice. Events are received only while
        // it is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops event delivery while the screen is stopped, for example while
        // the album, the camera or another screen is on top.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reads contacts only when the permission is already held and the list is still empty, so
     * contacts load at most once. Otherwise it requests the permission with READ_CONTENT as the
     * request code.
     */
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(CreateHaveDrawingActivity.this, perms)) {
            // Already have permission, do the thing
            if (myContactList.size() == 0)
                readCotacts();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(CreateHaveDrawingActivity.this, getString(R.string.cons_permissions_required), READ_CONTENT, perms);
        }
    }

    /**
     * Each phone row becomes one MyContact. A contact with several numbers therefore appears once
     * per number.
     */
    private void readCotacts() {
        Cursor phones = null;
        List<String> contactList = new ArrayList<>();
        try {
            phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (phones != null) {
                while (phones.moveToNext()) {
                    // Both values are read by column name from the phone data rows. The finally
                    // block closes the cursor whether or not reading failed.
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));//获取联系人姓名
                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//获取联系人手机号
                    contactList.add(name + "\n" + phoneNumber);
                    MyContact myContact = new MyContact();
                    myContact.setName(name);
                    myContact.setPhone(phoneNumber);
                    myContactList.add(myContact);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (phones != null) {
                phones.close();
            }
        }
    }
}
