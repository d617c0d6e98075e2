/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.talrenia.netlib.contract;

public interface RegistrationTypeContract {
}
