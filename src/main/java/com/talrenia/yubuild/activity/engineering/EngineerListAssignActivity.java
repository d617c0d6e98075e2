/*
 * Lets the user pick one or more of the company's engineers, then either returns the pick to
 * another screen or assigns it to a service. initData asks EngineerListAssignPresenter for the
 * engineers. onGetSceneWorksListSuccess marks those whose workerId matches one in chosen, then
 * fills listData. The selection lives in each EngineerResponse's selected flag: row taps toggle it
 * and confirm reads it back. confirm then posts event 547 or sends an AddSceneSceneWorkRequest,
 * depending on type.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineer.EngineerHomePageActivity;
import com.talrenia.yubuild.activity.engineering.adapter.EngineerListAssignAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.EngineerListAssignPresenter;
import com.talrenia.yubuild.activity.engineering.view.EngineerListAssignView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 指派工程师: picks engineers of the company. Extra "list" holds the ones already chosen (shown
 * selected). With extra "type" 1 the choice goes back to the form as event 547; otherwise the
 * choice is assigned to the service of extra "sceneLogId" (addSceneSceneWork).
 */
public class EngineerListAssignActivity extends BaseMvpActivity<EngineerListAssignPresenter> implements EngineerListAssignView {

    /**
     * A value of 1 returns the pick by event; any other value, including the default 0, assigns it
     * through the presenter.
     */
    int type;
    /**
     * Used only when type is not 1; it may be null otherwise.
     */
    String sceneLogId;
    /**
     * Never null after initView, and only read when the list loads, to match engineers by
     * workerId.
     */
    List<EngineerResponse> chosen;
    List<EngineerResponse> listData = new ArrayList<>();
    EngineerListAssignAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineer_list_assign;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        mPresenter = new EngineerListAssignPresenter();
        type = getIntent().getIntExtra("type", 0);
        sceneLogId = getIntent().getStringExtra("sceneLogId");
        // getSerializableExtra gives null when "list" is absent. The next lines replace that with
        // an empty list, so the matching loop simply finds nothing.
        chosen = (List<EngineerResponse>) getIntent().getSerializableExtra("list");
        if (chosen == null) {
            chosen = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.engineer_assign_title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        TextView confirm = findViewById(R.id.toolbar_right_text);
        confirm.setVisibility(View.VISIBLE);
        confirm.setText(R.string.screen_confirm);
        confirm.setOnClickListener(v -> confirm());

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EngineerListAssignAdapter(R.layout.item_engineer_list_assign, listData);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
        rvList.setAdapter(adapter);
        // Taps on the name or state toggle the row like a row tap; only rtv_more opens the
        // engineer's page.
        adapter.addChildClickViewIds(R.id.rtv_more, R.id.tv_name, R.id.tv_state);
        adapter.setOnItemClickListener((a, view, position) -> toggle(position));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.rtv_more) {
                Intent intent = new Intent(this, EngineerHomePageActivity.class);
                intent.putExtra("engineerResponse", listData.get(position));
                startActivity(intent);
            } else {
                toggle(position);
            }
        });
    }

    /**
     * The flag is stored on the response object, so it survives scrolling and rebinding.
     * notifyItemChanged redraws just that row.
     */
    private void toggle(int position) {
        EngineerResponse engineer = listData.get(position);
        engineer.setSelected(!engineer.isSelected());
        adapter.notifyItemChanged(position);
    }

    /**
     * Collects the selected engineers in list order. Nothing is posted or sent when none is
     * selected.
     */
    private void confirm() {
        List<EngineerResponse> selected = new ArrayList<>();
        for (EngineerResponse engineer : listData) {
            if (engineer.isSelected()) {
                selected.add(engineer);
            }
        }
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.engineer_assign_none, Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 1) {
            MessageEvent event = new MessageEvent();
            // The number 547 must match what the receiving screen listens for. The event's object
            // is the selected list itself.
            event.setTYPE(547);
            event.setObject(selected);
            EventBus.getDefault().post(event);
            finish();
        } else {
            AddSceneSceneWorkRequest request = new AddSceneSceneWorkRequest();
            request.setSceneLogId(sceneLogId);
            for (EngineerResponse engineer : selected) {
                // Only worker ids go into the request. For example, picking engineers with ids "7"
                // and "9" leaves workersId holding "7" and "9" next to the sceneLogId.
                request.getWorkersId().add(engineer.getWorkerId());
            }
            showLoading();
            mPresenter.addSceneSceneWork(request);
        }
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.getSceneWorksList();
    }

    @Override
    public void onGetSceneWorksListSuccess(List<EngineerResponse> engineerResponses) {
        listData.clear();
        if (engineerResponses != null) {
            // Engineers chosen before are shown selected.
            for (EngineerResponse engineer : engineerResponses) {
                for (EngineerResponse old : chosen) {
                    if (engineer.getWorkerId() != null && engineer.getWorkerId().equals(old.getWorkerId())) {
                        engineer.setSelected(true);
                    }
                }
            }
            listData.addAll(engineerResponses);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddSceneSceneWorkSuccess() {
        // WaitingAssignedActivity reloads its engineers on resume.
        finish();
    }
}
