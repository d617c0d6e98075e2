/*
 * Declares nothing inside its body; instances carry no state whatsoever.
 */
package com.talrenia.netlib.bean.homepage;

public class MessageResponse {
}
