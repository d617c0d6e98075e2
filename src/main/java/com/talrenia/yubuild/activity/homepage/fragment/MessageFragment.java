/*
 * Shows the message home screen. It holds a list of conversations, a badge with the number of
 * service notifications, a banner prompting to turn on notifications, and shortcuts to the address
 * book, a customer service call and the notification screens. initView attaches the presenter,
 * reads the saved login info and sets up the list. onResume then asks the presenter for the
 * message list on each resume, and the answer comes back through onGetHomeMessageListSuccess or
 * the MessageView error callbacks. That callback refills the shared messagesList and keeps the
 * response, which item clicks and the customer service click read later.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.message.MessagesList;
import com.talrenia.netlib.bean.response.message.MessagesListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.MessageListAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.MessagePresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.MessageView;
import com.talrenia.yubuild.activity.message.AddressBookActivity;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.activity.message.ServiceNotificationActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.ui.LoadingDialog;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.utils.PreferenceUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment  extends BaseMvpFragment<MessagePresenter> implements MessageView {

    @BindView(R.id.iv_postman)
    ImageView ivPostman;
    @BindView(R.id.iv_close_postman)
    ImageView ivClosePostman;
    @BindView(R.id.iv_open_postman)
    RoundTextView ivOpenPostman;
    /**
     * Banner that checkNotification shows while the app's notifications are off; iv_close_postman
     * hides it and iv_open_postman opens the settings screen.
     */
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_service_notifi)
    LinearLayout llServiceNotifi;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Badge for service notifications, driven by getNoticeNum in onGetHomeMessageListSuccess.
     */
    @BindView(R.id.rtv_service_notifi_count)
    RoundTextView rtvServiceNotifiCount;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.head)
    RelativeLayout head;
  MessageListAdapter adapter;
      /**
       * Parsed from the saved USERINFO JSON in initView.
       */
      LoginResponse loginResponse;
  /**
   * The presenter is attached here before any request, because onResume calls
   * mPresenter.getHomeMessageList.
   */
  @Override
  protected void initView(View view) {
    mPresenter = new MessagePresenter();
    mPresenter.attachView(this);
    loadingDialog = new LoadingDialog(getActivity());

    // The status bar padding is added only while isAdd is true, and the flag is then cleared so a
    // later pass does not add it again.
    if (isAdd) {
      UltimateBarX.addStatusBarTopPadding(head);
      isAdd = false;
    }

    // A type of 1 shows the back button, which finishes the host activity; any other value leaves
    // the button as the layout sets it.
    type = getArguments().getInt("type");

    if(type == 1){
      toolbarBack.setVisibility(View.VISIBLE);
    }

    String userinfo = PreferenceUtils.getString(Constants.USERINFO);
    if(TextUtils.isEmpty(userinfo)){
      needLogin();
    }
    loginResponse = new Gson().fromJson(userinfo,LoginResponse.class);
    // checkNotification runs only here, so the banner reflects the notification state when the
    // view is created, not after the user returns from settings.
    checkNotification();

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    rvList.setLayoutManager(layoutManager);
    // The adapter keeps this same list instance. onGetHomeMessageListSuccess must therefore clear
    // and refill it rather than assign a new list, or the adapter would keep showing the old one.
    adapter = new MessageListAdapter(R.layout.item_message_list,messagesList);
    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view,null);
    // The adapter shows this view while messagesList is empty, for example before the first
    // response arrives.
    adapter.setEmptyView(emptyView);
    rvList.setAdapter(adapter);
    // Opens the chat for the tapped conversation, reading it from messagesList by position and
    // passing its engineering id under the projectId extra.
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MessageChatActivity.class);
        intent.putExtra("rightBrandId",messagesList.get(position).getRightBrandId());
        intent.putExtra("simpleName",messagesList.get(position).getSimpleName());
        intent.putExtra("projectId",messagesList.get(position).getEngineeringId());
        startActivity(intent);
      }
    });


 }

  /**
   * Read from the "type" argument in initView and 0 until then.
   */
  int type = 0;
  /**
   * One handler serves all six ids; each click lands here and the switch dispatches on the view
   * id.
   */
  @OnClick({R.id.iv_postman, R.id.iv_close_postman, R.id.iv_open_postman, R.id.ll_service_notifi,R.id.toolbar_back,R.id.ll_customer_service})
  public void onClick(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.iv_postman:
        //邮递员
        intent = new Intent(getActivity(), AddressBookActivity.class);
                startActivity(intent);
        break;
      case R.id.ll_customer_service:
        //客服
        if (response == null) {
          break;
        }
        CallPhoneDialog dialog = new CallPhoneDialog(getActivity(),response.getPhone());
        new XPopup.Builder(getActivity())
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(dialog)
                .show();
        break;
      // Hides the banner only for this view; the next initView shows it again if notifications are
      // still off.
      case R.id.iv_close_postman:
        rlPush.setVisibility(View.GONE);
        break;
      case R.id.iv_open_postman:
        goSetting();
        break;
      case R.id.ll_service_notifi:
        startActivity(new Intent(getActivity(), ServiceNotificationActivity.class));
        break;
      case R.id.toolbar_back:
        getActivity().finish();
        break;
    }
  }

  /**
   * Last list response, kept for the customer service phone number and null until
   * onGetHomeMessageListSuccess first runs.
   */
  MessagesListResponse response;
  @Override
  protected int getLayoutId() {
    return R.layout.fragmentent_message;
  }

  /**
   * Shared with the adapter and the item click listener. It is initialized at construction, so it
   * exists before initView builds the adapter.
   */
  List<MessagesList> messagesList = new ArrayList<>();
  @Override
  public void onGetHomeMessageListSuccess(MessagesListResponse response) {
    // If getMessagesList() returns null, the list is left empty. Other errors are caught and
    // logged here, and the adapter is still told that the list changed.
    try {
      this.response = response;
      messagesList.clear();
      if (response.getMessagesList() != null) {
        messagesList.addAll(response.getMessagesList());
      }
      // Skips the refresh if the response arrives before initView has created the adapter or after
      // the bound views were cleared.
      if(adapter != null && rvList != null){
        adapter.notifyDataSetChanged();
      }
      if(rtvServiceNotifiCount!=null){
        if(response.getNoticeNum()==0){
          //没有通知时隐藏角标
          rtvServiceNotifiCount.setVisibility(View.GONE);
        }else{
          rtvServiceNotifiCount.setVisibility(View.VISIBLE);
          // For example, a notice count of 3 shows the badge with the text 3.
          rtvServiceNotifiCount.setText(""+response.getNoticeNum());
        }
      }

    }catch (Exception e){
      e.printStackTrace();
      if(adapter != null && rvList != null){
        adapter.notifyDataSetChanged();
      }
    }
  }




  /**
   * 检测通知状态
   */
  private void checkNotification() {
    // When notifications are off at the system level the banner is shown; otherwise it is hidden.
    boolean isEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
    if (!isEnabled) {
      rlPush.setVisibility(View.VISIBLE);
    } else {
      rlPush.setVisibility(View.GONE);
    }
  }
  /**
   * Picks the settings screen by API level. From O it opens the app's notification settings with
   * the package extra. From Lollipop up to O it uses the same action string with app_package and
   * app_uid extras. Earlier releases fall back to the app details page.
   */
  private void goSetting() {

    Intent localIntent = new Intent();
    // 直接跳转到应用通知设置的代码：
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
      localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      localIntent.putExtra("app_package", getActivity().getPackageName());
      localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
    }else {
      localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
    }
    // Launches the settings screen in its own task.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(localIntent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the list and the badge refresh after the user returns from a chat
    // or the notification screen.
    mPresenter.getHomeMessageList();
  }
  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void onError(Throwable e) {
    // Shows the throwable's toString, which includes its class name, directly to the user.
    Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onNetError() {
    Toast.makeText(getActivity(),R.string.net_error,Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onMsg(String msg) {
    Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
  }

  @Override
  public void needLogin() {
    Intent intent = new Intent(getActivity(), LoginActivity.class);
    intent.putExtra("jumpType",0);
    startActivity(intent);
    getActivity().finish();
  }

  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    // Subscriptions are disposed at the host activity's ON_DESTROY event rather than at an event
    // of this fragment's own lifecycle.
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
  }
}
