/*
 * Pairs a phone number with a nested material list object, so the items sit two levels down, at
 * getList().getRecords(); both containers start non-null.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

public class SelectMaterialResponse implements Serializable {
    private String phone;
    private SelectMaterialListResponse list = new SelectMaterialListResponse();

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SelectMaterialListResponse getList() {
        return list;
    }

    public void setList(SelectMaterialListResponse list) {
        this.list = list;
    }
}
