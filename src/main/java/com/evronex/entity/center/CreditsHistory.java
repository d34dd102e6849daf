/*
 * A Bmob object recording one credit change for a user: a type code, a num and a var, with plain
 * accessors only.
 */
package com.evronex.entity.center;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;

import java.io.Serializable;

public class CreditsHistory extends BmobObject implements Serializable {

	private static final long serialVersionUID = 5838348836278586506L;
	/**
	 * A primitive field, so it reads 0 when never set, while num and var read null.
	 */
	private int type;
	private Integer num;
	private Integer var;
	private CetUser user;
	
	public Integer getNum() {
		return num;
	}
	public int getType() {
		return type;
	}
	public CetUser getUser() {
		return user;
	}
	public Integer getVar() {
		return var;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUser(CetUser user) {
		this.user = user;
	}
	public void setVar(Integer var) {
		this.var = var;
	}
	
}
