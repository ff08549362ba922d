/*
 * Boolean event of kind BOOLEAN. It counts a fixed payload size, writes its value under one
 * decoded JSON key, and treats two values as equal when the Booleans are equal.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BooleanEvent extends BaseEvent<Boolean> {
    private static byte[] keyBytes = null;

    public BooleanEvent(long timestampMs, @Nullable JsonString trigger, boolean value) {
        super(timestampMs, trigger, value, EventKind.BOOLEAN);
    }

    // Decodes an entry of the obfuscated string table.
    private static String decodeString(int start, int count, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(keyBytes, start, start + count);
        for (int i = 0; i < copyOfRange.length; i++) {
            // Each byte is reduced by the key and by 76, and the result wraps within the byte
            // range.
            copyOfRange[i] = (byte) ((copyOfRange[i] - key) - 76);
        }
        return new String(copyOfRange);
    }

    private static void initKeyBytes() {
        keyBytes = new byte[]{-19};
    }

    @Override
    public final int getPayloadSize() {
        // This fixed payload size is added to the base that BaseEvent.getSizeInBytes computes.
        return 8;
    }

    @Override
    public final JSONObject appendPayload(JSONObject jsonObject) throws JSONException {
        return jsonObject.put(decodeString(0, 1, 43), getValue());
    }

    @Override
    public final boolean isValueEqual(BaseEvent<Boolean> other) {
        // The constructor boxes a primitive, so getValue is never null here.
        return getValue().equals(other.getValue());
    }

    static {
        initKeyBytes();
    }
}
