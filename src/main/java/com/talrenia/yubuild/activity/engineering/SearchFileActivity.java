/*
 * Lets the user search one kind of document, chosen by the "type" extra (1 uses the technical
 * adapter and request, 2 the quantity ones), and keeps a search history per type in the LitePal
 * database, shown as chips. initView picks the adapter and item dialog for the type, initData
 * loads that type's history newest first, and createSearch turns it into chips. A non-empty query
 * from the search button, or a checked history chip, is put in the text box and sent to the
 * presenter with Constants.projectId. The matching success callback then hides the history panel
 * and fills the list.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.engineering.QuantityDocumentRequest;
import com.talrenia.netlib.bean.request.engineering.TechnicalDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.adapter.QuantityDocumentAdapter;
import com.talrenia.yubuild.activity.engineering.adapter.TechnicalDocumentAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.SearchFilePresenter;
import com.talrenia.yubuild.activity.engineering.view.SearchFileView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchFile;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.QuantityDocumentDialog;
import com.talrenia.yubuild.ui.btmdialog.TechnicalDocumentDilaog;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class SearchFileActivity extends BaseMvpActivity<SearchFilePresenter> implements SearchFileView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.cg_search)
    ChipGroup cgSearch;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    /**
     * Adapter and backing list used when type is 1; results are copied into this same list in
     * place and the adapter is notified, rather than the list being replaced.
     */
    TechnicalDocumentAdapter adapterTechnicalDocument;
    List<TechnicalDocumentResponse> listTechnicalDocument = new ArrayList<>();

    /**
     * Adapter and backing list used when type is 2, filled the same way by
     * onGetQuantityDocumentListSuccess.
     */
    QuantityDocumentAdapter adapterQuantityDocument;
    List<QuantityDocumentResponse> listQuantityDocument = new ArrayList<>();

    /**
     * Screen mode from the "type" extra; it is 0 when the extra is absent, and then no adapter is
     * set and no history is loaded.
     */
    int type;
    /**
     * History rows for the current type, ordered by createTime newest first; chip i in cgSearch
     * shows element i, and the chip listener depends on that match.
     */
    List<SqlSearchFile> sqlSearchFiles;
    @Override
    protected void initView() {

        mPresenter = new SearchFilePresenter();
        type = getIntent().getIntExtra("type", 0);
        // Inflated without a parent and given to whichever adapter is created, so it shows when
        // that adapter's list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_content, null);
        if (type == 1) { //科技
            LinearLayoutManager layoutmanager_list = new LinearLayoutManager(this);
            rvList.setLayoutManager(layoutmanager_list);

            adapterTechnicalDocument = new TechnicalDocumentAdapter(R.layout.item_technical_document, listTechnicalDocument);
            adapterTechnicalDocument.setEmptyView(emptyView);
            rvList.setAdapter(adapterTechnicalDocument);
            // Opens the tapped row's document in a popup that can be dragged but does not close on
            // an outside touch or on back, so only the dialog itself can close it.
            adapterTechnicalDocument.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    TechnicalDocumentDilaog dilaog = new TechnicalDocumentDilaog(SearchFileActivity.this, listTechnicalDocument.get(position));
                    new XPopup.Builder(SearchFileActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(dilaog)
                            .show();
                }
            });
        } else if (type == 2) { //造价

            LinearLayoutManager layoutmanager_list = new LinearLayoutManager(this);
            rvList.setLayoutManager(layoutmanager_list);

            adapterQuantityDocument = new QuantityDocumentAdapter(R.layout.item_quantity_document, listQuantityDocument);
            adapterQuantityDocument.setEmptyView(emptyView);
            rvList.setAdapter(adapterQuantityDocument);
            adapterQuantityDocument.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Only the row's inner list is passed to the dialog, not the whole response
                    // item.
                    QuantityDocumentDialog dialog = new QuantityDocumentDialog(SearchFileActivity.this, listQuantityDocument.get(position).getList());
                    new XPopup.Builder(SearchFileActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(dialog)
                            .show();
                }
            });

        }

        // Checking a history chip reruns that saved search; unlike the search button, it does not
        // refresh the entry's createTime.
        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // Unchecking a chip also fires this listener with NO_ID; returning here keeps it
                // from starting a search.
                if (checkedId == View.NO_ID) return;
                if (type == 1) {
                    //获取chip的位置
                    int checkedPosition = group.indexOfChild(cgSearch.findViewById(checkedId));
                    // The name goes into the text box first so the request reads the same trimmed
                    // text the search button would send.
                    detText.setText(sqlSearchFiles.get(checkedPosition).getName());

                    TechnicalDocumentRequest request = new TechnicalDocumentRequest();
                    request.setId(Constants.projectId);
                    request.setName(detText.getText().toString().trim());
                    mPresenter.getTechnicalDocumentList(request);
                } else if (type == 2) {
                    //获取chip的位置
                    int checkedPosition = group.indexOfChild(cgSearch.findViewById(checkedId));
                    detText.setText(sqlSearchFiles.get(checkedPosition).getName());

                    QuantityDocumentRequest request = new QuantityDocumentRequest();
                    request.setId(Constants.projectId);
                    request.setName(detText.getText().toString().trim());
                    mPresenter.getQuantityDocumentList(request);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.tv_clear_all, R.id.tv_search})
    public void onClick(View view) {
        // The keyboard is hidden before any of the three clicks is handled.
        KeyBoardUtil.hideKeyBoard(this, view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_clear_all://删除全部搜索历史记录文件
                // Deletes history only for the current type; the other type's entries remain in
                // the database.
                LitePal.deleteAll(SqlSearchFile.class, "type = ?", String.valueOf(type));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:

                // A blank or whitespace-only query does nothing: it is neither saved nor searched.
                if (detText.getText().toString().trim().length() > 0) {
                    // Looks for an exact match of the trimmed name within this type, so the same
                    // text saved under the other type does not count.
                    List<SqlSearchFile> list = LitePal
                            .where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(type))
                            .find(SqlSearchFile.class);
                    // For a repeated query only createTime is refreshed; the chips are not rebuilt
                    // on this branch, so their order changes only the next time the history is
                    // loaded.
                    if (list.size() > 0) {//存在则更新时间
                        list.get(0).setCreateTime(new Date());
                        list.get(0).save();
                    } else {
                        //存储数据库
                        SqlSearchFile searchFile = new SqlSearchFile();
                        searchFile.setName(detText.getText().toString().trim());
                        searchFile.setCreateTime(new Date());
                        searchFile.setType(type);
                        searchFile.save();

                        //条件查询
                        sqlSearchFiles = LitePal.where("type = ?", String.valueOf(type)).order("createTime desc").find(SqlSearchFile.class);

                        //刷新
                        createSearch();
                    }

                    // The request is sent for both new and repeated queries.
                    if (type == 1) {
                        TechnicalDocumentRequest request = new TechnicalDocumentRequest();
                        request.setId(Constants.projectId);
                        request.setName(detText.getText().toString().trim());
                        mPresenter.getTechnicalDocumentList(request);
                    } else if (type == 2) {
                        QuantityDocumentRequest request = new QuantityDocumentRequest();
                        request.setId(Constants.projectId);
                        request.setName(detText.getText().toString().trim());
                        mPresenter.getQuantityDocumentList(request);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Both branches load the same way; any other type leaves sqlSearchFiles null and the chip
        // group empty.
        if (type == 1) {
            sqlSearchFiles = LitePal.where("type = ?", String.valueOf(type)).order("createTime desc").find(SqlSearchFile.class);
            createSearch();
        } else if (type == 2) {
            sqlSearchFiles = LitePal.where("type = ?", String.valueOf(type)).order("createTime desc").find(SqlSearchFile.class);
            createSearch();
        }
    }

    public void createSearch() {
        // Guards the case where the history was never loaded for this type.
        if (sqlSearchFiles == null) return;
        // All chips are removed first, so calling this again rebuilds the group instead of adding
        // duplicates.
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchFiles.size(); i++) {
            // The cast requires the item_chip layout's root to be a Chip.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchFiles.get(i).getName());
            // Inserting at index i keeps chip order equal to list order, which the chip listener
            // relies on.
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void onGetTechnicalDocumentListSuccess(TechnologyListResponse response) {
        // Any result, even an empty one, swaps the history panel for the result list; an empty
        // result then shows the empty view.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listTechnicalDocument.clear();
        // The list is cleared before the size check, so an empty response clears the previous
        // results.
        if (response.getList().size() > 0) {
            listTechnicalDocument.addAll(response.getList());
        }
        adapterTechnicalDocument.notifyDataSetChanged();
    }

    @Override
    public void onGetQuantityDocumentListSuccess(List<QuantityDocumentResponse> list) {
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listQuantityDocument.clear();
        if (list.size() > 0) {
            listQuantityDocument.addAll(list);
        }
        adapterQuantityDocument.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The popup is stored in the shared popupView so hideLoading can close it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // popupView is null if no loading popup has been shown yet.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Shows the throwable's toString, which includes its class name and message.
        Toast.makeText(this, t.toString(), Toast.LENGTH_SHORT).show();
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
        Intent intent = new Intent(SearchFileActivity.this, LoginActivity.class);
        // Opens the login screen with jumpType 1; this activity is not finished, so it stays on
        // the back stack.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every view id bound on this screen.
        return R.layout.activity_search_file;
    }
}
