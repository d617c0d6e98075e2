/*
 * Engineer's screen for one service task's construction phases. Every resume shows loading and
 * asks the presenter for the task and its phase list. The success callback fills in the header,
 * shows the done button only for status "7", and replaces listData with adapter-typed items.
 * Dialogs and list rows answer through EventBus MessageEvents, which arrive only between onStart
 * and onStop and turn into presenter calls or a photo viewer launch. The intent's sceneLogId keys
 * every request and child screen.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.engineering.SceneProgressAddRequest;
import com.talrenia.netlib.bean.response.engineering.SelectSceneProgressListResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.PhotoViewActivity;
import com.talrenia.yubuild.activity.engineer.adapter.ServiceRecordDetailPhaseMultiAdapter;
import com.talrenia.yubuild.activity.engineer.adapter.ServiceRecordDetailPhaseMultiItem;
import com.talrenia.yubuild.activity.engineer.presenter.ConstructionPhasePresenter;
import com.talrenia.yubuild.activity.engineer.view.ConstructionPhaseView;
import com.talrenia.yubuild.activity.party_service.ConstructionPriceActivity;
import com.talrenia.yubuild.activity.party_service.PlanAffirmActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.StatusNode;
import com.talrenia.yubuild.ui.btmdialog.ConfirmCancelBottomDialog;
import com.talrenia.yubuild.ui.btmdialog.StatusNodeDialog;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 施工阶段: the phases recorded for the service task of extra "sceneLogId", newest first. Add opens
 * AddConstructionPhaseActivity; the status opens the task's status nodes; the price opens the
 * task's prices with their add button (type 1); while building (status 7) the engineer may report
 * the construction done (event 553 from the confirm dialog). A tapped photo (event 514) opens the
 * viewer. As on the customer's screen, 查看 opens a work-hours addition's offer and 确认 accepts the
 * finished building (event 517). The list reloads on every resume.
 */
public class ConstructionPhaseActivity extends BaseMvpActivity<ConstructionPhasePresenter> implements ConstructionPhaseView {

    /**
     * Read once in initView and sent with every presenter request and every child screen that
     * concerns the task.
     */
    String sceneLogId;
    /**
     * The adapter is given this same list object, so reloads clear and refill it in place and then
     * call notifyDataSetChanged.
     */
    List<ServiceRecordDetailPhaseMultiItem> listData = new ArrayList<>();
    /**
     * Reused for every status dialog and emptied at the start of each onGetStatusNodeSuccess.
     */
    List<StatusNode> listStatusNode = new ArrayList<>();
    ServiceRecordDetailPhaseMultiAdapter adapter;
    TextView tvSceneName, tvDetailName, tvPriceTotal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_phase;
    }

    @Override
    protected void initView() {
        mPresenter = new ConstructionPhasePresenter();
        sceneLogId = getIntent().getStringExtra("sceneLogId");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.construction_phase_title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        tvSceneName = findViewById(R.id.tv_scene_name);
        tvDetailName = findViewById(R.id.tv_detail_name);
        tvPriceTotal = findViewById(R.id.tv_price_total);
        // Status nodes are fetched on each tap, and the dialog opens only from the success
        // callback.
        findViewById(R.id.tv_status).setOnClickListener(v -> {
            showLoading();
            mPresenter.getStatusNode(sceneLogId);
        });
        findViewById(R.id.ll_price).setOnClickListener(v -> {
            Intent intent = new Intent(this, ConstructionPriceActivity.class);
            intent.putExtra("sceneLogId", sceneLogId);
            // The int type 1 is what gives the price screen its add button.
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            SubmitCancelBottomDialog dialog = new SubmitCancelBottomDialog(this, R.string.ywcsg);
            // The type tags this dialog, so its confirmation can be told apart in onMessageEvent.
            dialog.setType(553);
            new XPopup.Builder(this).asCustom(dialog).show();
        });
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddConstructionPhaseActivity.class);
            intent.putExtra("sceneLogId", sceneLogId);
            startActivity(intent);
        });

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceRecordDetailPhaseMultiAdapter(this, listData);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
        rvList.setAdapter(adapter);
        // The adapter adds these only while binding, too late for the first row of each type.
        adapter.addChildClickViewIds(R.id.tv_see, R.id.rtv_click);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tv_see) {
                Intent intent = new Intent(this, PlanAffirmActivity.class);
                // The row's progress id is passed in the "sceneLogId" extra, not the task's own
                // id.
                intent.putExtra("sceneLogId", listData.get(position).getSceneProgressId());
                intent.putExtra("type", 1);
                startActivity(intent);
            } else if (view.getId() == R.id.rtv_click) {
                ConfirmCancelBottomDialog dialog = new ConfirmCancelBottomDialog(this, R.string.qdysrg);
                // The row object goes into the dialog, and onMessageEvent later casts
                // event.getObject() back to this item type for event 517.
                dialog.setData(listData.get(position));
                new XPopup.Builder(this).asCustom(dialog).show();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Reloading here also refreshes the list after returning from the add, price or offer screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        mPresenter.getSelectSceneProgressList(sceneLogId);
    }

    @Override
    public void onGetSelectSceneProgressListSuccess(SelectSceneProgressListResponse response) {
        tvSceneName.setText(response.getSceneLog().getSceneName());
        tvDetailName.setText(response.getSceneLog().getDetailName());
        tvPriceTotal.setText("￥" + response.getSceneLog().getTotalPrice());
        // Visibility is worked out again on each load, so the button hides once the status is no
        // longer "7".
        findViewById(R.id.tv_complete).setVisibility("7".equals(response.getSceneLog().getStatus()) ? View.VISIBLE : View.GONE);
        listData.clear();
        // setItemViewType turns the response rows into typed items; the result replaces the old
        // rows and is never added after them.
        listData.addAll(adapter.setItemViewType(response.getList()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetStatusNodeSuccess(StatusNodeResponse response) {
        listStatusNode.clear();
        // If the response is incomplete, it returns with the node list emptied and no dialog
        // shown.
        if (response == null || response.getName() == null || response.getDate() == null) {
            return;
        }
        // Names and dates are parallel comma-separated lists; a date loses its year ("yyyy-").
        String[] node = response.getName().split(",");
        // A date of at least six characters keeps everything from index 5 on. Empty or shorter
        // dates are kept unchanged. A node with no matching date gets none, and extra dates are
        // ignored.
        String[] date = response.getDate().split(",");
        for (int i = 0; i < node.length; i++) {
            StatusNode statusNode = new StatusNode();
            statusNode.setNode(node[i]);
            if (date.length > i) {
                statusNode.setDate(!TextUtils.isEmpty(date[i]) && date[i].length() >= 6 ? date[i].substring(5) : date[i]);
            }
            listStatusNode.add(statusNode);
        }
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(new StatusNodeDialog(this, listStatusNode))
                .show();
    }

    @Override
    public void onAddSceneProgressPhaseSuccess() {
        // After the report of completion, the list is fetched again so the new phase and status
        // show up.
        mPresenter.getSelectSceneProgressList(sceneLogId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events are matched by getTYPE(), and any other type is ignored.
        if (event.getTYPE() == 553) {
            SceneProgressAddRequest request = new SceneProgressAddRequest();
            request.setType("1");
            request.setSceneLogId(sceneLogId);
            showLoading();
            mPresenter.addSceneProgressPhase(request);
        } else if (event.getTYPE() == 517) {
            showLoading();
            // The event object must be the row item given to the confirm dialog, or this cast
            // throws.
            mPresenter.checkAcceptance(sceneLogId, ((ServiceRecordDetailPhaseMultiItem) event.getObject()).getSceneProgressId());
        } else if (event.getTYPE() == 514) {
            ServiceRecordDetailPhaseMultiItem item = (ServiceRecordDetailPhaseMultiItem) event.getObject();
            Intent intent = new Intent(this, PhotoViewActivity.class);
            // The path list is passed as Serializable, and PhotoViewActivity reads it back as a
            // List<String>.
            intent.putExtra("listImage", (Serializable) item.getPathList());
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids EventBus's exception for registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Events posted while the screen is stopped, such as behind the photo viewer, are not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }
}
