/*
 * Shows the completion details of one construction item: a remark or a completed title, a time, a
 * horizontal strip of attached images and a vertical list of quantity entries. initView reads
 * three ids from the intent and sets up both lists over backing lists that this class owns.
 * initData shows the loading popup and asks the presenter for the detail.
 * onGetCompleteDetailSuccess then fills the backing lists and refreshes the adapters. Tapping any
 * image opens PhotoViewActivity with the whole path list.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.construction.CompleteDetailResponse;
import com.talrenia.netlib.bean.response.enterprise.ManyResponse;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PhotoViewActivity;
import com.talrenia.yubuild.activity.construction.adapter.CompleteDetailAdapter;
import com.talrenia.yubuild.activity.construction.presenter.ConstructionCompleteDetailPresenter;
import com.talrenia.yubuild.activity.construction.view.ConstructionCompleteDetailView;
import com.talrenia.yubuild.activity.party_service.adapter.HorizontalImageAdapter;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConstructionCompleteDetailActivity extends BaseMvpActivity<ConstructionCompleteDetailPresenter>
        implements ConstructionCompleteDetailView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe_remake)
    TextView tvDescribeRemake;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tablayout)
    LinearLayout tablayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Read once from the intent and passed unchanged to the presenter in initData.
     */
    String engineeringId, quantitiesId, progressId;
    /**
     * Backing list of the image adapter. It only gains entries in onGetCompleteDetailSuccess, so a
     * second success call would append the same paths again.
     */
    List<String> fileList = new ArrayList<>();
    HorizontalImageAdapter imageAdapter;
    /**
     * The adapter holds this same list object, so filling it with addAll and calling
     * notifyDataSetChanged is enough to update the rows.
     */
    List<QuantitiesResponse> listQuantities = new ArrayList<>();
    CompleteDetailAdapter adapterCompleteDetail;

    @Override
    protected void initView() {
        mPresenter = new ConstructionCompleteDetailPresenter();
        engineeringId = getIntent().getStringExtra("engineeringId");
        quantitiesId = getIntent().getStringExtra("quantitiesId");
        progressId = getIntent().getStringExtra("progressId");

        toolbarTitle.setText(R.string.construction_details);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFileList.setLayoutManager(manager);
        imageAdapter = new HorizontalImageAdapter(R.layout.item_horizontal_image, fileList);
        rvFileList.setAdapter(imageAdapter);
        // Only taps on the riv_img child are reported to the listener below.
        imageAdapter.addChildClickViewIds(R.id.riv_img);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ConstructionCompleteDetailActivity.this, PhotoViewActivity.class);
                // The whole path list is sent no matter which image was tapped; the position is
                // not passed on.
                intent.putExtra("listImage", (Serializable) fileList);
                startActivity(intent);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager1);
        adapterCompleteDetail = new CompleteDetailAdapter(R.layout.item_complete_detail, listQuantities);
        // Inflated with no parent so the adapter can attach it. It shows whenever listQuantities
        // is empty, which includes the time before the response arrives.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterCompleteDetail.setEmptyView(view);
        rvList.setAdapter(adapterCompleteDetail);
    }

    @Override
    public void onGetCompleteDetailSuccess(CompleteDetailResponse response) {
        // An empty remark changes only the title to the completed text. A remark fills only the
        // description and leaves the title as the layout set it.
        if (TextUtils.isEmpty(response.getRemake())){
            tvTitle.setText(R.string.completed);
        }else {
            tvDescribeRemake.setText(response.getRemake());
        }

        tvTime.setText(response.getTime());

        // Copies each file's path into fillList order. For example, three files give three paths
        // and refresh the strip, while zero files hide the strip entirely.
        for (int i=0; i<response.getFileList().size();i++){
            fileList.add(response.getFileList().get(i).getPath());
        }
        if (fileList.size()>0){
            imageAdapter.notifyDataSetChanged();
        }else {
            rvFileList.setVisibility(View.GONE);
        }
        listQuantities.addAll(response.getList());
        adapterCompleteDetail.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // The popup is shown before the request goes out, so it covers the wait.
        showLoading();
        mPresenter.completeDetail(engineeringId, quantitiesId, progressId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_complete_detail;
    }

    @Override
    public void showLoading() {
        // Each call replaces popupView with a new popup, so hideLoading dismisses only the latest
        // one.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView!=null) {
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

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        // Only toolbar_back has a case; clicks from toolbar_right_text fall through the switch
        // with no effect.
        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
