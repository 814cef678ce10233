package app.drawing.res;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.DimenRes;

import com.misalia.wanxiangapp.AppClient;

/**
 * 资源工具类.
 */
public class ResUtils {

    /**
     * 获取维度（尺寸）.
     *
     * @param resID 资源ID
     * @return 非负维度对应像素值
     */
    public static int getDimenPixels(@DimenRes int resID) {
        // Rounds to whole pixels, and any non-zero size gives at least 1.
        return getResources2().getDimensionPixelSize(resID);
    }

    /**
     * 获取显示度量对象.
     *
     * @return 显示度量对象
     */
    public static DisplayMetrics getDisplayMetrics2() {
        return getResources2().getDisplayMetrics();
    }

    /**
     * 获取资源对象.
     *
     * @return 资源对象
     */
    public static Resources getResources2() {
        // Every method here needs the Application to have been created by its first use.
        return AppClient.Companion.getContext().getResources();
    }
}
