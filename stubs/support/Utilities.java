// Stand-in for the ads library's utilities: only the members this app calls.
package support;

import android.content.Context;

/** Helpers shared by the ads code. */
public final class Utilities {

    public static final UrlOpener DEFAULT_OPENER = new UrlOpener();

    /** Opens url through DEFAULT_OPENER; packageName as in UrlOpener.open. */
    public static void openUrl(Context context, String packageName, String url) {
        DEFAULT_OPENER.open(context, packageName, url);
    }
}
