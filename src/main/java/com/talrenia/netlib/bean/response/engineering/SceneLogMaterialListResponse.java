/*
 * Bundles a material list, a phone number, a total price as text, a service record and a scene
 * object into one response.
 */
package com.talrenia.netlib.bean.response.engineering;

import com.talrenia.netlib.bean.response.party_service.ServiceRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneLogMaterialListResponse implements Serializable {

    /**
     * Starts empty, so getList is non-null by default; setList keeps the given list itself, and
     * getList returns that same live list.
     */
    private List<ListMaterial> list=new ArrayList<>();
    private String headPhone;
    private String totalPrice;

    public List<ListMaterial> getList() {
        return list;
    }

    public void setList(List<ListMaterial> list) {
        this.list = list;
    }

    public String getHeadPhone() {
        return headPhone;
    }

    public void setHeadPhone(String headPhone) {
        this.headPhone = headPhone;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public ServiceRecord getSceneLog() {
        return sceneLog;
    }

    public void setSceneLog(ServiceRecord sceneLog) {
        this.sceneLog = sceneLog;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    /**
     * Both objects are created with the response, so getSceneLog and getScene return non-null
     * until a setter is passed null.
     */
    private ServiceRecord sceneLog=new ServiceRecord();
    private Scene scene=new Scene();
}
