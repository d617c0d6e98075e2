/*
 * Shows a department's case results in two switchable lists, engineering rows and scene rows,
 * chosen by a radio group. initView attaches the presenter, reads the department id from the
 * arguments and requests both lists up front. Both requests go through one shared
 * DeptDetailRequest, whose result type is rewritten before each call. The presenter answers
 * through the DeptCaseView callbacks, which refill the list each adapter reads and redraw it.
 * Switching tabs only toggles which RecyclerView is visible, and re-requests a list only while it
 * is still empty.
 */
package com.talrenia.yubuild.activity.enterprise.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType2;
import com.talrenia.netlib.bean.response.enterprise.SceneListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.fragment.adapter.DeptEngineeringAdapter;
import com.talrenia.yubuild.activity.enterprise.fragment.adapter.DeptSceneAdapter;
import com.talrenia.yubuild.activity.enterprise.fragment.presenter.DeptCasePresenter;
import com.talrenia.yubuild.activity.enterprise.fragment.view.DeptCaseView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class DeptCaseFragment extends BaseMvpFragment<DeptCasePresenter> implements DeptCaseView {

    @BindView(R.id.rb_engineering)
    RadioButton rbEngineering;
    @BindView(R.id.rb_service)
    RadioButton rbService;
    @BindView(R.id.rg_case)
    RadioGroup rgCase;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_scene)
    RecyclerView rvScene;
    /**
     * Shared by every request from this fragment. paramType is set to "2" in initView and never
     * changed, while resultsType is switched between "1" and "2" just before each call.
     */
    DeptDetailRequest request = new DeptDetailRequest();
    DeptEngineeringAdapter adapterDeptEngineering;
    DeptSceneAdapter adapterDeptScene;
    /**
     * These two lists are given to the adapters as their backing data. The success callbacks
     * therefore change them in place and then notify.
     */
    List<EngineeringInfoResponse> listDeptEngineering = new ArrayList<>();
    List<SceneListResponse> listScene = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dept_case;
    }

    @Override
    protected void initView(View rootView) {
        mPresenter = new DeptCasePresenter();
        mPresenter.attachView(this);
        // The fragment must be created with an argument bundle holding "deptId"; without any
        // bundle this line throws.
        String deptId = getArguments().getString("deptId");
        request.setDeptId(deptId);
        rgCase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_engineering: {
                        // Only an empty list is fetched again. If the engineering call returned
                        // zero rows, or has not answered yet, choosing this tab sends another
                        // request; a filled list is just shown.
                        if (listDeptEngineering.size() == 0) {
                            request.setResultsType("1");
                            mPresenter.getEngineeringList(request);
                        }
                        rvList.setVisibility(View.VISIBLE);
                        rvScene.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.rb_service: {
                        if (listScene.size() == 0) {
                            request.setResultsType("2");
                            mPresenter.getSceneList(request);
                        }
                        rvList.setVisibility(View.GONE);
                        rvScene.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapterDeptEngineering = new DeptEngineeringAdapter(R.layout.item_dept_engineering, listDeptEngineering);
        // Each adapter inflates its own empty view, because one View instance can have only a
        // single parent.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapterDeptEngineering.setEmptyView(emptyView);
        rvList.setAdapter(adapterDeptEngineering);
        initAdapter();
        // The two initial calls share the request object, so resultsType is set right before each
        // one. The scene call goes out with resultsType "2" and paramType "2".
        request.setParamType("2");
        request.setResultsType("1");
        mPresenter.getEngineeringList(request);
        request.setResultsType("2");
        mPresenter.getSceneList(request);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvScene.setLayoutManager(manager);
        adapterDeptScene = new DeptSceneAdapter(R.layout.item_dept_scene, listScene);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapterDeptScene.setEmptyView(emptyView);
        rvScene.setAdapter(adapterDeptScene);
    }


    @Override
    public void onGetEngineeringListSuccess(DeptDetailParamType2 data) {
        // The list is emptied before the results go in, so a tab loaded twice shows its rows once.
        // A null list in the response throws here.
        listDeptEngineering.clear();
        listDeptEngineering.addAll(data.getList());
        adapterDeptEngineering.notifyDataSetChanged();
    }

    @Override
    public void onGetSceneListSuccess(DeptDetailParamType2 data) {
        // Scene rows come from getSceneList rather than getList, though both callbacks receive the
        // same response type. A null list throws here as well.
        listScene.clear();
        listScene.addAll(data.getSceneList());
        adapterDeptScene.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable error) {
        // Shows the throwable's toString, which includes its class name as well as any message.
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
        // Opens the login screen with jumpType 1; nothing here waits for a result or reloads
        // afterwards.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions end at the host activity's ON_DESTROY, not at any event of this fragment's
        // own lifecycle.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }
}
