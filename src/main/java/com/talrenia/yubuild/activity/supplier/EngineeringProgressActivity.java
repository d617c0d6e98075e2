/*
 * Shows one project's engineering progress. On every resume it asks the presenter for the
 * project's contract list and its progress, and the presenter's success callbacks fill the header,
 * the progress bar and two lists that the radio group switches between. The projectId from the
 * launching intent and the current type string are reused by every request: refresh, the radio
 * buttons and the reload after an operation. Row buttons store the tapped row in index. EventBus
 * events of types 534 and 535 then build an OperationProgressRequest for that row, and a
 * successful operation reloads the progress.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.talrenia.netlib.bean.request.suppliers.OperationProgressRequest;
import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PhotoViewActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.activity.supplier.adapter.EngineeringProgressMultiAdapter;
import com.talrenia.yubuild.activity.supplier.adapter.EngineeringProgressMultiItem;
import com.talrenia.yubuild.activity.supplier.adapter.QuantitiesListAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.EngineeringProgressPresenter;
import com.talrenia.yubuild.activity.supplier.view.EngineeringProgressView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.ProgressTextView;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.AcceptanceOpinionDialog;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.ui.btmdialog.IntoUseDialog;
import com.talrenia.yubuild.ui.btmdialog.QuantitiesDialog;
import com.talrenia.yubuild.ui.btmdialog.QuantitiesListDialog;
import com.talrenia.yubuild.utils.DateUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EngineeringProgressView so the presenter can deliver contract, progress and operation
 * results, along with loading and error signals, through the overridden callbacks below.
 */
public class EngineeringProgressActivity extends BaseMvpActivity<EngineeringProgressPresenter> implements EngineeringProgressView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right_tip)
    RoundTextView toolbarRightTip;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_private_letter)
    TextView tvPrivateLetter;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pt_progress)
    ProgressTextView ptProgress;
    @BindView(R.id.rb_completed)
    RadioButton rbCompleted;
    @BindView(R.id.rb_unfinished)
    RadioButton rbUnfinished;
    @BindView(R.id.rg_list)
    RadioGroup rgList;
    @BindView(R.id.rv_completed)
    RecyclerView rvCompleted;
    @BindView(R.id.rv_unfinished)
    RecyclerView rvUnfinished;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;

    /**
     * Read once from the "projectId" intent extra in initView. It is passed to every presenter
     * call and handed on to the chat and engineering info screens.
     */
    String projectId;
    /**
     * The list being requested: "1" while the completed button is checked, "2" for unfinished.
     * Resume, swipe refresh and the reload after an operation all reuse it, so they fetch the list
     * the user is looking at.
     */
    String type = "1";
    /**
     * Holds the last contract list that had at least one construction entry. It stays null until
     * one arrives, and the contract buttons do nothing while it is null.
     */
    OwnerContractListResponse response;
    /**
     * Last progress result. The phone, private letter and event handlers read from it, so it is
     * null until the first progress callback.
     */
    EngineeringProgressResponse engineeringProgressResponse;
    QuantitiesListAdapter adapterQuantitiesList;
    EngineeringProgressMultiAdapter adapterEngineering;
    /**
     * Both lists are the same objects the adapters were built with. They are cleared and refilled
     * in place, never reassigned, and each refill is followed by notifyDataSetChanged.
     */
    List<QuantitiesResponse> quantitiesList = new ArrayList<>();
    List<EngineeringProgressMultiItem> progressList = new ArrayList<>();
    /**
     * Row position of the last acceptance or into-use button tap. onMessageEvent reads it to
     * choose which progress entry's progressId to send.
     */
    int index = 0;

    /**
     * Opens the login screen with jumpType 1 when the view interface reports that login is needed.
     */
    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter must exist before onResume and the listeners set up below call it.
        mPresenter = new EngineeringProgressPresenter();
        UltimateBarX.with(this).transparent().applyStatusBar();
        // The status bar padding is applied only while isAdd is true, and the flag is then
        // cleared, so the padding is not added a second time.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            UltimateBarX.addStatusBarTopPadding(tvName);
            isAdd = false;
        }
        projectId = getIntent().getStringExtra("projectId");
        toolbarRightText.setText(R.string.contract);
        // The toolbar starts transparent over the header, and the scroll callback below switches
        // its colour.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                // Uses the scroll view's own scrollY, not the callback arguments. For example, 81
                // px scrolled turns the toolbar white, while 80 or less keeps it transparent.
                if (svsScroll.getScrollY() > 80) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        rgList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a button only records the type and requests data. The two RecyclerViews
                // swap visibility in onGetEngineeringProgressSuccess once the response arrives.
                switch (checkedId) {
                    case R.id.rb_completed:
                        type = "1";
                        mPresenter.getEngineeringProgress(projectId, type);
                        break;
                    case R.id.rb_unfinished:
                        type = "2";
                        mPresenter.getEngineeringProgress(projectId, type);
                        break;
                }
            }
        });
        // The unfinished list shows quantitiesList, and tapping a row opens a bottom dialog for
        // that quantity.
        LinearLayoutManager unfinishedManager = new LinearLayoutManager(this);
        rvUnfinished.setLayoutManager(unfinishedManager);
        adapterQuantitiesList = new QuantitiesListAdapter(R.layout.item_quantities_list, quantitiesList);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterQuantitiesList.setEmptyView(view);
        rvUnfinished.setAdapter(adapterQuantitiesList);
        adapterQuantitiesList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes quantitiesList directly, which is valid because the adapter
                // holds that same list object.
                QuantitiesDialog quantitiesDialog = new QuantitiesDialog(EngineeringProgressActivity.this, quantitiesList.get(position));
                new XPopup.Builder(EngineeringProgressActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(quantitiesDialog)
                        .show();
            }
        });
        LinearLayoutManager completedManager = new LinearLayoutManager(this);
        rvCompleted.setLayoutManager(completedManager);
        // The completed list shows progressList, which is filled with multi items that the adapter
        // builds from the response.
        adapterEngineering = new EngineeringProgressMultiAdapter(this, progressList);
        View view1 = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterEngineering.setEmptyView(view1);
        rvCompleted.setAdapter(adapterEngineering);
        adapterEngineering.addChildClickViewIds(R.id.rtv_apply_acceptance, R.id.rtv_confirm_acceptance, R.id.rtv_into_use);
        adapterEngineering.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_go:
                    case R.id.tv_describe_remake:
                        // A row whose quantities list is empty (size 0) opens no dialog. Otherwise
                        // all of the row's quantities are shown in a list dialog.
                        if (progressList.get(position).getQuantities().size() == 0) {
                            return;
                        }
                        QuantitiesListDialog quantitiesDialog = new QuantitiesListDialog(EngineeringProgressActivity.this, progressList.get(position).getQuantities());
                        new XPopup.Builder(EngineeringProgressActivity.this)
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .asCustom(quantitiesDialog)
                                .show();
                        break;
                    case R.id.rtv_confirm_acceptance:// 确认验收
                        // The position is stored before the side dialog opens, because the later
                        // 534 event carries no position and onMessageEvent relies on index.
                        index = position;
                        new XPopup.Builder(EngineeringProgressActivity.this)
                                .popupPosition(PopupPosition.Right)//右边
                                .hasStatusBarShadow(true)
                                .asCustom(new AcceptanceOpinionDialog(EngineeringProgressActivity.this))
                                .show();
                        break;
                    case R.id.rtv_into_use:// 确认投入使用
                        // Same as the acceptance case: index is remembered for the 535 event,
                        // which onMessageEvent turns into a request.
                        index = position;
                        new XPopup.Builder(EngineeringProgressActivity.this)
                                .popupPosition(PopupPosition.Right)//右边
                                .hasStatusBarShadow(true)
                                .asCustom(new IntoUseDialog(EngineeringProgressActivity.this))
                                .show();
                        break;
                }
            }
        });
        // Nested scrolling is turned off on both lists so the outer ScrollViewScroll does all the
        // scrolling, which keeps the toolbar colour callback in step with the content.
        rvCompleted.setHasFixedSize(true);
        rvCompleted.setNestedScrollingEnabled(false);
        rvCompleted.setFocusable(false);
        rvUnfinished.setHasFixedSize(true);
        rvUnfinished.setNestedScrollingEnabled(false);
        rvUnfinished.setFocusable(false);
        srlRefresh.setColorSchemeColors(getResources().getColor(R.color.c_0080ff), getResources().getColor(R.color.orange), getResources().getColor(R.color.lightblue), getResources().getColor(R.color.royalblue));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads only the progress, not the contract list. The spinner is
                // stopped in hideLoading.
                mPresenter.getEngineeringProgress(projectId, type);
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.tv_call, R.id.tv_private_letter, R.id.tv_more, R.id.toolbar_right_text, R.id.toolbar_right_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:// 合同
            case R.id.toolbar_right_tip:
                // No contract loaded yet
                if (response == null) {
                    break;
                }
                Intent intent = new Intent(this, SignContractManageActivity.class);
                // Only the first construction entry is passed on. onGetContractListSuccess stores
                // only lists with at least one entry, so get(0) exists whenever response is
                // non-null.
                intent.putExtra("response", (Serializable) response.getConstructionList().get(0));
                startActivity(intent);
                break;
            case R.id.tv_call:// 电话
                // No progress loaded yet
                if (engineeringProgressResponse == null) {
                    break;
                }
                // The phone comes from the last progress result. The tv_call button is hidden when
                // that phone is empty.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, engineeringProgressResponse.getPhone());
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(callPhoneDialog)
                        .show();
                break;
            case R.id.tv_private_letter:// 私信
                if (engineeringProgressResponse == null) {
                    break;
                }
                Intent intent1 = new Intent(this, MessageChatActivity.class);
                // The chat screen gets the department id and name from the progress result, plus
                // the project id.
                intent1.putExtra("rightBrandId", engineeringProgressResponse.getDeptId());
                intent1.putExtra("simpleName", engineeringProgressResponse.getDeptName());
                intent1.putExtra("projectId", projectId);
                startActivity(intent1);
                break;
            case R.id.tv_more:
                // The project id reaches the info screen through the static Constants.projectId,
                // not as an extra; only status "2" travels in the intent.
                Constants.projectId = projectId;
                Intent intent2 = new Intent(this, EngineeringInfoActivity.class);
                intent2.putExtra("status", "2");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_progress;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, for example after coming back
        // from the contract or chat screen. The loading popup and both requests therefore repeat,
        // keeping the page current.
        showLoading();
        mPresenter.getContractList(projectId);// 获取合同
        mPresenter.getEngineeringProgress(projectId, type);// 获取工程进度
    }

    @Override
    public void onGetContractListSuccess(OwnerContractListResponse response) {
        // An empty construction list leaves the previously stored response unchanged (null on a
        // first load) and only shows a toast. When the first entry's status is "1", the tip badge
        // next to the contract button is shown.
        if (response.getConstructionList().size() > 0) {
            this.response = response;
            if ("1".equals(response.getConstructionList().get(0).getStatus())) {
                toolbarRightTip.setVisibility(View.VISIBLE);
            } else {
                toolbarRightTip.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, "没有合同内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetEngineeringProgressSuccess(EngineeringProgressResponse response) {
        // Stored before the views are updated so the click handlers and onMessageEvent see the
        // same data the screen shows.
        engineeringProgressResponse = response;
        tvName.setText(response.getName());
        // TextUtils.isEmpty treats null as empty, so a null or "" phone hides both the call button
        // and its divider.
        if (TextUtils.isEmpty(response.getPhone())) {
            tvCall.setVisibility(View.GONE);
            vPhone.setVisibility(View.GONE);
        } else {
            tvCall.setVisibility(View.VISIBLE);
            vPhone.setVisibility(View.VISIBLE);
        }
        tvPeriod.setText(DateUtils.formatStringDateToYMD(response.getPeriod()));
        // The same progress value feeds the text through String.valueOf and the progress bar
        // through Float.valueOf.
        tvProgress.setText(String.valueOf(response.getProgress()));
        ptProgress.setCurrentCount(Float.valueOf(response.getProgress()));
        // Both lists are replaced in place so the adapters, which hold these exact list objects,
        // redraw the new data.
        quantitiesList.clear();
        quantitiesList.addAll(response.getQuantitiesList());
        adapterQuantitiesList.notifyDataSetChanged();
        progressList.clear();
        // The adapter's setItemViewType turns the response's progress list into the multi items
        // added here.
        progressList.addAll(adapterEngineering.setItemViewType(response.getProgressList()));
        adapterEngineering.notifyDataSetChanged();
        // Visibility follows the checked button. For example, with unfinished checked,
        // rvUnfinished is shown and rvCompleted is hidden, even if the response was requested by
        // an earlier tap.
        if (rgList.getCheckedRadioButtonId() == R.id.rb_completed) {
            rvCompleted.setVisibility(View.VISIBLE);
            rvUnfinished.setVisibility(View.GONE);
        } else {
            rvCompleted.setVisibility(View.GONE);
            rvUnfinished.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOperationProgressSuccess() {
        // After a successful operation the progress is fetched again with the current type, so the
        // acted-on row shows its new state.
        mPresenter.getEngineeringProgress(projectId, type);// 获取工程进度
    }

    @Override
    public void showLoading() {
        // Each call builds a new loading popup and overwrites popupView, so hideLoading dismisses
        // only the most recent one.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // Dismisses the loading popup and stops the swipe-refresh spinner together. Any exception
        // is printed, not rethrown.
        try {
            if (popupView != null) {
                popupView.dismiss();
            }
            srlRefresh.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString text, which includes its class name.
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

    /**
     * Runs on the main thread, so it can call the presenter and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        OperationProgressRequest operationProgressRequest;
        switch (event.getTYPE()) {
            // The event's object becomes the opinion text through toString and goes into
            // setRemake. The progressId comes from the stored progress list at index, and type "4"
            // is sent.
            case 534:// 验收意见
                String remake = event.getObject().toString();
                operationProgressRequest = new OperationProgressRequest();
                operationProgressRequest.setProgressId(engineeringProgressResponse.getProgressList().get(index).getProgressId());
                operationProgressRequest.setProjectId(projectId);
                operationProgressRequest.setRemake(remake);
                operationProgressRequest.setType("4");
                mPresenter.operationProgress(operationProgressRequest);
                break;
            // Builds the same request as the 534 case but with no text and type "5".
            case 535:// 是否投入使用
                operationProgressRequest = new OperationProgressRequest();
                operationProgressRequest.setProgressId(engineeringProgressResponse.getProgressList().get(index).getProgressId());
                operationProgressRequest.setProjectId(projectId);
                operationProgressRequest.setType("5");
                mPresenter.operationProgress(operationProgressRequest);
                break;
            // The event's object is cast to a multi item. Each entry in its path list contributes
            // its path string, and the resulting list is sent as "listImage" to PhotoViewActivity.
            case 514:
                EngineeringProgressMultiItem multiItem = (EngineeringProgressMultiItem) event.getObject();
                Intent intent = new Intent(this, PhotoViewActivity.class);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < multiItem.getPathList().size(); i++) {
                    list.add(multiItem.getPathList().get(i).getPath());
                }
                intent.putExtra("listImage", (Serializable) list);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, and EventBus rejects a second
        // register call for the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only on destroy, so events keep arriving while the activity is
        // stopped but still alive.
        EventBus.getDefault().unregister(this);
    }
}
