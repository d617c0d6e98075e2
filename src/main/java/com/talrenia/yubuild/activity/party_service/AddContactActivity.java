/*
 * Lets the user edit a contact's name and phone, prefilled from the launching intent, and returns
 * both to the caller. Saving first checks that neither field is blank, then puts the trimmed
 * values in the result intent and finishes. The back arrow finishes without setting a result.
 */
package com.talrenia.yubuild.activity.party_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class AddContactActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.det_name)
    DelEditText detName;
    @BindView(R.id.det_phone)
    DelEditText detPhone;
    /**
     * Both fields are overwritten in onCreate by the intent extras, which are null when the caller
     * sent none.
     */
    String name="";
    String phone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ButterKnife.bind(this);
        name=getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        toolbarRightText.setText(R.string.save);
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.contact);
        detName.setText(name);
        detPhone.setText(phone);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // No setResult here, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.toolbar_right_text:
                // Only a passing check returns data; the caller then gets RESULT_OK with the name
                // and phone extras.
                if (judgeViewData()){
                    Intent intent=new Intent();
                    intent.putExtra("name",detName.getText().toString().trim());
                    intent.putExtra("phone",detPhone.getText().toString().trim());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks name before phone and stops at the first blank one, so only one toast shows; input
     * made only of spaces trims to length 0 and is rejected.
     */
    private boolean judgeViewData() {
        if (detName.getText().toString().trim().length() < 1) {
            Toast.makeText(this, R.string.gcfzrbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (detPhone.getText().toString().trim().length() < 1) {
            Toast.makeText(this, R.string.gcdhbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
