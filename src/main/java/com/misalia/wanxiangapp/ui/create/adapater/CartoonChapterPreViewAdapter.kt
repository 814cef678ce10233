package com.misalia.wanxiangapp.ui.create.adapater

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.glide.ImageLoader
import app.iap.DisplayUtils
import app.util.ext.contextOf
import app.util.ext.parseSize
import com.misalia.wanxiangapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.misalia.wanxiangapp.net.RetrofitManager
import okhttp3.Request
import java.io.File

class CartoonChapterPreViewAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val list: ArrayList<String>
) : RecyclerView.Adapter<CartoonChapterPreViewAdapter.ViewHolder>() {

    private val screenWidth: Int by lazy { DisplayUtils.getScreenWidth(lifecycleOwner.contextOf()) }
    private val bigImgMap: SparseArray<Array<Bitmap?>> by lazy { SparseArray() }

    private var placeholderSet: HashSet<String> = hashSetOf()

    // 超高图片按 10000 像素高度分段解码，并在列表中插入对应的分段占位项
    private fun dealBigImage(path: String, position: Int) {
        // The request, the decoder setup and the decoding run on Dispatchers.IO. The list changes
        // happen back on the lifecycleScope dispatcher, and the work is cancelled when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // A call that fails (offline, timed out) changes nothing, as an unsuccessful answer.
            val response = withContext(Dispatchers.IO) {
                runCatching { RetrofitManager.getClient().newCall(Request.Builder().url(path).build()).execute() }.getOrNull()
            } ?: return@launch
            // If the response is not successful, the list and map stay unchanged.
            if (response.isSuccessful) response.use {
                val stream = response.body?.byteStream()
                val bitmapRegionDecoder = withContext(Dispatchers.IO) {
                    runCatching { BitmapRegionDecoder.newInstance(stream, true) }.getOrNull()
                } ?: return@launch
                val bigHeight = bitmapRegionDecoder.height
                val bigWidth = bitmapRegionDecoder.width
                // Ceiling division into slices of at most 10000 px. A 25000 px tall image gives 2
                // + 1 = 3 slices, covering 0–10000, 10000–20000 and 20000–25000.
                val sliceCount = bigHeight / 10000 + if (bigHeight % 10000 > 0) 1 else 0
                val options = BitmapFactory.Options().apply {
                    // RGB_565 uses 2 bytes per pixel instead of 4, halving slice memory, but it
                    // drops the alpha channel.
                    inPreferredConfig = Bitmap.Config.RGB_565 // 默认是Bitmap.Config.ARGB_8888
                    inScaled = true
                    inScreenDensity = 100
                    inTargetDensity = 100
                }
                // The slice entries, in top-to-bottom order, take the original entry's place in the
                // list once all are decoded.
                val slices = ArrayList<String>()
                val rect = Rect()
                val array = arrayOfNulls<Bitmap?>(sliceCount)
                for (index in 0 until sliceCount) {
                    val bitmap: Bitmap?
                    if (index == sliceCount - 1) {
                        // The last slice holds only the remainder: for height 25000 at index 2,
                        // that is 25000 - 20000 = 5000. The part after "*" is the image's key in
                        // bigImgMap and the number after "!" the slice's index there, which
                        // onBindViewHolder looks the slice up by.
                        val tempStr = "temp_${bigWidth}-${bigHeight - index * 10000}!$index.jpg*${path.hashCode()}"
                        slices.add(tempStr)
                        rect.set(0, index * 10000, bigWidth, bigHeight)
                        bitmap = withContext(Dispatchers.IO) { bitmapRegionDecoder.decodeRegion(rect, options) }
                    } else {
                        val tempStr = "temp_${bigWidth}-10000!$index.jpg*${path.hashCode()}"
                        slices.add(tempStr)
                        rect.set(0, index * 10000, bigWidth, (index + 1) * 10000)
                        bitmap = withContext(Dispatchers.IO) { bitmapRegionDecoder.decodeRegion(rect, options) }
                    }
                    array[index] = bitmap
                }
                // The decoder is released only after every slice has been decoded. The decoded
                // bitmaps stay in bigImgMap under the image's key, which holds when slices of an
                // image above move these rows down.
                bitmapRegionDecoder.recycle()
                // Only an answer that still finds its path in its place changes the list: a row
                // bound twice fetched twice, and a row that slices above moved down is bound again
                // at its new place.
                if (list.getOrNull(position) != path) return@launch
                list.removeAt(position)
                list.addAll(position, slices)
                bigImgMap.put(path.hashCode(), array)

                // The original entry became the first slice and the others were inserted after it;
                // everything from the original position onward is bound again, because the
                // inserted slices shift the later items.
                notifyItemRangeInserted(position + 1, sliceCount - 1)
                notifyItemRangeChanged(position, list.size - position)
            } else response.close()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentImg: ImageView = itemView.findViewById(R.id.img)
        val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val path = list[position]
        val (customWidth, customHeight) = parseSize(path)

        // Images taller than 10000 px are not loaded directly. They are split by dealBigImage
        // instead.
        if (customHeight <= 10000) {
            if (!placeholderSet.contains(list[position])) {
                if ((customWidth != 0) && (customHeight != 0)) {

                    val layoutParams = viewHolder.contentImg.layoutParams

                    // 设置图片宽度，例如固定宽度或自适应宽度
                    val width = screenWidth
                    // Scales height to the screen width, keeping aspect ratio: a 1080 px screen
                    // and an 800x1600 image give 2160. The zero check above prevents division by
                    // zero.
                    val height = width * customHeight / customWidth

                    // 重新设置图片的宽度和高度
                    layoutParams.width = width
                    layoutParams.height = height

                    // 将新的 LayoutParams 应用到 constraintLayout
                    viewHolder.constraintLayout.layoutParams = layoutParams
                }
            }
            when {
                path.startsWith("http") -> {
                    val view = viewHolder.contentImg
                    val imageUrl = list[position]
                    if (imageUrl.isNotEmpty() && imageUrl.startsWith("http")) {
                        if (imageUrl.isEmpty()) {
                            view.setImageResource(R.drawable.error_img)
                        } else if (imageUrl.startsWith("http")) {
                            // Glide rejects a destroyed Activity, so the load is skipped in that
                            // case.
                            if (view.context != null && view.context is Activity) {
                                if ((view.context as Activity).isDestroyed) {
                                    return
                                }
                            }
                            ImageLoader.getManager(view.context).load(imageUrl).placeholder(R.drawable.img_load)
                                .error(R.drawable.error_img).dontAnimate().let {
                                    it.thumbnail(1.0f)
                                    if (customWidth != 0 && customHeight != 0) {
                                        it.override(screenWidth, screenWidth * customHeight / customWidth)
                                    }
                                    it.into(view)
                                }
                        } else {
                            val file = File(imageUrl)
                            if (view.context != null && view.context is Activity) {
                                if ((view.context as Activity).isDestroyed) {
                                    return
                                }
                            }
                            ImageLoader.getManager(view.context).load(file).placeholder(R.drawable.img_load)
                                .error(R.drawable.error_img).dontAnimate().let {
                                    it.thumbnail(1.0f)
                                    if (customWidth != 0 && customHeight != 0) {
                                        it.override(screenWidth, screenWidth * customHeight / customWidth)
                                    }
                                    it.into(view)
                                }
                        }
                    } else {
                        view.setImageResource(R.drawable.error_img)
                    }
                }

                path.contains("*") -> {
                    val chapterPosition = path.substring(path.indexOf("*") + 1, path.length).toInt()
                    val bitmaps = bigImgMap[chapterPosition]
                    // The number after "!" is the slice index within the array stored for this
                    // image. The size check keeps it in range.
                    val index = path.substringAfter("!").substringBefore(".").toInt()
                    if (bitmaps != null && index < bitmaps.size) {
                        viewHolder.contentImg.setImageBitmap(bigImgMap[chapterPosition]!![index])
                    }
                }
            }
        } else {
            when {
                path.startsWith("http") -> dealBigImage(path, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_works_image_info, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
