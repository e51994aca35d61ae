package com.brirerel.huejieoa.activity.callback;

import com.brirerel.huejieoa.bean.Version;

import java.io.File;

import app.upload.model.DisplayInfo;

/**
 * Covers a loaded Version, an upload result and a saved file. Errors go to onError.
 */
public interface VersionCallback extends BaseCallback{

    void onVersionLoaded(Version version);

    void onUploadResult(DisplayInfo displayInfo, String msg);


    void onFileSaved(File file, String filePath);

}
