/*
 * Page transformer that scales and fades pages by their offset from the centre. Pages within half
 * a page of centre range from 0.925 at the edge to 1.0 at centre. Pages further out drop to
 * MIN_SCALE and minAlpha. Near-centre pages get elevation and Z of 10, while pages far left get
 * -10, so the centre draws on top.
 */
package app.home.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.0F;
    private static final float MIN_SCALE = 0.85f;

    /**
     * Alpha for pages away from centre. The default of 1 means no fading.
     */
    private float minAlpha = 1.0f;

    public ScaleTransformer() {
    }

    public ScaleTransformer(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View view, float position) {

        if (position < -0.5) {//最左，在屏幕外面
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(minAlpha);
            view.setElevation(-10);//里面一层
        } else if (position < 0.5) {//左边前一个到右边前一个
            // For example, position 0.2 gives 0.85 + 0.15 * 0.8 = 0.97. Alpha follows the same
            // curve, from minAlpha toward 1.
            float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            if (position > 0) {//右边item，往左平移
                view.setTranslationX(-scale);
            } else if (position < 0) {//左边item，往右平移
                view.setTranslationX(scale);
            }
            view.setScaleY(scale);
            view.setScaleX(scale);
            view.setAlpha(minAlpha + (MAX_SCALE - minAlpha) * (1 - Math.abs(position)));
            view.setElevation(10);//上面一层
            view.setZ(10);
        } else {//最右，在屏幕外面
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(minAlpha);
        }

    }
}
