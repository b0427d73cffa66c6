// Stand-in for the billing library's client info log field: only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** Which app and library version a log record comes from. */
public final class j2_2 {

    public final String packageName;

    public final String libraryVersion;

    public j2_2(String packageName, String libraryVersion) {
        this.packageName = packageName;
        this.libraryVersion = libraryVersion;
    }

    @Override
    public String toString() {
        return packageName + " (billing " + libraryVersion + ")";
    }
}
