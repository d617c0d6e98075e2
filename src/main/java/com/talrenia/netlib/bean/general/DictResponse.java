/*
 * Holds one dictionary entry as a read-only name and code pair of strings.
 */
package com.talrenia.netlib.bean.general;

/**
 * 字典项
 */
public class DictResponse {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
