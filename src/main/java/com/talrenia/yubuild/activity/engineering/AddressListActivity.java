/*
 * Shows the user's saved addresses in a RecyclerView and either returns one to the caller or opens
 * the add and edit form. Each onResume shows the loading state and asks AddressListPresenter for
 * the list. The presenter answers through onGetAddressListSuccess, which refills listData in
 * place; the adapter holds that same list. Row taps and edit taps both read listData at the
 * adapter position, so the list must only change through that callback.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.AddressListAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.AddressListPresenter;
import com.talrenia.yubuild.activity.engineering.view.AddressListView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表: the saved addresses. With extra "type" 1 a tapped address is handed back as the
 * result extra "address"; "tv_edit" of a row and the add button open AddEditAddressActivity
 * (type 2 edit with "request", type 1 add). The list reloads on every resume.
 */
public class AddressListActivity extends BaseMvpActivity<AddressListPresenter> implements AddressListView {

    /**
     * Read once from the launching intent. It is 0 when the extra is missing, and only 1 makes a
     * row tap return a result.
     */
    int type;
    /**
     * The adapter is given this same instance, so the list is cleared and refilled rather than
     * reassigned; a new list would leave the adapter drawing the old one.
     */
    List<AddressListResponse> listData = new ArrayList<>();
    AddressListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        // Must be set here, before onResume calls getAddressList on it.
        mPresenter = new AddressListPresenter();
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.address_list_title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddEditAddressActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(R.layout.item_address_list, listData);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
        rvList.setAdapter(adapter);
        // Also registered here, so rows bound before the adapter's own call report it too.
        adapter.addChildClickViewIds(R.id.tv_edit);
        // Outside picking mode a row tap does nothing, and only the edit view reacts.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (type == 1) {
                Intent data = new Intent();
                data.putExtra("address", listData.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Only tv_edit is registered, so every child click here is an edit of that row's address.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Intent intent = new Intent(this, AddEditAddressActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("request", listData.get(position));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not once, lets an address added or edited in
        // AddEditAddressActivity show on return.
        showLoading();
        mPresenter.getAddressList();
    }

    @Override
    public void onGetAddressListSuccess(List<AddressListResponse> addressListResponses) {
        // A null response leaves the list empty, so the adapter shows its empty view.
        listData.clear();
        if (addressListResponses != null) {
            listData.addAll(addressListResponses);
        }
        adapter.notifyDataSetChanged();
    }
}
