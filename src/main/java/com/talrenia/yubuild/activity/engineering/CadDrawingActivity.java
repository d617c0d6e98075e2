/*
 * Lists the current project's CAD drawings and downloads either one drawing or all of them, then
 * opens a share sheet for the file. initData asks CadDrawingPresenter for the list once, and
 * onGetCadDrawingListSuccess refills listData, which the adapter shares. A row tap calls
 * downloadFile with that row's path, and the toolbar button calls downloadCadFile with an
 * UploadTableRequest. Both callbacks end in onDownloadCadFileSuccess, which builds the ShareDialog
 * from the local path.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.basics.UploadTableRequest;
import com.talrenia.netlib.bean.response.engineering.CadDrawingResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.CadDrawingAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.CadDrawingPresenter;
import com.talrenia.yubuild.activity.engineering.view.CadDrawingView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * CAD图纸: the drawings of the current project (Constants.projectId). A tapped drawing is downloaded;
 * the toolbar download fetches all of them as one file (file type "3"; 1 and 2 are the technical and
 * quantity documents). Either is then offered for sharing.
 */
public class CadDrawingActivity extends BaseMvpActivity<CadDrawingPresenter> implements CadDrawingView {

    /**
     * Shared with the adapter and refilled in place, so the adapter keeps seeing the same list.
     */
    List<CadDrawingResponse> listData = new ArrayList<>();
    CadDrawingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cad_drawing;
    }

    @Override
    protected void initView() {
        mPresenter = new CadDrawingPresenter();
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.cad_drawing_title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        TextView download = findViewById(R.id.toolbar_right_text);
        download.setVisibility(View.VISIBLE);
        download.setText(R.string.cad_drawing_download);
        download.setOnClickListener(v -> {
            // The loading popup is kept in popupView while the whole-project file downloads.
            popupView = new XPopup.Builder(this).asLoading("正在下载...").show();
            UploadTableRequest request = new UploadTableRequest();
            request.setType("3");
            request.setProjectId(Constants.projectId);
            mPresenter.downloadCadFile(request);
        });

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CadDrawingAdapter(R.layout.item_cad_drawing, listData);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
        rvList.setAdapter(adapter);
        // The position indexes listData, the adapter's own list, so the path belongs to the tapped
        // row.
        adapter.setOnItemClickListener((a, view, position) -> mPresenter.downloadFile(listData.get(position).getPath()));
    }

    @Override
    protected void initData() {
        showLoading();
        // Loaded once per creation, not on resume, so the list does not refresh when the user
        // returns to this screen.
        mPresenter.getCadDrawingList(Constants.projectId);
    }

    @Override
    public void onGetCadDrawingListSuccess(List<CadDrawingResponse> cadDrawingResponses) {
        listData.clear();
        if (cadDrawingResponses != null) {
            listData.addAll(cadDrawingResponses);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadCadFileSuccess(String path) {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.FLAG = 1;
        shareDialog.shareFile(path);
        // The title is the text after the last "/": "/files/cad/plan.dwg" gives "plan.dwg". A path
        // without "/" gives -1 + 1 = 0, so the whole path is used.
        shareDialog.setShareTitle(path.substring(path.lastIndexOf("/") + 1));
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(shareDialog)
                .show();
    }

    @Override
    public void onDownloadFileSuccess(String file) {
        // Single-file and whole-project downloads share one share flow.
        onDownloadCadFileSuccess(file);
    }
}
