/*
 * Shows a construction contract as a paged PDF. initData asks the presenter to download the
 * contract named in the intent's "response" extra, and onDownloadFileSuccess builds a new
 * PDFViewPager into rlRoot with a page counter. Each onResume shows a loading popup and requests
 * entrust data, which is kept in data. EventBus messages, registered in onStart and unregistered
 * in onDestroy, open that data in an image screen, share the downloaded file, open a chat, or
 * download a different file. Toolbar and footer clicks go back, open the fill or sign screens, or
 * show a popup anchored to the right icon.
 */
package com.talrenia.yubuild.activity.construction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.UrlImageViewActivity;
import com.talrenia.yubuild.activity.construction.presenter.ConstructionContractPresenter;
import com.talrenia.yubuild.activity.construction.view.ConstructionContractView;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.attchdialog.ConstructionContractAttachDialog;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PdfScale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类说明: 工程合同界面
 */

public class ConstructionContractActivity extends BaseMvpActivity<ConstructionContractPresenter> implements ConstructionContractView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    PDFViewPager remotePDFViewPager;
    @BindView(R.id.ll_fill_contract)
    LinearLayout llFillContract;
    @BindView(R.id.rtv_signed)
    RoundTextView rtvSigned;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rll_foot)
    RoundLinearLayout rllFoot;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;

    /**
     * Contract record read from the launching intent in initView; its status, paths, brand and
     * engineering ids feed the branches below, so it must be set before any of them run.
     */
    SignContractResponse response;
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    /**
     * Local path of the most recently downloaded PDF, set in onDownloadFileSuccess; until a
     * download succeeds it stays empty, so the share branch falls back to a toast.
     */
    String destinationPath;
    /**
     * Value from onGetEntrustContractSuccess, passed as the "url" extra when event 531 arrives
     * with flag 0.
     */
    String data;

    /**
     * Runs on the main thread because every branch touches views, shows popups or starts
     * activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getTYPE()){
            case 531:
                // Flag 0 shows the entrust data as an image; any other flag shares the PDF, but
                // only once a download has produced a path.
                if (messageEvent.getFlag() == 0) {
                    Intent intent = new Intent(this, UrlImageViewActivity.class);
                    intent.putExtra("url", data);
                    intent.putExtra("title", "授权凭证");
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(destinationPath)) {
                    ShareDialog shareDialog = new ShareDialog(this);
                    shareDialog.FLAG = 1;
                    shareDialog.shareFile(destinationPath);
                    shareDialog.setTitle("分享合同");
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(shareDialog)
                            .show();
                } else {
                    Toast.makeText(this,R.string.wfxwj,Toast.LENGTH_SHORT).show();
                }
                break;
            case 563:
                Intent intent = new Intent(this, MessageChatActivity.class);
                intent.putExtra("rightBrandId", response.getBrandId());
                intent.putExtra("simpleName", response.getBrandName());
                intent.putExtra("projectId", response.getEngineeringId());
                startActivity(intent);
                break;
            case 564:
                // For 564 the event object's string form is the path to download; an empty string
                // falls back to the contract path, and either route ends in onDownloadFileSuccess
                // replacing the viewer.
                String temp = messageEvent.getObject().toString();

                if (!TextUtils.isEmpty(temp)){
                    mPresenter.downloadFile(temp);
                }else {
                    mPresenter.downloadFile(response.getContractPath());
                }
                break;
            default:
        }
    }

    @Override
    protected void initView() {
        // Both initData and onResume call into mPresenter, so it is created here.
        mPresenter = new ConstructionContractPresenter();
        response = (SignContractResponse) getIntent().getSerializableExtra("response");
        toolbarTitle.setText(R.string.construction_contract);
        toolbarRightLogo.setImageResource(R.drawable.ico_three_point_b);
        toolbarRightLogo.setVisibility(View.VISIBLE);
        // Only status "1" shows the footer holding the fill and sign buttons; any other status
        // leaves it in its layout default.
        if ("1".equals(response.getStatus())) {
            rllFoot.setVisibility(View.VISIBLE);
        }
        // A missing contract path only warns; initData still passes it to downloadFile.
        if (TextUtils.isEmpty(response.getContractPath())){
            Toast.makeText(this, R.string.pdf_is_null,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_contract;
    }

    @OnClick({R.id.toolbar_back, R.id.ll_fill_contract, R.id.rtv_signed, R.id.toolbar_right_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.ll_fill_contract:
                // The fill screen receives the same record and this screen stays beneath it, so
                // returning triggers onResume and a fresh entrust request.
                Intent intent = new Intent(this,FillContractActivity.class);
                intent.putExtra("response",response);
                startActivity(intent);
                break;
            case R.id.rtv_signed:
                Intent intent2 = new Intent(this,SigningContractActivity.class);
                intent2.putExtra("response",response);
                startActivity(intent2);
                // Signing replaces this screen: finishing it means going back from signing does
                // not return here.
                finish();
                break;
            case R.id.toolbar_right_logo:
                ConstructionContractAttachDialog constructionContractAttachDialog = new ConstructionContractAttachDialog(this);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .atView(toolbarRightLogo)
                        .hasStatusBarShadow(true)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(constructionContractAttachDialog)
                        .show();
                break;
            default:
        }
    }

    /**
     * First download of the contract; later downloads come only from event 564.
     */
    @Override
    protected void initData() {
        mPresenter.downloadFile(response.getContractPath());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The popup opened here is dismissed by hideLoading, which onDownloadFileSuccess calls.
        showLoading();
        mPresenter.getEntrustContract(response.getEngineeringId());
    }

    @Override
    public void onDownloadFileSuccess(String destinationPath) {
        this.destinationPath = destinationPath;
        hideLoading();
        // Releases the previous pager's adapter before a new pager takes its place, so repeated
        // downloads do not leave earlier PDFs open.
        closePdfPager();
        remotePDFViewPager = new PDFViewPager(ConstructionContractActivity.this, destinationPath);
        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is zero-based, so position 2 of a 5-page file shows "3/5".
                tvPage.setText((position + 1) + "/" + remotePDFViewPager.getAdapter().getCount());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Sets the counter before any scroll; removeAllViews leaves the new pager as the only
        // child of rlRoot.
        tvPage.setText(1 + "/" + remotePDFViewPager.getAdapter().getCount());
        rlRoot.removeAllViews();
        rlRoot.addView(remotePDFViewPager);
    }

    private void closePdfPager() {
        // The instanceof test is also false when the adapter is null.
        if (remotePDFViewPager != null && remotePDFViewPager.getAdapter() instanceof PDFPagerAdapter) {
            ((PDFPagerAdapter) remotePDFViewPager.getAdapter()).close();
        }
    }

    /**
     * Scale of 3 centred horizontally at half the screen width and at the top edge; a
     * 1080-pixel-wide screen gives centerX 540.
     */
    private PdfScale getPdfScale() {
        PdfScale pdfScale = new PdfScale();
        pdfScale.setScale(3.0F);
        pdfScale.setCenterX(this.getScreenWidth(this) / 2);
        pdfScale.setCenterY(0.0F);
        return pdfScale;
    }

    /**
     * Returns 0 for any context that is not an Activity.
     */
    public int getScreenWidth(Context context) {
        int width = 0;
        if (context instanceof Activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
        }
        return width;
    }

    @Override
    public void showLoading() {
        // Each call replaces popupView, so hideLoading dismisses only the latest popup.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onGetEntrustContractSuccess(String data) {
        // Only stored; it is used when event 531 with flag 0 arrives.
        this.data = data;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading popup, releases the PDF adapter and stops event delivery to this
        // finished screen.
        super.onDestroy();
        hideLoading();
        closePdfPager();
        EventBus.getDefault().unregister(this);
    }
}
