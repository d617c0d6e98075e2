/*
 * Wraps a list of member entries; it starts empty, and the setter stores the given list without
 * copying.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.util.ArrayList;
import java.util.List;

public class UserList {
    private List<MemberManageResponse> userList=new ArrayList<>();

    public List<MemberManageResponse> getUserList() {
        return userList;
    }

    public void setUserList(List<MemberManageResponse> userList) {
        this.userList = userList;
    }
}
