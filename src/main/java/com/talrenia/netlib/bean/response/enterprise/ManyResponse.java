/*
 * Wraps a single path string for one image, with a plain getter and setter.
 */
package com.talrenia.netlib.bean.response.enterprise;

import java.io.Serializable;

/**
 * 图片数据结构
 */
public class ManyResponse implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
