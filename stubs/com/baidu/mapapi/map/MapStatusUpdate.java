// Stand-in for the Baidu map SDK's MapStatusUpdate (the SDK is not served): a change of map status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    /** The status after this update is applied to the given one. */
    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        MapStatus.Builder builder = current == null ? new MapStatus.Builder() : new MapStatus.Builder(current);
        return builder.target(target).build();
    }
}
