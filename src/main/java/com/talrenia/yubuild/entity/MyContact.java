/*
 * Plain name and phone pair with no checks. Either field stays null until set, and the phone is
 * stored as text exactly as passed.
 */
package com.talrenia.yubuild.entity;

/**
 * A contact picked from the phone book.
 */
public class MyContact {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
