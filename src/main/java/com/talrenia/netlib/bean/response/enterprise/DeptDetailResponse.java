/*
 * Holds a company's home-page header: full name, nature, scale, logo, score and a list of
 * ManyResponse image entries, each with a plain getter and setter.
 */
package com.talrenia.netlib.bean.response.enterprise;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业主页详情数据结构
 */
public class DeptDetailResponse {
    private String fullName;
    private String nature;
    private String scale;
    private String logo;
    private String score;
    /**
     * many starts as an empty ArrayList, so a fresh object returns an empty list rather than null;
     * setMany can still store null, and getMany returns the list itself.
     */
    private List<ManyResponse> many = new ArrayList<>();

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<ManyResponse> getMany() {
        return many;
    }

    public void setMany(List<ManyResponse> many) {
        this.many = many;
    }
}
