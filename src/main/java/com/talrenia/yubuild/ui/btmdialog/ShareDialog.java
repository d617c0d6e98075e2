package com.talrenia.yubuild.ui.btmdialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.base.Constants;

import java.io.File;

/**
 * Bottom sheet sharing a link (FLAG 0, set with shareUrl) or a local file (FLAG 1, set with
 * shareFile) through the system share sheet. A link can also be copied. Set everything before
 * the popup is shown.
 */
public class ShareDialog extends BottomPopupView {

    /** 0 shares the URL as text, 1 shares the file. */
    public int FLAG = 0;
    String url;
    String filePath;
    String title;
    String shareTitle;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        TextView tvCopy = findViewById(R.id.tv_copy);
        tvCopy.setVisibility(FLAG == 0 ? VISIBLE : GONE);
        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(shareTitle, url));
                Toast.makeText(getContext(), R.string.ui_link_copied, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(shareTitle)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        }
        if (FLAG == 0) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(shareTitle) ? url : shareTitle + "\n" + url);
        } else {
            File file = filePath == null ? null : new File(filePath);
            if (file == null || !file.isFile()) {
                Toast.makeText(getContext(), R.string.ui_share_no_file, Toast.LENGTH_SHORT).show();
                return;
            }
            // Other apps may read a file only through the app's FileProvider.
            Uri uri = FileProvider.getUriForFile(getContext(), Constants.FILE_PROVIDER, file);
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            intent.setType(type == null ? "*/*" : type);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent chooser = Intent.createChooser(intent, getContext().getString(R.string.ui_share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
    }

    /**
     * The link shared when FLAG is 0.
     */
    public void shareUrl(String url) {
        this.url = url;
    }

    /**
     * The absolute path of the local file shared when FLAG is 1.
     */
    public void shareFile(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The heading of the sheet; without it the sheet shows the default heading.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The subject sent with the shared link or file.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
