/*
 * One owner construction contract: the contract id, the id of the project it belongs to, a name,
 * the contract file path and a status, all read-only text.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 一份业主施工合同。
 */
public class ConstructionListResponse implements Serializable {

    private String engineeringContractId;//合同id
    private String engineeringId;//项目id
    private String name;
    private String contractPath;//合同文件地址
    /**
     * An uninterpreted string; this class defines no codes for it.
     */
    private String status;

    public String getEngineeringContractId() {
        return engineeringContractId;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public String getName() {
        return name;
    }

    public String getContractPath() {
        return contractPath;
    }

    public String getStatus() {
        return status;
    }
}
