/*
 * Collects a feedback submission: a category from three radio buttons, free text, a contact that
 * must be an email or a phone number, and up to three images. Requests to use the album or the
 * camera arrive as EventBus MessageEvents; the picked photo is uploaded by the presenter, and
 * onUploadSuccess adds the returned file record to listUpload, which backs a three-column image
 * grid. Submit validates the form in judgeView, copies the file ids of uploaded images into the
 * FeedbackRequest and passes it to the presenter. The presenter's success callback closes the
 * screen.
 */
package com.talrenia.yubuild.activity.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.netlib.bean.request.setting.FeedbackRequest;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.setting.adapter.FeedbackAdapter;
import com.talrenia.yubuild.activity.setting.presenter.FeedbackPresenter;
import com.talrenia.yubuild.activity.setting.view.FeedbackView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.GlideEngine;
import com.talrenia.yubuild.ui.attchdialog.ImageFullSPopupView;
import com.talrenia.yubuild.ui.btmdialog.UploadImgDialogFragment;
import com.talrenia.yubuild.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rb_operating_experience)
    RadioButton rbOperatingExperience;
    @BindView(R.id.rb_feature_suggestion)
    RadioButton rbFeatureSuggestion;
    @BindView(R.id.rb_other_feedback)
    RadioButton rbOtherFeedback;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_contact)
    DelEditText etContact;
    @BindView(R.id.rtv_submit)
    RoundTextView rtvSubmit;
    FeedbackAdapter adapterFeedback;
    /**
     * Filled in stages: the type by the radio listener, the contact and content by judgeView, and
     * the file id list on submit.
     */
    FeedbackRequest request = new FeedbackRequest();
    private boolean uploadStatus = false;
    /**
     * Backs the image grid. While fewer than three images are held, index 0 is an empty
     * placeholder that opens the upload dialog; once three images are held, the placeholder is
     * gone.
     */
    List<UploadFileResponse> listUpload = new ArrayList<>();
    /**
     * Path of the photo being uploaded. It is set when the picker returns and copied onto the
     * upload response, so the full-screen preview has a local file to show.
     */
    String local;

    @Override
    protected void initView() {
        mPresenter = new FeedbackPresenter();
        toolbarTitle.setText(R.string.couple_back);
        // The listener is set before the first radio button is checked, so that setChecked call
        // fires it and the request starts with type "1".
        group.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_operating_experience) {
                request.setType("1");
            } else if (checkedId == R.id.rb_feature_suggestion) {
                request.setType("2");
            } else if (checkedId == R.id.rb_other_feedback) {
                request.setType("3");
            }
        });
        rbOperatingExperience.setChecked(true);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while there is text, and mirrors the current character
                // count into tvCount.
                if (etContent.getText().length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
                tvCount.setText(String.valueOf(etContent.getText().length()));
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(manager);
        // Seeds the list with the empty placeholder that the click handler and onUploadSuccess
        // expect at index 0.
        UploadFileResponse response = new UploadFileResponse();
        listUpload.add(response);
        adapterFeedback = new FeedbackAdapter(R.layout.item_feed_back, listUpload);
        rvList.setAdapter(adapterFeedback);
        adapterFeedback.addChildClickViewIds(R.id.iv_del, R.id.iv_image);
        adapterFeedback.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // the first slot without a file is the "add image" placeholder
                if (position == 0 && TextUtils.isEmpty(listUpload.get(0).getFile())) {
                    new XPopup.Builder(FeedbackActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new UploadImgDialogFragment(FeedbackActivity.this, R.string.sctp, 0)) //添加自定义弹窗
                            .show();
                } else {
                    // Deleting keeps the placeholder rule. Deleting at index 0, which is only
                    // possible when it holds an image and the grid is full, or deleting from a
                    // full grid puts a new placeholder at index 0. For example, [C, A, B] minus A
                    // gives [C, B], whose index 0 has a file, so the list becomes [placeholder, C,
                    // B]; [placeholder, A, B] minus B stays [placeholder, A].
                    if (view.getId() == R.id.iv_del) {
                        listUpload.remove(position);
                        if (position == 0) {
                            listUpload.add(0, new UploadFileResponse());
                        } else {
                            if (!TextUtils.isEmpty(listUpload.get(0).getFile())) {
                                listUpload.add(0, new UploadFileResponse());
                            }
                        }
                        adapterFeedback.notifyDataSetChanged();
                    } else if (view.getId() == R.id.iv_image) {
                        // The preview uses the local path saved at upload time, not the server
                        // file.
                        String path = listUpload.get(position).getLocal();
                        new XPopup.Builder(FeedbackActivity.this)
                                .moveUpToKeyboard(false)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .asCustom(new ImageFullSPopupView(FeedbackActivity.this, path)) //添加自定义弹窗
                                .show();
                    }
                }
            }
        });
    }

    /**
     * iv_del here is the clear-content icon in the activity layout, separate from the per-image
     * delete icon that the adapter listener handles.
     */
    @OnClick({R.id.toolbar_back, R.id.rtv_submit, R.id.iv_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rtv_submit:
                if (judgeView()) {
                    // The id list is rebuilt on every submit, so a retry after a failure does not
                    // duplicate ids; the placeholder is skipped because its file is empty.
                    request.getList().clear();
                    for (int i = 0; i < listUpload.size(); i++) {
                        if (!TextUtils.isEmpty(listUpload.get(i).getFile())) {
                            request.getList().add(listUpload.get(i).getFileId());
                        }
                    }
                    mPresenter.submitFeedback(request);
                }
                break;
            case R.id.iv_del:
                etContent.setText("");
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the contact is present, the
     * contact is an email or a phone number, and the content is present. The trimmed contact and
     * content are written into request only when all checks pass.
     */
    private boolean judgeView() {
        if (etContact.getText().toString().trim().length() < 1) {
            Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!RegexUtils.isEmail(etContact.getText().toString().trim()) && !RegexUtils.isPhone(etContact.getText().toString().trim())) {
            Toast.makeText(this, "联系方式填写错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etContent.getText().toString().trim().length() < 1) {
            Toast.makeText(this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        request.setContact(etContact.getText().toString().trim());
        request.setContent(etContent.getText().toString().trim());
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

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
        // Opens login with jumpType 1 and leaves this screen open beneath it.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onSubmitFeedbackSuccess() {
        Toast.makeText(this, R.string.submit_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    // 504: pick from album, 505: take a photo
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Both cases limit the pick to one photo and start the upload from the picker callback;
        // the catch keeps an empty result list from crashing the callback.
        switch (event.getTYPE()) {
            case 504:
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                        .setCount(1)
                        .setOriginalMenu(true, true, null)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                try {
                                    uploadStatus = true;
                                    // local must be set before the upload starts because
                                    // onUploadSuccess reads it to label the returned record.
                                    local = photos.get(0).path;
                                    mPresenter.uploadAlbumImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case 505:
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                try {
                                    uploadStatus = true;
                                    local = photos.get(0).path;
                                    mPresenter.uploadAlbumImg(photos.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, and the isRegistered
        // check stops EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration therefore lasts from the first onStart until destruction, including while
        // another activity covers this one.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUploadSuccess(JSONObject jsonObject) {
        // Parses the presenter's JSON into an UploadFileResponse and attaches the path saved in
        // local.
        UploadFileResponse response = new Gson().fromJson(jsonObject.toString(), UploadFileResponse.class);
        response.setLocal(local);
        uploadStatus = false;
        // with three items the placeholder at index 0 is replaced by the last image
        if (listUpload.size() == 3) {
            // Example: [placeholder, A, B] plus C becomes [C, A, B], which is the full grid; from
            // [placeholder] or [placeholder, A], the new image is appended.
            listUpload.set(0, response);
        } else {
            listUpload.add(response);
        }
        // The adapter refresh goes through runOnUiThread, which runs it on the main thread
        // whichever thread calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapterFeedback.notifyDataSetChanged();
            }
        });
    }
}
