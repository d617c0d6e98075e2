/*
 * Shows one organisation's location on an AMap map, together with a bottom sheet that holds its
 * name, address, area and distance from the device. onCreate asks for location permission and
 * reads the DeptDetailParamType4 extra. It then starts location updates every 4 s and geocodes the
 * address in the background. The geocode callback sets desLatLng, drops a titled marker, centres
 * the map at zoom 16 and opens the sheet. desLatLng and myLocation are shared by the geocode
 * callback, the location listener and getDistance, so the distance text appears only once both are
 * known. The MapView has to be passed each lifecycle call the activity gets.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.engineering.AddressPoi;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.btmdialog.DeptAddressMapDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 单位所在地图
 */
public class DeptAddressMapActivity extends AppCompatActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * These four views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;

    /**
     * Taken from mMapView.getMap() in onCreate; the marker, camera and zoom calls all go through
     * it.
     */
    AMap aMap;
    /**
     * Created and started in initLocation; onDestroy unregisters the listener and destroys it.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    LocationSource.OnLocationChangedListener mListeners;
    /**
     * Holds the latest fix whose error code was 0; failed fixes leave the previous one in place.
     * getDistance reads it.
     */
    AMapLocation myLocation;
    AMap.OnMyLocationChangeListener locationChangeListener;
    /**
     * Null until the geocode returns at least one result; the marker click handler, getDistance
     * and doSearchQuery all read it.
     */
    LatLng desLatLng;//抵达地址经纬度

    /**
     * Built lazily on the first showDeptAddress call and reused after that, so the name, address
     * and area are set only once.
     */
    DeptAddressMapDialog deptAddressMapDialog;

    /**
     * Read from the "detailParam" intent extra; onCreate uses its address at once, so the extra
     * must be present.
     */
    DeptDetailParamType4 detailParam;

    // 构造PoiSearch对象
    PoiSearch poiSearch;
    PoiSearch.Query query;

    /**
     * Search centre for doSearchQuery, built from desLatLng.
     */
    LatLonPoint lp;
    /**
     * Cleared and refilled by onPoiSearched whenever a result has at least one POI.
     */
    List<AddressPoi> addressPoiList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept_address_map);
        // Must run before mMapView is used, because this call assigns that field.
        ButterKnife.bind(this);
        // Returns without waiting for the user's answer, so location starts on the lines below
        // whether or not the grant has been given yet.
        methodRequiresTwoPermission();
        //获取传过来的数据
        detailParam = (DeptDetailParamType4) getIntent().getSerializableExtra("detailParam");

        //获取地图控件引用  //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        aMap = mMapView.getMap();
        //初始化定位
        initLocation();
        //为地图标记点添加点击事件
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tapping the marker reopens the same sheet and re-centres on the destination.
                showDeptAddress();
                if (desLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 16));
                }
                // Returning true consumes the tap, so the map's default marker handling does not
                // run as well.
                return true;
            }
        };
        //为地图标记点添加点击事件
        aMap.setOnMarkerClickListener(markerClickListener);
        // The zoom of 16 used elsewhere lies inside this 11 to 20 range.
        aMap.setMaxZoomLevel(20);//设置地图最大缩放级别
        aMap.setMinZoomLevel(11);//设置地图最小缩放级别
        // Both detailParam and its address must be non-null here, because getLatlon calls trim on
        // the address.
        getLatlon(detailParam.getAddress());
    }

    /**
     * 获取经纬度
     *
     * @param address
     */
    private void getLatlon(String address) {
        //显示解析后的坐标，根据实际情况显示地图
        //也可以调用逆地理编码接口，根据经纬度获取地址信息
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        //设置回调监听
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                // Any code other than 1000 adds no marker and shows an error toast.
                if (i == 1000) {
                    // When there are several matches, only the first one is used.
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {

                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                        double latitude = address.getLatLonPoint().getLatitude();

                        double longitude = address.getLatLonPoint().getLongitude();
                        desLatLng = new LatLng(latitude, longitude);
                        // showInfoWindow shows the full-name title at once, with no tap needed.
                        aMap.addMarker(new MarkerOptions()
                                .position(desLatLng)
                                .title(detailParam.getFullName()))
                                .showInfoWindow();

                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 16));

                        // Opens the sheet automatically as soon as the destination is known.
                        showDeptAddress();
                    } else {
                        Toast.makeText(DeptAddressMapActivity.this, "地址出错", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DeptAddressMapActivity.this, "地址出错", Toast.LENGTH_SHORT).show();
                }
            }
        });

        GeocodeQuery query = new GeocodeQuery(address.trim(), "29");
        // The result arrives later in onGeocodeSearched above, not on return from this call.
        geocodeSearch.getFromLocationNameAsyn(query);

    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        // The options object is filled in below and then handed to the client before
        // startLocation.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Interval in milliseconds, so onLocationChanged runs about every 4 s until onDestroy and
        // recomputes the distance each time.
        mLocationOption.setInterval(4000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
// 此方法为每隔固定时间会发起一次定位请求
// 在定位结束后，在合适的生命周期调用onDestroy()方法
        //启动定位
        mlocationClient.startLocation();
    }


    /**
     * 显示单位地址
     */
    public void showDeptAddress() {
        // The name is fixed when the dialog is built, and address and area are set only on this
        // first pass; later calls reuse the same instance.
        if (deptAddressMapDialog == null) {
            deptAddressMapDialog = new DeptAddressMapDialog(this, detailParam.getFullName());
            deptAddressMapDialog.setAddress(detailParam.getAddress());
            deptAddressMapDialog.setArea(detailParam.getArea());
        }
        // The coordinates are refreshed on every call, so a sheet opened before the geocode
        // finished gets them once they exist.
        if (null != desLatLng) {
            deptAddressMapDialog.setLatLng(desLatLng);
        }
        // Computed before show, so the sheet opens with the current distance whenever a fix
        // already exists.
        getDistance();
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(deptAddressMapDialog)
                .show();
    }

    /**
     * 计算距离
     */
    public void getDistance() {
        // If either point is missing, the sheet keeps whatever distance text it already had.
        if (myLocation != null && desLatLng != null) {
            //计算距离
            float distance = AMapUtils.calculateLineDistance(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), desLatLng);

            String strDistance = "";
            // For example, 2345.6 m gives "2.35km" and 850 m gives "850.00m"; exactly 1000 m stays
            // "1000.00m", and 0.5 m gives ".50m" because "#.00" has an optional integer digit.
            if (distance > 1000) {
                strDistance = new DecimalFormat("#.00").format(distance / 1000) + "km";
            } else {
                strDistance = new DecimalFormat("#.00").format(distance) + "m";
            }
            deptAddressMapDialog.setDistance("距离当前" + strDistance);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a usable fix; anything else is only logged.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                // Storing the fix lets a later marker tap show the distance even if this update
                // could not.
                myLocation = aMapLocation;
                getDistance();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo})
    public void onClick(View view) {
        // Only the back icon has a case here.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    //以下是地图生命周期管理部分，地图Activity的onCreate(),onDestory()等方法都需要执行地图的相应生命周期管理方法。

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location teardown runs in its own try block, so an exception there still lets
        // mMapView.onDestroy run below.
        try {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * 请求定位权限
     */
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // hasPermissions is true only when both are granted, so the request goes out if either one
        // is missing.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.xywzqx), 222, perms);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //实现地图生命周期管理
        mMapView.onPause();
    }


    protected void doSearchQuery() {
        try {
            // Reads desLatLng; if the geocode has not succeeded, the exception is caught below and
            // no search starts.
            lp = new LatLonPoint(desLatLng.latitude, desLatLng.longitude);
            // Several keywords, separated by "|", are searched in one query.
            query = new PoiSearch.Query("写字楼|小区|建筑|地址|地名", "", "");
            // 设置每页最多返回多少条poiitem
            query.setPageSize(100);
            // 设置查第一页
            query.setPageNum(0);
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Search radius in metres around lp.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000, true));
            // 设置搜索区域为以lp点为圆心，其周围10000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A null result leaves addressPoiList unchanged.
        if (poiResult == null) {
            return;
        }
        if (poiResult.getPois().size() > 0) {
            addressPoiList.clear();
            // The loop bound is 1, so addressPoiList ends up holding just the first POI.
            for (int i = 0; i < 1; i++) {

                // The coordinates are stored as strings, the POI title goes into remarks and its
                // snippet into content.
                AddressPoi addressPoi = new AddressPoi();
                addressPoi.setLatitude(String.valueOf(poiResult.getPois().get(i).getLatLonPoint().getLatitude()));
                addressPoi.setLongitude(String.valueOf(poiResult.getPois().get(i).getLatLonPoint().getLongitude()));
                addressPoi.setRemarks(poiResult.getPois().get(i).getTitle());
                addressPoi.setRemarks(poiResult.getPois().get(i).getTitle());
                addressPoi.setContent(poiResult.getPois().get(i).getSnippet());
                addressPoiList.add(addressPoi);
                Log.e("getProvinceName ", poiResult.getPois().get(0).getProvinceName());
                Log.e("getAdCode ", poiResult.getPois().get(0).getAdCode());
                Log.e("getAdName ", poiResult.getPois().get(0).getAdName());
                Log.e("getCityCode ", poiResult.getPois().get(0).getCityCode());
                Log.e("getCityName ", poiResult.getPois().get(0).getCityName());
                Log.e("getParkingType ", poiResult.getPois().get(0).getParkingType());
            }

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
