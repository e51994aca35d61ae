/*
 * Public name and code pair. The no-argument constructor leaves both null so they can be assigned
 * later.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class TextBean implements Serializable {
    public String name;
    public String code;

    public TextBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public TextBean() {
    }
}
