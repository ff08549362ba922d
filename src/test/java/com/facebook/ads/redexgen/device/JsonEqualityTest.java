/*
 * Checks the structural JSON comparison on objects and arrays. Key order does not matter and
 * numbers compare by value. Array order, extra keys and value types do count. The two helpers
 * parse both strings and hand them to JsonComparator.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonEqualityTest {
    private static boolean objects(String first, String second) throws Exception {
        return JsonComparator.areJsonObjectsEqual(new JSONObject(first), new JSONObject(second));
    }

    private static boolean arrays(String first, String second) throws Exception {
        return JsonComparator.areJsonArraysEqual(new JSONArray(first), new JSONArray(second));
    }

    @Test
    public void equalStructuresCompareEqualRegardlessOfKeyOrder() throws Exception {
        // 2.0 against 2 and 1 against 1.0 compare equal, so numbers are matched by value, not by
        // their written form.
        assertTrue(objects("{\"a\":1,\"b\":{\"c\":[true,\"x\",null,{\"d\":2.0}]}}",
                "{\"b\":{\"c\":[true,\"x\",null,{\"d\":2}]},\"a\":1.0}"));
        assertTrue(arrays("[[1,[2]],{},\"s\"]", "[[1,[2]],{},\"s\"]"));
    }

    @Test
    public void nestedDifferencesAndMistypedValuesAreUnequal() throws Exception {
        // Array order matters: [1,2] and [2,1] differ.
        assertFalse(objects("{\"a\":{\"b\":[1,2]}}", "{\"a\":{\"b\":[2,1]}}"));
        // An extra key, even deep inside, makes the objects unequal.
        assertFalse(objects("{\"a\":{\"b\":{\"c\":1}}}", "{\"a\":{\"b\":{\"c\":1,\"d\":1}}}"));
        assertFalse(objects("{\"a\":1}", "{\"b\":1}"));
        // The number 1 and the string "1" are different types and never match.
        assertFalse(objects("{\"a\":1}", "{\"a\":\"1\"}"));
        assertFalse(objects("{\"a\":null}", "{\"a\":{}}"));
        assertFalse(objects("{\"a\":[]}", "{\"a\":{}}"));
        assertFalse(arrays("[[1]]", "[[\"1\"]]"));
        assertFalse(arrays("[0.5]", "[0.25]"));
    }
}
