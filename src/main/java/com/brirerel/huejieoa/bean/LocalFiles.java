/*
 * Serializable local file description: name, date and size as text, a path, and a creation time as
 * a long.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class LocalFiles implements Serializable {

    public String fileName;
    public String fileDate;
    public String fileSize;
    public String filePath;
    public long fileCreateDate;
}
