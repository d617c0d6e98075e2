/*
 * Describes one construction-quote contract entry: a logo, message text and time, two contract
 * values, a status, plus a nested ContractResponse and LogoListResponse. The nested objects are
 * built empty when this object is created, so callers may read or fill them straight away, while
 * the String fields stay null until set. Getters return the kept objects themselves, so changes
 * made through them change this entry.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 施工报价合同信息接口数据结构。
 */
public class BrandContractResponse implements Serializable {

    private String logo;
    private String messageContant;
    private String messageTime;
    /**
     * constructionContract and equipmentContract are independent Strings; nothing here relates
     * them to the nested contract object.
     */
    private String constructionContract;
    private String equipmentContract;
    private String status;
    
    private ContractResponse contract=new ContractResponse();

    /**
     * Despite its name, this is a single LogoListResponse object, not a java.util.List.
     */
    private LogoListResponse logoList=new LogoListResponse();
    
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMessageContant() {
        return messageContant;
    }

    public void setMessageContant(String messageContant) {
        this.messageContant = messageContant;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }
    
    public String getConstructionContract() {
        return constructionContract;
    }

    public void setConstructionContract(String constructionContract) {
        this.constructionContract = constructionContract;
    }

    public String getEquipmentContract() {
        return equipmentContract;
    }

    public void setEquipmentContract(String equipmentContract) {
        this.equipmentContract = equipmentContract;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ContractResponse getContract() {
        return contract;
    }

    public void setContract(ContractResponse contract) {
        this.contract = contract;
    }

    public LogoListResponse getLogoList() {
        return logoList;
    }

    public void setLogoList(LogoListResponse logoList) {
        this.logoList = logoList;
    }
}
