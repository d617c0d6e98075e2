/*
 * Shows one project's construction progress nodes and lets the user open a node's quantities or
 * photos. initData asks ConstructionInfoIntoPresenter for the progress of the intent's projectId.
 * The callback sets the project name and converts the nodes into adapter items through
 * adapter.setItemViewType. Photo taps arrive as EventBus MessageEvents rather than adapter clicks,
 * so the activity listens for them only between onStart and onStop.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.PhotoViewActivity;
import com.talrenia.yubuild.activity.engineering.adapter.ConstructionInfoIntoMultiAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.ConstructionInfoIntoPresenter;
import com.talrenia.yubuild.activity.engineering.view.ConstructionInfoIntoView;
import com.talrenia.yubuild.activity.supplier.adapter.EngineeringProgressMultiItem;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.QuantitiesListDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 施工信息: the construction progress timeline of a project in use (extra "projectId"), read only.
 * A node's remark or arrow opens its quantities; a tapped photo (event 514) opens the viewer.
 */
public class ConstructionInfoIntoActivity extends BaseMvpActivity<ConstructionInfoIntoPresenter> implements ConstructionInfoIntoView {

    /**
     * From extra "projectId". It is read in initView and used only by initData, with no null
     * check.
     */
    String projectId;
    /**
     * Shared with the adapter and refilled in place; click positions index it directly.
     */
    List<EngineeringProgressMultiItem> progressList = new ArrayList<>();
    ConstructionInfoIntoMultiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_info_into;
    }

    @Override
    protected void initView() {
        mPresenter = new ConstructionInfoIntoPresenter();
        projectId = getIntent().getStringExtra("projectId");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.construction_info_title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConstructionInfoIntoMultiAdapter(this, progressList);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
        rvList.setAdapter(adapter);
        // Both views are registered. The listener below checks the id again, so any other child id
        // added later is ignored.
        adapter.addChildClickViewIds(R.id.tv_describe_remake, R.id.iv_go);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_go || view.getId() == R.id.tv_describe_remake) {
                // A node without quantities opens nothing rather than an empty dialog.
                if (progressList.get(position).getQuantities().size() == 0) {
                    return;
                }
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new QuantitiesListDialog(this, progressList.get(position).getQuantities()))
                        .show();
            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        // Type "1" is the completed progress nodes, as on the owner's progress screen.
        mPresenter.getEngineeringProgress(projectId, "1");
    }

    @Override
    public void onGetEngineeringProgressSuccess(EngineeringProgressResponse progressResponse) {
        ((TextView) findViewById(R.id.tv_name)).setText(progressResponse.getName());
        progressList.clear();
        // setItemViewType turns the response's nodes into multi-type items. Its result, not the
        // raw list, fills progressList, so each row gets its view type.
        progressList.addAll(adapter.setItemViewType(progressResponse.getProgressList()));
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events of other types are ignored. Type 514 carries the tapped
        // EngineeringProgressMultiItem as its object.
        if (event.getTYPE() == 514) {
            EngineeringProgressMultiItem item = (EngineeringProgressMultiItem) event.getObject();
            List<String> list = new ArrayList<>();
            // Keeps only each photo's path string, in the node's order, for the viewer.
            for (int i = 0; i < item.getPathList().size(); i++) {
                list.add(item.getPathList().get(i).getPath());
            }
            Intent intent = new Intent(this, PhotoViewActivity.class);
            // The cast selects putExtra's Serializable overload; the ArrayList built above is
            // Serializable.
            intent.putExtra("listImage", (Serializable) list);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering once the screen is no longer visible stops photo events from opening the
        // viewer from a background screen.
        EventBus.getDefault().unregister(this);
    }
}
