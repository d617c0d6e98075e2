/*
 * Wraps a list of material items under records; it starts empty, and the setter keeps the given
 * list without copying.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectMaterialListResponse implements Serializable {

    private List<ListMaterial> records=new ArrayList<>();

    public List<ListMaterial> getRecords() {
        return records;
    }

    public void setRecords(List<ListMaterial> records) {
        this.records = records;
    }
}
