/*
 * Groups one TaskType with the Task records a user holds for it, and answers availability
 * questions from them. getTask picks the first unfinished record, isFinished compares the finished
 * records with the type's limit, and isAcceptable requires the prerequisite type to be finished.
 * The prerequisite is matched by objectId in a caller-supplied list and cached in preTaskInfo once
 * found.
 */
package com.evronex.entity.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskInfo implements Serializable {
	
	private static final long serialVersionUID = -2133465471111165221L;
	
	private TaskType taskType;
	private List<Task> taskList = new ArrayList<>();
	private TaskInfo preTaskInfo;
	
	public TaskInfo(TaskType taskType) {
		this.taskType = taskType;
	}
	
	public void addTask(Task task) {
		taskList.add(task);
	}
	
	public Integer getId() {
		return taskType.getId();
	}
	
	public String getName() {
		return taskType.getName();
	}
	
	public TaskInfo getPreTaskInfo() {
		return preTaskInfo;
	}
	
	public Integer getReward() {
		return taskType.getReward();
	}
	
	public Integer getTarget() {
		return taskType.getTarget();
	}

	/**
	 * 获取未完成的任务
	 * @return 为null表示没有未完成的任务
	 */
	public Task getTask() {
		// Records with a null finish flag are skipped, so they count as neither finished nor
		// unfinished.
		for(int i = 0; i < taskList.size(); i++) {
			Task t = taskList.get(i);
			if(t.getFinish() != null && !t.getFinish())
				return t;
		}
		return null;
	}

	public List<Task> getTaskList() {
		return taskList;
	}

	public TaskType getTaskType() {
		return taskType;
	}

	public Integer getType() {
		return taskType.getType();
	}
	
	/**
	 * Once a match is cached, later calls ignore the list. If no entry matches the prerequisite's
	 * objectId, the task is accepted and the search repeats on the next call.
	 */
	public boolean isAcceptable(List<TaskInfo> taskInfoList) {
		if(preTaskInfo == null) {
			if(taskType.getPreTask() == null || taskType.getPreTask().getObjectId() == null)
				return true;
			for(TaskInfo taskInfo : taskInfoList) {
				if(taskType.getPreTask().getObjectId().equals(taskInfo.getTaskType().getObjectId())) {
					preTaskInfo = taskInfo;
					break;
				}
			}
		}
		return preTaskInfo == null ? true : preTaskInfo.isFinished();
	}
	
	public boolean isFinished() {
		// Finished only when exactly limit records are marked finished. For example, limit 3 with
		// 3 of 4 records finished gives true, and 2 of 3 gives false.
		if(taskType == null || taskList.size() < taskType.getLimit())
			return false;
		int num = 0;
		for(int i = 0; i < taskList.size(); i++) {
			if(taskList.get(i).getFinish() != null && taskList.get(i).getFinish())
				num++;
		}
		if(num == taskType.getLimit())
			return true;
		else
			return false;
	}
	
	public boolean isTaking() {
		if(taskType == null || taskList.isEmpty())
			return false;
		return true;
	}

	public void setPreTaskInfo(TaskInfo preTaskInfo) {
		this.preTaskInfo = preTaskInfo;
	}

	public void setTaskList(List<Task> taskList) {
		this.taskList = taskList;
	}

	public void setTaskType(TaskType taskType) {
		this.taskType = taskType;
	}
	
	public int size() {
		return taskList.size();
	}
}
