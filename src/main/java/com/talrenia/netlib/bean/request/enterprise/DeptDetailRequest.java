/*
 * Holds three strings for a department request: deptId, paramType and resultsType. Each stays null
 * until it is set and is returned unchanged by its getter.
 */
package com.talrenia.netlib.bean.request.enterprise;

/**
 * 描述:    获取企业信息请求
 */
public class DeptDetailRequest {

    private String deptId;
    private String paramType;
    private String resultsType;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getResultsType() {
        return resultsType;
    }

    public void setResultsType(String resultsType) {
        this.resultsType = resultsType;
    }
}
