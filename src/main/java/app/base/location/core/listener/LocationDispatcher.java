package app.base.location.core.listener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import lib.map.location.layer.marker.LocationLayer;
import lib.map.location.layer.marker.LocationPoint;

/**
 * Takes each new position and hands it to every registered {@link LocationCallback}. Callbacks are
 * held weakly, so a registered screen that is gone drops out by itself.
 */
public class LocationDispatcher implements LocationLayer {

    private static LocationDispatcher instance;

    private final Set<LocationCallback> callbacks =
            Collections.newSetFromMap(new WeakHashMap<LocationCallback, Boolean>());

    public static synchronized LocationDispatcher getInstance() {
        if (instance == null) {
            instance = new LocationDispatcher();
        }
        return instance;
    }

    public void register(LocationCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void setLocation(LocationPoint point) {
        LocationInfo info = new LocationInfo(point.getLatLng());
        for (LocationCallback callback : new ArrayList<>(callbacks)) {
            callback.onLocationChanged(info);
        }
    }
}
