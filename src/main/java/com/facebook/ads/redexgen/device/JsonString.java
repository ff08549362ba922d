package com.facebook.ads.redexgen.device;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object kept as its text, such as the trigger of an event.
 */
public final class JsonString {
    private final String value;

    public JsonString(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    // Parses the text; a value that is not a JSON object throws.
    public JSONObject toJson() throws JSONException {
        // Parses on every call, so each call returns a new object and edits to it never reach the
        // stored text.
        return new JSONObject(this.value);
    }
}
