/*
 * Shows one project's construction progress and its quantity items, split into two tabs
 * (unfinished and completed), and launches the screens that act on those items. Data arrives
 * through the presenter's stayConstruction call, which runs on resume, on tab change and on
 * pull-to-refresh; its result comes back in onGetStayConstructionSuccess. That method fills the
 * header and whichever list matches the checked tab. The last response is kept so that the
 * contract, details, chat and call buttons can use it. Item selection state lives on the
 * QuantitiesResponse objects themselves. An EventBus event swaps the bottom bar between its normal
 * panel and the check-all/clear-all panel.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.construction.StayConstructionResponse;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.CompletedListAdapter;
import com.talrenia.yubuild.activity.construction.adapter.UnfinishedListAdapter;
import com.talrenia.yubuild.activity.construction.presenter.WaitingConstructionPresenter;
import com.talrenia.yubuild.activity.construction.view.WaitingConstructionView;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo2Activity;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.activity.supplier.LookContractActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.ProgressTextView;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitingConstructionActivity extends BaseMvpActivity<WaitingConstructionPresenter> implements WaitingConstructionView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_tip)
    RoundTextView toolbarRightTip;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pt_progress)
    ProgressTextView ptProgress;
    @BindView(R.id.rb_unfinished)
    RadioButton rbUnfinished;
    @BindView(R.id.rb_completed)
    RadioButton rbCompleted;
    @BindView(R.id.rg_list)
    RadioGroup rgList;
    @BindView(R.id.rv_unfinished)
    RecyclerView rvUnfinished;
    @BindView(R.id.rv_completed)
    RecyclerView rvCompleted;
    @BindView(R.id.tv_equipment_mobilization)
    TextView tvEquipmentMobilization;
    @BindView(R.id.iv_equipment_mobilization)
    ImageView ivEquipmentMobilization;
    @BindView(R.id.tv_add_schedule)
    TextView tvAddSchedule;
    @BindView(R.id.iv_add_schedule)
    ImageView ivAddSchedule;
    @BindView(R.id.tv_private_letter)
    TextView tvPrivateLetter;
    @BindView(R.id.rl_go)
    RelativeLayout rlGo;
    @BindView(R.id.rrl_bottom_float)
    RoundRelativeLayout rrlBottomFloat;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rtv_installation_complete)
    RoundTextView rtvInstallationComplete;
    @BindView(R.id.rll_search)
    RoundLinearLayout rllSearch;

    /**
     * Last successful server response. It stays null until the first load succeeds, so every click
     * handler that reads it returns early while it is null.
     */
    StayConstructionResponse response;
    UnfinishedListAdapter adapterUnfinishedList;
    CompletedListAdapter adapterCompletedList;
    /**
     * Read from the launching intent's "projectId" extra. It is sent with every stayConstruction
     * request and passed on to most child screens.
     */
    private String projectId;
    /**
     * Tab code sent to the server: "1" for the unfinished tab (the default) and "2" for the
     * completed tab. The radio listener updates it, and refresh and onResume reuse it, so a reload
     * keeps the current tab.
     */
    String type = "1";

    /**
     * Delivered on the main thread because it changes view visibility. Registration happens in
     * onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events of this one type are handled. The check-panel (llCheck) is shown when at
        // least one unfinished item is selected; otherwise the go-panel (rlGo) is shown. With an
        // empty list the loop does not run, so rlGo is shown.
        if (messageEvent.getTYPE() == 536) {
            boolean check = false;
            for (int i = 0; i < listUnfinishedList.size(); i++) {
                if (listUnfinishedList.get(i).isSelected()) {
                    check = true;
                    break;
                }
            }
            if (check) {
                rlGo.setVisibility(View.GONE);
                llCheck.setVisibility(View.VISIBLE);
            } else {
                rlGo.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void initView() {
        // The presenter is created here, so anything that calls mPresenter must run after
        // initView, including onResume and the listeners set up below.
        mPresenter = new WaitingConstructionPresenter();
        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();
        // The flag is cleared after the status-bar padding is added, so running this block again
        // does not add the padding a second time.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            UltimateBarX.addStatusBarTopPadding(tvName);
            isAdd = false;
        }
        projectId = getIntent().getStringExtra("projectId");
        toolbarRightText.setText(R.string.contract);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Fades the toolbar in once the content scrolls. At scrollY 81 the toolbar turns white; at
        // 80 or less it goes back to transparent.
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                if (svsScroll.getScrollY() > 80) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        // Switching tabs only changes the request code and reloads. The list that gets filled is
        // chosen later from the checked button, when the response arrives.
        rgList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_completed://完工
                        type = "2";
                        mPresenter.stayConstruction(projectId, type, "");
                        break;
                    case R.id.rb_unfinished://待施工
                        type = "1";
                        mPresenter.stayConstruction(projectId, type, "");
                        break;
                    default:
                        break;
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCompleted.setLayoutManager(manager);

        // The adapter holds listCompletedList itself, so the success callback changes that list in
        // place and calls notifyDataSetChanged instead of swapping in a new list.
        adapterCompletedList = new CompletedListAdapter(R.layout.item_quantities_list, listCompletedList);
        LayoutInflater from = LayoutInflater.from(this);
        View emptyView = from.inflate(R.layout.item_empty_view, null);
        adapterCompletedList.setEmptyView(emptyView);
        View footView = from.inflate(R.layout.view_foot_stepping_stone, null);
        adapterCompletedList.setFooterView(footView);

        rvCompleted.setAdapter(adapterCompletedList);
        adapterCompletedList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the completed-item detail screen, keyed by the row's engineering, progress
                // and quantities ids.
                Intent intent = new Intent(WaitingConstructionActivity.this, ConstructionCompleteDetailActivity.class);
                intent.putExtra("engineeringId", listCompletedList.get(position).getEngineeringId());
                intent.putExtra("progressId", listCompletedList.get(position).getProgressId());
                intent.putExtra("quantitiesId", listCompletedList.get(position).getQuantitiesId());
                startActivity(intent);
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        rvUnfinished.setLayoutManager(manager2);

        // Shares listUnfinishedList with the activity. Both the selection flags set by check-all
        // and clear-all and the refreshes from the success callback show up through this adapter.
        adapterUnfinishedList = new UnfinishedListAdapter(R.layout.item_quantities_saiting_list, listUnfinishedList);
        LayoutInflater from2 = LayoutInflater.from(this);
        View emptyView2 = from2.inflate(R.layout.item_empty_view, null);
        adapterUnfinishedList.setEmptyView(emptyView2);
        View footView2 = from2.inflate(R.layout.view_foot_stepping_stone, null);
        adapterUnfinishedList.setFooterView(footView2);

        rvUnfinished.setAdapter(adapterUnfinishedList);
        adapterUnfinishedList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sends the single tapped item under "list". The multi-select button below reuses
                // the same key for a whole list.
                Intent intent = new Intent(WaitingConstructionActivity.this, ConstructionDetailActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("title", listUnfinishedList.get(position).getName());
                intent.putExtra("list", listUnfinishedList.get(position));
                startActivity(intent);
            }
        });
        rvUnfinished.setHasFixedSize(true);
        rvCompleted.setHasFixedSize(true);
        // Nested scrolling is turned off because both lists sit inside the outer ScrollViewScroll,
        // so the outer view handles scrolling.
        rvUnfinished.setNestedScrollingEnabled(false);
        rvCompleted.setNestedScrollingEnabled(false);

        rvUnfinished.setFocusable(false);
        rvCompleted.setFocusable(false);
        srlRefresh.setColorSchemeColors(getResources().getColor(R.color.c_0080ff), getResources().getColor(R.color.orange),
                getResources().getColor(R.color.lightblue), getResources().getColor(R.color.royalblue));
        // A pull-to-refresh reloads the current tab; hideLoading stops the spinner.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.stayConstruction(projectId, type, "");
            }
        });
    }

    @Override
    protected void initData() {
        // Only shows the loading popup here. The first request is sent in onResume, and
        // hideLoading dismisses the popup.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the lists current after returning from the detail,
        // schedule or acceptance screens.
        mPresenter.stayConstruction(projectId, type, "");
    }

    /**
     * Backing lists owned by the activity and shared with the two adapters. They are cleared and
     * refilled in place and never replaced.
     */
    List<QuantitiesResponse> listCompletedList = new ArrayList<>();
    List<QuantitiesResponse> listUnfinishedList = new ArrayList<>();

    @Override
    public void onGetStayConstructionSuccess(StayConstructionResponse data) {
        // Saved for the toolbar, more, chat and call buttons, which read fields of this response.
        response = data;
        tvName.setText(data.getEngineeringName());
        tvPeriod.setText(data.getEngineeringEnd());
        tvProgress.setText(String.valueOf(data.getProgress()));
        ptProgress.setCurrentCount(Float.valueOf(data.getProgress()));

        // The target list comes from the checked radio button at the moment the response arrives,
        // not from the type that was sent.
        if (rgList.getCheckedRadioButtonId() == R.id.rb_completed) {
            listCompletedList.clear();
            listCompletedList.addAll(data.getQuantities());
            adapterCompletedList.notifyDataSetChanged();
            rvCompleted.setVisibility(View.VISIBLE);
            rvUnfinished.setVisibility(View.GONE);
        } else {
            // For the three feedback types below, the list stays empty after this clear. The
            // adapter then shows only the inflated feedback view in place of rows.
            listUnfinishedList.clear();
            // Each feedback branch inflates its own view from the same layout and fills different
            // fields: the remark only, a title plus an apply button, or a title plus the
            // acceptance time.
            if ("4".equals(data.getType())) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_feedback_content_view, null);
                TextView tv_remark = inflate.findViewById(R.id.tv_remark);
                tv_remark.setText(data.getRemark());
                adapterUnfinishedList.setEmptyView(inflate);
            } else if ("2".equals(data.getType())) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_feedback_content_view, null);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                tv_title.setText("工程施工已完成");
                RoundTextView rtv_apply_acceptance = inflate.findViewById(R.id.rtv_apply_acceptance);
                rtv_apply_acceptance.setVisibility(View.VISIBLE);
                // Passes the whole response to the acceptance booking screen. The listener
                // captures the data argument, not the response field.
                rtv_apply_acceptance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WaitingConstructionActivity.this, BookingAcceptanceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                });
                adapterUnfinishedList.setEmptyView(inflate);
            } else if ("3".equals(data.getType())) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_feedback_content_view, null);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_remark = inflate.findViewById(R.id.tv_remark);
                tv_title.setText("工程待验收");
                tv_remark.setText("验收时间：" + data.getAcceptanceTime());
                adapterUnfinishedList.setEmptyView(inflate);
            } else {
                // Unlike the feedback branches, the plain empty view is restored here, so an
                // empty quantity list does not keep an earlier feedback view.
                adapterUnfinishedList.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
                // Only this branch loads quantity rows into the unfinished list.
                listUnfinishedList.clear();
                listUnfinishedList.addAll(data.getQuantities());
            }
            adapterUnfinishedList.notifyDataSetChanged();
            rvCompleted.setVisibility(View.GONE);
            rvUnfinished.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One ButterKnife handler for every clickable view; it branches on the view id. Paired text
     * and icon ids fall through to the same action.
     */
    @OnClick({R.id.rll_search, R.id.rtv_installation_complete, R.id.toolbar_back, R.id.toolbar_right_text, R.id.toolbar_right_tip, R.id.tv_more, R.id.tv_private_letter
            , R.id.iv_equipment_mobilization, R.id.tv_equipment_mobilization, R.id.tv_add_schedule, R.id.iv_add_schedule, R.id.tv_call, R.id.tv_check_all, R.id.tv_clear_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
            case R.id.toolbar_right_tip:
                // Both toolbar right-side views open the contract PDF from the stored response.
                // They do nothing until data has loaded.
                if (response == null) break;
                Intent intent3 = new Intent(this, LookContractActivity.class);
                intent3.putExtra("pdf", response.getContractPath());
                intent3.putExtra("projectId", response.getEngineeringId());
                intent3.putExtra("name", "工程施工合同");
                startActivity(intent3);
                break;
            case R.id.tv_more:
                if (response == null) break;
                // Writes the activity's projectId to the shared static Constants.projectId before
                // opening the info screen. The screen itself gets the response's engineering id
                // instead.
                Constants.projectId = projectId;
                Intent intent2 = new Intent(this, EngineeringInfo2Activity.class);
                intent2.putExtra("projectId", response.getEngineeringId());
                startActivity(intent2);
                break;
            case R.id.tv_private_letter:
                if (response == null) break;
                Intent intent4 = new Intent(this, MessageChatActivity.class);
                intent4.putExtra("rightBrandId", response.getDeptId());
                intent4.putExtra("simpleName", response.getDeptName());
                intent4.putExtra("projectId", response.getEngineeringId());
                startActivity(intent4);
                break;
            // The equipment and schedule actions need only the intent's projectId, so unlike the
            // other buttons they do not wait for the response.
            case R.id.tv_equipment_mobilization:
            case R.id.iv_equipment_mobilization:
                Intent intent5 = new Intent(this, EquipmentMobilizationActivity.class);
                intent5.putExtra("projectId", projectId);
                startActivity(intent5);
                break;
            case R.id.tv_add_schedule:
            case R.id.iv_add_schedule:
                Intent intent6 = new Intent(this, AddConstructionScheduleActivity.class);
                intent6.putExtra("projectId", projectId);
                startActivity(intent6);
                break;
            case R.id.tv_call:
                if (response == null) break;
                // Shows the call dialog with the phone number from the loaded response, as a
                // draggable XPopup that closes on an outside touch or on back.
                CallPhoneDialog dialog = new CallPhoneDialog(this, response.getPhone());
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.tv_check_all:
                // Marks every unfinished item as selected and redraws. This branch does not change
                // the bottom panels.
                for (int i = 0; i < listUnfinishedList.size(); i++) {
                    listUnfinishedList.get(i).setSelected(true);
                }
                adapterUnfinishedList.notifyDataSetChanged();
                break;
            case R.id.tv_clear_all:
                // Clears every selection and switches straight back to the go-panel, doing the
                // same thing the 536 event does when nothing is selected.
                for (int i = 0; i < listUnfinishedList.size(); i++) {
                    listUnfinishedList.get(i).setSelected(false);
                }
                adapterUnfinishedList.notifyDataSetChanged();
                rlGo.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.GONE);
                break;
            case R.id.rll_search:
                // The search screen gets the tab code from the radio group: "2" when completed is
                // checked, otherwise "1".
                String stype = "";
                if (rgList.getCheckedRadioButtonId() == R.id.rb_completed) {
                    stype = "2";
                } else {
                    stype = "1";
                }
                Intent intent8 = new Intent(this, WaitingConstructionSearchActivity.class);
                intent8.putExtra("projectId", projectId);
                intent8.putExtra("type", stype);
                startActivity(intent8);
                break;
            case R.id.rtv_installation_complete:
                List<QuantitiesResponse> data = new ArrayList<>();
                // Collects the selected unfinished items. With exactly one, the detail screen gets
                // that item and its name as the title. With two or more, it gets the whole
                // ArrayList, which is Serializable, under "list" and no title. With none, nothing
                // opens.
                for (int i = 0; i < listUnfinishedList.size(); i++) {
                    if (listUnfinishedList.get(i).isSelected()) {
                        data.add(listUnfinishedList.get(i));
                    }
                }
                if (data.size() == 1) {
                    Intent intent7 = new Intent(this, ConstructionDetailActivity.class);
                    intent7.putExtra("projectId", projectId);
                    intent7.putExtra("title", data.get(0).getName());
                    intent7.putExtra("list", data.get(0));
                    startActivity(intent7);
                } else if (data.size() > 1) {
                    Intent intent7 = new Intent(this, ConstructionDetailActivity.class);
                    intent7.putExtra("projectId", projectId);
                    intent7.putExtra("list", (Serializable) data);
                    startActivity(intent7);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // A new loading popup is built on each call. The popupView field keeps only the latest
        // one, which hideLoading dismisses.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中");
        popupView.show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
        // Also stops the swipe-refresh spinner, so both the first load and pull-to-refresh finish
        // in this one method.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString text to the user as-is.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String responJson) {
        Toast.makeText(this, responJson, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Sends the user to login with jumpType 1. This activity stays on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_waiting_construction;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the check prevents a second
        // registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens only here, so the activity still receives events while it is
        // stopped in the background.
        EventBus.getDefault().unregister(this);
    }
}
