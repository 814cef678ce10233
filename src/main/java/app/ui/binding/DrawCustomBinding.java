/*
 * Binds the draw_custom layout, a CardView root holding eighteen children: four
 * EditTextClearEnableView inputs, two AppCompatSpinner unit pickers, an AppCompatImageView, a
 * RadioGroup, two RadioButtons and nine TextViews. inflate builds the layout and hands it to bind.
 * bind resolves the children one after another and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Field names differ from the layout
 * ids they come from, so search the layout for the id in an error message, not for the field name.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DrawCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton appointColorRadio;

  @NonNull
  public final RadioButton appointTransparentRadio;

  @NonNull
  public final TextView backColorText;

  @NonNull
  public final TextView closeDialogText;

  @NonNull
  public final TextView createAndEnterText;

  @NonNull
  public final TextView customTitleText;

  @NonNull
  public final EditTextClearEnableView drawHeightInput;

  @NonNull
  public final AppCompatSpinner drawHeightUnitSpinner;

  @NonNull
  public final EditTextClearEnableView drawResolutionInput;

  @NonNull
  public final EditTextClearEnableView drawTitleInput;

  @NonNull
  public final AppCompatImageView drawViewColorImage;

  @NonNull
  public final EditTextClearEnableView drawWidthInput;

  @NonNull
  public final AppCompatSpinner drawWidthUnitSpinner;

  @NonNull
  public final RadioGroup referRadioGroup;

  @NonNull
  public final TextView referHeightText;

  @NonNull
  public final TextView referResolutionText;

  @NonNull
  public final TextView referTitleText;

  @NonNull
  public final TextView referWidthText;

  /**
   * Parameter names follow the layout ids, such as creatAndEnter and drawHeight, while the fields
   * use other names. The assignments below are the only link between each id and its field. Many
   * parameters share the TextView or EditTextClearEnableView type, so a swapped pair still
   * compiles but binds the wrong view.
   */
  private DrawCustomBinding(@NonNull CardView rootView, @NonNull RadioButton appointColor,
      @NonNull RadioButton appointTransparent, @NonNull TextView backColor,
      @NonNull TextView closeDialog, @NonNull TextView creatAndEnter, @NonNull TextView customTitle,
      @NonNull EditTextClearEnableView drawHeight, @NonNull AppCompatSpinner drawHeightUnitSpinner,
      @NonNull EditTextClearEnableView drawResolution, @NonNull EditTextClearEnableView drawTitle,
      @NonNull AppCompatImageView drawViewColor, @NonNull EditTextClearEnableView drawWidth,
      @NonNull AppCompatSpinner drawWidthUnitSpinner, @NonNull RadioGroup referGroup,
      @NonNull TextView referHeight, @NonNull TextView referResolution,
      @NonNull TextView referTitle, @NonNull TextView referWidth) {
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
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is a separate step,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.draw_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.appointColor;
      // findViewById is generic, so a view with this id but a different type throws
      // ClassCastException at the assignment rather than reaching the null check.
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

      // The layout id is spelled creatAndEnter; the view found here ends up in createAndEnterText.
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

      // The height, width and title ids use underscores (draw_Height, draw_Width, draw_title),
      // while the spinner and resolution ids use camel case. Each spelling must match the layout
      // exactly, or bind throws.
      id = R.id.draw_Height;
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
      // The group is looked up independently of appointColor and appointTransparent; bind does not
      // check that the two radio buttons sit inside it.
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

      // Arguments are positional and must stay in the constructor's order, or views land in the
      // wrong fields without any compile error. The cast requires the layout root to be a
      // CardView.
      return new DrawCustomBinding((CardView) rootView, appointColor, appointTransparent,
          backColor, closeDialog, creatAndEnter, customTitle, drawHeight, drawHeightUnitSpinner,
          drawResolution, drawTitle, drawViewColor, drawWidth, drawWidthUnitSpinner, referGroup,
          referHeight, referResolution, referTitle, referWidth);
    }
    // Lookups stop at the first failure. If both customTitle and referWidth are missing, only
    // customTitle appears in the message because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
