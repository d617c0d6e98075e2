package com.talrenia.netlib.bean.response.engineering;

/**
 * 工程图纸列表的一项。
 */
public class CadDrawingResponse {

    private String name;
    private String size;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }
}
