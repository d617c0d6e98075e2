/*
 * Lists college items from the presenter and opens each one in a PDF viewer or a web page.
 * initView creates the presenter, sets the title and attaches a CollegeAdapter over listData with
 * an empty view. initData shows the loading popup and requests the list, and
 * onGetCollegeListSuccess refills listData in place and refreshes the adapter. Errors, network
 * failures and messages appear as short toasts. needLogin opens LoginActivity and closes this
 * screen.
 */
package com.talrenia.yubuild.activity.engineer;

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
import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.engineer.view.CollegeListView;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.CollegeAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.CollegeListPresenter;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class CollegeListActivity extends BaseMvpActivity<CollegeListPresenter> implements CollegeListView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter and listData share one list instance, so refreshes must change that list in
     * place.
     */
    CollegeAdapter adapter;
    List<CollegeListResponse> listData = new ArrayList<>();


    /**
     * Both ids are bound to this handler, but only the back button has a case, and it closes the
     * screen.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // The popup is shown before the request starts.
        showLoading();
        mPresenter.getCollegeList();
    }

    @Override
    protected void initView() {
        mPresenter = new CollegeListPresenter();
        toolbarTitle.setText(R.string.school_engineering);
        adapter = new CollegeAdapter(R.layout.item_college, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // The empty view is inflated without a parent; the adapter shows it while listData is
        // empty.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent;
                // Type "1" opens the PDF viewer, with the path as "pdf" and the name as "name".
                // Any other type, including null because equals is called on the literal, opens
                // WebViewActivity with the path as "url".
                if ("1".equals(listData.get(position).getType())) {
                    intent = new Intent(CollegeListActivity.this, PdfViewActivity.class);
                    intent.putExtra("pdf", listData.get(position).getPath());
                    intent.putExtra("name", listData.get(position).getName());
                } else {
                    intent = new Intent(CollegeListActivity.this, WebViewActivity.class);
                    intent.putExtra("url", listData.get(position).getPath());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onGetCollegeListSuccess(List<CollegeListResponse> listData2) {
        // The list is refilled rather than replaced because the adapter holds this same instance.
        listData.clear();
        listData.addAll(listData2);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_college_list;
    }

    @Override
    public void showLoading() {
        // popupView is kept so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d")
                .show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading running before any popup exists.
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
    public void onMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The user is sent to LoginActivity with jumpType 1, and this screen closes.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
        finish();
    }
}
