/*
 * Maps an opponent user to a count of that user's Record rows, then chains the count into
 * OpponentRecordFunc to fetch a page of those records.
 */
package com.evronex.challenge;

import cn.bmob.v3.BmobQuery;

import com.evronex.entity.CetUser;
import com.evronex.entity.cloud.Record;

import rx.Observable;
import rx.functions.Func1;

final class OpponentCountFunc implements Func1 {
    @Override public Object call(Object cetUser) {
        CetUser user = (CetUser) cetUser;
        BmobQuery<Record> bmobQuery = new BmobQuery<>();
        Observable<Integer> count = bmobQuery.addWhereEqualTo("user", user).countObservable(Record.class);
        return count.flatMap(new OpponentRecordFunc(user));
    }
}
