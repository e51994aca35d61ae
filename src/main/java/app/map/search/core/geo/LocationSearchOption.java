package app.map.search.core.geo;

import com.baidu.mapapi.model.LatLng;

/**
 * What to look up: the coordinates to describe.
 */
public class LocationSearchOption {

    private LatLng location;

    public LocationSearchOption setLocation(LatLng location) {
        this.location = location;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }
}
