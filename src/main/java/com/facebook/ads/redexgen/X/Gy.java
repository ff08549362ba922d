package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

/**
 * Holds the Context, its PackageManager and this app's own PackageInfo with its requested
 * permissions, read once at construction (null when the lookup fails).
 */
public final class Gy extends Fu {
    private final Context A00;
    @Nullable
    private final PackageInfo A01;
    private final PackageManager A02;

    /**
     * Context, package manager and package info are all read once, here.
     */
    public Gy(Context context) {
        this.A00 = context;
        this.A02 = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // GET_PERMISSIONS fills requestedPermissions with what the manifest asks for, not with
            // what was granted.
            packageInfo = this.A02.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, A02 returns null from then on, so its callers must check for
            // it.
            packageInfo = null;
        }
        this.A01 = packageInfo;
    }

    public static Context A00(Gy environment) {
        return environment.A00;
    }

    @Nullable
    public static PackageInfo A02(Gy environment) {
        return environment.A01;
    }

    public static PackageManager A03(Gy environment) {
        return environment.A02;
    }
}
