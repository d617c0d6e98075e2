/*
 * Builds a progress submission for one engineeringId with type, name, remake and the attached file
 * ids.
 */
package com.talrenia.netlib.bean.request.construction;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工进度提交（JSON 请求体），list 为文件 id
 */
public class ScanCodeRequest {
    private String type;
    private String name;
    private String remake;
    private String engineeringId;
    /**
     * Created empty and exposed by getList as the same list, so callers add file ids in place. The
     * other fields can only be written, through their setters.
     */
    private List<String> list = new ArrayList<>();

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public List<String> getList() {
        return list;
    }
}
