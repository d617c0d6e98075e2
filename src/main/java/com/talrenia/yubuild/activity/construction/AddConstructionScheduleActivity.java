/*
 * Form for adding a construction schedule to a project: a title, a description and up to six
 * photos, sent as a type "2" ScanCodeRequest with the project id taken from the launching intent.
 * Photos appear in a three-column grid backed by listUpload, where an item without a file acts as
 * the add slot. Tapping that slot opens an upload dialog, and album or camera picking starts when
 * MessageEvents of type 504 or 505 arrive on the main thread. Each picked photo goes to the
 * presenter for upload, uploadState blocks submission meanwhile, and onUploadSuccess places the
 * result in the grid. The screen closes once the presenter reports that the schedule was added.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.construction.ScanCodeRequest;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.AddScheduleAdapter;
import com.talrenia.yubuild.activity.construction.presenter.AddConstructionSchedulePresenter;
import com.talrenia.yubuild.activity.construction.view.AddConstructionScheduleView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 描述 ：添加施工计划
 */
public class AddConstructionScheduleActivity extends BaseMvpActivity<AddConstructionSchedulePresenter> implements AddConstructionScheduleView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rtv_complete_construction)
    RoundTextView rtvCompleteConstruction;

    AddScheduleAdapter adapterAddSchedule;
    /**
     * Backs the photo grid; index 0 holds the file-less add slot while fewer than six photos are
     * present. The code mutates this list directly and then calls notifyDataSetChanged on the
     * adapter.
     */
    List<UploadFileResponse> listUpload = new ArrayList<>();
    /**
     * True from the moment a photo is picked until the upload succeeds or fails, and submit is
     * refused while it is set.
     */
    boolean uploadState = false;
    /**
     * Recomputed by getMaxCount from the list size and read only in onUploadSuccess, where a value
     * of 1 means the list already has six entries.
     */
    int maxCount = 6;
    /**
     * Project id from the intent's "projectId" extra, sent as the request's engineering id.
     */
    String projectId;

    /**
     * Events of any other type are ignored. Any exception thrown inside a picker callback is
     * printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 504:
                // setCount(1) limits the album to a single selection, so each pick uploads only
                // photos.get(0).
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                        .setCount(1)
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                try {
                                    uploadState = true;
                                    mPresenter.uploadCertificateImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case 505:
                // Camera capture writes its file through the FileProvider authority defined in
                // Constants.
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                try {
                                    uploadState = true;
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
    protected void initView() {
        // The presenter is created first so the upload and submit handlers set up below can call
        // it.
        mPresenter = new AddConstructionSchedulePresenter();
        projectId = getIntent().getStringExtra("projectId");
        toolbarTitle.setText(R.string.add_construction_schedule);
        // The counters show the raw character count with spaces included, while validation and the
        // request both use the trimmed text.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvCount.setText(String.valueOf(editable.length()));
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvContentCount.setText(String.valueOf(editable.length()));
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(gridLayoutManager);
        // Seed the grid with one file-less item that serves as the add slot.
        UploadFileResponse response = new UploadFileResponse();
        listUpload.add(response);
        adapterAddSchedule = new AddScheduleAdapter(R.layout.item_add_schedule, listUpload);
        // The inflated view is attached as the adapter's footer, below the photo grid.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_foot_stepping_stone, null);
        adapterAddSchedule.setFooterView(headerView);
        rvList.setAdapter(adapterAddSchedule);
        adapterAddSchedule.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // only the empty placeholder item opens the upload dialog
                if (TextUtils.isEmpty(listUpload.get(position).getFile())) {
                    UploadImgDialogFragment uploadImgDialogFragment = new UploadImgDialogFragment(AddConstructionScheduleActivity.this, R.string.add_construction_schedule, 0);
                    new XPopup.Builder(AddConstructionScheduleActivity.this)
                            .moveUpToKeyboard(false)//是否移动到软键盘上面
                            .enableDrag(true)//是否启用组件拖拽功能
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)//点击返回键是否关闭弹窗
                            .asCustom(uploadImgDialogFragment)//设置自定义的弹窗
                            .show();
                }
            }
        });
        // iv_del has to be registered as a child click id, otherwise the child click listener
        // below is never called for it.
        adapterAddSchedule.addChildClickViewIds(R.id.iv_del);
        adapterAddSchedule.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        listUpload.remove(position);
                        // After a removal, put the add slot back at the front when the list has
                        // dropped below six and index 0 holds a real photo. Example: a full grid
                        // [F,A,B,C,D,E] that loses C becomes [slot,F,A,B,D,E]; a list that already
                        // starts with the slot does not get a second one.
                        if (listUpload.size() < 6 && !TextUtils.isEmpty(listUpload.get(0).getFile())) {
                            UploadFileResponse response = new UploadFileResponse();
                            listUpload.add(0, response);
                        }
                        adapterAddSchedule.notifyDataSetChanged();
                        break;
                }
            }
        });
        // With a fixed size, no nested scrolling and no focus, the grid does not resize on adapter
        // changes, does not scroll on its own and does not take focus.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_construction_schedule;
    }

    /**
     * Derives maxCount from the list size as it stands before a new upload is added: 1 item gives
     * 6, 5 items give 2, and 6 or more give 1, which onUploadSuccess treats as full.
     */
    private void getMaxCount() {
        int count = listUpload.size();
        if (count < 6) {
            maxCount = 7 - count;
        } else {
            maxCount = 1;
        }
    }

    @OnClick({R.id.toolbar_back, R.id.rtv_complete_construction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rtv_complete_construction:
                if (judgeViewData()) {
                    ScanCodeRequest request = new ScanCodeRequest();
                    request.setType("2");
                    request.setName(etTitle.getText().toString().trim());
                    request.setRemake(etContent.getText().toString().trim());
                    request.setEngineeringId(projectId);
                    // Only items that have a file contribute, so the add slot is skipped and the
                    // request lists the uploaded file ids in grid order.
                    for (int i = 0; i < listUpload.size(); i++) {
                        if (!TextUtils.isEmpty(listUpload.get(i).getFile())) {
                            request.getList().add(listUpload.get(i).getFileId());
                        }
                    }
                    // The loading popup is shown before the request is sent, and hideLoading
                    // dismisses it.
                    showLoading();
                    mPresenter.addConstructionSchedule(request);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the trimmed title, then the trimmed description, then whether an upload is in
     * progress. The first check that fails shows its toast and returns false, so each tap shows at
     * most one message.
     */
    private boolean judgeViewData() {
        if (etTitle.getText().toString().trim().length() < 1) {
            Toast.makeText(this, R.string.h_qsrsgzt, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etContent.getText().toString().trim().length() < 1) {
            Toast.makeText(this, R.string.h_qsrsgzynr, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (uploadState) {
            Toast.makeText(this, "请等待图片上传完毕", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        // Stores the popup in the inherited popupView field so hideLoading can dismiss it; each
        // call creates a new popup.
        popupView = new XPopup.Builder(this).asLoading("正在添加").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which is its class name followed by its message.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        // A failed upload is reported here, so it also ends the uploading state.
        uploadState = false;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens the login screen with jumpType 1 and does not finish this one, so it stays on the
        // back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onUploadSuccess(JSONObject object) {
        // getMaxCount runs before the new photo is added, so it sees the size before the upload.
        // Trace: [slot] gives 6, so the photo is appended to make [slot,A]; [slot,A,B,C,D,E] gives
        // 1, so index 0 is replaced to make [F,A,B,C,D,E], which has six photos and no slot.
        getMaxCount();
        // The response JSON is mapped onto UploadFileResponse with Gson.
        UploadFileResponse response = new Gson().fromJson(object.toString(), UploadFileResponse.class);
        if (maxCount == 1) {
            listUpload.set(0, response);
        } else {
            listUpload.add(response);
        }
        // The adapter refresh is posted to the UI thread, so views are only touched on the main
        // thread whichever thread delivers this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapterAddSchedule.notifyDataSetChanged();
            }
        });
        // Cleared only after the grid has been updated, which lifts the block on submission.
        uploadState = false;
    }

    @Override
    public void onAddConstructionScheduleSuccess() {
        // Success only closes the screen; no result or event is sent back.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground, and the check prevents a
        // second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the subscription active while the activity is in
        // the background.
        EventBus.getDefault().unregister(this);
    }
}
