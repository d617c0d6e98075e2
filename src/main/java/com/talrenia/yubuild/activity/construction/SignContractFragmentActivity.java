/*
 * Lists sign-contract records in a RecyclerView and filters them by a status chosen with a radio
 * group. Two events trigger loading: onResume shows a loading popup and requests the list with the
 * current status and name, and each radio change sets status and requests again. The presenter
 * answers through onGetSignContractListSuccess, which replaces the contents of the list the
 * adapter already holds. Tapping a row opens ConstructionContractActivity with that record. The
 * search icon opens SignContractSearchActivity, and coming back from it reloads through onResume.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.SignContractFragmentAdapter;
import com.talrenia.yubuild.activity.construction.presenter.SignContractFragmentPresenter;
import com.talrenia.yubuild.activity.construction.view.SignContractFragmentView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class SignContractFragmentActivity extends BaseMvpActivity<SignContractFragmentPresenter> implements SignContractFragmentView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_completed)
    RadioButton rbCompleted;
    @BindView(R.id.rb_to_sign_up)
    RadioButton rbToSignUp;
    @BindView(R.id.rb_party_sign)
    RadioButton rbPartySign;
    @BindView(R.id.rb_became_effective)
    RadioButton rbBecameEffective;
    @BindView(R.id.group)
    RadioGroup group;

    SignContractFragmentAdapter adapterSignContract;
    /**
     * The adapter keeps this same list object, so it must be updated in place rather than
     * reassigned.
     */
    List<SignContractResponse> listSignContract = new ArrayList<>();

    /**
     * Status filter sent with each request; null until a radio button is chosen, so the first load
     * sends null.
     */
    String status;
    /**
     * Never assigned in this class, so requests made here pass whatever it holds, null by default.
     */
    String name;

    @Override
    protected void initView() {
        mPresenter = new SignContractFragmentPresenter();
        toolbarTitle.setText(R.string.contract_manage);
        toolbarRightSearch.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.c_f8f8fa));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapterSignContract = new SignContractFragmentAdapter(R.layout.item_sign_contract_f, listSignContract);
        // Inflated without a parent; the adapter shows it in place of rows when the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterSignContract.setEmptyView(view);
        rvList.setAdapter(adapterSignContract);
        adapterSignContract.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(SignContractFragmentActivity.this, ConstructionContractActivity.class);
                // position indexes listSignContract directly, which matches the rows because it is
                // the adapter's own data list; the record is passed whole, so it must be
                // Parcelable or Serializable.
                intent.putExtra("response", listSignContract.get(position));
                startActivity(intent);
            }
        });
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_completed maps to "", rb_to_sign_up to "1", rb_party_sign to "2" and
                // rb_became_effective to "4". An unknown id keeps the previous status and still
                // reloads.
                switch (checkedId) {
                    case R.id.rb_completed:
                        status = "";
                        break;
                    case R.id.rb_party_sign:
                        status = "2";
                        break;
                    case R.id.rb_became_effective:
                        status = "4";
                        break;
                    case R.id.rb_to_sign_up:
                        status = "1";
                        break;
                    default:
                        break;
                }
                // Reloads without showLoading, so no popup appears for a filter change.
                mPresenter.getSignContractList(status, name);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_search:
                Intent intent = new Intent(SignContractFragmentActivity.this, SignContractSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetSignContractListSuccess(List<SignContractResponse> list) {
        // Clearing and then adding keeps the adapter's list reference; an empty result leaves zero
        // rows and shows the empty view.
        listSignContract.clear();
        listSignContract.addAll(list);
        adapterSignContract.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from another screen, so the list is refetched
        // with the same filter after search or detail screens.
        showLoading();
        mPresenter.getSignContractList(status, name);
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup and overwrites popupView, so hideLoading can only dismiss
        // the most recent one.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Null before the first showLoading; the check lets the presenter call this at any time.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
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
        // jumpType 1 goes to LoginActivity while this screen stays on the back stack.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_contract_fragment;
    }
}
