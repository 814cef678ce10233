package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;

import app.home.tabs.Subject;

/**
 * Data-binding holder for the style-2 subject item. setModel is abstract here, so how a Subject is
 * applied lives in the concrete subclass.
 */
public abstract class SubjectStyle2Binding extends ViewDataBinding {
  @c.b.i0
  public final AppCompatImageView imgBg;

  @c.b.i0
  public final TextView subTitle;

  @c.b.i0
  public final TextView title;

  @c.m.c_2
  public Subject mModel;

  public SubjectStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBg, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.subTitle = tvSubTitle;
    this.title = tvTitle;
  }

  public abstract void setModel(@c.b.j0 Subject model);

  @c.b.j0
  public Subject getModel() {
    // Returns null unless something has assigned mModel.
    return mModel;
  }

  @c.b.i0
  public static SubjectStyle2Binding inflate(@c.b.i0 LayoutInflater inflater) {
    return inflate(inflater, c.m.l_2.i());
  }

  @c.b.i0
  public static SubjectStyle2Binding inflate(@c.b.i0 LayoutInflater inflater,
      @c.b.j0 android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, c.m.l_2.i());
  }

  @Deprecated
  @c.b.i0
  public static SubjectStyle2Binding inflate(@c.b.i0 LayoutInflater inflater,
      @c.b.j0 android.view.ViewGroup root, boolean attachToRoot,
      @c.b.j0 Object component) {
    // Every inflate overload ends here or in the null-root variant below. The layout id fixes
    // which XML this binding can hold.
    return (SubjectStyle2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_style2, root, attachToRoot, component);
  }

  @Deprecated
  @c.b.i0
  public static SubjectStyle2Binding inflate(@c.b.i0 LayoutInflater inflater,
      @c.b.j0 Object component) {
    return (SubjectStyle2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_style2, null, false, component);
  }

  public static SubjectStyle2Binding bind(@c.b.i0 View view) {
    return bind(view, c.m.l_2.i());
  }

  @Deprecated
  public static SubjectStyle2Binding bind(@c.b.i0 View view,
      @c.b.j0 Object component) {
    // Delegates to ViewDataBinding's static bind with this class's layout id.
    return (SubjectStyle2Binding)bind(component, view, R.layout.item_subject_style2);
  }
}
