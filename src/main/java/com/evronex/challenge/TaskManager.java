/*
 * Looks up task types by title in a static map, and removes the unfinished tasks of a task set
 * that is not itself finished.
 */
package com.evronex.challenge;

import com.evronex.AppModule;
import com.evronex.entity.task.Task;
import com.evronex.entity.task.TaskInfo;
import com.evronex.entity.task.TaskType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按标题查询任务类型，删除未完成的任务
 */
public final class TaskManager implements AppModule{


    private static Map<String, TaskType> taskTypes = new HashMap<>();

    public static TaskType getTaskType(String title) {
        return taskTypes.get(title);
    }


    public static void deleteUnfinishedTasks(TaskInfo taskInfo) {
        if (!taskInfo.isFinished()) {
            List<Task> taskList = taskInfo.getTaskList();
            Task task;
            // 最后一个任务不删除
            for (int i = 0; i < taskList.size() - 1; i++) {
                task = taskList.get(i);
                if (true != task.getFinish()) {
                    task.delete();
                }
            }
        }
    }
}
