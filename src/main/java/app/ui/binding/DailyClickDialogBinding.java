/*
 * Inflates or wraps the daily click dialog layout and resolves its views in one pass, storing them
 * in final fields. Both inflate overloads end in bind. bind looks up each id under the given root
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. After construction the fields never change, and the binding keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.widget.DailyClickView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_daliy_click, found once at bind time. Callers then reach the seven day
 * cells, the close button and the title without repeated lookups. The root returned by getRoot() must be
 * a ConstraintLayout.
 */
public final class DailyClickDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View auxiliaryLine;

  @NonNull
  public final MaterialCardView card;

  /**
   * Not looked up by id: bind sets it to the root view itself, so content and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * day1 through day7 are bound from the ids day1 to day7 respectively, and each must be a
   * DailyClickView or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final DailyClickView day1;

  @NonNull
  public final DailyClickView day2;

  @NonNull
  public final DailyClickView day3;

  @NonNull
  public final DailyClickView day4;

  @NonNull
  public final DailyClickView day5;

  @NonNull
  public final DailyClickView day6;

  @NonNull
  public final DailyClickView day7;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatTextView tvDay;

  private DailyClickDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View auxiliaryLine, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout content, @NonNull DailyClickView day1,
      @NonNull DailyClickView day2, @NonNull DailyClickView day3,
      @NonNull DailyClickView day4, @NonNull DailyClickView day5,
      @NonNull DailyClickView day6, @NonNull DailyClickView day7, @NonNull Flow flow,
      @NonNull ImageView imgClose, @NonNull AppCompatImageView imgTop,
      @NonNull AppCompatTextView tvDay) {
    this.rootView = rootView;
    this.auxiliaryLine = auxiliaryLine;
    this.card = card;
    this.content = content;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.flow = flow;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the layout's own top view the return value, which bind
    // needs. The parent, if given, still supplies layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_daliy_click, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyClickDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, so only a full
    // set of views reaches the return inside it.
    missingId: {
      id = R.id.auxiliaryLine;
      View auxiliaryLine = rootView.findViewById(id);
      if (auxiliaryLine == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = (MaterialCardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // This cast runs before the day lookups. A root that is not a ConstraintLayout therefore
      // fails here with ClassCastException, but only after auxiliaryLine and card have been found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Example: if day1 to day3 resolve but day4 does not, id still holds R.id.day4 at the break,
      // and the message names that entry.
      id = R.id.day1;
      DailyClickView day1 = (DailyClickView) rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      DailyClickView day2 = (DailyClickView) rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      DailyClickView day3 = (DailyClickView) rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      DailyClickView day4 = (DailyClickView) rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      DailyClickView day5 = (DailyClickView) rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      DailyClickView day6 = (DailyClickView) rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      DailyClickView day7 = (DailyClickView) rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = (Flow) rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTop;
      AppCompatImageView imgTop = (AppCompatImageView) rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = (AppCompatTextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast of rootView here cannot fail, because the same cast already succeeded when
      // content was assigned.
      return new DailyClickDialogBinding((ConstraintLayout) rootView, auxiliaryLine, card, content,
          day1, day2, day3, day4, day5, day6, day7, flow, imgClose, imgTop, tvDay);
    }
    // getResourceName gives the full package:type/entry name of the first id that was not found.
    // Only that one is reported, even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
