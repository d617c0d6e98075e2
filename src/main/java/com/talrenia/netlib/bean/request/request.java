/*
 * Declares an empty public class with no fields or methods.
 */
package com.talrenia.netlib.bean.request;

public class request {

}
