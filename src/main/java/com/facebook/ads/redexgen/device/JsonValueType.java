package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The type of a JSON value and the equality for that type. Objects and arrays compare
 * structurally, numbers by value (1 equals 1.0), an absent value counts as NULL, and any other
 * value compares by its text as a STRING.
 */
public enum JsonValueType {
    OBJECT {
        @Override
        boolean valuesEqual(Object first, Object second) {
            // The casts hold only when both sides are of this type.
            return JsonComparator.areJsonObjectsEqual((JSONObject) first, (JSONObject) second);
        }
    },
    ARRAY {
        @Override
        boolean valuesEqual(Object first, Object second) {
            return JsonComparator.areJsonArraysEqual((JSONArray) first, (JSONArray) second);
        }
    },
    STRING {
        @Override
        boolean valuesEqual(Object first, Object second) {
            return first.toString().equals(second.toString());
        }
    },
    NUMBER {
        @Override
        boolean valuesEqual(Object first, Object second) {
            try {
                // Compared by value so scale is ignored: 1 and 1.0 give compareTo 0, though
                // BigDecimal.equals would call them different.
                return new BigDecimal(first.toString()).compareTo(new BigDecimal(second.toString())) == 0;
            } catch (NumberFormatException e) {
                // NaN or infinite values: equal only when they are the same value.
                return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue()) == 0;
            }
        }
    },
    BOOLEAN {
        @Override
        boolean valuesEqual(Object first, Object second) {
            // Both sides are Boolean here, so this is plain Boolean equality.
            return first.equals(second);
        }
    },
    NULL {
        @Override
        boolean valuesEqual(Object first, Object second) {
            // Both sides are null or JSONObject.NULL, so they always match.
            return true;
        }
    };

    abstract boolean valuesEqual(Object first, Object second);

    private static JsonValueType of(@Nullable Object value) {
        // A missing key or index (opt gives null) and an explicit JSON null both map to NULL, so
        // absent equals null.
        if (value == null || value == JSONObject.NULL) {
            return NULL;
        } else if (value instanceof JSONObject) {
            return OBJECT;
        } else if (value instanceof JSONArray) {
            return ARRAY;
        } else if (value instanceof Number) {
            return NUMBER;
        } else if (value instanceof Boolean) {
            return BOOLEAN;
        }
        // Anything not matched above, such as a String, compares by its text.
        return STRING;
    }

    public static JsonValueType ofArrayItem(JSONArray array, int index) {
        return of(array.opt(index));
    }

    public static JsonValueType ofObjectValue(JSONObject object, String key) {
        return of(object.opt(key));
    }

    // The items must be of this type on both sides, as JsonComparator checks first.
    public boolean arrayItemsEqual(JSONArray first, JSONArray second, int index) {
        return valuesEqual(first.opt(index), second.opt(index));
    }

    public boolean objectValuesEqual(JSONObject first, JSONObject second, String key) {
        return valuesEqual(first.opt(key), second.opt(key));
    }
}
