package lib.map.location.layer.marker;

import com.baidu.mapapi.model.LatLng;

/**
 * One position shown on a location layer.
 */
public class LocationPoint {

    private LatLng latLng;

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
