/*
 * Lists a project's quantity documents and lets the user open one item's details, export the set
 * for sharing, or go to a search screen. initView creates the presenter, reads projectId from the
 * launching intent, and sets up the toolbar icons and the adapter. initData needs both of those,
 * because it uses mPresenter and projectId to request the list. The presenter answers through the
 * view callbacks: the list arrives in onGetQuantityDocumentListSuccess and an export result in
 * onDownloadCadFileSuccess, while failures go to onError, onNetError, onMsg or needLogin. The
 * loading popup and the download popup share the one popupView field that hideLoading dismisses.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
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
import com.talrenia.netlib.bean.request.engineering.QuantityDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.adapter.QuantityDocumentAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.QuantityDocumentPresenter;
import com.talrenia.yubuild.activity.engineering.view.QuantityDocumentView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.btmdialog.QuantityDocumentDialog;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class QuantityDocumentActivity extends BaseMvpActivity<QuantityDocumentPresenter> implements QuantityDocumentView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Passed to the adapter in initView. onGetQuantityDocumentListSuccess appends to this same
     * instance and then calls notifyDataSetChanged.
     */
    List<QuantityDocumentResponse> listQuantityDocument = new ArrayList<>();
    QuantityDocumentAdapter adapterQuantityDocument;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    /**
     * Read from the "projectId" extra and sent unchanged in both the list request and the download
     * request. It is null if the caller left the extra out.
     */
    String projectId;

    @Override
    protected void initView() {
        mPresenter = new QuantityDocumentPresenter();
        projectId = getIntent().getStringExtra("projectId");
        toolbarTitle.setText(R.string.quantity_document);
        toolbarRightLogo.setVisibility(View.VISIBLE);
        toolbarRightLogo.setImageResource(R.drawable.ico_share_b);
        toolbarRightSearch.setVisibility(View.VISIBLE);
        toolbarRightSearch.setImageResource(R.drawable.ico_search_b);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapterQuantityDocument = new QuantityDocumentAdapter(R.layout.item_quantity_document, listQuantityDocument);
        // The adapter shows this view while the list has no entries, for example before the first
        // response or when a response is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterQuantityDocument.setEmptyView(view);
        rvList.setAdapter(adapterQuantityDocument);
        adapterQuantityDocument.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // The dialog receives the clicked document's sub-list. It can be dragged, but
                // outside taps and Back do not dismiss it.
                QuantityDocumentDialog quantityDocumentDialog = new QuantityDocumentDialog(QuantityDocumentActivity.this, listQuantityDocument.get(i).getList());
                new XPopup.Builder(QuantityDocumentActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(quantityDocumentDialog)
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
            case R.id.toolbar_right_logo:
                // The popup appears before the request starts. The request carries type "2" and
                // the project id to Constants.DOWNLOAD_URL, and a successful result comes back
                // through onDownloadCadFileSuccess.
                showDownLoad();
                UploadTableRequest uploadTableRequest = new UploadTableRequest();
                uploadTableRequest.setType("2");
                uploadTableRequest.setProjectId(projectId);
                mPresenter.downloadMsgFile(Constants.DOWNLOAD_URL, uploadTableRequest);
                break;
            case R.id.toolbar_right_search:
                Intent intent1 = new Intent(this, SearchFileActivity.class);
                // The search screen gets type 2 as an int extra and receives no project id.
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
        }

    }


    @Override
    public void onGetQuantityDocumentListSuccess(List<QuantityDocumentResponse> list) {
        // Appends rather than replaces, so two responses of 3 items each would show 6 rows.
        listQuantityDocument.addAll(list);
        adapterQuantityDocument.notifyDataSetChanged();
    }

    @Override
    public void onDownloadCadFileSuccess(String msg) {
        ShareDialog shareDialog = new ShareDialog(this);
        // FLAG is set to 1 before shareFile(msg) runs, so that call already sees the flag. Unlike
        // the item dialog, this one closes on an outside tap or Back.
        shareDialog.FLAG = 1;
        shareDialog.shareFile(msg);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(shareDialog)
                .show();
    }

    @Override
    protected void initData() {
        showLoading();
        QuantityDocumentRequest quantityDocumentRequest = new QuantityDocumentRequest();
        quantityDocumentRequest.setId(projectId);
        mPresenter.getQuantityDocumentList(quantityDocumentRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quantity_document;
    }

    @Override
    public void showLoading() {
        // Stores the popup in popupView so hideLoading can dismiss it. showDownLoad writes to the
        // same field.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }


    public void showDownLoad() {
        popupView = new XPopup.Builder(this).asLoading("正在下载...").show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call to hideLoading made before either show method has set
        // popupView.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the throwable's toString, which is its class name followed by its message when it
        // has one.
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
        // This activity is not finished, so it stays beneath the login screen.
        startActivity(new Intent(this, LoginActivity.class).putExtra("jumpType", 1));
    }
}
