/*
 * Runs record sync jobs off the main thread, chosen by the int extra "service": 0 or absent syncs
 * everything, 1 syncs word records given as strings, and 2 syncs a serialized list of records.
 * Toasts report insert, update and completion counts for jobs 0 and 2; job 1 passes no listener,
 * and other values do nothing.
 */
package com.evronex.service;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import com.evronex.AppModule;
import com.evronex.entity.cloud.Record;
import com.evronex.sync.RecordSync;
import com.evronex.sync.SyncListener;

import java.util.List;

public class CloudService extends IntentService implements AppModule {
    private static final String TAG = CloudService.class.getSimpleName();

    public CloudService() {
        // IntentService uses this name for its worker thread, which handles queued intents one at
        // a time.
        super(TAG);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra reads as 0, so an intent without it starts the full sync.
        int service = intent.getIntExtra("service",0);
        if (service == 0){
            RecordSync.syncAll(new SyncListener() {
                @Override
                public void onInserted(int count) {
                    Toast.makeText(getApplicationContext(),"正在上传新记录..."+count,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onUpdated(int count) {
                    Toast.makeText(getApplicationContext(),"正在更新记录..."+count,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResult(List<Record> list) {
                    Toast.makeText(getApplicationContext(),list.size()+" 条记录上传完成...",Toast.LENGTH_LONG).show();
                }
            });

        }else if (service == 1){

            String wordstr = intent.getStringExtra("service_str");
            String dict = intent.getStringExtra("service_str1");

            // Only wordstr is required; dict is passed on even when it is null.
            if (wordstr != null){
               RecordSync.syncWordRecords(wordstr,dict,null);
            }
        }else if (service == 2){
            @SuppressWarnings("unchecked")
            List records = (List) intent.getSerializableExtra("service_data");
            if (records != null){
                RecordSync.syncRecords(records, new SyncListener() {
                    @Override
                    public void onInserted(int count) {
                        Toast.makeText(getApplicationContext(),"正在上传新记录..."+count,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUpdated(int count) {
                        Toast.makeText(getApplicationContext(),"正在更新记录..."+count,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(List<Record> list) {
                        Toast.makeText(getApplicationContext(),list.size()+" 条记录上传完成...",Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }
}
