/*
 * Offers a bottom sheet for choosing how to supply an image. Each choice posts a MessageEvent on
 * the default EventBus with a type code for that choice and the flag given to the constructor,
 * then dismisses the sheet. Cancel dismisses without posting. The sheet holds no reference to its
 * receivers, which can tell callers apart by the flag.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

//底部弹窗
public class UploadImgDialogFragment extends BottomPopupView {
    private ImageView ivAlbum;
    private ImageView ivCamera;
    private TextView tvCancel;
    private TextView tvTitle;
    /**
     * A string resource id, passed to the int form of setText in onCreate.
     */
    int title;
    /**
     * Copied unchanged into every posted event, letting subscribers tell which caller opened the
     * sheet.
     */
    int flag;

    Context mContext;

    public UploadImgDialogFragment(Context context, int title, int flag) {
        super(context);
        this.title = title;
        this.flag = flag;
        this.mContext = context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        ivAlbum = findViewById(R.id.iv_album);
        ivCamera = findViewById(R.id.iv_camera);
        tvCancel = findViewById(R.id.tv_cancel);

        ivAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent messageEvent = new MessageEvent();
                // pick from album
                messageEvent.setTYPE(504);
                messageEvent.setFlag(flag);
                EventBus.getDefault().post(messageEvent);
                dismiss();
            }
        });

        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent messageEvent = new MessageEvent();
                // take a photo
                messageEvent.setTYPE(505);
                messageEvent.setFlag(flag);
                EventBus.getDefault().post(messageEvent);
                dismiss();
            }
        });

        // Closes the sheet without posting, so subscribers see no event for a cancel.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_uploadimg;
    }

}
