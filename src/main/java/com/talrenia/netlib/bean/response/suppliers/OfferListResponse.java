package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 一条报价。
 */
public class OfferListResponse implements Serializable {

    private String status;//3选中

    public String getStatus() {
        return status;
    }
}
