/*
 * One counterparty enterprise of a contract: its id, short and full names, and logo path, all
 * read-only text.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 合同对方企业。
 */
public class LogoListResponse implements Serializable {

    private String deptId;
    private String simpleName;
    private String fullName;
    private String logo;

    public String getDeptId() {
        return deptId;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLogo() {
        return logo;
    }
}
