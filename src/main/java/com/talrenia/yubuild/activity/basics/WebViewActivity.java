/*
 * Shows a web page in an in-app WebView, taking the address and a title flag from the launching
 * Intent. onCreate configures the settings and both clients before the first load, so that page
 * already runs with script enabled and its links stay inside the view. The toolbar arrow and the
 * system back key both step back through the WebView history, and they leave the screen only when
 * no history remains.
 */
package com.talrenia.yubuild.activity.basics;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrenia.yubuild.R;

/**
* @description: WebView页面
*/
public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    String url;
    WebView webview;
    /**
     * Stays false unless the Intent sets "isTitle"; when true, every title the page reports
     * replaces the toolbar text.
     */
    boolean isTitle = false;//是否设置标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must come after setContentView, because binding looks up the toolbar views in the
        // inflated layout.
        ButterKnife.bind(this);//绑定ButterKnife
        webview = findViewById(R.id.webview);
        url=getIntent().getStringExtra("url");//获取URL
        isTitle=getIntent().getBooleanExtra("isTitle",false);//是否设置标题

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //使用默认缓存策略
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setDisplayZoomControls(false);//隐藏缩放控件
        webSettings.setUseWideViewPort(true);//设置成宽屏，如果页面没有加meta标签，会自动加载

        // Returning true after loading each navigation in this same view keeps links from being
        // handed to another app.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        //设置webview的webchromeclient，用于处理网站标题
        WebChromeClient chromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(isTitle){
                    toolbarTitle.setText(title);
                }
            }
        };
        webview.setWebChromeClient(chromeClient);
        webview.loadUrl(url);

    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        // With no history left the screen closes; onBackPressed below follows the same rule, so
        // both exits behave alike.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
