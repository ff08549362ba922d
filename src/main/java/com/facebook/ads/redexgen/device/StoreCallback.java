package com.facebook.ads.redexgen.device;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives the config store the value of an ad request (its category, subcategory, ad type,
 * placement and request id as JSON) and marks the request cached once stored.
 */
public final class StoreCallback {
    private final AdRequestParams params;

    public StoreCallback(AdConfigCache cache, AdRequestParams params) {
        // Only the params are kept.
        this.params = params;
    }

    public String getValue() {
        try {
            return new JSONObject()
                    .put("category", this.params.category)
                    .put("subcategory", this.params.subcategory)
                    .put("adType", this.params.adType)
                    .put("placementId", this.params.placementId)
                    .put("requestId", this.params.requestId)
                    .toString();
        } catch (JSONException e) {
            // The JSON error is rethrown unchecked, so getValue declares no exception.
            throw new IllegalStateException(e);
        }
    }

    public void onStored() {
        // Called once the value is stored; the flag is set on the shared params object.
        this.params.isCached = true;
    }
}
