/*
 * Screen that shows a fixed carousel of six bundled images and two links that open the privacy and
 * service-agreement pages in WebViewActivity. initView creates the presenter, makes the status bar
 * transparent and pads the toolbar below it. It then fills listData with drawable ids and only
 * afterwards hands the list to the adapter set on the banner. The error, message and network
 * callbacks just show toasts, and needLogin opens LoginActivity.
 */
package com.talrenia.yubuild.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.setting.adapter.AboutYuAdapter;
import com.talrenia.yubuild.activity.setting.presenter.AboutYurenPresenter;
import com.talrenia.yubuild.activity.setting.view.AboutYurenView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class AboutYurenActivity extends BaseMvpActivity<AboutYurenPresenter> implements AboutYurenView {

    @BindView(R.id.banner)
    Banner banner;
    AboutYuAdapter adapterAboutYu;

    /**
     * Drawable resource ids shown by the banner, filled by getListData.
     */
    List<Integer> listData = new ArrayList<>();

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_privacy_protection)
    TextView tvPrivacyProtection;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initView() {
        mPresenter = new AboutYurenPresenter();
        toolbarTitle.setText(R.string.about_yu);
        // Transparent status bar makes the layout draw under it, so the next line pads the toolbar
        // down by the status-bar height to keep it visible.
        UltimateBarX.with(this).transparent().applyStatusBar();
        UltimateBarX.addStatusBarTopPadding(toolbar);
        // Ties the banner to this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        // Must run before the adapter is built, so the adapter receives a list that already holds
        // the six images.
        getListData();
        adapterAboutYu = new AboutYuAdapter(this, listData);
        banner.setAdapter(adapterAboutYu);
        banner.setBannerGalleryEffect(26, 26);//轮播图间距
    }

    @Override
    protected void initData() {

    }

    /**
     * Back closes the screen. Each link opens WebViewActivity with its page address passed in the
     * "url" extra.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_privacy_protection, R.id.tv_service_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_privacy_protection:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", Constants.url_privacy_protection);
                startActivity(intent1);
                break;
            case R.id.tv_service_agreement:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", Constants.url_service_agreement);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Appends six drawable ids on each call, so calling it a second time would show every image
     * twice.
     */
    public void getListData() {
        listData.add(R.drawable.yr_01);
        listData.add(R.drawable.yr_02);
        listData.add(R.drawable.yr_03);
        listData.add(R.drawable.yr_04);
        listData.add(R.drawable.yr_05);
        listData.add(R.drawable.yr_06);
    }


    @Override
    public void onError(Throwable throwable) {
        // throwable.toString() gives the exception class name plus its message, and that is the
        // toast text.
        Toast.makeText(AboutYurenActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(AboutYurenActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(AboutYurenActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loading and hiding are no-ops here, so no progress indicator is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(AboutYurenActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_yuren;
    }

}
