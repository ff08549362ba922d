package com.facebook.ads.redexgen.device;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A structured event value: a JSON object, sized by its UTF-8 text and compared structurally.
 */
public final class ModelItem {
    private final JSONObject fields;

    public ModelItem(JSONObject fields) {
        this.fields = fields;
    }

    public int getSizeInBytes() {
        // Counts bytes, not chars: {"a":"é"} is 9 chars but 10 bytes.
        return this.fields.toString().getBytes(StandardCharsets.UTF_8).length;
    }

    // A copy, so the caller cannot change this item through it.
    public JSONObject toJson() throws JSONException {
        return new JSONObject(this.fields.toString());
    }

    public boolean isEqualTo(ModelItem other) {
        // Uses the same comparison as JsonValueType.OBJECT.
        return JsonComparator.areJsonObjectsEqual(this.fields, other.fields);
    }
}
