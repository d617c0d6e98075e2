/*
 * Builds the contract form from a server-described field list, validates it and submits it.
 * initView reads the SignContractResponse extra, and initData requests the content list for its
 * id. onGetContractContentListSuccess inflates one row per field into llContent: a picker, a
 * start–end date range or a text input, chosen by each field's type, followed by a fixed
 * additional-clauses row. Saving runs judgeViewData, which copies each row's text into
 * ContractEditRequest by reflection, using the field name stored on the row's label. On success a
 * MessageEvent of type 564 carries the contract path back, and events of type 523 fill in the
 * clause text.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.construction.ContractEditRequest;
import com.talrenia.netlib.bean.response.construction.CodeNameType;
import com.talrenia.netlib.bean.response.construction.ContractContentList;
import com.talrenia.netlib.bean.response.construction.ContractContentResponse;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.presenter.FillContractPresenter;
import com.talrenia.yubuild.activity.construction.view.FillContractView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.utils.DateUtils;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写合同
 */
public class FillContractActivity extends BaseMvpActivity<FillContractPresenter> implements FillContractView {
    /**
     * Holds the last content list received; the form itself is rebuilt only from the callback's
     * argument.
     */
    ContractContentResponse contentResponse;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Read from the intent in initView; both the content request and the save use its id, so it
     * must be present.
     */
    SignContractResponse response;
    /**
     * Filled field by field by reflectValue during validation, then sent as the save request.
     */
    ContractEditRequest request = new ContractEditRequest();
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * The additional-clauses value view; it is assigned only when the form is built, so events
     * arriving earlier are ignored by the null check below.
     */
    TextView tvCode;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 523 events carry the clause text as their object; toString is used, so any object
        // is accepted.
        if (event.getTYPE() == 523) {
            if (tvCode != null) {
                tvCode.setText(event.getObject().toString());
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_contract;
    }

    @Override
    protected void initView() {
        mPresenter = new FillContractPresenter();
        // Both initData and the save handler dereference this, so the activity needs the
        // "response" extra to work.
        response = (SignContractResponse) getIntent().getSerializableExtra("response");
        toolbarTitle.setText(R.string.fill_contract);
        toolbarRightText.setText(R.string.save);
        toolbarRightText.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        // The keyboard is hidden before every toolbar action, including back.
        KeyBoardUtil.hideKeyBoard(this, toolbarRightText);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                if (judgeViewData()) {
                    // The contract id is set only after validation succeeds, just before the
                    // request is sent.
                    request.setEngineeringContractId(response.getId());
                    mPresenter.editContract(request);
                }
                break;
        }
    }

    /**
     * 判断页面所有的内容,如果为空提示
     */
    private boolean judgeViewData() {
        // Only LinearLayout children are examined; each form row is expected to hold the label at
        // index 0 and the value view at index 1. Children of any other type are skipped.
        for (int i = 0; i < llContent.getChildCount(); i++) {
            if (llContent.getChildAt(i) instanceof LinearLayout) {
                LinearLayout view = (LinearLayout) llContent.getChildAt(i);
                View viewChildOne = view.getChildAt(0);
                View viewChildTwo = view.getChildAt(1);
                String strChild = "";
                if (viewChildTwo instanceof TextView) {
                    strChild = ((TextView) viewChildTwo).getText().toString();
                } else {
                    strChild = ((DelEditText) viewChildTwo).getText().toString();
                }
                // The loop stops at the first empty row other than the additional-clauses row.
                // Values copied from earlier rows stay on request even when validation fails.
                if (TextUtils.isEmpty(strChild)) {
                    // The additional-clauses row may be empty; its empty text is still written to
                    // the field named "remarks".
                    if ("附加条款".equals(((TextView) viewChildOne).getText().toString())) {
                        reflectValue((String) viewChildOne.getTag(R.id.tag_value), strChild);
                    } else {
                        // The message is the row's label followed by "不能为空", for example a label
                        // "工期" gives "工期不能为空".
                        Toast.makeText(this, ((TextView) viewChildOne).getText() + "不能为空", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else {
                    reflectValue((String) viewChildOne.getTag(R.id.tag_value), strChild);
                }
            }
        }
        return true;
    }


    /**
     * 反射给参数赋值
     *
     * @param fieldName 字段名
     * @param value     字段值
     */
    public void reflectValue(String fieldName, String value) {
        try {
            // getDeclaredField finds only fields declared directly on the request's own class, not
            // inherited ones. An unknown name, or a field that cannot take a String, ends in the
            // catch below, and the value is silently dropped.
            Field propertyField = request.getClass().getDeclaredField(fieldName);
            propertyField.setAccessible(true);
            propertyField.set(request, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Loads the field list that onGetContractContentListSuccess turns into the form.
        mPresenter.getContractContentList(response.getId());
    }

    @Override
    public void onEditContractSuccess(SignContractResponse response) {
        Toast.makeText(this, R.string.save_success, Toast.LENGTH_SHORT).show();
        MessageEvent event = new MessageEvent();
        event.setTYPE(564);
        event.setObject(response.getContractPath());
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onGetContractContentListSuccess(ContractContentResponse response) {
        contentResponse = response;
        List<ContractContentList> list = response.getList();
        // Outer loop: one group per ContractContentList, closed by a divider row. Inner loop: one
        // form row per CodeNameType.
        for (int i = 0; i < list.size(); i++) {
            List<CodeNameType> codeNameTypes = list.get(i).getList();
            for (int j = 0; j < codeNameTypes.size(); j++) {
                // The listeners below read from codeNameTypes at this index when clicked, so the
                // loop variable is captured in an effectively final copy.
                final int finalJ = j;
                // The type decides the row kind. A list supplies picker options, the number 1
                // gives a start–end date pair, and any other number gives free text input.
                Object obj = codeNameTypes.get(j).getType();
                View view;
                if (obj instanceof ArrayList) {
                    view = getLayoutInflater().inflate(R.layout.view_code_type_tv, null);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText(codeNameTypes.get(j).getName());
                    // The field's code is stored on the label view, where judgeViewData reads it
                    // as the request field name.
                    tvName.setTag(R.id.tag_value, codeNameTypes.get(j).getCode());
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    tvCode.setHint("请选择" + codeNameTypes.get(j).getName());
                    tvCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectOptionsPickerView((List<String>) codeNameTypes.get(finalJ).getType(), tvCode, codeNameTypes.get(finalJ).getName());
                        }
                    });
                } else {
                    // A non-list type must be a boxed Double for this cast to succeed; any other
                    // type throws ClassCastException here.
                    double objNumber = (double) obj;
                    if (1 == objNumber) {
                        //为1时为时间选择器
                        view = getLayoutInflater().inflate(R.layout.view_code_type_tv, null);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvCode = view.findViewById(R.id.tv_code);
                        tvName.setTag(R.id.tag_value, codeNameTypes.get(j).getCode());
                        tvName.setText(codeNameTypes.get(j).getName());
                        tvCode.setHint("请选择" + codeNameTypes.get(j).getName());
                        tvCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showStartWork(tvCode);
                            }
                        });
                    } else {
                        // Free-text rows use a DelEditText as the value view, so judgeViewData
                        // reads the typed text.
                        view = getLayoutInflater().inflate(R.layout.view_code_type_et, null);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        tvName.setText(codeNameTypes.get(j).getName());
                        tvName.setTag(R.id.tag_value, codeNameTypes.get(j).getCode());
                        DelEditText etCode = view.findViewById(R.id.et_code);
                        etCode.setHint("请输入" + codeNameTypes.get(j).getName());
                    }
                }
                llContent.addView(view);
            }
            View view = getLayoutInflater().inflate(R.layout.view_divide, null);
            llContent.addView(view);
        }
        // The additional-clauses row is always added last and maps to the request field "remarks".
        View view = getLayoutInflater().inflate(R.layout.view_code_type_tv, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText("附加条款");
        tvName.setTextColor(getResources().getColor(R.color.c_000a1f));
        tvName.setTextSize(18);
        tvName.setTag(R.id.tag_value, "remarks");
        // Assigns the field rather than a local, so onMessageEvent can later write the returned
        // clause text into this view.
        tvCode = view.findViewById(R.id.tv_code);
        tvCode.setHint("请输入附加条款");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.hideKeyBoard(FillContractActivity.this, toolbarRightText);
                Intent intent = new Intent(FillContractActivity.this, AddClauseActivity.class);
                // The current clause text is passed along so AddClauseActivity can start from it;
                // the edited text comes back as a type 523 event.
                intent.putExtra("content", tvCode.getText());
                startActivity(intent);
            }
        });
        llContent.addView(view);
    }

    /**
     * 选项选择器
     *
     * @param list   选择的数据
     * @param tvCode 显示的View
     * @param title  选择器的标题
     */
    public void selectOptionsPickerView(List<String> list, TextView tvCode, String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(FillContractActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen entry in the single-column list, so the row
                // shows that string.
                tvCode.setText(list.get(options1));
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(title)
                .build();

        // The options are supplied after show() has been called.
        pvOptions.show();
        pvOptions.setPicker(list);
    }

    public void showStartWork(TextView textView) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String text = textView.getText().toString();
                // The start date is parked in tag_one until the completion picker finishes;
                // nothing is shown in the row yet.
                textView.setTag(R.id.tag_one, DateUtils.dateToString_(date));
                showCompletion(date, textView);
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("开工时间")
                .build();
        pvTime.show();
    }


    /**
     * The second step of the date pair. The end date must fall between the chosen start and 100
     * years later, so it can never come before the start.
     */
    private void showCompletion(Date date, TextView textView) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        endDate.add(Calendar.YEAR, 100);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String text = textView.getText().toString();
                String startDate = (String) textView.getTag(R.id.tag_one);
                // The row shows "start-end", for example a start of 2020-01-01 and an end of
                // 2020-06-30 give "2020-01-01-2020-06-30" if dateToString_ uses that format.
                // judgeViewData saves this text.
                textView.setText(startDate + "-" + DateUtils.dateToString_(date));
                textView.setTag(R.id.tag_two, startDate + "-" + DateUtils.dateToString_(date));
                textView.setTag(R.id.tag_value, startDate + "-" + DateUtils.dateToString_(date));
            }
        })
                .setCancelText(" ")
                .setSubmitText("确定")
                .setTitleText("竣工时间")
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .build();
        pvTime.show();
    }

    @Override
    public void showLoading() {
        // popupView is inherited; each call replaces it with a new loading dialog.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Only the most recently shown dialog is dismissed.
        if (popupView != null) popupView.dismiss();
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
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
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches not consumed by child views reach here, so tapping empty space hides the
        // keyboard.
        KeyBoardUtil.hideKeyBoard(this, toolbarRightText);
        return super.onTouchEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again when returning from AddClauseActivity. The check avoids registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onStart but removed only here, so the activity keeps receiving events
        // while it is in the background.
        EventBus.getDefault().unregister(this);
    }
}
