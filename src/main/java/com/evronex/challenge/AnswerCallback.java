/*
 * Signals that a queued answer write has finished, called on the worker thread.
 */
package com.evronex.challenge;

public interface AnswerCallback {

    void onComplete();
}
