/*
 * Shows a project's technical documents, opens a tapped one in a popup, exports a file to share,
 * or opens the search screen in type 1 mode. The project id comes from the "projectId" extra, or
 * from Constants.projectId when that is missing or empty. onResume refetches the list on every
 * return to the screen. The presenter replies through onGetTechnicalDocumentListSuccess or
 * onDownloadCadFileSuccess. The loading and download popups both go into popupView, which
 * hideLoading dismisses.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.basics.UploadTableRequest;
import com.talrenia.netlib.bean.request.engineering.TechnicalDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.adapter.TechnicalDocumentAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.TechnicalDocumentPresenter;
import com.talrenia.yubuild.activity.engineering.view.TechnicalDocumentView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;
import com.talrenia.yubuild.ui.btmdialog.TechnicalDocumentDilaog;

import java.util.ArrayList;
import java.util.List;

public class TechnicalDocumentActivity extends BaseMvpActivity<TechnicalDocumentPresenter> implements TechnicalDocumentView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    TechnicalDocumentAdapter adapterTechnicalDocument;
    List<TechnicalDocumentResponse> listTechnicalDocument = new ArrayList<>();

    String projectId;

    @Override
    protected void initView() {
        mPresenter = new TechnicalDocumentPresenter();
        // A missing or empty extra falls back to the global project id below.
        projectId = getIntent().getStringExtra("projectId");
        if (TextUtils.isEmpty(projectId)) {
            projectId = Constants.projectId;
        }
        toolbarTitle.setText(R.string.technical_document);
        toolbarRightLogo.setVisibility(View.VISIBLE);
        toolbarRightLogo.setImageResource(R.drawable.ico_share_b);
        toolbarRightSearch.setVisibility(View.VISIBLE);
        toolbarRightSearch.setImageResource(R.drawable.ico_search_b);

        LinearLayoutManager layoutmanager_list = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutmanager_list);

        adapterTechnicalDocument = new TechnicalDocumentAdapter(R.layout.item_technical_document, listTechnicalDocument);
        // This screen's empty state uses item_empty_view, unlike the search screen's
        // view_no_content.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterTechnicalDocument.setEmptyView(emptyView);
        rvList.setAdapter(adapterTechnicalDocument);
        // The document popup can be dragged but does not close on an outside touch or on back.
        adapterTechnicalDocument.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TechnicalDocumentDilaog dilaog = new TechnicalDocumentDilaog(TechnicalDocumentActivity.this, listTechnicalDocument.get(position));
                new XPopup.Builder(TechnicalDocumentActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dilaog)
                        .show();
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.toolbar_right_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_logo: //分享
                // The downloading popup also goes into popupView, so hideLoading closes it like
                // the loading popup.
                showDownLoad();
                UploadTableRequest reuquestUpload = new UploadTableRequest();
                // Type "1" and the project id are sent to Constants.DOWNLOAD_URL; on success the
                // presenter calls onDownloadCadFileSuccess with the file name.
                reuquestUpload.setType("1");
                reuquestUpload.setProjectId(projectId);
                mPresenter.downloadMsgFile(Constants.DOWNLOAD_URL, reuquestUpload);
                break;
            case R.id.toolbar_right_search: //搜索
                Intent search = new Intent(TechnicalDocumentActivity.this, SearchFileActivity.class);
                // Type 1 makes SearchFileActivity use its technical-document adapter and request.
                search.putExtra("type", 1);
                startActivity(search);
                break;
        }
    }

    /**
     * Left empty because the list is loaded in onResume instead, so it also refreshes after
     * returning from another screen.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onGetTechnicalDocumentListSuccess(TechnologyListResponse response) {
        // Replaces the list's contents in place and notifies the adapter; an empty response shows
        // the empty view.
        listTechnicalDocument.clear();
        listTechnicalDocument.addAll(response.getList());
        adapterTechnicalDocument.notifyDataSetChanged();
    }

    //下载成功
    @Override
    public void onDownloadCadFileSuccess(String fileName) {
        ShareDialog shareDialog = new ShareDialog(TechnicalDocumentActivity.this);
        // FLAG is set and the file is handed to the dialog before the popup is shown.
        shareDialog.FLAG = 1;
        shareDialog.shareFile(fileName);
        // The title is the text after the last "/"; for "/a/b/doc.pdf" that is "doc.pdf", and a
        // name with no "/" gives -1 + 1 = 0, so the whole name is used.
        shareDialog.setShareTitle(fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length()));
        // Unlike the document popup, this share popup closes on an outside touch or on back.
        new XPopup.Builder(TechnicalDocumentActivity.this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(shareDialog)
                .show();
    }

    @Override
    protected void onResume() {
        // Runs on the first show and on every return, for example from search or login, showing
        // the loading popup and refetching the list.
        super.onResume();
        showLoading();
        TechnicalDocumentRequest request = new TechnicalDocumentRequest();
        request.setId(projectId);
        mPresenter.getTechnicalDocumentList(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_technical_document;
    }

    public void showDownLoad() {
        // Uses the same popupView field as showLoading, so only the most recently shown popup can
        // be dismissed by hideLoading.
        popupView = new XPopup.Builder(TechnicalDocumentActivity.this).asLoading("正在下载...").show();
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(TechnicalDocumentActivity.this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // popupView is null if neither popup has been shown yet.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Shows the throwable's toString, which includes its class name and message.
        Toast.makeText(TechnicalDocumentActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(TechnicalDocumentActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(TechnicalDocumentActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens login with jumpType 1 without finishing, so onResume reloads the list when the
        // user comes back.
        Intent intent = new Intent(TechnicalDocumentActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
