/*
 * Binding for layout_document_html, whose root is itself a ReaderWebView, so the root and the
 * readerWebView field are the same object. inflate creates the layout and adds it to a parent only
 * when asked. bind then casts the root directly, without any id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ReaderWebView;

import java.util.Objects;

public final class DocumentHtmlBinding implements ViewBinding {
  @NonNull
  private final ReaderWebView rootView;

  @NonNull
  public final ReaderWebView readerWebView;

  private DocumentHtmlBinding(@NonNull ReaderWebView rootView,
      @NonNull ReaderWebView readerWebView) {
    this.rootView = rootView;
    this.readerWebView = readerWebView;
  }

  @Override
  @NonNull
  public ReaderWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_document_html, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentHtmlBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No findViewById is done, so a root that is not a ReaderWebView fails with ClassCastException
    // instead of the missing-id error.
    ReaderWebView readerWebView = (ReaderWebView) rootView;

    return new DocumentHtmlBinding((ReaderWebView) rootView, readerWebView);
  }
}
