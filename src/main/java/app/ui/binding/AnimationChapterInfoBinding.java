/*
 * Binds the animation chapter screen layout by looking up each of its 21 child views by id once
 * and keeping them in final fields, so callers reach them without repeated findViewById calls.
 * inflate builds the view tree from activity_animation_chapter_info and hands its root to bind.
 * bind walks the ids in a fixed order, and the first lookup that returns null stops the walk and
 * ends in a NullPointerException naming that id. The root itself must be a CoordinatorLayout, and
 * it is stored twice, as root and as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;
import com.misalia.wanxiangapp.custom.view.ExpandTextView;
import com.misalia.wanxiangapp.custom.view.UserView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * view binding
 */
public final class AnimationChapterInfoBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same object as rootLayout, since bind passes the one root view for
     * both.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final BottomCommentView bottomCommentView;

    /**
     * Looked up under the id ckCollection, so the field name and the layout id differ.
     */
    @NonNull
    public final CheckBox checkCollection;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout fullPlayLayout;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final TextView lookMoreComment;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final FrameLayout normalPlayLayout;

    /**
     * ExoPlayer's PlayerView from the layout; this class only holds the reference and sets up no
     * player.
     */
    @NonNull
    public final PlayerView playerView;

    /**
     * Not looked up by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final RecyclerView rvChapterItem;

    @NonNull
    public final RecyclerView rvComment;

    /**
     * A SmartRefreshLayout from that library, held like the other views with no listener attached
     * here.
     */
    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvChapterTip;

    /**
     * Typed as the project's ExpandTextView, so the layout must hold that view type under
     * tvContent.
     */
    @NonNull
    public final ExpandTextView tvContent;

    @NonNull
    public final TextView tvDate;

    /**
     * Filled from the layout id tv_divider, the one id in this class written with an underscore.
     */
    @NonNull
    public final TextView tvDivider;

    @NonNull
    public final TextView tvPlayTime;

    /**
     * The view under tvReport is read as a MaterialButton, so the layout must declare that type or
     * a subclass there, or the assignment in bind fails at runtime.
     */
    @NonNull
    public final MaterialButton tvReport;

    @NonNull
    public final TextView tvTitle;

    /**
     * A UserView custom view, last in the lookup order, so it is checked only after every other id
     * has been found.
     */
    @NonNull
    public final UserView userView;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private AnimationChapterInfoBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull BottomCommentView bottomCommentView,
                                        @NonNull CheckBox ckCollection,
                                        @NonNull ConstraintLayout constraintLayout,
                                        @NonNull FrameLayout fullPlayLayout,
                                        @NonNull ImageView imgMore,
                                        @NonNull TextView lookMoreComment,
                                        @NonNull NestedScrollView nestedScroll,
                                        @NonNull FrameLayout normalPlayLayout,
                                        @NonNull PlayerView playerView,
                                        @NonNull CoordinatorLayout rootLayout,
                                        @NonNull RecyclerView rvChapterItem,
                                        @NonNull RecyclerView rvComment,
                                        @NonNull SmartRefreshLayout swipeRefresh,
                                        @NonNull Toolbar toolbar,
                                        @NonNull TextView tvChapterTip,
                                        @NonNull ExpandTextView tvContent,
                                        @NonNull TextView tvDate,
                                        @NonNull TextView tvDivider,
                                        @NonNull TextView tvPlayTime,
                                        @NonNull MaterialButton tvReport,
                                        @NonNull TextView tvTitle,
                                        @NonNull UserView userView) {
        // Plain assignments in parameter order; the one renamed pair is ckCollection into
        // checkCollection.
        this.root = rootView;
        this.bottomCommentView = bottomCommentView;
        this.checkCollection = ckCollection;
        this.constraintLayout = constraintLayout;
        this.fullPlayLayout = fullPlayLayout;
        this.imgMore = imgMore;
        this.lookMoreComment = lookMoreComment;
        this.nestedScroll = nestedScroll;
        this.normalPlayLayout = normalPlayLayout;
        this.playerView = playerView;
        this.rootLayout = rootLayout;
        this.rvChapterItem = rvChapterItem;
        this.rvComment = rvComment;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvChapterTip = tvChapterTip;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvDivider = tvDivider;
        this.tvPlayTime = tvPlayTime;
        this.tvReport = tvReport;
        this.tvTitle = tvTitle;
        this.userView = userView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Implements ViewBinding.getRoot with the narrower CoordinatorLayout type, so callers need
        // no cast to use coordinator-specific calls.
        return root;
    }

    @NonNull
    public static AnimationChapterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimationChapterInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when attachToParent is true: that way inflate
        // returns the layout's own root rather than the parent, which bind needs in order to cast
        // it to CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_animation_chapter_info, parent, false);
        if (attachToParent) {
            // Attached by hand after inflation; a null parent with attachToParent true fails here
            // with a NullPointerException.
            parent.addView(root);
        }
        // bind runs on the fresh tree, so a layout resource missing any required id fails at
        // inflation time.
        return bind(root);
    }

    /**
     * The lookups run in a fixed order, the same order as the constructor parameters, which
     * decides which missing view is named when several are absent.
     */
    @NonNull
    public static AnimationChapterInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so when any step fails the code after the nested
        // ifs still knows which id was missing.
        int id;
        id = R.id.bottomCommentView;
        // findViewById searches the root and its descendants and returns null when no view carries
        // the id, which is the condition every nested if tests.
        BottomCommentView bottomCommentView = rootView.findViewById(id);
        if (bottomCommentView != null) {
            id = R.id.ckCollection;
            CheckBox ckCollection = rootView.findViewById(id);
            if (ckCollection != null) {
                id = R.id.constraintLayout;
                ConstraintLayout constraintLayout = rootView.findViewById(id);
                if (constraintLayout != null) {
                    id = R.id.fullPlayLayout;
                    FrameLayout fullPlayLayout = rootView.findViewById(id);
                    if (fullPlayLayout != null) {
                        id = R.id.imgMore;
                        ImageView imgMore = rootView.findViewById(id);
                        if (imgMore != null) {
                            id = R.id.lookMoreComment;
                            TextView lookMoreComment = rootView.findViewById(id);
                            if (lookMoreComment != null) {
                                id = R.id.nestedScroll;
                                NestedScrollView nestedScroll = rootView.findViewById(id);
                                if (nestedScroll != null) {
                                    id = R.id.normalPlayLayout;
                                    FrameLayout normalPlayLayout = rootView.findViewById(id);
                                    if (normalPlayLayout != null) {
                                        id = R.id.playerView;
                                        PlayerView playerView = rootView.findViewById(id);
                                        if (playerView != null) {
                                            // The root is taken as rootLayout without a lookup; a
                                            // root of another type throws ClassCastException here
                                            // instead of the missing-view error.
                                            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                                            id = R.id.rvChapterItem;
                                            RecyclerView rvChapterItem = rootView.findViewById(id);
                                            if (rvChapterItem != null) {
                                                id = R.id.rvComment;
                                                RecyclerView rvComment = rootView.findViewById(id);
                                                if (rvComment != null) {
                                                    id = R.id.swipeRefresh;
                                                    SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
                                                    if (swipeRefresh != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = rootView.findViewById(id);
                                                        if (toolbar != null) {
                                                            id = R.id.tvChapterTip;
                                                            TextView tvChapterTip = rootView.findViewById(id);
                                                            if (tvChapterTip != null) {
                                                                id = R.id.tvContent;
                                                                ExpandTextView tvContent = rootView.findViewById(id);
                                                                if (tvContent != null) {
                                                                    id = R.id.tvDate;
                                                                    TextView tvDate = rootView.findViewById(id);
                                                                    if (tvDate != null) {
                                                                        id = R.id.tv_divider;
                                                                        TextView tvDivider = rootView.findViewById(id);
                                                                        if (tvDivider != null) {
                                                                            id = R.id.tvPlayTime;
                                                                            TextView tvPlayTime = rootView.findViewById(id);
                                                                            if (tvPlayTime != null) {
                                                                                id = R.id.tvReport;
                                                                                MaterialButton tvReport = rootView.findViewById(id);
                                                                                if (tvReport != null) {
                                                                                    id = R.id.tvTitle;
                                                                                    TextView tvTitle = rootView.findViewById(id);
                                                                                    if (tvTitle != null) {
                                                                                        id = R.id.userView;
                                                                                        UserView userView = rootView.findViewById(id);
                                                                                        if (userView != null) {
                                                                                            // Reached only when all 21 lookups succeeded; the
                                                                                            // root is cast again for the root field, giving root
                                                                                            // and rootLayout the same reference.
                                                                                            return new AnimationChapterInfoBinding((CoordinatorLayout) rootView, bottomCommentView, ckCollection, constraintLayout, fullPlayLayout, imgMore, lookMoreComment, nestedScroll, normalPlayLayout, playerView, rootLayout, rvChapterItem, rvComment, swipeRefresh, toolbar, tvChapterTip, tvContent, tvDate, tvDivider, tvPlayTime, tvReport, tvTitle, userView);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null, and id still holds that lookup's id. For example,
        // if imgMore is absent the walk stops at the fifth step and the message names imgMore's
        // resource, not any later one.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, since the lookups after it never run; the ones
        // later in the order stay unchecked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
