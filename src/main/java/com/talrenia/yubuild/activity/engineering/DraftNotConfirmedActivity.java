/*
 * Shows the first draft of a project as a PDF and lets the user confirm it. initView reads
 * projectId and engineering from the intent and creates the presenter, which initData then uses to
 * request the draft URL, so initView must run first. The URL arrives in onGetFirstDraftSuccess,
 * which builds a pager that downloads the file and reports back through onSuccess or onFailure.
 * Pressing affirm asks the presenter to confirm; onConfirmDraftSuccess then opens
 * CadInDrawingActivity with the same two extras and closes this screen.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.DraftNotConfirmedPresenter;
import com.talrenia.yubuild.activity.engineering.view.DraftNotConfirmedView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * 编辑绘图前 未确认图纸
 */
public class DraftNotConfirmedActivity extends BaseMvpActivity<DraftNotConfirmedPresenter> implements DraftNotConfirmedView, DownloadFile.Listener {
    /**
     * Null if the intent had no "projectId" extra; the presenter calls and the next screen get it
     * unchanged.
     */
    String projectId;
    /**
     * Set only once the draft URL has arrived; onSuccess relies on it already existing.
     */
    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter adapter;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_pdf)
    LinearLayout llPdf;
    @BindView(R.id.rtv_affirm)
    RoundTextView rtvAffirm;

    /**
     * Not read here; only passed on to CadInDrawingActivity.
     */
    EngineeringBean engineering;

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft_not_confirmed;
    }

    @Override
    protected void initView() {
        mPresenter = new DraftNotConfirmedPresenter();
        projectId = getIntent().getStringExtra("projectId");
        engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");
        toolbarTitle.setText(R.string.first_draft);
    }

    @OnClick({R.id.toolbar_back, R.id.rtv_affirm})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.toolbar_back) {
            // Back also closes any live CadInDrawingActivity instance held in its static field, so
            // going back does not land on that screen.
            if(CadInDrawingActivity.activity!=null){
                CadInDrawingActivity.activity.finish();
            }
            finish();
        } else if (i == R.id.rtv_affirm) {
            // Nothing moves on here; the next step waits for the presenter to call
            // onConfirmDraftSuccess.
            mPresenter.confirmDraft(projectId);
        }
    }

    @Override
    public void onConfirmDraftSuccess() {
        Intent intent = new Intent(this, CadInDrawingActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("engineering", engineering);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetFirstDraftSuccess(String url) {
        // The pager starts downloading the URL itself and calls this activity back as its
        // DownloadFile listener.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        llPdf.addView(remotePDFViewPager);
        // The popup is hidden again only in onSuccess, onFailure and onDestroy.
        showLoading();
    }

    @Override
    protected void initData() {
        mPresenter.getFirstDraft(projectId);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter renders the local file the download wrote, not the remote URL.
        adapter = new PDFPagerAdapter(this, destinationPath);

        remotePDFViewPager.setAdapter(adapter);
        hideLoading();
    }

    @Override
    public void onFailure(Exception e) {
        hideLoading();
        onError(e);
    }

    /**
     * Left empty, so download progress is not shown beyond the loading popup.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Guards the case where showLoading never ran, such as onDestroy before any draft arrived.
        if (popupView != null)
            popupView.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // e.toString() includes the exception class name as well as its message.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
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
        // This screen does not finish after opening login, so it stays beneath the login screen.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running at destroy time would otherwise leave the popup open; the
        // adapter exists only if a download succeeded.
        hideLoading();
        if (adapter != null)
            adapter.close();
    }
}
