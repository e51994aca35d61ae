/*
 * Serializable selectable item holding a data string, an extra string and a selection flag, all
 * public.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class ChooseItem implements Serializable {
    public String data;
    public String extra;
    public boolean isSelect;

    /**
     * Leaves both strings null and isSelect false.
     */
    public ChooseItem(){

    }

    public ChooseItem(String data, String extra, boolean isSelect) {
        this.data = data;
        this.extra = extra;
        this.isSelect = isSelect;
    }
}
