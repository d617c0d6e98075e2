package com.talrenia.yubuild.activity.party_service;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.party_service.presenter.FieldServicePresenter;
import com.talrenia.yubuild.activity.party_service.view.FieldServiceView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

/**
 * 现场服务: entry of a type "1" service of the catalogue (extras "response", "index"). Shows the
 * service explanation page; order opens UnifyServiceActivity with the same extras, which closes
 * this screen through {@link #activity} once the order is placed.
 */
public class FieldServiceActivity extends BaseMvpActivity<FieldServicePresenter> implements FieldServiceView {

    /**
     * The open instance, finished by the order screens after a successful order.
     */
    public static Activity activity;

    ServiceListResponse serviceListResponse;
    int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_field_service;
    }

    @Override
    protected void initView() {
        mPresenter = new FieldServicePresenter();
        activity = this;
        index = getIntent().getIntExtra("index", 0);
        serviceListResponse = (ServiceListResponse) getIntent().getSerializableExtra("response");
        ((TextView) findViewById(R.id.toolbar_title)).setText(serviceListResponse.getList().get(index).getName());
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());

        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        if (serviceListResponse.getServiceExplain() != null) {
            webview.loadUrl(serviceListResponse.getServiceExplain());
        }

        findViewById(R.id.tv_order).setOnClickListener(v -> {
            Intent intent = new Intent(this, UnifyServiceActivity.class);
            intent.putExtra("response", serviceListResponse);
            intent.putExtra("index", index);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }
}
