/*
 * Completes a user's task on the Bmob backend and pays out credits. handleTask resolves the task's
 * type, then checks the condition chosen by the type's category (1, 2 or 3) and id, fills in the
 * task's finish fields and saves it with task.update. The save result arrives in
 * TaskAwardListener, which adds credits through CreditsManager only after the update succeeds and
 * then reports to the caller's TaskHandleListener. An unmet condition or a failure is reported
 * through onError or notFinishTask instead. The ranking tasks chain two asynchronous Bmob queries
 * before the save, so their outcome reaches the listener after handleTask has returned.
 */
package com.evronex.entity.task;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.challenge.CreditsManager;
import com.evronex.challenge.TaskManager;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.center.rank.RankDate;
import com.evronex.entity.center.rank.RankWeek;

import java.util.List;

public class TaskHandler implements AppModule {
	
	private static Context context = CET.getAppContext();
	
	/**
	 * Runs the first unfinished task picked by TaskInfo.getTask, where a null pick returns at
	 * once. It then calls TaskManager.deleteUnfinishedTasks straight away, without waiting for the
	 * asynchronous save or award to complete.
	 */
	public static synchronized void handleTask(TaskInfo taskInfo, TaskHandleListener listener, Object...params) {
		handleTask(taskInfo.getTask(), listener, params);
		TaskManager.deleteUnfinishedTasks(taskInfo);
	}

	/**
	 * Dispatches on taskType.getType() and then on taskType.getId() to pick the rule. synchronized
	 * serializes the checks and field updates, but the Bmob callbacks run after the lock has been
	 * released.
	 */
	public static synchronized void handleTask(Task task, TaskHandleListener listener, Object... params) {
		if(task == null)
			return;
		TaskType taskType = task.getType();
		// The embedded type may carry only an objectId with no name, so the full definition is
		// looked up by that id. If the name is still null, the type could not be resolved and the
		// task is rejected.
		if(taskType.getName() == null) {
			taskType = TaskManager.getTaskType(taskType.getObjectId());
		}
		if(taskType.getName() == null) {
			if(listener != null)
				listener.onError(100, "完成任务失败。");
			return;
		}
		if(taskType.getType() == 1) {
			switch (taskType.getId()) {
			// Pays the type's fixed reward unconditionally; score and reward both equal it, and
			// the stamp is today's date.
			case 7:   //直接发放奖励
				int reward = taskType.getReward();
				task.setFinish(true);
				task.setScore(taskType.getReward());
				task.setStatus(2);
				task.setReward(taskType.getReward());
				task.setStamp(WordDatabase.getCurrentDate());
				// Credits are added only in TaskAwardListener once this save succeeds, so a failed
				// update leaves the balance untouched.
				task.update(new TaskAwardListener(reward, listener));
				break;
			case 8: //测试一轮完成，按对错数计分
				if(params.length == 0) {
					if(listener != null)
						listener.onError(100, "请在测试页面开始挑战。");
					return;
				}
				// params are expected as (rightNum, errorNum) integers supplied by the test
				// screen.
				int rightNum = (int)params[0];
				int errorNum = (int)params[1];
				// Two points per right answer minus one per wrong answer. For example, 12 right
				// and 5 wrong give 24 - 5 = 19; a result of zero or less is refused.
				int score = (rightNum << 1) - errorNum;
				if(score <= 0) {
					if(listener != null)
						listener.onError(100, "你太弱了，这次不算。");
					return;
				}
				// extra keeps the raw counts as right|error, e.g. 12|5.
				task.setExtra(rightNum + "|" + errorNum);
				task.setFinish(true);
				task.setScore(score);
				task.setStatus(2);
				task.setReward(score);
				task.setStamp(WordDatabase.getCurrentDate());
				task.update(new TaskAwardListener(score, listener));
				break;
			case 9: //测试一轮完成，扣除消耗后计分
				if(params.length == 0) {
					if(listener != null)
						listener.onError(100, "请在测试页面开始挑战。");
					return;
				}
				rightNum = (int)params[0];
				errorNum = (int)params[1];
				// Same formula minus the type's cost. With cost 30, 20 right and 4 wrong give 40 -
				// 4 - 30 = 6, while 12 right and 5 wrong give -11 and go to notFinishTask rather
				// than onError. A score of exactly 0 is still saved.
				score = (rightNum << 1) - errorNum - taskType.getCost();
				if(score < 0) {
					if(listener != null)
						listener.notFinishTask("获得CET币不足抵扣消耗(30CET币)");
					return;
				}
				task.setExtra(rightNum + "|" + errorNum);
				task.setFinish(true);
				task.setScore(score);
				task.setStatus(2);
				task.setReward(score);
				task.setStamp(WordDatabase.getCurrentDate());
				task.update(new TaskAwardListener(score, listener));
				break;
			case 101: //背诵单词数达标
				int todayTarget = taskType.getTarget();
				// Today's count from ensureTodayRecord must reach the type's target; the same call
				// supplies the count quoted in the message.
				if(WordDatabase.ensureTodayRecord() < todayTarget) {
					if(listener != null)
						listener.onError(100, "背诵单词不足 " + todayTarget + "，你只背了 " + WordDatabase.ensureTodayRecord() + " 个单词");
					return;
				}
				reward = taskType.getReward();
				task.setFinish(true);
				task.setScore(taskType.getReward());
				task.setStatus(2);
				task.setReward(taskType.getReward());
				task.setStamp(WordDatabase.getCurrentDate());
				task.update(new TaskAwardListener(reward, listener));
				break;
			case 102: //背诵单词数达标，按背诵数计分
				todayTarget = taskType.getTarget();
				if(WordDatabase.ensureTodayRecord() < todayTarget) {
					if(listener != null)
						listener.onError(100, "背诵单词不足 " + todayTarget + "，你只背了 " + WordDatabase.ensureTodayRecord() + " 个单词");
					return;
				}
				// Reward times today's count, minus the target once. For example, reward 2, 50
				// words and target 30 give 2*50 - 30 = 70.
				score = taskType.getReward() * WordDatabase.ensureTodayRecord() - todayTarget;
				task.setFinish(true);
				task.setScore(score);
				task.setStatus(2);
				task.setReward(score);
				task.setStamp(WordDatabase.getCurrentDate());
				task.update(new TaskAwardListener(score, listener));
				break;
			case 201: //日排行榜
				BmobQuery<RankDate> query1 = new BmobQuery<>();
				// The first query finds the current user's row in today's daily ranking; an empty
				// result means the user is not ranked yet.
				query1.addWhereEqualTo("date", WordDatabase.getCurrentDate());
				query1.addWhereEqualTo("user", CET.getCurrentUser());
				query1.findObjects(new FindListener<RankDate>() {

					@Override
					public void done(List<RankDate> rankDates, BmobException e) {
						if(e == null) {
							if(rankDates.isEmpty()) {
								if(listener != null)
									listener.onError(100, "未进入日排行榜。请背诵单词后再试。");
							} else {
								RankDate dateRank = rankDates.get(0);
								BmobQuery<RankDate> query = new BmobQuery<RankDate>();
								// Counts today's rows whose num is at most the user's num, which
								// includes the user's own row. Each counted row is worth 10
								// credits, so 7 rows give 70.
								query.addWhereLessThanOrEqualTo("num", dateRank.getNum());
								query.addWhereEqualTo("date", WordDatabase.getCurrentDate());
								query.count(RankDate.class, new CountListener() {

									@Override
									public void done(Integer value, BmobException e) {
										if(e == null) {
											int score = value * 10; //每个名次10cet币
											task.setFinish(true);
											task.setScore(score);
											task.setStatus(2);
											task.setReward(score);
											task.setStamp(WordDatabase.getCurrentDate());
											task.update(new TaskAwardListener(score, listener));
										} else {
											if(listener != null)
												listener.onError(e.getErrorCode(), e.getMessage());
										}
									}
								});
							}
						} else {
							if(listener != null)
								listener.onError(e.getErrorCode(), e.getMessage());
						}
					}
				});
				break;
			case 202: //周排行榜
				BmobQuery<RankWeek> query = new BmobQuery<>();
				// Same two-step scheme as the daily ranking, but keyed on the week's start date
				// instead of today.
				query.addWhereEqualTo("week", WordDatabase.getWeekStartDate());
				query.addWhereEqualTo("user", CET.getCurrentUser());
				query.findObjects(new FindListener<RankWeek>() {

					@Override
					public void done(List<RankWeek> rankWeeks, BmobException e) {
						if(e == null) {
							if(rankWeeks.isEmpty()) {
								if(listener != null)
									listener.onError(100, "未进入周排行榜。\n(周榜刷新时间为每小时的58分)");
							} else {
								RankWeek weekRank = rankWeeks.get(0);
								BmobQuery<RankWeek> query = new BmobQuery<>();
								query.addWhereLessThanOrEqualTo("num", weekRank.getNum());
								query.addWhereEqualTo("week", WordDatabase.getWeekStartDate());
								query.count(RankWeek.class, new CountListener() {

									@Override
									public void done(Integer value, BmobException e) {
										if(e == null) {
											int score = value * 10; //每个名次10cet币
											task.setFinish(true);
											task.setScore(score);
											task.setStatus(2);
											task.setReward(score);
											task.setStamp(WordDatabase.getCurrentDate());
											task.update(new TaskAwardListener(score, listener));
										} else {
											if(listener != null)
												listener.onError(e.getErrorCode(), e.getMessage());
										}
									}
								});
							}
						} else {
							if(listener != null)
								listener.onError(e.getErrorCode(), e.getMessage());
						}
					}
				});
				break;
			// An id this dispatch does not know is reported as needing a newer app version.
			default:
				if(listener != null)
					listener.onError(100, "当前应用版本不支持该任务，请升级新版本再试。");
				break;
			}
			
		} else if(taskType.getType() == 3) {
			switch (taskType.getId()) {
			case 101: //CET4单词数达标
				// The live count is written into the task's target field and saved even when the
				// goal is not met, so progress is kept. The result of that progress save is
				// ignored.
				int cet4Num = WordDatabase.countRightWords("'CET4'");
				int target = taskType.getTarget();
				task.setTarget(cet4Num);
				if(cet4Num < target) {
					task.update(new UpdateListener() {

						@Override
						public void done(BmobException arg0) {
						}
					});
					if(listener != null)
						listener.onError(100, "背诵单词不足 " + target + "，你只背了 " + cet4Num + " 个单词，还差" + (target - cet4Num) + "个单词喔。\n再给力点背单词吧。");
					return;
				}
				int reward = taskType.getReward();
				task.setFinish(true);
				task.setScore(taskType.getReward());
				task.setStatus(2);
				task.setReward(taskType.getReward());
				// Milestone tasks are stamped with an empty string rather than a date.
				task.setStamp("");
				task.update(new TaskAwardListener(reward, listener));
				break;
			case 102: //CET6单词数达标
				int cet6Num = WordDatabase.countRightWords("'CET6'");
				target = taskType.getTarget();
				task.setTarget(cet6Num);
				if(cet6Num < target) {
					task.update(new UpdateListener() {

						@Override
						public void done(BmobException arg0) {
						}
					});
					if(listener != null)
						listener.onError(100, "背诵单词不足 " + target + "，你只背了 " + cet6Num + " 个单词，还差" + (target - cet6Num) + "个单词喔。\n再给力点背单词吧。");
					return;
				}
				reward = taskType.getReward();
				task.setFinish(true);
				task.setScore(taskType.getReward());
				task.setStatus(2);
				task.setReward(taskType.getReward());
				task.setStamp("");
				task.update(new TaskAwardListener(reward, listener));
				break;
			case 201: //更正错词数达标
				int mNum = WordDatabase.countMistakeWords();
				// Both the mistaken-word count and the corrected count must reach the target,
				// checked in that order. Only the corrected count is stored as progress.
				int mNum2 = WordDatabase.countImprovedWords(); //已更正的错词数量
				target = taskType.getTarget();
				task.setTarget(mNum2);
				if(mNum < target) {
					task.update(new UpdateListener() {

						@Override
						public void done(BmobException arg0) {
						}
					});
					if(listener != null)
						listener.onError(100, "你错的词不多嘛。");
					return;
				} else if(mNum2 < target) {
					task.update(new UpdateListener() {

						@Override
						public void done(BmobException arg0) {
						}
					});
					if(listener != null)
						listener.onError(100, "你的错词还没更正过来喔。\n已更正 " + mNum2 + " 个,还差" + (target - mNum2) + "个");
					return;
				}
				reward = taskType.getReward();
				task.setFinish(true);
				task.setScore(taskType.getReward());
				task.setStatus(2);
				task.setReward(taskType.getReward());
				task.setStamp("");
				task.update(new TaskAwardListener(reward, listener));
				break;
			default:
				if(listener != null)
					listener.onError(100, "当前应用版本不支持该任务，请升级新版本再试。");
				break;
			}
		} else if(taskType.getType() == 2) { //消费cet币
			switch (taskType.getId()) {
			case 2: //扣除cet币
				// Spends credits locally through CreditsManager without saving the task, and
				// finishTask receives the cost that was spent.
				if(CreditsManager.getCredits() < taskType.getCost()) {
					if(listener != null)
						listener.onError(100, "cet币不足" + taskType.getCost() + "，请获取更多cet币后再试。");
					return;
				}
				CreditsManager.spendCredits(taskType.getCost());
				if(listener != null)
					listener.finishTask(taskType.getCost());
				break;
			default:
				if(listener != null)
					listener.onError(100, "当前应用版本不支持该消费，请升级新版本再试。");
				break;
			}
		}
	}

	/**
	 * Holds the score computed before the save and applies it to the credits balance only when the
	 * save succeeds. On failure, the Bmob error code and message are passed on instead.
	 */
	static class TaskAwardListener extends UpdateListener{
		
		private TaskHandleListener listener;
		private int score;
		
		TaskAwardListener(int score, TaskHandleListener listener) {
			this.listener = listener;
			this.score = score;
		}

		@Override
		public void done(BmobException e) {
			if(e == null) { //更新成功
				CreditsManager.addCredits(score);
				if(listener != null)
					listener.finishTask(score);
			} else {
				if(listener != null)
					listener.onError(e.getErrorCode(), e.getMessage());
			}
		}
	}

	/**
	 * Receives the outcome of handleTask. Each path through handleTask ends in at most one of
	 * these calls, possibly from a later Bmob callback, and none at all when the listener is null.
	 */
	public interface TaskHandleListener {

		/**
		 * 请求任务成功，返回cet币
		 * @param score 奖励分数
		 */
		void finishTask(int score);
		
		/**
		 * 未达标，例如获得的cet币不足抵扣消耗
		 */
		void notFinishTask(String message);
		
		/**
		 * 请求任务失败
		 * @param code 错误代码
		 * @param message 错误信息
		 */
		void onError(int code, String message);
	}
}
