/*
 * Shows a service record that is waiting on review or dispatch and keeps polling the server until
 * the record moves on. initView reads the record from the intent and fills the status texts and
 * animation from its status code; initData then asks the presenter for the status-node timeline
 * and starts the audit check. Each audit result either hands the record to
 * UnderConstructionActivity and closes this screen, or schedules another check through the handler
 * 400 ms later. The status-node list is shared between the presenter callback, which fills it, and
 * the status tap, which either shows it or requests it.
 */
package com.talrenia.yubuild.activity.party_service;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.party_service.presenter.UnderReviewPresenter;
import com.talrenia.yubuild.activity.party_service.view.UnderReviewView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.StatusNode;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.ui.btmdialog.ServiceRecordDialog;
import com.talrenia.yubuild.ui.btmdialog.StatusNodeDialog;
import com.talrenia.yubuild.utils.TextUtil;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

//审核中
public class UnderReviewActivity extends BaseMvpActivity<UnderReviewPresenter> implements UnderReviewView {


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.lav_animation)
    LottieAnimationView lavAnimation;
    @BindView(R.id.tv_status_m)
    TextView tvStatusM;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the intent extra "record" in initView; nearly every later method dereferences it,
     * so the activity cannot work without that extra.
     */
    ServiceRecord serviceRecord;

    /**
     * Filled by onGetStatusNodeSuccess; an empty list means the timeline has not loaded yet, and
     * onClick relies on that to choose between requesting and showing it.
     */
    List<StatusNode> listStatusNode = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_under_review;
    }

    @Override
    protected void initView() {
        // initData calls through mPresenter and reads serviceRecord, so both must be set here
        // before data loading starts.
        mPresenter = new UnderReviewPresenter();
        UltimateBarX.with(this).transparent()
                .applyStatusBar();
        // isAdd is cleared after the first use so the status-bar padding is added to the toolbar
        // only once, not on every call.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }
        serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("record");
        // setCompoundDrawables uses the drawable's current bounds, so without setBounds the icon
        // would not appear; here it is drawn at 34 by 34 pixels.
        Drawable drawable = getResources().getDrawable(R.drawable.ico_call_phone_w);
        drawable.setBounds(0, 0, 34, 34);
        toolbarRightText.setCompoundDrawables(drawable, null, null, null);
        toolbarRightText.setText(R.string.call_contact);
        toolbarRightText.setVisibility(View.VISIBLE);
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y) {
                // The toolbar back icon switches once the content scrolls past 40 pixels: at a
                // scroll of 41 nav_back_b is shown, at 40 or less nav_back_w.
                if (svsScroll.getScrollY() > 40) {
                    toolbarBack.setImageResource(R.drawable.nav_back_b);
                } else {
                    toolbarBack.setImageResource(R.drawable.nav_back_w);
                }
            }
        });
        // Only status codes "1", "2" and "3" change the texts and animation; any other code leaves
        // the layout's default texts and starts no animation.
        if ("1".equals(serviceRecord.getStatus())) {
            tvStatus.setText("审核中");
            tvStatusM.setText("审核中");
            tvTip.setText("保证金已提交，后台审核预计2个小时\n请耐心等待......");
            TextUtil.setTextColor(tvTip, "#FF9E00", 11, 17);
            lavAnimation.setAnimation("bond-success.json");
            lavAnimation.setImageAssetsFolder("images");
        } else if ("2".equals(serviceRecord.getStatus())) {
            tvStatus.setText("审核失败");
            tvStatusM.setText("审核失败");
            tvTip.setText("审核失败");
            lavAnimation.setAnimation("bond-success.json");
            lavAnimation.setImageAssetsFolder("images");
        } else if ("3".equals(serviceRecord.getStatus())) {
            tvStatus.setText("派单中");
            tvStatusM.setText("派单中");
            tvTip.setText("您发起的服务正在派单中！\n请耐心等待......");
            lavAnimation.setAnimation("bond-success.json");
            lavAnimation.setImageAssetsFolder("images");
        }
        tvSceneName.setText(serviceRecord.getSceneName());
        // Drops the first five characters of createTime, so the record must carry a createTime of
        // at least five characters.
        String createDate = serviceRecord.getCreateTime().substring(5, serviceRecord.getCreateTime().length());
        tvCreateTime.setText(createDate + "发起");
    }

    @OnClick({R.id.toolbar_back, R.id.tv_status, R.id.toolbar_right_text, R.id.tv_scene_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // The call dialog closes on outside touch or back, while the scene and status
                // dialogs below require explicit dismissal.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new CallPhoneDialog(this,serviceRecord.getPhone()))
                        .show();
                break;
            case R.id.tv_scene_name:
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new ServiceRecordDialog(this, serviceRecord))
                        .show();
                break;
            case R.id.tv_status:
                // When the timeline is not loaded yet, this tap only requests it; the success
                // callback fills the list without opening a dialog, so a second tap shows it.
                if (listStatusNode.size() == 0) {
                    mPresenter.getStatusNode(serviceRecord.getSceneLogId());
                } else {
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new StatusNodeDialog(this, listStatusNode))
                            .show();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Runs both requests together: the timeline fetch fills listStatusNode in advance, and
        // sceneIsAudit starts the polling cycle handled in onGetSceneIsAuditSuccess.
        mPresenter.getStatusNode(serviceRecord.getSceneLogId());
        mPresenter.sceneIsAudit(serviceRecord.getSceneLogId());
    }

    @Override
    public void onGetStatusNodeSuccess(StatusNodeResponse statusNodeResponse) {
        try {
            // If getDate or getName returns null, the exception is caught below before the list is
            // cleared, so the previous nodes stay in place.
            String[] dates = statusNodeResponse.getDate().split(",");
            String[] names = statusNodeResponse.getName().split(",");
            if (dates == null)
                return;
            listStatusNode.clear();
            StatusNode statusNode;
            // Names drive the loop and dates are matched by position: names "a,b,c" with dates
            // "x,y" give three nodes, the third with no date set.
            for (int i = 0; i < names.length; i++) {
                statusNode = new StatusNode();
                statusNode.setNode(names[i]);
                if (dates.length > i) {
                    // drop the year part of the date
                    if (!TextUtils.isEmpty(dates[i]) && dates[i].length() >= 6) {
                        statusNode.setDate(dates[i].substring(5, dates[i].length()));
                    } else {
                        statusNode.setDate(dates[i]);
                    }
                }
                // Each successful response replaces the nodes, since the list is cleared first.
                listStatusNode.add(statusNode);
            }
        } catch (Exception e) {
            // An exception thrown partway through the loop leaves the list holding only the nodes
            // added before it.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSceneIsAuditSuccess(ServiceRecord serviceRecord) {
        // Statuses "4", "5" and "6" leave this screen: the fresh record from the server is passed
        // on and this activity finishes so Back does not return to it.
        if ("4".equals(serviceRecord.getStatus()) || "6".equals(serviceRecord.getStatus()) || "5".equals(serviceRecord.getStatus())) {
            Intent intent = new Intent(this, UnderConstructionActivity.class);
            intent.putExtra("record", serviceRecord);
            startActivity(intent);
            finish();
        } else {
            // poll the audit status again shortly
            Message message = handler.obtainMessage();
            // Tag 222 is the only value handleMessage acts on, so this is what keeps the polling
            // loop going; each unchanged status schedules the next check 400 ms later.
            message.arg1 = 222;
            handler.sendMessageDelayed(message, 400);
        }
    }

    /**
     * Created on the activity's thread, so the delayed audit check runs on that thread's message
     * loop.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 222) {
                // Polling stops once the presenter reports the view detached; the request uses the
                // intent's record id, since the newer record from the callback is never stored in
                // the field.
                if (mPresenter.isViewAttached())
                    mPresenter.sceneIsAudit(serviceRecord.getSceneLogId());
            }
        }
    };

    @Override
    public void showLoading() {
        // Keeps the popup in popupView so hideLoading can close it later.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading being called before any loading popup was shown.
        if (popupView != null)
            popupView.dismiss();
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
        // Opens the login screen without finishing this one, so the user returns here after login.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
