/*
 * Plain carrier for a push payload. Every field is a String, so JSON with matching keys fills it
 * field by field, and type is compared as text, not as a number. Any field the payload leaves out
 * stays null, so code that reads brandId, engineeringId, sceneLogId or waitType for a given type
 * must handle null. Serializable lets it be put into an Intent or Bundle extra.
 */
package com.talrenia.yubuild.jpush;

import java.io.Serializable;

/**
 * Push payload (also kept as JSON in a notice's remarks). type selects the screen to open.
 */
public class JPushResponse implements Serializable {

    private String type;
    private String message;
    private String brandId;
    private String simpleName;
    private String engineeringId;
    private String sceneLogId;
    private String waitType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getSceneLogId() {
        return sceneLogId;
    }

    public void setSceneLogId(String sceneLogId) {
        this.sceneLogId = sceneLogId;
    }

    public String getWaitType() {
        return waitType;
    }

    public void setWaitType(String waitType) {
        this.waitType = waitType;
    }

}
