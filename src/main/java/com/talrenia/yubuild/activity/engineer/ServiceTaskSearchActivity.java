/*
 * Searches service records by keyword and keeps a local history of past terms as LitePal
 * `SqlSearchName` rows of type 111, shown as chips in `cgSearch`. A search starts either from the
 * search button or from a tapped chip, and both call the presenter's `getSceneLogWorkersList` with
 * the trimmed text. The presenter answers through `onGetSceneLogWorkersListSuccess`, which hides
 * the history panel and shows the result list. `sqlSearchNames` and the chips must stay in the
 * same order, because a chip's position is used to read its term. Emptying the text field brings
 * the history panel back.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.adapter.ServiceTaskAdapter;
import com.talrenia.yubuild.activity.engineer.presenter.ServiceTaskFragmentPresenter;
import com.talrenia.yubuild.activity.engineer.view.ServiceTaskFragmentView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.ServiceTaskDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class ServiceTaskSearchActivity extends BaseMvpActivity<ServiceTaskFragmentPresenter> implements ServiceTaskFragmentView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.cg_search)
    ChipGroup cgSearch;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * History rows, newest first. Chip i in `cgSearch` reads entry i, so this list must be rebuilt
     * whenever the chips are.
     */
    List<SqlSearchName> sqlSearchNames;
    /**
     * Backing list owned by the adapter. It is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    List<ServiceRecord> listRecords = new ArrayList<>();
    ServiceTaskAdapter adapterServiceOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_task_search;
    }

    @Override
    protected void initView() {
        // The presenter is assigned here so that listeners set up below, and later clicks, can
        // call it.
        mPresenter = new ServiceTaskFragmentPresenter();

        // Loads all history of type 111 with the most recent `createTime` first, before
        // `createSearch` turns it into chips.
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(111)).order("createTime desc").find(SqlSearchName.class);

        createSearch();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapterServiceOrder = new ServiceTaskAdapter(R.layout.item_service_task, listRecords);
        // Inflated without a parent. The adapter shows this view whenever `listRecords` is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.view_no_content_view, null);
        adapterServiceOrder.setEmptyView(view);
        rvList.setAdapter(adapterServiceOrder);
        // Only taps on `tv_scene_nmame` reach the child-click listener below.
        adapterServiceOrder.addChildClickViewIds(R.id.tv_scene_nmame);
        adapterServiceOrder.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_scene_nmame:
                        // Opens a bottom dialog for the tapped record. It can be dragged, but
                        // touching outside or pressing back does not close it, so the dialog has
                        // to dismiss itself.
                        ServiceTaskDialog dialog = new ServiceTaskDialog(ServiceTaskSearchActivity.this, listRecords.get(position));
                        new XPopup.Builder(ServiceTaskSearchActivity.this)
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(dialog).show();
                        break;
                }
            }
        });

        adapterServiceOrder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a record whose status is exactly "5" opens `FieldInvestigationActivity`
                // with its `sceneLogId`; taps on any other record do nothing.
                if ("5".equals(listRecords.get(position).getStatus())) {
                    Intent intent = new Intent(ServiceTaskSearchActivity.this, FieldInvestigationActivity.class);
                    intent.putExtra("sceneLogId", listRecords.get(position).getSceneLogId());
                    startActivity(intent);
                }
            }
        });

        //选择搜索词搜索
        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // Converts the checked chip's id to its position. If no child has `checkedId`,
                // `indexOfChild` returns -1 and the search is skipped.
                int i = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (i >= 0) {
                    // Unlike the search button, a chip search neither refreshes the term's
                    // `createTime` nor reorders the chips. The text is non-empty, so the text
                    // watcher leaves the results visible.
                    detText.setText(sqlSearchNames.get(i).getName());
                    mPresenter.getSceneLogWorkersList(detText.getText().toString().trim(), "");
                }
            }
        });

        detText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field switches back to history. Other edits leave the last results
                // on screen until the next search.
                if (s.length() == 0) {
                    rvList.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }


    /**
     * The binding class calls this for all three views, so each case must match one of these ids.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_search, R.id.tv_clear_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

            case R.id.tv_search:
                // Blank or whitespace-only input does nothing, so no history row is saved and no
                // request is sent.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    // Checks whether this exact term is already stored under type 111.
                    List<SqlSearchName> sqlSearchNameList1 = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(111)).find(SqlSearchName.class);
                    if (sqlSearchNameList1.size() > 0) {
                        // For a repeated term, only its timestamp moves forward. The chips are not
                        // rebuilt, so it moves to the front only the next time history is loaded.
                        sqlSearchNameList1.get(0).setCreateTime(new Date());
                        sqlSearchNameList1.get(0).save();
                    } else {
                        // For a new term, the row is saved and the history is then reloaded and
                        // re-rendered, keeping `sqlSearchNames` aligned with the chips.
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(111);
                        sqlSearchName.save();

                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(111)).order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }
                    // Runs for both new and repeated terms.
                    mPresenter.getSceneLogWorkersList(detText.getText().toString().trim(), "");
                }
                break;

            case R.id.tv_clear_all:
                // Removes every type-111 row. `sqlSearchNames` still holds the old entries, but
                // with no chips left no index is read from it.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(111));

                cgSearch.removeAllViews();
                break;
        }
    }

    @Override
    public void onGetSceneLogWorkersListSuccess(List<ServiceRecord> list) {
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listRecords.clear();
        listRecords.addAll(list);
        adapterServiceOrder.notifyDataSetChanged();
    }

    /**
     * Rebuilds one chip per history entry at the same index; for example, three rows give chips 0,
     * 1 and 2. A null list leaves the existing chips untouched.
     */
    public void createSearch() {
        if (sqlSearchNames == null)
            return;
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            // Inflated with no parent, so `ChipGroup.addView` supplies the layout params.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText((sqlSearchNames.get(i).getName()));
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the exception's `toString` as a short toast.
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

    /**
     * This screen shows no loading indicator, so both loading callbacks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void needLogin() {
        // Opens login with `jumpType` 1 and leaves this screen on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
