// Stand-in for AMap's AMapLocation (com.amap.api.location): a location fix, or an error when
// getErrorCode() is not 0.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String address = "";
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** Fixes of this stand-in count as satellite fixes (1); errors have no type (0). */
    public int getLocationType() {
        return errorCode == 0 ? 1 : 0;
    }
}
