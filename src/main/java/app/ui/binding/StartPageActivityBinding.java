/*
 * Binds start_page_activity, whose root ConstraintLayout is also the container view. bind makes no
 * child lookups, so it never fails on a missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

/**
 * 启动页ViewBinding。
 */
public final class StartPageActivityBinding
implements ViewBinding{@NonNull
private final ConstraintLayout rootView;
@NonNull
public final ConstraintLayout container;
private StartPageActivityBinding(@NonNull ConstraintLayout rootView,@NonNull ConstraintLayout container){this.rootView=rootView;this.container=container;}
@Override
@NonNull
public ConstraintLayout getRoot() {return rootView;}
@NonNull
public static StartPageActivityBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater,null,false);}
/**
 * Inflates without attaching, then adds the root itself when attachToParent is true, which needs a
 * non-null parent.
 */
@NonNull
public static StartPageActivityBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {View root=inflater.inflate(R.layout.start_page_activity,parent,false);if(attachToParent) {parent.addView(root);}return bind(root);}
/**
 * A null rootView throws NullPointerException with the message rootView, and a root that is not a
 * ConstraintLayout fails the cast. The same object becomes both rootView and container.
 */
@NonNull
public static StartPageActivityBinding bind(@NonNull View rootView) {Objects.requireNonNull(rootView,"rootView");ConstraintLayout container=(ConstraintLayout)rootView;return new StartPageActivityBinding(container,container);}}
