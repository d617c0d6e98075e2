/*
 * Carries a single dictTypeCode string, null until set, with plain getter and setter.
 */
package com.talrenia.netlib.bean.general;

public class DictRequest {
    private String dictTypeCode;

    public String getDictTypeCode() {
        return this.dictTypeCode;
    }

    public void setDictTypeCode(String dictTypeCode) {
        this.dictTypeCode = dictTypeCode;
    }
}
