/*
 * Binds the activity_edit_video layout: a NestedScrollView root and 34 child views, including
 * buttons, radio buttons, cards, frames, seek bars, a list and labels, each exposed as a public
 * final field. Both inflate overloads create the tree and pass it to bind. bind resolves every
 * view in field order, writing its id into a shared local before each lookup. On the first lookup
 * that finds nothing, it leaves the block and throws with that id's resource name. Otherwise it
 * hands all 35 views to the private constructor. As a result, every returned binding has no null
 * fields, and its references never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EditVideoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the NestedScrollView type so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btn0 through btn5 are six separate fields, each found by its own id. Nothing here groups them,
   * so code that walks all six must name each one.
   */
  @NonNull
  public final AppCompatButton btn0;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final AppCompatButton btn3;

  @NonNull
  public final AppCompatButton btn4;

  @NonNull
  public final AppCompatButton btn5;

  /**
   * The RadioButton fields and the RadioGroup llVideoTools are bound independently. bind makes no
   * check on which view sits inside which group.
   */
  @NonNull
  public final RadioButton btnClip;

  @NonNull
  public final RadioButton btnColor;

  @NonNull
  public final AppCompatButton btnFadeTransitions;

  @NonNull
  public final RadioButton btnMusic;

  /**
   * btnPlay is the only ImageButton. The declared class of every field must match, or be a
   * superclass of, the view class in the layout.
   */
  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final RadioButton btnSpeed;

  @NonNull
  public final RadioButton btnTransitions;

  @NonNull
  public final RadioButton btnTxt;

  /**
   * The three cards are bound as plain CardView references. Whether they are shown or hidden is
   * left entirely to the code using the binding.
   */
  @NonNull
  public final CardView cvClipOperate;

  @NonNull
  public final CardView cvTransitions;

  @NonNull
  public final CardView cvVideoTools;

  @NonNull
  public final FrameLayout flSelectVideoFrame;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flVideoFrame;

  @NonNull
  public final LinearLayout layoutVideoColor;

  @NonNull
  public final ConstraintLayout layoutVideoCut;

  @NonNull
  public final LinearLayout layoutVideoSpeed;

  @NonNull
  public final LinearLayout llAddVideo;

  /**
   * Typed RadioGroup despite its prefix, so the layout element with this id must be a RadioGroup
   * or a subclass of it.
   */
  @NonNull
  public final RadioGroup llVideoTools;

  /**
   * Bound with no adapter or layout manager attached. Whoever uses the binding must set both
   * before the list can lay out any items.
   */
  @NonNull
  public final RecyclerView rvVideoFrame;

  /**
   * Brightness and saturation are typed SeekBar, while hue and video speed are AppCompatSeekBar.
   * AppCompatSeekBar extends SeekBar, so all four can still be handled through SeekBar.
   */
  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final AppCompatSeekBar sbHue;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final AppCompatSeekBar sbVideoSpeed;

  @NonNull
  public final TextView tvFrameCut;

  @NonNull
  public final TextView tvFrameDel;

  @NonNull
  public final TextView tvVideoSpeed;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewFramePin;

  /**
   * Takes the root plus all 34 views in field order. It is private, so bind is the only way to
   * create an instance, and every argument has already passed its null check there.
   */
  private EditVideoBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btn0,
      @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2, @NonNull AppCompatButton btn3,
      @NonNull AppCompatButton btn4, @NonNull AppCompatButton btn5, @NonNull RadioButton btnClip,
      @NonNull RadioButton btnColor, @NonNull AppCompatButton btnFadeTransitions,
      @NonNull RadioButton btnMusic, @NonNull ImageButton btnPlay, @NonNull RadioButton btnSpeed,
      @NonNull RadioButton btnTransitions, @NonNull RadioButton btnTxt,
      @NonNull CardView cvClipOperate, @NonNull CardView cvTransitions,
      @NonNull CardView cvVideoTools, @NonNull FrameLayout flSelectVideoFrame,
      @NonNull FrameLayout flVideo, @NonNull FrameLayout flVideoFrame,
      @NonNull LinearLayout layoutVideoColor, @NonNull ConstraintLayout layoutVideoCut,
      @NonNull LinearLayout layoutVideoSpeed, @NonNull LinearLayout llAddVideo,
      @NonNull RadioGroup llVideoTools, @NonNull RecyclerView rvVideoFrame,
      @NonNull SeekBar sbBrightness, @NonNull AppCompatSeekBar sbHue,
      @NonNull SeekBar sbSaturation, @NonNull AppCompatSeekBar sbVideoSpeed,
      @NonNull TextView tvFrameCut, @NonNull TextView tvFrameDel, @NonNull TextView tvVideoSpeed,
      @NonNull View viewFramePin) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btnClip = btnClip;
    this.btnColor = btnColor;
    this.btnFadeTransitions = btnFadeTransitions;
    this.btnMusic = btnMusic;
    this.btnPlay = btnPlay;
    this.btnSpeed = btnSpeed;
    this.btnTransitions = btnTransitions;
    this.btnTxt = btnTxt;
    this.cvClipOperate = cvClipOperate;
    this.cvTransitions = cvTransitions;
    this.cvVideoTools = cvVideoTools;
    this.flSelectVideoFrame = flSelectVideoFrame;
    this.flVideo = flVideo;
    this.flVideoFrame = flVideoFrame;
    this.layoutVideoColor = layoutVideoColor;
    this.layoutVideoCut = layoutVideoCut;
    this.layoutVideoSpeed = layoutVideoSpeed;
    this.llAddVideo = llAddVideo;
    this.llVideoTools = llVideoTools;
    this.rvVideoFrame = rvVideoFrame;
    this.sbBrightness = sbBrightness;
    this.sbHue = sbHue;
    this.sbSaturation = sbSaturation;
    this.sbVideoSpeed = sbVideoSpeed;
    this.tvFrameCut = tvFrameCut;
    this.tvFrameDel = tvFrameDel;
    this.tvVideoSpeed = tvVideoSpeed;
    this.viewFramePin = viewFramePin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which is what bind and
    // its cast expect, rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The one-argument overload
      // always passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // Each step stores the id before its lookup, so after a break the id still names the failing
    // view. For example, if btnPlay is absent, the ten views before it were found and id equals
    // R.id.btnPlay.
    missingId: {
      id = R.id.btn0;
      // findViewById checks rootView and then its descendants and returns the first match. If two
      // views share an id, only that first one is bound.
      AppCompatButton btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      AppCompatButton btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      AppCompatButton btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      AppCompatButton btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btnClip;
      RadioButton btnClip = rootView.findViewById(id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.btnColor;
      RadioButton btnColor = rootView.findViewById(id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btnFadeTransitions;
      AppCompatButton btnFadeTransitions = rootView.findViewById(id);
      if (btnFadeTransitions == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      RadioButton btnMusic = rootView.findViewById(id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      // A view with this id but a different class fails at this assignment with
      // ClassCastException, not with the missing-view message below.
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSpeed;
      RadioButton btnSpeed = rootView.findViewById(id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btnTransitions;
      RadioButton btnTransitions = rootView.findViewById(id);
      if (btnTransitions == null) {
        break missingId;
      }

      id = R.id.btnTxt;
      RadioButton btnTxt = rootView.findViewById(id);
      if (btnTxt == null) {
        break missingId;
      }

      id = R.id.cvClipOperate;
      CardView cvClipOperate = rootView.findViewById(id);
      if (cvClipOperate == null) {
        break missingId;
      }

      id = R.id.cvTransitions;
      CardView cvTransitions = rootView.findViewById(id);
      if (cvTransitions == null) {
        break missingId;
      }

      id = R.id.cvVideoTools;
      CardView cvVideoTools = rootView.findViewById(id);
      if (cvVideoTools == null) {
        break missingId;
      }

      id = R.id.flSelectVideoFrame;
      FrameLayout flSelectVideoFrame = rootView.findViewById(id);
      if (flSelectVideoFrame == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.flVideoFrame;
      FrameLayout flVideoFrame = rootView.findViewById(id);
      if (flVideoFrame == null) {
        break missingId;
      }

      id = R.id.layoutVideoColor;
      LinearLayout layoutVideoColor = rootView.findViewById(id);
      if (layoutVideoColor == null) {
        break missingId;
      }

      id = R.id.layoutVideoCut;
      ConstraintLayout layoutVideoCut = rootView.findViewById(id);
      if (layoutVideoCut == null) {
        break missingId;
      }

      id = R.id.layoutVideoSpeed;
      LinearLayout layoutVideoSpeed = rootView.findViewById(id);
      if (layoutVideoSpeed == null) {
        break missingId;
      }

      id = R.id.llAddVideo;
      LinearLayout llAddVideo = rootView.findViewById(id);
      if (llAddVideo == null) {
        break missingId;
      }

      id = R.id.llVideoTools;
      RadioGroup llVideoTools = rootView.findViewById(id);
      if (llVideoTools == null) {
        break missingId;
      }

      id = R.id.rvVideoFrame;
      RecyclerView rvVideoFrame = rootView.findViewById(id);
      if (rvVideoFrame == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      SeekBar sbBrightness = rootView.findViewById(id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sbHue;
      AppCompatSeekBar sbHue = rootView.findViewById(id);
      if (sbHue == null) {
        break missingId;
      }

      id = R.id.sbSaturation;
      SeekBar sbSaturation = rootView.findViewById(id);
      if (sbSaturation == null) {
        break missingId;
      }

      id = R.id.sbVideoSpeed;
      AppCompatSeekBar sbVideoSpeed = rootView.findViewById(id);
      if (sbVideoSpeed == null) {
        break missingId;
      }

      id = R.id.tvFrameCut;
      TextView tvFrameCut = rootView.findViewById(id);
      if (tvFrameCut == null) {
        break missingId;
      }

      id = R.id.tvFrameDel;
      TextView tvFrameDel = rootView.findViewById(id);
      if (tvFrameDel == null) {
        break missingId;
      }

      id = R.id.tvVideoSpeed;
      TextView tvVideoSpeed = rootView.findViewById(id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      id = R.id.viewFramePin;
      // Last lookup. Reaching the return below means every one of the 34 ids resolved to a view.
      View viewFramePin = rootView.findViewById(id);
      if (viewFramePin == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a NestedScrollView.
      // getRoot later returns this same object.
      return new EditVideoBinding((NestedScrollView) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btnClip, btnColor, btnFadeTransitions, btnMusic, btnPlay, btnSpeed, btnTransitions,
          btnTxt, cvClipOperate, cvTransitions, cvVideoTools, flSelectVideoFrame, flVideo,
          flVideoFrame, layoutVideoColor, layoutVideoCut, layoutVideoSpeed, llAddVideo, llVideoTools,
          rvVideoFrame, sbBrightness, sbHue, sbSaturation, sbVideoSpeed, tvFrameCut, tvFrameDel,
          tvVideoSpeed, viewFramePin);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // tvFrameDel yields a name ending in id/tvFrameDel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
