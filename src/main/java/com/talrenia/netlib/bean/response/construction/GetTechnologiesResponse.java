/*
 * Groups TechnologiesResponse items into two separate lists, technologiesOne and technologiesTwo,
 * each starting as an empty ArrayList. The getters return the live lists, so callers can fill them
 * in place, while the setters swap in a new list reference.
 */
package com.talrenia.netlib.bean.response.construction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:    获取建设单位或监理单位 查看设备型号
 */
public class GetTechnologiesResponse implements Serializable {


    private List<TechnologiesResponse> technologiesTwo = new ArrayList<>();
    private List<TechnologiesResponse> technologiesOne = new ArrayList<>();

    public List<TechnologiesResponse> getTechnologiesTwo() {
        return technologiesTwo;
    }

    public void setTechnologiesTwo(List<TechnologiesResponse> technologiesTwo) {
        this.technologiesTwo = technologiesTwo;
    }

    public List<TechnologiesResponse> getTechnologiesOne() {
        return technologiesOne;
    }

    public void setTechnologiesOne(List<TechnologiesResponse> technologiesOne) {
        this.technologiesOne = technologiesOne;
    }
}
