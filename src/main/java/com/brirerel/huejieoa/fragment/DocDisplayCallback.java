/*
 * Permission callback that, once access is granted, shows the fragment's file path in the given
 * file view. Network paths are handed back to the fragment and local paths are opened directly. A
 * denial does nothing.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.tbs.utils.SuperFileView2;
import com.brirerel.tbs.utils.LogUtils2;

import com.anthonycr.grant.PermissionsResultAction;

import java.io.File;

class DocDisplayCallback extends PermissionsResultAction {

    final DocDisplayFragment fragment;

    final SuperFileView2 fileView;

    DocDisplayCallback(DocDisplayFragment fragment, SuperFileView2 fileView) {
        this.fragment = fragment;
        this.fileView = fileView;
    }

    @Override
    public void onDenied(String s) {

    }

    @Override
    public void onGranted() {
        // Without a path there is nothing to show, so a granted permission ends here with no
        // effect.
        if(fragment.getFilePath() == null) {
            return;
        }

        // Any path containing "http" anywhere counts as remote, not only one that starts with it.
        if(fragment.getFilePath().contains("http")) {//网络文件,下载后显示

            LogUtils2.error("OA_TBS_" , "包含http头,需要从网络上下载并显示");
            fragment.displayFile(fragment.getFilePath(), fileView);
        } else {//本地显示
            LogUtils2.error("OA_TBS_" , "不包含http头,本地显示");
            fileView.displayFile(new File(fragment.getFilePath()));
        }
    }
}
