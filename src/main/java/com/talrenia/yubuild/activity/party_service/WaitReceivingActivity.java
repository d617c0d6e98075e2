/*
 * Shows a service record that is waiting to be received. initView reads the record from the
 * launching intent and fills the header, and initData asks the presenter for the record's detail
 * and its status nodes, so initData depends on serviceRecord already being set. The presenter's
 * callbacks store the detail, which the courier-number copy uses, and rebuild listStatusNode,
 * which the status click either shows in a dialog or requests again. Confirming receipt opens a
 * bottom dialog tagged 556, the same type the EventBus subscriber acts on. On success the screen
 * opens WaitReceivingFinishActivity with the same record and closes itself.
 */
package com.talrenia.yubuild.activity.party_service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.party_service.presenter.WaitReceivingPresenter;
import com.talrenia.yubuild.activity.party_service.view.WaitReceivingView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.StatusNode;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.ui.btmdialog.ServiceRecordDialog;
import com.talrenia.yubuild.ui.btmdialog.StatusNodeDialog;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;
import com.talrenia.yubuild.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitReceivingActivity extends BaseMvpActivity<WaitReceivingPresenter> implements WaitReceivingView {

    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.tv_status_m)
    TextView tvStatusM;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rtv_confirm_receipt)
    RoundTextView rtvConfirmReceipt;
    /**
     * Taken from the intent's "record" extra; every presenter call passes its scene log id.
     */
    ServiceRecord serviceRecord;
    /**
     * Record detail, null until onGetServiceRecordDetailSuccess runs, so the copy action checks it
     * first.
     */
    ServiceRecordDetailResponse response;
    /**
     * Status nodes for the status dialog; empty until a status-node response has been parsed.
     */
    List<StatusNode> listStatusNode = new ArrayList<>();

    /**
     * 订阅：确认收货弹窗确认后提交
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events of type 556, the type given to the confirm-receipt dialog, submit the
        // confirmation; all other events are ignored.
        if (messageEvent.getTYPE() == 556) {
            mPresenter.confirmReceipt(serviceRecord.getSceneLogId());
        }
    }

    @Override
    protected void initView() {
        // The presenter must exist before initData or any click calls it.
        mPresenter = new WaitReceivingPresenter();
        serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("record");
        Drawable drawable = getResources().getDrawable(R.drawable.ico_call_phone_w);
        // setCompoundDrawables draws with the drawable's own bounds, so without setting them the
        // icon would have zero size; 34 is in pixels.
        drawable.setBounds(0, 0, 34, 34);
        toolbarRightText.setCompoundDrawables(drawable, null, null, null);
        toolbarRightText.setText(R.string.call_contact);
        toolbarRightText.setVisibility(View.VISIBLE);
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int scrollX, int scrollY) {
                // The back icon switches to the dark image once the page has scrolled more than 40
                // pixels, and back to the light one at 40 or less.
                if (svsScroll.getScrollY() > 40) {
                    toolbarBack.setImageResource(R.drawable.nav_back_b);
                } else {
                    toolbarBack.setImageResource(R.drawable.nav_back_w);
                }
            }
        });
        tvStatus.setText("待收货");
        tvStatusM.setText("待收货");
        tvSceneName.setText(serviceRecord.getSceneName());
        // Drops the first five characters, so a "YYYY-MM-DD hh:mm" value shows as "MM-DD hh:mm"; a
        // value shorter than five characters throws here.
        String date = serviceRecord.getCreateTime().substring(5, serviceRecord.getCreateTime().length());
        tvCreateTime.setText(date + "发起");
    }

    @OnClick({R.id.tv_status, R.id.tv_scene_name, R.id.toolbar_right_text, R.id.tv_copy, R.id.tv_number, R.id.toolbar_back, R.id.rtv_confirm_receipt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_status:
                // An empty list means the nodes have not loaded yet, so this click only requests
                // them again. The success callback does not open the dialog, so a later click is
                // needed to see it.
                if (listStatusNode.size() == 0) {
                    mPresenter.getStatusNode(serviceRecord.getSceneLogId());
                } else {
                    StatusNodeDialog notStartedDialog = new StatusNodeDialog(this, listStatusNode);
                    new XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true)
                            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .asCustom(notStartedDialog)
                            .show();
                }
                break;
            case R.id.tv_scene_name:
                ServiceRecordDialog dialog = new ServiceRecordDialog(this, serviceRecord);
                new XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();

                break;
            case R.id.toolbar_right_text://联系人
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, serviceRecord.getPhone());
                new XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true)
                        .dismissOnTouchOutside(true).dismissOnBackPressed(true)
                        .asCustom(callPhoneDialog)
                        .show();
                break;
            case R.id.tv_number:
            case R.id.tv_copy:
                // The courier text is split on single spaces and only the second token is copied.
                // For example, "Carrier 12345" copies "12345", while a value with no space copies
                // nothing.
                if (response != null && !TextUtils.isEmpty(response.getCourier())) {
                    String[] array = response.getCourier().split(" ");
                    if (array.length > 1) {
                        copy(array[1]);
                    }
                }
                break;
            case R.id.rtv_confirm_receipt://确认收货
                SubmitCancelBottomDialog submitCancelBottomDialog = new SubmitCancelBottomDialog(this, R.string.nqrsdhwlm);
                // 556 must match the type checked in onMessageEvent, or confirming does nothing.
                submitCancelBottomDialog.setType(556);
                new XPopup.Builder(this).moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(submitCancelBottomDialog)
                        .show();
                break;

        }
    }

    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is given no label and holds only the plain text.
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initData() {
        // A single loading popup covers both requests that follow.
        showLoading();
        mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
        mPresenter.getStatusNode(serviceRecord.getSceneLogId());
    }

    @Override
    public void showLoading() {
        // Each call replaces popupView, so hideLoading dismisses only the most recent popup.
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
    public void onError(Throwable msg) {
        Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show();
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
        // Opens the login screen with jumpType 1; this screen stays open underneath.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册广播
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除广播
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse response) {
        this.response = response;
        // A null courier is treated as empty, so the label shows only the "订单号：" prefix.
        String courier = response.getCourier() == null ? "" : response.getCourier();
        tvNumber.setText("订单号：" + courier);
        // The "订单号：" prefix is four characters, so only the courier part is coloured. For example,
        // a courier of length 5 colours characters 4 through 9.
        TextUtil.setTextColor(tvNumber, "#000A1F", 4, courier.length() + 4);
    }

    @Override
    public void onGetStatusNodeSuccess(StatusNodeResponse response) {
        try {
            // Names and dates are parallel comma lists. Each successful response replaces the
            // nodes in listStatusNode.
            String[] date = response.getDate().split(",");
            String[] name = response.getName().split(",");
            if (date == null) {
                return;
            }
            // The list is cleared only after both splits succeed, so a null name or date string
            // keeps the previous nodes.
            listStatusNode.clear();
            for (int i = 0; i < name.length; i++) {
                StatusNode node = new StatusNode();
                node.setNode(name[i]);
                // Names beyond the number of dates get no date.
                if (date.length > i) {
                    // Dates of six or more characters lose their first five characters, the same
                    // trimming used for the create time; shorter or empty values are kept as they
                    // are.
                    if (!TextUtils.isEmpty(date[i]) && date[i].length() >= 6) {
                        node.setDate(date[i].substring(5, date[i].length()));
                    } else {
                        node.setDate(date[i]);
                    }
                }
                listStatusNode.add(node);
            }

        } catch (Exception e) {
            // Parsing errors are only printed, and the user is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirmReceiptSuccess() {
        Toast.makeText(this, R.string.confirm_success, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, WaitReceivingFinishActivity.class);
        // The same record is passed on so the next screen shows the same scene.
        intent.putExtra("record", serviceRecord);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_receiving;
    }
}
