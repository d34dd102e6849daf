package com.evronex.collect;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public final class SetRemovingList<T> extends LinkedList<T> {

    // Looks elements up in a HashSet copy; always reports a change.
    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = iterator();
        // Copying into a HashSet makes each lookup constant time, so the pass is linear in the
        // list length.
        Set c = new HashSet(collection);
        while (it.hasNext()) {
            if (c.contains(it.next())) {
                it.remove();
            }
        }
        return true;
    }
}
