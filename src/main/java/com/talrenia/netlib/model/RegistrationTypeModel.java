/*
 * Declares no members, so RegistrationTypeContract must leave nothing abstract for it to
 * implement.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.contract.RegistrationTypeContract;

public class RegistrationTypeModel implements RegistrationTypeContract {
}
