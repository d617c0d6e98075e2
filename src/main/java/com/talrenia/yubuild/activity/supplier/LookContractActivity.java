/*
 * Shows a contract PDF fetched from a URL passed in the intent, and can open an authorization
 * image or share the file. initView reads the extras, creates a RemotePDFViewPager that downloads
 * the URL and reports back through the DownloadFile.Listener methods here, and shows a loading
 * popup. initData then asks the presenter for the entrust contract (kept in data) and for a
 * separate download of the same URL (kept in sharePdf). When the viewer's download succeeds,
 * onSuccess shows the pages, hides the popup and sends the read-contract call. MessageEvents of
 * type 531 from EventBus open the image or share the file; the activity registers in onStart and
 * unregisters in onDestroy.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.UrlImageViewActivity;
import com.talrenia.yubuild.activity.supplier.presenter.LookContractPresenter;
import com.talrenia.yubuild.activity.supplier.view.LookContractView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.attchdialog.LookContractAttachDialog;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看合同
 */
public class LookContractActivity extends BaseMvpActivity<LookContractPresenter> implements LookContractView, DownloadFile.Listener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_pdf)
    LinearLayout llPdf;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Remote URL of the contract; given both to the viewer and to the presenter's separate
     * download.
     */
    String pdf;
    String name = "";
    String projectId;
    /**
     * Local file written by the viewer's download; null until onSuccess runs.
     */
    String destinationPath;
    /**
     * Result of the presenter's download, set in onDownloadFileSuccess; this, not destinationPath,
     * is the file that gets shared.
     */
    String sharePdf;

    /**
     * Used as the image URL for the flag-0 event; stays null until a non-empty value arrives.
     */
    String data;

    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter adapter;

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it may touch views and start activities
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only type 531 is handled: flag 0 opens the image viewer with data, and any other flag
        // goes to sharing. Other types are ignored.
        if (messageEvent.getTYPE() == 531) {
            if (messageEvent.getFlag() == 0) {
                Intent intent = new Intent(LookContractActivity.this, UrlImageViewActivity.class);
                // If the entrust-contract request has not returned yet, data is still null and the
                // viewer gets a null url extra.
                intent.putExtra("url", data);
                intent.putExtra("title", "授权凭证");
                startActivity(intent);
            } else {
                // Sharing is allowed only after the viewer has finished its download, onSuccess
                // has set destinationPath, and sharePdf has arrived. The file handed to the dialog is sharePdf.
                if (!TextUtils.isEmpty(destinationPath) && !TextUtils.isEmpty(sharePdf)) {
                    ShareDialog shareDialog = new ShareDialog(LookContractActivity.this);
                    shareDialog.FLAG = 1;
                    shareDialog.shareFile(sharePdf);
                    shareDialog.setTitle("分享合同");
                    new XPopup.Builder(LookContractActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)//是否启用拖拽
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(shareDialog)
                            .show();
                } else {
                    // Shown when either download is unfinished or failed, for example when share
                    // is chosen before the PDF finishes loading.
                    Toast.makeText(LookContractActivity.this, R.string.wfxwj, Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    protected void initView() {
        mPresenter = new LookContractPresenter();
        toolbarRightLogo.setImageResource(R.drawable.ico_three_point_b);
        toolbarRightLogo.setVisibility(View.VISIBLE);
        // Any exception while reading extras or building the viewer is printed and swallowed, and
        // the screen stays open without a viewer.
        try {
            pdf = getIntent().getStringExtra("pdf");
            name = getIntent().getStringExtra("name");
            projectId = getIntent().getStringExtra("projectId");
            // An empty URL only produces a toast; execution continues and the viewer is still
            // created with it.
            if (TextUtils.isEmpty(pdf)) {
                Toast.makeText(LookContractActivity.this, R.string.pdf_is_null, Toast.LENGTH_SHORT).show();
            }
            toolbarTitle.setText(name);
            remotePDFViewPager = new RemotePDFViewPager(LookContractActivity.this, pdf, LookContractActivity.this);
            llPdf.addView(remotePDFViewPager);
            // The popup stays until onSuccess or onFailure dismisses it.
            showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

            case R.id.toolbar_right_logo:
                // A new dialog is built on each tap, anchored at the right-hand icon with no
                // dimmed background.
                LookContractAttachDialog lookContractDialog = new LookContractAttachDialog(this);
                new XPopup.Builder(LookContractActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)//是否启用拖拽
                        .atView(toolbarRightLogo)
                        .hasStatusBarShadow(true)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(lookContractDialog)
                        .show();
                break;
        }
    }

    @Override
    protected void initData() {
        // Relies on mPresenter created in initView. The two requests are independent, and their
        // results fill data and sharePdf in whichever order they return.
        mPresenter.getEntrustContract(projectId);
        mPresenter.downloadFile(pdf);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_contract;
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // Stored so the share branch can tell that the viewer's copy exists.
        this.destinationPath = destinationPath;
        adapter = new PDFPagerAdapter(LookContractActivity.this, destinationPath);
        remotePDFViewPager.setAdapter(adapter);
        hideLoading();
        // The read call is sent only after the pages are shown; a failed download never triggers
        // it.
        mPresenter.readContract(projectId);
    }

    /**
     * Progress is ignored; the loading popup shows no percentage.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    public void onDownloadFileSuccess(String origin) {
        sharePdf = origin;
    }

    @Override
    public void onFailure(Exception e) {
        // Only dismisses the popup. No message is shown, and destinationPath stays unset, so
        // sharing keeps showing the no-file toast.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        // adapter exists only if onSuccess ran; otherwise close() is skipped.
        if (adapter != null) {
            adapter.close();
        }
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // Each call replaces popupView, so hideLoading can dismiss only the most recent popup.
        popupView = new XPopup.Builder(this).
                asLoading("正在加载中").
                show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(LookContractActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(LookContractActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(LookContractActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(LookContractActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onReadContractSuccess() {

    }

    @Override
    public void onGetEntrustContractSuccess(String data) {
        // Empty responses keep any earlier value instead of clearing it.
        if (!TextUtils.isEmpty(data)) {
            this.data = data;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; the check avoids a second registration,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
