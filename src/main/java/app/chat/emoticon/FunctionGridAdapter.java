/*
 * Adapter for a grid of function buttons, each described by a map with an icon resource id under
 * KEY_ICON and a label under KEY_NAME. getView reuses cells through a tagged FunctionViewHolder
 * and binds the icon and label. It also attaches a click handler that posts a string on the
 * default EventBus for two specific labels. Positions double as item ids.
 */
package app.chat.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misalia.wanxiangapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FunctionGridAdapter extends BaseAdapter {

    public static final String KEY_ICON = "icon";
    public static final String KEY_NAME = "name";

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so a null list from the constructor gives an empty grid. A non-null list is
     * kept by reference, so later changes to it show after a refresh.
     */
    private ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    public class FunctionViewHolder {
        public ImageView icon;
        public TextView label;
    }

    public FunctionGridAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FunctionViewHolder functionViewHolder;
        View view2;
        if (view == null) {
            functionViewHolder = new FunctionViewHolder();
            // Inflated with a null parent, so the XML root's layout params are not applied.
            view2 = inflater.inflate(R.layout.item_chat_fun, null);
            functionViewHolder.icon = (ImageView) view2.findViewById(R.id.iv_icon);
            functionViewHolder.label = (TextView) view2.findViewById(R.id.tv_name);
            view2.setTag(functionViewHolder);
        } else {
            functionViewHolder = (FunctionViewHolder) view.getTag();
            view2 = view;
        }

        // A null map leaves a recycled cell showing its previous icon, label and click handler.
        HashMap<String, Object> hashMap = items.get(i);
        if (hashMap != null) {
            // KEY_ICON must hold a non-null Integer. Anything else throws on the cast or the
            // unboxing.
            functionViewHolder.icon.setBackgroundResource(((Integer) hashMap.get(KEY_ICON)).intValue());
            String name = (String) hashMap.get(KEY_NAME);
            functionViewHolder.label.setText(name);
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Subscribers to String events on the default bus receive "0" for the first
                    // label and "1" for the second. Other labels, and a missing one, make the
                    // click do nothing.
                    if (name == null) return;
                    switch (name) {
                        case "相机":
                            EventBus.getDefault().post("0");
                            break;
                        case "图片":
                            EventBus.getDefault().post("1");
                            break;
                    }
                }
            });
        }
        return view2;
    }
}
