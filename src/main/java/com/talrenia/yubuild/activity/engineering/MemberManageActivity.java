/*
 * Shows a paged list of members with pull-to-refresh and load-more. Tapping a row opens
 * ManuallyEditActivity for that member, and the right toolbar text opens AddMemberActivity. Every
 * onResume reloads from page 1 behind a loading popup, so the list reflects changes made on those
 * screens. The page counter is shared between the refresh listeners and the presenter callbacks: a
 * result for page 1 replaces the list, later pages append to it, and the failure callbacks step
 * the page back.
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
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.talrenia.netlib.bean.response.engineering.MemberManageResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.adapter.MemberManageAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.MemberManagePresenter;
import com.talrenia.yubuild.activity.engineering.view.MemberManageView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberManageActivity extends BaseMvpActivity<MemberManagePresenter> implements MemberManageView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * The one list instance the adapter displays. It is changed in place and never replaced, so
     * notifyDataSetChanged is enough to show updates.
     */
    List<MemberManageResponse> listMemberManageResponse = new ArrayList<>();
    MemberManageAdapter memberManageAdapter;
    /**
     * The most recent loading popup, kept so hideLoading can dismiss it.
     */
    BasePopupView popupView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_member_manage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mPresenter = new MemberManagePresenter();
        toolbarTitle.setText(R.string.member_manage);
        toolbarRightText.setText(R.string.add_member_manage);
        toolbarRightText.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberManageActivity.this);
        rvList.setLayoutManager(linearLayoutManager);
        memberManageAdapter = new MemberManageAdapter(R.layout.item_member_manage, listMemberManageResponse);
        // The adapter shows this view while the list is empty. It is inflated without a parent.
        View emptyView = LayoutInflater.from(MemberManageActivity.this).inflate(R.layout.item_empty_view, null);
        memberManageAdapter.setEmptyView(emptyView);
        rvList.setAdapter(memberManageAdapter);

        memberManageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(MemberManageActivity.this, ManuallyEditActivity.class);
                // Position i indexes the same list the adapter draws. The member is passed as a
                // Serializable extra under the key ManuallyEditActivity reads.
                intent.putExtra("membermanage", listMemberManageResponse.get(i));
                startActivity(intent);
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, the error
                // callbacks step it back.
                page++;
                mPresenter.getMemberManageList(page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback replace the list instead of
                // appending to it.
                page = 1;
                mPresenter.getMemberManageList(page, limit);
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                startActivity(new Intent(MemberManageActivity.this, AddMemberActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMemberManageListSuccess(List<MemberManageResponse> data) {
        // Example: page 1 returns 10 items and the list holds 10. Load-more then fetches page 2
        // with 10 more and the list holds 20. An empty later page leaves the list unchanged.
        if (page == 1) {
            listMemberManageResponse.clear();
        }
        listMemberManageResponse.addAll(data);
        memberManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Each call creates a new popup, and only the latest is kept in the field.
        popupView = new XPopup.Builder(MemberManageActivity.this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more animations whichever one started the request,
        // then dismisses the popup if there is one.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(MemberManageActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
        // Undoes the load-more increment so the next load-more asks for the same page again. For
        // example, page 3 fails, page becomes 2, and the next load-more requests 3 again. Page
        // never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onNetError() {
        Toast.makeText(MemberManageActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(MemberManageActivity.this, message, Toast.LENGTH_SHORT).show();
        // A server message is handled like a failure for paging, so the page is stepped back here
        // as well.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(MemberManageActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Runs on first display and on every return from the edit or add screens. It reloads from
        // page 1, which replaces any pages loaded before.
        super.onResume();
        showLoading();
        page = 1;
        mPresenter.getMemberManageList(page, limit);
    }
}
