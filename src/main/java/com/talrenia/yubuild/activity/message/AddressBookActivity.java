/*
 * Shows the contact book as a grouped list with sticky group headers and opens a chat screen for a
 * tapped contact. initView builds the presenter, adapter and click handlers. Each onResume asks
 * the presenter for the contact list, and onGetContactBookListSuccess rebuilds listGroups in place
 * before telling the adapter to redraw. initData only opens the loading popup, and hideLoading
 * closes it. The toolbar icons either close the screen or open AddressBookSearchActivity.
 */
package com.talrenia.yubuild.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.message.Communication;
import com.talrenia.netlib.bean.response.message.ContactBookListGroup;
import com.talrenia.netlib.bean.response.message.ContactBookListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.message.adapter.AddressBookAdapter;
import com.talrenia.yubuild.activity.message.presenter.AddressBookPresenter;
import com.talrenia.yubuild.activity.message.view.AddressBookView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseMvpActivity<AddressBookPresenter> implements AddressBookView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    AddressBookAdapter adapter;
    /**
     * Handed to the adapter in initView and afterwards only cleared and refilled, never
     * reassigned. The child click listener indexes into it with the adapter's group and child
     * positions, so it must match what the adapter draws.
     */
    List<ContactBookListGroup> listGroups = new ArrayList<>();

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back://返回
                finish();
                break;
            case R.id.toolbar_right_search:
                startActivity(new Intent(this, AddressBookSearchActivity.class));
                break;
        }
    }

    @Override
    protected void initView() {
        // onResume and the result callbacks rely on this field, so it is assigned before anything
        // else is set up.
        mPresenter = new AddressBookPresenter();

        toolbarTitle.setText(R.string.address_book);
        toolbarRightSearch.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressBookAdapter(this, listGroups);
        rvList.setAdapter(adapter);

        // Keeps the current group's header pinned at the top of the list while its children
        // scroll.
        stickyLayout.setSticky(true);

        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(AddressBookActivity.this, MessageChatActivity.class);
                // rightBrandId and projectId both carry the same contact id. simpleName carries
                // the contact's display name.
                intent.putExtra("rightBrandId", listGroups.get(groupPosition).getList().get(childPosition).getId());
                intent.putExtra("simpleName", listGroups.get(groupPosition).getList().get(childPosition).getSimpleName());
                intent.putExtra("projectId", listGroups.get(groupPosition).getList().get(childPosition).getId());
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {
        // Only opens the popup. The contact request itself is sent from onResume.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from chat or search. It passes an empty
        // keyword, while the search screen passes the trimmed text the user typed.
        mPresenter.getContactBookList("");
    }

    @Override
    public void onGetContactBookListSuccess(ContactBookListResponse response) {
        // Groups are rebuilt from scratch in a fixed order: construction units from
        // CommunicationFour, equipment suppliers from CommunicationTwo, then contacts from
        // Communication. An empty category is skipped, so later groups shift up. For example, with
        // no suppliers the contacts become group 1, which is the index the click listener then
        // receives.
        listGroups.clear();
        ContactBookListGroup group1 = new ContactBookListGroup();
        if (response.getCommunicationFour().size() > 0) {
            group1.setName("施工单位");
            group1.getList().addAll(response.getCommunicationFour());
            listGroups.add(group1);
        }
        ContactBookListGroup group2 = new ContactBookListGroup();
        if (response.getCommunicationTwo().size() > 0) {
            group2.setName("设备供应商");
            group2.getList().addAll(response.getCommunicationTwo());
            listGroups.add(group2);
        }
        ContactBookListGroup group3 = new ContactBookListGroup();
        if (response.getCommunication().size() > 0) {
            group3.setName("联系人");
            group3.getList().addAll(response.getCommunication());
            listGroups.add(group3);
        }

        // Redraws all groups and children from the refilled listGroups.
        adapter.notifyDataChanged();
    }

    @Override
    public void showLoading() {
        // Stores the popup in the inherited popupView so that hideLoading can dismiss it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading running before any popup has been shown.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the exception's toString, which is its class name plus its message.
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
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }
}
