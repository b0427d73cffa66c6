/*
 * Handles two Play Billing callbacks for MainActivity: it records the pro unlock once a purchase
 * is acknowledged, and it turns a product-details response into a launched purchase flow.
 * acknowledgePurchases goes through the returned purchases and builds AcknowledgePurchaseParams
 * for each unacknowledged one. It submits an acknowledge task to activity.billingManager, paired
 * with a fresh PurchaseListener whose onAcknowledged stores the "pro" preference and hides
 * proButton on success. onSkuDetailsResponse shows or hides proButton for each product, and for
 * the "nokia_snake" product it builds BillingFlowParams, checks client capabilities, fills a
 * request Bundle, waits up to 5 seconds for a buy-intent Bundle and starts ProxyBillingActivity
 * with it. Service and capability failures are logged through the client's logger and, except for
 * a missing service connection, are also reported to onAcknowledged or dispatchResult before the
 * loop moves on.
 */
package app.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.daovanuong_fpt.nokiasnake.MainActivity;
import com.google.android.gms.internal.play_billing.p_2;

import app.core.ErrorHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.BillingLogEvents;

import org.json.JSONObject;

import params.ProrationParams;

import playbilling.AcknowledgePurchaseParams;
import playbilling.BillingClientImpl;
import playbilling.BillingFlowParams;
import playbilling.BillingResponseCode;
import playbilling.BillingResult;
import playbilling.BuyIntentRunnable;
import purchase.ConnectionState;
import playbilling.QueryRunnable;

import util.Casts;

public final class PurchaseListener {
    /**
     * Activity whose prefs, proButton, billingManager and intent both callbacks read or update;
     * each listener created for an acknowledgement wraps this same activity.
     */
    public final MainActivity activity;

    public PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a response code of 0 changes anything: it writes "pro" = true through the editor held
     * in activity.prefs, applies it, and hides proButton (8 is View.GONE). Any other code,
     * including the disconnected, developer-error or unsupported results passed in by
     * acknowledgePurchases, leaves the preference and the button untouched.
     */
    public final void onAcknowledged(BillingResult billingResult) {
        RelativeLayout layout = MainActivity.gameLayout;
        MainActivity activity = this.activity;
        if (billingResult.responseCode == 0) {
            ((SharedPreferences.Editor) activity.prefs.second).putBoolean("pro", true);
            ((SharedPreferences.Editor) activity.prefs.second).apply();
            activity.proButton.setVisibility(8);
        }
    }

    /**
     * Runs once per purchase-query response; each purchase that still needs acknowledging gets its
     * own submission, so a list of three pending purchases yields up to three acknowledge tasks.
     */
    public final void acknowledgePurchases(BillingResult billingResult, List list) {
        RelativeLayout layout = MainActivity.gameLayout;
        MainActivity activity = this.activity;
        // A failed query or a null list returns with no callback at all; an empty list simply
        // loops zero times.
        if (billingResult.responseCode != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            // Skips purchases whose purchaseState is 4 and purchases already acknowledged. Missing
            // fields default to state 1 and acknowledged = true, so a purchase that lacks the
            // "acknowledged" field is skipped as well.
            if (purchase.c.optInt("purchaseState", 1) != 4 && !purchase.c.optBoolean("acknowledged", true)) {
                JSONObject jSONObject = purchase.c;
                // Prefers "token" and falls back to "purchaseToken". A missing key gives an empty
                // string rather than null, so an absent token is caught by the emptiness check
                // below rather than by this null check.
                String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                acknowledgePurchaseParams.purchaseToken = optString;
                // A separate listener per purchase receives that purchase's outcome; because it
                // wraps the same activity, success on any one purchase sets the pro flag.
                PurchaseListener acknowledgePurchase = new PurchaseListener(activity);
                BillingClientImpl billingClientImpl = activity.billingManager;
                // A client that is not ready reports serviceDisconnected for this purchase and
                // moves to the next one without reaching the token or feature checks.
                if (!billingClientImpl.isReady()) {
                    BillingResult billingResult2 = BillingResponseCode.serviceDisconnected;
                    billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(2, 3, billingResult2));
                    acknowledgePurchase.onAcknowledged(billingResult2);
                    continue;
                }
                // Checks run in order: an empty token gives developerError, then disabled pending
                // purchases give featureNotSupported, and only when both pass is the task
                // submitted.
                if (TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken)) {
                    p_2.e("BillingClient", "Please provide a valid purchase token.");
                    BillingResult billingResult3 = BillingResponseCode.developerError;
                    billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(26, 3, billingResult3));
                    acknowledgePurchase.onAcknowledged(billingResult3);
                } else if (!billingClientImpl.pendingPurchasesEnabled) {
                    BillingResult billingResult4 = BillingResponseCode.featureNotSupported;
                    billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(27, 3, billingResult4));
                    acknowledgePurchase.onAcknowledged(billingResult4);
                } else if (billingClientImpl.submitTask(new QueryRunnable(billingClientImpl, acknowledgePurchaseParams, acknowledgePurchase, 1), 30000L, new ErrorHandler(billingClientImpl, acknowledgePurchase, 15), billingClientImpl.getMainHandler()) == null) {
                    BillingResult serviceErrorResult = billingClientImpl.getServiceErrorResult();
                    billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(25, 3, serviceErrorResult));
                    acknowledgePurchase.onAcknowledged(serviceErrorResult);
                }
            }
        }
    }

    /**
     * Each returned product sets proButton's visibility, and the "nokia_snake" product also starts
     * a purchase flow right away. Every failure path uses continue, so one bad product never stops
     * the rest of the list.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList arrayList) {
        MainActivity activity = this.activity;
        RelativeLayout layout = MainActivity.gameLayout;
        // A failed query or null list returns without touching the button.
        if (billingResult.responseCode != 0 || arrayList == null) {
            return;
        }
        for (SkuDetails skuDetails : (ArrayList<SkuDetails>) arrayList) {
            // Every product sets the visibility (8 hides, 0 shows), so the last product in the
            // list decides the final state: if ["nokia_snake", other] is received, the button ends
            // up hidden.
            if (!skuDetails.b.optString("productId").equals("nokia_snake")) {
                activity.proButton.setVisibility(8);
                continue;
            }
            activity.proButton.setVisibility(0);
            // Wraps the matched product in a one-element list and applies the purchase-list rules
            // to it: non-empty, no null entries, and, for more than one item, one shared type and
            // package name unless a play_pass_subs type is involved.
            ArrayList skuList = new ArrayList<>();
            skuList.add(skuDetails);
            boolean hasSkus = !skuList.isEmpty();
            if (!hasSkus) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!hasSkus) {
                throw null;
            }
            if (skuList.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (skuList.size() > 1) {
                SkuDetails firstSkuDetails = (SkuDetails) skuList.get(0);
                String type = firstSkuDetails.a();
                Iterator typeIterator = skuList.iterator();
                while (typeIterator.hasNext()) {
                    SkuDetails otherSkuDetails = (SkuDetails) typeIterator.next();
                    if (!type.equals("play_pass_subs") && !otherSkuDetails.a().equals("play_pass_subs") && !type.equals(otherSkuDetails.a())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = firstSkuDetails.b.optString("packageName");
                Iterator packageIterator = skuList.iterator();
                while (packageIterator.hasNext()) {
                    SkuDetails otherSkuDetails = (SkuDetails) packageIterator.next();
                    if (!type.equals("play_pass_subs") && !otherSkuDetails.a().equals("play_pass_subs") && !packageName.equals(otherSkuDetails.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            BillingFlowParams billingFlowParams = new BillingFlowParams();
            // True only when the first entry carries a non-empty "packageName"; this flag alone
            // can make needsExtraParams true below, given the empty values set next.
            billingFlowParams.hasSkuPackageName = hasSkus && !((SkuDetails) skuList.get(0)).b.optString("packageName").isEmpty();
            billingFlowParams.obfuscatedAccountId = null;
            billingFlowParams.obfuscatedProfileId = null;
            boolean hasOldSkuInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSkuInfo && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // Plain purchase with nothing replaced: no old token, both modes 0 and no external
            // transaction id, so no proration or replacement keys reach the request bundle.
            ProrationParams prorationParams = new ProrationParams();
            prorationParams.oldPurchaseToken = null;
            prorationParams.firstMode = 0;
            prorationParams.secondMode = 0;
            prorationParams.originalExternalTransactionId = null;
            billingFlowParams.updateParams = prorationParams;
            // The flow params keep their own copy of the list, and the launch code reads only from
            // that copy.
            billingFlowParams.skuDetailsList = new ArrayList<>(skuList);
            billingFlowParams.offerPersonalized = false;
            com.google.android.gms.internal.play_billing.c_2 defaultInstance = com.google.android.gms.internal.play_billing.e_2.i;
            billingFlowParams.productDetailsList = com.google.android.gms.internal.play_billing.i_2.l;
            BillingClientImpl billingClientImpl = activity.billingManager;
            // Without a connected service the item is logged and skipped, and unlike the other
            // failures no result is dispatched.
            if (billingClientImpl.serviceConnection == null || ((ConnectionState) billingClientImpl.serviceConnection.second).service == null) {
                billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(12, 2, BillingResponseCode.errorUnknown));
                continue;
            }
            // A connection that exists but is not ready is reported as serviceDisconnected through
            // dispatchResult.
            if (!billingClientImpl.isReady()) {
                BillingResult billingResult2 = BillingResponseCode.serviceDisconnected;
                billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(2, 2, billingResult2));
                billingClientImpl.dispatchResult(billingResult2);
                continue;
            }
            ArrayList skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll((ArrayList) billingFlowParams.skuDetailsList);
            com.google.android.gms.internal.play_billing.e_2 productDetailsList = (com.google.android.gms.internal.play_billing.e_2) billingFlowParams.productDetailsList;
            SkuDetails firstSku = (SkuDetails) (skuDetailsList.isEmpty() ? null : skuDetailsList.get(0));
            Casts.check(productDetailsList.isEmpty() ? null : productDetailsList.get(0));
            // Product id and type come from the first entry; both the buy-intent task and the
            // older query task identify the purchase by these two values.
            String productId = firstSku.b.optString("productId");
            String skuType = firstSku.a();
            // Subscription products need subscriptionsSupported; one-time products skip this
            // check.
            if (skuType.equals("subs") && !billingClientImpl.subscriptionsSupported) {
                p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                BillingResult billingResult3 = BillingResponseCode.subsNotSupported;
                billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(9, 2, billingResult3));
                billingClientImpl.dispatchResult(billingResult3);
                continue;
            }
            // The two mode fields swap roles when kind is 3
            boolean needsExtraParams = true;
            // Extra params are needed when any optional field is set. With the values built here
            // the only one that can be set is hasSkuPackageName, so a product with an empty
            // package name gives needsExtraParams = false and a non-empty one gives true.
            if (billingFlowParams.obfuscatedAccountId == null && billingFlowParams.obfuscatedProfileId == null) {
                ProrationParams updateParams = (ProrationParams) billingFlowParams.updateParams;
                if (updateParams.originalExternalTransactionId == null
                        && (updateParams.kind == 3 ? updateParams.firstMode : updateParams.secondMode) == 0
                        && (updateParams.kind == 3 ? updateParams.secondMode : updateParams.firstMode) == 0
                        && !billingFlowParams.hasSkuPackageName && !billingFlowParams.offerPersonalized) {
                    needsExtraParams = false;
                }
            }
            // A client lacking extra-param support can still buy a plain product through the older
            // query task, but any extra field ends the attempt here with extraParamsNotSupported.
            if (needsExtraParams && !billingClientImpl.extraParamsSupported) {
                p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                BillingResult billingResult4 = BillingResponseCode.extraParamsNotSupported;
                billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(18, 2, billingResult4));
                billingClientImpl.dispatchResult(billingResult4);
                continue;
            }
            // More than one entry needs multi-item support; with the one-element list built above
            // this check passes.
            if (skuDetailsList.size() > 1 && !billingClientImpl.multiItemPurchaseSupported) {
                p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                BillingResult billingResult5 = BillingResponseCode.multiItemNotSupported;
                billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(19, 2, billingResult5));
                billingClientImpl.dispatchResult(billingResult5);
                continue;
            }
            // A non-empty product-details list needs productDetailsPurchaseSupported.
            if (!productDetailsList.isEmpty() && !billingClientImpl.productDetailsPurchaseSupported) {
                p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                BillingResult billingResult6 = BillingResponseCode.productDetailsNotSupported;
                billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(20, 2, billingResult6));
                billingClientImpl.dispatchResult(billingResult6);
                continue;
            }
            Future future;
            int errorEventCode;
            // Builds the full request Bundle only when extra params are supported. The other
            // branch is reached only when needsExtraParams is false, because the opposite case
            // already ended above.
            if (billingClientImpl.extraParamsSupported) {
                boolean pendingPurchasesEnabled = billingClientImpl.pendingPurchasesEnabled;
                boolean alternativeBillingEnabled = billingClientImpl.alternativeBillingEnabled;
                String libraryVersion = billingClientImpl.billingLibraryVersion;
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", libraryVersion);
                ProrationParams updateParams = (ProrationParams) billingFlowParams.updateParams;
                // Picks the primary mode and falls back to the other one when it is 0. For
                // example, kind 3 with firstMode 2 and secondMode 0 gives mode 0, then
                // fallbackMode 2, so "prorationMode" is 2. With both modes 0, as set here, no key
                // is written.
                int mode = updateParams.kind == 3 ? updateParams.secondMode : updateParams.firstMode;
                if (mode != 0) {
                    bundle.putInt("prorationMode", mode);
                } else {
                    int fallbackMode = updateParams.kind == 3 ? updateParams.firstMode : updateParams.secondMode;
                    if (fallbackMode != 0) {
                        bundle.putInt("prorationMode", fallbackMode);
                    }
                }
                // Optional keys are added only when their value is non-empty, so the receiver sees
                // an absent key instead of an empty string. With the values set above, none of the
                // account, profile, old-token or external-id keys are added.
                if (!TextUtils.isEmpty(billingFlowParams.obfuscatedAccountId)) {
                    bundle.putString("accountId", billingFlowParams.obfuscatedAccountId);
                }
                if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                    bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                }
                if (billingFlowParams.offerPersonalized) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty((String) ((ProrationParams) billingFlowParams.updateParams).oldPurchaseToken)) {
                    bundle.putString("oldSkuPurchaseToken", (String) ((ProrationParams) billingFlowParams.updateParams).oldPurchaseToken);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty((String) ((ProrationParams) billingFlowParams.updateParams).originalExternalTransactionId)) {
                    bundle.putString("originalExternalTransactionId", (String) ((ProrationParams) billingFlowParams.updateParams).originalExternalTransactionId);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                // Client-wide flags are copied into each request, and only when true.
                if (pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                if (alternativeBillingEnabled) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }
                // Offer tokens, offer ids, offer types and doc ids form parallel lists with one
                // entry per SKU, empty values included. Each list is put only when at least one
                // entry is non-empty or non-zero, which keeps the indexes aligned with the SKUs.
                if (!skuDetailsList.isEmpty()) {
                    boolean hasOfferIdTokens = false;
                    boolean hasOfferIds = false;
                    boolean hasOfferTypes = false;
                    boolean hasSerializedDocIds = false;
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> offerIds = new ArrayList<>();
                    ArrayList<Integer> offerTypes = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    Iterator skuIterator = skuDetailsList.iterator();
                    while (skuIterator.hasNext()) {
                        SkuDetails skuDetails2 = (SkuDetails) skuIterator.next();
                        // SKU details tokens are collected only when non-empty, so this list can
                        // be shorter than the parallel lists and is not index-aligned with them.
                        if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(skuDetails2.b.optString("skuDetailsToken"));
                        }
                        JSONObject jSONObject = skuDetails2.b;
                        // Reads "offerIdToken" first and falls back to "offer_id_token" when that
                        // is empty.
                        String offerIdToken = jSONObject.optString("offerIdToken");
                        if (offerIdToken.isEmpty()) {
                            offerIdToken = jSONObject.optString("offer_id_token");
                        }
                        String offerId = skuDetails2.b.optString("offer_id");
                        int optInt = skuDetails2.b.optInt("offer_type");
                        String serializedDocId = skuDetails2.b.optString("serializedDocid");
                        // Example: two SKUs with offer tokens "t" and "" give ["t", ""] with
                        // hasOfferIdTokens true, while offer ids "" and "" give ["", ""] with
                        // hasOfferIds false, so only the token list is put.
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                        offerIds.add(offerId);
                        hasOfferIds |= !TextUtils.isEmpty(offerId);
                        offerTypes.add(Integer.valueOf(optInt));
                        hasOfferTypes |= optInt != 0;
                        hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                        serializedDocIds.add(serializedDocId);
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (hasOfferIdTokens) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (hasOfferIds) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }
                    if (hasOfferTypes) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                    }
                    if (hasSerializedDocIds) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    // The first SKU travels as productId and skuType; only entries from index 1
                    // onward go into the additional lists. Three SKUs give two additional ids and
                    // two types, in list order.
                    if (skuDetailsList.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                        for (int index = 1; index < skuDetailsList.size(); index++) {
                            additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).b.optString("productId"));
                            additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).a());
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                } else {
                    // Reached when there are no SKU details. Here the offer-token key is always
                    // put, even as an empty list, so the offer-token support check below applies
                    // whenever this branch runs.
                    ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    if (productDetailsList.size() > 0) {
                        Casts.check(productDetailsList.get(0));
                        throw null;
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (!serializedDocIds.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                }
                // A request carrying offer-id tokens needs offerIdTokenSupported; without it the
                // attempt ends with offerIdTokenNotSupported.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.offerIdTokenSupported) {
                    BillingResult billingResult7 = BillingResponseCode.offerIdTokenNotSupported;
                    billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(21, 2, billingResult7));
                    billingClientImpl.dispatchResult(billingResult7);
                    continue;
                }
                // The package name check uses the first SKU again and later helps choose the API
                // version.
                boolean hasPackageName = !TextUtils.isEmpty(firstSku.b.optString("packageName"));
                if (hasPackageName) {
                    bundle.putString("skuPackageName", firstSku.b.optString("packageName"));
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                // Forwards the proxy package named in the activity's launch intent, with its
                // installed versionName. An unknown package records "package not found" rather
                // than failing, and a null intent is only logged, so no proxy keys are added.
                Intent intent = activity.getIntent();
                if (intent == null) {
                    p_2.e("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", stringExtra);
                    try {
                        bundle.putString("proxyPackageVersion", billingClientImpl.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                // Picks the highest applicable API version in a fixed order: 17 for
                // product-details purchases, then 15 for a package name, then 9 for pending
                // purchases, and otherwise 6. For example, a non-empty package name with
                // packageNameSupported and pending purchases enabled gives 15, because that branch
                // is tested first.
                int apiVersion = 6;
                if (billingClientImpl.productDetailsPurchaseSupported && !productDetailsList.isEmpty()) {
                    apiVersion = 17;
                } else if (billingClientImpl.packageNameSupported && hasPackageName) {
                    apiVersion = 15;
                } else if (billingClientImpl.pendingPurchasesEnabled) {
                    apiVersion = 9;
                }
                // Runs the buy-intent request with a 5000 ms limit on the client's handler and no
                // error handler. 78 is the event code logged if the task returns no bundle with an
                // error code.
                future = billingClientImpl.submitTask(new BuyIntentRunnable(billingClientImpl, apiVersion, productId, skuType, billingFlowParams, bundle), 5000L, null, billingClientImpl.handler);
                errorEventCode = 78;
            } else {
                // Older path with no request Bundle, only product id and type; 80 is its event
                // code for the same case.
                future = billingClientImpl.submitTask(new QueryRunnable(billingClientImpl, productId, skuType, 0), 5000L, null, billingClientImpl.handler);
                errorEventCode = 80;
            }
            try {
                // A null Future means the task could not be submitted, and this is reported as
                // serviceDisconnected.
                if (future == null) {
                    BillingResult billingResult8 = BillingResponseCode.serviceDisconnected;
                    billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(25, 2, billingResult8));
                    billingClientImpl.dispatchResult(billingResult8);
                    continue;
                }
                // Blocks the calling thread for up to 5 s while waiting for the buy-intent bundle;
                // a timeout goes to the catch below.
                Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = p_2.a(buyBundle, "BillingClient");
                String debugMessage = p_2.c(buyBundle, "BillingClient");
                if (responseCode != 0) {
                    p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                    BillingResult fromResponse = BillingResponseCode.fromResponse(debugMessage, responseCode);
                    // When a bundle did come back, the event code becomes 23 whichever task
                    // produced it, so 78 and 80 are logged only for a missing bundle.
                    if (buyBundle != null) {
                        errorEventCode = 23;
                    }
                    billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(errorEventCode, 2, fromResponse));
                    billingClientImpl.dispatchResult(fromResponse);
                    continue;
                }
                // Hands the PendingIntent stored under "BUY_INTENT" to the library's
                // ProxyBillingActivity, started from this activity.
                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                activity.startActivity(buyIntent);
            } catch (TimeoutException | CancellationException e) {
                p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                BillingResult billingResult9 = BillingResponseCode.serviceTimeout;
                billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(4, 2, billingResult9));
                billingClientImpl.dispatchResult(billingResult9);
                continue;
            } catch (Exception e) {
                p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                BillingResult billingResult10 = BillingResponseCode.serviceDisconnected;
                billingClientImpl.logger.logBillingEvent(BillingLogEvents.create(5, 2, billingResult10));
                billingClientImpl.dispatchResult(billingResult10);
                continue;
            }
            BillingResult okResult = BillingResponseCode.OK;
        }
    }
}
