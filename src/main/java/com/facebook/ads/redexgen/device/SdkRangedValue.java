/*
 * Wraps a value with a half-open API level range. It reports whether the running device's
 * Build.VERSION.SDK_INT falls inside that range, and rejects malformed ranges first.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;

public final class SdkRangedValue<T> {
    private final T value;
    private final int minSdk;
    private final int maxSdk;

    public SdkRangedValue(T value, int minSdk, int maxSdk) {
        this.value = value;
        this.minSdk = minSdk;
        this.maxSdk = maxSdk;
    }

    private boolean isRangeValid() {
        boolean valid = false;
        // A valid range needs 0 < minSdk < 9999, 0 < maxSdk < 10000 and minSdk < maxSdk. For
        // example, (21, 21) is rejected.
        if (this.minSdk > 0 && this.minSdk < 9999) {
            if (this.maxSdk <= 0) {
                return false;
            }
            if (this.maxSdk >= 10000) {
                return false;
            }
            if (this.minSdk < this.maxSdk) {
                valid = true;
            }
            return valid;
        }
        return false;
    }

    public final T getValue() {
        return this.value;
    }

    public final boolean isSupportedOnDevice() {
        boolean supported = false;
        if (!isRangeValid()) {
            return false;
        }
        // maxSdk is exclusive, so a range of 21 to 29 covers API levels 21 through 28.
        if (Build.VERSION.SDK_INT >= this.minSdk && Build.VERSION.SDK_INT < this.maxSdk) {
            supported = true;
        }
        return supported;
    }
}
