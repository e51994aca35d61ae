package app.common.util;

import com.blankj.utilcode.util.RomUtils;

/**
 * Which push channel the device uses: on Huawei devices HMS push is available and used (topic
 * subscription, HMS token), and JPush notifications are cleared and JPush stopped; on other
 * devices JPush is used (alias registration, stop on logout).
 */
public class HmsPush {

    /**
     * True on a Huawei device (HMS push).
     */
    public static boolean isAvailable() {
        return RomUtils.isHuawei();
    }
}
