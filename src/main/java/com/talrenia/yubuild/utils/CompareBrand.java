/*
 * Sorts brand responses by the first character of each simple name, using a collator for the China
 * locale. The rest of each name is ignored, so brands that share a first character compare equal.
 */
package com.talrenia.yubuild.utils;

import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class CompareBrand implements Comparator<BrandsListResponse> {
    @Override
    public int compare(BrandsListResponse o1, BrandsListResponse o2) {
        int flag = 0;
        String str1 = o1.getSimpleName().substring(0,1);
        String str2 = o2.getSimpleName().substring(0,1);
        Collator myCollator = Collator.getInstance(Locale.CHINA);
        if (myCollator.compare(str1, str2) < 0) {
            flag = -1;
        } else if (myCollator.compare(str1, str2) > 0) {
            flag = 1;
        }
        return flag;
    }
}
