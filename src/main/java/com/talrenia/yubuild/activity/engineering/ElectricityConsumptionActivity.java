/*
 * Shows the electricity consumption screen, binds its toolbar views after setting the layout, and
 * closes when the back icon is pressed.
 */
package com.talrenia.yubuild.activity.engineering;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrenia.yubuild.R;

/**
 * 用电量
 */
public class ElectricityConsumptionActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_consumption);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        int id = view.getId();
        // A click on the right toolbar text also reaches this method, but no branch handles it, so
        // that click does nothing.
        if (id == R.id.toolbar_back) {
            this.finish();
        }
    }
}
