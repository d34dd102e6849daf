/*
 * Kinds of user interaction; LIKE's stored type value is 1.
 */
package com.evronex.challenge;

public enum InteractType {
    LIKE(0,1);

    int type = 1;

    InteractType(int num, int type) {
    }
}
