/*
 * Grid adapter for one page of emoticons that loads each image through EmoticonImageLoader and
 * sizes each cell to fit the page. getView inflates or reuses a cell, keeping its child views in
 * an EmoticonViewHolder stored as the view's tag. It then calls bindViewHolder for the image and
 * click handler, and adjustLayout for the height. Heights come from itemHeight and
 * itemHeightMaxRatio set in the constructor. The base class's max and min fields are filled on the
 * first layout and reused afterwards.
 */
package app.chat.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.data.EmoticonPageEntity;

import app.richeditor.chat.keyboard.adapter.BaseEmoticonsAdapter;
import app.richeditor.chat.keyboard.entity.EmoticonEntity;
import app.richeditor.chat.keyboard.listener.OnEmoticonClickListener;
import app.richeditor.chat.keyboard.loader.EmoticonImageLoader;

import java.io.IOException;

/**
 * 表情适配器（无GIF显示）
 */
public class EmoticonAdapter extends BaseEmoticonsAdapter<EmoticonEntity> {

    public EmoticonAdapter(Context context, EmoticonPageEntity emoticonPageEntity, OnEmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);

        // adjustLayout treats this as the minimum height, and this times the ratio as the maximum.
        itemHeight = (int) context.getResources().getDimension(R.dimen.item_emoticon_size_big);
        itemHeightMaxRatio = sizeRatio;
    }

    // gif显示是比例
    public final double sizeRatio = 1.6;

    /**
     * Caches a cell's child views so recycled cells skip findViewById.
     */
    public static class EmoticonViewHolder {
        public LinearLayout layoutRoot;
        public ImageView imageEmoticon;
        public TextView textContent;
        public View rootView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final EmoticonViewHolder emoticonViewHolder;

        if (convertView == null) {

            emoticonViewHolder = new EmoticonViewHolder();

            // Inflated with no parent, so the layout's root params are dropped. adjustLayout sets
            // fresh heights on every getView.
            convertView = inflater.inflate(R.layout.item_emoticon_big, null);
            emoticonViewHolder.rootView = convertView;
            emoticonViewHolder.layoutRoot = (LinearLayout) convertView.findViewById(R.id.ly_root);
            emoticonViewHolder.imageEmoticon = (ImageView) convertView.findViewById(R.id.iv_emoticon);
            emoticonViewHolder.textContent = (TextView) convertView.findViewById(R.id.tv_content);

            convertView.setTag(emoticonViewHolder);

        } else {
            emoticonViewHolder = (EmoticonViewHolder) convertView.getTag();
        }

        /* 初始化组件 */
        bindViewHolder(position, emoticonViewHolder);

        /*动态调整emoticon size*/
        adjustLayout(emoticonViewHolder, parent);

        return convertView;
    }

    public void bindViewHolder(int position, EmoticonViewHolder emoticonViewHolder) {

        // The delete slot wins over whatever entity sits at this position.
        final boolean isDeleteIcon = isDeleteButton(position);
        final EmoticonEntity model;

        model = this.data.get(position);

        if (isDeleteIcon) {
            emoticonViewHolder.imageEmoticon.setImageResource(R.mipmap.icon_del);
            emoticonViewHolder.imageEmoticon.setBackgroundResource(R.drawable.bg_emoticon);
        } else if (model != null) {

            try {

                // An IOException from the loader is only printed. Binding goes on to set the
                // background and the click handler.
                EmoticonImageLoader.getInstance(emoticonViewHolder.imageEmoticon.getContext())
                        .displayImage(model.getIconUri(), emoticonViewHolder.imageEmoticon);

            } catch (IOException e) {
                e.printStackTrace();
            }


            emoticonViewHolder.imageEmoticon.setBackgroundResource(R.drawable.bg_emoticon);
        }

        emoticonViewHolder.rootView.setOnClickListener(view -> onEmoticonClicked(model, isDeleteIcon, view));
    }

    private void onEmoticonClicked(EmoticonEntity model, boolean isDeleteIcon, View view) {
        if (this.onEmoticonClickListener != null) {
            this.onEmoticonClickListener.onEmoticonClick(model, 2, isDeleteIcon);
        }
    }

    public void adjustLayout(EmoticonViewHolder emoticonViewHolder, ViewGroup parent) {

        // The image gets full width and a fixed itemHeight only when itemHeight differs from the
        // base default.
        if (defaultItemHeight != itemHeight) {
            emoticonViewHolder.imageEmoticon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }

        // Zero means not yet computed. The first call caches max = itemHeight * ratio and min =
        // itemHeight, and later calls keep them even if itemHeight changes.
        this.itemHeightMax = (this.itemHeightMax == 0) ? (int) (itemHeight * itemHeightMaxRatio) : itemHeightMax;
        this.itemHeightMin = (this.itemHeightMin == 0) ? itemHeight : itemHeightMin;

        // The grandparent's measured height is split across the page's rows and clamped to [min,
        // max], so getRow must not be zero. For example, 300 px over 3 rows with min 60 and max 96
        // gives 100, which clamps down to 96. Before measuring, the height is 0, so the cell falls
        // back to 60.
        int size = Math.max(Math.min(((View) parent.getParent()).getMeasuredHeight() / pageEntity.getRow(), (int) this.itemHeightMax), (int) this.itemHeightMin);
        emoticonViewHolder.layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));

    }

}
