/*
 * Fills a red-envelope screen from a RedEnvelopeViewModel: the sender's avatar and name, the
 * message and a received/total summary, with taps on avatar and name sent to the view model.
 * Setting the view model or invalidating marks bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and pushes every value to the
 * views in one pass. The views are collected once by mapBindings into a twelve-slot array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;

import app.ui.adapter2.ViewBindingsKt;
import app.chat.redenvelope.RedEnvelopeViewModel;

public class RedEnvelopeBindingImpl extends ReceiveRedEnvelopeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.imgTakeRedEnvelope, 7);
        sViewsWithIds.put(R.id.tvToWithdraw, 8);
        sViewsWithIds.put(R.id.dirView, 9);
        sViewsWithIds.put(R.id.dirView1, 10);
        sViewsWithIds.put(R.id.rvReceiveUser, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private ClickListener clickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public RedEnvelopeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RedEnvelopeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.imgUserIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShowInfo.setTag(null);
        this.tvResult.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 is inside the
                // 0x3 mask, so a full rebind still follows.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id returns false so the caller knows nothing
        // was set.
        if (14 == variableId) {
            setViewModel((RedEnvelopeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RedEnvelopeViewModel Data) {
        this.viewModel = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports id 14, the same id setVariable accepts for the view model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so nothing is observed and no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataAvatar = null;
        java.lang.Object dataUserName = null;
        int dataReceivedAmount = 0;
        int dataTotalAmount = 0;
        int dataTotalCount = 0;
        int dataReceivedCount = 0;
        java.lang.CharSequence dataMessage = null;
        java.lang.String userRedPacketText = null;
        java.lang.String receiveInfoText = null;
        RedEnvelopeViewModel data = this.viewModel;
        ClickListener dataClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every value stays null or 0 and the listener stays null,
                // so the views are cleared and their click handlers removed.
                if (data != null) {
                    dataAvatar = data.getAvatar();
                    dataUserName = data.getUserName();
                    dataReceivedAmount = data.getReceivedAmount();
                    dataTotalAmount = data.getTotalAmount();
                    dataTotalCount = data.getTotalCount();
                    dataReceivedCount = data.getReceivedCount();
                    dataMessage = data.getMessage();
                    // One ClickListener is created lazily and reused; only its target view model
                    // is replaced.
                    if (clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    dataClickListener = clickListener.withData(data);
            }

            userRedPacketText = tvUserName.getResources().getString(R.string.user_red_packet, dataUserName);
            // Arguments fill the format string in the order received count, total count, received
            // amount, total amount; with a null view model all four are 0.
            receiveInfoText = tvShowInfo.getResources().getString(R.string.red_packet_receive_info, dataReceivedCount, dataTotalCount, dataReceivedAmount, dataTotalAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgUserIcon.setOnClickListener(dataClickListener);
            // Only the avatar is passed; the remaining loadImage options are null or false.
            ViewBindingsKt.loadImage(this.imgUserIcon, dataAvatar, null, null, false, null);
            TextViewBindingAdapter.setText(this.tvShowInfo, receiveInfoText);
            TextViewBindingAdapter.setText(this.tvResult, dataMessage);
            this.tvUserName.setOnClickListener(dataClickListener);
            TextViewBindingAdapter.setText(this.tvUserName, userRedPacketText);
        }
    }

    public static class ClickListener implements View.OnClickListener{
        private RedEnvelopeViewModel data;

        public ClickListener withData(RedEnvelopeViewModel data) {
            this.data = data;
            // Returns null for a null view model, so setOnClickListener clears the handler rather
            // than keeping a listener whose onClick would hit a null target.
            return (data == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.data.onClick(arg0);
        }
    }
}
