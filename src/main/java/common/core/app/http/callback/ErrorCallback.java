package common.core.app.http.callback;

import com.brirerel.huejieoa.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state page. Shown when loading failed; a tap reloads.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
