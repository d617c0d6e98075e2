package com.talrenia.yubuild.entity;

/**
 * Badge flags of the home tabs: "1" shows the dot (bool: messages tab, scene: projects tab).
 */
public class RedDot {

    private String bool;
    private String scene;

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

}
