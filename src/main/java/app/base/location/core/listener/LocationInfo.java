package app.base.location.core.listener;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * A position handed to the {@link LocationCallback}s. No address service is available, so the
 * address is the coordinates as text.
 */
public class LocationInfo {

    private final LatLng latLng;

    public LocationInfo(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude);
    }
}
