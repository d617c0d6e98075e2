/*
 * Carries page data as six strings and a list of BannerResponse entries. Counts such as
 * recordListSize and contractSize and flags such as bool and isContract are all strings, so
 * callers parse or compare their text. Only bannerList has a default, an empty ArrayList, and the
 * strings stay null until set.
 */
package com.talrenia.netlib.bean.response.construction;

import com.talrenia.netlib.bean.general.BannerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:    二次现场首页
 */
public class SecondIndexResponse {

    private String message;
    /**
     * This field is named bool but typed String, and its text is stored and returned as given with
     * no conversion.
     */
    private String bool;
    private String scene;
    private String recordListSize;
    private String contractSize;
    private String isContract;
    /**
     * The getter returns this list itself, so adding banners to the result changes the response in
     * place.
     */
    private List<BannerResponse> bannerList = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBool() {
        return bool;
    }

    public void setBool(String bool) {
        this.bool = bool;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getRecordListSize() {
        return recordListSize;
    }

    public void setRecordListSize(String recordListSize) {
        this.recordListSize = recordListSize;
    }

    public String getContractSize() {
        return contractSize;
    }

    public void setContractSize(String contractSize) {
        this.contractSize = contractSize;
    }

    public String getIsContract() {
        return isContract;
    }

    public void setIsContract(String isContract) {
        this.isContract = isContract;
    }

    public List<BannerResponse> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerResponse> bannerList) {
        this.bannerList = bannerList;
    }
}
