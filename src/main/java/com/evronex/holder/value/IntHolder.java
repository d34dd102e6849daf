/*
 * A mutable box around an int; callers read and write the public field directly.
 */
package com.evronex.holder.value;

public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
