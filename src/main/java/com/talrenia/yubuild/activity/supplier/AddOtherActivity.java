/*
 * Screen for adding or editing one "other" component of a project, whose name is picked from a
 * list fetched from the server. The launching intent supplies the mode (type 1 adds, type 2
 * edits), the project id and, when editing, the existing OtherComponentResponse; together these
 * seed the shared request field. Saving validates three inputs, copies them into that request and
 * calls addOrUpdateOther. Deletion is offered through a bottom dialog tagged 574 and is carried
 * out when a MessageEvent with TYPE 574 arrives. After a successful save or delete the screen
 * posts a TYPE 524 event and finishes.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.suppliers.SelectSuppliersRequest;
import com.talrenia.netlib.bean.response.suppliers.OtherComponentResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.presenter.AddOtherPresenter;
import com.talrenia.yubuild.activity.supplier.view.AddOtherView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOtherActivity extends BaseMvpActivity<AddOtherPresenter> implements AddOtherView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.det_other_amount)
    DelEditText detOtherAmount;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    /**
     * 0 when the intent has no type extra. 1 hides the delete row and preloads the names; 2 fills
     * the form from other. Any other value does neither.
     */
    int type = 0;
    /**
     * The item being edited, read from the intent; it stays null when the extra is absent.
     */
    OtherComponentResponse other;
    /**
     * Names shown by the picker. It stays empty until onGetOtherListSuccess fills it, and a picker
     * index maps directly into it.
     */
    List<String> listOptionsPicker = new ArrayList<>();
    /**
     * Gets projectId and otherId in initView; judgeViewData adds the name, amount and remarks
     * before each save.
     */
    SelectSuppliersRequest request =new SelectSuppliersRequest();

    /**
     * Acts only on TYPE 574. A fresh request carrying just the project and other IDs is sent,
     * which leaves the field request used for saving untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getTYPE()== 574){
            SelectSuppliersRequest request =new SelectSuppliersRequest();
            request.setProjectId(this.request.getProjectId());
            request.setOtherId(other.getOtherId());
            mPresenter.delOtherComponent(request);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_other;
    }

    @Override
    protected void initView() {
        // mPresenter is assigned here rather than injected; initData and the click handlers depend
        // on it.
        mPresenter =new AddOtherPresenter();
        type =getIntent().getIntExtra("type" , 0);
        String projectId = getIntent().getStringExtra("projectId");
        request.setProjectId(projectId);
        other = (OtherComponentResponse) getIntent().getSerializableExtra("other");
        if (other != null){
            request.setOtherId(other.getOtherId());
        }

        toolbarTitle.setText(R.string.add_other);
        toolbarRightText.setText(R.string.save);
        toolbarRightText.setVisibility(View.VISIBLE);
        if (type == 1){
            llDel.setVisibility(View.GONE);
        }else if (type == 2){
            if (other != null){
                tvOtherName.setText(other.getOtherName());
                detOtherAmount.setText(other.getOtherAmount());
                if (!TextUtils.isEmpty(other.getRemarks())){
                    etRemarks.setText(other.getRemarks());
                    // The counter is set by hand because the watcher added below is not attached
                    // yet and does not see this setText.
                    tvCount.setText(String.valueOf(other.getRemarks().length()));
                }
                // When editing an existing item the save label reads edit, but the same handler
                // and addOrUpdateOther call serve both modes.
                toolbarRightText.setText(R.string.edit);
            }
        }

        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts every character, whitespace included, so "ab c" shows 4.
                tvCount.setText(String.valueOf(editable.length()));
            }
        });
    }

    @Override
    protected void initData() {
        // Only add mode preloads the names, with a loading dialog; in edit mode the list is
        // fetched on the first tap on the name field.
        if (type == 1){
            showLoading();
            mPresenter.getOtherList();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text, R.id.iv_del , R.id.tv_other_name ,R.id.ll_del})
    public void onClick(View view) {
        // Every clickable view first hides the keyboard, anchored to the tapped view.
        KeyBoardUtil.hideKeyBoard(this , view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_del:
                etRemarks.setText("");
                break;
            case R.id.toolbar_right_text:
                if (judgeViewData()){
                    mPresenter.addOrUpdateOther(request);
                }
                break;
            case R.id.tv_other_name:
                // With an empty list the first tap only starts the fetch. onGetOtherListSuccess
                // fills the list without opening the picker, so the picker appears on a later tap.
                if (listOptionsPicker.size() == 0){
                    mPresenter.getOtherList();
                }else {
                    selectOptionsPickerView();
                }
                break;
            case R.id.ll_del:
                SubmitCancelBottomDialog submitCancelBottomDialog =new SubmitCancelBottomDialog(this , R.string.qdscgclm);
                // Tags the dialog with 574, the TYPE that onMessageEvent acts on.
                submitCancelBottomDialog.setType(574);
                new XPopup.Builder(this).moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(submitCancelBottomDialog).show();
                break;
        }
    }

    /**
     * Checks the name, then the amount, then the remarks, and stops with a toast at the first
     * empty one. Only when all three pass are the trimmed values copied into request.
     */
    private boolean judgeViewData() {
        if (tvOtherName.getText().toString().length() < 1){
            Toast.makeText(this , "请选择添加的设备名称" , Toast.LENGTH_SHORT).show();
            return false;
        }
        if (detOtherAmount.getText().toString().length() < 1){
            Toast.makeText(this , "请输入添加设备的数量" , Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etRemarks.getText().toString().length() < 1){
            Toast.makeText(this , "请输入内容" , Toast.LENGTH_SHORT).show();
            return false;
        }

        request.setOtherName(tvOtherName.getText().toString().trim());
        request.setOtherAmount(detOtherAmount.getText().toString().trim());
        request.setRemarks(etRemarks.getText().toString().trim());
        return true;
    }

    @Override
    public void onGetOtherListSuccess(List<OtherComponentResponse> data) {
        // Clears before refilling, so a repeat fetch does not add the earlier names a second time.
        listOptionsPicker.clear();
        for (int i = 0; i < data.size(); i++) {
            listOptionsPicker.add(data.get(i).getOtherName());
        }
    }

    @Override
    public void onAddOrUpdateOtherSuccess() {
        Toast.makeText(this , R.string.save_success , Toast.LENGTH_SHORT).show();
        MessageEvent messageEvent =new MessageEvent();
        // The same TYPE 524 event is posted after a delete, so subscribers on the default bus see
        // one value for both outcomes.
        messageEvent.setTYPE(524);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void onDelOtherComponentSuccess() {
        Toast.makeText(this , R.string.del_success , Toast.LENGTH_SHORT).show();
        MessageEvent messageEvent =new MessageEvent();
        messageEvent.setTYPE(524);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    public void selectOptionsPickerView() {//弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into listOptionsPicker, so choosing the third row sets the
                // third name.
                tvOtherName.setText(listOptionsPicker.get(options1));
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("选择材料").build();
        pvOptions.show();
        // The options are set after show and take whatever listOptionsPicker holds at that moment.
        pvOptions.setPicker(listOptionsPicker);
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Any exception from dismiss is printed and swallowed, so callers that hide the loading
        // dialog still go on to report their results.
        try{
            if (popupView != null) {
                popupView.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this , throwable.toString() , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this , R.string.net_error , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this , msg , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent =new Intent(this , LoginActivity.class);
        intent.putExtra("jumpType" , 1);
        startActivity(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no child view consumes hides the keyboard, with toolbarRightText passed as
        // the view.
        KeyBoardUtil.hideKeyBoard(this , toolbarRightText);
        return super.onTouchEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times in one lifetime, so registration is guarded against a
        // second register; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
