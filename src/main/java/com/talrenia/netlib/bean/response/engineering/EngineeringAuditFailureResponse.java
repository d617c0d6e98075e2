/*
 * Another empty type whose instances hold no fields or behaviour.
 */
package com.talrenia.netlib.bean.response.engineering;

public class EngineeringAuditFailureResponse {
}
