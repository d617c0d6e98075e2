/*
 * Lets the user edit the working hours and the material quantities of the scene log named by the
 * "sceneLogId" intent extra, then submit it. onResume asks the presenter for the material list.
 * onGetSceneLogMaterialListSuccess fills the price, hours and listData, which the adapter displays
 * directly. Each edit sends one shared SceneLogMaterialRequest through addSceneLogMaterial, with
 * type "1" carrying hours and type "0" carrying a material's quantity. The returned total then
 * replaces the shown price. EventBus events of type 549 change a row's quantity, and events of
 * type 552 trigger submitSceneLogRefer, whose success closes the screen.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.engineering.SceneLogMaterialRequest;
import com.talrenia.netlib.bean.response.engineering.ListMaterial;
import com.talrenia.netlib.bean.response.engineering.SceneLogMaterialListResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.adapter.FieldInvestigationAdapter;
import com.talrenia.yubuild.activity.engineer.presenter.FieldInvestigationPresenter;
import com.talrenia.yubuild.activity.engineer.view.FieldInvestigationView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.ui.btmdialog.ConfirmReferDialog;
import com.talrenia.yubuild.ui.btmdialog.MaterialDetailDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FieldInvestigationHalfActivity extends BaseMvpActivity<FieldInvestigationPresenter> implements FieldInvestigationView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.et_working_hours)
    EditText etWorkingHours;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_work_hours)
    TextView tvWorkhours;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_add_equipment)
    TextView tvAddEquipment;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.rtv_submit_price)
    RoundTextView rtvSubmitPrice;

    /**
     * The adapter is built over listData itself, so the code below mutates that list in place and
     * then notifies the adapter.
     */
    FieldInvestigationAdapter adapter;
    String sceneLogId;
    /**
     * The last loaded response stays null until the first load succeeds. The phone dialog and the
     * hours focus handler read it.
     */
    SceneLogMaterialListResponse response;
    /**
     * One request object is reused for every change. Each add method overwrites type, num,
     * materialId and workingHours before sending, so no value from a previous kind of change is
     * carried over.
     */
    SceneLogMaterialRequest request = new SceneLogMaterialRequest();
    List<ListMaterial> listData = new ArrayList<>();

    @OnClick({R.id.iv_add, R.id.iv_minus, R.id.toolbar_back, R.id.toolbar_right_text, R.id.tv_add_equipment, R.id.rtv_submit_price})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add://增加工时
                // An empty box counts as 0, so the first tap gives 1, and "3" becomes 4.
                int parseInt = currentWorkingHours() + 1;
                etWorkingHours.setText(String.valueOf(parseInt));
                // Reads back the text just written and sends it as a type "1" hours change.
                addWorkHour(etWorkingHours.getText().toString().trim());
                break;
            case R.id.iv_minus://减少工时
                // Hours never go below zero. At 0 the tap does nothing and no request is sent.
                int hours = currentWorkingHours();
                if (hours > 0) {
                    etWorkingHours.setText(String.valueOf(hours - 1));
                    addWorkHour(etWorkingHours.getText().toString().trim());
                }
                break;
            case R.id.toolbar_back://回退
                finish();
                break;
            case R.id.toolbar_right_text:
                // Uses the head phone number from the loaded response, so this needs
                // onGetSceneLogMaterialListSuccess to have run.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, response.getHeadPhone());
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(callPhoneDialog)
                        .show();
                break;
            case R.id.rtv_submit_price://提交询价
                String s = etWorkingHours.getText().toString();
                // Submission is refused when the hours are empty or 0 and there are no materials.
                // For example, hours "2" with an empty list passes, and so do hours "0" with one
                // material.
                if (TextUtils.isEmpty(s) && listData.size() == 0) {
                    Toast.makeText(this, R.string.qsrgshtjsb, Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(s) && Integer.parseInt(s) == 0 && listData.size() == 0) {
                    Toast.makeText(this, R.string.qsrgshtjsb, Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog only shows the current total text. The actual submit happens when
                    // a type 552 event arrives.
                    ConfirmReferDialog confirmReferDialog = new ConfirmReferDialog(this, tvTotalPrice.getText().toString());
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(confirmReferDialog)
                            .show();
                }
                break;
            case R.id.tv_add_equipment://选择材料
                Intent intent = new Intent(this, AddEquipmentListActivity.class);
                // The same sceneLogId is passed on. onResume reloads the list when this screen
                // returns, so added materials appear.
                intent.putExtra("sceneLogId", sceneLogId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            // The event's flag is the row index and its object is the new quantity as text. The
            // quantity is sent as type "0" before listData is updated, and a quantity of 0 removes
            // the row.
            case 549: // quantity changed for the material at position "flag"
                int flag = event.getFlag();
                int num = Integer.parseInt(event.getObject().toString());
                addWorkHour("0",String.valueOf(num), listData.get(flag).getMaterialId());
                listData.get(flag).setNum(String.valueOf(num));
                if (num == 0) {
                    listData.remove(flag);
                    // A full refresh follows removal because every later row's position shifts
                    // down by one.
                    adapter.notifyDataSetChanged();
                    KeyBoardUtil.hideKeyBoard(this, toolbarTitle);
                } else {
                    adapter.notifyItemChanged(flag);
                }

                break;
            case 552: // refer submission confirmed
                // Reached from the confirm dialog path. onSubmitSceneLogReferSuccess then finishes
                // the activity.
                mPresenter.submitSceneLogRefer(sceneLogId);
                break;
        }
    }

    @Override
    protected void initView() {
        // mPresenter must be set here because onResume and every listener below call it.
        mPresenter = new FieldInvestigationPresenter();
        sceneLogId = getIntent().getStringExtra("sceneLogId");
        // sceneLogId is set on the request only once. The add methods never touch it, so every
        // change is sent for this scene log.
        request.setSceneLogId(sceneLogId);
        toolbarTitle.setText(R.string.field_investigation);
        // Touching the scroll view hides the keyboard and moves focus to it, which takes focus
        // from etWorkingHours and fires its focus-loss handler. Returning false lets scrolling
        // continue.
        svsScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideKeyBoard(FieldInvestigationHalfActivity.this, v);
                svsScroll.requestFocus();
                return false;
            }
        });
        etWorkingHours.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, an empty box is refilled from the loaded scene log and nothing
                // is sent. Otherwise the hours are sent and stored back into the response, so a
                // later empty box restores this newer value.
                if (!hasFocus) {// 此处为失去焦点时的处理内容
                    if (TextUtils.isEmpty(etWorkingHours.getText().toString().trim())) {
                        ServiceRecord sceneLog = response.getSceneLog();
                        etWorkingHours.setText(sceneLog.getWorkingHours());
                    } else {
                        addWorkHour(etWorkingHours.getText().toString().trim());
                        response.getSceneLog().setWorkingHours(etWorkingHours.getText().toString().trim());
                    }
                }
            }
        });

        // Returning false keeps normal list touch handling. notifyDataSetChanged rebinds every row
        // from listData after the keyboard is hidden.
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideKeyBoard(FieldInvestigationHalfActivity.this, v);
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new FieldInvestigationAdapter(R.layout.item_field_investigation, listData);
        // The adapter shows this view whenever listData is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_materials_view, null);
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_minus, R.id.iv_add, R.id.tv_region_simple_name);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_minus) {
                    int numInteger;
                    // The quantity is only lowered while the result stays at 0 or above. For
                    // example, "1" becomes 0, is sent, and the row is removed, while "0" would
                    // give -1 and nothing happens.
                    if ((numInteger = Integer.parseInt(listData.get(position).getNum()) - 1) >= 0) {
                        listData.get(position).setNum(String.valueOf(numInteger));
                        addWorkHour("0", listData.get(position).getNum(), listData.get(position).getMaterialId());
                        if (numInteger == 0) {
                            listData.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }
                } else if (view.getId() == R.id.iv_add) {
                    int numInteger;
                    // Increasing has no upper bound. The row is refreshed first and then the new
                    // quantity is sent as type "0".
                    numInteger = Integer.parseInt(listData.get(position).getNum()) + 1;
                    listData.get(position).setNum(String.valueOf(numInteger));
                    adapter.notifyItemChanged(position);
                    addWorkHour("0",listData.get(position).getNum(), listData.get(position).getMaterialId());
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row opens that material's detail dialog, which cannot be dismissed by
                // an outside touch or the back key.
                MaterialDetailDialog materialDetailDialog = new MaterialDetailDialog(FieldInvestigationHalfActivity.this, listData.get(position));
                new XPopup.Builder(FieldInvestigationHalfActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .hasBlurBg(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(materialDetailDialog)
                        .show();
            }
        });
        // The list sits inside svsScroll. Turning nested scrolling off leaves scrolling to the
        // outer view, and turning focus off stops the list from taking focus away from the inputs.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_field_investigation_half;
    }

    @Override
    protected void initData() {
        // The loading popup stays until hideLoading dismisses it.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one and a return from
        // AddEquipmentListActivity.
        mPresenter.getSceneLogMaterialList(sceneLogId);
    }

    /**
     * Type "1" sends hours only and blanks the material id and number.
     */
    public void addWorkHour(String workHours) {
        request.setType("1");
        request.setWorkingHours(workHours);
        request.setMaterialId("");
        request.setNum("");
        mPresenter.addSceneLogMaterial(request);
    }

    /**
     * Returns 0 for an empty box so the plus and minus buttons can start from nothing.
     */
    private int currentWorkingHours() {
        String hoursText = etWorkingHours.getText().toString();
        return TextUtils.isEmpty(hoursText) ? 0 : Integer.parseInt(hoursText);
    }

    /**
     * Type "2" sends a number with no material id and no hours.
     */
    public void addNum(String num) {
        request.setType("2");
        request.setNum(num);
        request.setMaterialId("");
        request.setWorkingHours("");
        mPresenter.addSceneLogMaterial(request);
    }

    /**
     * Sends a quantity for one material with the given type and blanks the hours. Every caller
     * here passes type "0".
     */
    public void addWorkHour(String type, String number, String materialId) {
        request.setType(type);
        request.setNum(number);
        request.setMaterialId(materialId);
        request.setWorkingHours("");
        mPresenter.addSceneLogMaterial(request);
    }

    @Override
    public void onGetSceneLogMaterialListSuccess(SceneLogMaterialListResponse response) {
        this.response = response;
        ServiceRecord sceneLog = response.getSceneLog();
        // The total gets a currency sign. tvWorkhours shows getWorkHours, while the edit box gets
        // the separate getWorkingHours value.
        tvTotalPrice.setText("￥" + response.getTotalPrice());
        tvWorkhours.setText("￥" + sceneLog.getWorkHours());
        etWorkingHours.setText(sceneLog.getWorkingHours());
        // Seeds the shared request with the loaded hours.
        request.setWorkingHours(sceneLog.getWorkingHours());

        // Clears and refills the existing list instead of replacing it, so the adapter keeps
        // displaying the same list object.
        listData.clear();
        listData.addAll(response.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddSceneLogMaterialSuccess(String totalPrice) {
        // The server's new total replaces the displayed one after each hours or quantity change.
        tvTotalPrice.setText("￥" + totalPrice);
    }

    @Override
    public void onSubmitSceneLogReferSuccess() {
        finish();
    }

    @Override
    public void showLoading() {
        // Kept in popupView so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading run even when no popup was shown.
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
        // Opens login with jumpType 1 and finishes this screen, so the back key does not return to
        // it.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, and EventBus throws if an already
        // registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriber is only unregistered on destroy, so 549 and 552 events are still handled
        // on the main thread while the screen is stopped.
        EventBus.getDefault().unregister(this);
    }
}
