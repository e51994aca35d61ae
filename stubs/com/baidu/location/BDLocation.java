// Stand-in for the Baidu location SDK's BDLocation (the SDK is not served): one location fix.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final long time;
    private final String provider;

    public BDLocation(double latitude, double longitude, long time, String provider) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.provider = provider;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "BDLocation{" + latitude + "," + longitude + " from " + provider + " at " + time + "}";
    }
}
