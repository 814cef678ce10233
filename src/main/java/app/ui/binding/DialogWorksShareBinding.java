/*
 * Holds the views of the share dialog layout: a LinearLayout container plus seven text views. Both
 * inflate overloads inflate dialog_works_share without attaching it. If asked, they then add the
 * root to the parent themselves before calling bind. bind searches the eight ids in a fixed order
 * and stops at the first absent one, throwing a NullPointerException that names it. Otherwise it
 * returns a holder whose fields are all set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

/**
 * ViewBinding for dialog_works_share.xml
 * 分享会话框布局
 */
public final class DialogWorksShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  //内部应用分享窗口
  @NonNull
  public final LinearLayout shareToAppLayout;

  /**
   * bind looks up the seven TextView fields below in their declaration order, after
   * shareToAppLayout.
   */
  @NonNull
  public final TextView forum;

  @NonNull
  public final TextView friend;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView weibo;

  @NonNull
  public final TextView wx;

  @NonNull
  public final TextView wxCircle;

  private DialogWorksShareBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout shareToAppLayout, @NonNull TextView forum, @NonNull TextView friend,
      @NonNull TextView link, @NonNull TextView qq, @NonNull TextView weibo, @NonNull TextView wx,
      @NonNull TextView wxCircle) {
    this.root = root;
    this.shareToAppLayout = shareToAppLayout;
    this.forum = forum;
    this.friend = friend;
    this.link = link;
    this.qq = qq;
    this.weibo = weibo;
    this.wx = wx;
    this.wxCircle = wxCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWorksShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself rather than the
    // parent. addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_works_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llShareToApp;
      LinearLayout shareToAppLayout = rootView.findViewById(id);
      if (shareToAppLayout == null) {
        break missingId;
      }

      id = R.id.tvForum;
      TextView forum = rootView.findViewById(id);
      if (forum == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView friend = rootView.findViewById(id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.tvQq;
      TextView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.tvWeiBo;
      TextView weibo = rootView.findViewById(id);
      if (weibo == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.tvWxCircle;
      TextView wxCircle = rootView.findViewById(id);
      if (wxCircle == null) {
        break missingId;
      }

      return new DialogWorksShareBinding((LinearLayout) rootView, shareToAppLayout, forum, friend,
          link, qq, weibo, wx, wxCircle);
    }
    // This line is reached only through a break, so id is the first absent id. For example, it is
    // tvQq when the first four views exist, and then tvWeiBo, tvWx and tvWxCircle are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
