// Stand-in for the ads library's URL opener: only the members this app calls.
package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a URL in a viewer app through an ACTION_VIEW intent. */
public final class UrlOpener {

    /** packageName picks the app to open it in; null lets the system choose. */
    public final void open(Context context, String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
