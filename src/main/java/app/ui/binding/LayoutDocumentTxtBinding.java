/*
 * Gives typed access to a scrolling text document: a ScrollView root holding one TextView. inflate
 * builds the view tree and passes it to bind. bind finds the text view by id and throws a
 * NullPointerException naming it if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class LayoutDocumentTxtBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView layoutDocumentTxt;

  @NonNull
  public final TextView tvDocument;

  private LayoutDocumentTxtBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView layoutDocumentTxt, @NonNull TextView tvDocument) {
    this.rootView = rootView;
    this.layoutDocumentTxt = layoutDocumentTxt;
    this.tvDocument = tvDocument;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, when given, supplies only layout parameters until
    // addView runs.
    View root = inflater.inflate(R.layout.layout_document_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentTxtBinding bind(@NonNull View rootView) {
    // The root doubles as layoutDocumentTxt. The cast throws ClassCastException if the root is not
    // a ScrollView.
    ScrollView layoutDocumentTxt = (ScrollView) rootView;

    TextView tvDocument = rootView.findViewById(R.id.tvDocument);
    // tvDocument is the only required child, so its id is the only one that can appear in the
    // message.
    if (tvDocument == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvDocument);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layoutDocumentTxt are passed as the same object.
    return new LayoutDocumentTxtBinding((ScrollView) rootView, layoutDocumentTxt, tvDocument);
  }
}
