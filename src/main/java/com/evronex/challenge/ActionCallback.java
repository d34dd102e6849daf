/*
 * Reports an async action's outcome: success, or an error code with message.
 */
package com.evronex.challenge;

public interface ActionCallback {
    void onSuccess();

    void onFailure(int errorCode, String message);
}
