/*
 * Carries the values for creating an engineering record without drawings: credentials, an address
 * id, descriptive engineering strings such as name, scope, coordinates, dates and contact details,
 * and a list of cadIds. Every value is a String except addressId, which is a nullable Long, and
 * cadIds, which is a list. The class implements Serializable. All access goes through getters and
 * setters that store and return values without any validation.
 */
package com.talrenia.netlib.bean.request.engineering;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:    新增无图纸请求
 */
public class CreateNoDrawingRequest implements Serializable{

    private String credentials;
    /**
     * This is a boxed Long, so it can stay null when no address is chosen, and unboxing it to long
     * without a null check throws.
     */
    private Long addressId;
    private String engineeringLevel;
    private String engineeringCapacity;
    private String engineeringName;
    private String engineeringId;
    private String engineeringNature;
    private String engineeringScope;
    /**
     * Longitude and latitude are kept as text, and this class does no parsing or range check.
     * Whatever string is set is returned unchanged.
     */
    private String engineeringLongitude;
    private String engineeringLatitude;
    private String engineeringAddress;
    /**
     * Start and end are plain strings, and nothing here checks their format or that start comes
     * before end.
     */
    private String engineeringStart;
    private String engineeringEnd;
    private String engineeringHead;
    private String engineeringPhone;
    private String engineeringEmail;
    /**
     * engineeringRemarks and remarks are two separate fields, and setting one never fills the
     * other.
     */
    private String engineeringRemarks;
    private String remarks;
    /**
     * This is typed String rather than boolean, so any flag text is stored exactly as given.
     */
    private String engineeringIsAudit;
    /**
     * The list starts as an empty ArrayList, so getCadIds on a new object returns a list rather
     * than null. setCadIds replaces it and can set it to null.
     */
    private List<String> cadIds = new ArrayList<>();

    public String getEngineeringRemarks() {
        return engineeringRemarks;
    }

    public void setEngineeringRemarks(String engineeringRemarks) {
        this.engineeringRemarks = engineeringRemarks;
    }

    /**
     * Returns the held list itself, so adding to the result changes this request's cadIds.
     */
    public List<String> getCadIds() {
        return cadIds;
    }

    /**
     * Stores the passed reference without copying, so later changes the caller makes to that list
     * show up here.
     */
    public void setCadIds(List<String> cadIds) {
        this.cadIds = cadIds;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getEngineeringNature() {
        return engineeringNature;
    }

    public void setEngineeringNature(String engineeringNature) {
        this.engineeringNature = engineeringNature;
    }

    public String getEngineeringScope() {
        return engineeringScope;
    }

    public void setEngineeringScope(String engineeringScope) {
        this.engineeringScope = engineeringScope;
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

    public String getEngineeringAddress() {
        return engineeringAddress;
    }

    public void setEngineeringAddress(String engineeringAddress) {
        this.engineeringAddress = engineeringAddress;
    }

    public String getEngineeringStart() {
        return engineeringStart;
    }

    public void setEngineeringStart(String engineeringStart) {
        this.engineeringStart = engineeringStart;
    }

    public String getEngineeringEnd() {
        return engineeringEnd;
    }

    public void setEngineeringEnd(String engineeringEnd) {
        this.engineeringEnd = engineeringEnd;
    }

    public String getEngineeringHead() {
        return engineeringHead;
    }

    public void setEngineeringHead(String engineeringHead) {
        this.engineeringHead = engineeringHead;
    }

    public String getEngineeringPhone() {
        return engineeringPhone;
    }

    public void setEngineeringPhone(String engineeringPhone) {
        this.engineeringPhone = engineeringPhone;
    }

    public String getEngineeringEmail() {
        return engineeringEmail;
    }

    public void setEngineeringEmail(String engineeringEmail) {
        this.engineeringEmail = engineeringEmail;
    }

    public String getEngineeringIsAudit() {
        return engineeringIsAudit;
    }

    public void setEngineeringIsAudit(String engineeringIsAudit) {
        this.engineeringIsAudit = engineeringIsAudit;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getEngineeringLevel() {
        return engineeringLevel;
    }

    public void setEngineeringLevel(String engineeringLevel) {
        this.engineeringLevel = engineeringLevel;
    }

    public String getEngineeringCapacity() {
        return engineeringCapacity;
    }

    public void setEngineeringCapacity(String engineeringCapacity) {
        this.engineeringCapacity = engineeringCapacity;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
