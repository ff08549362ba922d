package com.facebook.ads.redexgen.device;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Reads a device id for a package: a name-based UUID of the device's build fingerprint and the
 * package name, the same on every call on one device.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(String packageName) {
        String name = Build.FINGERPRINT + "/" + packageName;
        // A type 3 (MD5) UUID of the UTF-8 bytes. A new build fingerprint gives a new id.
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
