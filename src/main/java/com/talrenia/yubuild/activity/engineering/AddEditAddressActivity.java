/*
 * Screen for adding a new address or editing an existing one, chosen by the "type" intent extra: 1
 * adds, and any other value edits an AddressListResponse passed in. That single request object is
 * the shared state. The default switch, the address picker result (via onActivityResult or an
 * EventBus event of type 502) and the save button all write into it, and save hands it to the
 * presenter. Deletion goes through a confirmation dialog and an EventBus event of type 566. Both
 * success callbacks show a toast and close the screen.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.engineering.AddEditAddressResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.engineering.AddressPoi;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.AddEditAddressPresenter;
import com.talrenia.yubuild.activity.engineering.view.AddEditAddressView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddEditAddressActivity extends BaseMvpActivity<AddEditAddressPresenter> implements AddEditAddressView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.et_content)
    DelEditText etContent;
    @BindView(R.id.sw_is_default)
    Switch swIsDefault;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;

    /**
     * Created empty in add mode and taken from the "request" extra in edit mode; the switch
     * listener, picker results, save and delete all read or write this one object.
     */
    AddressListResponse request;
    /**
     * Mode flag read from the intent; it is also forwarded to the address picker so the picker
     * knows which mode it serves.
     */
    int type = 1; //1:添加 其他：编辑

    @Override
    protected void initView() {
        // A missing extra defaults to 1, so the screen opens in add mode.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            toolbarTitle.setText(R.string.add_addr);
            request = new AddressListResponse();
            // Both delete controls are hidden in add mode, leaving delete reachable only when
            // editing.
            tvDel.setVisibility(View.GONE);
            ivDel.setVisibility(View.GONE);
        } else {
            toolbarTitle.setText(R.string.edit_addr);
            request = (AddressListResponse) getIntent().getSerializableExtra("request");
            // The switch is filled here before its listener is attached below, so loading the
            // stored state does not rewrite isDefault on the request.
            setDataView();
        }
        // Created here because both save and delete call into it later.
        mPresenter = new AddEditAddressPresenter();
        swIsDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle writes "1" or "0" into the request at once; save re-derives the flag
                // from the switch anyway.
                if (b) {
                    request.setIsDefault("1");
                } else {
                    request.setIsDefault("0");
                }
            }
        });
    }

    private void setDataView() {
        tvRemarks.setText(request.getRemarks());
        etContent.setText(request.getContent());
        // Only the exact string "1" turns the switch on; null or any other value leaves it off.
        if ("1".equals(request.getIsDefault())) {
            swIsDefault.setChecked(true);
        } else {
            swIsDefault.setChecked(false);
        }
    }

    @OnClick({R.id.toolbar_back, R.id.tv_remarks, R.id.rtv_save, R.id.iv_del, R.id.tv_del})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_remarks:
                // Opens the address picker with the current mode and request; its result returns
                // under request code 502, which onActivityResult checks for.
                intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("type", type);
                if (request != null) {
                    intent.putExtra("request", request);
                }
                startActivityIfNeeded(intent, 502);
                break;
            case R.id.rtv_save:
                // Save proceeds only when both remark and content are non-empty. The visible texts
                // then overwrite what the picker stored.
                if (judgeViewData()) {
                    request.setRemarks(tvRemarks.getText().toString());
                    request.setContent(etContent.getText().toString().trim());
                    // The flag is re-read from the switch at save time: checked sends "1" and
                    // unchecked sends "2".
                    if (swIsDefault.isChecked()) {
                        request.setIsDefault("1");
                    } else {
                        request.setIsDefault("2");
                    }
                    // The toast and block happen only when both coordinates are empty; with just
                    // one of them empty the request still goes to the presenter.
                    if (TextUtils.isEmpty(request.getLatitude()) && TextUtils.isEmpty(request.getLongitude())) {
                        Toast.makeText(this, R.string.jwdbnwkcxxz, Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.addOrEditAddress(request);
                    }

                }
                break;
            case R.id.iv_del:
            case R.id.tv_del:

                // The dialog carries type 566, the same code onMessageEvent answers by calling
                // delAddress, so the delete request runs only once a MessageEvent of that type
                // arrives.
                SubmitCancelBottomDialog submitCancelBottomDialog = new SubmitCancelBottomDialog(this, R.string.nqdyscdzm);
                submitCancelBottomDialog.setType(566);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(submitCancelBottomDialog)
                        .show();
                break;
        }
    }

    private boolean judgeViewData() {
        // Content is trimmed before the length check but the remark is not, so a remark of spaces
        // passes while content of only spaces fails.
        if (tvRemarks.getText().toString().length() < 1 || etContent.getText().toString().trim().length() < 1) {
            Toast.makeText(this, R.string.dzbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onAddOrEditAddressSuccess(AddEditAddressResponse response) {
        Toast.makeText(this, R.string.bccg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onDelAddressSuccess() {
        Toast.makeText(this, R.string.del_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Same code the picker was started with. The chosen AddressPoi replaces the visible
            // texts and the request's content, coordinates and remark. A missing result Intent or
            // extra throws before anything is changed, and the exception is only logged.
            if (requestCode == 502) {
                try {
                    AddressPoi poiList = (AddressPoi) data.getSerializableExtra("address");
                    tvRemarks.setText(poiList.getRemarks());
                    etContent.setText(poiList.getContent());
                    request.setContent(poiList.getContent());
                    request.setLatitude(poiList.getLatitude());
                    request.setLongitude(poiList.getLongitude());
                    request.setRemarks(poiList.getRemarks());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initData() {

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
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_edit_address;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Delivered on the main thread. Type 502 repeats the picker-result update from
     * onActivityResult, type 566 deletes the current address by its id, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 502:
                AddressPoi poiList = (AddressPoi) event.getObject();
                tvRemarks.setText(poiList.getRemarks());
                etContent.setText(poiList.getContent());
                request.setContent(poiList.getContent());
                request.setLatitude(poiList.getLatitude());
                request.setLongitude(poiList.getLongitude());
                request.setRemarks(poiList.getRemarks());
                break;
            case 566:
                mPresenter.delAddress(request.getAddressId());
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only on destroy, so events still reach this screen while it is stopped
        // behind the picker.
        EventBus.getDefault().unregister(this);
    }

}
