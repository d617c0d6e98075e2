/*
 * Holds edits to a site's profile: url, simpleName, description, logo and address, aimed at the
 * department given by deptId.
 */
package com.talrenia.netlib.bean.request.enterprise;

/**
 * 修改工场信息
 */
public class EnterpriseInfoRequest {
    /**
     * url is stored exactly as given; no format check happens here.
     */
    private String url;
    private String simpleName;
    private String description;
    private String logo;
    private String address;
    /**
     * deptId has a setter but no getter, so code can set which department to update but cannot
     * read it back through this class.
     */
    private String deptId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
