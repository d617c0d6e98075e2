/*
 * Gathers several lists of records and a few text fields into one serializable object, with
 * getters, setters and a toString that prints every field. The four list fields start as empty
 * ArrayLists, while the String fields start as null. Getters hand out the stored list itself, so
 * callers that add to or clear it change this object's contents directly.
 */
package com.talrenia.netlib.bean.homepage;

import com.talrenia.netlib.bean.general.BannerResponse;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterpriseResponse implements Serializable {
    /**
     * Initialized here so a fresh instance returns empty lists rather than null; a setter called
     * with null replaces that, and later getters then return null.
     */
    private List<BannerResponse> bannerList = new ArrayList<>();
    /**
     * Held as a String, not a boolean, so it can be null and must be compared by content.
     */
    private String bool;
    private List<EngineeringBean> list = new ArrayList<>();
    private String message;
    /**
     * engineering and service share one element type but are separate lists; no getter merges or
     * copies them.
     */
    private List<ServiceEngineeringBean> engineering = new ArrayList();
    private List<ServiceEngineeringBean> service = new ArrayList();
    private String path;
    private String scene;
    private String sceneStatus;
    private String simpleName;

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ServiceEngineeringBean> getService() {
        return this.service;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show through
     * this object.
     */
    public void setService(List<ServiceEngineeringBean> service) {
        this.service = service;
    }

    public List<ServiceEngineeringBean> getEngineering() {
        return this.engineering;
    }

    public void setEngineering(List<ServiceEngineeringBean> engineering) {
        this.engineering = engineering;
    }

    public List<BannerResponse> getBannerList() {
        return this.bannerList;
    }

    public void setBannerList(List<BannerResponse> bannerList) {
        this.bannerList = bannerList;
    }

    public String getBool() {
        return this.bool;
    }

    public void setBool(String bool) {
        this.bool = bool;
    }

    public String getScene() {
        return this.scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getSceneStatus() {
        return this.sceneStatus;
    }

    public void setSceneStatus(String sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public String getSimpleName() {
        return this.simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public List<EngineeringBean> getList() {
        return this.list;
    }

    public void setList(List<EngineeringBean> list) {
        this.list = list;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints path first and service before engineering, not in declaration order; a null
        // String field appears as 'null' inside its quotes, bool is unquoted, and each list
        // renders through its elements' own toString.
        return "EnterpriseResponse{path='" + this.path + "', bannerList=" + this.bannerList + ", bool=" + this.bool + ", scene='" + this.scene + "', sceneStatus='" + this.sceneStatus + "', simpleName='" + this.simpleName + "', message='" + this.message + "', list=" + this.list + ", service=" + this.service + ", engineering=" + this.engineering + '}';
    }
}
