package common.core.app.http.callback;

import com.brirerel.huejieoa.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state page. Shown when the network is unreachable; a tap reloads.
 */
public class NetworkErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_network_error;
    }
}
