package com.talrenia.yubuild.entity;

import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One initial-letter group of the brand list: the letter and its brands.
 */
public class BrandsListLetter {

    private String letter;
    private final List<BrandsListResponse> listData = new ArrayList<>();

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<BrandsListResponse> getListData() {
        return listData;
    }
}
