/*
 * One brand row in a list: id, short name, logo, credit score and area. It also has a local check
 * flag that is false on a new object and is toggled by setCheck.
 */
package com.talrenia.netlib.bean.response.suppliers;

/**
 * 品牌（供应商）列表的一项。
 */
public class BrandsListResponse {

    private String deptId;
    private String simpleName;//简称
    private String logo;
    private String score;//信誉分
    private String area;//地区
    private boolean check;//本地选中状态

    public String getDeptId() {
        return deptId;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getLogo() {
        return logo;
    }

    public String getScore() {
        return score;
    }

    public String getArea() {
        return area;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
