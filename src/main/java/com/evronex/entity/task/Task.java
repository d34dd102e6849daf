package com.evronex.entity.task;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

/**
 * Bmob object for one task a user has taken: its type, whether and how it was finished (status,
 * score, reward, the day stamp) and the progress it records (target, extra).
 */
public class Task extends BmobObject implements Serializable {

	private TaskType type;
	private Boolean finish;
	private Integer score;
	private Integer status;
	private Integer reward;
	private Integer target;
	private String stamp;
	private String extra;

	public TaskType getType() {
		return type;
	}

	public Boolean getFinish() {
		return finish;
	}

	public void setFinish(Boolean finish) {
		this.finish = finish;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setReward(Integer reward) {
		this.reward = reward;
	}

	public void setTarget(Integer target) {
		this.target = target;
	}

	public void setStamp(String stamp) {
		this.stamp = stamp;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
