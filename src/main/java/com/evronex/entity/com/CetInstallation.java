/*
 * Bmob installation record extended with a serializable reference to a CetUser, which is null
 * until setUser attaches one after construction.
 */
package com.evronex.entity.com;

import cn.bmob.v3.BmobInstallation;

import java.io.Serializable;

/**
 * 记录安装信息
 * 
 */
public class CetInstallation extends BmobInstallation implements Serializable {

	/**
	 * seralVersionID
	 */
	private static final long serialVersionUID = 3921245218258693099L;
	private CetUser user;

	public CetInstallation() {
		super();
	}

	public CetUser getUser() {
		return user;
	}
	public void setUser(CetUser user) {
		this.user = user;
	}

}
