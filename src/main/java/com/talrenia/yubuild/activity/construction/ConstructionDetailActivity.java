/*
 * Lets a user confirm that installation work on a project is finished: it shows the quantity items
 * passed in by the caller, takes a required remark and up to six photos, then sends them all in
 * one request. Photos arrive through EventBus messages of type 504 (album) and 505 (camera). The
 * presenter uploads them one at a time, and each result comes back through onUploadSuccess into
 * listUpload, which is also the grid's data. listUpload keeps an empty UploadFileResponse at index
 * 0 as the add cell until six photos are held. On submit, the quantity ids and the file ids of the
 * filled entries are packed into a ConstructionCompleteAddRequest, and the success callback closes
 * the screen.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.construction.ConstructionCompleteAddRequest;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.AddScheduleAdapter;
import com.talrenia.yubuild.activity.construction.adapter.ConstructionDetailAdapter;
import com.talrenia.yubuild.activity.construction.presenter.ConstructionDetailPresenter;
import com.talrenia.yubuild.activity.construction.view.ConstructionDetailView;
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

public class ConstructionDetailActivity extends BaseMvpActivity<ConstructionDetailPresenter> implements ConstructionDetailView {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.content)
    RoundRelativeLayout content;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_quantities)
    RecyclerView rvQuantities;
    @BindView(R.id.rtv_installation_completed)
    RoundTextView rtvInstallationCompleted;

    /**
     * Quantity items shown in rvQuantities and submitted as a comma-joined id string. The adapter
     * holds this same list instance, so a removal here shows up after notifyDataSetChanged.
     */
    List<QuantitiesResponse> listData = new ArrayList<>();

    AddScheduleAdapter adapterAddSchedule;

    /**
     * Grid data for photos. Index 0 holds an empty UploadFileResponse that acts as the add cell
     * while fewer than six photos are held, and uploaded photos follow it.
     */
    List<UploadFileResponse> listUpload = new ArrayList<>();

    ConstructionDetailAdapter adapterConstruction;

    /**
     * Engineering id read from the launching intent and sent as the request's engineering id.
     */
    private String projectId;
    private String title;

    /**
     * Set to true when a picked photo is handed to the presenter, and back to false at the end of
     * onUploadSuccess.
     */
    boolean uploadState = false;
    /**
     * Recomputed by getMaxCount before each upload result is stored. A value of 1 tells
     * onUploadSuccess to overwrite the add cell instead of appending.
     */
    int maxCount = 6;


    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_detail;
    }

    @Override
    protected void initView() {

        mPresenter = new ConstructionDetailPresenter();

        projectId = getIntent().getStringExtra("projectId");
        title = getIntent().getStringExtra("title");
        // With no title, the "list" extra is read as a whole List of quantities and replaces
        // listData. With a title, it is read as one QuantitiesResponse and added to the empty
        // list. Either way listData must be settled before the adapter is built below, because the
        // adapter keeps the reference it is given.
        if (TextUtils.isEmpty(title)) {
            toolbarTitle.setText(R.string.construction_details);
            listData = (List<QuantitiesResponse>) getIntent().getSerializableExtra("list");
        } else {
            toolbarTitle.setText(title);
            QuantitiesResponse response = (QuantitiesResponse) getIntent().getSerializableExtra("list");
            listData.add(response);
        }


        //待销项工程量
        LinearLayoutManager manager = new LinearLayoutManager(this);

        rvQuantities.setLayoutManager(manager);
        adapterConstruction = new ConstructionDetailAdapter(R.layout.item_construction_detail, listData);
        // Shown when listData is empty, for example after every quantity row has been deleted.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterConstruction.setEmptyView(inflate);
        rvQuantities.setAdapter(adapterConstruction);
        adapterConstruction.addChildClickViewIds(R.id.iv_del);
        adapterConstruction.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.iv_del) {
                    // Removes the row at its adapter position from the shared list, then redraws
                    // the whole list.
                    listData.remove(i);
                    baseQuickAdapter.notifyDataSetChanged();
                }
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
                // Shows the character count after every edit, so the counter also follows pastes
                // and deletions.
                tvContentCount.setText(String.valueOf(editable.length()));
            }
        });


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(gridLayoutManager);
        // Seeds the add cell at index 0. Its empty file value is what the click handler below
        // tests for.
        UploadFileResponse response = new UploadFileResponse();
        listUpload.add(response);
        adapterAddSchedule = new AddScheduleAdapter(R.layout.item_add_schedule, listUpload);
        rvList.setAdapter(adapterAddSchedule);

        adapterAddSchedule.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only the add cell opens the upload dialog; a tap on a photo cell does nothing.
                if (TextUtils.isEmpty(listUpload.get(i).getFile())) {
                    UploadImgDialogFragment uploadImgDialogFragment = new UploadImgDialogFragment(ConstructionDetailActivity.this, R.string.add_construction_schedule, 0);
                    // The popup cannot be closed by an outside tap or by the back key, only by its
                    // own controls.
                    new XPopup.Builder(ConstructionDetailActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(uploadImgDialogFragment)
                            .show();
                }
            }
        });

        adapterAddSchedule.addChildClickViewIds(R.id.iv_del);
        adapterAddSchedule.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.iv_del) {
                    // After a photo is removed, fewer than six entries with a photo at index 0
                    // means the add cell is absent, so it is put back at the front. Example: six
                    // photos, delete one, five remain with a photo at index 0, so an empty cell is
                    // inserted, giving six entries.
                    listUpload.remove(i);
                    if (listUpload.size() < 6 && !TextUtils.isEmpty(listUpload.get(0).getFile())) {
                        UploadFileResponse response = new UploadFileResponse();
                        listUpload.add(0, response);
                    }
                    adapterAddSchedule.notifyDataSetChanged();
                }

            }
        });


    }


    /**
     * Derives maxCount from the current size of listUpload, add cell included. Example: size 1
     * gives 6, size 5 gives 2, and size 6 or more gives 1.
     */
    private void getMaxCount() {
        int size = listUpload.size();
        if (size < 6) {
            maxCount = 7 - size;
        } else {
            maxCount = 1;
        }
    }


    /***
     * 相册选图或拍照
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Both cases pick exactly one photo and pass it to the presenter. An empty result or a
        // failing call is caught, and only its stack trace is printed.
        switch (messageEvent.getTYPE()) {
            case 504:  //相册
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
            case 505:  //拍照
                // The camera flow is given the app's FileProvider authority from Constants so the
                // captured file can be handed out through a content URI.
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
            default:
                break;
        }
    }


    @Override
    public void onUploadSuccess(JSONObject jsonObject) {
        // getMaxCount must run before the new entry is stored, because it reads the size of
        // listUpload. Example: the add cell plus five photos is size 6, so maxCount becomes 1 and
        // the sixth photo overwrites the add cell at index 0, leaving six photos and no add cell.
        // With a smaller list the photo is appended after the others.
        getMaxCount();
        Gson gson = new Gson();
        // The upload result JSON is mapped onto UploadFileResponse by Gson using its field names.
        UploadFileResponse response = gson.fromJson(jsonObject.toString(), UploadFileResponse.class);
        if (maxCount == 1) {
            listUpload.set(0, response);
        } else {

            listUpload.add(response);
        }

        // The adapter refresh is posted to the UI thread, so it runs there whichever thread
        // delivers this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapterAddSchedule.notifyDataSetChanged();
            }
        });
        uploadState = false;
    }

    @Override
    public void onAddConstructionCompleteSuccess() {
        finish();
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.toolbar_back, R.id.rtv_installation_completed})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:  //返回
                finish();
                break;
            case R.id.rtv_installation_completed:  //确认施工完成
                // A remark that is empty after trimming blocks the submit and shows a prompt toast
                // instead.
                if (etContent.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, R.string.h_qsrsgnrsm, Toast.LENGTH_SHORT).show();
                } else {

                    ConstructionCompleteAddRequest addRequest = new ConstructionCompleteAddRequest();
                    addRequest.setEngineeringId(projectId);
                    addRequest.setRemake(etContent.getText().toString().trim());
                    // Joins the quantity ids with commas, so ids A and B give "A,B". An empty
                    // listData gives an empty string.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < listData.size(); i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        buffer.append(listData.get(i).getQuantitiesId());
                    }
                    addRequest.setQuantitiesId(buffer.toString());

                    // Every listUpload entry that holds a photo is sent. The add cell is skipped.
                    for (int i = 0; i < listUpload.size(); i++) {
                        if (TextUtils.isEmpty(listUpload.get(i).getFile())) {
                            continue;
                        }
                        addRequest.getList().add(listUpload.get(i).getFileId());
                    }
                    mPresenter.addConstructionComplete(addRequest);


                }
                break;
        }
    }


    @Override
    public void showLoading() {
        // The loading popup is kept in popupView so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d")
                .show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the exception's toString text as a short toast.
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
        // Opens the login screen with jumpType 1 and leaves this activity on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is checked first because EventBus throws if the same subscriber is
        // registered twice. onStart runs again each time the screen comes back to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so no MessageEvent reaches the activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);

    }


}
