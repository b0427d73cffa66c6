// Stand-in for the fragment library's page host: only the members this app calls.
package pages;

import android.content.Context;

/** What the pages live in. */
public final class PageHost {

    public final Context context;

    public PageHost(Context context) {
        this.context = context;
    }
}
