package com.evronex.entity.task;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

/**
 * Bmob object for a kind of task: its id and name, its kind (1 earn, 2 spend, 3 reach a target),
 * the reward, cost and target, how many times it may be taken, and the task to finish before it.
 */
public class TaskType extends BmobObject implements Serializable {

	private Integer id;
	private String name;
	private Integer type;
	private Integer reward;
	private Integer cost;
	private Integer target;
	private Integer limit;
	private TaskType preTask;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getType() {
		return type;
	}

	public Integer getReward() {
		return reward;
	}

	public Integer getCost() {
		return cost;
	}

	public Integer getTarget() {
		return target;
	}

	public Integer getLimit() {
		return limit;
	}

	public TaskType getPreTask() {
		return preTask;
	}
}
