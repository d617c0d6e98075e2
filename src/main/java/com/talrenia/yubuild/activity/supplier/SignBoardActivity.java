/*
 * Captures a handwritten signature and uploads it as an image. The user draws on a
 * DrawingBoardView with stroke width 12. Confirm writes the panel bitmap to a file through getFile
 * and passes it to the presenter's upload under a timestamped name, while clear wipes the panel.
 * When the upload result arrives, onUploadSuccess parses it into an UploadFileResponse, posts it
 * on the EventBus as a MessageEvent of type 532 and closes the screen, so the result reaches the
 * subscribers of that event.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.presenter.SignBoardPresenter;
import com.talrenia.yubuild.activity.supplier.view.SignBoardView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DrawingBoardView;
import com.talrenia.yubuild.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SignBoardActivity extends BaseMvpActivity<SignBoardPresenter> implements SignBoardView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.dbv_board)
    DrawingBoardView dbvBoard;
    @BindView(R.id.rtv_cls)
    RoundTextView rtvCls;
    @BindView(R.id.rtv_affirm)
    RoundTextView rtvAffirm;

    /**
     * Message shown in the loading popup by showLoading.
     */
    String title = "保存中";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_board;
    }

    @Override
    protected void initView() {
        mPresenter = new SignBoardPresenter();
    }

    @Override
    protected void initData() {
        dbvBoard.setDrawWidth(12);
    }

    @OnClick({R.id.iv_back, R.id.rtv_affirm, R.id.rtv_cls})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rtv_affirm:
                // With nothing drawn, only a toast is shown and nothing is written or uploaded.
                if (dbvBoard.isDraw()) {
                    try {
                        File file = getFile(dbvBoard.getPanelBitmap());
                        // The upload starts only if the file exists after writing.
                        if (FileUtils.isFileExists(file)){
                            // The upload name comes from the current time in milliseconds, so each
                            // upload gets its own name even though the local file path is fixed.
                            String fileName = System.currentTimeMillis() + ".png";
                            mPresenter.uploadAlbumImg(file, fileName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(SignBoardActivity.this, "请签字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rtv_cls:
                dbvBoard.clearPanel();
                break;
        }
    }

    @Override
    public void onUploadSuccess(JSONObject jsonObject) {
        // Parsing happens on the calling thread, while the popup, event and finish are posted to
        // the main thread with runOnUiThread.
        UploadFileResponse response = new Gson().fromJson(jsonObject.toString(), UploadFileResponse.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(532);
                // Subscribers receive the parsed UploadFileResponse as the event object.
                messageEvent.setObject(response);
                EventBus.getDefault().post(messageEvent);
                // The screen closes only after the event is posted.
                finish();
            }
        });

    }

    /**
     * Compresses the bitmap as JPEG at quality 70 and copies it to one fixed path under
     * Constants.FilePath, overwriting the previous signature. Write errors are logged and
     * rethrown.
     */
    public File getFile(Bitmap bitmap) throws IOException {
        // The image is first compressed into memory, then copied to disk.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        File file = new File(Constants.FilePath + "/sign_board.png");
        FileUtils.createOrExistsFile(file);
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            // Opening a FileOutputStream truncates any content already in the file.
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int len = 0;
            // Copies in chunks of 1024 * 100 = 102400 bytes; read returns -1 once the buffer is
            // exhausted, which ends the loop.
            byte[] buffer = new byte[1024 * 100];
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // The finally block closes the file stream and the memory buffer on both the success
            // path and the error path.
            if (fos != null) {
                fos.close();
            }
            baos.close();
        }
        return file;
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this)
                .asLoading(title)
                .show();
    }

    @Override
    public void hideLoading() {
        try {
            // The dismissal is posted to the main thread, so hideLoading can be called from any
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        Toast.makeText(this, t.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Login is started on top of this screen, which stays open.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
