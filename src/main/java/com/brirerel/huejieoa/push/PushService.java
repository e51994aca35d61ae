/*
 * Push service that adds nothing to JPush's JCommonService.
 */
package com.brirerel.huejieoa.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
