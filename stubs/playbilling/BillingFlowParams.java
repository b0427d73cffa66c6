// Stand-in for the billing library's checkout parameters: only the members this app calls.
package playbilling;

import com.google.android.gms.internal.play_billing.e_2;

import java.util.ArrayList;

import params.ProrationParams;

/** What to buy and for whom. */
public final class BillingFlowParams {

    public ArrayList skuDetailsList;

    public e_2 productDetailsList;

    public ProrationParams updateParams;

    public String obfuscatedAccountId;

    public String obfuscatedProfileId;

    public boolean hasSkuPackageName;

    public boolean offerPersonalized;
}
