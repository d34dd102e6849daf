/*
 * Builds the study reminder on each broadcast: it counts days without study and today's words from
 * WordDatabase, then, if the isNotic preference allows, posts a notification that opens
 * PreludeActivity.
 */
package com.evronex.reciever;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.evronex.R;
import com.evronex.activity.PreludeActivity;
import com.evronex.challenge.WordDatabase;

/**
 * 背单词提醒通知
 */
public class ReciteTimeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Both WordDatabase calls run before the isNotic check, so they happen even when reminders
        // are off.
        int idleDays = WordDatabase.daysSinceLatest();
        int todayCount = WordDatabase.ensureTodayRecord();
        boolean isNotic = sharedPreferences.getBoolean("isNotic",true);

        if (isNotic) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent1 = new Intent(context, PreludeActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The same resource id is the request code here and the notification id below, so a
            // new reminder replaces the earlier one instead of stacking.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, R.id.noti_reciting, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            String text = "";
            if (idleDays > 0){
                text = "你已经 "+idleDays+" 天,没背单词了.";
            }else {
                // baseWords is stored as a string, default "20"; for example, idleDays 0,
                // todayCount 12 and goal 20 give the "only 12 words today" text, while any
                // idleDays above 0 skips the goal check.
                int goal = Integer.valueOf(sharedPreferences.getString("baseWords","20"));
                if (todayCount < goal){
                    text = "你今天才背了 "+ todayCount +" 个单词.";
                }

            }
            // When today's goal is met, text stays empty and nothing is posted.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setTicker("别上网了,背背单词吧 ^_^").setContentTitle("别上网了,背背单词吧 ^_^")
                    .setContentText(text).setSmallIcon(R.drawable.ic_logo)
                    .setContentIntent(pendingIntent);

            if (text.length() > 0) {
                manager.notify(R.id.noti_reciting,builder.build());
            }
        }
    }
}
