/*
 * Groups a banner list, a distance string and a worker profile; the banner list and the profile
 * start as fresh objects, so their getters return non-null unless a setter stores null.
 */
package com.talrenia.netlib.bean.response.engineering;

import com.talrenia.netlib.bean.general.BannerResponse;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;

import java.util.ArrayList;
import java.util.List;

public class WorkersIndexResponse {

   private List<BannerResponse> bannerList=new ArrayList<>();
    private String distance;

    public EngineerResponse getWorkers() {
        return workers;
    }

    public void setWorkers(EngineerResponse workers) {
        this.workers = workers;
    }

    /**
     * Declaring this after its accessors is legal, and the initializer still runs when the object
     * is created.
     */
    private EngineerResponse workers=new EngineerResponse();

    public List<BannerResponse> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerResponse> bannerList) {
        this.bannerList = bannerList;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
