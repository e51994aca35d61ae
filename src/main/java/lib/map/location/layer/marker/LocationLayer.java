package lib.map.location.layer.marker;

/**
 * A layer that takes the current position as it changes.
 */
public interface LocationLayer {

    void setLocation(LocationPoint point);
}
