/*
 * Holds one rating entry: the rating company's name, the score, an anonymity flag and a creation
 * time, all strings.
 */
package com.talrenia.netlib.bean.response.enterprise;

/**
 * 企业评分数据结构
 */
public class DeptScoreResponse {
    private String deptName;
    private String score;
    /**
     * isAnonymous is a string flag, not a boolean, so test it with equals against the expected
     * value.
     */
    private String isAnonymous;
    private String createTime;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
