/*
 * Holds a company's rating data: an overall score, an isScore flag and the individual ratings in a
 * list that starts empty.
 */
package com.talrenia.netlib.bean.response.enterprise;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情，参数为3的信息（评分）
 */
public class DeptDetailParamType3 {
    /**
     * score is text; parse it before any comparison or averaging.
     */
    private String score;
    private String isScore;
    private List<DeptScoreResponse> list = new ArrayList<>();

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIsScore() {
        return isScore;
    }

    public void setIsScore(String isScore) {
        this.isScore = isScore;
    }

    public List<DeptScoreResponse> getList() {
        return list;
    }

    public void setList(List<DeptScoreResponse> list) {
        this.list = list;
    }
}
