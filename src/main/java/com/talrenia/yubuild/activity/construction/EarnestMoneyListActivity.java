/*
 * Lists earnest money entries received in the "list" intent extra and routes a tapped entry to a
 * detail screen. An entry with an engineering id stores it in the static Constants.projectId and
 * opens EngineeringInfoActivity with status "2". An entry without one shows a loading popup and
 * asks the presenter for its scene record by scene log id. onGetSceneIsAuditSuccess then picks a
 * party-service screen from the record's detail name and status and passes the record as the
 * "record" extra. The loading popup is held in popupView, which hideLoading dismisses if it is
 * set.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.talrenia.netlib.bean.response.engineering.EarnestMoneyResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.EarnestMoneyListAdapter;
import com.talrenia.yubuild.activity.construction.presenter.EarnestMoneyListPresenter;
import com.talrenia.yubuild.activity.construction.view.EarnestMoneyListView;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.party_service.StockUpActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;
import com.talrenia.yubuild.activity.party_service.UnderReviewActivity;
import com.talrenia.yubuild.activity.party_service.WaitReceivingActivity;
import com.talrenia.yubuild.activity.party_service.WaitReceivingFinishActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.List;

/**
 * 保证金详情
 */
public class EarnestMoneyListActivity extends BaseMvpActivity<EarnestMoneyListPresenter> implements EarnestMoneyListView {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * Taken from the intent and handed to the adapter as is; the click handler indexes this same
     * list.
     */
    List<EarnestMoneyResponse> listData;
    EarnestMoneyListAdapter adapter;

    @Override
    protected void initView() {
        mPresenter = new EarnestMoneyListPresenter();
        // The Serializable extra is cast unchecked to the list type, with no copy made here.
        listData = (List<EarnestMoneyResponse>) getIntent().getSerializableExtra("list");

        toolbarTitle.setText(R.string.earnest_money_);
        toolbar.setBackgroundResource(R.color.transparent);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new EarnestMoneyListAdapter(R.layout.item_earnest_money_list, listData);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // TextUtils.isEmpty treats null and "" alike, so both take the scene-record path.
                if (TextUtils.isEmpty(listData.get(position).getEngineeringId())) {
                    showLoading();
                    mPresenter.sceneIsAudit(listData.get(position).getSceneLogId());
                } else {
                    // The id travels through static Constants.projectId rather than as an extra;
                    // only the status goes in the intent.
                    Constants.projectId = listData.get(position).getEngineeringId();
                    Intent intent = new Intent(EarnestMoneyListActivity.this, EngineeringInfoActivity.class);
                    intent.putExtra("status", "2");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onGetSceneIsAuditSuccess(ServiceRecord responses) {
        // Stays null only when the detail name equals the fixed literal and the status is not "1",
        // "7" or "10"; in that case nothing is started.
        Intent intent = null;
        // Putting the literal on the left makes a null detail name or status compare false instead
        // of throwing.
        if ("安全用具采购".equals(responses.getDetailName())) {
            if ("1".equals(responses.getStatus())) {
                intent = new Intent(EarnestMoneyListActivity.this, StockUpActivity.class);
            } else if ("7".equals(responses.getStatus())) {
                intent = new Intent(EarnestMoneyListActivity.this, WaitReceivingActivity.class);
            } else if ("10".equals(responses.getStatus())) {
                intent = new Intent(EarnestMoneyListActivity.this, WaitReceivingFinishActivity.class);
            }
        } else {
            // For other records, statuses "1", "2" and "3" open UnderReviewActivity, and every
            // other status, including null, opens UnderConstructionActivity. For example, both "5"
            // and "9" go to UnderConstructionActivity.
            if ("1".equals(responses.getStatus())) {
                intent = new Intent(EarnestMoneyListActivity.this, UnderReviewActivity.class);
            } else if ("2".equals(responses.getStatus())) {
                intent = new Intent(EarnestMoneyListActivity.this, UnderReviewActivity.class);
            } else if ("3".equals(responses.getStatus())) {
                intent = new Intent(EarnestMoneyListActivity.this, UnderReviewActivity.class);
            } else if ("4".equals(responses.getStatus()) || "6".equals(responses.getStatus()) || "5".equals(responses.getStatus())) {
                intent = new Intent(EarnestMoneyListActivity.this, UnderConstructionActivity.class);
            } else {
                intent = new Intent(EarnestMoneyListActivity.this, UnderConstructionActivity.class);
            }
        }

        if (intent != null) {
            // The whole record is passed as an extra, not just an id.
            intent.putExtra("record", responses);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup and overwrites popupView, so hideLoading can dismiss only
        // the latest one.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载")
                .show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a hideLoading call made before any showLoading.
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
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earnest_money_list;
    }
}
