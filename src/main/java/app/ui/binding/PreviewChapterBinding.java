/*
 * Binds the ConstraintLayout-rooted activity_preview_literature_chapter layout. bind finds a
 * Toolbar and two ViewStubs by ID and keeps them in final fields; inflate builds the tree first,
 * while callers that already hold a view can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class PreviewChapterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewStub viewStubHtml;
    /**
     * Holds the stub object itself; the content it stands for exists only after a caller inflates
     * the stub.
     */
    @NonNull
    public final ViewStub viewStubImg;

    private PreviewChapterBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ViewStub viewStubHtml, @NonNull ViewStub viewStubImg) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewStubHtml = viewStubHtml;
        this.viewStubImg = viewStubImg;
    }

    @NonNull
    public static PreviewChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The attachToParent flag is honoured by a separate addView after inflation, which throws
     * NullPointerException if parent is null.
     */
    @NonNull
    public static PreviewChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preview_literature_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order inside the labelled block; the first null breaks out with id
     * still naming that view, so the message reports that one ID only, even if later views are
     * missing too.
     */
    @NonNull
    public static PreviewChapterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewStubHtml;
            ViewStub viewStubHtml = rootView.findViewById(id);
            if (viewStubHtml == null) {
                break missingId;
            }

            id = R.id.viewStubImg;
            ViewStub viewStubImg = rootView.findViewById(id);
            if (viewStubImg == null) {
                break missingId;
            }

            return new PreviewChapterBinding((ConstraintLayout) rootView, toolbar, viewStubHtml,
                    viewStubImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
