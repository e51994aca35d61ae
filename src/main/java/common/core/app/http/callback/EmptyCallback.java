package common.core.app.http.callback;

import com.brirerel.huejieoa.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state page. Shown when there is no data; a tap reloads.
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
