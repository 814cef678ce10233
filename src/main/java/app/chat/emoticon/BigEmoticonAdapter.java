/*
 * Variant of EmoticonAdapter that loads each emoticon image with Glide, so GIFs can animate, and
 * also shows the emoticon's text. The constructor swaps in its own height and ratio. The override
 * of bindViewHolder is what the inherited getView calls for each cell before adjustLayout sizes
 * it.
 */
package app.chat.emoticon;

import android.content.Context;
import android.view.View;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.data.EmoticonPageEntity;

import app.richeditor.chat.keyboard.entity.EmoticonEntity;
import app.richeditor.chat.keyboard.listener.OnEmoticonClickListener;

import com.bumptech.glide.Glide;

/**
 * 采用 bigImg 的表情Adapter（GIF显示）
 */
public class BigEmoticonAdapter extends EmoticonAdapter {

    // gif显示是比例
    public final double bigSizeRatio = 1.6;

    public BigEmoticonAdapter(Context context, EmoticonPageEntity emoticonPageEntity, OnEmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);

        // Replaces the values set by the super constructor. adjustLayout later caches itemHeight
        // as the minimum and itemHeight * 1.6 as the maximum cell height, for example 60 and 96
        // pixels.
        itemHeight = (int) context.getResources().getDimension(R.dimen.item_emoticon_size_big);
        itemHeightMaxRatio = bigSizeRatio;
    }

    @Override
    public void bindViewHolder(int position, EmoticonViewHolder emoticonViewHolder) {
        final boolean isDeleteIcon = isDeleteButton(position);
        final EmoticonEntity model;

        // Read before the delete check, so data must have an entry, possibly null, at every
        // position, including the delete slot.
        model = this.data.get(position);

        if (isDeleteIcon) {
            emoticonViewHolder.imageEmoticon.setImageResource(R.mipmap.icon_del);
            emoticonViewHolder.imageEmoticon.setBackgroundResource(R.drawable.bg_emoticon);
        } else if (model != null) {

            Glide.with(this.context).load( model.getIconUri() ).into(emoticonViewHolder.imageEmoticon);

            // Only this subclass touches textContent. The parent's binding leaves it as inflated.
            emoticonViewHolder.textContent.setVisibility(View.VISIBLE);
            emoticonViewHolder.textContent.setText(model.getContent());

            emoticonViewHolder.imageEmoticon.setBackgroundResource(R.drawable.bg_emoticon);
        }

        // Set on every bind, so a recycled cell drops the handler from its previous position.
        // model may be null here.
        emoticonViewHolder.rootView.setOnClickListener(view -> onEmoticonClicked(model, isDeleteIcon, view));
    }

    private void onEmoticonClicked(EmoticonEntity model, boolean isDeleteIcon, View view) {
        if (this.onEmoticonClickListener != null) {
            // Reports like the parent: the entity, the constant 2, and whether the delete cell was
            // tapped.
            this.onEmoticonClickListener.onEmoticonClick(model, 2, isDeleteIcon);
        }
    }
}
