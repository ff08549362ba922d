/*
 * Event of kind ERROR carrying an ErrorInfo. It is sized by the ErrorInfo's byte size and written
 * as nested JSON. Value equality compares error type and hash code; for UNKNOWN errors, this
 * event's class name, message and stack trace must also be present.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class StructuredEvent extends BaseEvent<ErrorInfo> {
    private static byte[] keyBytes = null;

    public StructuredEvent(long timestampMs, @Nullable JsonString trigger, ErrorInfo value) {
        super(timestampMs, trigger, value, EventKind.ERROR);
    }

    // Decodes an entry of the obfuscated string table.
    private static String decodeString(int start, int count, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(keyBytes, start, start + count);
        for (int i = 0; i < copyOfRange.length; i++) {
            // Each byte is XORed with the key and with 103.
            copyOfRange[i] = (byte) (copyOfRange[i] ^ key ^ 103);
        }
        return new String(copyOfRange);
    }

    private static void initKeyBytes() {
        keyBytes = new byte[]{65};
    }

    @Override
    public final int getPayloadSize() {
        // The payload size is whatever the ErrorInfo reports.
        return getValue().getByteSize();
    }

    @Override
    public final JSONObject appendPayload(JSONObject jsonObject) throws JSONException {
        return jsonObject.put(decodeString(0, 1, 80), getValue().toJson());
    }

    @Override
    public final boolean isValueEqual(BaseEvent<ErrorInfo> baseEvent) {
        boolean isDup = true;
        ErrorInfo value = getValue();
        ErrorInfo otherValue = baseEvent.getValue();
        // A differing type or a differing hash code makes the pair not a duplicate, and the detail
        // checks below are then skipped.
        if (!getValue().getErrorType().equals(baseEvent.getValue().getErrorType()) || value.getHashCode() != otherValue.getHashCode()) {
            isDup = false;
        }
        // Unknown errors also need matching class name, message and stack trace.
        if (isDup && value.getErrorType().equals(ErrorType.UNKNOWN)) {
            boolean detailsMatch = true;
            // A null class name, message or stack trace on this event fails the match even when
            // the other event's is also null.
            if (value.getClassName() == null) {
                detailsMatch = false;
            } else if (!value.getClassName().equals(otherValue.getClassName())) {
                detailsMatch = false;
            }
            if (detailsMatch && (value.getMessage() == null || !value.getMessage().equals(otherValue.getMessage()))) {
                detailsMatch = false;
            }
            if (detailsMatch && (value.getStackTrace() == null || !value.getStackTrace().equals(otherValue.getStackTrace()))) {
                detailsMatch = false;
            }
            // Errors of other types that match on type and hash code count as duplicates without
            // any detail comparison.
            isDup &= detailsMatch;
        }
        return isDup;
    }

    static {
        initKeyBytes();
    }
}
