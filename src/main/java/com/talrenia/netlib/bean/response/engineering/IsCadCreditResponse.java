/*
 * Pairs an address with an engineering record; both fields start as new empty objects, so their
 * getters return non-null unless a setter stores null.
 */
package com.talrenia.netlib.bean.response.engineering;

import com.talrenia.netlib.bean.general.EngineeringBean;

public class IsCadCreditResponse {

   private AddressListResponse address=new AddressListResponse();
   private EngineeringBean engineering=new EngineeringBean();

    public AddressListResponse getAddress() {
        return address;
    }

    public void setAddress(AddressListResponse address) {
        this.address = address;
    }

    public EngineeringBean getEngineering() {
        return engineering;
    }

    public void setEngineering(EngineeringBean engineering) {
        this.engineering = engineering;
    }
}
