/*
 * Binds one comment row. A Comment passed to setComment or setVariable is observed, and any change
 * sets bits in dirtyFlags and asks for a rebind. executeBindings later copies the comment's date,
 * counts, author, content and like state into the inherited views. Bit 0x1 means the comment
 * changed, 0x2 means its like ObservableBoolean changed, and 0x4 means refresh everything,
 * including the root's long-click listener. One CommentClickListener serves both the icon and the
 * name, and a long press on the root hands the pressed view to the comment's copyCommentText
 * through onItemLongClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter2.ViewBindingsKt;
import app.ui.click.PositionLongClickListener;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;
import com.misalia.wanxiangapp.entitiy.Author;
import com.misalia.wanxiangapp.entitiy.Comment;

public class CommentItemBinding extends CommentBindingBase implements PositionLongClickListener.ItemLongClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, read and written only under synchronized(this). The start value of -1
     * sets every bit, so the first executeBindings refreshes all views.
     */
    private long dirtyFlags = -1L;
    private CommentClickListener clickListener;

    public CommentItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings gathers the layout's 7 views into an array whose indexes the private
        // constructor casts. No included layouts and no id-only views are mapped.
        this(component, view,
                mapBindings(component, view, 7, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in. Bit 0x4 alone passes the 0b101, 0b111 and
            // 0b100 tests in executeBindings, so every view is refreshed and the long-click
            // listener is set again.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int id, @Nullable final Object value) {
        boolean state = true;
        // Only variable id 2 is accepted, which is the id setComment announces. Any other id
        // leaves the binding unchanged and returns false.
        if (2 == id) {
            setComment((Comment) value);
        } else {
            state = false;
        }
        return state;
    }

    @Override
    public boolean onFieldChange(final int type, final Object object, final int field) {
        // The type is the slot given to updateRegistration: slot 0 is the Comment and slot 1 is
        // its like observable. Returning true tells the data-binding library that a rebind is
        // needed.
        switch (type) {
            case 0:
                return onCommentChanged((Comment) object, field);
            case 1:
                return onLikeChanged((ObservableBoolean) object, field);
        }
        return false;
    }

    private boolean onCommentChanged(Comment comment, int fieldId) {
        // Only field id 0 sets bit 0x1. Changes reported with other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    private boolean onLikeChanged(ObservableBoolean likeObservable, int fieldId) {
        // Sets only bit 0x2, which passes 0b111 but not 0b101, so executeBindings redoes just the
        // checkbox state and leaves the texts and click listeners alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Built once in the constructor with this binding as its callback. executeBindings puts it on
     * the root only in a pass that has bit 0x4.
     */
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener;

    @Override
    public final boolean onItemLongClick(int position, View arg0) {
        // Reads mComment once into a local. With no comment bound the method returns false;
        // otherwise it returns whatever copyCommentText returns.
        Comment comment = this.mComment;
        boolean result = false;
        boolean flag = comment != null;
        if (flag) {
            // comment != null
            result = comment.copyCommentText(arg0);
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock. Changes that arrive
            // during this pass set fresh bits, which are kept for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment comment = this.mComment;

        String jumpTwoLevelText1 = null;
        int replyNumbers = 0;
        String userNameText1 = null;
        CommentClickListener clickListenerAndroidViewViewOnClickListener = null;

        int likeNumbers = 0;
        String thumbsUpCheck1 = null;
        String dateText1 = null;
        Author userIcon1 = null;
        CharSequence commentText1 = null;
        boolean flag_0 = false;
        boolean thumbsUpChecked = false;
        boolean thumbsUpEnabled = false;
        boolean flag = (dirtyFlags & 0b111L) != 0;

        if (flag) {
            if ((dirtyFlags & 0b101L) != 0) {
                // With a null comment every value keeps its default: both counts are 0, the texts
                // are null and the click listener is null, so the icon and name get no listener.
                if (comment != null) {
                    // read comment.createDate
                    dateText1 = comment.getCreateDate();
                    // read comment.replyNumbers
                    replyNumbers = comment.getReplyNumbers();
                    if (this.clickListener == null) {
                        // The listener is created lazily and then reused. withComment points it at
                        // the current comment on each pass.
                        this.clickListener = new CommentClickListener();
                    }
                    clickListenerAndroidViewViewOnClickListener = this.clickListener.withComment(comment);
                    // read comment.likeNumbers
                    likeNumbers = comment.getLikeNumbers();
                    // read comment.author
                    userIcon1 = comment.getAuthor();
                    // read comment.commentContent
                    commentText1 = comment.getCommentContent();
                }
                // Formats the look_reply string with the reply count. This also runs for a null
                // comment, where it produces the text for 0.
                String jumpTwoLevelText1App02 = "" + jumpTwoLevelText.getResources().getString(R.string.look_reply,
                        Integer.valueOf(replyNumbers));

                jumpTwoLevelText1 = jumpTwoLevelText1App02;
                String userName1 = userIcon1 != null ? userIcon1.getNickname() : null;
                // A zero count hides the reply link through setGone. For example, replyNumbers 0
                // hides it, while 3 shows the formatted text.
                flag_0 = replyNumbers == 0;
                // Shows the like count as plain digits, so 12 becomes "12".
                String thumbsUp1App01 = "" + likeNumbers;
                thumbsUpCheck1 = thumbsUp1App01;
                userNameText1 = userName1;
            }
            ObservableBoolean value = null;
            boolean isLike = false;
            if (comment != null) {
                // read comment.likeObservable
                value = comment.isLikeObservable();
            }

            // Registers the current like observable in slot 1 and replaces any earlier one, so its
            // changes reach onLikeChanged. A null value removes the registration.
            updateRegistration(1, value);
            if (value != null) {
                // read com.misalia.wanxiangapp.entitiy.Comment.likeObservable.get()
                isLike = value.get();
            }
            // A liked comment shows as checked and disabled, so the checkbox cannot be toggled
            // back. An unliked comment, or one with no observable, shows as unchecked and enabled.
            thumbsUpChecked = isLike;
            thumbsUpEnabled = !isLike;
        }

        if ((dirtyFlags & 0b101L) != 0) {
            this.userIcon.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.userIcon.setData(userIcon1);
            TextViewBindingAdapter.setText(this.thumbsUpCheck, thumbsUpCheck1);
            TextViewBindingAdapter.setText(this.commentText, commentText1);
            TextViewBindingAdapter.setText(this.dateText, dateText1);
            TextViewBindingAdapter.setText(this.jumpTwoLevelText, jumpTwoLevelText1);
            ViewBindingsKt.setGone(this.jumpTwoLevelText, flag_0);
            this.userNameText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.userNameText, userNameText1);
        }
        if ((dirtyFlags & 0b111L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thumbsUpCheck, thumbsUpChecked);
            this.thumbsUpCheck.setEnabled(thumbsUpEnabled);
        }
        // Only a pass with bit 0x4 installs the long-click listener. The field is final, so the
        // listener never needs replacing.
        if ((dirtyFlags & 0b100L) != 0) {
            this.rootLayout.setOnLongClickListener(longClickListener);
        }
    }

    @Override
    public void setComment(@Nullable Comment comment) {
        // Observes the new comment in slot 0 before storing it, so its field changes are sent to
        // onCommentChanged.
        updateRegistration(0, comment);
        this.mComment = comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passes 2 as the number of observed slots (comment and like), then casts the array
        // entries to the base class's views. objects[0] is the root.
        super(bindingComponent, view, 2,
                (UserIconView) objects[1], (AppCompatCheckBox) objects[3], (AppCompatTextView) objects[5],
                (AppCompatTextView) objects[4], (AppCompatTextView) objects[6], (TextView) objects[2]);

        // Clearing the tags removes the binding markers that the inflated layout left on these
        // views.
        this.userIcon.setTag(null);
        this.thumbsUpCheck.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];

        this.rootLayout.setTag(null);
        this.commentText.setTag(null);
        this.dateText.setTag(null);
        this.jumpTwoLevelText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(view);

        // Created before invalidateAll, so the first executeBindings, which runs with bit 0x4, has
        // a listener to attach.
        longClickListener = new PositionLongClickListener(this, 1);

        invalidateAll();
    }

    // listener class
    public static class CommentClickListener implements View.OnClickListener {
        private Comment comment;

        public CommentClickListener withComment(Comment comment) {
            this.comment = comment;
            // Returns null for a null comment, so the views get no listener. Otherwise it returns
            // this same instance, with its stored comment just overwritten.
            return comment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the comment from the most recent withComment call. A null stored comment never
            // reaches here, because withComment then returned null and no listener was set.
            comment.openUserHomePage(view);
        }
    }
}
