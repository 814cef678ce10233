/*
 * Binds a special-column header. setColumn stores a HomeSpecialColumn and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings then copies the column name into the title and sets
 * a ColumnClickListener, which calls the column's navigate, on the more link. The column is not
 * registered as an observable, so changes inside it appear only after setColumn is called again.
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
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.home.entity.HomeSpecialColumn;

public class HomeSpecialColumnBinding extends SpecialColumnBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    private ColumnClickListener clickListener;

    public HomeSpecialColumnBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Gathers 4 views: the root at index 0, the bound text views at 1 and 2, and the recycler
        // view at 3.
        this(component, view,
                mapBindings(component, view, 4, includes, viewsWithIds));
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
            // Bit 0x2 alone passes the 0b11 test in executeBindings, so the title and the listener
            // are both refreshed.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int id, @Nullable final Object value) {
        boolean state = true;
        // Only variable id 4 is accepted, which is the id setColumn announces. Other ids return
        // false.
        if (4 == id) {
            setColumn((HomeSpecialColumn) value);
        } else {
            state = false;
        }
        return state;
    }


    @Override
    public boolean onFieldChange(final int id, final Object object, final int field) {
        // The constructor declares zero observed slots, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColumnClickListener clickListenerAndroidViewViewOnClickListener = null;
        String typeTitleText1 = null;
        HomeSpecialColumn column1 = this.column;
        boolean flag = (dirtyFlags & 0b11) != 0;
        if (flag) {
            // A null column leaves both the title text and the listener null, which clears both
            // views.
            if (column1 != null) {
                // read column.specialColumnName
                typeTitleText1 = column1.getSpecialColumnName();
                if (this.clickListener == null) {
                    this.clickListener = new ColumnClickListener();
                }
                // The one listener instance is reused and pointed at the current column.
                // withColumn returns null for a null column.
                clickListenerAndroidViewViewOnClickListener = this.clickListener.withColumn(column1);
            }
        }
        // Both bits lead to the same updates, because the header has no separately observed parts.
        if ((dirtyFlags & 0b11) != 0) {
            this.moreText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.typeTitleText, typeTitleText1);
        }
    }

    @Override
    public void setColumn(@Nullable HomeSpecialColumn column) {
        this.column = column;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private HomeSpecialColumnBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Declares 0 observed slots and passes array entries 3, 2 and 1 in the order the base
        // class constructor takes them. Index 0 is kept here as the root.
        super(bindingComponent, root, 0,
                (RecyclerView) objects[3],
                (TextView) objects[2],
                (TextView) objects[1]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.moreText.setTag(null);
        this.typeTitleText.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared and the root tag is set, so the first rebind finds a
        // fully prepared view tree.
        invalidateAll();
    }

    // listener class
    public static class ColumnClickListener implements View.OnClickListener {
        private HomeSpecialColumn column;

        public ColumnClickListener withColumn(HomeSpecialColumn column) {
            this.column = column;
            return column == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Uses the column from the most recent withColumn call. The listener is only attached
            // when that column is non-null.
            column.navigate(arg0);
        }
    }
}
