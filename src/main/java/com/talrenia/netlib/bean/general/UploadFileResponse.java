/*
 * Pairs the server's file and fileId for an upload with a local path that client code records.
 */
package com.talrenia.netlib.bean.general;

/**
 * 上传文件返回的 data（fileId、file），local 为本地路径
 */
public class UploadFileResponse {
    private String file;
    private String fileId;
    private String local;

    public String getFile() {
        return file;
    }

    public String getFileId() {
        return fileId;
    }

    public String getLocal() {
        return local;
    }

    /**
     * This is the only setter in the class, so local is the one field that code can change through
     * a method.
     */
    public void setLocal(String local) {
        this.local = local;
    }
}
