/*
 * Bottom popup that shows a company's area, distance and address and, when the navigation text is
 * tapped, opens the location in Gaode or Baidu Maps through a URI intent. The constructor takes
 * the name used as the map label, and setAddress, setArea, setDistance and setLatLng supply the
 * rest. Each text setter stores its value and writes it to its view if the view exists, and onShow
 * writes all three stored values again. So the setters can be called before or after the popup is
 * created.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.MapJumpUtil;

public class DeptAddressMapDialog extends BottomPopupView {
    TextView tvAddress;
    TextView tvArea;
    TextView tvDistance;
    TextView tvNavigation;

    String fullName;
    String address;
    String area;
    //当前与企业所在地距离
    String distance;
    /**
     * Kept as an Activity so the click handler can call startActivity directly without adding a
     * new-task flag.
     */
    Activity context;
    /**
     * Passed to Gaode as is, and converted with gaoDeToBaidu only in the Baidu branch.
     */
    LatLng desLatLng;

    public DeptAddressMapDialog(Activity context, String fullName) {
        super(context);
        this.context = context;
        this.fullName = fullName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvAddress = findViewById(R.id.tv_address);
        tvArea = findViewById(R.id.tv_area);
        tvDistance = findViewById(R.id.tv_distance);
        tvNavigation = findViewById(R.id.tv_navigation);
        // Gaode is tried before Baidu. Any exception while building or launching the intent is
        // caught, printed and reported with a short toast, and the dialog stays open. setLatLng
        // must be called first.
        tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (MapJumpUtil.judgeGaode(context)) {
                        Intent intent = new Intent();
                        // fullName and address are escaped before going into the URI.
                        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=" + Uri.encode(fullName) + "&poiname=" + Uri.encode(address) + "&lat=" + desLatLng.latitude + "&lon=" + desLatLng.longitude + "&dev=0"));
                        context.startActivity(intent);
                    } else if (MapJumpUtil.judgeBaidu(context)) {
                        // The converted pair goes into the location parameter as x[1] then x[0];
                        // title and content carry fullName and address.
                        double[] x = MapJumpUtil.gaoDeToBaidu(desLatLng.latitude, desLatLng.longitude);
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/marker?location=" + x[1] + "," + x[0] + "&title=" + Uri.encode(fullName) + "&content=" + Uri.encode(address) + "&traffic=on&src=andr.baidu.openAPIdemo"));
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
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_dept_address_map;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Views are null until onCreate has run, hence the checks; a null stored value leaves the
        // text empty.
        if (tvArea != null) {
            tvArea.setText(area);
        }
        if (tvDistance != null) {
            tvDistance.setText(distance);
        }
        if (tvAddress != null) {
            tvAddress.setText(address);
        }
    }

    @Override
    protected void onDismiss() {

    }

    public void setDistance(String distance) {
        this.distance = distance;
        if (tvDistance != null) {
            tvDistance.setText(distance);
        }
    }

    public void setAddress(String address) {
        this.address = address;
        if (tvAddress != null) {
            tvAddress.setText(address);
        }
    }

    public void setArea(String area) {
        this.area = area;
        if (tvArea != null) {
            tvArea.setText(area);
        }
    }

    /**
     * Only stores the point and shows nothing. The navigation handler reads it at tap time, so a
     * later call changes where the next tap leads.
     */
    public void setLatLng(LatLng latLng) {
        this.desLatLng = latLng;
    }

    @OnClick(R.id.tv_navigation)
    public void onClick() {
    }
}
