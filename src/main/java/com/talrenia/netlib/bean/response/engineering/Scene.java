/*
 * Holds a service item's name, spec, quantity and unit as strings; num alone has a setter, so only
 * the quantity can be changed after the object is filled.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

/**
 * 现场勘察的服务项目。
 */
public class Scene implements Serializable {

    private String name;//名称
    private String standard;//规格
    private String num;//数量
    private String unit;//单位

    public String getName() {
        return name;
    }

    public String getStandard() {
        return standard;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }
}
