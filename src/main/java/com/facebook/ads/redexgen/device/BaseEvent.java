/*
 * Holds one timestamped value of some kind, with an optional trigger, and derives from it a
 * byte-size estimate, a JSON object and a duplicate test. Subclasses supply the payload size, the
 * payload JSON field and value equality. This class adds the fixed base size, the trigger bytes,
 * the timestamp and trigger fields, and the error fallback. isDuplicate combines value, trigger
 * and time checks chosen by an EnumSet, taking the time window from TimingConfig according to the
 * kind. JSON keys come from a static byte table that the static initializer fills when the class
 * loads.
 */
package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.EnumSet;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent<T> {
    /**
     * Lookup table that decodeString reads; it is filled once by the static block at the end of
     * the class.
     */
    private static byte[] keyBytes = null;
    private static final String TAG = BaseEvent.class.getSimpleName();
    private final long timestampMs;
    @Nullable
    private final JsonString trigger;
    private final T value;
    private final EventKind kind;

    public BaseEvent(long timestampMs, @Nullable JsonString trigger, T value, EventKind kind) {
        this.timestampMs = timestampMs;
        this.trigger = trigger;
        this.value = value;
        this.kind = kind;
    }

    private final long getTimestampMs() {
        return this.timestampMs;
    }

    @Nullable
    private final JsonString getTrigger() {
        return this.trigger;
    }

    private final EventKind getKind() {
        return this.kind;
    }

    // Decodes an entry of the obfuscated string table.
    private static String decodeString(int start, int count, int key) {
        // copyOfRange pads with zero bytes if start + count runs past the table, and throws if
        // start is beyond its length.
        byte[] copyOfRange = Arrays.copyOfRange(keyBytes, start, start + count);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] ^ key ^ 115);
        }
        // The bytes are turned into text with the platform default charset.
        return new String(copyOfRange);
    }

    private static void initKeyBytes() {
        keyBytes = new byte[]{6, 70, 28, 11, 7};
    }

    @SuppressLint({"CatchGeneralException"})
    public final int getSizeInBytes() {
        // The base is 8 plus the byte length of the trigger string, so a trigger of "abc" gives 11
        // before the payload is added.
        int size = (getTrigger() != null ? getTrigger().getValue().getBytes().length : 0) + 8;
        try {
            size += getPayloadSize();
        } catch (Exception e) {
            ErrorLogHelper.logError(e);
        }
        return size;
    }

    public abstract int getPayloadSize() throws Exception;

    public final T getValue() {
        return this.value;
    }

    @SuppressLint({"BadMethodUse-android.util.Log.e", "CatchGeneralException"})
    public final JSONObject toJson() {
        JSONObject eventJson = new JSONObject();
        try {
            // The timestamp is written in seconds, so 1500 ms becomes 1.5.
            eventJson.put(decodeString(0, 1, 1), ((float) getTimestampMs()) / 1000.0f);
            if (getTrigger() != null) {
                eventJson.put(decodeString(2, 3, 12), getTrigger().toJson());
            }
            // Non-error kinds with a value delegate to the subclass. An ERROR event writes its own
            // ErrorInfo, and a missing value writes an ErrorInfo of type MISSING under that same
            // key.
            if (getKind() != EventKind.ERROR && getValue() != null) {
                appendPayload(eventJson);
            } else if (getKind() == EventKind.ERROR) {
                eventJson.put(decodeString(1, 1, 80), ((ErrorInfo) this.value).toJson());
            } else if (this.value == null) {
                eventJson.put(decodeString(1, 1, 80), new ErrorInfo(ErrorType.MISSING).toJson());
            }
        } catch (Throwable t) {
            // Any Throwable is logged, and the partly filled object is still returned.
            ErrorLogHelper.logError(t);
        }
        return eventJson;
    }

    public abstract JSONObject appendPayload(JSONObject jsonObject) throws JSONException;

    public abstract boolean isValueEqual(BaseEvent<T> other);

    public final boolean isDuplicate(@Nullable BaseEvent<T> other, EnumSet<EventType> typesToCheck) {
        long window;
        // A null event or one of a different kind is never a duplicate.
        if (other == null || getKind() != other.getKind()) {
            return false;
        }
        // The kinds already match here, so this branch is skipped only when both are ERROR; then
        // value equality alone decides and the type set is ignored.
        if (getKind() != EventKind.ERROR || other.getKind() != EventKind.ERROR) {
            // Starts true and each dimension in the set ANDs its check into it.
            boolean isDupe = true;
            // With an empty set the result stays true for any two events of the same non-error
            // kind.
            if (typesToCheck.contains(EventType.VALUE)) {
                isDupe = isValueEqual(other);
            }
            // When TRIGGER is checked, a missing trigger on either side makes the pair not a
            // duplicate.
            boolean isTriggerDupe = false;
            if (typesToCheck.contains(EventType.TRIGGER)) {
                if (getTrigger() != null && other.getTrigger() != null) {
                    isTriggerDupe = getTrigger().getValue().equals(other.getTrigger().getValue());
                }
                isDupe &= isTriggerDupe;
            }
            if (typesToCheck.contains(EventType.TIME)) {
                // PLAIN and INTERACTION use the short window; every other kind uses the long one.
                if (getKind() == EventKind.PLAIN || getKind() == EventKind.INTERACTION) {
                    window = TimingConfig.getShortWindowMs();
                } else {
                    window = TimingConfig.getLongWindowMs();
                }
                boolean isTimeDupe = true;
                // With a 1000 ms window, times 5000 and 5999 count as duplicates, and 5000 and
                // 6000 do not.
                if (Math.abs(this.timestampMs - other.getTimestampMs()) >= window) {
                    isTimeDupe = false;
                }
                isDupe &= isTimeDupe;
            }
            return isDupe;
        } else {
            return isValueEqual(other);
        }
    }

    static {
        initKeyBytes();
    }
}
