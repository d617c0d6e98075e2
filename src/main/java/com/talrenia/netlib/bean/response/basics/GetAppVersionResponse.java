/*
 * Holds mandatoryVersion and currentVersion as strings; as text "1.10" sorts before "1.9", so
 * compare them part by part.
 */
package com.talrenia.netlib.bean.response.basics;

/**
 * 应用版本
 */
public class GetAppVersionResponse {
    private String mandatoryVersion;
    private String currentVersion;

    public String getMandatoryVersion() {
        return mandatoryVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }
}
