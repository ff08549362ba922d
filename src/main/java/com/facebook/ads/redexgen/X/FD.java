package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

/**
 * Looks up ids through the package manager of a context: A06 reads the name the system gives
 * to a Linux user id (null when no package holds it).
 */
public final class FD {
    private final PackageManager A00;

    private FD(PackageManager packageManager) {
        this.A00 = packageManager;
    }

    /**
     * Reads the package manager once; every later lookup uses it.
     */
    public static FD A00(Context context) {
        return new FD(context.getPackageManager());
    }

    /**
     * The uid is passed as given; a uid that no package holds gives null.
     */
    @Nullable
    public final String A06(int uid) {
        return this.A00.getNameForUid(uid);
    }
}
