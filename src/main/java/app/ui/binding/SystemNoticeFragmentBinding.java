/*
 * Binds the system notice fragment layout, whose root is a LinearLayoutCompat holding two tip
 * images, a recycler list and two clickable-looking row containers. inflate loads the layout and
 * hands the root to bind. bind finds all five children by id in a set order and builds the
 * instance only when each exists; otherwise it throws with the resource name of the first missing
 * id. Callers get non-null fields because the private constructor is reached only through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class SystemNoticeFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, which matches the cast performed in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by id like every other field; no field here is taken from the root directly.
   */
  @NonNull
  public final ImageView imgCommentMessageTip;

  @NonNull
  public final ImageView imgGiveLikeMessageTip;

  @NonNull
  public final RecyclerView rvSystemOtherType;

  @NonNull
  public final LinearLayout systemComment;

  @NonNull
  public final LinearLayout systemThumb;

  private SystemNoticeFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgCommentMessageTip, @NonNull ImageView imgGiveLikeMessageTip,
      @NonNull RecyclerView rvSystemOtherType, @NonNull LinearLayout systemComment,
      @NonNull LinearLayout systemThumb) {
    this.rootView = rootView;
    this.imgCommentMessageTip = imgCommentMessageTip;
    this.imgGiveLikeMessageTip = imgGiveLikeMessageTip;
    this.rvSystemOtherType = rvSystemOtherType;
    this.systemComment = systemComment;
    this.systemThumb = systemThumb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by addView when requested. The
    // parent's layout parameters still apply. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each id is saved before its lookup. If imgCommentMessageTip exists but
      // imgGiveLikeMessageTip does not, id ends as R.id.imgGiveLikeMessageTip and the message
      // names that id.
      id = R.id.imgCommentMessageTip;
      ImageView imgCommentMessageTip = rootView.findViewById(id);
      if (imgCommentMessageTip == null) {
        break missingId;
      }

      id = R.id.imgGiveLikeMessageTip;
      ImageView imgGiveLikeMessageTip = rootView.findViewById(id);
      if (imgGiveLikeMessageTip == null) {
        break missingId;
      }

      id = R.id.rvSystemOtherType;
      RecyclerView rvSystemOtherType = rootView.findViewById(id);
      if (rvSystemOtherType == null) {
        break missingId;
      }

      id = R.id.systemComment;
      // Typed as LinearLayout, so the view with this id must be one or a subclass; the assignment
      // from findViewById casts to the declared type.
      LinearLayout systemComment = rootView.findViewById(id);
      if (systemComment == null) {
        break missingId;
      }

      id = R.id.systemThumb;
      LinearLayout systemThumb = rootView.findViewById(id);
      if (systemThumb == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root of another type then throws
      // ClassCastException.
      return new SystemNoticeFragmentBinding((LinearLayoutCompat) rootView, imgCommentMessageTip,
          imgGiveLikeMessageTip, rvSystemOtherType, systemComment, systemThumb);
    }
    // Turns the failed id into its package:type/entry resource name and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
