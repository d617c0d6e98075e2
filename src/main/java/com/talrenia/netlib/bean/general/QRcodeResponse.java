/*
 * Holds four read-only strings for a QR code: sharePath, simpleName, logo and path. With no
 * setters, each stays null unless it is filled by field-level deserialization.
 */
package com.talrenia.netlib.bean.general;

/**
 * 客服/邀请二维码
 */
public class QRcodeResponse {
    private String sharePath;
    private String simpleName;
    private String logo;
    private String path;

    public String getSharePath() {
        return sharePath;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPath() {
        return path;
    }
}
