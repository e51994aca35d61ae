/*
 * Handles each location fix from the Baidu location client. It moves the activity's location
 * marker to the new point, then measures the distance from the activity's target location and
 * flags the check-in as outside when that distance is too large.
 */
package com.brirerel.huejieoa.activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import lib.map.location.layer.marker.LocationLayer;
import lib.map.location.layer.marker.LocationPoint;
import lib.map.location.util.DistanceCalculator;

class CheckInLocationListener extends BDAbstractLocationListener {
    final CheckInActivity activity;

    CheckInLocationListener(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(final BDLocation baiduLocation) {
        LocationLayer locationManager = activity.locationManager;
        LocationPoint location = new LocationPoint();
        location.setLatLng(new LatLng(baiduLocation.getLatitude(), baiduLocation.getLongitude()));
        locationManager.setLocation(location);
        double distance = DistanceCalculator.distanceBetween(activity.targetLocation,
                new LatLng(baiduLocation.getLatitude(), baiduLocation.getLongitude()));
        // Only a distance strictly above 200 counts as outside: 250 sets isOutside to true, while
        // exactly 200 leaves it false. The flag is rewritten on every fix, so it follows the
        // latest position.
        if (distance > 200) {
            //超出范围200米判定为外勤
            activity.isOutside = true;
        } else {
            activity.isOutside = false;
        }
    }
}
