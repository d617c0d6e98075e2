// Stand-in for LitePal's FluentQuery (org.litepal): a query built with where(...) and order(...).
package org.litepal;

import org.litepal.crud.Tables;

import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String order;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    /** An ORDER BY clause such as "createTime desc". */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.find(modelClass, conditions, order);
    }
}
