/*
 * Holds one record as a flat set of text fields plus a single int, with one getter and one setter
 * per field and no logic between them. Every value except asofTime is a String, so identifiers,
 * times, prices, coordinates and flags all stay as raw text. Nothing here parses, validates or
 * relates one field to another. Fields start as null, and asofTime as 0, until a setter or a
 * deserializer fills them.
 */
package com.talrenia.netlib.bean.general;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes that value and stops previously serialized instances from
 * reading back. The class keeps no invariants: any String field may be null at any time.
 */
public class EngineeringBean implements Serializable {
    private String addressId;
    /**
     * The only primitive field, so it can never be null; an unset value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int asofTime;
    private String completeNode;
    private String constructionId;
    private String constructionPeriod;
    private String constructionPrice;
    private String constructionTime;
    private String constructionType;
    private String content;
    /**
     * Timestamps such as createTime, updateTime, planTime and engineeringAuditTime are plain
     * strings with no format enforced, so sorting or comparing them needs parsing outside this
     * class.
     */
    private String createTime;
    private String createUser;
    private String current;
    /**
     * Flag-like fields such as delFlag, status and engineeringIsAudit are strings whose values the
     * bean never interprets; compare them with equals rather than ==, and allow for null.
     */
    private String delFlag;
    private String deptId;
    private String deptName;
    /**
     * Kept as text like the other measures; no unit or numeric form is enforced here.
     */
    private String distanceum;
    private String engineeringAddress;
    private String engineeringAuditTime;
    /**
     * Held as one string rather than a collection; any splitting into separate ids happens outside
     * this class.
     */
    private String engineeringCadIds;
    private String engineeringCapacity;
    private String engineeringDraft;
    private String engineeringEmile;
    private String engineeringEnd;
    private String engineeringHead;
    private String engineeringId;
    private String engineeringIsAudit;
    /**
     * Latitude and longitude are separate strings; nothing checks that both are set together, that
     * they parse as numbers or that they fall in any range, so callers converting them must handle
     * null and malformed text.
     */
    private String engineeringLatitude;
    private String engineeringLevel;
    private String engineeringLongitude;
    private String engineeringName;
    private String engineeringNature;
    private String engineeringNumber;
    private String engineeringPhone;
    private String engineeringRemark;
    private String engineeringScope;
    private String engineeringStart;
    private String engineeringStatus;
    private String logo;
    private String period;
    private String planTime;
    /**
     * priceTotal and constructionPrice are independent strings; the bean never computes one from
     * the other or checks that they agree.
     */
    private String priceTotal;
    private String remarks;
    private String simpleName;
    private String status;
    private String timeNode;
    private String updateTime;
    private String updateUser;

    /**
     * Like every getter here, returns the stored reference directly, which is null until the
     * matching setter has run.
     */
    public String getEngineeringLevel() {
        return this.engineeringLevel;
    }

    /**
     * Like every setter here, stores the argument as given, null and empty strings included, with
     * no trimming or validation.
     */
    public void setEngineeringLevel(String engineeringLevel) {
        this.engineeringLevel = engineeringLevel;
    }

    public String getEngineeringCapacity() {
        return this.engineeringCapacity;
    }

    public void setEngineeringCapacity(String engineeringCapacity) {
        this.engineeringCapacity = engineeringCapacity;
    }

    /**
     * Returns 0 both when the value was never set and when 0 was set explicitly.
     */
    public int getAsofTime() {
        return this.asofTime;
    }

    /**
     * Accepts any int, negatives included; no range is checked.
     */
    public void setAsofTime(int asofTime) {
        this.asofTime = asofTime;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEngineeringNumber() {
        return this.engineeringNumber;
    }

    public void setEngineeringNumber(String engineeringNumber) {
        this.engineeringNumber = engineeringNumber;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Independent of engineeringName; the bean does not derive one from the other, so both must be
     * set if both are read.
     */
    public String getSimpleName() {
        return this.simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPriceTotal() {
        return this.priceTotal;
    }

    /**
     * Changes only priceTotal; constructionPrice and every other field stay as they were.
     */
    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public String getPeriod() {
        return this.period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDistanceum() {
        return this.distanceum;
    }

    public void setDistanceum(String distanceum) {
        this.distanceum = distanceum;
    }

    public String getPlanTime() {
        return this.planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getAddressId() {
        return this.addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getEngineeringDraft() {
        return this.engineeringDraft;
    }

    public void setEngineeringDraft(String engineeringDraft) {
        this.engineeringDraft = engineeringDraft;
    }

    public String getTimeNode() {
        return this.timeNode;
    }

    public void setTimeNode(String timeNode) {
        this.timeNode = timeNode;
    }

    public String getCurrent() {
        return this.current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCompleteNode() {
        return this.completeNode;
    }

    public void setCompleteNode(String completeNode) {
        this.completeNode = completeNode;
    }

    public String getConstructionId() {
        return this.constructionId;
    }

    public void setConstructionId(String constructionId) {
        this.constructionId = constructionId;
    }

    public String getConstructionPeriod() {
        return this.constructionPeriod;
    }

    public void setConstructionPeriod(String constructionPeriod) {
        this.constructionPeriod = constructionPeriod;
    }

    public String getConstructionPrice() {
        return this.constructionPrice;
    }

    public void setConstructionPrice(String constructionPrice) {
        this.constructionPrice = constructionPrice;
    }

    public String getConstructionTime() {
        return this.constructionTime;
    }

    public void setConstructionTime(String constructionTime) {
        this.constructionTime = constructionTime;
    }

    public String getConstructionType() {
        return this.constructionType;
    }

    public void setConstructionType(String constructionType) {
        this.constructionType = constructionType;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    /**
     * Stores the flag verbatim; setting it does not clear or alter any other field, and no getter
     * hides a record because of it.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEngineeringAddress() {
        return this.engineeringAddress;
    }

    public void setEngineeringAddress(String engineeringAddress) {
        this.engineeringAddress = engineeringAddress;
    }

    public String getEngineeringAuditTime() {
        return this.engineeringAuditTime;
    }

    public void setEngineeringAuditTime(String engineeringAuditTime) {
        this.engineeringAuditTime = engineeringAuditTime;
    }

    /**
     * Returns the whole stored string; any separator inside it is left for the caller to
     * interpret.
     */
    public String getEngineeringCadIds() {
        return this.engineeringCadIds;
    }

    public void setEngineeringCadIds(String engineeringCadIds) {
        this.engineeringCadIds = engineeringCadIds;
    }

    public String getEngineeringEmile() {
        return this.engineeringEmile;
    }

    public void setEngineeringEmile(String engineeringEmile) {
        this.engineeringEmile = engineeringEmile;
    }

    public String getEngineeringEnd() {
        return this.engineeringEnd;
    }

    public void setEngineeringEnd(String engineeringEnd) {
        this.engineeringEnd = engineeringEnd;
    }

    public String getEngineeringHead() {
        return this.engineeringHead;
    }

    public void setEngineeringHead(String engineeringHead) {
        this.engineeringHead = engineeringHead;
    }

    public String getEngineeringId() {
        return this.engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getEngineeringIsAudit() {
        return this.engineeringIsAudit;
    }

    public void setEngineeringIsAudit(String engineeringIsAudit) {
        this.engineeringIsAudit = engineeringIsAudit;
    }

    public String getEngineeringLatitude() {
        return this.engineeringLatitude;
    }

    /**
     * Does not touch engineeringLongitude; set both when moving a location so the pair stays
     * consistent.
     */
    public void setEngineeringLatitude(String engineeringLatitude) {
        this.engineeringLatitude = engineeringLatitude;
    }

    public String getEngineeringLongitude() {
        return this.engineeringLongitude;
    }

    /**
     * Mirror of setEngineeringLatitude: only the longitude changes.
     */
    public void setEngineeringLongitude(String engineeringLongitude) {
        this.engineeringLongitude = engineeringLongitude;
    }

    public String getEngineeringName() {
        return this.engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getEngineeringNature() {
        return this.engineeringNature;
    }

    public void setEngineeringNature(String engineeringNature) {
        this.engineeringNature = engineeringNature;
    }

    public String getEngineeringPhone() {
        return this.engineeringPhone;
    }

    public void setEngineeringPhone(String engineeringPhone) {
        this.engineeringPhone = engineeringPhone;
    }

    public String getEngineeringRemark() {
        return this.engineeringRemark;
    }

    /**
     * Writes engineeringRemark only; remarks is a separate field with its own accessors.
     */
    public void setEngineeringRemark(String engineeringRemark) {
        this.engineeringRemark = engineeringRemark;
    }

    public String getEngineeringScope() {
        return this.engineeringScope;
    }

    public void setEngineeringScope(String engineeringScope) {
        this.engineeringScope = engineeringScope;
    }

    public String getEngineeringStart() {
        return this.engineeringStart;
    }

    public void setEngineeringStart(String engineeringStart) {
        this.engineeringStart = engineeringStart;
    }

    /**
     * status and engineeringStatus are separate fields; reading one says nothing about the other.
     */
    public String getEngineeringStatus() {
        return this.engineeringStatus;
    }

    public void setEngineeringStatus(String engineeringStatus) {
        this.engineeringStatus = engineeringStatus;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Setting status leaves engineeringStatus unchanged.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return this.updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
