/*
 * Holds direct references to the views of the add-forum layout, so a screen can use them without
 * looking them up again. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view to bind. bind looks up
 * twelve child views by id in a fixed order, and the first one absent makes it throw a
 * NullPointerException naming that id. Otherwise it wraps the root, which must be a LinearLayout,
 * together with all twelve references in an instance whose fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;

public final class ActivityAddForumBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dirView1;

  @NonNull
  public final View dirView2;

  @NonNull
  public final AppCompatEditText etInfo;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llSendRedEnvelope;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextInputLayout textInputInfo;

  @NonNull
  public final TextView tvClearRedEnvelope;

  @NonNull
  public final TextView tvPermissionStatus;

  @NonNull
  public final TextView tvSendRedEnvelope;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityAddForumBinding(@NonNull LinearLayout rootView, @NonNull View dirView1,
      @NonNull View dirView2, @NonNull AppCompatEditText etInfo,
      @NonNull AppCompatEditText etTitle, @NonNull LinearLayout llPermission,
      @NonNull LinearLayout llSendRedEnvelope, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvImg, @NonNull TextInputLayout textInputInfo,
      @NonNull TextView tvClearRedEnvelope, @NonNull TextView tvPermissionStatus,
      @NonNull TextView tvSendRedEnvelope) {
    this.rootView = rootView;
    this.dirView1 = dirView1;
    this.dirView2 = dirView2;
    this.etInfo = etInfo;
    this.etTitle = etTitle;
    this.llPermission = llPermission;
    this.llSendRedEnvelope = llSendRedEnvelope;
    this.nestedScroll = nestedScroll;
    this.rvImg = rvImg;
    this.textInputInfo = textInputInfo;
    this.tvClearRedEnvelope = tvClearRedEnvelope;
    this.tvPermissionStatus = tvPermissionStatus;
    this.tvSendRedEnvelope = tvSendRedEnvelope;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; the covariant return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityAddForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_forum, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddForumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: leaving it by break means a lookup failed, and the return inside it is the
    // only way out on success.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.dirView1;
      View dirView1 = rootView.findViewById(id);
      if (dirView1 == null) {
        break missingId;
      }

      id = R.id.dirView2;
      View dirView2 = rootView.findViewById(id);
      if (dirView2 == null) {
        break missingId;
      }

      id = R.id.etInfo;
      AppCompatEditText etInfo = rootView.findViewById(id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.llPermission;
      LinearLayout llPermission = rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.llSendRedEnvelope;
      LinearLayout llSendRedEnvelope = rootView.findViewById(id);
      if (llSendRedEnvelope == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.textInputInfo;
      TextInputLayout textInputInfo = rootView.findViewById(id);
      if (textInputInfo == null) {
        break missingId;
      }

      id = R.id.tvClearRedEnvelope;
      TextView tvClearRedEnvelope = rootView.findViewById(id);
      if (tvClearRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tvPermissionStatus;
      TextView tvPermissionStatus = rootView.findViewById(id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      id = R.id.tvSendRedEnvelope;
      TextView tvSendRedEnvelope = rootView.findViewById(id);
      if (tvSendRedEnvelope == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind only accepts
      // a root of the layout's own root type.
      return new ActivityAddForumBinding((LinearLayout) rootView, dirView1, dirView2, etInfo,
          etTitle, llPermission, llSendRedEnvelope, nestedScroll, rvImg, textInputInfo,
          tvClearRedEnvelope, tvPermissionStatus, tvSendRedEnvelope);
    }
    // getResourceName turns the int id into its resource name for the message; for example, if
    // etTitle is absent, id still holds R.id.etTitle and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
