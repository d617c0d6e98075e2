/*
 * Shows notices fetched page by page through ServiceNotificationPresenter in a pull-to-refresh
 * list, and lets the user mark them read, delete checked ones or clear them all. The footer
 * buttons only open confirmation dialogs; the requests themselves go out from onMessageEvent when
 * a MessageEvent arrives with the matching type code. Results come back through the
 * ServiceNotificationView callbacks, which change listData and notify the adapter in place.
 * Tapping a notice marks it read and, when its remarks hold JSON, parses them into a JPushResponse
 * that jumpActivity uses to pick the screen to open. listCheck is a snapshot of the checked items
 * in listData, rebuilt by getListCheck.
 */
package com.talrenia.yubuild.activity.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.request.basics.NoticeUpdateOrDelete;
import com.talrenia.netlib.bean.response.message.NoticeList;
import com.talrenia.netlib.bean.response.message.NoticeListResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.RecordAuditActivity;
import com.talrenia.yubuild.activity.construction.RegistrationRecordActivity;
import com.talrenia.yubuild.activity.construction.SignContractFragmentActivity;
import com.talrenia.yubuild.activity.engineer.ConstructionPhaseActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationActivity;
import com.talrenia.yubuild.activity.engineering.CadInDrawingActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.engineering.WaitingAssignedActivity;
import com.talrenia.yubuild.activity.message.adapter.NoticeListAdapter;
import com.talrenia.yubuild.activity.message.presenter.ServiceNotificationPresenter;
import com.talrenia.yubuild.activity.message.view.ServiceNotificationView;
import com.talrenia.yubuild.activity.party_service.ServiceRecordFragmentActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;
import com.talrenia.yubuild.activity.supplier.EngineeringProgressActivity;
import com.talrenia.yubuild.activity.supplier.SignContractManageActivity;
import com.talrenia.yubuild.activity.take_order.EngineeringSignUpActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.jpush.JPushResponse;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceNotificationActivity extends BaseMvpActivity<ServiceNotificationPresenter> implements ServiceNotificationView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_mark_read)
    TextView tvMarkRead;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.rll_foot)
    RoundLinearLayout rllFoot;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Passed to NoticeListAdapter and changed in place by the handlers below, each of which
     * follows its changes with a notify call so the rows redraw.
     */
    List<NoticeListResponse> listData = new ArrayList<>();
    NoticeListAdapter adapter;
    /**
     * Holds the checked items of listData only as of the last getListCheck call; most readers call
     * that method first, but cases 560 and 561 of onMessageEvent use whatever it last held.
     */
    List<NoticeListResponse> listCheck = new ArrayList<>();

    /**
     * One shared request object serves every mark-read and delete call made from the footer.
     * onNoticeUpdateOrDeleteSuccess reads the type and ids back from the request it answers, so
     * this one must still hold the values of the call being answered when that response arrives.
     */
    NoticeUpdateOrDelete request = new NoticeUpdateOrDelete();

    /**
     * Delivered on the main thread, so the handler may change views directly; 560, 561 and 562 are
     * the types given to the mark-read, delete and clear-all dialogs in onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        StringBuffer stringBuffer;
        switch (event.getTYPE()) {
            // Recolours the footer by the same rule onClick uses: at least one checked item shows
            // both actions in c_000a1f, none shows them in c_E6E6E6.
            case 559:
                getListCheck();
                if (listCheck.size() > 0) {
                    tvMarkRead.setTextColor(getResources().getColor(R.color.c_000a1f));
                    tvDel.setTextColor(getResources().getColor(R.color.c_000a1f));
                } else {
                    tvMarkRead.setTextColor(getResources().getColor(R.color.c_E6E6E6));
                    tvDel.setTextColor(getResources().getColor(R.color.c_E6E6E6));
                }
                break;
            case 560:
                // Type "0" makes onNoticeUpdateOrDeleteSuccess mark matches read; ids are joined
                // with commas and no trailing comma, so checked ids 7, 9 and 12 give "7,9,12".
                request.setType("0");
                stringBuffer = new StringBuffer();
                for (int i = 0; i < listCheck.size(); i++) {
                    stringBuffer.append(listCheck.get(i).getNoticeId());
                    if (i < listCheck.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                request.setIds(stringBuffer.toString());
                mPresenter.noticeUpdateOrDelete(request);
                break;
            case 561:
                // Type "1" makes the success handler remove matching items; the ids are the
                // checked items, joined the same way as in 560.
                request.setType("1");
                stringBuffer = new StringBuffer();
                for (int i = 0; i < listCheck.size(); i++) {
                    stringBuffer.append(listCheck.get(i).getNoticeId());
                    if (i < listCheck.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                request.setIds(stringBuffer.toString());
                mPresenter.noticeUpdateOrDelete(request);
                break;
            case 562:
                // Unlike 561, this joins every loaded item, checked or not, so only notices
                // already fetched into listData are sent.
                request.setType("1");
                stringBuffer = new StringBuffer();
                for (int i = 0; i < listData.size(); i++) {
                    stringBuffer.append(listData.get(i).getNoticeId());
                    if (i < listData.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                request.setIds(stringBuffer.toString());
                mPresenter.noticeUpdateOrDelete(request);
                break;
        }
    }

    @Override
    protected void initView() {
        // initData calls mPresenter, so it depends on this method having created the presenter
        // first.
        mPresenter = new ServiceNotificationPresenter();
        toolbarTitle.setText(R.string.service_notification);
        toolbarRightText.setText(R.string.edit);
        toolbarRightText.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ServiceNotificationActivity.this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new NoticeListAdapter(R.layout.item_notice_list, listData);
        View view = LayoutInflater.from(this).inflate(R.layout.view_no_content_view, null);
        // The empty view shows while listData has no items, such as before the first page arrives.
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A fresh request rather than the shared field, so a tap does not overwrite the
                // type and ids the footer flow put there; the notice is marked read whether or not
                // navigation follows.
                NoticeUpdateOrDelete readRequest = new NoticeUpdateOrDelete();
                readRequest.setType("0");
                readRequest.setIds(listData.get(position).getNoticeId());
                mPresenter.noticeUpdateOrDelete(readRequest);
                // Only non-empty remarks are parsed as JSON into a JPushResponse; a notice without
                // remarks is just marked read.
                if (!TextUtils.isEmpty(listData.get(position).getRemarks())){
                    JPushResponse msg = new Gson().fromJson(listData.get(position).getRemarks(), JPushResponse.class);
                    if (msg != null) {
                        jumpActivity(msg);
                    }
                }
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes onGetNoticeListSuccess replace the list instead of
                // appending to it.
                page = 1;
                mPresenter.getNoticeList(page, limit);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request, so from page 1 a load-more asks for page 2
                // and its records are appended.
                page++;
                mPresenter.getNoticeList(page, limit);
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text, R.id.tv_mark_read, R.id.tv_del, R.id.tv_check_all, R.id.tv_clear_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // The footer's visibility doubles as the edit-mode flag: GONE means not editing,
                // so this branch enters edit mode.
                if (rllFoot.getVisibility() == View.GONE) {
                    rllFoot.setVisibility(View.VISIBLE);
                    adapter.setShwCheck(true);
                    // Checkboxes appear or vanish only once every row is rebound, hence the full
                    // notify.
                    adapter.notifyDataSetChanged();
                    toolbarRightText.setText(R.string.complete);
                    getListCheck();
                    if (listCheck.size() > 0) {
                        tvMarkRead.setTextColor(getResources().getColor(R.color.c_000a1f));
                        tvDel.setTextColor(getResources().getColor(R.color.c_000a1f));
                    } else {
                        tvMarkRead.setTextColor(getResources().getColor(R.color.c_E6E6E6));
                        tvDel.setTextColor(getResources().getColor(R.color.c_E6E6E6));
                    }
                } else {
                    rllFoot.setVisibility(View.GONE);
                    adapter.setShwCheck(false);
                    adapter.notifyDataSetChanged();
                    toolbarRightText.setText(R.string.edit);
                }

                break;
            case R.id.tv_mark_read:
                // With nothing checked the tap does nothing; otherwise a confirmation dialog
                // tagged 560 opens, and the request is sent later from onMessageEvent.
                getListCheck();
                if (listCheck.size() > 0) {
                    SubmitCancelBottomDialog dialog = new SubmitCancelBottomDialog(this, R.string.nqdyjyxtzyd);
                    dialog.setType(560);
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(dialog)
                            .show();
                }
                break;
            case R.id.tv_del:
                // Same flow as mark-read, but the dialog is tagged 561.
                getListCheck();
                if (listCheck.size() > 0) {
                    SubmitCancelBottomDialog dialog = new SubmitCancelBottomDialog(this, R.string.nqdyscyxtzm);
                    dialog.setType(561);
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(dialog)
                            .show();
                }
                break;
            case R.id.tv_check_all:
                // check ends true if any item is unchecked; then all get checked, otherwise all
                // get unchecked. With 3 items and 2 checked, one tap checks all 3 and the next
                // clears all 3; an empty list takes the uncheck branch and changes nothing.
                boolean check = false;
                for (int i = 0; i < listData.size(); i++) {
                    if (!listData.get(i).isCheck()) {
                        check = true;
                        break;
                    }
                }

                if (check) {
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setCheck(true);
                    }
                } else {
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();

                getListCheck();
                if (listCheck.size() > 0) {
                    tvMarkRead.setTextColor(getResources().getColor(R.color.c_000a1f));
                    tvDel.setTextColor(getResources().getColor(R.color.c_000a1f));
                } else {
                    tvMarkRead.setTextColor(getResources().getColor(R.color.c_E6E6E6));
                    tvDel.setTextColor(getResources().getColor(R.color.c_E6E6E6));
                }
                break;
            case R.id.tv_clear_all:
                // No selection is needed here, since 562 covers every loaded notice.
                SubmitCancelBottomDialog dialog = new SubmitCancelBottomDialog(this, R.string.nqdqkdqtzm);
                dialog.setType(562);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show();
                break;
        }
    }

    public void getListCheck() {
        // Cleared first so repeated calls do not pile up duplicates; entries are the same objects
        // as in listData, in list order.
        listCheck.clear();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isCheck()) {
                listCheck.add(listData.get(i));
            }
        }
    }

    /**
     * Routes on msg.getType(); types not listed fall to default and open nothing. Several branches
     * pass msg.getEngineeringId() as "projectId" or msg.getSceneLogId() as "sceneLogId" to the
     * target screen.
     */
    public void jumpActivity(JPushResponse msg) {
        switch (msg.getType()) {
            case "1":
                Intent intent = new Intent(ServiceNotificationActivity.this, MessageChatActivity.class);
                intent.putExtra("rightBrandId", msg.getBrandId());
                intent.putExtra("simpleName", msg.getSimpleName());
                startActivity(intent);
                break;
            case "8":
                startActivity(new Intent(ServiceNotificationActivity.this, RegistrationRecordActivity.class));
                break;
            case "9":
                EngineeringBean engineering = new EngineeringBean();
                engineering.setEngineeringId(msg.getEngineeringId());
                Intent intent1 = new Intent(ServiceNotificationActivity.this, RecordAuditActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("engineering", engineering);
                startActivity(intent1);
                break;
            case "5":
                startActivity(new Intent(ServiceNotificationActivity.this, SignContractFragmentActivity.class));
                break;
            case "6":
                // No screen opens yet; the contract list reply opens SignContractManageActivity or
                // shows a toast in onGetContractListSuccess.
                mPresenter.getContractList(msg.getEngineeringId());
                break;
            case "7":
            case "10":
                Intent intent2 = new Intent(ServiceNotificationActivity.this, EngineeringProgressActivity.class);
                intent2.putExtra("projectId", msg.getEngineeringId());
                startActivity(intent2);
                break;
            case "2":
                // Written to the static Constants.projectId before routing, so it stays set after
                // this screen. An empty waitType or 0, 1 and 2 open CadInDrawingActivity, 3 opens
                // EngineeringInfoActivity, and any other value opens nothing.
                Constants.projectId = msg.getEngineeringId();
                if (TextUtils.isEmpty(msg.getWaitType())) {
                    Intent intent3 = new Intent(ServiceNotificationActivity.this, CadInDrawingActivity.class);
                    intent3.putExtra("projectId", Constants.projectId);
                    startActivity(intent3);
                } else {
                    if ("0".equals(msg.getWaitType()) || "1".equals(msg.getWaitType())) {
                        Intent intent3 = new Intent(ServiceNotificationActivity.this, CadInDrawingActivity.class);
                        intent3.putExtra("projectId", Constants.projectId);
                        startActivity(intent3);
                    } else if ("2".equals(msg.getWaitType())) {
                        Intent intent3 = new Intent(ServiceNotificationActivity.this, CadInDrawingActivity.class);
                        intent3.putExtra("projectId", Constants.projectId);
                        startActivity(intent3);
                    } else if ("3".equals(msg.getWaitType())) {
                        Intent intent3 = new Intent(ServiceNotificationActivity.this, EngineeringInfoActivity.class);
                        intent3.putExtra("projectId", Constants.projectId);
                        startActivity(intent3);
                    }
                }
                break;
            case "3":
                Intent intent4 = new Intent(ServiceNotificationActivity.this, EngineeringSignUpActivity.class);
                intent4.putExtra("projectId", msg.getEngineeringId());
                startActivity(intent4);
                break;
            case "15":
                Intent intent5 = new Intent(ServiceNotificationActivity.this, FieldInvestigationActivity.class);
                intent5.putExtra("sceneLogId", msg.getSceneLogId());
                startActivity(intent5);
                break;
            case "14":
                Intent intent6 = new Intent(ServiceNotificationActivity.this, UnderConstructionActivity.class);
                intent6.putExtra("sceneLogId", msg.getSceneLogId());
                startActivity(intent6);
                break;
            case "17":
                Intent intent7 = new Intent(ServiceNotificationActivity.this, WaitingAssignedActivity.class);
                intent7.putExtra("sceneLogId", msg.getSceneLogId());
                startActivity(intent7);
                break;
            case "13":
                Intent intent8 = new Intent(ServiceNotificationActivity.this, UnderConstructionActivity.class);
                intent8.putExtra("sceneLogId", msg.getSceneLogId());
                startActivity(intent8);
                break;
            case "16":
                Intent intent9 = new Intent(ServiceNotificationActivity.this, ConstructionPhaseActivity.class);
                intent9.putExtra("sceneLogId", msg.getSceneLogId());
                startActivity(intent9);
                break;
            case "12":
                Intent intent11 = new Intent(ServiceNotificationActivity.this, ServiceRecordFragmentActivity.class);
                intent11.putExtra("index", 0);
                startActivity(intent11);
                break;
            case "11":
                // Finishes this screen, then posts a MessageEvent of type 570 for whichever
                // subscribers handle it.
                finish();
                MessageEvent event = new MessageEvent();
                event.setTYPE(570);
                EventBus.getDefault().post(event);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.getNoticeList(page, limit);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, and EventBus throws if
        // one subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so EventBus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_notification;
    }

    @Override
    public void onNoticeUpdateOrDeleteSuccess(NoticeUpdateOrDelete request) {
        // Each loaded item is compared with every id in the request; listCheck and the footer
        // colours are not recomputed here and change only on the next getListCheck.
        String[] ids = request.getIds().split(",");
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < ids.length; j++) {
                if (listData.get(i).getNoticeId().equals(ids[j])) {
                    listData.get(i).setCheck(false);
                    // Type "0" marks a match read and redraws just that row.
                    if (request.getType().equals("0")) {
                        listData.get(i).setIsRead("1");
                        adapter.notifyItemChanged(i);
                    } else if (request.getType().equals("1")) {
                        // With items [A, B, C] and ids "A,B" of type "1": A is removed at index 0,
                        // B slides into index 0 and is removed on the recheck, and C stays.
                        listData.remove(i);
                        adapter.notifyDataSetChanged();
                        // the next item moved into this index, so look at it again
                        i--;
                    }
                    // The item at i is handled, or replaced after a removal, so the search over
                    // ids stops at the first hit.
                    break;
                }
            }
        }
    }

    @Override
    public void onGetContractListSuccess(OwnerContractListResponse response) {
        // Only the first construction contract is passed on, cast to Serializable for the intent
        // extra; an empty list shows a toast instead.
        if (response.getConstructionList().size() > 0) {
            Intent intent = new Intent(ServiceNotificationActivity.this, SignContractManageActivity.class);
            intent.putExtra("response", (Serializable) response.getConstructionList().get(0));
            startActivity(intent);
        } else {
            Toast.makeText(ServiceNotificationActivity.this, "没有合同内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse response) {
        // Copies the detail reply field by field into a ServiceRecord, taking deptId from the
        // nested dept object, and opens UnderConstructionActivity with it.
        ServiceRecord record = new ServiceRecord();
        record.setCreateTime(response.getCreateTime());
        record.setSceneLogId(response.getSceneLogId());
        record.setSceneId(response.getSceneId());
        record.setSceneName(response.getSceneName());
        record.setPhone(response.getPhone());
        record.setPickDeptId(response.getPickDeptId());
        record.setPickTime(response.getPickTime());
        record.setStatus(response.getStatus());
        record.setTotalPrice(response.getTotalPrice());
        record.setDeptId(response.getDept().getDeptId());
        Intent intent = new Intent(ServiceNotificationActivity.this, UnderConstructionActivity.class);
        intent.putExtra("record", record);
        startActivity(intent);
    }

    @Override
    public void onGetNoticeListSuccess(NoticeList response) {
        // Page 1 replaces the loaded items and later pages append: 10 records on page 1 and then
        // 10 on page 2 leave 20 rows.
        if (page == 1)
            listData.clear();
        listData.addAll(response.getRecords());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // popupView is kept so hideLoading can dismiss this same dialog.
        popupView = new XPopup.Builder(ServiceNotificationActivity.this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null)
            popupView.dismiss();
        // Also ends the refresh and load-more animations, so a pull started by the user stops
        // spinning.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        // toString gives the throwable's class name followed by its message.
        Toast.makeText(ServiceNotificationActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(ServiceNotificationActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(ServiceNotificationActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(ServiceNotificationActivity.this, LoginActivity.class);
        // Opens LoginActivity with jumpType 1 in the intent; this screen stays on the back stack.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
