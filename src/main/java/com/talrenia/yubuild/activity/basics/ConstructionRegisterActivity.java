/*
 * Shows the construction registration screen with a back arrow and a copy icon. ButterKnife fills
 * the view fields and sends both taps to onClick. The back arrow closes the screen. The copy icon
 * puts Constants.COPY_URL on the clipboard as plain text and shows a short toast to confirm.
 */
package com.talrenia.yubuild.activity.basics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.base.Constants;

public class ConstructionRegisterActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.iv_copy_url)
    ImageView ivCopyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_register);
        // Binding has to come after setContentView, because it finds the views in the layout just
        // inflated; before this call both fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_back, R.id.iv_copy_url})
    public void onClick(View view) {
        // Only the two bound ids are handled, and any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_copy_url:
                copyUrl();
                break;
        }
    }

    private void copyUrl() {
        //创建剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The clip is given a null label; only its text matters to whatever pastes it.
        ClipData mClipData = ClipData.newPlainText(null, Constants.COPY_URL);

        //保存到剪贴板
        cmb.setPrimaryClip(mClipData);
        // The toast says the copy worked; it does not check that the clipboard accepted the clip.
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
