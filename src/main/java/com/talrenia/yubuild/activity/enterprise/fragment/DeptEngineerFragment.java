/*
 * Lists the engineers of one department and opens an engineer's home page when a row is tapped.
 * initView attaches the presenter and builds the list with its empty view. It then sends one
 * request with paramType "1" for the department id taken from the arguments. The success callback
 * appends the returned engineers to the list the adapter reads, while the other view callbacks
 * show toasts or open the login screen.
 */
package com.talrenia.yubuild.activity.enterprise.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType1;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.EngineerHomePageActivity;
import com.talrenia.yubuild.activity.enterprise.fragment.adapter.DeptEngineerAdapter;
import com.talrenia.yubuild.activity.enterprise.fragment.presenter.DeptEngineerPresenter;
import com.talrenia.yubuild.activity.enterprise.fragment.view.DeptEngineerView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class DeptEngineerFragment extends BaseMvpFragment<DeptEngineerPresenter> implements DeptEngineerView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    DeptEngineerAdapter adapterDeptEngineer;
    /**
     * Backing list of the adapter, so click positions index straight into it.
     */
    List<EngineerResponse> listEngineer = new ArrayList<>();
    DeptDetailRequest request = new DeptDetailRequest();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dept_engineer;
    }

    @Override
    protected void initView(View rootView) {
        mPresenter = new DeptEngineerPresenter();
        mPresenter.attachView(this);
        // Requires a "deptId" argument; with no argument bundle this throws.
        String deptId = getArguments().getString("deptId");
        request.setDeptId(deptId);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapterDeptEngineer = new DeptEngineerAdapter(getActivity(), R.layout.item_dept_engineer, listEngineer);
        // A separate empty-view instance for this adapter, shown while listEngineer is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapterDeptEngineer.setEmptyView(emptyView);
        rvList.setAdapter(adapterDeptEngineer);
        adapterDeptEngineer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), EngineerHomePageActivity.class);
                // The engineer is passed whole as an extra, so EngineerResponse must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("engineerResponse", listEngineer.get(position));
                startActivity(intent);
            }
        });
        request.setParamType("1");
        mPresenter.getDeptEngineer(request);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetDeptEngineerSuccess(DeptDetailParamType1 data) {
        // Rows are appended without clearing, so each successful response adds to what is already
        // listed. A null list in the response throws.
        listEngineer.addAll(data.getList());
        adapterDeptEngineer.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable error) {
        // Errors appear only as a short toast; nothing is retried.
        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions end when the host activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }
}
