/*
 * Keeps a user's study records in the Bmob cloud in step with the local word database. Cloud
 * records are counted first, then read in pages of 1000 into the shared static list records, saved
 * to the local xUtils database named "cloud", and passed to a RecordsCallback. syncAll and
 * syncWordRecords compare the fetched cloud records with local ones: local records with no equal
 * cloud record are inserted, and the rest take the cloud object id matched by word index and are
 * updated. syncRecords instead splits records by looking them up in the indexedRecords cache,
 * which is built from a full fetch when empty. All writes go out in batches of up to 40, and a
 * SyncListener receives the counts and the resulting list.
 */
package com.evronex.sync;

import android.content.Context;
import android.util.SparseArray;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListListener;

import com.evronex.CET;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.cloud.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.x;

public class RecordSync {

    private static final String TAG = RecordSync.class.getSimpleName();

    static Context context = CET.getAppContext();
    /**
     * Shared buffer filled by both fetchAll and countUserRecords. Each clears it before paging,
     * and the list handed to their callbacks is this same object.
     */
    static List<Record> records = new ArrayList<>();
    /**
     * Cache of cloud records keyed by word index, read by upsertWithCache. When it is empty,
     * syncRecords rebuilds it from a full fetch, and it is cleared after any insert.
     */
    static SparseArray<Record> indexedRecords = new SparseArray<>();

    /**
     * Does nothing, and never calls back, when no user is logged in. The count comes first so the
     * code knows how many pages to request and when the last one has arrived.
     */
    private static void fetchAll(RecordsCallback simpleCallback) {
        final CetUser user = CET.getCurrentUser();
        if (user == null) {
            return;
        }
        BmobQuery<Record> query = new BmobQuery<>();
        query.addWhereEqualTo("user", user);
        query.count(Record.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                if (e == null) {
                    // refresh cloud records and save
                    final int total = count;
                    // The user is read again because this callback runs later, and a logout in the
                    // meantime ends the fetch without a callback.
                    CetUser user = CET.getCurrentUser();
                    if (user == null) {
                        return;
                    }
                    records.clear();
                    // Pages are 1000 records each. For total 2500 the loop sends three queries
                    // with skip 0, 1000 and 2000, all at once and without waiting for one another.
                    final int amount = 1000;
                    BmobQuery<Record> query;
                    for (int i = 0; i < total; i += amount) {
                        query = new BmobQuery<>();
                        query.setLimit(amount);
                        query.setSkip(i);
                        query.addWhereEqualTo("user", user);
                        query.findObjects(new FindListener<Record>() {
                            @Override
                            public void done(List<Record> list, BmobException ex) {
                                if (ex == null) {
                                    if (list != null && list.size() > 0) {
                                        records.addAll(list);
                                    }
                                    // Pages can arrive in any order, so only the reply that brings
                                    // the buffer up to the counted total saves and calls back. If
                                    // any page fails, the total is never reached and no callback
                                    // fires.
                                    if (records.size() == total) {
                                        try {
                                            // Errors from the local save are swallowed so that the
                                            // callback still runs.
                                            DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("cloud"));
                                            db.saveOrUpdate(records);
                                        } catch (Exception e) {
                                        }
                                        if (simpleCallback != null) {
                                            simpleCallback.onRecords(records);
                                        }
                                    }
                                }
                            }
                        });
                    }
                    if (total == 0) {
                        if (simpleCallback != null) {
                            simpleCallback.onRecords(records);
                        }
                    }
                }
            }
        });
    }

    /**
     * Merges every cloud record of the current user with the locally learned records. The split
     * into inserts and updates relies on Record's equals, since removeAll uses it.
     */
    public static void syncAll(final SyncListener listener) {
        fetchAll(new RecordsCallback() {
            @Override
            public void onRecords(List<Record> records) {
                if (records == null) {
                    return;
                }
                // exist in local, then upload
                List<Record> localRecords = WordDatabase.loadLearnedRecords();
                // exists becomes local minus cloud. For local {A, B, C} and cloud {B}, A and C are
                // inserted.
                List<Record> exists = new ArrayList<>(localRecords);
                final List<Record> cloudRecords = new ArrayList<>(records);
                exists.removeAll(cloudRecords);
                // insertRecords returns how many records were submitted. The batches finish
                // asynchronously, and failures are only logged.
                int addcount = insertRecords(exists);
                if (listener != null) {
                    listener.onInserted(addcount);
                }
                // add object id of remote records to exists records
                localRecords.removeAll(exists);
                // When two local records share a word index, the later one overwrites the earlier
                // one in the map.
                HashMap<Integer, Record> indexedRecords = new HashMap<>(localRecords.size());
                Record setter;
                for (int i = 0; i < localRecords.size(); i++) {
                    setter = localRecords.get(i);
                    indexedRecords.put(setter.getWordindex(), setter);
                }
                Record getter;
                // Copying the cloud object id lets updateBatch address the existing cloud row.
                // Cloud records whose word index has no local match are ignored.
                for (int i = 0; i < cloudRecords.size(); i++) {
                    getter = cloudRecords.get(i);
                    setter = indexedRecords.get(getter.getWordindex());
                    if (setter != null) {
                        setter.setObjectId(getter.getObjectId());
                    }
                }
                // addcount already holds the inserted count, so onUpdated receives inserts plus
                // updates. With 2 inserted and 3 updated, the calls are onInserted(2) and then
                // onUpdated(5).
                addcount += updateRecords(localRecords);
                if (listener != null) {
                    listener.onUpdated(addcount);
                }
                if (listener != null) {
                    // Only the updated records are reported here, not the inserted ones.
                    listener.onResult(localRecords);
                }
            }
        });
    }

    /**
     * Looks up records by a user id string, stores them in the word database and the "cloud"
     * database, and reports how many there were.
     */
    public static void countUserRecords(final String user, final CountCallback callback) {
        // only ids of exactly ten characters are looked up
        if (user == null || user.length() != 10) {
            return;
        }
        final RecordsCallback cb = new RecordsCallback() {
            @Override
            public void onRecords(List<Record> records) {
                // Writes the fetched cloud records into the word database before the count is
                // reported.
                WordDatabase.saveRecords(records);
                try {
                    DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("cloud"));
                    db.saveOrUpdate(records);
                } catch (Exception e) {
                }
                if (callback != null) {
                    callback.onCount(records.size());
                }
            }
        };
        BmobQuery<Record> query = new BmobQuery<>();
        query.addWhereEqualTo("user", user);
        query.count(Record.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                // As in fetchAll, a zero count reports the empty list.
                if (e == null) {
                    // refresh cloud records and save
                    final int total = count;
                    // This clears the same static buffer that fetchAll fills.
                    records.clear();
                    final int amount = 1000;
                    BmobQuery<Record> query;
                    // Paging here works as in fetchAll: pages of 1000, and completion is detected
                    // when the buffer size equals the count.
                    for (int i = 0; i < total; i += amount) {
                        query = new BmobQuery<>();
                        query.setLimit(amount);
                        query.setSkip(i);
                        query.addWhereEqualTo("user", user);
                        query.findObjects(new FindListener<Record>() {
                            @Override
                            public void done(List<Record> list, BmobException ef) {
                                if (ef == null) {
                                    records.addAll(list);
                                    if (records.size() == total) {
                                        try {
                                            DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("cloud"));
                                            db.saveOrUpdate(records);
                                        } catch (Exception ex) {
                                        }
                                        if (cb != null) {
                                            cb.onRecords(records);
                                        }
                                    }
                                }
                            }
                        });
                    }
                    if (total == 0 && cb != null) {
                        cb.onRecords(records);
                    }
                }
            }
        });
    }

    /**
     * Syncs only the records for one word in one dictionary. It uses a single find query with no
     * count or paging, then applies the same insert-or-update merge as syncAll to the local
     * records for that word.
     */
    public static void syncWordRecords(String english, String dicName, final SyncListener listener) {
        final RecordsCallback cb = new RecordsCallback() {
            @Override
            public void onRecords(List<Record> records) {
                if (records == null) {
                    return;
                }
                // exist in local, then upload
                List<Record> localRecords = WordDatabase.loadRecordsByWord(english, dicName);
                List<Record> exists = new ArrayList<>(localRecords);
                final List<Record> cloudRecords = new ArrayList<>(records);
                exists.removeAll(cloudRecords);
                int addcount = insertRecords(exists);
                if (listener != null) {
                    listener.onInserted(addcount);
                }
                // add object id of remote records to exists records
                localRecords.removeAll(exists);
                HashMap<Integer, Record> indexedRecords = new HashMap<>(localRecords.size());
                Record setter;
                for (int i = 0; i < localRecords.size(); i++) {
                    setter = localRecords.get(i);
                    indexedRecords.put(setter.getWordindex(), setter);
                }
                Record getter;
                for (int i = 0; i < cloudRecords.size(); i++) {
                    getter = cloudRecords.get(i);
                    setter = indexedRecords.get(getter.getWordindex());
                    if (setter != null) {
                        setter.setObjectId(getter.getObjectId());
                    }
                }
                addcount += updateRecords(localRecords);
                if (listener != null) {
                    listener.onUpdated(addcount);
                }
                if (listener != null) {
                    listener.onResult(localRecords);
                }
            }
        };
        // The check for a logged-in user comes after cb is built. Without a user, no query is made
        // and the listener is never called.
        final CetUser user = CET.getCurrentUser();
        if (user == null) {
            return;
        }
        BmobQuery<Record> query = new BmobQuery<>();
        query.addWhereEqualTo("user", user);
        // The word and dictionary filters narrow the query to the cloud fields "english" and
        // "dicname".
        query.addWhereEqualTo("english", english);
        query.addWhereEqualTo("dicname", dicName);
        query.findObjects(new FindListener<Record>() {
            @Override
            public void done(List<Record> list, BmobException e) {
                if (e == null) {
                    try {
                        DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("cloud"));
                        // The reply is saved locally even when it is empty, and then the merge
                        // runs.
                        db.saveOrUpdate(list);
                    } catch (Exception ex) {
                    }
                    if (cb != null) {
                        cb.onRecords(list);
                    }
                }
            }
        });
    }

    /**
     * A full fetch runs only when the cache is empty, which happens on first use or after an
     * insert cleared it. Otherwise the cached object ids are used directly. If no user is logged
     * in, fetchAll returns and nothing is reported.
     */
    public static void syncRecords(final List<Record> records, final SyncListener listener) {
        if (indexedRecords == null || indexedRecords.size() == 0) {
            fetchAll(new RecordsCallback() {
                @Override
                public void onRecords(List<Record> list) {
                    if (list != null) {
                        // The cache is replaced with a fresh index of the fetched list. A repeated
                        // word index keeps the last record seen.
                        indexedRecords = new SparseArray<>(list.size());
                        for (Record record : list) {
                            indexedRecords.put(record.getWordindex(), record);
                        }
                        upsertWithCache(records, listener);
                    }
                }
            });

        } else {
            upsertWithCache(records, listener);
        }
    }

    /**
     * Sends inserts in chunks of 40 and returns inserts.size() at once, whatever the server later
     * answers. For 95 records the flushes happen at i = 39, 79 and 94, sending 40, 40 and 15. An
     * empty list sends nothing and returns 0.
     */
    static int insertRecords(List<Record> inserts) {
        int addedAmount = 0;
        int offset = 0;
        BmobBatch insertBatch = new BmobBatch();
        QueryListListener queryListListener = new QueryListListener<BatchResult>() {
            @Override
            public void done(List<BatchResult> list, BmobException e) {
                if (e != null) {
                    LogUtil.e("upload|" + e.getErrorCode() + "|" + e.getMessage());
                }
            }
        };

        addedAmount = inserts.size();
        List<BmobObject> tempBatchInsert = new ArrayList<>(50);
        for (int i = 0; i < addedAmount; i++) {
            tempBatchInsert.add(inserts.get(i));
            offset = tempBatchInsert.size();
            if (offset % 40 == 0 || i == addedAmount - 1) {
                // Each flush passes a copy, so clearing the buffer right afterwards cannot change
                // a batch that has already been handed over.
                insertBatch.insertBatch(new ArrayList<>(tempBatchInsert)).doBatch(queryListListener);
                tempBatchInsert.clear();
            }
        }
        return addedAmount;
    }

    /**
     * Same 40-record chunking as insertRecords, but it uses updateBatch, which relies on each
     * record's object id to find its cloud row. Errors are logged at info level, and the submitted
     * count is returned.
     */
    static int updateRecords(List<Record> updates) {
        int updatedAmount = 0;
        int offset = 0;
        QueryListListener queryListListener = new QueryListListener<BatchResult>() {
            @Override
            public void done(List<BatchResult> list, BmobException e) {
                if (e != null) {
                    LogUtil.i("upload|" + e.getErrorCode() + "|" + e.getMessage());
                }
            }
        };
        BmobBatch updateBatch = new BmobBatch();
        List<BmobObject> tempBatchUpdate = new ArrayList<>(50);
        updatedAmount = updates.size();
        for (int i = 0; i < updatedAmount; i++) {
            tempBatchUpdate.add(updates.get(i));
            offset = tempBatchUpdate.size();
            if (offset % 40 == 0 || i == updatedAmount - 1) {
                updateBatch.updateBatch(new ArrayList<>(tempBatchUpdate)).doBatch(queryListListener);
                tempBatchUpdate.clear();
            }
        }
        return updatedAmount;
    }

    /**
     * Splits records by word index against the cached cloud records: a hit becomes an update that
     * carries the cached object id, and a miss becomes an insert. Updates are sent before inserts.
     * The listener sees onUpdated, then onInserted, then onResult with the original input list.
     */
    static void upsertWithCache(List<Record> records, final SyncListener listener) {
        Record setter;
        final List<Record> inserts = new ArrayList<>();
        final List<Record> updates = new ArrayList<>();
        int wordindex;
        for (Record record : records) {
            wordindex = record.getWordindex();
            setter = indexedRecords.get(wordindex);
            if (setter == null) {
                inserts.add(record);
            } else {
                // This changes the caller's record object in place, so it now carries the cloud
                // row's id.
                record.setObjectId(setter.getObjectId());
                updates.add(record);
            }
        }
        int updatedAmount = updateRecords(updates);
        if (listener != null) {
            listener.onUpdated(updatedAmount);
        }
        int insertedAmount = insertRecords(inserts);
        // The new rows' object ids are not cached, so the next sync fetches them all again
        // instead of inserting them twice.
        if (insertedAmount > 0) {
            indexedRecords.clear();
        }
        if (listener != null) {
            listener.onInserted(insertedAmount);
        }
        if (listener != null) {
            listener.onResult(records);
        }
    }
}
