// Stand-in for the ads library's full-screen ad type: only the members this app calls.
package adformats;

import android.app.Activity;

/** A loaded full-screen ad that can be shown over an activity. */
public abstract class FullScreenAd {

    /** Shows the ad over the activity; the outcome goes to the content callback. */
    public abstract void b(Activity activity);
}
