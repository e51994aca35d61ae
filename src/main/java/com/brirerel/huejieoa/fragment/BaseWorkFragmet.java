/*
 * Base whose getExtraParams and getTitleBar both return null, so callers get null unless a
 * subclass overrides them.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.SimpleTitle;

import java.util.HashMap;

public class BaseWorkFragmet extends BaseFragment {
    public HashMap getExtraParams() {
        return null;
    }

    public SimpleTitle getTitleBar() {
        return null;
    }
}
