/*
 * Holds typed references to the draw list screen's views after a single pass of id lookups over
 * the inflated layout. Both inflate methods produce the root view and then defer to bind. bind
 * checks fourteen required views in declaration order and stops at the first one absent. One
 * region is wrapped in its own DrawCustomBinding, so callers reach its children through that
 * nested object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;

/**
 * Binds the draw list screen. The custom field is a nested binding over a view.
 */
public final class ActivityDrawListBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. bind casts whatever root it is given only when it
   * builds the binding, so a root of another type fails with a ClassCastException even when every
   * id was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AFore;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not a view itself: bind finds the view with id custom and passes it to DrawCustomBinding.bind,
   * which produces this object.
   */
  @NonNull
  public final DrawCustomBinding custom;

  @NonNull
  public final TextView customLayer;

  @NonNull
  public final TextView drawTitle;

  @NonNull
  public final TextView foreK;

  @NonNull
  public final TextView iphoneX;

  @NonNull
  public final TextView myPhone;

  @NonNull
  public final TextView myPhoneWidthHeight;

  @NonNull
  public final TextView post;

  @NonNull
  public final TextView postcard;

  @NonNull
  public final CardView presetSketchpad;

  @NonNull
  public final RecyclerView rvDraw;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDrawListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView AFore,
      @NonNull AppBarLayout appbar, @NonNull DrawCustomBinding custom,
      @NonNull TextView customLayer, @NonNull TextView drawTitle, @NonNull TextView foreK,
      @NonNull TextView iphoneX, @NonNull TextView myPhone, @NonNull TextView myPhoneWidthHeight,
      @NonNull TextView post, @NonNull TextView postcard, @NonNull CardView presetSketchpad,
      @NonNull RecyclerView rvDraw, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.AFore = AFore;
    this.appbar = appbar;
    this.custom = custom;
    this.customLayer = customLayer;
    this.drawTitle = drawTitle;
    this.foreK = foreK;
    this.iphoneX = iphoneX;
    this.myPhone = myPhone;
    this.myPhoneWidthHeight = myPhoneWidthHeight;
    this.post = post;
    this.postcard = postcard;
    this.presetSketchpad = presetSketchpad;
    this.rvDraw = rvDraw;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root keeps only the layout parameters
    // it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root; attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_draw_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Breaking out of this block leaves id naming the missing view. For example, if AFore through
    // customLayer are found but drawTitle is absent, the message names drawTitle and none of the
    // later ids are tried.
    missingId: {
      id = R.id.AFore;
      TextView AFore = (TextView) rootView.findViewById(id);
      if (AFore == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.custom;
      View custom = rootView.findViewById(id);
      if (custom == null) {
        break missingId;
      }
      // The found view is handed to the nested binding right away, so that binding is complete
      // before the lookups that follow.
      DrawCustomBinding binding_custom = DrawCustomBinding.bind(custom);

      id = R.id.customLayer;
      TextView customLayer = (TextView) rootView.findViewById(id);
      if (customLayer == null) {
        break missingId;
      }

      id = R.id.drawTitle;
      TextView drawTitle = (TextView) rootView.findViewById(id);
      if (drawTitle == null) {
        break missingId;
      }

      id = R.id.foreK;
      TextView foreK = (TextView) rootView.findViewById(id);
      if (foreK == null) {
        break missingId;
      }

      id = R.id.iphoneX;
      TextView iphoneX = (TextView) rootView.findViewById(id);
      if (iphoneX == null) {
        break missingId;
      }

      id = R.id.myPhone;
      TextView myPhone = (TextView) rootView.findViewById(id);
      if (myPhone == null) {
        break missingId;
      }

      id = R.id.myPhoneWidthHeight;
      TextView myPhoneWidthHeight = (TextView) rootView.findViewById(id);
      if (myPhoneWidthHeight == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = (TextView) rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.postcard;
      TextView postcard = (TextView) rootView.findViewById(id);
      if (postcard == null) {
        break missingId;
      }

      id = R.id.presetSketchpad;
      CardView presetSketchpad = (CardView) rootView.findViewById(id);
      if (presetSketchpad == null) {
        break missingId;
      }

      id = R.id.rvDraw;
      RecyclerView rvDraw = (RecyclerView) rootView.findViewById(id);
      if (rvDraw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups have passed. A root that is not a
      // ConstraintLayout therefore ends in a ClassCastException, not the missing-view message.
      return new ActivityDrawListBinding((ConstraintLayout) rootView, AFore, appbar,
          binding_custom, customLayer, drawTitle, foreK, iphoneX, myPhone, myPhoneWidthHeight, post,
          postcard, presetSketchpad, rvDraw, toolbar);
    }
    // Reached only through a break. getResourceName converts the stored integer id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
