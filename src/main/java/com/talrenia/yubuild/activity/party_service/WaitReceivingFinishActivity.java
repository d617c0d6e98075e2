/*
 * Shows a finished service record passed in the intent as "record". It fills the header from that
 * record, then asks WaitReceivingPresenter for the record detail and the status nodes, and the
 * presenter's callbacks store the replies in response and listStatusNode. Clicks open XPopup
 * bottom popups for the status timeline, the record itself or a call dialog, or copy the second
 * word of the courier text to the clipboard. An EventBus event of type 556 triggers a receipt
 * confirmation, and its success closes the screen. The subscription is added in onStart and
 * removed in onDestroy.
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
import com.talrenia.yubuild.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务记录
 */
public class WaitReceivingFinishActivity extends BaseMvpActivity<WaitReceivingPresenter> implements WaitReceivingView {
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
    /**
     * Record read from the launching intent. initView dereferences it and every presenter call
     * uses its scene log id, so the "record" extra must be present.
     */
    ServiceRecord serviceRecord;
    /**
     * Status timeline shown by the tv_status popup and filled by onGetStatusNodeSuccess. While it
     * is empty, a tap fetches the nodes again instead of opening the popup.
     */
    List<StatusNode> listStatusNode = new ArrayList<>();
    /**
     * Last detail reply, null until onGetServiceRecordDetailSuccess runs; the copy click checks it
     * before reading the courier.
     */
    ServiceRecordDetailResponse response;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 556 is handled, and other MessageEvent types on the bus are ignored here. It
        // runs on the main thread as set in @Subscribe.
        if (event.getTYPE() == 556) {
            //确认收货
            mPresenter.confirmReceipt(serviceRecord.getSceneLogId());
        }
    }

    @Override
    protected void initView() {
        // initData calls mPresenter and reads serviceRecord, and both are set in this method.
        mPresenter = new WaitReceivingPresenter();
        serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("record");
        Drawable staffIco = getResources().getDrawable(R.drawable.ico_call_phone_w);
        // setCompoundDrawables draws nothing for a drawable without bounds, so a 34 by 34 px box
        // is given here.
        staffIco.setBounds(0, 0, 34, 34);
        toolbarRightText.setCompoundDrawables(staffIco, null, null, null);
        toolbarRightText.setText(R.string.call_contact);
        toolbarRightText.setVisibility(View.VISIBLE);
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                // Past 40 px of vertical scroll the back icon switches to nav_back_b, and it
                // returns to nav_back_w at 40 or less. The callback's own l and t are unused
                // because the scroll view is read directly.
                if (svsScroll.getScrollY() > 40) {
                    toolbarBack.setImageResource(R.drawable.nav_back_b);
                } else {
                    toolbarBack.setImageResource(R.drawable.nav_back_w);
                }
            }
        });
        tvStatus.setText("已完成");
        tvStatusM.setText("已完成");
        tvSceneName.setText(serviceRecord.getSceneName());
        // Drops the first five characters of the creation time, so a 16-character value keeps its
        // last 11. A value shorter than 5 characters makes substring throw.
        String time = serviceRecord.getCreateTime().substring(5, serviceRecord.getCreateTime().length());
        tvCreateTime.setText(time + "发起");
    }

    @OnClick({R.id.toolbar_back, R.id.tv_status, R.id.tv_scene_name, R.id.toolbar_right_text, R.id.tv_number, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_status:
                // With no nodes yet, the tap only starts a fetch and returns. The user taps again
                // once onGetStatusNodeSuccess has filled the list.
                if (listStatusNode.size() == 0) {
                    mPresenter.getStatusNode(serviceRecord.getSceneLogId());
                    return;
                }
                StatusNodeDialog dialog = new StatusNodeDialog(this, listStatusNode);
                // Drag is allowed, but neither an outside touch nor the back key dismisses this
                // popup.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.tv_scene_name:
                ServiceRecordDialog serviceRecordDialog = new ServiceRecordDialog(this, serviceRecord);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(serviceRecordDialog)
                        .show();
                break;
            case R.id.toolbar_right_text:
                //咨询
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, serviceRecord.getPhone());
                // Unlike the other two popups, this one closes on an outside touch or the back
                // key.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(callPhoneDialog)
                        .show();
                break;
            case R.id.tv_number:
            case R.id.tv_copy:
                //复制
                if (response == null || TextUtils.isEmpty(response.getCourier()))
                    return;
                // Copies the text after the first space: "ABC 12345" splits into two parts and
                // "12345" is copied. With no space there is one part and nothing is copied; with
                // more spaces only the second part is kept.
                String[] list = response.getCourier().split(" ");
                if (list.length > 1) {
                    copy(list[1]);
                }
                break;
        }
    }

    private void copy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label because only its text is used for pasting.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initData() {
        // Both requests go out together. The loading popup shown here is stored in popupView so
        // hideLoading can dismiss it.
        showLoading();
        mPresenter.getServiceRecordDetail(serviceRecord.getSceneLogId());
        mPresenter.getStatusNode(serviceRecord.getSceneLogId());
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading running before any loading popup was shown.
        if (popupView != null) {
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

    @Override
    public void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse response) {
        this.response = response;
        // A null courier becomes empty so the label and the colour span below still work.
        String courier = response.getCourier() == null ? "" : response.getCourier();
        tvNumber.setText("订单号：" + courier);
        // The label "订单号：" is four characters, so the span from 4 to length+4 covers just the
        // courier text; a 9-character courier gives 4 to 13.
        TextUtil.setTextColor(tvNumber, "#000A1F", 4, courier.length() + 4);
    }

    @Override
    public void onGetStatusNodeSuccess(StatusNodeResponse response) {
        try {
            // Both strings are comma-separated and paired by index. If either getter returns null,
            // split throws before clear, the catch logs it, and the previous nodes stay.
            String[] date = response.getDate().split(",");
            String[] node = response.getName().split(",");
            if (date == null)
                return;
            listStatusNode.clear();
            // The node names set the count: names without a matching date get no date, and any
            // extra dates are ignored.
            for (int i = 0; i < node.length; i++) {
                StatusNode statusNode = new StatusNode();
                statusNode.setNode(node[i]);
                if (date.length > i) {
                    // Dates of at least 6 characters lose their first five, as the header time
                    // does, while shorter or empty ones are kept as they are.
                    if (!TextUtils.isEmpty(date[i]) && date[i].length() >= 6) {
                        statusNode.setDate(date[i].substring(5, date[i].length()));
                    } else {
                        statusNode.setDate(date[i]);
                    }
                }
                // Each successful fetch replaces the nodes from earlier replies.
                listStatusNode.add(statusNode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirmReceiptSuccess() {
        //确认收货成功
        Toast.makeText(this, R.string.confirm_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, and EventBus throws when an
        // already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering happens here rather than in onStop, type 556 events still reach
        // the activity while it is in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_receiving_finish;
    }

}
