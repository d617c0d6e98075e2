/*
 * Holds one progress picture path, read-only once filled.
 */
package com.talrenia.netlib.bean.response.suppliers;

/**
 * 一张进度图片。
 */
public class PathListResponse {

    private String path;

    public String getPath() {
        return path;
    }
}
