/*
 * Declares the data-binding class for a music cover item: a card holding a cover image, a name
 * label and a more button, plus one bindable WorksData value. The class is abstract, so
 * setWorksData is left to a concrete subclass, while getWorksData simply reads the mWorksData
 * field. Every inflate and bind overload funnels into ViewDataBinding with the
 * item_create_music_cover layout ID. The forms without a component argument fill in
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.db.entity.WorksData;

public abstract class ItemCreateMusicCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final MaterialCardView coverCard;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  public WorksData mWorksData;

  /**
   * The three leading parameters go straight to ViewDataBinding. The views are stored by position,
   * so callers must pass them in the order button, card, image, text.
   */
  public ItemCreateMusicCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMore, MaterialCardView cvCover, ImageView imgCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = btnMore;
    this.coverCard = cvCover;
    this.coverImage = imgCover;
    this.nameText = tvName;
  }

  public abstract void setWorksData(@Nullable WorksData worksData);

  @Nullable
  public WorksData getWorksData() {
    return mWorksData;
  }

  @NonNull
  public static ItemCreateMusicCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreateMusicCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateMusicCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding; the explicit type
    // argument tells it which binding type to produce.
    return ViewDataBinding.<ItemCreateMusicCoverBinding>inflateInternal(inflater, R.layout.item_create_music_cover, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreateMusicCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreateMusicCoverBinding>inflateInternal(inflater, R.layout.item_create_music_cover, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than creating one, using the default component.
   */
  public static ItemCreateMusicCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateMusicCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns a general binding type. The view
    // must come from item_create_music_cover for the result to be this class.
    return (ItemCreateMusicCoverBinding)bind(component, view, R.layout.item_create_music_cover);
  }
}
