/*
 * Shows a service record that is waiting for dispatch, together with the workers already assigned
 * to it, and lets the user remove workers, add more and confirm the assignment. The activity is
 * the view side of a presenter. initView creates the presenter and the grid, and onResume asks the
 * presenter for the record's detail every time the screen appears. The presenter answers through
 * the success, error, message and loading callbacks below. listData is refilled in place and feeds
 * the adapter, the delete requests and the add screen, while delIndex carries a tapped position
 * from a delete tap to the delete success callback.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.response.construction.SceneLogSecondSendSingleDetailResponse;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.EngineerHomePageActivity;
import com.talrenia.yubuild.activity.engineering.adapter.WaitingAssignedAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.WaitingAssignedPresenter;
import com.talrenia.yubuild.activity.engineering.view.WaitingAssignedView;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.btmdialog.ServiceRecordDialog;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待派遣
 */
public class WaitingAssignedActivity extends BaseMvpActivity<WaitingAssignedPresenter> implements WaitingAssignedView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rtv_confirm_assigned)
    RoundTextView rtvConfirmAssigned;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v1)
    View v1;

    /**
     * Identifies the record in every presenter call. It comes from the intent, but a passed
     * record's own id replaces it.
     */
    String sceneLogId;
    WaitingAssignedAdapter adapter;
    /**
     * Never reassigned: updates clear and refill it, so the instance handed to the adapter stays
     * the one being shown.
     */
    List<EngineerResponse> listData = new ArrayList<>();
    ServiceRecord record;
    /**
     * Position of the worker whose removal is pending. It is -1 until the first delete tap and is
     * read only by onDelSceneSceneWorkSuccess.
     */
    int delIndex = -1;

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_waiting_assigned;
    }

    @Override
    protected void initView() {

        // Created here so that it exists before onResume sends its first request through it.
        mPresenter = new WaitingAssignedPresenter();

        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();
        // Clearing isAdd after padding the toolbar means the padding is not added again while the
        // flag stays false.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }
        sceneLogId = getIntent().getStringExtra("sceneLogId");
        // A passed record fills the header at once, before the network detail arrives. Without
        // one, the header stays empty until onGetSceneLogSecondSuccess.
        record = (ServiceRecord) getIntent().getSerializableExtra("record");
        if (record != null) {
            sceneLogId = record.getSceneLogId();
            setViewData();
        }


        // Three worker images per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(manager);

        adapter = new WaitingAssignedAdapter(R.layout.item_waiting_assigned_img, listData);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);


        // The adapter shows this view while listData is empty.
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);

        // Registers the delete control, so only taps on it reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.rll_del);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.rll_del) {
                    delIndex = i;

                    // the request carries every worker except the one being removed
                    AddSceneSceneWorkRequest request = new AddSceneSceneWorkRequest();
                    request.setSceneLogId(sceneLogId);

                    // For example, with three workers and i = 1, the ids at positions 0 and 2 go
                    // into the request.
                    for (int j = 0; j < listData.size(); j++) {
                        if (j != i) {
                            request.getWorkersId().add(listData.get(j).getWorkerId());
                        }
                    }
                    // The list is not changed here; the entry at delIndex is removed only when the
                    // presenter reports success.
                    mPresenter.delSceneSceneWork(request);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(WaitingAssignedActivity.this, EngineerHomePageActivity.class);
                // The tapped worker's EngineerResponse is passed to the engineer home page as an
                // extra.
                intent.putExtra("engineerResponse", listData.get(position));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.tv_scene_name, R.id.iv_logo, R.id.tv_detail_name, R.id.tv_dept_name, R.id.tv_add, R.id.rtv_confirm_assigned})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_scene_name:
                // These header taps need record, so they do nothing until a record arrives from
                // the intent or the server.
                if (record == null) {
                    break;
                }
                ServiceRecordDialog dialog = new ServiceRecordDialog(this, record);

                // The dialog can be dragged, but an outside touch or the back key does not close
                // it.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.iv_logo:
            case R.id.tv_dept_name:
            case R.id.tv_detail_name:
                if (record == null) {
                    break;
                }
                Intent intent = new Intent(this, EnterprisePageActivity.class);
                intent.putExtra("deptId", record.getPickDeptId());
                startActivity(intent);
                break;

            case R.id.tv_add:
                Intent intent1 = new Intent(this, EngineerListAssignActivity.class);
                intent1.putExtra("sceneLogId", sceneLogId);
                // The current workers go to the assign screen. The cast works because listData is
                // an ArrayList, which is Serializable.
                intent1.putExtra("list", (Serializable) listData);
                startActivity(intent1);
                break;
            case R.id.rtv_confirm_assigned:
                // Confirming needs at least one worker; with an empty list, a toast is shown and
                // no request is sent.
                if (listData.size() == 0) {
                    Toast.makeText(this, R.string.wxzgcs, Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.submitCheckAssigned(sceneLogId);
                break;
        }
    }


    /**
     * Uses record without a null check, so callers must make sure it is set first.
     */
    public void setViewData() {
        tvSceneName.setText(record.getSceneName());
        tvDeptName.setText(record.getFullName());
        tvDetailName.setText(record.getDetailName());

        // The icon is centre-cropped and then rounded, and DiskCacheStrategy.ALL keeps both the
        // source and the transformed image on disk.
        Glide.with(this)
                .load(record.getIcon())
                .transform(new CenterCrop(), new GlideRoundTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(ivLogo);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so workers added on the assign screen appear once
        // the user comes back.
        mPresenter.getSceneLogSecond(sceneLogId);
    }

    @Override
    public void onGetSceneLogSecondSuccess(SceneLogSecondSendSingleDetailResponse data) {
        // Any exception in this block is printed and swallowed. By that point the list may already
        // have been cleared.
        try {
            listData.clear();
            listData.addAll(data.getList());
            adapter.notifyDataSetChanged();

            // The server's record replaces the one from the intent, and the header is redrawn from
            // it.
            record = data.getSceneLog();
            setViewData();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDelSceneSceneWorkSuccess() {
        // Removes the entry at the position captured when the delete control was tapped.
        listData.remove(delIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubmitCheckAssignedSuccess() {
        // A confirmed assignment closes the screen.
        finish();
    }

    @Override
    public void showLoading() {
        // The popup is stored so that hideLoading can dismiss it. hideLoading skips the dismiss
        // while no popup has been stored.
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
}
