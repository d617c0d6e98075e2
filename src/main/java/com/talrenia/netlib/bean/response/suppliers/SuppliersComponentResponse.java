/*
 * Holds the main components, each with candidate suppliers, alongside the extra components. Both
 * lists start empty, so either key may be missing without needing a null check.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.util.ArrayList;
import java.util.List;

/**
 * 部件与其他部件。
 */
public class SuppliersComponentResponse {

    private List<ComponentResponse> components = new ArrayList<>();
    private List<OtherComponentResponse> otherComponents = new ArrayList<>();

    public List<ComponentResponse> getComponents() {
        return components;
    }

    public List<OtherComponentResponse> getOtherComponents() {
        return otherComponents;
    }
}
