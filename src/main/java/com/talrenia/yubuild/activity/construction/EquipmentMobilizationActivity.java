/*
 * Shows a project's equipment in two sections, built from the response's first and second lists,
 * on a two-column grid. From it the user can open a detail dialog, go to the search screen, or
 * scan a code. initView reads the project id and sets up the adapter over listData; initData shows
 * a loading popup and asks the presenter for the equipment, whose reply in
 * onGetEquipmentDetailSuccess rebuilds listData. A scan result is parsed in onActivityResult and
 * sent to the presenter with getScan, and onGetScanUrlSuccess then reloads the list so the
 * sections reflect the scan.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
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
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.construction.GetTechnologiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.EquipmentMobilizationSectionAdapter;
import com.talrenia.yubuild.activity.construction.presenter.EquipmentMobilizationPresenter;
import com.talrenia.yubuild.activity.construction.view.EquipmentMobilizationView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.base.activity.CaptureScanActivity;
import com.talrenia.yubuild.entity.EquipmentMobilizationSection;
import com.talrenia.yubuild.ui.btmdialog.EquipmentMobilizationDialog;

import java.util.ArrayList;
import java.util.List;

public class EquipmentMobilizationActivity extends BaseMvpActivity<EquipmentMobilizationPresenter> implements
        EquipmentMobilizationView {

    @BindView(R.id.toolbar_back)
    ImageView  toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView   toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView  toolbarRightSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.tv_scan_code)
    TextView  tvScanCode;

    /**
     * Shared by the adapter and the callbacks: it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    List<EquipmentMobilizationSection> listData = new ArrayList<>();
    EquipmentMobilizationSectionAdapter adapter;
    /**
     * Read from the "projectId" intent extra, so it is null if the launcher omitted it; it is
     * passed unchanged to the presenter and to the search screen.
     */
    String projectId;

    @Override
    protected void initView() {
        mPresenter = new EquipmentMobilizationPresenter();
        projectId = getIntent().getStringExtra("projectId");
        toolbarTitle.setText(R.string.equipment_mobilization);
        toolbarRightSearch.setVisibility(View.VISIBLE);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(manager);
        adapter =
                new EquipmentMobilizationSectionAdapter(R.layout.item_equipment_mobilization_head, R.layout.item_equipment_mobilization_layout,
                        listData);
        rvList.setAdapter(adapter);
        // position indexes listData directly because the adapter was built on this list. The
        // dialog gets that row's response, and it can only be closed from inside, since outside
        // taps and Back are ignored.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EquipmentMobilizationDialog dialog =
                        new EquipmentMobilizationDialog(EquipmentMobilizationActivity.this, listData.get(position).getResponse());
                new XPopup.Builder(EquipmentMobilizationActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    @Override
    protected void initData() {
        // The popup made here is kept in popupView so that hideLoading can dismiss it.
        showLoading();
        mPresenter.getEquipmentDetail(projectId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search, R.id.iv_scan_code, R.id.tv_scan_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:
                Intent intent = new Intent(this, EquipmentMobilizationSearchActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.iv_scan_code:
            case R.id.tv_scan_code:
                // The scanner's reply comes back in onActivityResult under the request code
                // Constants.SCAN_CODE.
                startActivityIfNeeded(new Intent(this, CaptureScanActivity.class), Constants.SCAN_CODE);
                break;

        }
    }

    @Override
    public void onGetEquipmentDetailSuccess(GetTechnologiesResponse response) {
        listData.clear();
        EquipmentMobilizationSection headSection = new EquipmentMobilizationSection();
        headSection.setHeader(true);
        headSection.setTitle("待进场设备");
        headSection.setCount(response.getTechnologiesOne().size());
        listData.add(headSection);
        for (int i = 0; i < response.getTechnologiesOne().size(); i++) {
            EquipmentMobilizationSection section = new EquipmentMobilizationSection();
            response.getTechnologiesOne().get(i).setState("待进场");
            section.setResponse(response.getTechnologiesOne().get(i));
            listData.add(section);
        }

        EquipmentMobilizationSection headSection2 = new EquipmentMobilizationSection();
        headSection2.setHeader(true);
        headSection2.setTitle("已进场设备");
        headSection2.setCount(response.getTechnologiesTwo().size());
        listData.add(headSection2);
        for (int i = 0; i < response.getTechnologiesTwo().size(); i++) {
            EquipmentMobilizationSection section = new EquipmentMobilizationSection();
            response.getTechnologiesTwo().get(i).setState("已进场");
            section.setResponse(response.getTechnologiesTwo().get(i));
            listData.add(section);
        }
        // A full refresh is needed because every row may have changed.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onError(Throwable t) {
        // Shows the throwable's toString, which includes its class name and not only its message.
        Toast.makeText(this, t.toString(), Toast.LENGTH_SHORT).show();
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
    public void showLoading() {
        // Each call replaces popupView, so only the latest loading popup can be dismissed by
        // hideLoading.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void needLogin() {
        // Opens the login screen with jumpType 1 while this activity stays on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_mobilization;
    }

    @Override
    public void onGetScanUrlSuccess() {
        // Posts the reload to the UI thread instead of running it on the calling thread; this
        // reload does not show the loading popup.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.getEquipmentDetail(projectId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data, or whose res is null or lacks "technologyId=" followed later
        // by "&", is ignored.
        if (requestCode == Constants.SCAN_CODE && data != null) {
            String res = data.getStringExtra(Constants.SCAN_RESULT);
            if (res == null || res.indexOf("technologyId") < 0
                    || res.indexOf("&") < res.indexOf("technologyId") + 13) {
                return;
            }
            // Take res "ab/hx?technologyId=42&s=1". "/h" is at 2, so imgUrl is "ab/".
            // "technologyId" starts at 6, and 6 + 13 (its 12 letters plus "=") is 19, so
            // technologyId is "42", ending at the "&" at 21. state is what follows the last "=",
            // here "1". If "/h" is absent, imgUrl is empty.
            String imgUrl = res.substring(0, res.indexOf("/h") + 1);
            String technologyId = res.substring(res.indexOf("technologyId") + 13, res.indexOf("&"));
            String state = res.substring(res.lastIndexOf("=") + 1, res.length());
            mPresenter.getScan(imgUrl, technologyId, state);
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
        }
    }
}
