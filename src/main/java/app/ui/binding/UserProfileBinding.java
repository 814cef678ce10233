/*
 * Shows a user's profile by observing six LiveData string values of a UserViewModel and writing
 * them into an image and several text views. Pending work is tracked as bits in mDirtyFlags.
 * setUserViewModel, invalidateAll and the per-LiveData change handlers set bits, and
 * executeBindings takes a snapshot, clears the bits and refreshes only the views whose bits are
 * set. Null text shows a not-set string in the detail rows, while the header name and sign get the
 * raw value. The constructor maps all views, then invalidates everything so the first pass binds
 * all fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.user.viewmodel.UserViewModel;

import app.ui.adapter2.ViewBindingsKt;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileBinding extends UserInfoBinding {

    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the views that have no bound expression to fixed array slots 9 to 15. Slots 0 to 8
        // hold the root and the bound views, which the private constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar,9);
        sViewsWithIds.put(R.id.ll,10);
        sViewsWithIds.put(R.id.llUserNickName,11);
        sViewsWithIds.put(R.id.llUserSign,12);
        sViewsWithIds.put(R.id.llUserSex,13);
        sViewsWithIds.put(R.id.llUserBirthday,14);
        sViewsWithIds.put(R.id.llUserArea,15);
    }

    // views
    @NonNull
    private final AppCompatTextView tvNickName;
    /**
     * Like tvNickName, the sign, sex, birthday and area rows each show the not-set string when
     * their value is null.
     */
    @NonNull
    private final AppCompatTextView tvSign;
    @NonNull
    private final AppCompatTextView tvSex;
    @NonNull
    private final AppCompatTextView tvBirthday;
    @NonNull
    private final AppCompatTextView tvArea;

    // One bit per observed LiveData (0x1..0x20), 0x40 for the view model, 0x80 for a full rebind.
    private long mDirtyFlags = -1L;

    /**
     * @param bindingComponent The bindings of the DataBinding library.
     * @param root             The root view of the layout.
     */
    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array (indices 0 to 15, the highest being 15 in
        // sViewsWithIds). The private constructor then takes each view from the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root,  16, sIncludes, sViewsWithIds));
    }


    /**
     * Each change handler sets only its own bit, equal to 1 shifted left by its source id. Sex is
     * source 2, giving 0x4. A handler reacts only when fieldId is 0; then it returns true so the
     * library schedules a rebind. Any other fieldId returns false without marking anything.
     */
    private boolean onChangeViewModelSex(LiveData<String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The icon is source 0, so it uses the lowest bit 0x1.
     */
    private boolean onChangeViewModelUserIcon(MutableLiveData<String> ViewModelUserIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserSign(MutableLiveData<String> ViewModelUserSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArea(MutableLiveData<String> ViewModelArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBirthday(MutableLiveData<String> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickName(MutableLiveData<String> ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns {@code true} if any dirty flag is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from the start. mDirtyFlags begins at -1, and the constructor's
            // invalidateAll leaves 0x80 set until the first executeBindings clears it.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Marks everything dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. 0x80 alone is enough because every mask
            // tested in executeBindings includes it, so all six values are re-read.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Binds the variable to the given value.
     *
     * @param variableId Variable ID to bind.
     * @param variable The variable value to set.
     * @return {@code true} if the variable was found in the layout, {@code false} otherwise.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is recognised. Any other id returns false and its value is not used.
        if (14 == variableId) {
            setUserViewModel((UserViewModel) variable);

        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called when an observed LiveData has changed.
     *
     * @param sourceId   The local index of the observed LiveData.
     * @param object     The LiveData that has just changed.
     * @param fieldId    The id of the field that has changed.
     * @return {@code true} if the change marked the binding dirty.
     */
    @Override
    public boolean onFieldChange(int sourceId, Object object, int fieldId) {
        // sourceId is the index passed to updateLiveDataRegistration in executeBindings, so each
        // case must stay in step with that index and the bit it sets. Unknown ids return false.
        switch (sourceId) {
            case 0 :
                return onChangeViewModelUserIcon((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelBirthday((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSex((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelUserSign((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelNickName((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelArea((MutableLiveData) object, fieldId);
        }
        return false;
    }


    /**
     * Executes data binding: reads the view model's LiveData values and applies them to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the same lock the handlers use. A bit set by a
            // change that arrives during this pass stays in mDirtyFlags and triggers a later pass
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // If the view model is null, every LiveData and value stays null. The detail rows then
        // show the not-set text, and null goes to the header views and the image loader.
        final UserViewModel viewModel = mUserViewModel;
        String UserViewModelUserIconGet = null;
        String UserViewModelBirthdayGet = null;
        String UserViewModelSexGet = null;
        String UserViewModelUserSignGet = null;
        String UserViewModelNickNameGet = null;
        String UserViewModelAreaGet = null;
        boolean userViewModelBirthdayNull = false;
        boolean userViewModelAreaNull = false;
        boolean userViewModelUserSignNull = false;
        boolean userViewModelSexNull = false;
        boolean userViewModelNickNameNull = false;
        LiveData<String> UserViewModelArea = null;
        LiveData<String> UserViewModelSex = null;
        LiveData<String> UserViewModelUserIcon = null;
        LiveData<String> UserViewModelBirthday = null;
        LiveData<String> UserViewModelNickName = null;
        LiveData<String> UserViewModelUserSign = null;

        // 0xff covers every tracked bit, and each block then tests its own bit together with 0x40
        // and 0x80. Example: after a nickname change only 0x10 is set, so only the 0xd0 block
        // runs, and only tvNickName and tvUserName are rewritten.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read userViewModel.userIcon
                UserViewModelUserIcon = (viewModel != null) ? viewModel.getUserIcon() : null;
                // Registering at index 0 makes later changes to this LiveData arrive in
                // onFieldChange as sourceId 0. Passing null drops any earlier observation at that
                // index.
                updateLiveDataRegistration(0, UserViewModelUserIcon);
                UserViewModelUserIconGet = (UserViewModelUserIcon != null) ? UserViewModelUserIcon.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read userViewModel.birthday
                UserViewModelBirthday = (viewModel != null) ? viewModel.getBirthday() : null;
                updateLiveDataRegistration(1, UserViewModelBirthday);
                UserViewModelBirthdayGet = (UserViewModelBirthday != null) ? UserViewModelBirthday.getValue() : null;


                // This null test decides below whether the birthday row shows the not-set string.
                userViewModelBirthdayNull = (UserViewModelBirthdayGet) == (null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (userViewModelBirthdayNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read userViewModel.sex
                UserViewModelSex = (viewModel != null) ? viewModel.getSex() : null;
                updateLiveDataRegistration(2, UserViewModelSex);
                UserViewModelSexGet = (UserViewModelSex != null) ? UserViewModelSex.getValue() : null;


                userViewModelSexNull = (UserViewModelSexGet) == (null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (userViewModelSexNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read userViewModel.userSign
                UserViewModelUserSign = (viewModel != null) ? viewModel.getUserSign() : null;
                updateLiveDataRegistration(3, UserViewModelUserSign);
                UserViewModelUserSignGet = (UserViewModelUserSign != null) ? UserViewModelUserSign.getValue() : null;


                userViewModelUserSignNull = (UserViewModelUserSignGet) == (null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (userViewModelUserSignNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read userViewModel.nickName
                UserViewModelNickName = (viewModel != null) ? viewModel.getNickName() : null;
                updateLiveDataRegistration(4, UserViewModelNickName);
                UserViewModelNickNameGet = (UserViewModelNickName != null) ? UserViewModelNickName.getValue() : null;


                userViewModelNickNameNull = (UserViewModelNickNameGet) == (null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (userViewModelNickNameNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read userViewModel.area
                UserViewModelArea = (viewModel != null) ? viewModel.getArea() : null;
                updateLiveDataRegistration(5, UserViewModelArea);
                UserViewModelAreaGet = (UserViewModelArea != null) ? UserViewModelArea.getValue() : null;


                userViewModelAreaNull = (UserViewModelAreaGet) == (null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (userViewModelAreaNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
        }
        // a missing value is shown as the "not set" text
        String birthdayText = null;
        // Only null triggers the fallback. Any non-null value, even a blank one, is shown as it
        // is.
        if ((dirtyFlags & 0xc2L) != 0) {
            birthdayText = userViewModelBirthdayNull
                    ? this.tvBirthday.getResources().getString(R.string.not_set) : UserViewModelBirthdayGet;
        }
        String userSignText = null;
        if ((dirtyFlags & 0xc8L) != 0) {
            userSignText = userViewModelUserSignNull
                    ? this.tvSign.getResources().getString(R.string.not_set) : UserViewModelUserSignGet;
        }
        String nickNameText = null;
        if ((dirtyFlags & 0xd0L) != 0) {
            nickNameText = userViewModelNickNameNull
                    ? this.tvNickName.getResources().getString(R.string.not_set) : UserViewModelNickNameGet;
        }
        String sexText = null;
        if ((dirtyFlags & 0xc4L) != 0) {
            sexText = userViewModelSexNull
                    ? this.tvSex.getResources().getString(R.string.not_set) : UserViewModelSexGet;
        }
        String areaText = null;
        if ((dirtyFlags & 0xe0L) != 0) {
            areaText = userViewModelAreaNull
                    ? this.tvArea.getResources().getString(R.string.not_set) : UserViewModelAreaGet;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // This runs whenever 0x1, 0x40 or 0x80 is set, even if the URL is unchanged, so
            // setting the same view model again reloads the image.
            ViewBindingsKt.loadImage(this.imgUserIcon, UserViewModelUserIconGet, null, null, false, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // tvNickName gets the fallback text, but tvUserName gets the raw value, which may be
            // null.
            TextViewBindingAdapter.setText(this.tvNickName, nickNameText);
            TextViewBindingAdapter.setText(this.tvUserName, UserViewModelNickNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tvSign, userSignText);
            TextViewBindingAdapter.setText(this.tvUserSign, UserViewModelUserSignGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvSex, sexText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvBirthday, birthdayText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.tvArea, areaText);
        }
    }

    @Override
    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        // The model is stored in the inherited field that executeBindings reads. Bit 0x40 then
        // forces all six LiveData to be read and registered again against the new model.
        this.mUserViewModel = UserViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property id 14, the same id setVariable accepts, before the rebind
        // is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots the base class tracks, matching source ids 0 to 5 in
        // onFieldChange. The array indices passed here must match the slots in sViewsWithIds (9 to
        // 15) and the bound-view slots 1 to 3.
        super(bindingComponent, root, 6
                , (CircleImageView) bindings[1]
                , (LinearLayoutCompat) bindings[10]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[12]
                , (Toolbar) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the tags of the mapped bound views once mapping is done. setRootTag then marks
        // the root with this binding.
        this.imgUserIcon.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickName = (AppCompatTextView) bindings[4];
        this.tvNickName.setTag(null);
        this.tvSign = (AppCompatTextView) bindings[5];
        this.tvSign.setTag(null);
        this.tvSex = (AppCompatTextView) bindings[6];
        this.tvSex.setTag(null);
        this.tvBirthday = (AppCompatTextView) bindings[7];
        this.tvBirthday.setTag(null);
        this.tvArea = (AppCompatTextView) bindings[8];
        this.tvArea.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserSign.setTag(null);
        setRootTag(root);
        // Sets 0x80, so the first executeBindings fills every view.
        invalidateAll();
    }
}
