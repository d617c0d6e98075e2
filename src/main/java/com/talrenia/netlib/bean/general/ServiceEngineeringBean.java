/*
 * Gives a read-only view of one case record: department, engineering name, total price, status,
 * creation time and logo, all kept as strings.
 */
package com.talrenia.netlib.bean.general;

/**
 * 案例
 */
public class ServiceEngineeringBean {
    private String deptName;
    private String engineeringName;
    /**
     * Price is text, so arithmetic or sorting needs parsing first; as strings "100" sorts before
     * "9".
     */
    private String totalPrice;
    private String status;
    private String createTime;
    private String logo;

    public String getDeptName() {
        return deptName;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogo() {
        return logo;
    }
}
