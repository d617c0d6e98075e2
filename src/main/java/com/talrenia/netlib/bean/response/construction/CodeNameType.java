/*
 * Describes one contract form item: its code, its display name and a type declared as Object.
 */
package com.talrenia.netlib.bean.response.construction;

import java.io.Serializable;

/**
 * 合同内容字段：code 为请求字段名，type 为选项列表或数字（1 为时间选择）
 */
public class CodeNameType implements Serializable {
    private String code;
    private String name;
    /**
     * Declared Object so it can hold either a list or a number. Gson, for one, reads a JSON 1 here
     * as Double 1.0, so calling equals against Integer 1 or the string "1" returns false.
     */
    private Object type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
