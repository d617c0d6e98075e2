/*
 * Pairs a certificate's display name with its file path; both are read-only once the object is
 * filled.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;

/**
 * 工程师证书。
 */
public class ListPathName implements Serializable {

    private String name;//证书名称
    private String path;//证书文件地址

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
