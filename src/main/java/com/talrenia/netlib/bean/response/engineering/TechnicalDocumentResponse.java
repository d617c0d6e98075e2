/*
 * Describes one technical document entry for an equipment component: a price, a list of detail
 * items, and a flat set of String fields for the component, its model, the owning project and
 * department, and create and update data. Fields are declared among the accessors; their order has
 * no effect, because only detailList has an initializer. Each accessor reads or writes exactly one
 * field.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechnicalDocumentResponse implements Serializable {

    /**
     * The price is a String with no parsing and is null until set; any arithmetic on it, or on
     * amount below, needs conversion by the caller.
     */
    private String price;
    /**
     * Starts as an empty list, so getDetailList never returns null unless setDetailList is given
     * null; the setter keeps the caller's list itself, and the getter hands back that same list,
     * so adding to it changes this response.
     */
    private List<TechnicalDocumentDetail> detailList=new ArrayList<>();

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<TechnicalDocumentDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<TechnicalDocumentDetail> detailList) {
        this.detailList = detailList;
    }

    public String getComponentsDetailId() {
        return componentsDetailId;
    }

    public void setComponentsDetailId(String componentsDetailId) {
        this.componentsDetailId = componentsDetailId;
    }

    /**
     * Identifier of the component detail line; componentsDetailName further down carries its name,
     * and the two are set separately.
     */
    private String componentsDetailId;//部件明细id

    /**
     * Quantity as text, next to unit; no range or format is enforced.
     */
    private String amount;
    private String equipmentCode;
    private String deptId;
    private String updateUser;
    private String updateTime;
    /**
     * Deletion flag kept as raw text; no code here interprets its values, so callers compare
     * strings themselves.
     */
    private String delFlag;

    public String getComponentsDetailName() {
        return componentsDetailName;
    }

    public void setComponentsDetailName(String componentsDetailName) {
        this.componentsDetailName = componentsDetailName;
    }

    private String componentsDetailName;//设备部件明细名称
    private String engineeringId;
    private String componentsId;
    private String modelName;
    private String unit;
    private String componentsName;
    private String createTime;

    public String getComponentsModelId() {
        return componentsModelId;
    }

    public void setComponentsModelId(String componentsModelId) {
        this.componentsModelId = componentsModelId;
    }

    /**
     * Model identifier held alongside modelName; nothing ties the two together, so one can change
     * without the other.
     */
    private String componentsModelId;
    private String createUser;
    private String figureNumber;
    private String remarks;
    private String technologyId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }


    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getComponentsId() {
        return componentsId;
    }

    public void setComponentsId(String componentsId) {
        this.componentsId = componentsId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getComponentsName() {
        return componentsName;
    }

    public void setComponentsName(String componentsName) {
        this.componentsName = componentsName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getFigureNumber() {
        return figureNumber;
    }

    public void setFigureNumber(String figureNumber) {
        this.figureNumber = figureNumber;
    }

    public String getTechnologyId() {
        return technologyId;
    }

    public void setTechnologyId(String technologyId) {
        this.technologyId = technologyId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
