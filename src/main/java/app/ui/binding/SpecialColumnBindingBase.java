package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.home.entity.HomeSpecialColumn;

import c.b.i0;
import c.b.j0;
import c.m.c_2;
import c.m.l_2;

/**
 * Data binding base for the home column item layout; a subclass supplies setColumn.
 */
public abstract class SpecialColumnBindingBase extends ViewDataBinding {
  /**
   * getColumn returns this field directly, so it shows only what the setColumn implementation
   * stored.
   */
  @c_2
  public HomeSpecialColumn column;

  @i0
  public final RecyclerView recyclerView;

  @i0
  public final TextView moreText;

  @i0
  public final TextView typeTitleText;

  public SpecialColumnBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView moreText, TextView typeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.moreText = moreText;
    this.typeTitleText = typeTitleText;
  }

  public abstract void setColumn(@j0 HomeSpecialColumn column);

  @j0
  public HomeSpecialColumn getColumn() {
    return column;
  }

  /**
   * The plain overloads delegate to the deprecated ones with the same component argument.
   */
  @i0
  public static SpecialColumnBindingBase inflate(@i0 LayoutInflater inflater) {
    return inflateDefault(inflater, l_2.i());
  }

  @i0
  public static SpecialColumnBindingBase inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,  attachToRoot, l_2.i());
  }

  public static SpecialColumnBindingBase bind(@i0 View view) {
    return bindView(view, l_2.i());
  }

  @Deprecated
  @i0
  public static SpecialColumnBindingBase inflateDefault(@i0 LayoutInflater inflater,
      @j0 Object component) {
    // Always inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_new_column_item, null, false, component);
  }


  @Deprecated
  @i0
  public static SpecialColumnBindingBase inflateView(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_new_column_item, root, attachToRoot, component);
  }

  @Deprecated
  public static SpecialColumnBindingBase bindView(@i0 View view,
      @j0 Object component) {
    // Binds the view against home_new_column_item and casts the result to this base type.
    return (SpecialColumnBindingBase)ViewDataBinding.bind(component, view, R.layout.home_new_column_item);
  }
}
