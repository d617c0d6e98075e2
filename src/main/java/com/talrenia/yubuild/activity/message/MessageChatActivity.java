/*
 * Runs a chat screen with one counterpart brand: it loads the message history, then polls for new
 * messages every half second, and sends text, photo and file messages. Text is posted directly as
 * type "1", while a photo or file is first uploaded, and its success callback builds a type "2" or
 * "3" request from the returned file id. Each successful post refetches the list, and each list
 * result appends only the new tail and schedules the next poll through the handler. The shared
 * request field holds the last request built, and localPath holds the downloaded file that the
 * share button offers.
 */
package com.talrenia.yubuild.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.basics.MessageAddRequest;
import com.talrenia.netlib.bean.request.basics.UploadTableRequest;
import com.talrenia.netlib.bean.response.message.MessageDetailList;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PhotoViewActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.message.adapter.MessageChatMultiAdapter;
import com.talrenia.yubuild.activity.message.adapter.MessageChatMultiItem;
import com.talrenia.yubuild.activity.message.presenter.MessageChatPresenter;
import com.talrenia.yubuild.activity.message.view.MessageChatView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.FileBrowser;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.UploadDrawing;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageChatActivity extends BaseMvpActivity<MessageChatPresenter> implements MessageChatView {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_add_message)
    ImageView ivAddMessage;
    @BindView(R.id.iv_send_message)
    ImageView ivSendMessage;
    @BindView(R.id.rll_msg)
    RoundLinearLayout rllMsg;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;

    /**
     * Read from the launching intent in initView; rightBrandId keys every list fetch, message post
     * and download on this screen.
     */
    String projectId;
    String rightBrandId;
    String simpleName;
    /**
     * listData is passed to the adapter, only grows by appending in onGetMessageDetailListSuccess,
     * and is indexed by adapter position in the logo click handler.
     */
    MessageChatMultiAdapter adapter;
    List<MessageChatMultiItem> listData = new ArrayList<>();
    /**
     * Last request built; onAddMessageSuccess reads its type to decide whether to clear the input.
     */
    MessageAddRequest request;
    /**
     * Set by onDownloadCadFileSuccess; while it is empty, the share button starts a download
     * instead of sharing.
     */
    private String localPath;

    /**
     * Delivered on the main thread while registered between onStart and onDestroy; the event type
     * decides how getObject() is cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        switch (messageEvent.getTYPE()) {
            // Type 507 carries a FileBrowser whose name and path are uploaded; onUploadFileSuccess
            // then posts the result as a type "3" message.
            case 507:
                FileBrowser browser = (FileBrowser) messageEvent.getObject();
                UploadDrawing uploadDrawing = new UploadDrawing();
                uploadDrawing.setFileName(browser.getName());
                uploadDrawing.setFile(browser.getPath());
                mPresenter.uploadFile(uploadDrawing);
                break;
            // Type 514 carries a chat item whose path opens full screen as a one-element
            // "listImage" list; the cast to Serializable lets the ArrayList go into the extra.
            case 514:
                MessageChatMultiItem multiItem = (MessageChatMultiItem) messageEvent.getObject();
                Intent intent = new Intent(MessageChatActivity.this, PhotoViewActivity.class);
                List<String> list = new ArrayList<>();
                list.add(multiItem.getPath());
                intent.putExtra("listImage", (Serializable) list);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initView() {
        mPresenter = new MessageChatPresenter();
        projectId = getIntent().getStringExtra("projectId");
        rightBrandId = getIntent().getStringExtra("rightBrandId");
        simpleName = getIntent().getStringExtra("simpleName");
        toolbarTitle.setText(simpleName);
        toolbarBack.setImageResource(R.drawable.nav_back_b);
        toolbarRightLogo.setVisibility(View.VISIBLE);
        toolbarRightLogo.setImageResource(R.drawable.ico_share_b);
        // Touching the message list hides the keyboard, moves focus to the input bar container and
        // closes the attachment panel; returning false lets the list still scroll.
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyBoardUtil.hideKeyBoard(MessageChatActivity.this, view);
                etInput.clearFocus();
                rllMsg.requestFocus();
                rlUpload.setVisibility(View.GONE);
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the input
        // bar.
        layoutManager.setStackFromEnd(true);
        rvList.setLayoutManager(layoutManager);
        adapter = new MessageChatMultiAdapter(MessageChatActivity.this, listData);
        LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        rvList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_logo);
        // Only iv_logo is registered as a child click view; the tapped item's left brand id opens
        // its enterprise page as "deptId".
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_logo) {
                    Intent intent = new Intent(MessageChatActivity.this, EnterprisePageActivity.class);
                    intent.putExtra("deptId", listData.get(position).getLeftBrandId());
                    startActivity(intent);
                }
            }
        });
        // Focus swaps the buttons: while the input has focus only send shows and the attachment
        // panel closes, and on focus loss the add button returns.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ivSendMessage.setVisibility(View.VISIBLE);
                    ivAddMessage.setVisibility(View.GONE);
                    rlUpload.setVisibility(View.GONE);
                } else {
                    ivSendMessage.setVisibility(View.GONE);
                    ivAddMessage.setVisibility(View.VISIBLE);
                }
            }
        });
        // The list touch handler clears focus, so touching the input requests it again; returning
        // false keeps normal cursor and keyboard handling.
        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etInput.setFocusable(true);
                etInput.requestFocus();
                return false;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the icon colour follows the text; sending checks the trimmed text separately,
            // so "   " shows the active icon but sends nothing.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivSendMessage.setImageResource(R.drawable.ico_send_message_b);
                } else {
                    ivSendMessage.setImageResource(R.drawable.ico_send_message_g);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.iv_send_message, R.id.iv_add_message, R.id.iv_album,
            R.id.tv_album, R.id.iv_camera, R.id.tv_camera, R.id.iv_file, R.id.tv_file})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_logo:
                // Sharing needs a file already downloaded; otherwise this tap only requests the
                // download, and a later tap shares once the path has been stored.
                if (!TextUtils.isEmpty(localPath)) {
                    ShareDialog dialog = new ShareDialog(MessageChatActivity.this);
                    dialog.FLAG = 1;
                    dialog.shareFile(localPath);
                    new XPopup.Builder(MessageChatActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(dialog)
                            .show();
                } else {
                    downloadFile();
                }
                break;
            case R.id.iv_add_message:
                // Toggles the attachment panel; focusing the input or touching the list also
                // closes it.
                if (rlUpload.getVisibility() == View.GONE) {
                    rlUpload.setVisibility(View.VISIBLE);

                } else {
                    rlUpload.setVisibility(View.GONE);
                }
                break;
            // The album picker is limited to one photo, so the result is read at index 0; any
            // exception there or from the upload call is only printed and nothing is sent.
            case R.id.iv_album:
            case R.id.tv_album:
                //本地相册
                EasyPhotos.createAlbum(MessageChatActivity.this, false, GlideEngine.getInstance())
                        .setCount(1)
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                try {
                                    mPresenter.uploadAlbumImg(resultPhotos.get(0));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                break;
            // The camera returns the single captured photo, which takes the same upload path as an
            // album pick.
            case R.id.iv_camera:
            case R.id.tv_camera:
                //自定义相册命令，并设置FileProvider的authorities
                EasyPhotos.createCamera(MessageChatActivity.this).setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                try {
                                    mPresenter.uploadAlbumImg(resultPhotos.get(0));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                break;
            case R.id.iv_file:
            case R.id.tv_file:
                startActivity(new Intent(MessageChatActivity.this, FileBrowserActivity.class));
                break;
            case R.id.iv_send_message:
                // Blank or whitespace-only input is ignored, but the untrimmed text is sent, so "
                // hi " goes out with its spaces.
                if (etInput.getText().toString().trim().length() > 0) {
                    request = new MessageAddRequest();
                    request.setType("1");
                    request.setRightBrandId(rightBrandId);
                    request.setMessageContant(etInput.getText().toString());
                    mPresenter.addMessage(request);
                }
                break;
        }
    }

    /**
     * Shows the loading popup, then starts the share-file download and the first history fetch;
     * the first list result also starts the polling loop.
     */
    @Override
    protected void initData() {
        showLoading();
        downloadFile();
        mPresenter.getMessageDetailList(rightBrandId);
    }

    /**
     * Requests the file of type "4" for this brand from DOWNLOAD_URL.
     */
    public void downloadFile() {
        UploadTableRequest tableRequest = new UploadTableRequest();
        tableRequest.setType("4");
        tableRequest.setBrandId(rightBrandId);
        mPresenter.downloadMsgFile(Constants.DOWNLOAD_URL, tableRequest);
    }

    /**
     * Clears the input only after a text post, then refetches so the new message appears through
     * the normal append path.
     */
    @Override
    public void onAddMessageSuccess(String json) {
        if (request != null) {
            if ("1".equals(request.getType())) {
                etInput.setText("");
            }
        }
        mPresenter.getMessageDetailList(rightBrandId);
    }

    /**
     * Parses the upload response for its file id and builds an image post of type "2"; the popup
     * and the post are run on the UI thread whatever thread delivers this callback.
     */
    @Override
    public void onUploadImageSuccess(JSONObject json) {
        Gson gson = new Gson();
        UploadFileResponse uploadFileResponse = gson.fromJson(json.toString(), UploadFileResponse.class);
        request = new MessageAddRequest();
        request.setFileId(uploadFileResponse.getFileId());
        request.setRightBrandId(rightBrandId);
        request.setType("2");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendMsg();
                mPresenter.addMessage(request);
            }
        });
    }

    @Override
    public void onDownloadCadFileSuccess(String path) {
        this.localPath = path;
    }

    /**
     * Same flow as onUploadImageSuccess, but for a browsed file posted as type "3".
     */
    @Override
    public void onUploadFileSuccess(JSONObject object) {
        Gson gson = new Gson();
        UploadFileResponse uploadFileResponse = gson.fromJson(object.toString(), UploadFileResponse.class);
        request = new MessageAddRequest();
        request.setFileId(uploadFileResponse.getFileId());
        request.setRightBrandId(rightBrandId);
        request.setType("3");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendMsg();
                mPresenter.addMessage(request);
            }
        });
    }

    /**
     * Treats the server list as the full ordered history and appends only entries past the current
     * count: with 5 shown and 8 returned, index is 3 and min is 5, so items 5, 6 and 7 are added.
     * A list no longer than the current one changes nothing.
     */
    @Override
    public void onGetMessageDetailListSuccess(List<MessageDetailList> messageItemList) {
        if (messageItemList.size() > 0) {
            // The first non-empty result converts every entry and jumps to the last item.
            if (listData.size() == 0) {
                listData.addAll(adapter.setItemViewType(messageItemList));
                adapter.notifyDataSetChanged();
                rvList.scrollToPosition(adapter.getItemCount() - 1);
            } else {
                if (messageItemList.size() > listData.size()) {
                    int index = messageItemList.size() - listData.size();
                    int max = messageItemList.size();
                    int min = max - index;
                    List<MessageDetailList> items = new ArrayList<>();
                    for (int j = 0; j < index; j++) {
                        items.add(messageItemList.get(min));
                        min++;
                    }
                    listData.addAll(adapter.setItemViewType(items));
                    adapter.notifyDataSetChanged();
                    rvList.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }
        // Every result, even an empty one, schedules the next fetch 500 ms later, which forms the
        // polling loop.
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.arg1 = Constants.LOOP_DATA;
            handler.sendMessageDelayed(message, 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Runs the delayed poll; the isViewAttached check ends the loop once the presenter no longer
     * has a view, since each result would otherwise reschedule it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case Constants.LOOP_DATA:
                    if (mPresenter.isViewAttached()) {
                        mPresenter.getMessageDetailList(rightBrandId);
                    }
                    break;
            }
        }
    };

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    /**
     * Shares popupView with showLoading, so hideLoading dismisses whichever popup was shown last.
     */
    public void sendMsg() {
        popupView = new XPopup.Builder(this).asLoading("正在发送").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(MessageChatActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(MessageChatActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(MessageChatActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the user to the login screen with jumpType 1.
     */
    @Override
    public void needLogin() {
        Intent intent = new Intent(MessageChatActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    /**
     * onStart runs on every return to the foreground, so the check keeps the activity from
     * registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//在 onStart或者onResming中注册EventBus
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//在 onDestory中解注册EventBus
    }
}
