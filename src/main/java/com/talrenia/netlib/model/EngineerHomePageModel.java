/*
 * Implements EngineerHomePageContract with an empty body and adds no members of its own.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.contract.EngineerHomePageContract;

public class EngineerHomePageModel implements EngineerHomePageContract {
    
}
