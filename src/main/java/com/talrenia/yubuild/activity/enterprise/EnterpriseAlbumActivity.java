/*
 * Shows the organisation album as a three-column grid and uploads one photo at a time, taken with
 * the camera or picked through EasyPhotos. initData shows a loading popup and asks the presenter
 * for the album. onGetEnterpriseAlbumSuccess then rebuilds the shared list in place, putting an
 * add tile first when there are fewer than nine images. Tapping the add tile opens the upload
 * sheet. MessageEvent 505 starts the camera and 504 starts the picker; a chosen photo is uploaded,
 * and onUploadSuccess reloads the album. Event 521 also reloads it. Any other tile opens
 * DelAlbumActivity. The activity is registered on EventBus in onStart and unregistered in
 * onDestroy.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.adapter.EnterpriseAlbumAdapter;
import com.talrenia.yubuild.activity.enterprise.presenter.EnterpriseAlbumPresenter;
import com.talrenia.yubuild.activity.enterprise.view.EnterpriseAlbumView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 单位相册
 */
public class EnterpriseAlbumActivity extends BaseMvpActivity<EnterpriseAlbumPresenter> implements EnterpriseAlbumView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Built in initView around listEnterpriseAlbum; the list is changed in place with clear and
     * addAll, so adapter and activity keep sharing one instance.
     */
    EnterpriseAlbumAdapter adapterEnterpriseAlbum;
    List<EnterpriseAlbumResponse> listEnterpriseAlbum = new ArrayList<>();
    /** 上传中标记 **/
    private boolean uploadStatus = false;


    /**
     * Runs on the main thread, so the camera and picker can be launched directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 505://拍摄
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                //The selected photos
                                try {
                                    uploadStatus = true;
                                    // Only the first photo is uploaded; an empty list throws
                                    // inside the try, and nothing is sent.
                                    mPresenter.uploadAlbumImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case 504://选取照片
                // setCount(1) lets the picker return at most one photo.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，配置Glide为图片加载引擎
                        .setCount(1)//参数说明：最大可选图片数
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                //The selected photos
                                try {
                                    uploadStatus = true;
                                    mPresenter.uploadAlbumImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case 521:
                // Reloads the grid without uploading anything.
                mPresenter.getEnterpriseAlbum();
                break;
        }
    }

    @Override
    protected void initView() {
        // Assigned here; initData and the event handlers call it.
        mPresenter = new EnterpriseAlbumPresenter();
        toolbarTitle.setText(R.string.enterprise_album);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(manager);
        adapterEnterpriseAlbum = new EnterpriseAlbumAdapter(R.layout.item_enterprise_album, listEnterpriseAlbum);
        // The add tile is present whenever fewer than nine images come back, even zero, so this
        // empty view shows only before the first successful load.
        View view = LayoutInflater.from(EnterpriseAlbumActivity.this).inflate(R.layout.item_empty_view, null);
        adapterEnterpriseAlbum.setEmptyView(view);
        rvList.setAdapter(adapterEnterpriseAlbum);
        adapterEnterpriseAlbum.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The add tile is recognised by position 0 and an empty path, since only its
                // drawable is set; TextUtils.isEmpty also counts a null path as empty.
                if (position == 0 && TextUtils.isEmpty(listEnterpriseAlbum.get(position).getPath())) {
                    UploadImgDialogFragment uploadImgDialogFragment = new UploadImgDialogFragment(EnterpriseAlbumActivity.this, R.string.scqyxc, 0);
                    new XPopup.Builder(EnterpriseAlbumActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(uploadImgDialogFragment)
                            .show();
                }  else {
                    Intent intent = new Intent(EnterpriseAlbumActivity.this, DelAlbumActivity.class);
                    // The whole list is sent, add tile included when present; the cast holds
                    // because the field refers to an ArrayList.
                    intent.putExtra("image", (Serializable) listEnterpriseAlbum);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back})
    public void onClick() {
        finish();
    }

    @Override
    public void onGetEnterpriseAlbumSuccess(List<EnterpriseAlbumResponse> enterpriseAlbumResponses) {
        listEnterpriseAlbum.clear();
        //不足9张时显示添加按钮
        if (enterpriseAlbumResponses.size() < 9) {
            EnterpriseAlbumResponse response = new EnterpriseAlbumResponse();
            response.setDrawable(R.drawable.img_add_album);
            listEnterpriseAlbum.add(response);
        }
        listEnterpriseAlbum.addAll(enterpriseAlbumResponses);
        adapterEnterpriseAlbum.notifyDataSetChanged();
    }

    @Override
    public void onUploadSuccess(JSONObject jsonObject) {
        UploadFileResponse uploadFileResponse = new Gson().fromJson(jsonObject.toString(), UploadFileResponse.class);
        uploadStatus = false;
        // Posts the reload to the main thread, whichever thread delivers the upload result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.getEnterpriseAlbum();
            }
        });
    }


    @Override
    protected void initData() {
        showLoading();
        mPresenter.getEnterpriseAlbum();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        // Each call replaces popupView, so hideLoading dismisses only the latest popup.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Guards against a call made before any popup was shown.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // toString shows the exception's class name along with its message.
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
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_album;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity comes back to the front, and EventBus will not
        // register the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving between onStop and onStart.
        EventBus.getDefault().unregister(this);
    }

}
