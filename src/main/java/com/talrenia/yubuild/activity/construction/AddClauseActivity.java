/*
 * Edits a single block of text that is pre-filled from the launching intent's "content" extra. On
 * completion it hands the trimmed text to the default EventBus as a MessageEvent of type 523 and
 * closes. Binding runs in onCreate after the layout is set, and the toolbar's right-hand text
 * becomes a visible completion button.
 */
package com.talrenia.yubuild.activity.construction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class AddClauseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.et_content)
    EditText etContent;

    String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_clause);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.add_clause);
        toolbarRightText.setText(R.string.complete);
        toolbarRightText.setVisibility(View.VISIBLE);
        // getStringExtra gives null when the extra is absent, so the field's empty-string default
        // is replaced by null in that case.
        content = getIntent().getStringExtra("content");
        etContent.setText(content);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // Whitespace-only input counts as empty: a toast is shown, nothing is posted and
                // the screen stays open.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(this, R.string.content_cannot_empty, Toast.LENGTH_SHORT).show();
                } else {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setTYPE(523);
                    messageEvent.setObject(etContent.getText().toString().trim());
                    // Posting happens before finish, so subscribers on the default bus receive the
                    // text as the screen closes; the back icon finishes without posting anything.
                    EventBus.getDefault().post(messageEvent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
