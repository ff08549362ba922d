/*
 * Compares JSON objects and arrays structurally. Sizes are checked first, then each element's type
 * from JsonValueType, then that type's own equality check.
 */
package com.facebook.ads.redexgen.device;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonComparator {
    private JsonComparator() {
    }

    private static boolean compareJsonArrays(JSONArray jsonArray1,
            JSONArray jsonArray2) {
        if (jsonArray1.length() != jsonArray2.length()) {
            return false;
        }
        // Arrays are compared position by position, so [1,2] and [2,1] differ.
        for (int arrayIndex = 0; arrayIndex < jsonArray1.length(); ++arrayIndex) {
            JsonValueType valueType = JsonValueType.ofArrayItem(jsonArray1, arrayIndex);
            // both items must have the same type and be equal for that type
            if (valueType != JsonValueType.ofArrayItem(jsonArray2, arrayIndex)
                    || !valueType.arrayItemsEqual(jsonArray1, jsonArray2, arrayIndex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Public entry point that delegates to compareJsonArrays.
     */
    public static boolean areJsonArraysEqual(JSONArray jsonArray1, JSONArray jsonArray2) {
        return compareJsonArrays(jsonArray1, jsonArray2);
    }

    public static boolean areJsonObjectsEqual(JSONObject object1, JSONObject object2) {
        // Equal counts plus every key of object1 being present in object2 means both objects have
        // the same key set.
        if (object1.length() != object2.length()) {
            return false;
        }
        Iterator<String> it = object1.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (!object2.has(key)) {
                return false;
            }
            // Types are compared first, so objectValuesEqual is reached only when both sides share
            // a type.
            JsonValueType valueType = JsonValueType.ofObjectValue(object1, key);
            // both values must have the same type and be equal for that type
            if (valueType != JsonValueType.ofObjectValue(object2, key)
                    || !valueType.objectValuesEqual(object1, object2, key)) {
                return false;
            }
        }
        return true;
    }
}
