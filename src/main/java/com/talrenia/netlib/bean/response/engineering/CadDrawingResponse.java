/*
 * Holds a drawing's name, size and path as strings; only getters are declared, so none of them can
 * be changed through the public methods.
 */
package com.talrenia.netlib.bean.response.engineering;

/**
 * 工程图纸列表的一项。
 */
public class CadDrawingResponse {

    private String name;
    private String size;
    /** Where the drawing is downloaded from. */
    private String path;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }
}
