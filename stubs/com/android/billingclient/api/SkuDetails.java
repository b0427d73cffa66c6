// Stand-in for the billing library's product details: only the members this app calls.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product's details, kept as their JSON. */
public final class SkuDetails {

    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The product type, "inapp" or "subs". */
    public String a() {
        return b.optString("type");
    }
}
