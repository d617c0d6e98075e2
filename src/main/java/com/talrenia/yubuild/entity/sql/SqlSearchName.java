package com.talrenia.yubuild.entity.sql;

import org.litepal.crud.LitePalSupport;
import java.util.Date;

/**
 * A search-history entry stored with LitePal. type tells the search screen it belongs to (100-114).
 */
public class SqlSearchName extends LitePalSupport {

    private String name;
    private int type;
    private Date createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
