package app.core.common.support.init;

import com.blankj.utilcode.util.Utils;
import com.brirerel.huejieoa.app.App;

/**
 * Makes sure the utilities the screens use are set up (App does this at start; a screen that
 * can be restored on its own calls it again).
 */
public class Initializer {

    public static void init() {
        Utils.init(App.getApp());
    }
}
