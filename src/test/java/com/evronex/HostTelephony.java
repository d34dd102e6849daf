package com.evronex;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The host's part: the device id that the phone gives, there from the start, as on a device.
 */
@Implements(TelephonyManager.class)
public class HostTelephony extends ShadowTelephonyManager {
    public static final String DEVICE_ID = "860000000000001";

    public HostTelephony() {
        setDeviceId(DEVICE_ID);
    }
}
