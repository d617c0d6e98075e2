/*
 * Holds one rating of a site: the target deptId, an isAnonymous flag and a score.
 */
package com.talrenia.netlib.bean.request.enterprise;

/**
 * 工场评分
 */
public class MarkScoreRequest {
    private String deptId;
    /**
     * isAnonymous and score are strings, so a score of 4 is sent as "4" and the flag is text
     * rather than a boolean.
     */
    private String isAnonymous;
    private String score;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
