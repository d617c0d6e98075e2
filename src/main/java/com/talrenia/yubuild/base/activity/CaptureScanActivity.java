package com.talrenia.yubuild.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.base.Constants;

/**
 * 扫码页. Stand-in for the camera QR scanner (the camera is a device): the code text is typed or
 * pasted into a field instead of being decoded from the camera. Confirm hands it back as the
 * Constants.SCAN_RESULT extra of the result; back returns no data, which the callers ignore.
 */
public class CaptureScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_scan);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.scan_title);

        EditText etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, R.string.scan_code_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra(Constants.SCAN_RESULT, code);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
