/*
 * Collects the fields of a new on-site service record (unit name, address, service type,
 * description, contact name and phone, assigned engineers) into one SceneLogByWorkAddRequest and
 * submits it through the presenter. The request is filled piecemeal: the address comes back
 * through onActivityResult, the service type, contact and engineer list arrive as EventBus
 * MessageEvents, and the text fields are copied in by judgeView only when validation passes.
 * Submitting takes two steps: the confirm button validates and shows a bottom dialog given type
 * 548, and the 548 case of onMessageEvent then calls addSceneLogByWork. On success the screen
 * opens FieldInvestigationActivity with the new id and closes.
 */
package com.talrenia.yubuild.activity.engineer;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.talrenia.netlib.bean.request.engineering.SceneLogByWorkAddRequest;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenu;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenuDetail;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.adapter.AddServiceAdapter;
import com.talrenia.yubuild.activity.engineer.presenter.AddServicePresenter;
import com.talrenia.yubuild.activity.engineer.view.AddServiceView;
import com.talrenia.yubuild.activity.engineering.AddressListActivity;
import com.talrenia.yubuild.activity.engineering.EngineerListAssignActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.MyContact;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.ContactsDrawerDialog;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;
import com.talrenia.yubuild.utils.PreferenceUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class AddServiceActivity extends BaseMvpActivity<AddServicePresenter> implements AddServiceView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.det_dept_name)
    DelEditText detDeptName;
    @BindView(R.id.tv_addr_tip)
    TextView tvAddrTip;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.et_service_remark)
    EditText etServiceRemark;
    @BindView(R.id.tv_read_contacts)
    ImageView tvReadContacts;
    @BindView(R.id.et_name)
    DelEditText etName;
    @BindView(R.id.et_phone)
    DelEditText etPhone;
    @BindView(R.id.tv_add_engineer)
    TextView tvAddEngineer;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rtv_add_confirm)
    RoundTextView rtvAddConfirm;
    /**
     * Request code passed to EasyPermissions when asking for contact access.
     */
    private int READ_CONTENT = 2021;
    private LoginResponse loginResponse;
    /**
     * Contacts read from the phone book and handed to ContactsDrawerDialog; filled at most once
     * per screen because readCotacts is only called while the list is empty.
     */
    List<MyContact> myContactList = new ArrayList<>();
    AddServiceAdapter adapter;
    /**
     * Engineers shown in the grid, kept index-aligned with request.getWorkersId(): every path that
     * changes one (server load, event 547, delete) changes the other at the same position, so
     * deleting item i removes the matching id.
     */
    List<EngineerResponse> listData = new ArrayList<>();
    /**
     * Last chosen service menu; null until a 546 event arrives, and passed back to the chooser
     * together with serviceIndex on the next open.
     */
    ServiceListMenu serviceListMenu;
    int serviceIndex;
    /**
     * Built up across events and the activity result; judgeView and the 548 event read it at
     * submit time.
     */
    SceneLogByWorkAddRequest request = new SceneLogByWorkAddRequest();

    /**
     * Runs on the main thread because every case updates views; the subscriber is registered in
     * onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getTYPE()) {
            case 503:
                MyContact myContact = (MyContact) messageEvent.getObject();
                etName.setText(myContact.getName());
                // Spaces and dashes are stripped, so "138 0013-8000" becomes "13800138000" in both
                // the field and the request.
                String phone = myContact.getPhone().replace(" ", "").replace("-", "");
                etPhone.setText(phone);
                request.setPhone(phone);
                request.setName(myContact.getName());
                break;
            case 546:
                serviceListMenu = (ServiceListMenu) messageEvent.getObject();
                // getFlag is the index of the chosen detail within the menu's detail list; flag 1
                // with details [A, B] shows "Menu > B" and stores B's sceneDetailId.
                ServiceListMenuDetail serviceListMenuDetail = serviceListMenu.getDetailList().get(messageEvent.getFlag());
                tvServiceType.setText(serviceListMenu.getName() + " > " + serviceListMenuDetail.getName());
                serviceIndex = messageEvent.getFlag();
                request.setSceneId(serviceListMenu.getSceneId());
                request.setSceneDetailId(serviceListMenu.getDetailList().get(serviceIndex).getSceneDetailId());
                break;
            case 547:
                // The event's list replaces the whole selection, and the worker ids are rebuilt
                // from it in the same order to keep the index alignment.
                List<EngineerResponse> testList = (List<EngineerResponse>) messageEvent.getObject();
                listData.clear();
                listData.addAll(testList);
                adapter.notifyDataSetChanged();
                request.getWorkersId().clear();
                for (int i = 0; i < testList.size(); i++) {
                    request.getWorkersId().add(testList.get(i).getWorkerId());
                }
                break;
            case 548:
                // Reached after the confirmation dialog created in onClick with type 548;
                // judgeView has already copied the text fields into the request.
                mPresenter.addSceneLogByWork(request);
                break;
        }
    }

    @Override
    protected void initView() {
        mPresenter = new AddServicePresenter();
        toolbarTitle.setText(R.string.add_service);
        UltimateBarX.with(this).transparent().applyStatusBar();
        UltimateBarX.addStatusBarTopPadding(toolbar);
        UltimateBarX.addStatusBarTopPadding(svsScroll);

        // Three-column grid; the adapter shows the empty view while listData has no items.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        //设置布局管理器
        rvList.setLayoutManager(manager);
        adapter = new AddServiceAdapter(R.layout.item_waiting_assigned_img, listData);
        //设置Adapter
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        // Registers the delete view so its taps reach the child-click listener instead of the
        // item-click listener.
        adapter.addChildClickViewIds(R.id.rll_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.rll_del:
                        // Removes position i from both lists together so engineers and worker ids
                        // stay aligned.
                        listData.remove(i);
                        request.getWorkersId().remove(i);
                        baseQuickAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Tapping an engineer opens their home page with the EngineerResponse passed as an
                // extra.
                Intent intent = new Intent(AddServiceActivity.this, EngineerHomePageActivity.class);
                intent.putExtra("engineerResponse", listData.get(i));
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_service;
    }

    @OnClick({R.id.toolbar_back, R.id.tv_addr_tip, R.id.ll_address, R.id.tv_service_type, R.id.tv_read_contacts, R.id.tv_add_engineer, R.id.rtv_add_confirm})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rtv_add_confirm:
                // Validation runs before the dialog, so an incomplete form only shows a toast and
                // no dialog.
                if (judgeView()) {
                    SubmitCancelBottomDialog dialog = new SubmitCancelBottomDialog(this, R.string.qdyfqzgfwm);
                    dialog.setType(548);
                    new XPopup.Builder(AddServiceActivity.this)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(dialog)
                            .show();
                }
                break;
            case R.id.tv_add_engineer:
                // Opens the engineer picker with type 1 and the current list, cast to Serializable
                // for the extra.
                intent = new Intent(AddServiceActivity.this, EngineerListAssignActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("list", (Serializable) listData);
                startActivity(intent);
                break;
            case R.id.tv_service_type:
                intent = new Intent(AddServiceActivity.this, ServiceTypeChooseActivity.class);
                // The previous menu and index are sent only once a first choice has been made.
                if (serviceListMenu != null) {
                    intent.putExtra("serviceListMenu", serviceListMenu);
                    intent.putExtra("serviceIndex", serviceIndex);
                }
                startActivity(intent);
                break;
            case R.id.tv_read_contacts:
                // When the permission is already held, contacts are read synchronously here, so
                // the size check below sees them; when it must be requested the list is still
                // empty and no drawer opens on this tap.
                methodRequiresTwoPermission();
                if (myContactList.size() > 0) {
                    showContactsDrawerDialog();
                }
                break;
            case R.id.ll_address:
            case R.id.tv_addr_tip:
                intent = new Intent(AddServiceActivity.this, AddressListActivity.class);
                intent.putExtra("type", 1);
                // The chosen address comes back in onActivityResult under REQUEST_CODE_BACK.
                startActivityIfNeeded(intent, Constants.REQUEST_CODE_BACK);
                break;
        }
    }

    /**
     * Checks fields in display order and toasts the first one missing. The name, phone, unit name
     * and remark are copied into `request` only when all checks pass. The address and worker ids are
     * already held by `request`, filled elsewhere.
     */
    public boolean judgeView() {
        if (TextUtils.isEmpty(detDeptName.getText().toString().trim())) {
            Toast.makeText(this, R.string.start_serviceh_qsrxqdwmc, Toast.LENGTH_SHORT).show();
            return false;
        }
        // The address is checked through the request because onActivityResult stores only its id
        // there, not in a text field.
        if (TextUtils.isEmpty(request.getAddressId())) {
            Toast.makeText(this, R.string.h_qsrfwdz, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvServiceType.getText().toString().trim())) {
            Toast.makeText(this, R.string.qxzfwlx, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etServiceRemark.getText().toString().trim())) {
            Toast.makeText(this, R.string.qsrxxxqsm, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(this, R.string.qsrxqdwfzr, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Uses the untrimmed text and only a minimum length of 8: "1234567" is rejected,
        // "12345678" passes.
        if (etPhone.getText().toString().length() < 8) {
            Toast.makeText(this, R.string.qsrxqfzrdh, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reads the id list, which mirrors the engineers shown in the grid.
        if (request.getWorkersId().size() == 0) {
            Toast.makeText(this, R.string.qxzgcs, Toast.LENGTH_SHORT).show();
            return false;
        }
        request.setDeptName(detDeptName.getText().toString().trim());
        request.setName(etName.getText().toString().trim());
        request.setPhone(etPhone.getText().toString().trim());
        request.setContent(etServiceRemark.getText().toString().trim());
        return true;
    }

    @Override
    protected void initData() {
        // Parses the stored login JSON for the account used to load the initial engineer list,
        // showing the loading popup first.
        String member = PreferenceUtils.getString(Constants.USERINFO);
        loginResponse = new Gson().fromJson(member, LoginResponse.class);
        showLoading();
        mPresenter.getSceneWorksList(loginResponse.getAccount());
    }

    @Override
    public void onAddSceneLogByWorkSuccess(String sceneLogId) {
        Toast.makeText(this, R.string.add_success, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, FieldInvestigationActivity.class);
        intent.putExtra("sceneLogId", sceneLogId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any exception here, such as a null data intent, is caught and printed, leaving the
        // address unset.
        try {
            if (requestCode == Constants.REQUEST_CODE_BACK) {
                AddressListResponse address = (AddressListResponse) data.getSerializableExtra("address");
                if (address != null) {
                    // Swaps the placeholder tip for the chosen address's remark and content, and
                    // stores the address id that judgeView checks.
                    tvRemark.setText(address.getRemarks());
                    tvContent.setText(address.getContent());
                    tvAddrTip.setVisibility(View.GONE);
                    tvRemark.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);
                    request.setAddressId(address.getAddressId());
                }

            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the contacts list as a drawer sliding in from the right.
     */
    public void showContactsDrawerDialog() {
        new XPopup.Builder(AddServiceActivity.this)
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(false)
                .asCustom(new ContactsDrawerDialog(AddServiceActivity.this, myContactList))
                .show();
    }

    /**
     * Reads contacts only if READ_CONTACTS is held and nothing has been read yet; otherwise asks
     * for it with request code READ_CONTENT.
     */
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            if (myContactList.size() == 0) {
                readCotacts();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.cons_permissions_required),
                    READ_CONTENT, perms);
        }
    }

    /**
     * Queries every phone row of the contacts provider, so a person with two numbers appears
     * twice; each row becomes a MyContact with name and raw number, and the cursor is closed in
     * finally even when reading throws.
     */
    private void readCotacts() {
        //读取通讯录的全部联系人
        List<String> contactsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            //查询联系人数据
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    //获取联系人姓名
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    //获取联系人手机号
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    //把姓名和手机号拼接，并添加到list中
                    contactsList.add(displayName + "\n" + number);

                    MyContact myContact = new MyContact();
                    myContact.setName(displayName);
                    myContact.setPhone(number);
                    myContactList.add(myContact);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onGetSceneWorksListSuccess(List<EngineerResponse> list) {
        listData.clear();
        listData.addAll(list);
        adapter.notifyDataSetChanged();
        request.getWorkersId().clear();
        for (int i = 0; i < list.size(); i++) {
            request.getWorkersId().add(list.get(i).getWorkerId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        // Kept in popupView so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString in a toast.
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
        // Sends the user to login with jumpType 1 and closes this screen.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps events flowing while another screen covers this
        // one.
        EventBus.getDefault().unregister(this);
    }

}
