/*
 * Receives a loaded Version, upload progress with a message, and a saved file with its path, plus
 * text errors.
 */
package com.brirerel.huejieoa.activity.callback;

import com.brirerel.huejieoa.bean.Version;

import java.io.File;

import com.lzy.okgo.model.Progress;

public interface VersionCallback extends BaseCallback{

    void onVersionLoaded(Version version);

    void onUploadResult(Progress displayInfo, String msg);


    void onFileSaved(File file, String filePath);

}
