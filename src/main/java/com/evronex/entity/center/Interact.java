/*
 * A record of an interaction between a user and a target user. It serves both as a Bmob object
 * and, through the xUtils annotations, as a row in the local "interact" table.
 */
package com.evronex.entity.center;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "interact")
public class Interact extends BmobObject {

	/**
	 * The primary key of the local table only; the Bmob object carries its own objectId
	 * separately.
	 */
	@Column(name = "id", isId = true) private int id;
	@Column(name = "type") private Integer type;
	@Column(name = "value") private String value;
	@Column(name = "stamp") private String stamp;
	@Column(name = "userId") private String userId;
	@Column(name = "targetId") private String targetId;
	/**
	 * These object links carry no Column annotation, so the local table keeps only the string ids.
	 */
	private CetUser target;
	private CetUser user;
	
	public int getId() {
		return id;
	}
	public String getStamp() {
		return stamp;
	}
	public CetUser getTarget() {
		return target;
	}
	public String getTargetId() {
		// Prefers the id of the linked target object and falls back to the stored targetId, so a
		// value given to setTargetId is hidden while a target is set.
		return target != null ? target.getObjectId() : targetId;
	}
	public Integer getType() {
		return type;
	}
	public CetUser getUser() {
		return user;
	}
	public String getUserId() {
		// Follows the same rule as getTargetId: the linked user's objectId wins over the stored
		// userId.
		return user != null ? user.getObjectId() : userId;
	}
	public String getValue() {
		return value;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setStamp(String stamp) {
		this.stamp = stamp;
	}
	public void setTarget(CetUser target) {
		this.target = target;
	}
	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUser(CetUser user) {
		this.user = user;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
}
