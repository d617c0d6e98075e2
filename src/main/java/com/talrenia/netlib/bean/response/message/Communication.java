/*
 * Holds one contact: an id, a short name and a logo, all strings with plain accessors; because it
 * is Serializable, it can be written out whole.
 */
package com.talrenia.netlib.bean.response.message;

import java.io.Serializable;

/**
 * 通讯录联系人
 */
public class Communication implements Serializable {
    /**
     * id is the only identifier, and nothing checks it for null.
     */
    private String id;
    private String simpleName;
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
