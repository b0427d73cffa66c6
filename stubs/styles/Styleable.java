// Stand-in for the library's generated styleable attribute arrays: only the members this app calls.
package styles;

/** Attribute id arrays for obtainStyledAttributes, each sorted ascending. */
public final class Styleable {

    /** EditText attributes; index 14 is the boolean that turns the editing delegate on or off. */
    public static final int[] EDIT_TEXT = {
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.typeface,
        android.R.attr.textStyle,
        android.R.attr.textColor,
        android.R.attr.textColorHint,
        android.R.attr.gravity,
        android.R.attr.text,
        android.R.attr.hint,
        android.R.attr.maxLines,
        android.R.attr.lines,
        android.R.attr.minLines,
        android.R.attr.maxLength,
        android.R.attr.inputType,
        android.R.attr.allowUndo,
    };

    private Styleable() {
    }
}
