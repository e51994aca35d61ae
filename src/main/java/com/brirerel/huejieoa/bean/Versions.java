/*
 * Wraps a single Version under data, and getData returns null when it is absent.
 */
package com.brirerel.huejieoa.bean;

/**
 * 版本信息
 *
 */
public class Versions {

    private Version data;

    public Version getData() {
        return data;
    }
}
