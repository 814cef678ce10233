package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.EditTextClearEnableView;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Holds the eighteen views of draw_custom under a CardView root. Field names do not always match
 * ids: createAndEnterText comes from creatAndEnter, drawHeightInput from draw_Height,
 * drawTitleInput from draw_title. Renaming an id means changing its lookup in bind too.
 */
public final class DrawCustomBinding implements c_2 {
  @i0
  private final CardView rootView;

  @i0
  public final RadioButton appointColorRadio;

  @i0
  public final RadioButton appointTransparentRadio;

  @i0
  public final TextView backColorText;

  @i0
  public final TextView closeDialogText;

  @i0
  public final TextView createAndEnterText;

  @i0
  public final TextView customTitleText;

  @i0
  public final EditTextClearEnableView drawHeightInput;

  @i0
  public final AppCompatSpinner drawHeightUnitSpinner;

  @i0
  public final EditTextClearEnableView drawResolutionInput;

  @i0
  public final EditTextClearEnableView drawTitleInput;

  @i0
  public final AppCompatImageView drawViewColorImage;

  @i0
  public final EditTextClearEnableView drawWidthInput;

  @i0
  public final AppCompatSpinner drawWidthUnitSpinner;

  @i0
  public final RadioGroup referRadioGroup;

  @i0
  public final TextView referHeightText;

  @i0
  public final TextView referResolutionText;

  @i0
  public final TextView referTitleText;

  @i0
  public final TextView referWidthText;

  /**
   * Parameter order must match the argument order in bind. Eight parameters are TextViews, four
   * are EditTextClearEnableViews and two are spinners, so swapping two of the same type still
   * compiles but wires the wrong view to a field.
   */
  private DrawCustomBinding(@i0 CardView rootView, @i0 RadioButton appointColor,
      @i0 RadioButton appointTransparent, @i0 TextView backColor,
      @i0 TextView closeDialog, @i0 TextView creatAndEnter, @i0 TextView customTitle,
      @i0 EditTextClearEnableView drawHeight, @i0 AppCompatSpinner drawHeightUnitSpinner,
      @i0 EditTextClearEnableView drawResolution, @i0 EditTextClearEnableView drawTitle,
      @i0 AppCompatImageView drawViewColor, @i0 EditTextClearEnableView drawWidth,
      @i0 AppCompatSpinner drawWidthUnitSpinner, @i0 RadioGroup referGroup,
      @i0 TextView referHeight, @i0 TextView referResolution,
      @i0 TextView referTitle, @i0 TextView referWidth) {
    this.rootView = rootView;
    this.appointColorRadio = appointColor;
    this.appointTransparentRadio = appointTransparent;
    this.backColorText = backColor;
    this.closeDialogText = closeDialog;
    this.createAndEnterText = creatAndEnter;
    this.customTitleText = customTitle;
    this.drawHeightInput = drawHeight;
    this.drawHeightUnitSpinner = drawHeightUnitSpinner;
    this.drawResolutionInput = drawResolution;
    this.drawTitleInput = drawTitle;
    this.drawViewColorImage = drawViewColor;
    this.drawWidthInput = drawWidth;
    this.drawWidthUnitSpinner = drawWidthUnitSpinner;
    this.referRadioGroup = referGroup;
    this.referHeightText = referHeight;
    this.referResolutionText = referResolution;
    this.referTitleText = referTitle;
    this.referWidthText = referWidth;
  }

  @Override
  @i0
  public CardView a() {
    return rootView;
  }

  @i0
  public static DrawCustomBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static DrawCustomBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.draw_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static DrawCustomBinding bind(@i0 View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here is
      // reported.
      id = R.id.appointColor;
      RadioButton appointColor = rootView.findViewById(id);
      if (appointColor == null) {
        break missingId;
      }

      id = R.id.appointTransparent;
      RadioButton appointTransparent = rootView.findViewById(id);
      if (appointTransparent == null) {
        break missingId;
      }

      id = R.id.backColor;
      TextView backColor = rootView.findViewById(id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      TextView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.creatAndEnter;
      TextView creatAndEnter = rootView.findViewById(id);
      if (creatAndEnter == null) {
        break missingId;
      }

      id = R.id.customTitle;
      TextView customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.draw_Height;
      // A view with this id but of another class fails here with ClassCastException, not with the
      // missing-view exception below.
      EditTextClearEnableView drawHeight = rootView.findViewById(id);
      if (drawHeight == null) {
        break missingId;
      }

      id = R.id.drawHeightUnitSpinner;
      AppCompatSpinner drawHeightUnitSpinner = rootView.findViewById(id);
      if (drawHeightUnitSpinner == null) {
        break missingId;
      }

      id = R.id.drawResolution;
      EditTextClearEnableView drawResolution = rootView.findViewById(id);
      if (drawResolution == null) {
        break missingId;
      }

      id = R.id.draw_title;
      EditTextClearEnableView drawTitle = rootView.findViewById(id);
      if (drawTitle == null) {
        break missingId;
      }

      id = R.id.drawViewColor;
      AppCompatImageView drawViewColor = rootView.findViewById(id);
      if (drawViewColor == null) {
        break missingId;
      }

      id = R.id.draw_Width;
      EditTextClearEnableView drawWidth = rootView.findViewById(id);
      if (drawWidth == null) {
        break missingId;
      }

      id = R.id.drawWidthUnitSpinner;
      AppCompatSpinner drawWidthUnitSpinner = rootView.findViewById(id);
      if (drawWidthUnitSpinner == null) {
        break missingId;
      }

      id = R.id.referGroup;
      RadioGroup referGroup = rootView.findViewById(id);
      if (referGroup == null) {
        break missingId;
      }

      id = R.id.referHeight;
      TextView referHeight = rootView.findViewById(id);
      if (referHeight == null) {
        break missingId;
      }

      id = R.id.referResolution;
      TextView referResolution = rootView.findViewById(id);
      if (referResolution == null) {
        break missingId;
      }

      id = R.id.referTitle;
      TextView referTitle = rootView.findViewById(id);
      if (referTitle == null) {
        break missingId;
      }

      id = R.id.referWidth;
      TextView referWidth = rootView.findViewById(id);
      if (referWidth == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new DrawCustomBinding((CardView) rootView, appointColor, appointTransparent,
          backColor, closeDialog, creatAndEnter, customTitle, drawHeight, drawHeightUnitSpinner,
          drawResolution, drawTitle, drawViewColor, drawWidth, drawWidthUnitSpinner, referGroup,
          referHeight, referResolution, referTitle, referWidth);
    }
    // The message carries the full resource name, e.g. one ending in ":id/draw_Height".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
