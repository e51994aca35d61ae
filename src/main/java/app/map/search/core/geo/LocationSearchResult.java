package app.map.search.core.geo;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * The answer to a {@link LocationSearchOption}. No address service is available, so the address is
 * the coordinates as text.
 */
public class LocationSearchResult {

    private final LatLng location;

    public LocationSearchResult(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
    }
}
