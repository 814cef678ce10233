/*
 * Binds one author-reward row. A RedEnvelopeViewModel.AuthorRewardData supplies the author's icon,
 * nickname, date text and a formatted coin count, and clicks on the whole row are passed back to
 * that data object. setData or setVariable stores the data and sets a dirty bit. executeBindings
 * later copies and clears the dirty bits under the instance lock and writes every view in one
 * pass. invalidateAll and setData both end in requestRebind, so the views change only when
 * executeBindings runs, not inside the setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;
import com.misalia.wanxiangapp.entitiy.Author;

import app.chat.redenvelope.RedEnvelopeViewModel;

public class AuthorInfoBinding extends ItemReceiveRedpacketUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Cached forwarding listener; its bindData result decides whether the row gets a listener at
     * all.
     */
    private AuthorInfoBinding.AuthorClickListener dataOnClickListener;

    public AuthorInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the five views that mapBindings found in the inflated layout, by index. Slot
     * 0 is the root ConstraintLayout and slots 1 to 4 go to the parent class's view fields.
     * Clearing their tags removes the markers that were used to locate them.
     */
    private AuthorInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UserIconView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.userIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.wxCoinText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks new data and bit 0x2 marks a full refresh; the -1 start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so an earlier 0x1 bit is dropped; executeBindings tests
            // both bits with the same 0x3 mask, so every view is still rewritten.
            dirtyFlags = 2;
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
            // Only variable id 4 is accepted; any other id returns false so the caller knows the
            // variable does not belong to this layout.
            if (4 == variableId) {
                setData((RedEnvelopeViewModel.AuthorRewardData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable RedEnvelopeViewModel.AuthorRewardData data) {
        this.mData = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are registered because the parent was given a local field count of 0,
     * so no field change can trigger a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int dataGetCoinCount = 0;
        // Flags are read and reset together under the lock, so a setData that arrives during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataGetDateText = null;
        String wxCoinCountDataCoinCount = null;
        RedEnvelopeViewModel.AuthorRewardData data = this.mData;
        Author authorAvatar = null;
        String authorNickname = null;
        AuthorInfoBinding.AuthorClickListener dataOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every text becomes null and the listener stays null, which
                // removes any click handler set earlier on the root.
                if (data != null) {
                    dataGetDateText = data.getDateText();
                    dataGetCoinCount = data.getCoinCount();
                    authorAvatar = data.getAuthor();
                    // the click listener is created once and reused for later data
                    dataOnClick = (((dataOnClickListener) == (null)) ? ((dataOnClickListener) = new AuthorInfoBinding.AuthorClickListener()) : (dataOnClickListener)).bindData(data);
                }

                // Runs even for null data, so the coin text then shows the formatted string with a
                // count of 0; for example, getCoinCount() returning 12 formats
                // R.string.wx_coin_count with 12.
                wxCoinCountDataCoinCount = this.wxCoinText.getResources().getString(R.string.wx_coin_count, Integer.valueOf(dataGetCoinCount));

                if (authorAvatar != null) {
                    authorNickname = authorAvatar.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.userIcon.setData(authorAvatar);
            this.rootLayout.setOnClickListener(dataOnClick);
            TextViewBindingAdapter.setText(this.dateText, dataGetDateText);
            TextViewBindingAdapter.setText(this.nameText, authorNickname);
            TextViewBindingAdapter.setText(this.wxCoinText, wxCoinCountDataCoinCount);
        }
    }
    public static class AuthorClickListener implements View.OnClickListener{
        private RedEnvelopeViewModel.AuthorRewardData value;
        /**
         * Returns null for null data, so setOnClickListener clears the listener instead of
         * installing one that would call onClick on null.
         */
        public AuthorInfoBinding.AuthorClickListener bindData(RedEnvelopeViewModel.AuthorRewardData value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
             // Depends on bindData having received non-null data, which executeBindings checks
             // before creating and attaching this listener.
             this.value.onClick(arg0);
        }
    }

    @NonNull
    private final ConstraintLayout rootLayout;
}
