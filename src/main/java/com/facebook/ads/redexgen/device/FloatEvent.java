/*
 * Float event of kind FLOAT. It counts a 4-byte payload and writes its value under one decoded
 * key. Two values count as equal when they differ by less than the tolerance from TimingConfig.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FloatEvent extends BaseEvent<Float> {
    private static byte[] keyBytes = null;

    public FloatEvent(long timestampMs, @Nullable JsonString trigger, float value) {
        super(timestampMs, trigger, Float.valueOf(value), EventKind.FLOAT);
    }

    // Decodes an entry of the obfuscated string table.
    private static String decodeString(int start, int count, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(keyBytes, start, start + count);
        for (int i = 0; i < copyOfRange.length; i++) {
            // Each byte is reduced by the key and by 112, and the result wraps within the byte
            // range.
            copyOfRange[i] = (byte) ((copyOfRange[i] - key) - 112);
        }
        return new String(copyOfRange);
    }

    private static void initKeyBytes() {
        keyBytes = new byte[]{92};
    }

    @Override
    public final int getPayloadSize() {
        return 4;
    }

    @Override
    public final JSONObject appendPayload(JSONObject jsonObject) throws JSONException {
        return jsonObject.put(decodeString(0, 1, 118), getValue());
    }

    @Override
    public final boolean isValueEqual(BaseEvent<Float> other) {
        // The comparison is strict: with a tolerance of 0.01, 1.000 and 1.005 match, while 1.00
        // and 1.02 do not.
        return Math.abs(getValue().floatValue() - other.getValue().floatValue()) < TimingConfig.getFloatTolerance();
    }

    static {
        initKeyBytes();
    }
}
