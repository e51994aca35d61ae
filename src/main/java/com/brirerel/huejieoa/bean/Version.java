/*
 * Plain release description read through getters. versionCode and limit are ints that default to 0
 * when absent, and the other fields are strings that default to null.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

/**
 * 版本信息的版本信息
 *
 */
public class Version implements Serializable {
    private String version_info;
    private String versionName;
    private int versionCode;
    private String url;
    private String apk_name;
    private int limit;
    private String md5_check_code;
    private String pic_path;

    public String getApkName() {
        return apk_name;
    }

    public int getLimit() {
        return limit;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionInfo() {
        return version_info;
    }
}
