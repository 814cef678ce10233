/*
 * Binds the document preview screen: a toolbar and two ViewStubs whose content is not created
 * until each stub is inflated. The inflate methods create the layout and hand it to bind. bind
 * looks up the toolbar and then both stubs in turn, and throws naming the first one absent. The
 * binding keeps references to the stubs themselves, not to what they later inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ActivityPreDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so this field keeps pointing at
   * the detached stub afterwards. The inflated content has to be taken from the stub's inflate
   * result.
   */
  @NonNull
  public final ViewStub viewStubMoreImage;

  @NonNull
  public final ViewStub viewStubTxt;

  private ActivityPreDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar toolbar, @NonNull ViewStub viewStubMoreImage,
      @NonNull ViewStub viewStubTxt) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewStubMoreImage = viewStubMoreImage;
    this.viewStubTxt = viewStubTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreDocumentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewStubMoreImage;
      // The lookup expects the stub still in place. bind is therefore meant for a freshly inflated
      // layout before either stub has been inflated; otherwise the search may miss the stub or
      // fail the ViewStub cast.
      ViewStub viewStubMoreImage = (ViewStub) rootView.findViewById(id);
      if (viewStubMoreImage == null) {
        break missingId;
      }

      id = R.id.viewStubTxt;
      ViewStub viewStubTxt = (ViewStub) rootView.findViewById(id);
      if (viewStubTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type surfaces as a
      // ClassCastException only after all three views were found.
      return new ActivityPreDocumentBinding((ConstraintLayout) rootView, toolbar, viewStubMoreImage,
          viewStubTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
