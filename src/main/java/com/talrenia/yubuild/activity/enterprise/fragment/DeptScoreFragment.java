/*
 * Lists the ratings that companies gave a department and lets the user add one. initView sets up
 * the list with a header and an empty view and asks the presenter for data with paramType "3". The
 * success callback fills the header, refills the list and broadcasts the overall score as event
 * type 519. The rating dialog receives requestMarkScore, a type 518 event submits that same
 * object, and a successful submit reloads the list. EventBus delivery only happens between onStart
 * and onStop.
 */
package com.talrenia.yubuild.activity.enterprise.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.request.enterprise.MarkScoreRequest;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType3;
import com.talrenia.netlib.bean.response.enterprise.DeptScoreResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.fragment.adapter.DeptScoreAdapter;
import com.talrenia.yubuild.activity.enterprise.fragment.presenter.DeptScorePresenter;
import com.talrenia.yubuild.activity.enterprise.fragment.view.DeptScoreView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.DeptScoreDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeptScoreFragment extends BaseMvpFragment<DeptScorePresenter>
        implements DeptScoreView {
    /**
     * Latest list response. setHeadView reads it, so it must be assigned before that call.
     */
    DeptDetailParamType3 response;

    DeptDetailRequest request = new DeptDetailRequest();
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<DeptScoreResponse> listDeptScore = new ArrayList<>();
    DeptScoreAdapter adapterDeptScore;
    View headView;
    TextView tvCount;
    RoundTextView rtvScore;
    /**
     * The same object is handed to DeptScoreDialog and later submitted on event 518, and here it
     * only gets the department id.
     */
    MarkScoreRequest requestMarkScore = new MarkScoreRequest();

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    // Event type 518 asks this fragment to submit the mark score request
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getTYPE() == 518) {
            mPresenter.submitMarkScore(requestMarkScore);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dept_score;
    }

    @Override
    protected void initView(View v) {
        mPresenter = new DeptScorePresenter();
        mPresenter.attachView(this);

        // The same department id goes into both the list request and the rating request.
        String deptId = getArguments().getString("deptId");
        requestMarkScore.setDeptId(deptId);
        request.setDeptId(deptId);
        request.setParamType("3");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        adapterDeptScore = new DeptScoreAdapter(R.layout.item_dept_score, listDeptScore);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapterDeptScore.setEmptyView(emptyView);


        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dept_score_head, null);
        adapterDeptScore.addHeaderView(headView);
        // Keeps the header, with the overall score and the rate button, visible even when the
        // empty view is showing.
        adapterDeptScore.setHeaderWithEmptyEnable(true);
        rvList.setAdapter(adapterDeptScore);
        mPresenter.getDeptScoreList(request);
    }

    /**
     * Fills the header from the stored response. If the score equals the placeholder text, that
     * text replaces the stars. Otherwise the score string is parsed as a float, so "4.5" sets the
     * bar to 4.5, and the count line shows the size of the rating list. Any other non-numeric
     * score makes Float.valueOf throw NumberFormatException.
     */
    public void setHeadView() {
        tvCount = headView.findViewById(R.id.tv_count);
        rtvScore = headView.findViewById(R.id.rtv_score);
        if ("暂无评分".equals(response.getScore())) {
            tvCount.setText("暂无评分");
        } else {
            XLHRatingBar ratingBar = headView.findViewById(R.id.rating_bar);
            ratingBar.setRating(Float.valueOf(response.getScore()));
            // Disabled so the header bar only displays the score and cannot be changed by touch.
            ratingBar.setEnabled(false);

            tvCount.setText("- 共" + response.getList().size() + "家企业参与评分 -");
        }

        // Only an isScore of "1" shows the rate button, and any other value, including null, hides
        // it.
        if ("1".equals(response.getIsScore())) {
            rtvScore.setVisibility(View.VISIBLE);
            rtvScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeptScoreDialog scoreDialog = new DeptScoreDialog(getActivity(), requestMarkScore);
                    // Dragging is enabled, but neither an outside tap nor the back key closes this
                    // popup.
                    new XPopup.Builder(getActivity())
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .hasBlurBg(false)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(scoreDialog)
                            .show();
                }
            });
        } else {
            rtvScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDeptScoreListSuccess(DeptDetailParamType3 response) {
        this.response = response;
        // setHeadView runs between clearing and refilling the list and reads the response that was
        // just stored.
        listDeptScore.clear();
        setHeadView();
        listDeptScore.addAll(response.getList());
        adapterDeptScore.notifyDataSetChanged();

        // Event type 519 carries the loaded score
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(519);
        messageEvent.setObject(response.getScore());
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onSubmitMarkScoreSuccess() {
        // Reloads with the unchanged request so the header, count and list reflect the new rating.
        mPresenter.getDeptScoreList(request);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Tied to the host activity's ON_DESTROY, not to this fragment's lifecycle.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because of this, type 518 events posted while the fragment is stopped are not received.
        EventBus.getDefault().unregister(this);
    }
}
