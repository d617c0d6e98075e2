package com.talrenia.yubuild.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for phone numbers, e-mail addresses and scanned links.
 */
public class RegexUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern URL = Pattern.compile("^(https?)://[\\w.-]+(:\\d+)?(/\\S*)?$", Pattern.CASE_INSENSITIVE);

    /**
     * An 11-digit mainland mobile number starting 13-19.
     */
    public static boolean isPhone(String input) {
        return !TextUtils.isEmpty(input) && PHONE.matcher(input).matches();
    }

    public static boolean isEmail(String input) {
        return !TextUtils.isEmpty(input) && EMAIL.matcher(input).matches();
    }

    /**
     * An http or https address.
     */
    public static boolean isValidUrl(String input) {
        return !TextUtils.isEmpty(input) && URL.matcher(input).matches();
    }
}
