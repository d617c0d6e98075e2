package com.talrenia.netlib.bean.response.suppliers;

/**
 * Has no fields: the caller only needs to know the signing succeeded.
 */
public class OwnerContractSignResponse {

}
