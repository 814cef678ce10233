/*
 * Gives typed access to the file_save layout's cancel and save buttons, filename input, two
 * reference text views and ringtone type spinner. Both inflate overloads end in bind, which
 * resolves the six children by id in order and throws on the first one absent, so a holder is
 * never built with a missing view. Every field is final and is assigned once in the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

/**
 * <p>
 * file_save.xml
 **/
public final class FileSaveBinding implements ViewBinding {
    /**
     * Holds the inflated root itself, which getRoot returns unchanged; the six public fields are
     * descendants found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton cancel;
    @NonNull
    public final AppCompatEditText filename;
    @NonNull
    public final AppCompatTextView referFilename;
    @NonNull
    public final AppCompatTextView referMusicType;
    @NonNull
    public final Spinner ringtoneType;
    @NonNull
    public final AppCompatButton save;

    private FileSaveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton cancel, @NonNull AppCompatEditText filename, @NonNull AppCompatTextView referFilename, @NonNull AppCompatTextView referMusicType, @NonNull Spinner ringtoneType, @NonNull AppCompatButton save) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.filename = filename;
        this.referFilename = referFilename;
        this.referMusicType = referMusicType;
        this.ringtoneType = ringtoneType;
        this.save = save;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, whatever attachToParent says; addView below does the
        // attaching and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.file_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileSaveBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that the code after the labelled block can
        // report which view was not found.
        int id;
        missingId:
        {
            id = R.id.cancel;
            AppCompatButton cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.filename;
            AppCompatEditText filename = rootView.findViewById(id);
            if (filename == null) {
                break missingId;
            }

            id = R.id.referFilename;
            AppCompatTextView referFilename = rootView.findViewById(id);
            if (referFilename == null) {
                break missingId;
            }

            id = R.id.referMusicType;
            AppCompatTextView referMusicType = rootView.findViewById(id);
            if (referMusicType == null) {
                break missingId;
            }

            // The resource id here is ringtone_type while the field is ringtoneType, so a failure
            // at this step reports ringtone_type in the message.
            id = R.id.ringtone_type;
            Spinner ringtoneType = rootView.findViewById(id);
            if (ringtoneType == null) {
                break missingId;
            }

            id = R.id.save;
            AppCompatButton save = rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            return new FileSaveBinding((ConstraintLayout) rootView, cancel, filename,
                    referFilename, referMusicType, ringtoneType, save);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name, so
        // a missing save button yields a message ending in id/save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
