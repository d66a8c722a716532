/*
 * Holds the email, the selected region and a new-registration flag as public mutable fields, set
 * together by the constructor with no checks on any value.
 */
package com.calnetro.energy.usercenter.login;

import com.calnetro.network.data.RegionModel;

public class LoginInfoViewModel {

    public String email;
    public RegionModel region;
    public Boolean isNewRegister;

    public LoginInfoViewModel(String email, RegionModel region, Boolean isNewRegister) {
        this.email = email;
        this.region = region;
        this.isNewRegister = isNewRegister;
    }
}
