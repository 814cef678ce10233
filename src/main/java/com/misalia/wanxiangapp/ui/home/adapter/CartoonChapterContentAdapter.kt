/*
 * Shows a chapter's image entries in a RecyclerView, one image per row. Entries with a parsed
 * height up to 10000 are loaded by Glide into a view sized to the screen width. Taller http
 * entries are downloaded through OkHttp, cut into horizontal bands of at most 10000 pixels, and
 * replaced in contentList by generated slice names. Those names point into bigImgMap, which is
 * filled on the UI thread and read back when the slice rows are bound. The list is thus rewritten
 * while the adapter is live, and each rewrite is followed by the notify calls that report it.
 */
package com.misalia.wanxiangapp.ui.home.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import app.glide.ImageLoader
import app.iap.DisplayUtils
import app.util.ext.parseVersionPair
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.net.RetrofitManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * contentList is changed in place when a tall image is split, so the list passed in grows by the
 * slice entries.
 */
class CartoonChapterContentAdapter(val context: BaseActivity, val contentList : ArrayList<String>):RecyclerView.Adapter<CartoonChapterContentAdapter.ImageViewHolder>() {

    //保存大图切割后位图的SparseArray，key为原图地址的hashCode
    private val bigImgMap by lazy { SparseArray<Array<Bitmap>>() }

    /**
     * Target width for the rows and their decodes; each row's height is scaled from it.
     */
    private val screenWidth by lazy { DisplayUtils.getScreenWidth(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(parent)

    override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int) {
        val img = contentList[position]
        // Width and height parsed from the entry string; a zero in either skips the sizing below.
        val (width, height) = img.parseVersionPair()
        // Taller images are split instead of bound, so no band is ever taller than blockHeight.
        if (height>10000) {
            //图片太大，需要进行切割
            if (!img.startsWith("http")) {
                // Only remote entries can be split; other entries of this height leave the row
                // unbound.
                return
            }
            val mRect = Rect()
            // The request is asynchronous, so this bind returns at once and the split arrives
            // later.
            val call = RetrofitManager.instance.client.newCall(Request.Builder().url(img).build())
            call.enqueue(object : Callback{
                override fun onFailure(call: Call, e: IOException) {
                }

                // use closes the response, and with it the body stream, once decoding has
                // finished.
                override fun onResponse(call: Call, response: Response) = response.use {
                    if (response.isSuccessful) {
                        val decoder = BitmapRegionDecoder.newInstance(response.body?.byteStream(), true)
                        // The decoder's own width and height, not the parsed ones, drive the
                        // split.
                        val width = decoder.width
                        val height = decoder.height
                        val blockHeight = 10000
                        // Ceiling division: a height of 25000 gives 2 + 1 = 3 blocks, while 20000
                        // gives exactly 2.
                        val blocks = (height/blockHeight)+(if(height%blockHeight>0)1 else 0)
                        val options = BitmapFactory.Options()
                        // RGB_565 stores two bytes per pixel, half the memory of ARGB_8888 for
                        // these large bands.
                        options.inPreferredConfig = Bitmap.Config.RGB_565
                        options.inScaled = true
                        options.inScreenDensity = 100
                        options.inTargetDensity = 100
                        // The slice entries, in top-to-bottom order, take the original URL entry's
                        // place in the list.
                        val slices = ArrayList<String>()
                        // One bitmap per block in top-to-bottom order, so bitmaps[i] matches the
                        // slice name that holds index i.
                        val bitmaps = Array(blocks){ index->
                            if (index==blocks-1) {
                                // The text after '*' is the image's key and the number after '!'
                                // the slice's index, which the '*' branch below parses back to
                                // find the slice in bigImgMap.
                                val tempName = "temp_$width-${height-index*blockHeight}!$index.jpg*${img.hashCode()}"
                                slices.add(tempName)
                                // The last band runs to the image's bottom; for a height of 25000
                                // it covers 20000 to 25000 and its name records 5000.
                                mRect.set(0, index*blockHeight, width, height)
                            }else{
                                val tempName = "temp_$width-${blockHeight}!$index.jpg*${img.hashCode()}"
                                slices.add(tempName)
                                // A full band, e.g. index 1 covers 10000 to 20000.
                                mRect.set(0, index*blockHeight, width, (index+1)*blockHeight)
                            }
                            // mRect is shared by every iteration and reset just before each
                            // decode, so each band gets its own bounds.
                            decoder.decodeRegion(mRect,options)
                        }
                        // Released only after every band has been decoded.
                        decoder.recycle()
                        // onResponse runs on an OkHttp worker thread, so the list is changed on the
                        // UI thread. Only an answer that still finds its URL in its place changes
                        // it: a row bound twice fetched twice, and a row that slices above moved
                        // down is bound again at its new place.
                        context.runOnUiThread {
                            if (contentList.getOrNull(position) != img) return@runOnUiThread
                            // Replacing the URL with the slices makes each band a row of its own.
                            contentList.removeAt(position)
                            contentList.addAll(position, slices)
                            // Keyed by the image, matching the number stored after '*' in each
                            // slice name; it holds when slices of an image above move these rows.
                            bigImgMap.put(img.hashCode(), bitmaps)
                            // The URL entry became the first slice and the others were inserted
                            // after it; the rows from the original position on are bound again.
                            notifyItemRangeInserted(position + 1, blocks - 1)
                            // Example: at position 3 with 3 blocks, rows 4 and 5 are inserted and
                            // rows 3 onward are rebound, so row 3 now shows slice 0 through the
                            // '*' branch.
                            notifyItemRangeChanged(position, contentList.size - position)
                        }
                    }
                }

            })
        }else{
            val lp = viewHolder.contentImg.layoutParams
            if (height != 0 && width != 0) {
                lp.width = screenWidth
                // Keeps the aspect ratio: an 800 by 1200 image on a 1080-wide screen gets 1080 *
                // 1200 / 800 = 1620, multiplying before the integer division.
                lp.height = screenWidth * height / width
                viewHolder.constraintLayout.layoutParams = lp
            }
            if (img.startsWith("http")) {
                val view = viewHolder.contentImg
                val url = contentList[position]
                if (url.isNotEmpty() && url.startsWith("http")) {
                    if (url.isEmpty()) {
                        view.setImageResource(R.drawable.error_img)
                    } else if (url.startsWith("http")) {
                        //页面已销毁时不再加载
                        if (view.context != null && view.context is Activity) {
                            if ((view.context as Activity).isDestroyed) {
                                return
                            }
                        }
                        ImageLoader.getManager(view.context).load(url).placeholder(R.drawable.img_load)
                            .error(R.drawable.error_img).dontAnimate().also {
                                it.thumbnail(1.0f)
                                // DATA caches the downloaded source bytes, so a rebind decodes
                                // from disk rather than fetching again.
                                it.diskCacheStrategy(DiskCacheStrategy.DATA)
                                if (height != 0 && width != 0) {
                                    // Decodes straight to the size computed for the row's layout
                                    // above.
                                    it.override(screenWidth, screenWidth * height / width)
                                }
                            }.into(view)
                    } else {
                        val file = File(url)
                        if (view.context != null && view.context is Activity) {
                            if ((view.context as Activity).isDestroyed) {
                                return
                            }
                        }
                        ImageLoader.getManager(view.context).load(file).placeholder(R.drawable.img_load)
                            .error(R.drawable.error_img).dontAnimate().also {
                                it.thumbnail(1.0f)
                                it.diskCacheStrategy(DiskCacheStrategy.DATA)
                                if (height != 0 && width != 0) {
                                    it.override(screenWidth, screenWidth * height / width)
                                }
                            }.into(view)
                    }
                } else {
                    view.setImageResource(R.drawable.error_img)
                }
            } else if (img.contains("*")) {
                // The number after '*' is the original image's hashCode and may be negative;
                // "-12345" parses as -12345.
                val pos = img.substring(img.indexOf("*")+1, img.length).toInt()
                // Null when no bitmaps are stored under this key, and the row is then left as it
                // was.
                val tempList = bigImgMap[pos]
                if (tempList != null) {
                    // The number after '!' is the slice's index among its image's slices.
                    val index = img.substringAfter("!").substringBefore(".").toInt()
                    // Example: "temp_1080-10000!1.jpg*-12345" gives key -12345 and index 1, shown
                    // only when the array holds at least two bands.
                    if (index<tempList.size) {
                        viewHolder.contentImg.setImageBitmap(bigImgMap[pos][index])
                    }
                }
            }
        }
    }

    /**
     * Grows by blocks - 1 each time a tall image is split.
     */
    override fun getItemCount(): Int = contentList.size

    class ImageViewHolder(parent: ViewGroup): BaseViewHolder(parent,R.layout.item_works_image_info) {
        val contentImg: ImageView = itemView.findViewById(R.id.img)
        /**
         * Takes the layout params sized in onBindViewHolder for plain rows.
         */
        val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
    }

}
