/*
 * A full-height bottom sheet for one ServiceRecord that shows the scene, department, detail name,
 * assigned time, engineer, address, contact person, an icon and a rounded logo. After binding,
 * onCreate fills the views and wires four actions. Navigation opens Gaode or Baidu maps at the
 * record's coordinates. The presence button posts a MessageEvent of type 554. The call text opens
 * CallPhoneDialog with the contact's phone number, and the scene name opens
 * ServiceRecordPhaseDialog for the same record.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.talrenia.yubuild.utils.MapJumpUtil;

import org.greenrobot.eventbus.EventBus;

public class ForAdmissionDialog extends BottomPopupView {
    /**
     * Kept as an Activity because it is used to start the map apps and to build the nested popups.
     */
    Activity context;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_assigned_time)
    TextView tvAssignedTime;
    @BindView(R.id.tv_workers_name)
    TextView tvWorkersName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_dept_address)
    TextView tvDeptAddress;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.rtv_navigation)
    RoundTextView rtvNavigation;
    @BindView(R.id.rtv_has_present)
    RoundTextView rtvHasPresent;
    private Unbinder unbinder;
    ServiceRecord serviceRecord;

    public ForAdmissionDialog(@NonNull Activity context, ServiceRecord serviceRecord) {
        super(context);
        this.serviceRecord = serviceRecord;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before the view fields are used below, since they stay null until binding.
        unbinder = ButterKnife.bind(this);
        tvSceneName.setText(serviceRecord.getSceneName());
        tvDeptName.setText(serviceRecord.getDeptName());
        tvDetailName.setText(serviceRecord.getDetailName());
        // These three lines put a fixed label before the value from the record; the other text
        // views show the raw value.
        tvAssignedTime.setText("指派时间：" + serviceRecord.getAssignedTime());
        tvWorkersName.setText("工程师：" + serviceRecord.getWorkersName());
        tvDeptAddress.setText(serviceRecord.getDeptAddress());
        tvHeadName.setText("负责人：" + serviceRecord.getHeadName());
        // The icon gets only a cross-fade, while the logo below is center-cropped, rounded, and
        // cached on disk in both original and transformed form.
        Glide.with(context).load(serviceRecord.getIcon()).transition(DrawableTransitionOptions.withCrossFade()).into(ivIcon);
        //圆角变换
        Glide.with(getContext())
                .load(serviceRecord.getLogo())
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new GlideRoundTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);
        rtvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure here, such as no app for the URI or unparseable coordinates, is
                // printed and reported to the user with a short toast.
                try {
                    // Gaode is tried first; Baidu is used only when Gaode is not found, and a
                    // toast reports when neither is found.
                    if (MapJumpUtil.judgeGaode(context)) {
                        Intent intent = new Intent();
                        // The name and address are URI-encoded; latitude and longitude are
                        // inserted exactly as the record returns them.
                        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=" + Uri.encode(serviceRecord.getFullName()) + "&poiname=" + Uri.encode(serviceRecord.getAddress()) + "&lat=" + serviceRecord.getLatitude() + "&lon=" + serviceRecord.getLongitude() + "&dev=0"));
                        context.startActivity(intent);
                    } else if (MapJumpUtil.judgeBaidu(context)) {
                        // Both coordinates are parsed as doubles before conversion, so a null or
                        // non-numeric value throws and ends in the failure toast below.
                        double[] doubles = MapJumpUtil.gaoDeToBaidu(Double.parseDouble(serviceRecord.getLatitude()), Double.parseDouble(serviceRecord.getLongitude()));
                        Intent intent = new Intent();
                        // The location parameter takes element 1 and then element 0 of the
                        // converted pair.
                        intent.setData(Uri.parse("baidumap://map/marker?location=" + doubles[1] + "," + doubles[0] + "&title=" + Uri.encode(serviceRecord.getFullName()) + "&content=" + Uri.encode(serviceRecord.getAddress()) + "&traffic=on&src=andr.baidu.openAPIdemo"));
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "未安装高德或百度地图", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "打开地图导航失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rtvHasPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent messageEvent2 = new MessageEvent();
                // The event has a type but no payload object, and this sheet stays open after
                // posting it.
                messageEvent2.setTYPE(554);
                EventBus.getDefault().post(messageEvent2);
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number comes from the record's head contact, the same person shown in
                // tvHeadName.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context, serviceRecord.getHeadPhone());
                new XPopup.Builder(context).moveUpToKeyboard(false).
                        enableDrag(true).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                        .asCustom(callPhoneDialog)
                        .show();
            }
        });
        tvSceneName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceRecordPhaseDialog serviceRecordPhaseDialog = new ServiceRecordPhaseDialog(context, serviceRecord);
                // Unlike the call popup, this one ignores outside touches and the back key, so
                // only its own controls close it.
                new XPopup.Builder(context).moveUpToKeyboard(false).
                        enableDrag(true).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(serviceRecordPhaseDialog)
                        .show();

            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getMaxHeight() {
        // A factor of 1 lets the sheet use the full app height; 2000 px stays 2000 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 1F);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_for_admission;
    }

}
