/*
 * Read-only view of a company's logo and its short and full names; no setters are declared for any
 * of them.
 */
package com.talrenia.netlib.bean.response.engineering;

/**
 * 当前用户所在企业。
 */
public class DepartmentResponse {

    private String logo;
    private String simpleName;//简称
    private String fullName;//全称

    public String getLogo() {
        return logo;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getFullName() {
        return fullName;
    }
}
