/*
 * Holds the fields for creating or editing a site: type, id, name, business, logo, simpleName,
 * scale and nature. All are mutable strings that start null.
 */
package com.talrenia.netlib.bean.request.enterprise;

/**
 * 新增或编辑工场
 */
public class CreateEnterpriseRequest {
    private String type;
    private String id;
    private String name;
    private String business;
    /**
     * logo is a string, so it carries a reference such as an id or a path, not image bytes.
     */
    private String logo;
    private String simpleName;
    /**
     * scale and nature are free strings; this class enforces no allowed set of values for them.
     */
    private String scale;
    private String nature;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }
}
