/*
 * A LinkedList whose bulk removal takes out every element found in the argument collection,
 * including each duplicate, while keeping the order of what remains.
 */
package com.evronex.collect;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public final class SetRemovingList<T> extends LinkedList<T> {

    // Looks elements up in a HashSet copy; reports whether anything was removed.
    @Override
    public final boolean removeAll(Collection collection) {
        boolean changed = false;
        Iterator it = iterator();
        Set c = new HashSet(collection);
        while (it.hasNext()) {
            if (c.contains(it.next())) {
                // Removing through the iterator keeps the traversal valid while the list shrinks.
                it.remove();
                changed = true;
            }
        }
        return changed;
    }
}
