/*
 * Shows and edits the field investigation quote for one scene log, identified by the "sceneLogId"
 * intent extra. On every resume the presenter reloads the material list, and
 * onGetSceneLogMaterialListSuccess fills the header, the optional equipment row, the prices, the
 * working hours and the material list. It keeps the response so later edits can read from it.
 * Working hours, equipment quantity and material quantities are all changed through one shared
 * SceneLogMaterialRequest sent to addSceneLogMaterial, and each returned total replaces the shown
 * total. EventBus events, registered from onStart, also change material quantities and trigger
 * submission; a successful submission opens the review screen and closes this one.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundRelativeLayout;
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
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.ui.btmdialog.ConfirmReferDialog;
import com.talrenia.yubuild.ui.btmdialog.MaterialDetailDialog;
import com.talrenia.yubuild.ui.btmdialog.ServiceTaskDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:实地勘察Activity
 */
public class FieldInvestigationActivity extends BaseMvpActivity<FieldInvestigationPresenter> implements FieldInvestigationView {


    /**
     * Outer scroll view; touching it hides the keyboard and moves focus here, so the edit fields
     * lose focus and their focus listeners submit.
     */
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    /**
     * These ids are also registered as child ids inside list rows, where the adapter listener
     * handles them; the views bound here step the working hours.
     */
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Working hours editor, committed by losing focus or by the minus and add buttons.
     */
    @BindView(R.id.et_working_hours)
    EditText etWorkingHours;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rtv_submit_price)
    RoundTextView rtvSubmitPrice;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_work_hours)
    TextView tvWorkhours;
    /**
     * Shows "￥" plus the total price; that exact text, symbol included, is passed to
     * ConfirmReferDialog.
     */
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_s_name)
    TextView tvSName;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    /**
     * Quantity of the single equipment row; committed on every non-empty text change and again on
     * losing focus.
     */
    @BindView(R.id.det_s_num)
    DelEditText detSNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_add_equipment)
    TextView tvAddEquipment;
    /**
     * Equipment row, visible only when the loaded scene has a non-empty name.
     */
    @BindView(R.id.rrl_scene)
    RoundRelativeLayout rrlScene;

    FieldInvestigationAdapter adapter;

    /**
     * Read once in initView; passed to every presenter call and to the screens opened from here.
     */
    String sceneLogId;
    /**
     * A single request reused by all three edit methods; each method sets or clears type, num,
     * materialId and workingHours, while sceneLogId is set once in initView and never reset.
     */
    SceneLogMaterialRequest request = new SceneLogMaterialRequest();
    /**
     * Rows passed to the adapter; changed in place, then followed by a notify call.
     */
    List<ListMaterial> listData = new ArrayList<>();

    /**
     * Last loaded response, null until the first load succeeds; the focus listeners and the phone
     * and task dialogs read from it.
     */
    SceneLogMaterialListResponse response;

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only types 549 and 552 are handled; any other event is ignored.
        int TYPE = messageEvent.getTYPE();
        if (TYPE == 549) {
            //数量加减
            int flag = messageEvent.getFlag();
            // flag is an index into listData, and the event object's string form is parsed as the
            // new quantity.
            int num = Integer.parseInt(messageEvent.getObject().toString());
            //修改数据
            addWorkHour("0", String.valueOf(num), listData.get(flag).getMaterialId());
            listData.get(flag).setNum(String.valueOf(num));
            // A zero quantity removes the row, and the whole list is refreshed because later
            // positions shift; e.g. removing index 2 moves the old index 3 to 2.
            if (num == 0) {
                listData.remove(flag);
                adapter.notifyDataSetChanged();
                KeyBoardUtil.hideKeyBoard(this, toolbarTitle);
            } else {
                adapter.notifyItemChanged(flag);
            }
        } else if (TYPE == 552) {
            //确认提交报价
            mPresenter.submitSceneLogRefer(sceneLogId);
        }
    }

    @Override
    protected void initView() {
        //初始化presenter
        mPresenter = new FieldInvestigationPresenter();
        //获取sceneLogId
        sceneLogId = getIntent().getStringExtra("sceneLogId");
        // Stored once here; addWorkHour and addNum never overwrite it.
        request.setSceneLogId(sceneLogId);
        //初始化页面
        toolbarTitle.setText(R.string.field_investigation);
        //初始化总页面点击监听
        svsScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                KeyBoardUtil.hideKeyBoard(FieldInvestigationActivity.this, v);
                //全部交由svs获取焦点
                svsScroll.requestFocus();
                // Returning false lets the scroll view still handle the touch and scroll.
                return false;
            }
        });
        //初始化工时输入框操作
        etWorkingHours.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //如果取消焦点
                if (!hasFocus) {
                    // A blank value on blur restores the last known hours from response; otherwise
                    // it is submitted and written back into response, so a later blank restores
                    // this new value.
                    if (TextUtils.isEmpty(etWorkingHours.getText().toString().trim())) {
                        //将原数据填回去
                        ServiceRecord sceneLog = response.getSceneLog();
                        etWorkingHours.setText(sceneLog.getWorkingHours());
                    } else {
                        //提交修改
                        addWorkHour(etWorkingHours.getText().toString().trim());
                        response.getSceneLog().setWorkingHours(etWorkingHours.getText().toString().trim());
                    }
                }
            }
        });
        //监听数量输入框
        detSNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //如果取消焦点
                if (!hasFocus) {
                    // Same blur rule as the hours field: blank restores response's quantity,
                    // otherwise submit and store.
                    if (TextUtils.isEmpty(detSNum.getText().toString().trim())) {
                        //将原数据填回去
                        detSNum.setText(response.getScene().getNum());
                    } else {
                        //提交修改
                        addNum(detSNum.getText().toString().trim());
                        response.getScene().setNum(detSNum.getText().toString().trim());
                    }
                }
            }
        });
        //监听数量输入框
        detSNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit submits at once, so typing "12" sends "1" and then "12";
                // setText in onGetSceneLogMaterialListSuccess also fires this watcher, which sends
                // the loaded quantity.
                if (s.length() > 0) {
                    //提交修改
                    addNum(detSNum.getText().toString().trim());
                    response.getScene().setNum(detSNum.getText().toString().trim());
                }
            }
        });
        //列表触摸监听
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                KeyBoardUtil.hideKeyBoard(FieldInvestigationActivity.this, v);
                //刷新列表
                adapter.notifyDataSetChanged();
                // After hiding the keyboard and rebinding all rows, returning false lets the list
                // still scroll and receive clicks.
                return false;
            }
        });
        //创建RecyclerView相关
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        //初始化适配器
        adapter = new FieldInvestigationAdapter(R.layout.item_field_investigation, listData);
        //没有物料时显示的布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_materials_view,null);
        // Shown by the adapter whenever listData is empty, including after the last row is
        // removed.
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);
        //添加点击事件
        adapter.addChildClickViewIds(R.id.iv_minus, R.id.iv_add, R.id.tv_region_simple_name);
        //添加点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_minus) {
                    // Minus never goes below zero: "1" becomes 0, which is sent and removes the
                    // row, while "0" gives -1 and nothing happens.
                    int i = Integer.parseInt(listData.get(position).getNum()) - 1;
                    if (i >= 0) {
                        listData.get(position).setNum(String.valueOf(i));
                        //修改数据
                        addWorkHour("0", listData.get(position).getNum(), listData.get(position).getMaterialId());
                        if (i == 0) {
                            listData.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }
                } else if (view.getId() == R.id.iv_add) {
                    // Add has no upper bound; the row is redrawn before the new quantity is sent.
                    int i = Integer.parseInt(listData.get(position).getNum()) + 1;
                    listData.get(position).setNum(String.valueOf(i));
                    adapter.notifyItemChanged(position);
                    //修改数据
                    addWorkHour("0", listData.get(position).getNum(), listData.get(position).getMaterialId());
                } else if (view.getId() == R.id.tv_region_simple_name) {
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail dialog for the tapped material; touching outside and pressing
                // back do not close it.
                MaterialDetailDialog materialDetailDialog = new MaterialDetailDialog(FieldInvestigationActivity.this, listData.get(position));
                new XPopup.Builder(FieldInvestigationActivity.this)
                        .moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .enableDrag(true)
                        .hasBlurBg(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(materialDetailDialog)
                        .show();
            }
        });
        rvList.setHasFixedSize(true);
        //关闭recyclerview嵌套滑动
        rvList.setNestedScrollingEnabled(false);
        // Keeps the list from taking focus away from the edit fields.
        rvList.setFocusable(false);
    }

    @OnClick({R.id.toolbar_back, R.id.iv_minus, R.id.iv_add, R.id.tv_add_equipment, R.id.toolbar_right_text, R.id.rtv_submit_price, R.id.tv_scene_name})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_minus: {
                //减少工时
                if (TextUtils.isEmpty(etWorkingHours.getText().toString().trim())) {
                    break;
                }
                int i = Integer.parseInt(etWorkingHours.getText().toString());
                // Hours stop at zero; e.g. "3" becomes "2", which is then sent.
                if (i > 0) {
                    etWorkingHours.setText(String.valueOf(i - 1));
                    addWorkHour(etWorkingHours.getText().toString().trim());
                }
                break;
            }
            case R.id.iv_add: {
                //增加工时
                if (TextUtils.isEmpty(etWorkingHours.getText().toString().trim())) {
                    break;
                }
                int i = Integer.parseInt(etWorkingHours.getText().toString());
                etWorkingHours.setText(String.valueOf(i + 1));
                addWorkHour(etWorkingHours.getText().toString().trim());
                break;
            }
            case R.id.tv_add_equipment:
                // When this screen resumes, onResume reloads the list, so newly added equipment
                // appears.
                intent = new Intent(FieldInvestigationActivity.this, AddEquipmentListActivity.class);
                intent.putExtra("sceneLogId", sceneLogId);
                startActivity(intent);
                break;
            case R.id.toolbar_right_text: {
                // Uses the head phone from the loaded response.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(FieldInvestigationActivity.this, response.getHeadPhone());
                new XPopup.Builder(FieldInvestigationActivity.this)
                        .moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(callPhoneDialog)
                        .show();
            }
            break;
            case R.id.rtv_submit_price: {
                // Passes the displayed total text, including the "￥" prefix.
                ConfirmReferDialog confirmReferDialog = new ConfirmReferDialog(FieldInvestigationActivity.this, tvTotalPrice.getText().toString());
                new XPopup.Builder(FieldInvestigationActivity.this)
                        .moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(confirmReferDialog)
                        .show();
            }
            break;
            case R.id.tv_scene_name: {
                // Shows the loaded scene log; touching outside and pressing back do not close it.
                ServiceTaskDialog taskDialog = new ServiceTaskDialog(FieldInvestigationActivity.this, response.getSceneLog());
                new XPopup.Builder(FieldInvestigationActivity.this)
                        .moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(taskDialog)
                        .show();
            }
            break;
        }
    }

    @Override
    protected void initData() {
        //打开加载框
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载数据
        mPresenter.getSceneLogMaterialList(sceneLogId);
    }

    /**
     * 修改工时
     *
     * @param workHourStr
     */
    public void addWorkHour(String workHourStr) {
        // Type "1" means a working hours change; num and materialId are cleared so values from
        // earlier calls are not resent.
        request.setType("1");
        request.setWorkingHours(workHourStr);
        request.setMaterialId("");
        request.setNum("");
        mPresenter.addSceneLogMaterial(request);
    }

    /**
     * 修改数量
     *
     * @param NumStr
     */
    public void addNum(String NumStr) {
        // Type "2" means an equipment quantity change; materialId and workingHours are cleared.
        request.setType("2");
        request.setNum(NumStr);
        request.setMaterialId("");
        request.setWorkingHours("");
        mPresenter.addSceneLogMaterial(request);
    }

    /**
     * 加/减 物料
     *
     * @param type       类型
     * @param numStr     数量
     * @param materialId 商品ID
     */
    public void addWorkHour(String type, String numStr, String materialId) {
        // Type comes from the caller, and every call in this class passes "0"; workingHours is
        // cleared, while num and materialId name the changed material.
        request.setType(type);
        request.setNum(numStr);
        request.setMaterialId(materialId);
        request.setWorkingHours("");
        mPresenter.addSceneLogMaterial(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_field_investigation;
    }

    @Override
    public void onGetSceneLogMaterialListSuccess(SceneLogMaterialListResponse data) {
        // Kept for the focus listeners, which restore blank fields from it, and for the dialogs.
        response = data;
        //赋值
        ServiceRecord sceneLog = data.getSceneLog();
        //服务，部门，设备线索信息
        tvSceneName.setText(sceneLog.getSceneName());
        tvDetailName.setText(sceneLog.getDetailName());
        tvDeptName.setText(sceneLog.getDeptName());
        Glide.with(this)
                .load(response.getSceneLog().getIcon())
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivIcon);
        //设备详情
        if (!TextUtils.isEmpty(response.getScene().getName())) {
            rrlScene.setVisibility(View.VISIBLE);
            tvSName.setText(response.getScene().getName());
            tvStandard.setText(response.getScene().getStandard());
            // This setText fires the quantity TextWatcher, which submits the loaded value when it
            // is non-empty.
            detSNum.setText(response.getScene().getNum());
            tvUnit.setText(response.getScene().getUnit());
        } else {
            rrlScene.setVisibility(View.GONE);
        }
        //总报价
        tvTotalPrice.setText("￥" + response.getTotalPrice());
        //服务报价
        tvWorkhours.setText("￥" + sceneLog.getWorkHours());
        //工时
        etWorkingHours.setText(sceneLog.getWorkingHours());
        // Seeds the shared request's hours, but each edit method sets or clears this field again
        // before sending.
        request.setWorkingHours(sceneLog.getWorkingHours());
        //物料数据
        listData.clear();
        // The list is cleared and then refilled, so a reload replaces the rows instead of
        // appending to them.
        listData.addAll(data.getList());
        //刷新数据
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddSceneLogMaterialSuccess(String str) {
        // Each successful edit returns the new total, which replaces the displayed total.
        tvTotalPrice.setText("￥" + str);
    }

    @Override
    public void onSubmitSceneLogReferSuccess() {
        //跳转方案报价审核界面
        Intent intent = new Intent(FieldInvestigationActivity.this, SchemeOfferReviewActivity.class);
        // The review screen gets the same sceneLogId, and finish removes this screen from the back
        // stack.
        intent.putExtra("sceneLogId",sceneLogId);
        startActivity(intent);
        //关闭当前界面
        finish();
    }

    @Override
    public void showLoading() {
        // The popup is kept in popupView so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading being called before any popup was shown.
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
        Intent intent1 = new Intent(this, LoginActivity.class);
        // Opens login with jumpType 1 and closes this screen.
        intent1.putExtra("jumpType", 1);
        startActivity(intent1);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events still arrive while the screen is stopped in the
        // background.
        EventBus.getDefault().unregister(this);
    }
}
