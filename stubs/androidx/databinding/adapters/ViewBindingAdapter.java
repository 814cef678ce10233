// Stand-in for androidx.databinding:databinding-adapters (data binding runtime), which no registry
// here serves. It holds only the members that the project calls.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Binding adapters for View. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        // The library calls setBackgroundDrawable below API 16; this stub never does.
        view.setBackground(drawable);
    }
}
