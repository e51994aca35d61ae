/*
 * Shows a Baidu map for clock-in that marks a fixed company point inside a drawn circle and puts a
 * marker with the user's avatar at each location fix. initMap wires the map, starts a
 * LocationClient that reports every 10 seconds, and registers with the LocationSearch instance.
 * onMapLoaded first centres the map on the company point at zoom 16, and each onReceiveLocation
 * then clears and redraws the overlays and centres the map on the device. location() asks for a
 * fix on demand, onDestroy detaches both listeners before the map is torn down, and the MapView
 * lifecycle calls are forwarded from onPause, onResume and onDestroy.
 */
package com.brirerel.huejieoa.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;

import com.nostra13.universalimageloader.core.ImageLoader;
import app.map.search.core.geo.LocationSearch;
import app.map.search.core.geo.LocationSearchListener;
import app.map.search.core.geo.LocationSearchOption;
import app.map.search.core.geo.LocationSearchResult;

public class KQMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, BDLocationListener, LocationSearchListener {
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    private MapStatus mapStatus;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.mapView)
    MapView mMapView;

    /**
     * Reverse-search results arrive here and are dropped.
     */
    @Override
    public void onSearchResult(LocationSearchResult result) {}

    // 定位结果返回后，标出当前位置并移动地图
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // clear removes every overlay, including the company marker and circle, so
        // registerActionReceiver must run right after it to redraw them.
        baiduMap.clear();
        registerActionReceiver();
        LocationSearchOption searchOption = new LocationSearchOption();
        searchOption.setLocation(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        locationService.search(searchOption);
        MarkerOptions option = new MarkerOptions();
        View view = getLayoutInflater().inflate(R.layout.view_marker, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
        // The avatar path is stored per user under userPic followed by the username, and a missing
        // entry gives an empty path.
        String pickPath = App.sp.getString("userPic" + App.sp.getString("username"), "");
        // loadImageSync decodes on the calling thread, so every fix waits for the avatar to load
        // before the marker is built.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + pickPath);
        imageView.setImageBitmap(bitmap);
        // fromView snapshots the inflated view as the marker image, so the bitmap must be set
        // before this call.
        option.icon(BitmapDescriptorFactory.fromView(view));
        option.position(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        baiduMap.addOverlay(option);
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()))
                .include(new LatLng(30.582571091, 114.2590631643))
                .build();
        // The status sets only a target, which centres the map on the fix.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        mapStatus = builder.build();
        MapStatusUpdateFactory.newLatLng(bounds.getCenter());
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    // 在地图上标出公司位置及其周围的圆形区域
    private void registerActionReceiver() {
        // Called from onMapLoaded and after each clear in onReceiveLocation; each call adds one
        // marker and one circle.
        MarkerOptions option = new MarkerOptions();
        View view = getLayoutInflater().inflate(R.layout.view_marker, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
        imageView.setImageResource(R.mipmap.qiye);
        option.icon(BitmapDescriptorFactory.fromView(view));
        option.position(new LatLng(30.582571091, 114.2590631643));
        baiduMap.addOverlay(option);
        LatLng latLng = new LatLng(30.582571091, 114.2590631643);//定义圆形的圆心
        CircleOptions circle = new CircleOptions();
        circle.fillColor(1346150377);
        circle.center(latLng);
        circle.stroke(new Stroke(3, -12804119));
        // The circle has radius 200 around the company point and a stroke of width 3.
        circle.radius(200);
        baiduMap.addOverlay(circle);
    }

    /**
     * Runs once the map has loaded, so the first view is the company point at zoom 16 until a fix
     * re-centres it.
     */
    @Override
    public void onMapLoaded() {
        registerActionReceiver();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(30.582571091, 114.2590631643));
        builder.zoom(16.0F);
        mapStatus = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @OnClick(R.id.tv_location)
    public void location() {
        // A one-off request on top of the 10-second scan; its result also lands in
        // onReceiveLocation.
        locationClient.requestLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kqmap);
        ButterKnife.bind(this);
        initMap();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    private void initMap() {
        tv_title.setText("考勤打卡");
        // baiduMap is assigned before the client starts because both map callbacks draw on it.
        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this);
        // The options turn GPS on, use Baidu's bd09ll latitude/longitude system to match the map,
        // and set a scan span of 10000 ms, so a fix arrives about every 10 seconds while the
        // client runs.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(10000);
        locationClient.setLocOption(option);
        locationClient.start();
        // LocationSearch is a shared instance, so onDestroy clears the listener again to stop it
        // calling this activity.
        locationService = LocationSearch.getInstance();
        //注册监听
        locationService.setListener(this);
    }

    private LocationSearch locationService;

    @Override
    protected void onDestroy() {
        // The listeners are detached and the client stopped before super.onDestroy, so no later
        // fix reaches this activity.
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
        locationService.setListener(null);
        super.onDestroy();
        // MapView needs the activity to forward its own onDestroy, onPause and onResume;
        // setMapCustomEnable(false) is called on the class and turns the custom map setting off.
        mMapView.onDestroy();
        MapView.setMapCustomEnable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }
}
