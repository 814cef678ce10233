/*
 * A long-click listener that holds a fixed integer id. Each long click passes the id and view to
 * the callback, and the callback's boolean result is returned as whether the event was consumed.
 */
package app.ui.click;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    public final ItemLongClickCallback listener;
    public final int sourceId;

    public PositionLongClickListener(ItemLongClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View v) {
        return listener.onItemLongClick(sourceId, v);
    }

    public interface ItemLongClickCallback {
        boolean onItemLongClick(int sourceId, View view);
    }
}
