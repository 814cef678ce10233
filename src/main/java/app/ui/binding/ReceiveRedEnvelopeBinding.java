/*
 * Abstract data-binding base for the activity_receive_red_envelope layout. It holds typed
 * references to the layout's views plus a bindable RedEnvelopeViewModel, while a concrete subclass
 * implements setViewModel and the binding logic. Every inflate and bind overload ends in a
 * ViewDataBinding call with this layout id, using the default binding component unless one is
 * passed. The result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.redenvelope.RedEnvelopeViewModel;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ReceiveRedEnvelopeBinding extends ViewDataBinding {
    /**
     * getViewModel returns whatever was last stored here, and null until a value is stored.
     */
    @Bindable
    public RedEnvelopeViewModel viewModel;
    @NonNull
    public final View bg;

    @NonNull
    public final View dirLeft;

    @NonNull
    public final View dirRight;

    @NonNull
    public final ImageView imgTakeRedEnvelope;

    @NonNull
    public final CircleImageView imgUserIcon;

    @NonNull
    public final RecyclerView rvReceiveUser;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvShowInfo;

    @NonNull
    public final TextView tvToWithdraw;

    @NonNull
    public final TextView tvUserName;
    @Nullable
    public RedEnvelopeViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(@Nullable RedEnvelopeViewModel viewModel);

    /**
     * Arguments are stored in order, so dirView becomes dirLeft and dirView1 becomes dirRight. A
     * caller that swaps them swaps the two fields.
     */
    public ReceiveRedEnvelopeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bg, View dirView, View dirView1,
            ImageView imgTakeRedEnvelope, CircleImageView imgUserIcon,
            RecyclerView rvReceiveUser, Toolbar toolbar, TextView tvResult, TextView tvShowInfo,
            TextView tvToWithdraw, TextView tvUserName) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.dirLeft = dirView;
        this.dirRight = dirView1;
        this.imgTakeRedEnvelope = imgTakeRedEnvelope;
        this.imgUserIcon = imgUserIcon;
        this.rvReceiveUser = rvReceiveUser;
        this.toolbar = toolbar;
        this.tvResult = tvResult;
        this.tvShowInfo = tvShowInfo;
        this.tvToWithdraw = tvToWithdraw;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ReceiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReceiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates the binding registered for its id; the
        // cast assumes that binding extends this class.
        return (ReceiveRedEnvelopeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_receive_red_envelope, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ReceiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ReceiveRedEnvelopeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_receive_red_envelope, null, false, bindingComponent);
    }

    public static ReceiveRedEnvelopeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiveRedEnvelopeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the layout id lets the library pick the
        // matching binding class.
        return (ReceiveRedEnvelopeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_receive_red_envelope);
    }
}
