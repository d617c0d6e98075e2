/*
 * Lets the user pick an address from a map: the camera is centred either on a one-shot device
 * location fix (type 1) or on the coordinates of an AddressListResponse passed in the intent, and
 * every time the camera stops, a pin is drawn at the screen centre and a POI search runs within 10
 * km of that centre. The shared point lp carries the centre from camera callbacks into
 * doSearchQuery and doDistanceQuery. Search results replace addressPoiList, refresh the list and
 * trigger a distance query that fills in each entry's distance. Tapping an entry posts a type-502
 * event and closes the screen, while a type-501 event returns the chosen AddressPoi to the caller
 * as the activity result.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.engineering.AddressPoi;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.PoiAddressAdapter;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.PoiAddressDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ChooseAddressActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_input_key)
    EditText etInputKey;
    @BindView(R.id.iv_edit_del)
    ImageView ivEditDel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    AMap aMap;
    MapView mMapView = null;
    String longitude;
    String latitude;

    /**
     * Current search centre; created lazily, then updated in place on each camera stop, and read
     * by both the POI and distance queries.
     */
    LatLonPoint lp;
    private int currentPage;
    /**
     * Default pipe-separated keyword list; a non-empty search-box entry replaces it for all later
     * searches, including those triggered by panning.
     */
    private String keyWord = "公司|写字楼|小区|建筑|地址|商业";
    /**
     * Counts valid location-change fixes, capped at 3 so it cannot overflow; only the first fix
     * (value 1) starts a search.
     */
    int goPoi = 0;
    /**
     * Set by the search button so that the next result set also moves the camera to its first hit.
     */
    boolean isSearch = false;
    List<AddressPoi> addressPoiList = new ArrayList<>();
    Marker screenMarker;
    PoiSearch.Query query;
    PoiSearch poiSearch;
    PoiAddressDialog poiAddressDialog;
    /**
     * Read from the intent in onCreate with default 0; only value 1 lets the device location move
     * the camera, and value 2 also loads request.
     */
    int type = 1;
    AddressListResponse request;
    DistanceSearch distanceSearch;
    DistanceSearch.DistanceQuery distanceQuery;
    PoiAddressAdapter addressAdapter;
    AMapLocationClient mLocationClient;
    @BindView(R.id.rv_poi)
    RecyclerView rvPoi;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 501 is handled here; the list's own item clicks post type 502.
        if (event.getTYPE() == 501) {
            AddressPoi addressPoi = (AddressPoi) event.getObject();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The chosen AddressPoi goes back under the "address" extra with RESULT_OK
                    // before the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("address", addressPoi);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);
        methodRequiresTwoPermission();
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            request = (AddressListResponse) getIntent().getSerializableExtra("request");
        }

        mMapView = findViewById(R.id.map);
        // The MapView must receive onCreate before getMap is called, so these steps keep this
        // order; map and mMapView refer to the same view.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        if (type != 1) {
            // For a type other than 1, the start point comes from request's string coordinates,
            // parsed as latitude then longitude.
            if (lp == null) {
                lp = new LatLonPoint(Double.parseDouble(request.getLatitude()), Double.parseDouble(request.getLongitude()));
            }
            moveCamera();
        }
        singleLocation();
        aMap.setMaxZoomLevel(20);
        aMap.setMinZoomLevel(8);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPoi.setLayoutManager(manager);
        addressAdapter = new PoiAddressAdapter(R.layout.item_poi_address, addressPoiList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        addressAdapter.setEmptyView(emptyView);
        rvPoi.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(502);
                // The position i indexes addressPoiList directly, because the adapter was built on
                // that same list.
                messageEvent.setObject(addressPoiList.get(i));
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
    }

    private void singleLocation() {
        // The application context is used so the location client does not hold this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //异步获取定位结果
        AMapLocationClientOption mLocationOption = null;
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                //设置定位蓝点样式
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                // Type 0 shows the location dot without making the map follow it.
                myLocationStyle.myLocationType(0);
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.setMyLocationEnabled(true);
                // Only a successful fix (error code 0) moves the camera, and only in type 1;
                // otherwise the camera stays at the start point from the intent.
                if (type == 1 && amapLocation != null && amapLocation.getErrorCode() == 0) {
                    moveCamera(amapLocation);
                }
            }
        });
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Each moveCamera overload animates to zoom 16 and reinstalls the camera listener, so the
     * camera stop after the animation places the pin and runs a search.
     */
    public void moveCamera(AMapLocation location) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.0f);
        aMap.animateCamera(cameraUpdate);
        moveMapPosition();
    }

    public void moveCamera() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lp.getLatitude(), lp.getLongitude()), 16.0f);
        aMap.animateCamera(cameraUpdate);
        moveMapPosition();
    }

    public void moveCamera(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16.0f);
        aMap.animateCamera(cameraUpdate);
        moveMapPosition();
    }

    public void moveMapPosition() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // When the camera stops, the pin is placed first, then lp becomes the new centre,
                // and then a search runs around it. This happens on every pan, not only after
                // moveCamera.
                addMarkerInScreenCenter();
                if (lp == null) {
                    lp = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
                lp.setLongitude(cameraPosition.target.longitude);
                lp.setLatitude(cameraPosition.target.latitude);
                doSearchQuery();
            }
        });
    }

    private void addMarkerInScreenCenter() {
        // The marker is created only once and then moved on every camera stop.
        if (screenMarker == null) {
            screenMarker = aMap.addMarker(new MarkerOptions().zIndex(2)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ico_locating_pin)));
        }
        // Anchoring at bottom-centre puts the tip of the pin on the point instead of the middle of
        // the icon.
        screenMarker.setAnchor(0.5f, 1.0f);
        LatLng latLng = aMap.getCameraPosition().target;
        // The camera target is converted to screen pixels, so the pin is pinned to the screen
        // centre rather than to a map coordinate.
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        screenMarker.setClickable(false);
    }

    public void setLocation() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类

        // Enables the location dot with a 1000 ms refresh interval and runs one search on the
        // first usable fix.
        myLocationStyle.interval(1000);//设置连续定位模式下的定位间隔，单位为毫秒。

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点

        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
                // A fix whose longitude reads "0.0" is ignored and does not advance goPoi.
                if (TextUtils.isEmpty(longitude) || "0.0".equals(longitude)) {
                    return;
                }
                if (goPoi < 3) {
                    ++goPoi;
                }
                if (goPoi == 1) {
                    lp = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    lp.setLongitude(location.getLongitude());
                    lp.setLatitude(location.getLatitude());
                    doSearchQuery();
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_edit_del, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                KeyBoardUtil.hideKeyBoard(this, view);
                // Blank or whitespace-only input is ignored, which keeps the previous keyword.
                if (etInputKey.getText().toString().trim().length() > 0) {
                    keyWord = etInputKey.getText().toString().trim();
                    isSearch = true;
                    doSearchQuery();
                }
                break;
            case R.id.iv_edit_del:
                // Clearing the text fires the watcher added in onStart, which hides this delete
                // icon again.
                etInputKey.setText("");
                break;
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        try {
            // Every search restarts at page 0 with up to 100 results, so only the first page is
            // ever fetched.
            currentPage = 0;
            query = new PoiSearch.Query(keyWord, "", "");
            query.setPageSize(100);// 设置每页最多返回多少条poiitem
            query.setPageNum(currentPage);
            //keyWord表示搜索字符串，
            //第二个参数表示POI搜索类型，二者選填其一，
            //POI搜索类型共分为以下20种：汽车服务|汽车销售|
            //汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|
            //住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|
            //金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施
            //cityid 表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
            poiSearch = new PoiSearch(this, query);
            // Results arrive asynchronously in onPoiSearched on this activity; any exception
            // thrown while building the query is only printed.
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000, true));// 设置搜索区域为以lp点为圆心，其周围10000米范围
            poiSearch.searchPOIAsyn();// 异步poi查询
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void doDistanceQuery() {
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        for (int i = 0; i < addressPoiList.size(); i++) {
            latLonPoints.add(new LatLonPoint(Double.valueOf(addressPoiList.get(i).getLatitude()), Double.valueOf(addressPoiList.get(i).getLongitude())));
        }
        // This local lp shadows the field; it copies the current centre so that it becomes the
        // single destination for every origin.
        LatLonPoint lp = new LatLonPoint(Double.valueOf(this.lp.getLatitude()), Double.valueOf(this.lp.getLongitude()));
        // Distances come back in the order of the origins, so result j is written to item j of the
        // list they were asked for; a newer search's entries never get an older query's distances.
        final List<AddressPoi> pois = new ArrayList<>(addressPoiList);
        distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(latLonPoints);
        distanceQuery.setDestination(lp);
        distanceQuery.setType(1);
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                if (distanceResult != null && distanceResult.getDistanceResults() != null) {
                    // The loop is bounded by both sizes, so a result list that is shorter or
                    // longer than the snapshot cannot index past either one.
                    for (int j = 0; j < distanceResult.getDistanceResults().size() && j < pois.size(); j++) {
                        pois.get(j).setDistance(distanceResult.getDistanceResults().get(j).getDistance());
                    }
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    public void showPoiDialog() {
        // Only refreshes the list from addressPoiList; nothing else is shown.
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

        if (poiResult == null) {
            return;
        }

        // An empty result leaves the previous list on screen unchanged instead of clearing it.
        if (poiResult.getPois().size() > 0) {
            addressPoiList.clear();
            for (int j = 0; j < poiResult.getPois().size(); j++) {
                AddressPoi addressPoi = new AddressPoi();
                addressPoi.setLatitude(String.valueOf(poiResult.getPois().get(j).getLatLonPoint().getLatitude()));
                addressPoi.setLongitude(String.valueOf(poiResult.getPois().get(j).getLatLonPoint().getLongitude()));
                // The POI title is stored as remarks and the snippet as content; latitude and
                // longitude are kept as strings and parsed back in doDistanceQuery.
                addressPoi.setRemarks(poiResult.getPois().get(j).getTitle());
                addressPoi.setContent(poiResult.getPois().get(j).getSnippet());
                addressPoiList.add(addressPoi);
            }
            if (addressPoiList.size() > 0) {
                showPoiDialog();
                doDistanceQuery();
                // Example: searching for a keyword moves the camera to hit 0; that camera stop
                // searches again around hit 0. Because isSearch is now false, the second result
                // set does not move the camera again, which stops the cycle.
                if (isSearch) {
                    moveCamera(new LatLng(Double.parseDouble(addressPoiList.get(0).getLatitude()), Double.parseDouble(addressPoiList.get(0).getLongitude())));
                    isSearch = false;
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is guarded because onStart runs again after every onStop, and onStop always
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        etInputKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the box holds text.
                if (TextUtils.isEmpty(etInputKey.getText().toString())) {
                    ivEditDel.setVisibility(View.GONE);
                } else {
                    ivEditDel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (mLocationClient != null) {
            // The client exists only after singleLocation has run in onCreate.
            mLocationClient.onDestroy();
        }
    }

    /**
     * method作用：与地图生命周期结合。
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * method作用：与地图生命周期结合。
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // From here until the next onStart, type-501 events are not delivered to this screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * method作用：与地图生命周期结合。
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * 请求定位权限
     */
    private void methodRequiresTwoPermission() {
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
        };
        // The request with code 222 is made only when either permission is missing.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.xywzqx),
                    222, perms);
        }
    }
}
