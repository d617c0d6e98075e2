package com.talrenia.netlib.bean.response.engineering;

/**
 * Has no fields: the caller only needs to know the save succeeded.
 */
public class AddEditAddressResponse {

}
