/*
 * Callback that receives one integer count from an asynchronous record lookup.
 */
package com.evronex.sync;

public interface CountCallback {
    void onCount(int count);
}
