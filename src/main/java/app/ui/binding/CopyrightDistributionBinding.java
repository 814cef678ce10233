package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class CopyrightDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etPercentage;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  @NonNull
  public final AppCompatTextView tvName;

  private CopyrightDistributionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etPercentage, @NonNull ShapeableImageView imgUserIcon,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.etPercentage = etPercentage;
    this.imgUserIcon = imgUserIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyrightDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyrightDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the item root. Attaching, when asked,
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_copyright_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyrightDistributionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run etPercentage, imgUserIcon, tvName. The first null breaks out with id set to that
    // view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.etPercentage;
      AppCompatEditText etPercentage = rootView.findViewById(id);
      if (etPercentage == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      ShapeableImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new CopyrightDistributionBinding((LinearLayoutCompat) rootView, etPercentage,
          imgUserIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
