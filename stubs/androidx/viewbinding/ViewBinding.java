// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves.
// It holds only the members that the project calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class generated for a layout: it gives the root view of the inflated layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
