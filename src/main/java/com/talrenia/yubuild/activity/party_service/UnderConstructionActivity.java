/*
 * Shows the detail page of one service record while work is under way: a header with scene name,
 * status label, creation time and the accepting department, then either a price block or a status
 * notice, and a list of progress items drawn by a multi-type adapter. Every request uses
 * serviceRecord's sceneLogId, which comes from the "record" extra or from a bare "sceneLogId"
 * extra. onResume, pull-to-refresh, the handler and several EventBus events ask the presenter for
 * the detail and the status nodes. The detail callback fills the header, then setHeadStatus, which
 * may hand off to UnderReviewActivity, then the list. listProgressWork is shared with the adapter,
 * and paymentItem carries the chosen item from the payment dialog to the 557 event.
 */
package com.talrenia.yubuild.activity.party_service;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.party_service.ProgressWorkResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.netlib.bean.response.party_service.WorkResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PhotoViewActivity;
import com.talrenia.yubuild.activity.engineer.EngineerHomePageActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.party_service.adapter.ServiceRecordDetailMultiAdapter;
import com.talrenia.yubuild.activity.party_service.adapter.ServiceRecordDetailMultiItem;
import com.talrenia.yubuild.activity.party_service.presenter.UnderConstructionPresenter;
import com.talrenia.yubuild.activity.party_service.view.UnderConstructionView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.StatusNode;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.ui.btmdialog.ConfirmCancelBottomDialog;
import com.talrenia.yubuild.ui.btmdialog.ServiceRecordDialog;
import com.talrenia.yubuild.ui.btmdialog.StatusNodeDialog;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter is assigned in initView, and every handler below calls through it.
 */
public class UnderConstructionActivity extends BaseMvpActivity<UnderConstructionPresenter> implements UnderConstructionView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    RoundTextView toolbarRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.iv_logo)
    RoundedImageView ivLogo;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_pick_time)
    TextView tvPickTime;
    @BindView(R.id.tv_tv_dept_info)
    TextView tvTvDeptInfo;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rrl_status)
    RoundRelativeLayout rrlStatus;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.rrl_price)
    RoundRelativeLayout rrlPrice;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_construction_organization)
    TextView tvConstructionOrganization;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_suggest_day)
    TextView tvSuggestDay;
    @BindView(R.id.rtv_confirm_scheme)
    RoundTextView rtvConfirmScheme;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Set only when no "record" extra is passed. Requests always read the id from serviceRecord,
     * not from this field.
     */
    String sceneLogId;
    /**
     * Latest detail response, null until the first success. setDetpViewData, setHeadStatus and
     * setPriceTotal all read it, so it must be assigned before they run.
     */
    ServiceRecordDetailResponse detailResponse;


    ServiceRecordDetailMultiAdapter adapter;
    /**
     * Not null after initView. It is either the intent's record or a fresh one holding only the
     * sceneLogId, and each detail response updates it in place.
     */
    ServiceRecord serviceRecord;

    /**
     * Filled by onGetStatusNodeSuccess. A tap on the status label checks whether it is empty to
     * choose between fetching and showing the dialog.
     */
    List<StatusNode> listStatusNode = new ArrayList<>();
    /**
     * The same instance is handed to the adapter in initView and is only cleared and refilled,
     * never reassigned. Adapter positions therefore index straight into it.
     */
    List<ServiceRecordDetailMultiItem> listProgressWork = new ArrayList<>();
    ServiceRecordDetailMultiItem paymentItem;

    /**
     * Runs on the main thread and dispatches on the event's integer type. Each case casts the
     * event object without checking it, so the sender must attach the object type that case
     * expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 516:
                // The null check guards the bound view before hiding it. The detail reload then
                // redraws the header for the new status.
                if (rtvConfirmScheme != null) {
                    rtvConfirmScheme.setVisibility(View.GONE);
                }
                mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
                break;
            case 515:
                WorkResponse workResponse = (WorkResponse) event.getObject();
                // The engineer page reads an EngineerResponse extra, so the worker's fields are
                // copied one by one into a new instance.
                EngineerResponse engineerResponse = new EngineerResponse();
                engineerResponse.setName(workResponse.getName());
                engineerResponse.setNumber(workResponse.getNumber());
                engineerResponse.setLabel(workResponse.getLabel());
                engineerResponse.setLogo(workResponse.getLogo());
                engineerResponse.setPhone(workResponse.getPhone());
                engineerResponse.setList(workResponse.getList());
                engineerResponse.setType(workResponse.getType());
                engineerResponse.setPhoto(workResponse.getPhoto());
                engineerResponse.setRemarks(workResponse.getRemarks());
                engineerResponse.setResults(workResponse.getResults());
                engineerResponse.setWorkerId(workResponse.getWorkerId());
                engineerResponse.setWorkStatus(workResponse.getWorkStatus());
                Intent intent = new Intent(UnderConstructionActivity.this, EngineerHomePageActivity.class);
                intent.putExtra("engineerResponse", engineerResponse);
                startActivity(intent);
                break;
            case 514:
                ServiceRecordDetailMultiItem serviceRecordDetailMultiItem = (ServiceRecordDetailMultiItem) event.getObject();
                Intent intent2 = new Intent(UnderConstructionActivity.this, PhotoViewActivity.class);
                // The list is put in the intent as a Serializable, so the cast needs the list
                // returned by getPathList to be a serializable implementation such as ArrayList.
                intent2.putExtra("listImage", (Serializable) serviceRecordDetailMultiItem.getPathList());
                startActivity(intent2);
                break;
            case 517:
                ServiceRecordDetailMultiItem recordDetailMultiItem = (ServiceRecordDetailMultiItem) event.getObject();
                // Sends the record id together with the item's progress id.
                // onCheckAcceptanceSuccess then reloads the detail.
                mPresenter.checkAcceptance(serviceRecord.getSceneLogId(), recordDetailMultiItem.getSceneProgressId());
                break;
            case 557:
                // The item was kept when the payment dialog opened, so a reload between opening
                // and confirming the dialog does not change which item is confirmed.
                mPresenter.checkPayment(serviceRecord.getSceneLogId(), paymentItem.getSceneProgressId());
                break;
        }
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mPresenter = new UnderConstructionPresenter();
        UltimateBarX.with(this).transparent().applyStatusBar();
        // isAdd is cleared after the first pass, so the status bar padding is added to the toolbar
        // and status view only once.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            UltimateBarX.addStatusBarTopPadding(tvStatus);
            isAdd = false;
        }


        // With a record extra the header is drawn at once from it. Without one, a bare record
        // holds only the sceneLogId and the header waits for the first detail response.
        serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("record");
        if (serviceRecord == null) {
            serviceRecord = new ServiceRecord();
            sceneLogId = getIntent().getStringExtra("sceneLogId");
            serviceRecord.setSceneLogId(sceneLogId);
        } else {
            setViewData(serviceRecord);
        }

        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {

                // The threshold is 40 pixels of scroll, read from the view rather than from t. At
                // scrollY 41 the toolbar turns light with dark icons; at 40 or less it stays
                // transparent with white icons.
                if (svsScroll.getScrollY() > 40) {
                    toolbarRightText.setTextColor(getResources().getColor(R.color.c_000a1f));
                    toolbarBack.setImageResource(R.drawable.nav_back_b);
                    toolbar.setBackgroundResource(R.color.c_f0f2f6);

                    Drawable nav_up = getResources().getDrawable(R.drawable.ico_call_phone_b);
                    // setCompoundDrawables draws the drawable with exactly the bounds it has, so
                    // setBounds must come before it or the icon is not sized.
                    nav_up.setBounds(0, 0, 28, 28);//左、上偏移为0，宽高为28
                    toolbarRightText.setCompoundDrawables(nav_up, null, null, null);//只放左边

                } else {
                    toolbarRightText.setTextColor(getResources().getColor(R.color.white_t));
                    toolbarBack.setImageResource(R.drawable.nav_back_w);
                    toolbar.setBackgroundResource(R.color.transparent);

                    Drawable nav_up = getResources().getDrawable(R.drawable.ico_call_phone_w);
                    nav_up.setBounds(0, 0, 28, 28);//左、上偏移为0，宽高为28
                    toolbarRightText.setCompoundDrawables(nav_up, null, null, null);//只放左边

                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        rvList.setLayoutManager(layoutManager);

        adapter = new ServiceRecordDetailMultiAdapter(this, listProgressWork);
        // This empty view is shown while the list has no items. setHeadStatus swaps it for a text
        // view when the status is "4".
        final View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);

        // Clicks reach the listener below only for the child ids registered here.
        adapter.addChildClickViewIds(R.id.tv_see, R.id.rtv_click, R.id.rtv_remind_payment, R.id.rtv_confirm_gathering);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_see) {
                    Intent intent = new Intent(UnderConstructionActivity.this, PlanAffirmActivity.class);
                    // The item's progress id is passed under the "sceneLogId" key with type 1. The
                    // header's confirm-scheme button passes the record id and no type.
                    intent.putExtra("sceneLogId", listProgressWork.get(position).getSceneProgressId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (view.getId() == R.id.rtv_click) {
                    ConfirmCancelBottomDialog confirmCancelBottomDialog = new ConfirmCancelBottomDialog(UnderConstructionActivity.this, R.string.qdysrg);
                    // The dialog gets the list item itself. The 517 case in onMessageEvent casts
                    // its event object to this same item type and reads its progress id.
                    confirmCancelBottomDialog.setData(listProgressWork.get(position));
                    new XPopup.Builder(UnderConstructionActivity.this)
                            .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                            .enableDrag(true)
                            .dismissOnTouchOutside(true) // 点击外部可否消失
                            .dismissOnBackPressed(true) // 返回键可否消失
                            .asCustom(confirmCancelBottomDialog) //加载自定义View，实现自定义弹窗
                            .show();
                } else if (view.getId() == R.id.rtv_remind_payment) {
                    // Uses only the record id, not the tapped item. onPressPaymentSuccess reloads
                    // the detail.
                    mPresenter.pressPayment(serviceRecord.getSceneLogId());
                } else if (view.getId() == R.id.rtv_confirm_gathering) {

                    SubmitCancelBottomDialog submitCancelBottomDialog = new SubmitCancelBottomDialog(UnderConstructionActivity.this, R.string.nqrsdhklm);
                    // Type 557 matches the 557 case in onMessageEvent, which uses the item kept
                    // here.
                    paymentItem = listProgressWork.get(position);
                    submitCancelBottomDialog.setType(557);
                    // The dialog only receives the position; the 557 handler reads paymentItem,
                    // not this value.
                    submitCancelBottomDialog.setData(position);
                    new XPopup.Builder(UnderConstructionActivity.this)
                            .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                            .enableDrag(true)
                            .dismissOnTouchOutside(true) // 点击外部可否消失
                            .dismissOnBackPressed(true) // 返回键可否消失
                            .asCustom(submitCancelBottomDialog) //加载自定义View，实现自定义弹窗
                            .show();
                }
            }
        });

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);

        srlRefresh.setColorSchemeColors(getResources().getColor(R.color.c_0080ff), getResources().getColor(R.color.orange),
                getResources().getColor(R.color.lightblue), getResources().getColor(R.color.royalblue));
        // Both requests run again; hideLoading stops the spinner.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
                mPresenter.getStatusNode(serviceRecord.getSceneLogId());
            }
        });
    }

    /**
     * Draws the header from a record. substring(5) drops the first five characters of createTime,
     * so a 16-character time keeps its last 11. A null or shorter time throws, which skips the
     * rest of the header. One detail name has its own labels for codes 1, 7 and 10. Other records
     * map codes 1 to 10, with 4, 5 and 6 sharing one label. Any other code leaves the previous
     * label in place.
     */
    private void setViewData(ServiceRecord serviceRecord) {
        try {
            tvSceneName.setText(serviceRecord.getSceneName());
            String time = serviceRecord.getCreateTime().substring(5, serviceRecord.getCreateTime().length());
            tvCreateTime.setText(time + "发起");
            if ("安全用具采购".equals(serviceRecord.getDetailName())) {
                if ("1".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("备货中");
                } else if ("7".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("待收货");
                } else if ("10".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("已完成");
                }
            } else {
                if ("1".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("审核中");
                } else if ("2".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("审核失败");
                } else if ("3".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("派单中");
                } else if ("4".equals(serviceRecord.getStatus()) || "6".equals(serviceRecord.getStatus()) || "5".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("现场勘探");
                } else if ("7".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("施工中");
                } else if ("8".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("施工已完成");
                } else if ("9".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("已验收待付款");
                } else if ("10".equals(serviceRecord.getStatus())) {
                    tvStatus.setText("已付款已完工");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_under_construction;
    }


    @OnClick({R.id.rtv_confirm_scheme, R.id.price_total, R.id.tv_price_total, R.id.tv_scene_name, R.id.tv_status, R.id.iv_logo,
            R.id.tv_dept_name, R.id.tv_tv_dept_info, R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_scene_name:
                ServiceRecordDialog serviceRecordDialog = new ServiceRecordDialog(this, serviceRecord);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                        .enableDrag(true)
                        .dismissOnTouchOutside(false) // 点击外部可否消失
                        .dismissOnBackPressed(false) // 返回键可否消失
                        .asCustom(serviceRecordDialog) //加载自定义View，实现自定义弹窗
                        .show();
                break;
            case R.id.price_total:
            case R.id.tv_price_total:
                intent = new Intent(UnderConstructionActivity.this, ConstructionPriceActivity.class);
                intent.putExtra("sceneLogId", serviceRecord.getSceneLogId());
                startActivity(intent);
                break;
            case R.id.iv_logo:
            case R.id.tv_dept_name:
            case R.id.tv_tv_dept_info:
                intent = new Intent(UnderConstructionActivity.this, EnterprisePageActivity.class);
                intent.putExtra("deptId", serviceRecord.getPickDeptId());
                startActivity(intent);
                break;
            case R.id.tv_status:
                // The first tap with an empty list only fetches the nodes. The dialog opens on a
                // later tap, once onGetStatusNodeSuccess has filled the list.
                if (listStatusNode.size() == 0) {
                    mPresenter.getStatusNode(serviceRecord.getSceneLogId());
                } else {
                    StatusNodeDialog statusNodeDialog = new StatusNodeDialog(this, listStatusNode);
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                            .enableDrag(true)
                            .dismissOnTouchOutside(false) // 点击外部可否消失
                            .dismissOnBackPressed(false) // 返回键可否消失
                            .asCustom(statusNodeDialog) //加载自定义View，实现自定义弹窗
                            .show();
                }
                break;
            case R.id.rtv_confirm_scheme:
                intent = new Intent(UnderConstructionActivity.this, PlanAffirmActivity.class);
                intent.putExtra("sceneLogId", serviceRecord.getSceneLogId());
                startActivity(intent);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // The phone comes from serviceRecord. A detail response copies only the creation
                // time, status and scene name into it.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, serviceRecord.getPhone());
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                        .enableDrag(true)
                        .dismissOnTouchOutside(true) // 点击外部可否消失
                        .dismissOnBackPressed(true) // 返回键可否消失
                        .asCustom(callPhoneDialog) //加载自定义View，实现自定义弹窗
                        .show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the page comes back into view, for example after returning from the plan
        // or price page, so both loads repeat. hideLoading dismisses this popup and stops the
        // refresh spinner.
        showLoading();
        mPresenter.getStatusNode(serviceRecord.getSceneLogId());
        mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
    }

    /**
     * On a LOOP_DATA message it reloads both the detail and the status nodes. It does so only
     * while the presenter still has a view attached, so no request starts after the view has
     * detached.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 == Constants.LOOP_DATA) {
                if (mPresenter.isViewAttached()) {
                    mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
                    mPresenter.getStatusNode(serviceRecord.getSceneLogId());
                }
            }
        }
    };


    /**
     * Fills the department block. The pick time loses its first five characters, the same as the
     * creation time. The info line is hidden only when both nature and scale are empty; otherwise
     * nature "A" and scale "B" show as "A | B". The logo is center-cropped, then rounded, and
     * cached on disk in all forms.
     */
    private void setDetpViewData() {
        // A null dept or pickTime throws. The caller catches it around this call alone, so the
        // header status and the list update still run for this response.
        tvDeptName.setText(detailResponse.getDept().getFullName());
        String time = detailResponse.getPickTime().substring(5, detailResponse.getPickTime().length());
        tvPickTime.setText(time + "接单");
        if (TextUtils.isEmpty(detailResponse.getDept().getNature()) && TextUtils.isEmpty(detailResponse.getDept().getScale())) {
            tvTvDeptInfo.setVisibility(View.GONE);
        } else {
            tvTvDeptInfo.setText(detailResponse.getDept().getNature() + " | " + detailResponse.getDept().getScale());
        }

        Glide.with(UnderConstructionActivity.this)
                .load(detailResponse.getDept().getLogo())
                .transform(new CenterCrop(), new GlideRoundTransform())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);
    }

    private void setHeadStatus() {
        // Status "3" builds a new record from the response, keeping this page's sceneLogId, opens
        // UnderReviewActivity with it and finishes this page. The caller still goes on to update
        // the list afterwards.
        if ("3".equals(detailResponse.getStatus())) {
            ServiceRecord serviceRecord = new ServiceRecord();
            serviceRecord.setCreateTime(detailResponse.getCreateTime());
            serviceRecord.setSceneLogId(this.serviceRecord.getSceneLogId());
            serviceRecord.setSceneId(detailResponse.getSceneId());
            serviceRecord.setSceneName(detailResponse.getSceneName());
            serviceRecord.setPhone(detailResponse.getPhone());
            serviceRecord.setPickDeptId(detailResponse.getPickDeptId());
            serviceRecord.setPickTime(detailResponse.getPickTime());
            serviceRecord.setStatus(detailResponse.getStatus());
            serviceRecord.setTotalPrice(detailResponse.getTotalPrice());
            serviceRecord.setDeptId(detailResponse.getDept().getDeptId());
            Intent intent = new Intent(UnderConstructionActivity.this, UnderReviewActivity.class);
            intent.putExtra("record", serviceRecord);
            startActivity(intent);
            finish();
        } else if ("4".equals(detailResponse.getStatus())) {
            // Status "4" shows the pending-solution notice in place of the price block. It also
            // swaps the list's empty view for a text view, so an empty list shows that message.
            tvDescription.setText(R.string.pending_solution);
            rrlStatus.setVisibility(View.VISIBLE);
            rrlPrice.setVisibility(View.GONE);
            if ("4".equals(detailResponse.getStatus())) {
                final View empty = LayoutInflater.from(this).inflate(R.layout.item_empty_textview, null);
                TextView textView = empty.findViewById(R.id.text);
                textView.setText(R.string.engineer_admitted);
                adapter.setEmptyView(empty);
            }

        } else if ("5".equals(detailResponse.getStatus())) {
            tvDescription.setText(R.string.fadzz);
            rrlStatus.setVisibility(View.VISIBLE);
            rrlPrice.setVisibility(View.GONE);
        } else if ("6".equals(detailResponse.getStatus())) {
            // Status "6" shows the price and the confirm-scheme button. Any status not handled
            // above shows the price, the progress title and no button.
            setPriceTotal();
            rtvConfirmScheme.setVisibility(View.VISIBLE);
        } else {
            setPriceTotal();
            tvTypeName.setText(R.string.construction_progress);
            rtvConfirmScheme.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the status notice for the price block and fills in the total price and working hours.
     */
    private void setPriceTotal() {
        tvPriceTotal.setText(detailResponse.getTotalPrice());
        tvSuggestDay.setText(detailResponse.getWorkingHours());
        rrlStatus.setVisibility(View.GONE);
        rrlPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse serviceRecordDetailResponse) {

        try {
            // detailResponse must be set first, because the helpers below read it. The steps run
            // in order inside one try; setDetpViewData has its own, so a missing dept or pick
            // time does not skip the later ones.
            detailResponse = serviceRecordDetailResponse;
            // Only these three fields are copied, enough for setViewData to redraw the header;
            // every other field keeps the value from the extra.
            serviceRecord.setCreateTime(detailResponse.getCreateTime());
            serviceRecord.setStatus(detailResponse.getStatus());
            serviceRecord.setSceneName(detailResponse.getSceneName());
            setViewData(serviceRecord);
            try {
                setDetpViewData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If setHeadStatus or any earlier step outside the inner try throws, the outer catch
            // also skips the list refresh for this response.
            setHeadStatus();
            setListViewData(serviceRecordDetailResponse.getProgressList());

            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.arg1 = Constants.LOOP_DATA;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckAcceptanceSuccess() {
        // Reloads only the detail so the item's new state shows. The status nodes are not
        // reloaded.
        mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
    }

    @Override
    public void onPressPaymentSuccess() {
        // As after an acceptance, only the detail is reloaded.
        mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
    }

    @Override
    public void onCheckPaymentSuccess() {
        // Only the detail is reloaded, which redraws the list and the header status.
        mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
    }

    /**
     * Clears and refills the same list instance the adapter was built with. Child-click positions
     * index into this list.
     */
    private void setListViewData(List<ProgressWorkResponse> list) {
        listProgressWork.clear();
        // setItemViewType turns the raw progress responses into the adapter's multi-type items.
        // Its result, not the input list, is what gets added.
        listProgressWork.addAll(adapter.setItemViewType(list));
        adapter.notifyDataSetChanged();
    }

    /**
     * Name and date are comma-separated strings read as parallel arrays, and the name count sets
     * the node count. With names "a,b,c" and dates "x,y" there are three nodes, and the third gets
     * no date. A date of six or more characters loses its first five, while a shorter one is kept
     * as is. A null name throws and is caught, leaving the list partly filled or empty.
     */
    @Override
    public void onGetStatusNodeSuccess(StatusNodeResponse statusNodeResponse) {

        try {
            // Cleared before the null check, so a response without dates leaves the list empty and
            // the next status tap fetches again.
            listStatusNode.clear();
            if (statusNodeResponse.getDate() == null) {
                return;
            }
            String[] date = statusNodeResponse.getDate().split(",");
            String[] node = statusNodeResponse.getName().split(",");
            for (int i = 0; i < node.length; i++) {
                StatusNode statusNode = new StatusNode();
                statusNode.setNode(node[i]);
                if (date.length > i) {
                    if (!TextUtils.isEmpty(date[i]) && date[i].length() >= 6) {
                        statusNode.setDate(date[i].substring(5, date[i].length()));
                    } else {
                        statusNode.setDate(date[i]);
                    }
                }

                listStatusNode.add(statusNode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Each call builds a new loading popup and keeps it in popupView for hideLoading.
        popupView = new XPopup.Builder(this).asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a hideLoading call that comes before any showLoading.
        if (popupView != null) {
            popupView.dismiss();
        }
        // The same call ends both the onResume load and a pull-to-refresh, so the spinner is
        // stopped here as well.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which is its class name plus its message.
        Toast.makeText(UnderConstructionActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(UnderConstructionActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(UnderConstructionActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens the login page with jumpType 1 and leaves this page on the back stack.
        Intent intent = new Intent(UnderConstructionActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the page becomes visible, and EventBus throws if the same
        // subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the page is stopped but not yet
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
