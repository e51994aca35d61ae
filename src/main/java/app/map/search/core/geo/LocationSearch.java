package app.map.search.core.geo;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Reverse look-up of coordinates. The result reaches the listener later, on the main thread; the
 * listener is held weakly, so a screen that is gone drops out by itself.
 */
public class LocationSearch {

    private static LocationSearch instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<LocationSearchListener> listener = new WeakReference<>(null);

    public static synchronized LocationSearch getInstance() {
        if (instance == null) {
            instance = new LocationSearch();
        }
        return instance;
    }

    public void setListener(LocationSearchListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void search(LocationSearchOption option) {
        final LocationSearchResult result = new LocationSearchResult(option.getLocation());
        handler.post(new Runnable() {
            @Override
            public void run() {
                LocationSearchListener current = listener.get();
                if (current != null) {
                    current.onSearchResult(result);
                }
            }
        });
    }
}
