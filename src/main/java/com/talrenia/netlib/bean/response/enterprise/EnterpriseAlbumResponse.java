/*
 * Carries one album entry: two identifiers, a file record (fileId, finalName, path) and an int
 * drawable, all set and read through plain accessors with no checks.
 */
package com.talrenia.netlib.bean.response.enterprise;

import java.io.Serializable;

/**
 * 企业相册接口数据结构。
 */
public class EnterpriseAlbumResponse implements Serializable {
    private String id;
    private String atta_id;

    /**
     * An int field, so an unset value reads as 0 rather than null, unlike the String fields beside
     * it.
     */
    private int drawable;
    private String fileId;
    private String finalName;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAtta_id() {
        return atta_id;
    }

    public void setAtta_id(String atta_id) {
        this.atta_id = atta_id;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFinalName() {
        return finalName;
    }

    public void setFinalName(String finalName) {
        this.finalName = finalName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * toString reports only fileId, finalName and path. id, atta_id and drawable are left out of
     * the text, so two entries that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "EnterpriseAlbumResponse{" +
                "fileId='" + fileId + '\'' +
                ", finalName='" + finalName + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
