/*
 * Shows a service destination on a map and tracks the device so an engineer can report arrival
 * there. initView reads the ServiceRecord and the allowed distance from the intent, then places
 * the destination marker from stored coordinates or by geocoding the address, and starts location
 * updates. Each successful fix updates myLocation and the straight-line distance. An event of type
 * 554 compares that distance with the allowed one, then either reports arrival through the
 * presenter or asks for confirmation. Type 555 reports directly, and success opens
 * FieldInvestigationActivity. MapView lifecycle calls are forwarded from the activity.
 */
package com.talrenia.yubuild.activity.engineer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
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
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.presenter.ForAdmissionPresenter;
import com.talrenia.yubuild.activity.engineer.view.ForAdmissionView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.ForAdmissionDialog;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ForAdmissionActivity extends BaseMvpActivity<ForAdmissionPresenter> implements ForAdmissionView, AMapLocationListener, PoiSearch.OnPoiSearchListener {
  @BindView(R.id.toolbar_back)
  ImageView toolbarBack;
  @BindView(R.id.map)
  MapView mMapView;

  AMap aMap;
  /**
   * Straight-line metres from the last fix to the destination. It stays 0 until getDistance has
   * both points, and keeps its last value when either point is missing.
   */
  float distance;
  Bundle instanceState;
  LatLng desLatLng;
  /**
   * Allowed arrival radius as the raw intent string. It is parsed as an int each time event 554 is
   * handled.
   */
  String distancePermit;
  LocationSource.OnLocationChangedListener mListeners;
  public AMapLocationClient mlocationClient = null;
  public AMapLocationClientOption mLocationOption = null;
  AMapLocation myLocation;
  AMap.OnMyLocationChangeListener locationChangeListener;
  /**
   * One dialog instance shared by initData, the geocode callback and the marker click. Each of
   * them creates it only if it is still null, so all of them reuse and re-show the same popup.
   */
  ForAdmissionDialog forAdmissionDialog;
  ServiceRecord serviceRecord;
  List<AddressPoi> addressPoiList = new ArrayList<>();

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent msg) {
    switch (msg.getTYPE()) {
      case 554:
        // Too far from the destination: ask for confirmation first
        if (myLocation == null) {
          Toast.makeText(this, "正在定位，请稍后", Toast.LENGTH_SHORT).show();
          break;
        }
        // Example: with distancePermit "500" and distance 620.5, 500 < 620.5 is true, so the
        // confirmation dialog is shown. With distance 300, arrival is reported at once. An unknown
        // destination also takes the dialog path.
        if (desLatLng == null || Integer.parseInt(distancePermit) < distance) {
          SubmitCancelBottomDialog cancelOrderDia = new SubmitCancelBottomDialog(this, R.string.ccwzsfrc);
          // 555 is the type handed to the confirmation dialog. The case below reports arrival for
          // it without repeating the distance check.
          cancelOrderDia.setType(555);
          new XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                  .asCustom(cancelOrderDia).show();
        } else {
          mPresenter.worksPresent(serviceRecord.getSceneLogId(), myLocation.getAddress());
        }
        break;
      case 555:
        mPresenter.worksPresent(serviceRecord.getSceneLogId(), myLocation.getAddress());
        break;
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    instanceState = savedInstanceState;
    methodRequiresTwoPermission();
  }

  /**
   * Looks up coordinates for the address asynchronously. desLatLng, the marker and the dialog are
   * only set once the callback runs, so event 554 treats the destination as unknown until then.
   */
  private void getLatlon(final String address) {
    GeocodeSearch geocodeSearch = new GeocodeSearch(this);
    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
      @Override
      public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

      }

      @Override
      public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only result code 1000 places the marker; any other code, like an empty match list,
        // shows a toast.
        if (rCode == 1000) {
          if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
            // The first match in the geocode list is taken as the destination.
            double latitude = geocodeAddress.getLatLonPoint().getLatitude();//纬度
            double longitude = geocodeAddress.getLatLonPoint().getLongitude();//经度
            desLatLng = new LatLng(latitude, longitude);
            aMap.addMarker(new MarkerOptions().position(desLatLng).title(serviceRecord.getFullName())).showInfoWindow();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 16));
            if (forAdmissionDialog == null) {
              forAdmissionDialog = new ForAdmissionDialog(ForAdmissionActivity.this, serviceRecord);
            }

            showDialog();
          } else {
            Toast.makeText(ForAdmissionActivity.this, "地址出错", Toast.LENGTH_SHORT).show();
          }

        } else {
          Toast.makeText(ForAdmissionActivity.this, "地址出错", Toast.LENGTH_SHORT).show();
        }

      }
    });
    // The address is trimmed before the query is built.
    GeocodeQuery query = new GeocodeQuery(address.trim(), "29");
    geocodeSearch.getFromLocationNameAsyn(query);
  }

  @Override
  protected void initView() {
    mPresenter = new ForAdmissionPresenter();
    serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("serviceRecord");
    distancePermit = getIntent().getStringExtra("distance");
    // MapView needs onCreate before getMap, and it receives the state bundle kept in onCreate.
    mMapView.onCreate(instanceState);
    aMap = mMapView.getMap();

    if (TextUtils.isEmpty(serviceRecord.getLatitude()) || TextUtils.isEmpty(serviceRecord.getLongitude())) {
      //经纬度为空时，按地址查询位置
      getLatlon(serviceRecord.getAddress());
    } else {
      //经纬度不为空
      desLatLng = new LatLng(Double.parseDouble(serviceRecord.getLatitude()), Double.parseDouble(serviceRecord.getLongitude()));
      aMap.addMarker(new MarkerOptions().position(desLatLng).title(serviceRecord.getFullName())).showInfoWindow();
      aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 16));
    }

    //启动定位
    initLocation();
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {
        if (forAdmissionDialog == null) {
          forAdmissionDialog = new ForAdmissionDialog(ForAdmissionActivity.this, serviceRecord);
        }
        showDialog();
        if (desLatLng != null) {
          aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 16));
        }
        // Returning true consumes the click, so the map's default marker handling is skipped. Only
        // the dialog and camera move happen.
        return true;
      }
    };
    aMap.setOnMarkerClickListener(markerClickListener);

    // Zoom is clamped to levels 11 through 20. The fixed zoom of 16 used elsewhere falls inside
    // this range.
    aMap.setMaxZoomLevel(20);
    aMap.setMinZoomLevel(11);

  }

  @Override
  protected void initData() {
    //启动信息弹框
    if (forAdmissionDialog == null) {
      forAdmissionDialog = new ForAdmissionDialog(this, serviceRecord);
    }
    showDialog();
  }

  public void showDialog() {
    // The popup cannot be closed by touching outside it or by pressing back, so it stays until the
    // dialog dismisses itself.
    new XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true).hasBlurBg(false).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(forAdmissionDialog).show();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_for_admission;
  }

  @OnClick(R.id.toolbar_back)
  public void onClick() {
    finish();
  }


  private void methodRequiresTwoPermission() {

    String[] perms =
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    if (!EasyPermissions.hasPermissions(this, perms)) {
      // Request code 222 is asked for only when either location permission is missing. Location
      // updates are started in initView either way.
      EasyPermissions.requestPermissions(this, getString(R.string.xywzqx), 222, perms);
    }

  }

  @Override
  public void showLoading() {
    // popupView is kept so that hideLoading can dismiss this loading popup. hideLoading does
    // nothing if it was never shown.
    popupView = new XPopup.Builder(this).asLoading("正在加载中").show();

  }

  @Override
  public void hideLoading() {
    if (popupView != null) {
      popupView.dismiss();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mMapView.onSaveInstanceState(outState);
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
    Intent intent = new Intent(this, LoginActivity.class);
    // The extra jumpType 1 is passed on to LoginActivity, and this screen is closed.
    intent.putExtra("jumpType", 1);
    startActivity(intent);
    finish();
  }

  @Override
  public void onWorksPresentSuccess() {
    //到场成功，进入勘测界面
    Intent intent = new Intent(this, FieldInvestigationActivity.class);
    // sceneLogId from the ServiceRecord is passed on. finish() removes this screen, so back does
    // not return to the map.
    intent.putExtra("sceneLogId", serviceRecord.getSceneLogId());
    startActivity(intent);
    finish();
  }

  @Override
  public void onLocationChanged(AMapLocation amapLocation) {
    if (amapLocation != null) {
      if (amapLocation.getErrorCode() == 0) {
        amapLocation.getLocationType();//获取当前定位结果来源
        amapLocation.getLatitude();//获取纬度
        amapLocation.getLongitude();//获取经度
        amapLocation.getAccuracy();//获取精度信息
        // Only fixes with error code 0 replace myLocation and recompute distance. A failed fix
        // leaves the previous fix and distance in place.
        myLocation = amapLocation;
        getDistance();
      } else {
        //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
        Log.e("AmapError", "location Error, ErrCode:"
                + amapLocation.getErrorCode() + ", errInfo:"
                + amapLocation.getErrorInfo());
      }
    }
  }

  public void initLocation() {
    mlocationClient = new AMapLocationClient(this);
    //初始化定位参数
    mLocationOption = new AMapLocationClientOption();
    //设置定位监听
    mlocationClient.setLocationListener(this);
    //设置定位模式为高精度模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //设置定位间隔,单位毫秒
    mLocationOption.setInterval(3000);
    //给定位客户端对象设置定位参数
    mlocationClient.setLocationOption(mLocationOption);
    //启动定位
    mlocationClient.startLocation();
  }

  public void getDistance() {
    if (myLocation != null && desLatLng != null) {
      // calculateLineDistance gives the straight-line distance in metres, which is the value
      // compared against distancePermit.
      distance = AMapUtils.calculateLineDistance(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), desLatLng);
    }
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  @Override
  public void onPoiSearched(PoiResult poiResult, int i) {
    if (poiResult == null) {
      return;
    }

    // The list is rebuilt only for a non-empty result. The loop bound of 1 copies just the first
    // POI's coordinates, title and snippet.
    if (poiResult.getPois().size() > 0) {
      addressPoiList.clear();
      for (int index = 0; index < 1; index++) {
        AddressPoi poi = new AddressPoi();
        poi.setLatitude(String.valueOf(poiResult.getPois().get(index).getLatLonPoint().getLatitude()));
        poi.setLongitude(String.valueOf(poiResult.getPois().get(index).getLatLonPoint().getLongitude()));
        poi.setRemarks(poiResult.getPois().get(index).getTitle());
        poi.setRemarks(poiResult.getPois().get(index).getTitle());
        poi.setContent(poiResult.getPois().get(index).getSnippet());
        addressPoiList.add(poi);
      }

    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The isRegistered check stops a second register call when onStart runs again. EventBus throws
    // if the same subscriber is registered twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    // The try block keeps a failure while tearing down the location client or map from skipping
    // super.onDestroy.
    try {
      mlocationClient.unRegisterLocationListener(this);
      //销毁定位客户端
      mlocationClient.onDestroy();
      if (mMapView != null) {
        mMapView.onDestroy();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    super.onDestroy();
  }


}
