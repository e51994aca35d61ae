package app.base.location.core.listener;

/**
 * Told by the {@link LocationDispatcher} whenever the position changes.
 */
public interface LocationCallback {

    void onLocationChanged(LocationInfo location);
}
