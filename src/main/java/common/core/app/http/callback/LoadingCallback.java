package common.core.app.http.callback;

import android.content.Context;
import android.view.View;

import com.brirerel.huejieoa.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state page. Shown while data loads.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    /** A tap while loading starts no second load. */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
