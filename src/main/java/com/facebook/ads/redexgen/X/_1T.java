/*
 * Builds the action handler for a URI by matching the URI's authority against three fixed strings.
 * Before matching, it merges key/value pairs from a JSON query parameter into the caller's params
 * map. It also fetches a cache object for the ad session, which two of the handler kinds receive.
 * Any other authority gets a fallback handler that only holds the URI. A04 tests a value against
 * two of the same strings. String constants come from a byte table that the static block fills, so
 * the table must exist before any lookup.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class _1T {
    private static byte[] A00;
    private static final String A01;

    static {
        // A03 must run first, because A02 reads the table it fills.
        A03();
        A01 = _1T.class.getSimpleName();
    }

    private _1T() {
    }

    @Nullable
    public static _1S A00(Context context, KM adSession, String placementId, Uri uri, Map<String, String> params) {
        // Same as A01, with openTarget true and useQueryTarget false.
        return A01(context, adSession, placementId, uri, params, true, false);
    }

    /** Builds the action handler matching the authority of the given URI */
    @Nullable
    public static _1S A01(Context context, KM adSession, String placementId, Uri uri, Map<String, String> params, boolean openTarget, boolean useQueryTarget) {
        _1S handler = null;
        // A null URI or a null authority returns null, and the params map is left untouched.
        if (!(uri == null || uri.getAuthority() == null)) {
            String authority = uri.getAuthority();
            // This is read for every authority but only used by the first case. A present value,
            // even an empty one, makes that case return null.
            String excludingParam = uri.getQueryParameter(A02(65, 9, 119));
            if (!TextUtils.isEmpty(uri.getQueryParameter(A02(61, 4, 127)))) {
                try {
                    // Parsing happens only for a non-empty parameter. Each value is put into the
                    // caller's map, so the map must be mutable and existing keys are overwritten.
                    // Keys stored before a JSONException stay in the map, and the exception is
                    // only logged.
                    JSONObject paramsJson = new JSONObject(uri.getQueryParameter(A02(61, 4, 127)));
                    Iterator<String> keys = paramsJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        params.put(key, paramsJson.getString(key));
                    }
                } catch (JSONException e) {
                    Log.w(A01, A02(11, 45, 113), e);
                }
            }
            // The cache is fetched for every recognized or unrecognized authority, even when the
            // chosen handler takes no cache.
            _1f actionCache = _1f.A00(adSession, NR.A00());
            int type = -1;
            // The hash code only narrows the candidates, and the equals check decides. A hash
            // match with a different string leaves type at -1, which falls to the default handler.
            switch (authority.hashCode()) {
                case -1458789996:
                    if (authority.equals(A02(0, 11, 52))) {
                        type = 2;
                    }
                    break;
                case 109770977:
                    if (authority.equals(A02(56, 5, 18))) {
                        type = 0;
                    }
                    break;
                case 1546100943:
                    if (authority.equals(A02(74, 9, 14))) {
                        type = 1;
                    }
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0:
                    // Type 0 yields null when the excluding parameter is present, even though the
                    // authority matched.
                    handler = excludingParam != null ? null : new _1Y(context, adSession, placementId, uri, params, actionCache, openTarget);
                    break;
                case 1:
                    // For type 1, useQueryTarget chooses the handler that gets no cache; otherwise
                    // the handler gets the cache and openTarget.
                    if (!useQueryTarget) {
                        handler = new _1b(context, adSession, placementId, uri, params, actionCache, openTarget);
                        break;
                    } else {
                        handler = new _1a(context, adSession, placementId, uri, params);
                        break;
                    }
                case 2:
                    handler = new _1c(context, adSession, placementId, uri, params);
                    break;
                default:
                    // Any unmatched authority, type -1, gets the fallback handler instead of null.
                    handler = new _1d(context, adSession, placementId, uri);
                    break;
            }
        }
        return handler;
    }

    /** Decodes a string from the obfuscated byte table */
    private static String A02(int offset, int length, int key) {
        // The slice is copied so the shared table is not changed, and each byte is XORed with both
        // the key and a fixed mask. Reading past the table's end throws.
        byte[] bytes = Arrays.copyOfRange(A00, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x6f);
        }
        return new String(bytes);
    }

    private static void A03() {
        A00 = new byte[]{43, 58, 40, 40, 47, 51, 41, 52, 46, 60, 51, 75, 112, 127, 124, 114, 123, 62, 106, 113, 62, 110,
                127, 108, 109, 123, 62, 116, 109, 113, 112, 62, 122, 127, 106, 127, 62, 119, 112, 62, 95, 122, 95, 125,
                106, 119, 113, 112, 88, 127, 125, 106, 113, 108, 103, 48, 14, 9, 18, 15, 24, 116, 113, 100, 113, 110,
                113, 124, 125, 119, 71, 109, 106, 116, 14, 17, 4, 15, 62, 13, 8, 15, 10};
    }

    public static boolean A04(String value) {
        // Matches case-insensitively the two authorities that A01 maps to types 0 and 1, while A01
        // itself compares case-sensitively.
        return !A02(56, 5, 18).equalsIgnoreCase(value) ? A02(74, 9, 14).equalsIgnoreCase(value) : true;
    }
}
