/*
 * A click listener that carries a fixed integer id. On each click it passes that id together with
 * the clicked view to a single callback.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback listener;
    public final int sourceId;

    public PositionClickListener(ItemClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(sourceId, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View view);
    }
}
