/*
 * Tinker entry Application that loads App as its delegate through TinkerLoader.
 */
package com.brirerel.huejieoa.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class AppA extends TinkerApplication {
    public AppA() {
        super(15, "com.brirerel.huejieoa.app.App", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
