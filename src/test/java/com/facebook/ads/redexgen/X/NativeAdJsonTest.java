/*
 * Checks three JSON parsers, each given a JSONObject or null: L9.A00 for images, LH.A00 for
 * ratings and _1Z.A00 for a payload. Every key is fetched from the parsed class's own private A01
 * accessor, so the JSON matches whatever keys that class reads. Missing optional fields become 0
 * or an empty string, while a missing required field or a null object gives null.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdJsonTest {
    private static String key(Class<?> owner, int offset, int length, int key) throws Exception {
        return AdsTestSupport.text(owner, "A01", offset, length, key);
    }

    @Test
    public void imageParsesUrlAndSizeZeroForMissingSizeNullForMissingUrl() throws Exception {
        // The URL, a width of 320 and a height of 50 are read back exactly as given.
        L9 image = L9.A00(new JSONObject().put(key(L9.class, 5, 3, 50), "https://example.com/i.png")
                .put(key(L9.class, 0, 5, 127), 320).put(key(L9.class, 8, 6, 59), 50));
        assertEquals("https://example.com/i.png", image.getUrl());
        assertEquals(320, image.getWidth());
        assertEquals(50, image.getHeight());

        // With only a URL, the size falls back to 0 by 0.
        L9 bare = L9.A00(new JSONObject().put(key(L9.class, 5, 3, 50), "u"));
        assertEquals(0, bare.getWidth());
        assertEquals(0, bare.getHeight());
        // A size without a URL gives null, as does a null object.
        assertNull(L9.A00(new JSONObject().put(key(L9.class, 0, 5, 127), 320)));
        assertNull(L9.A00(null));
    }

    @Test
    public void ratingRejectsMissingOrZeroValues() throws Exception {
        String value = key(LH.class, 5, 5, 17);
        String scale = key(LH.class, 0, 5, 7);
        LH rating = LH.A00(new JSONObject().put(value, 4.5).put(scale, 5));
        assertEquals(4.5, rating.getValue(), 0.0);
        assertEquals(5.0, rating.getScale(), 0.0);
        // A value of 0 counts as missing and gives null even when a scale is present.
        assertNull(LH.A00(new JSONObject().put(value, 0).put(scale, 5)));
        // A value without a scale also gives null.
        assertNull(LH.A00(new JSONObject().put(value, 4.5)));
        assertNull(LH.A00(null));
    }

    @Test
    public void payloadKeepsFieldsAndTreatsMissingAsEmpty() throws Exception {
        // Four keys are filled, and the JSONArray under the fourth key is not read back here.
        _1Z payload = _1Z.A00(new JSONObject().put(key(_1Z.class, 18, 7, 27), "first")
                .put(key(_1Z.class, 11, 7, 52), "second").put(key(_1Z.class, 0, 11, 53), "third")
                .put(key(_1Z.class, 47, 10, 25), new JSONArray().put("x")));
        assertEquals("first", payload.A05());
        assertEquals("second", payload.A04());
        assertEquals("third", payload.A03());

        _1Z empty = _1Z.A00(new JSONObject());
        // Missing string fields come back as empty strings, not as null.
        assertEquals("", empty.A05());
        assertEquals("", empty.A03());
        assertNull(_1Z.A00(null));
    }
}
