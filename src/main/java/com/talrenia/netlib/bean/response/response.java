/*
 * Declares an empty public class with no fields or methods.
 */
package com.talrenia.netlib.bean.response;

public class response {
}
