/*
 * Event of kind MODEL carrying a ModelItem. Its payload size and its JSON both come from the item
 * itself. Value equality is passed to ModelItem.isEqualTo once null values have been handled.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModelEvent<T> extends BaseEvent<ModelItem> {
    private static byte[] keyBytes = null;

    public ModelEvent(long timestampMs, @Nullable JsonString trigger, ModelItem value) {
        super(timestampMs, trigger, value, EventKind.MODEL);
    }

    // Decodes an entry of the obfuscated string table.
    private static String decodeString(int start, int count, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(keyBytes, start, start + count);
        for (int i = 0; i < copyOfRange.length; i++) {
            // Each byte is reduced by the key and by 96, and the result wraps within the byte
            // range.
            copyOfRange[i] = (byte) ((copyOfRange[i] - key) - 96);
        }
        return new String(copyOfRange);
    }

    private static void initKeyBytes() {
        keyBytes = new byte[]{-24};
    }

    @Override
    public final int getPayloadSize() {
        // If the value is null this throws, and BaseEvent.getSizeInBytes then returns the size
        // without the payload.
        return getValue().getSizeInBytes();
    }

    @Override
    public final JSONObject appendPayload(JSONObject jsonObject) throws JSONException {
        // The item is nested as its own JSON object rather than written as a scalar.
        return jsonObject.put(decodeString(0, 1, 18), getValue().toJson());
    }

    @Override
    public final boolean isValueEqual(BaseEvent<ModelItem> baseEvent) {
        // Two null values count as equal and exactly one null counts as different, so isEqualTo is
        // only reached with both values present.
        if (getValue() == null && baseEvent.getValue() == null) {
            return true;
        }
        if (getValue() == null || baseEvent.getValue() == null) {
            return false;
        }
        return getValue().isEqualTo(baseEvent.getValue());
    }

    static {
        initKeyBytes();
    }
}
