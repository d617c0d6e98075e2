/*
 * Declares the callbacks a home message screen implements: one success callback for a
 * MessagesListResponse, plus login, error, message and network-error callbacks.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.response.message.MessagesListResponse;
import com.talrenia.yubuild.base.BaseView;

public interface MessageView extends BaseView {
  void needLogin();

  @Override
  void onError(Throwable e);

  void onGetHomeMessageListSuccess(MessagesListResponse response);

  @Override
  void onMsg(String msg);

  @Override
  void onNetError();
}
