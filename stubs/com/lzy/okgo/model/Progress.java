// Stand-in for OkGo's com.lzy.okgo.model.Progress: the transfer state a download reports.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String url;
    public String fileName;
    public String filePath;
    /** -1 while the length is not known. */
    public long totalSize = -1;
    public long currentSize;
    /** currentSize / totalSize, 0 to 1; 0 while totalSize is not known. */
    public float fraction;
}
