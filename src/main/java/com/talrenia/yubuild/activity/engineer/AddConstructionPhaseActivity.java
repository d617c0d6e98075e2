/*
 * Lets the user write a construction progress note, attach up to nine photos and submit both for a
 * scene log. Photos are chosen by camera or album when EventBus messages arrive, and each pick
 * uploads its first photo through the presenter. Results are collected in listUpload, which backs
 * a three-column grid in which an entry with an empty file is the add tile. The uploadState flag
 * blocks submission while an upload is pending; submitting sends the text plus the file IDs of the
 * real photos, and the screen closes on success.
 */
package com.talrenia.yubuild.activity.engineer;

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
import com.talrenia.netlib.bean.request.engineering.SceneProgressAddRequest;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.AddScheduleAdapter;
import com.talrenia.yubuild.activity.engineer.presenter.AddConstructionPhasePresenter;
import com.talrenia.yubuild.activity.engineer.view.AddConstructionPhaseView;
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

public class AddConstructionPhaseActivity extends BaseMvpActivity<AddConstructionPhasePresenter> implements AddConstructionPhaseView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rtv_sure_add)
    RoundTextView rtvSureAdd;
    /**
     * Adapter over listUpload; it must be notified after every change to that list or the grid
     * shows stale entries.
     */
    AddScheduleAdapter adapterAddSchedule;
    /**
     * Grid entries in display order. An entry with an empty file is the add tile, kept at index 0
     * when present; initView seeds it, so the list starts with size 1.
     */
    List<UploadFileResponse> listUpload = new ArrayList<>();
    /**
     * Set when a photo is picked and cleared when the upload succeeds or fails. While it is set,
     * submitting is refused.
     */
    boolean uploadState = false;
    /**
     * Scene log ID from the launching intent, sent with the request; it is null if the extra is
     * absent.
     */
    String sceneLogId;
    /**
     * Recomputed by getMaxCount before each upload result is stored; only the value 1, meaning the
     * grid is full, changes behavior. The initial 9 matches a list holding just the add tile.
     */
    int maxCount = 9;

    /**
     * Runs on the main thread. Type 505 opens the camera and 504 a single-photo album, and other
     * types are ignored. Either way uploadState is raised before the upload call, so submission
     * waits for its result; any exception is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 505://拍照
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

            case 504://相册
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .setCount(1)//参数说明：最大可选数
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
        }
    }

    /**
     * Creates the presenter, reads the scene log ID, keeps the character counter in step with the
     * text, and builds the photo grid with a single add tile.
     */
    @Override
    protected void initView() {
        mPresenter = new AddConstructionPhasePresenter();
        sceneLogId = getIntent().getStringExtra("sceneLogId");
        toolbarTitle.setText(R.string.add_construction_schedule);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvContentCount.setText(String.valueOf(s.length()));
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(manager);
        // This empty response is the add tile; its empty file is what the tap handler and the
        // submit loop test for.
        UploadFileResponse response = new UploadFileResponse();
        listUpload.add(response);
        adapterAddSchedule = new AddScheduleAdapter(R.layout.item_add_schedule, listUpload);
        View view = LayoutInflater.from(this).inflate(R.layout.view_foot_stepping_stone, null);
        adapterAddSchedule.setFooterView(view);
        rvList.setAdapter(adapterAddSchedule);
        // Only the add tile reacts to a tap, opening the upload dialog, which cannot be closed by
        // touching outside or pressing back; tapping a photo does nothing.
        adapterAddSchedule.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                if (TextUtils.isEmpty(listUpload.get(i).getFile())) {
                    UploadImgDialogFragment fragment = new UploadImgDialogFragment(AddConstructionPhaseActivity.this, R.string.add_construction_schedule, 0);
                    new XPopup.Builder(AddConstructionPhaseActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(fragment)
                            .show();
                }
            }
        });
        // The delete icon has to be registered as a child click view, or the child click listener
        // below never fires.
        adapterAddSchedule.addChildClickViewIds(R.id.iv_del);
        adapterAddSchedule.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.iv_del) {
                    // After a delete, a placeholder is put back at the front when fewer than 9
                    // entries remain and the front holds a file. Example: 9 photos, delete one, 8
                    // remain, so 9 entries with the add tile.
                    listUpload.remove(i);
                    if (listUpload.size() < 9 && !TextUtils.isEmpty(listUpload.get(0).getFile())) {
                        UploadFileResponse response = new UploadFileResponse();
                        listUpload.add(0, response);
                    }
                    adapterAddSchedule.notifyDataSetChanged();
                }
            }
        });
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
    }

    /**
     * Below 9 entries maxCount is 10 minus the size; otherwise it is 1. Example: add tile plus 3
     * photos is size 4, giving 6; add tile plus 8 photos is size 9, giving 1, so the next photo
     * replaces the tile.
     */
    private void getMaxCount() {
        int i = listUpload.size();
        if (i < 9) {
            maxCount = 10 - i;
        } else {
            maxCount = 1;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_construction_phase;
    }

    @OnClick({R.id.toolbar_back, R.id.rtv_sure_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rtv_sure_add:
                if (judgeViewData()) {
                    SceneProgressAddRequest request = new SceneProgressAddRequest();
                    request.setType("0");
                    request.setContant(etContent.getText().toString().trim());
                    request.setSceneLogId(sceneLogId);
                    // Skips the add tile and adds the file ID of each real photo in grid order;
                    // with no photos, no IDs are added and the note is sent on its own.
                    for (int i = 0; i < listUpload.size(); i++) {
                        if (!TextUtils.isEmpty(listUpload.get(i).getFile())) {
                            request.getList().add(listUpload.get(i).getFileId());
                        }
                    }
                    showLoading();
                    mPresenter.addSceneProgressPhase(request);
                }
                break;
        }
    }

    /**
     * 验证视图上的数据是否填充完毕
     *
     * @return true完成 false未完成
     */
    private boolean judgeViewData() {
        if (etContent.getText().toString().trim().length() < 1) {
            Toast.makeText(this, R.string.h_qsrsgzynr, Toast.LENGTH_SHORT).show();
            return false;
        } else if (uploadState) {
            Toast.makeText(this, "请等待图片上传完毕", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a new loading popup on each call and stores it in the popupView field, which is not
     * declared here and is the one hideLoading dismisses.
     */
    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this)
                .asLoading("正在添加");
        popupView.show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null)
            popupView.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // The toast shows the exception's toString text, which includes its class name.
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
        // Opens the login screen with jumpType 1; this screen is not finished, so it stays on the
        // back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    /**
     * Parses the JSON into an UploadFileResponse. When maxCount is 1 the grid is full, so the
     * response replaces the add tile at index 0 and nine photos remain; otherwise it is appended.
     * Trace: a fresh list of size 1 gives maxCount 9, so the first photo is appended and the size
     * becomes 2.
     */
    @Override
    public void onUploadSuccess(JSONObject json) {
        getMaxCount();
        Gson gson = new Gson();
        UploadFileResponse response = gson.fromJson(json.toString(), UploadFileResponse.class);
        if (maxCount == 1) {
            listUpload.set(0, response);
        } else {
            listUpload.add(response);
        }
        // The adapter refresh is posted to the main thread whichever thread delivers this
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapterAddSchedule.notifyDataSetChanged();
            }
        });
        // Cleared only after the new entry is stored in listUpload.
        uploadState = false;
    }

    @Override
    public void onAddSceneProgressPhaseSuccess() {
        // A successful add closes the screen and returns to the previous one.
        finish();
    }

    @Override
    public void onStart() {
        // Registers here so photo pick events can arrive. The isRegistered check matters because
        // onStart runs again after each restart, and EventBus rejects a second registration of the
        // same subscriber.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//注册EventBus
    }

    @Override
    public void onDestroy() {
        // Unregistered only here, so events are still delivered while the screen is stopped in the
        // background.
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销EventBus
    }
}
