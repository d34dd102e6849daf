/*
 * A Bmob installation record that also links the device installation to a CetUser and can be
 * serialized.
 */
package com.evronex.entity;

import cn.bmob.v3.BmobInstallation;

import java.io.Serializable;

public class CetInstallation extends BmobInstallation implements Serializable {

    private static final long serialVersionUID = 3921245218258693099L;
    private CetUser user;

    public CetUser getUser() {
        return user;
    }

    public void setUser(CetUser user) {
        this.user = user;
    }

}
