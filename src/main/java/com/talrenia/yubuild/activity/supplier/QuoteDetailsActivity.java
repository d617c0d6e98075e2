/*
 * Shows one component brand's quote for a project. initView reads a projectId and a serialized
 * ComponentsBrandResponse from the launching Intent, creates the presenter and sets up the list.
 * initData then shows a loading popup and asks QuoteDetailsPresenter for the detail. The presenter
 * reports back through the QuoteDetailsView callbacks: the detail callback stores the response and
 * fills in the price, selection state, enterprise card and component rows. Choosing this supplier
 * posts a check; on success the screen broadcasts a MessageEvent over EventBus and closes. The
 * stored response is shared with the enterprise tap, which does nothing until the response has
 * loaded.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.supplier.adapter.ComponentsBrandDetailAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.QuoteDetailsPresenter;
import com.talrenia.yubuild.activity.supplier.view.QuoteDetailsView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.QuoteDetailsDialog;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 报价详情
public class QuoteDetailsActivity extends BaseMvpActivity<QuoteDetailsPresenter> implements QuoteDetailsView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.rtv_components_num)
    RoundTextView rtvComponentsNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rtv_selected_supplier)
    RoundTextView rtvSelectedSupplier;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;
    @BindView(R.id.iv_three_point)
    ImageView ivThreePoint;
    @BindView(R.id.rating_full)
    ImageView ratingFull;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_enterprise)
    RelativeLayout rlEnterprise;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Project id from the "projectId" extra; it is passed to both presenter calls and forwarded to
     * the search screen.
     */
    String projectId;
    /**
     * Brand summary from the "request" extra. It supplies the component and brand ids for both
     * presenter calls, and its status decides which selection view is shown.
     */
    ComponentsBrandResponse request;

    /**
     * Latest detail from the presenter; it stays null until the first success callback.
     */
    ComponentsBrandDetailResponse response;
    ComponentsBrandDetailAdapter adapter;

    /**
     * Backing list handed to the adapter. It is refilled in place, not replaced, so the adapter
     * keeps seeing the same instance.
     */
    List<TechnicalDocumentResponse> componentsList = new ArrayList<>();

    @Override
    protected void initView() {
        // The presenter is created here, so initData and the click handlers depend on initView
        // having run first.
        mPresenter = new QuoteDetailsPresenter();
        projectId = getIntent().getStringExtra("projectId");
        // Not null-checked: the next lines and initData call methods on it, so the launcher must
        // supply this extra.
        request = (ComponentsBrandResponse) getIntent().getSerializableExtra("request");
        toolbarTitle.setText(R.string.quote_details);
        toolbarRightSearch.setVisibility(View.VISIBLE);

        tvFullName.setText(request.getFullName());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ComponentsBrandDetailAdapter(R.layout.item_components_brand_detail, componentsList);
        // Inflated with no parent. The adapter shows it while componentsList is empty, which is
        // always the case before the detail arrives.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the tapped row's document in a draggable dialog. Outside taps and the back
                // key are both disabled, so the dialog can only be closed from within itself.
                QuoteDetailsDialog dialog = new QuoteDetailsDialog(QuoteDetailsActivity.this, componentsList.get(position));
                new XPopup.Builder(QuoteDetailsActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    /**
     * One handler serves all four views, and the switch on view id picks the case.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search, R.id.rtv_selected_supplier, R.id.rl_enterprise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:
                Intent intent = new Intent(this, QuoteDetailsSearchActivity.class);
                intent.putExtra("projectId", projectId);
                // Passes the same request object on, so the search screen gets the same project
                // and brand context.
                intent.putExtra("request", request);
                startActivity(intent);
                break;
            case R.id.rtv_selected_supplier:
                // This only sends the check; the screen closes later, in
                // onPostComponentsBrandCheckSuccess.
                mPresenter.postComponentsBrandCheck(projectId, request.getComponentsId(), request.getBrandId());
                break;
            case R.id.rl_enterprise:
                // With no detail loaded or no dept attached, the tap does nothing.
                if (response != null && response.getDept() != null) {
                    intent = new Intent(this, EnterprisePageActivity.class);
                    intent.putExtra("deptId", response.getDept().getDeptId());
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    protected void initData() {
        showLoading();
        // Relies on request having been set in initView; a missing extra fails here as well.
        mPresenter.getComponentsBrandDetail(projectId, request.getComponentsId(), request.getBrandId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote_details;
    }

    @Override
    public void onGetComponentsBrandDetailSuccess(ComponentsBrandDetailResponse response) {
        this.response = response;

        tvPrice.setText(response.getPrice()); // ¥报价总金额
        // Count and unit are joined as a string: a count of 12 with unit "pcs" shows "12pcs".
        rtvComponentsNum.setText(response.getComponentsNum() + response.getUnit()); //构件数量_计量单位

        // Any other status leaves both views untouched.
        if ("2".equals(request.getStatus())) { // 未选中
            rtvSelectedSupplier.setVisibility(View.VISIBLE);
        } else if ("3".equals(request.getStatus())) { // 选中
            ivSelected.setVisibility(View.VISIBLE);
        }

        // Without a dept, the enterprise card keeps its layout content, and onClick ignores taps
        // on it.
        if (response.getDept() != null) {
            DeptDetailResponse dept = response.getDept();

            // The logo is rounded through GlideRoundTransform and cross-faded into ivLogo.
            Glide.with(this)
                    .load(dept.getLogo())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                    .transition(DrawableTransitionOptions.withCrossFade())//渐变
                    .into(ivLogo);

            tvSimpleName.setText(dept.getFullName());
            tvScore.setText(dept.getScore());
            tvArea.setText(dept.getArea());
        }

        // Clear then addAll keeps the adapter's list instance, so a repeated callback replaces the
        // rows rather than appending to them.
        componentsList.clear();
        componentsList.addAll(response.getComponentsList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPostComponentsBrandCheckSuccess() {
        MessageEvent messageEvent = new MessageEvent();
        // Posted before finish, so any subscriber to this event type receives it as the screen
        // closes.
        messageEvent.setTYPE(527);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup and overwrites popupView, so hideLoading can only dismiss
        // the most recent one.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // Any exception from dismiss is printed, not rethrown.
        try {
            if (popupView != null) {
                popupView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which includes the exception class name as well as the
        // message.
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
        // Starts the login screen without finishing this one, so this screen stays beneath it in
        // the back stack.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
