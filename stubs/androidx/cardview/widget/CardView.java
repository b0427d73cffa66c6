// Stand-in for the card view library's card layout: only the members this app calls.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/** A frame whose padding is the content padding plus the room its shadow takes. */
public final class CardView extends FrameLayout {

    /** Room the shadow takes on each side. */
    public final Rect j = new Rect();

    /** Content padding as last requested, without the shadow. */
    public final Rect k = new Rect();

    public CardView(Context context) {
        super(context);
    }

    /** Applies the given total padding to the card. */
    public static void a(CardView cardView, int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
