package com.talrenia.yubuild.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL text helpers.
 */
public class URLUtils {

    /**
     * Decodes %XX escapes (UTF-8) in a file name taken from a URL; returns the input unchanged if
     * it is not valid escaped text.
     */
    public static String toURLDecoder(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
