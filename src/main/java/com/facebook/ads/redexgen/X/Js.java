/*
 * Puts the app fields, and the device fields when withDevice is set, into one JSONObject and
 * returns its text. A JSONException is passed to P7.A08 with the tag "Js". Fields put before the
 * failure stay in the result, so the returned text can be partial.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.device.PackageInfoProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one request parameter value from PackageInfoProvider's getters, as JSON text: the app
 * part always, the device part only when the flag is set.
 */
public final class Js {
    private Js() {
    }

    public static String A06(PackageInfoProvider provider, Context context, boolean withDevice) {
        JSONObject value = new JSONObject();
        try {
            // A getter that returns null leaves its key out, because put with a null value removes
            // the key in org.json.
            value.put("package", provider.getPackageName())
                    .put("app_name", provider.getAppName())
                    .put("version_name", provider.getVersionName())
                    .put("version_code", provider.getVersionCode())
                    .put("installer", provider.getInstallerPackageName());
            if (withDevice) {
                value.put("os", PackageInfoProvider.OS_RELEASE)
                        .put("manufacturer", provider.getManufacturer())
                        .put("model", provider.getModel())
                        .put("carrier", provider.getCarrierName())
                        .put("density", provider.getDeviceMetric())
                        .put("permission", provider.hasPermission());
            }
        } catch (JSONException e) {
            // For example, if putting "density" throws, the text still holds the five app fields
            // plus os, manufacturer, model and carrier.
            P7.A08(context, "Js", P8.A0w, new PA(e));
        }
        return value.toString();
    }
}
