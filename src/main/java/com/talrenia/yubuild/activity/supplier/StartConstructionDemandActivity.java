/*
 * Shows the price summary of a project's chosen quotes, lets the user pick a cutoff time and
 * releases the construction demand. initData shows a loading popup and asks the presenter for the
 * quotation summary of the intent's projectId. The reply fills the price and period texts and is
 * kept in response. Releasing runs judgeView, which writes the picked time and type "2" into that
 * kept response, then opens a confirm dialog tagged 529. An EventBus event of type 529 submits the
 * check, and its success closes this screen and opens ConstructionApplyActivity for the same
 * project.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.presenter.StartConstructionDemandPresenter;
import com.talrenia.yubuild.activity.supplier.view.StartConstructionDemandView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;
import com.talrenia.yubuild.utils.DateUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartConstructionDemandActivity extends BaseMvpActivity<StartConstructionDemandPresenter> implements StartConstructionDemandView {

    /**
     * Read from the "projectId" extra in initView and passed to every presenter request and to
     * each screen opened from here.
     */
    String projectId;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_period)
    TextView tvPeriod;

    @BindView(R.id.rtv_explain)
    RoundTextView rtvExplain;

    @BindView(R.id.tv_construction_price)
    TextView tvConstructionPrice;

    @BindView(R.id.construction_price)
    TextView constructionPrice;

    @BindView(R.id.tv_equipment_price)
    TextView tvEquipmentPrice;

    @BindView(R.id.equipment_price)
    TextView equipmentPrice;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;

    @BindView(R.id.iv_date)
    ImageView ivDate;

    @BindView(R.id.tv_construction_time)
    TextView tvConstructionTime;

    @BindView(R.id.gth)
    RoundTextView gth;

    @BindView(R.id.rtv_release_requirements)
    RoundTextView rtvReleaseRequirements;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Last quotation summary from the presenter; null until the first reply arrives. judgeView
     * checks for null before writing the picked time and type into it, and the 529 handler reads
     * those two values back.
     */
    SupplierQuotationResponse response;

    /**
     * Runs on the main thread for each posted MessageEvent; only type 529, the number set on the
     * release dialog, is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 529:
                // Both values come from response as judgeView last left them: the picked time with
                // ":00" appended and the type "2".
                mPresenter.submitConstructionCheck(projectId, response.getConstructionTime(), response.getConstructionType());
                break;
        }
    }

    @Override
    protected void initView() {
        // mPresenter is set here, so every later presenter call in this class goes to this
        // instance.
        mPresenter = new StartConstructionDemandPresenter();
        projectId = getIntent().getStringExtra("projectId");


        // The transparent status bar lets content draw under it, so the toolbar and total price
        // text are padded down by its height; the inherited isAdd flag is cleared so the padding
        // is added only once.
        UltimateBarX.with(this).transparent().applyStatusBar();
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            UltimateBarX.addStatusBarTopPadding(tvTotalPrice);
            isAdd = false;
        }
    }

    /**
     * Each price's label and value open the same screen; the equipment screen gets the project id
     * under the key "id", while the construction screen gets it under "projectId".
     */
    @OnClick({R.id.construction_price, R.id.tv_construction_price, R.id.tv_equipment_price, R.id.equipment_price, R.id.rtv_release_requirements, R.id.toolbar_back, R.id.tv_construction_time, R.id.rtv_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_construction_price:
            case R.id.construction_price:
                Intent intent = new Intent(this, ConstructionPriceDetailActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.tv_equipment_price:
            case R.id.equipment_price:
                Intent intentEquipment = new Intent(this, EquipmentPriceActivity.class);
                intentEquipment.putExtra("id", projectId);
                startActivity(intentEquipment);
                break;
            case R.id.rtv_release_requirements:
                // The confirm dialog opens only when judgeView passes; its type 529 matches the
                // case handled in onMessageEvent.
                if (judgeView()) {
                    SubmitCancelBottomDialog dialog = new SubmitCancelBottomDialog(this, R.string.tjhbmsjbnxg);
                    dialog.setType(529);
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(dialog)
                            .show();
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_construction_time:
                showStartWork();
                break;
            default:
                break;
        }
    }

    /**
     * Time text shorter than 4 characters counts as nothing picked and shows a toast; a null
     * response fails without a message. Otherwise the response is changed in place: a picked text
     * ending "09:30" is stored ending "09:30:00", and the type becomes "2". Returns true only in
     * that last case.
     */
    private boolean judgeView() {
        if (tvConstructionTime.getText().toString().length() < 4) {
            Toast.makeText(this, "请选择施工报名截至日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (response == null) {
            return false;
        }
        response.setConstructionTime(tvConstructionTime.getText().toString() + ":00");
        response.setConstructionType("2");
        return true;
    }

    /**
     * Opens a picker ranging from now to 100 years ahead, with year, month, day, hour and minute
     * wheels and no seconds. On confirm, the DateUtils.dateToStringYMD_HM text replaces the time
     * label and the calendar icon switches to ico_date_b.
     */
    public void showStartWork() {
        // 选中事件回调
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvConstructionTime.setText(DateUtils.dateToStringYMD_HM(date));
                ivDate.setImageResource(R.drawable.ico_date_b);
            }
        };

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 100);
        TimePickerBuilder build = new TimePickerBuilder(this, listener)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("截至时间")
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate);
        TimePickerView pvTime = build.build();
        pvTime.show();
    }

    @Override
    protected void initData() {
        // Shows the loading popup before the request; hideLoading dismisses it.
        showLoading();
        // Here the second argument is an empty string, while SupplierQuotationActivity passes its
        // checkbox status.
        mPresenter.getSupplierQuotationList(projectId, "");
    }

    @Override
    public void onGetSupplierQuotationListSuccess(SupplierQuotationResponse response) {
        // The texts are set straight from the reply's strings; a period of "30" shows as "计划工期 30
        // 天".
        tvTotalPrice.setText(response.getTotalPrice());
        tvConstructionPrice.setText(response.getConstructionPrice());
        tvEquipmentPrice.setText(response.getEquipmentPrice());
        tvPeriod.setText("计划工期 " + response.getPeriod() + " 天");
        this.response = response;
    }

    @Override
    public void onSubmitConstructionCheckSuccess() {
        // The activity finishes before the next screen starts, so backing out of
        // ConstructionApplyActivity does not return here.
        finish();
        Intent intent = new Intent(this, ConstructionApplyActivity.class);
        intent.putExtra("projectId", projectId);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, while the registration lasts until
        // onDestroy. EventBus throws when the same subscriber registers twice, so the check is
        // needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_construction_demand;
    }

    @Override
    public void showLoading() {
        // Each call creates a new popup and overwrites popupView, so hideLoading dismisses only
        // the most recent one.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Exceptions from dismissing are printed and swallowed, so hiding the popup cannot crash
        // the screen.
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
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // jumpType 1 is handed to LoginActivity, which decides what it means.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
