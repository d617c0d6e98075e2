/*
 * Holds a named group of Communication contacts; the list starts empty, getList returns it itself,
 * and setList can replace it with null.
 */
package com.talrenia.netlib.bean.response.message;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录分组
 */
public class ContactBookListGroup {
    private String name;
    private List<Communication> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Communication> getList() {
        return list;
    }

    public void setList(List<Communication> list) {
        this.list = list;
    }
}
