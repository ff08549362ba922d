package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Sends cache and impression events to logcat, one line each.
 */
public final class AdEventDispatcher {
    private static final String TAG = "AdEventDispatcher";

    private AdEventDispatcher() {
    }

    /**
     * Reads "ad_events_enabled" from the asset config; events are enabled when the value or the
     * application context is absent.
     */
    public static boolean isEnabled() {
        // Read again on every call.
        Context context = AppContextHolder.getContext();
        if (context == null) {
            // Events stay on until the context is set.
            return true;
        }
        String value = AssetConfigLoader.getInstance(context).getValue("ad_events_enabled");
        // Any value other than "true", in any case, turns events off.
        return value == null || Boolean.parseBoolean(value);
    }

    public static void dispatchEvent(String cacheKey, String adType, String placementId, String type, String requestId,
            int eventId, @Nullable String value, @Nullable Integer code, @Nullable Long time, @Nullable Object extra) {
        if (isEnabled()) {
            Log.i(TAG, "event " + eventId + " key=" + cacheKey + " adType=" + adType + " placement=" + placementId
                    + " type=" + type + " request=" + requestId + " value=" + value + " code=" + code + " time=" + time);
        }
    }

    /** Sends an impression once per claim (see {@link EntryRegistry#claim}). */
    public static void dispatchImpression(ImpressionEvent event, boolean success) {
        // claim runs only when events are enabled, so a disabled dispatch leaves the event's claim
        // unused.
        if (isEnabled() && EntryRegistry.claim(event)) {
            Log.i(TAG, "impression " + event.type + " id=" + event.id + " category=" + event.category
                    + " subcategory=" + event.subcategory + " label=" + event.label + " priority=" + event.priority
                    + " success=" + success);
        }
    }
}
