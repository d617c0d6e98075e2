/*
 * Carries the details of one engineering project as a flat set of values: identifiers, location,
 * schedule, contractor and department, money amounts, document paths, and person fields for a
 * staff member. Every field except asofTime is a String whose unset value is null. Each getter and
 * setter reads or writes only its own field, with no checks, conversion or links between fields.
 * Several pairs have near-identical meanings but are kept apart, so callers must pick the right
 * accessor.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

/**
 * Adds no serialization hooks, so default Java serialization writes out every field below, none of
 * which is transient.
 */
public class EngineeringInfoResponse implements Serializable {

    /**
     * Held as a primitive int, so an instance whose setter was never called reports 0, which the
     * note beside the field reads as already started; there is no value meaning unknown.
     */
    private int asofTime;//0已经开始 1未开始
    private String engineeringId;//项目ID
    private String engineeringNumber;//项目编号
    private String engineeringName;//项目名字
    private String engineeringLongitude;//经度
    private String engineeringLatitude;//纬度
    /**
     * Independent of the scope field further down, which carries the same note; the two are stored
     * and read separately, and setting one leaves the other as it was.
     */
    private String engineeringScope;//工程范围
    private String planTime;//计划时间
    private String constructionTime;//施工时间
    private String conSimpleName;//施工企业
    private String conDeptId;//施工企业id
    private String phone;//工程负责人电话
    /**
     * Kept as a String, so checks against the listed codes must compare text such as "20" with
     * equals, not numbers; nothing in this class limits it to those codes.
     */
    private String status;//项目状态 10计划，20已审查，30已进场，40已完工，50已审计,60已拒绝
    /**
     * A text flag, not a boolean, and separate from the score field below: marking a project as
     * scored here does not fill in or clear the score itself.
     */
    private String isScore;//是否评分 0 未评分，1已评分
    private String nature;//工程性质
    /**
     * Amounts in this class, including constructionPrice and equipmentPrice, are Strings with no
     * parsing, so any sum or comparison needs conversion by the caller, and null means the value
     * was never set.
     */
    private String totalPrice;//审计总价
    private String constructionPrice;//工程施工金额
    private String createTime;//创建时间
    private String content;
    private String remarks;
    private String addresId;
    private String deptId;//工程部id
    private String deptName;//工程部门名称
    /**
     * Holds the already joined address exactly as handed in; nothing in this class builds or
     * splits it, and contractPath below works the same way.
     */
    private String path;//工程图纸（拼接后的地址）
    private String contractPath;//工程履约合同（拼接后的地址）
    /**
     * Budget kind as a String code; like status, it must be compared as text and is not limited to
     * the two noted values by anything here.
     */
    private String engineeringLevel;//工程预算 20专业预算 10简易预算
    private String engineeringCapacity;//工程容量
    /**
     * Differs from engineeringRemarks by one letter; the two are separate fields with separate
     * accessors, so text written through one pair never shows up through the other.
     */
    private String engineeringRemark;//工程备注
    private String engineeringCadIds;//工程图纸ids
    private String engineeringRemarks;//工程描述
    /**
     * Separate from the plain nature field above, which has its own accessors; the two are never
     * synchronised by this class.
     */
    private String engineeringNature;//性质  20新建工程，10翻新改造
    private String equipmentPrice;//设备金额
    private String equipmentPath;//设备成本

    public String getEngineeringRemark() {
        return engineeringRemark;
    }

    /**
     * Stores the argument as given, null included, with no validation; every setter in this class
     * follows the same pattern.
     */
    public void setEngineeringRemark(String engineeringRemark) {
        this.engineeringRemark = engineeringRemark;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getAsofTime() {
        return asofTime;
    }

    public void setAsofTime(int asofTime) {
        this.asofTime = asofTime;
    }

    public String getContractPath() {
        return contractPath;
    }

    public void setContractPath(String contractPath) {
        this.contractPath = contractPath;
    }

    public String getConDeptId() {
        return conDeptId;
    }

    public void setConDeptId(String conDeptId) {
        this.conDeptId = conDeptId;
    }

    public String getConSimpleName() {
        return conSimpleName;
    }

    public void setConSimpleName(String conSimpleName) {
        this.conSimpleName = conSimpleName;
    }

    /**
     * Declared between accessor methods; the position of a field in the class body has no effect
     * here, because none of these fields has an initializer.
     */
    private String head;//负责人id

    public String getConstructionHead() {
        return constructionHead;
    }

    public void setConstructionHead(String constructionHead) {
        this.constructionHead = constructionHead;
    }

    private String constructionHead;//项目经理id

    public String getConstructionPhone() {
        return constructionPhone;
    }

    public void setConstructionPhone(String constructionPhone) {
        this.constructionPhone = constructionPhone;
    }

    private String constructionPhone;//项目经理电话

    public String getEngineeringCadIds() {
        return engineeringCadIds;
    }

    public void setEngineeringCadIds(String engineeringCadIds) {
        this.engineeringCadIds = engineeringCadIds;
    }

    public String getEngineeringCapacity() {
        return engineeringCapacity;
    }

    public void setEngineeringCapacity(String engineeringCapacity) {
        this.engineeringCapacity = engineeringCapacity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEngineeringRemarks() {
        return engineeringRemarks;
    }

    public void setEngineeringRemarks(String engineeringRemarks) {
        this.engineeringRemarks = engineeringRemarks;
    }

    public String getEngineeringLevel() {
        return engineeringLevel;
    }

    public void setEngineeringLevel(String engineeringLevel) {
        this.engineeringLevel = engineeringLevel;
    }

    public String getAddresId() {
        return addresId;
    }

    public void setAddresId(String addresId) {
        this.addresId = addresId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEngineeringNature() {
        return engineeringNature;
    }

    public void setEngineeringNature(String engineeringNature) {
        this.engineeringNature = engineeringNature;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getEngineeringLongitude() {
        return engineeringLongitude;
    }

    public void setEngineeringLongitude(String engineeringLongitude) {
        this.engineeringLongitude = engineeringLongitude;
    }

    public String getEngineeringLatitude() {
        return engineeringLatitude;
    }

    public void setEngineeringLatitude(String engineeringLatitude) {
        this.engineeringLatitude = engineeringLatitude;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * From here through period the fields describe a person and price terms rather than the
     * project itself; they live in the same object, but nothing keeps them consistent with the
     * project fields.
     */
    private String logo;//人logo
    private String number;//工号
    private String name;//人名字
    private String scope;//工程范围
    /**
     * Separate from totalPrice above; the two amounts are stored and read independently, so
     * updating one leaves the other unchanged.
     */
    private String priceTotal;//工程总价（保价）
    private String period;//工期


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the score field declared just below; Java lets methods use fields declared later in
     * the class body.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    private String score;//评分

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(String constructionTime) {
        this.constructionTime = constructionTime;
    }

    public String getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public String getPutTime() {
        return putTime;
    }

    public void setPutTime(String putTime) {
        this.putTime = putTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEngineeringScope() {
        return engineeringScope;
    }

    public void setEngineeringScope(String engineeringScope) {
        this.engineeringScope = engineeringScope;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getIsScore() {
        return isScore;
    }

    public void setIsScore(String isScore) {
        this.isScore = isScore;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getEngineeringAddress() {
        return engineeringAddress;
    }

    public void setEngineeringAddress(String engineeringAddress) {
        this.engineeringAddress = engineeringAddress;
    }

    /**
     * Declared after its accessors, which is valid Java; putTime beside it sits with the person
     * fields rather than the project ones.
     */
    private String engineeringAddress;//地址
    private String putTime;//入职时间

    public String getEquipmentPrice() {
        return equipmentPrice;
    }

    public void setEquipmentPrice(String equipmentPrice) {
        this.equipmentPrice = equipmentPrice;
    }

    public String getEquipmentPath() {
        return equipmentPath;
    }

    public void setEquipmentPath(String equipmentPath) {
        this.equipmentPath = equipmentPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConstructionPrice() {
        return constructionPrice;
    }

    public void setConstructionPrice(String constructionPrice) {
        this.constructionPrice = constructionPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEngineeringNumber() {
        return engineeringNumber;
    }

    public void setEngineeringNumber(String engineeringNumber) {
        this.engineeringNumber = engineeringNumber;
    }
}
