/*
 * Pager adapter that loops a list of banners by reporting banners.size() * VIRTUAL_PAGES pages and
 * mapping each virtual position back with a modulo. instantiateItem inflates a page and loads the
 * banner's content path through ImageLoader's Glide request, center-cropped with the placeholder.
 * It wires clicks to the listener with the real index. Setter values only reach pages instantiated
 * after they are set, since each page reads them at creation.
 */
package app.create.works.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner;

import app.glide.ImageLoader;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private List<HomeHotBanner> banners;
    private OnBannerClickListener listener;
    private int placeholderRes;
    private int roundCorners = -1;

    //设置一个轮播大概轮多少圈，够大就行了。
    public static final int VIRTUAL_PAGES = 500;

    public BannerPagerAdapter(List<HomeHotBanner> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    /**
     * 加载图片
     */
    private void loadImage(String url, ImageView imageView) {
        RequestBuilder requestBuilder = ImageLoader.getManager(context)
                .load(url)
                .centerCrop()
                .placeholder(placeholderRes);

        if (roundCorners != -1){
            requestBuilder.into(imageView);
        }else {
            requestBuilder.into(imageView);
        }
    }

    /**
     * 处理点击事件
     */
    private void onItemClick(int position, View view) {
        // A listener must be set before the first click. position is already the real index, so
        // banners.get stays in range.
        listener.onBannerClick(banners.get(position), position);
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the view itself, as returned by instantiateItem, so removing it undoes
        // addView.
        View view = (View) object;
        container.removeView(view);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void setRoundCorners(int roundCorners) {
        this.roundCorners = roundCorners;
    }

    @Override
    public int getCount() {
        //设置成最大，使用户看不到边界
        return banners.size() * VIRTUAL_PAGES;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // True only for the page view, because instantiateItem returns that view as its key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.banner_img_layout, container, false);
        ImageView imageView = view.findViewById(R.id.img);

        //虚拟位置对数据数量取余，获取数据中实际的位置。
        final int finalPosition = position % banners.size();
        loadImage(banners.get(finalPosition).getContentPath(), imageView);

        //设置的点击事件
        imageView.setOnClickListener(v -> onItemClick(finalPosition, v));

        container.addView(view);
        return view;
    }

    public interface OnBannerClickListener {
        void onBannerClick(HomeHotBanner bannerContent, int position);
    }
}
