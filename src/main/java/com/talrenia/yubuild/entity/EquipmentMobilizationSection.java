/*
 * Holds one row of a sectioned list, and the list library reads isHeader to pick a header view or
 * an item view for it. A header row uses title and count, and an item row uses response. The class
 * ties the fields to nothing, so callers set only the fields their kind of row needs.
 */
package com.talrenia.yubuild.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.talrenia.netlib.bean.response.construction.TechnologiesResponse;

/**
 * Row of the equipment-entry list: either a header (title and item count) or one item.
 */
public class EquipmentMobilizationSection implements SectionEntity {

    private boolean header;
    private String title;
    private int count;
    private TechnologiesResponse response;

    /**
     * Defaults to false, so a new instance is an item row until setHeader(true) is called.
     */
    @Override
    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TechnologiesResponse getResponse() {
        return response;
    }

    public void setResponse(TechnologiesResponse response) {
        this.response = response;
    }
}
