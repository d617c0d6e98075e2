/*
 * One extra component kept next to the main component list, with id, name, amount as text and free
 * remarks, all read-only.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 其他部件。
 */
public class OtherComponentResponse implements Serializable {

    private String otherId;
    private String otherName;
    private String otherAmount;
    private String remarks;

    public String getOtherId() {
        return otherId;
    }

    public String getOtherName() {
        return otherName;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public String getRemarks() {
        return remarks;
    }
}
