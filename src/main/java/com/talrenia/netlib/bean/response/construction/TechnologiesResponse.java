/*
 * Describes one component or model entry. It holds ids for components, detail, model, engineering,
 * department and technology, along with names, amount, unit, path, code, figure number, three
 * status-like fields, and creation and update fields. Every scalar is a String, so amounts and
 * times are kept as text with no parsing or checking here. It nests a list of
 * TechnicalDocumentDetail entries that starts empty. It implements Serializable, and
 * GetTechnologiesResponse holds lists of these objects.
 */
package com.talrenia.netlib.bean.response.construction;

import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:    获取建设单位或监理单位 查看设备型号
 */
public class TechnologiesResponse implements Serializable {

    /**
     * The amount is stored as text, so a caller that parses it for arithmetic must handle null and
     * non-numeric strings itself.
     */
    private String amount;
    private String componentsDetailId;
    /**
     * delFlag, status and state are three separate strings. This class ties none of them together,
     * so setting one leaves the others unchanged.
     */
    private String delFlag;
    private String componentsDetailName;
    private String engineeringId;
    private String componentsId;
    private String path;
    private String modelName;
    private String unit;
    private String componentsName;
    /**
     * createTime and updateTime are strings with no format imposed here. Ordering them as text
     * only makes sense if whoever sets them uses a sortable layout.
     */
    private String createTime;
    private String componentsModelId;
    private String createUser;
    private String remarks;
    private String status;
    private String equipmentCode;//设备编码
    private String deptId;

    private String updateUser;
    private String updateTime;
    private String figureNumber;
    /**
     * technologyId is separate from componentsId and componentsModelId. Each id is set
     * independently, and nothing here keeps them consistent.
     */
    private String technologyId;

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * This field is declared among the accessors rather than with the other fields, but it is
     * still initialised to an empty ArrayList when the object is built. getDetailList therefore
     * returns a non-null list until it is replaced.
     */
    private List<TechnicalDocumentDetail> detailList = new ArrayList<>();

    /**
     * Returns the live list, so adding document details to the result modifies this object
     * directly.
     */
    public List<TechnicalDocumentDetail> getDetailList() {
        return detailList;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller appear here. Passing null
     * makes getDetailList return null.
     */
    public void setDetailList(List<TechnicalDocumentDetail> detailList) {
        this.detailList = detailList;
    }

    public String getComponentsDetailId() {
        return componentsDetailId;
    }

    public void setComponentsDetailId(String componentsDetailId) {
        this.componentsDetailId = componentsDetailId;
    }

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

    public String getFigureNumber() {
        return figureNumber;
    }

    public void setFigureNumber(String figureNumber) {
        this.figureNumber = figureNumber;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getComponentsDetailName() {
        return componentsDetailName;
    }

    public void setComponentsDetailName(String componentsDetailName) {
        this.componentsDetailName = componentsDetailName;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getComponentsModelId() {
        return componentsModelId;
    }

    public void setComponentsModelId(String componentsModelId) {
        this.componentsModelId = componentsModelId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
