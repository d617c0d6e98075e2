/*
 * Shows one service record, passed in through the "record" intent extra, as a status page with a
 * transparent status bar and a back icon whose image changes as the page scrolls. initView reads
 * the record once and fills the status, tip, image, scene name and creation time from it. onClick
 * later uses the same record to open either a call dialog with its phone number or a record detail
 * dialog. The StockUpView callbacks show a loading popup, toast errors and messages, or open
 * LoginActivity.
 */
package com.talrenia.yubuild.activity.party_service;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.party_service.presenter.StockUpPresenter;
import com.talrenia.yubuild.activity.party_service.view.StockUpView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.ui.btmdialog.ServiceRecordDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

public class StockUpActivity extends BaseMvpActivity<StockUpPresenter> implements StockUpView {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.iv_animation)
  ImageView ivAnimation;

  @BindView(R.id.toolbar_back)
  ImageView toolbarBack;

  @BindView(R.id.svs_scroll)
  ScrollViewScroll svsScroll;

  @BindView(R.id.tv_status)
  TextView tvStatus;

  @BindView(R.id.tv_scene_name)
  TextView tvSceneName;

  @BindView(R.id.tv_create_time)
  TextView tvCreateTime;

  @BindView(R.id.tv_status_m)
  TextView tvStatusM;

  @BindView(R.id.tv_tip)
  TextView tvTip;

  @BindView(R.id.toolbar_right_text)
  TextView toolbarRightText;

  /**
   * Set once in initView and then read by onClick. It must not be null, because both read it
   * without a check.
   */
  ServiceRecord serviceRecord;


  @Override
  public int getLayoutId() {
    return R.layout.activity_stock_up;
  }

  @Override
  protected void initView() {
    mPresenter = new StockUpPresenter();
    // The status bar is made transparent, so the toolbar gets a top padding the height of the
    // status bar to keep its content from sitting under it.
    UltimateBarX.with(this).
            transparent().applyStatusBar();
    // The padding is added only while isAdd is true, and the flag is cleared right after, so a
    // repeated initView on this activity does not add it twice.
    if (isAdd) {
      UltimateBarX.addStatusBarTopPadding(toolbar);
      isAdd = false;
    }

    serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("record");

    // setCompoundDrawables draws nothing unless the drawable has bounds, so the phone icon is
    // given a fixed 34 by 34 pixel box.
    Drawable drawable = getResources().getDrawable(R.drawable.ico_call_phone_w);
    drawable.setBounds(0, 0, 34, 34);
    toolbarRightText.setCompoundDrawables(drawable, null, null, null);
    toolbarRightText.setText(R.string.call_contact);
    toolbarRightText.setVisibility(View.VISIBLE);

    svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
      @Override
      public void onScroll(int scrollX, int scrollY) {
        // The check reads the view's current scroll offset rather than the callback's scrollY
        // argument. Past 40 pixels the back icon switches from the white image to the dark one,
        // and at 40 or less it switches back.
        if (svsScroll.getScrollY() > 40) {
          toolbarBack.setImageResource(R.drawable.nav_back_b);
        } else {
          toolbarBack.setImageResource(R.drawable.nav_back_w);
        }
      }
    });

    // The stock-up texts and image replace the layout's own when the status is "1" or the type is
    // "3". For example, status "2" with type "3" qualifies, but status "2" with type "1" keeps the
    // layout's content.
    if ("1".equals(serviceRecord.getStatus()) || "3".equals(serviceRecord.getType())) {
      tvStatus.setText("备货中");
      tvStatusM.setText("备货中");
      tvTip.setText("您的订单已提交成功\n" +
              "我们将会在第一时间去您取得联系确认采购物品后，\n" +
              "为您备货!请耐心等待......");
      ivAnimation.setImageResource(R.drawable.img_stock_up);
    }

    tvSceneName.setText(serviceRecord.getSceneName());
    // The first five characters of the creation time are dropped, so a 16-character value shows
    // its last 11. A value shorter than five characters throws here.
    String time = serviceRecord.getCreateTime().substring(5,serviceRecord.getCreateTime().length());
    tvCreateTime.setText(time +
            "发起");
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.toolbar_back, R.id.toolbar_right_text, R.id.tv_scene_name})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.toolbar_back:
        finish();
        break;
      case R.id.toolbar_right_text:
        // The dialog is given the record's phone number and can be dragged, tapped outside of or
        // closed with back.
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, serviceRecord.getPhone());
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(callPhoneDialog)
                .show();
        break;
      case R.id.tv_scene_name:
        ServiceRecordDialog serviceRecordDialog = new ServiceRecordDialog(this, serviceRecord);
        // This dialog can still be dragged, but it ignores taps outside and the back key, so it is
        // left only through its own controls.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(serviceRecordDialog)
                .show();
        break;
      default:
        break;
    }
  }

  @Override
  public void showLoading() {
    // The popup is kept in popupView so that hideLoading can dismiss the same one.
    popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
  }

  @Override
  public void hideLoading() {
    if (popupView != null) {
      popupView.dismiss();
    }
  }

  @Override
  public void onError(Throwable throwable) {
    Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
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
    // The jumpType value of 1 is passed on to LoginActivity unchanged.
    intent.putExtra("jumpType", 1);
    startActivity(intent);
  }
}
