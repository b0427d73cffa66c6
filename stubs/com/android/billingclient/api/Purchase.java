// Stand-in for the billing library's purchase: only the members this app calls.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store reports it, kept as its JSON. */
public final class Purchase {

    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
