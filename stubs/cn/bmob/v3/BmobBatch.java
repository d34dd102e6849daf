// Stands in for the cloud SDK's class cn.bmob.v3.BmobBatch.
package cn.bmob.v3;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.listener.QueryListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the cloud SDK's BmobBatch: inserts and updates of many rows, carried out by the
 * local store when doBatch is called.
 */
public class BmobBatch {

    private List<BmobObject> inserts = new ArrayList<>();
    private List<BmobObject> updates = new ArrayList<>();

    public BmobBatch insertBatch(List<BmobObject> objects) {
        inserts = objects;
        return this;
    }

    public BmobBatch updateBatch(List<BmobObject> objects) {
        updates = objects;
        return this;
    }

    /** Carries out the pending inserts and updates; the listener gets one result for each. */
    public void doBatch(final QueryListListener<BatchResult> listener) {
        final List<BmobObject> batchInserts = inserts;
        final List<BmobObject> batchUpdates = updates;
        inserts = new ArrayList<>();
        updates = new ArrayList<>();
        LocalStore.run(() -> {
            LocalStore.insertAll(batchInserts);
            LocalStore.updateAll(batchUpdates);
            List<BatchResult> results = new ArrayList<>();
            for (int i = 0; i < batchInserts.size() + batchUpdates.size(); i++) {
                results.add(new BatchResult());
            }
            return results;
        }, (results, e) -> listener.done(results, e));
    }
}
