/*
 * Holds four strings returned from a scan check: isCredentials, credentialsRemarks,
 * engineeringName and constructionType. None has a default, so any field that is never set reads
 * as null.
 */
package com.talrenia.netlib.bean.response.construction;

/**
 * 描述:    扫码，是否具备资质
 */
public class IsCredentialsResponse {

    /**
     * This is a String rather than a boolean, so callers compare its text. This class does not
     * define which values mean yes or no.
     */
    private String isCredentials;
    private String credentialsRemarks;
    private String engineeringName;
    private String constructionType;

    public String getIsCredentials() {
        return isCredentials;
    }

    public void setIsCredentials(String isCredentials) {
        this.isCredentials = isCredentials;
    }

    public String getCredentialsRemarks() {
        return credentialsRemarks;
    }

    public void setCredentialsRemarks(String credentialsRemarks) {
        this.credentialsRemarks = credentialsRemarks;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getConstructionType() {
        return constructionType;
    }

    public void setConstructionType(String constructionType) {
        this.constructionType = constructionType;
    }
}
