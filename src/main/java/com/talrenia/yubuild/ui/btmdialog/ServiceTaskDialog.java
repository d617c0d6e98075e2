/*
 * Shows one ServiceRecord as a task in a bottom sheet built from dialog_service_task. It follows
 * ServiceRecordPhaseDialog except for that layout and for taking the person-in-charge row from
 * getHeadName instead of getName. The constructor stores the record and context; onCreate binds
 * and fills the views, reveals the optional rows only for non-empty values, and wires the contact
 * and confirm buttons; onDismiss releases the bindings. onCreate must run before onDismiss, since
 * the unbinder it sets is what onDismiss calls.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;

public class ServiceTaskDialog extends BottomPopupView {

    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.rtv_call_contact)
    RoundTextView rtvCallContact;
    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_scene_number)
    TextView tvSceneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Label for the content text. It is made visible only together with tvContent.
     */
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_engineer)
    TextView tvEngineer;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_appointed_time)
    TextView tvAppointedTime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Supplies every shown value. The contact button rereads its phone each time it is clicked.
     */
    ServiceRecord serviceRecord;
    Context context;

    /**
     * Stored by onCreate and used by onDismiss.
     */
    private Unbinder unbinder;
    /**
     * 构造器
     */
    public ServiceTaskDialog(Context context, ServiceRecord serviceRecord) {
        super(context);
        // Nothing is rendered yet; the record is first read in onCreate.
        this.serviceRecord = serviceRecord;
        this.context = context;
    }


    /**
     * 布局文件
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_service_task;
    }

    /**
     * 当view创建时在这里进行初始化，比如事件监听等
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        // ButterKnife fills the @BindView fields and returns the Unbinder kept for onDismiss. It
        // throws if a required id is absent from dialog_service_task.
        unbinder = ButterKnife.bind(this);
        // If tvSceneName is still null, every field is looked up by id instead. Only this one
        // field decides.
        if (tvSceneName == null) {
            registerView();
        }

        tvSceneName.setText(serviceRecord.getSceneName());

        tvDetailName.setText(serviceRecord.getDetailName());
        tvSceneNumber.setText("服务编号："+serviceRecord.getSceneNumber());
        tvCreateTime.setText("发起时间："+serviceRecord.getCreateTime());
        // Unlike the other two dialogs, the "负责人：" row uses the record's head name. A null head
        // name shows as "负责人：null" through concatenation.
        tvName.setText("负责人："+serviceRecord.getHeadName());
        tvAddress.setText(serviceRecord.getAddress());

        // For null or "" content, the label and text keep the layout's visibility. The engineer,
        // pick-time and assigned-time rows below use the same non-empty test.
        if (!TextUtils.isEmpty(serviceRecord.getContent())) {
            content.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(serviceRecord.getContent());
        }

        if (!TextUtils.isEmpty(serviceRecord.getWorkersName())) {
            tvEngineer.setVisibility(View.VISIBLE);
            tvEngineer.setText("工程师："+serviceRecord.getWorkersName());
        }

        if (!TextUtils.isEmpty(serviceRecord.getPickTime())) {
            tvOrderTime.setVisibility(View.VISIBLE);
            tvOrderTime.setText("接单时间："+serviceRecord.getPickTime());
        }

        if (!TextUtils.isEmpty(serviceRecord.getAssignedTime())) {
            tvAppointedTime.setVisibility(View.VISIBLE);
            tvAppointedTime.setText("指派时间："+serviceRecord.getAssignedTime());
        }
        // Glide binds the request to the given context and cross-fades the icon into ivImg.
        Glide.with(context)
                .load(serviceRecord.getIcon())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivImg);

        // Each click creates a new CallPhoneDialog with the record's phone. The popup allows
        // dragging, closes on an outside touch or the back key, and does not move for the
        // keyboard.
        rtvCallContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context, serviceRecord.getPhone());
                new XPopup.Builder(context)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(callPhoneDialog)
                        .show();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing ends in onDismiss, where the view bindings are cleared.
                dismiss();
            }
        });
    }

    /**
     * Lookups by id for each field that binding would set, used only when tvSceneName was left
     * null. Ids missing from the layout give null fields.
     */
    private void registerView() {
        tvSceneName = findViewById(R.id.tv_scene_name);
        rtvCallContact = findViewById(R.id.rtv_call_contact);
        ivImg = findViewById(R.id.iv_img);
        tvDetailName = findViewById(R.id.tv_detail_name);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvName = findViewById(R.id.tv_name);
        tvSceneNumber = findViewById(R.id.tv_scene_number);
        tvAddress = findViewById(R.id.tv_address);
        content = findViewById(R.id.content);
        tvContent = findViewById(R.id.tv_content);
        tvEngineer = findViewById(R.id.tv_engineer);
        tvOrderTime = findViewById(R.id.tv_order_time);
        tvAppointedTime = findViewById(R.id.tv_appointed_time);
        tvConfirm = findViewById(R.id.tv_confirm);

    }

    /**
     * 完全可见执行
     */
    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * 完全消失执行
     */
    @Override
    protected void onDismiss() {
        // Nulls the bound view fields. A second call throws IllegalStateException from the
        // binding.
        unbinder.unbind();
    }
}
