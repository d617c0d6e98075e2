/*
 * Shows the support-center screen. The toolbar's right-hand text is set and made visible as an
 * entry that opens FeedbackActivity. Tapping the service row opens, through XPopup, a
 * CallPhoneDialog carrying the phone number from a string resource.
 */
package com.talrenia.yubuild.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;

public class SupportCenterActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_service)
    TextView tvService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_center);
        // Binding must follow setContentView, because the binder searches the window's decor view
        // for the views.
        ButterKnife.bind(this);

        toolbarRightText.setText(R.string.couple_back);
        // Made visible here because this screen uses the right text as a button.
        toolbarRightText.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_service:
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this,
                        this.getResources().getString(R.string.yr_phone));
                // The popup can be dragged and dismissed by an outside touch or the back key, and
                // does not shift up for the keyboard.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(callPhoneDialog)
                        .show();
                break;
        }
    }
}
