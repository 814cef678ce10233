/*
 * Edits one image whose path arrives in the fragment arguments. Glide loads it at original size;
 * when it is ready, a decoded copy is kept as a bitmap and the CropImageView is told its intrinsic
 * size. The buttons rotate or flip that view, or show and hide a crop frame. Save redraws the kept
 * bitmap through the view's transform matrix, crops it if the frame is showing, writes a PNG,
 * stores its file path in imageOutPath and navigates back. Create it through newInstance so
 * onCreate finds the "image_path" argument.
 */
package app.upload.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.custom.view.CropEditView
import com.misalia.wanxiangapp.custom.view.CropImageView
import com.misalia.wanxiangapp.util.FileUtil
import media.image.saveBitmap
import app.glide.ImageLoader

class ImageEditFragment : BaseFragment(), View.OnClickListener {

    /**
     * Stays empty when no arguments were set; Glide then gets an empty model.
     */
    private var imagePath = ""

    /**
     * Null until Save succeeds; the host can read it after the fragment goes back.
     */
    var imageOutPath: String? = null
        private set

    /**
     * Set only in onResourceReady, so pressing Save before the image has loaded does nothing.
     */
    private var bitmap: Bitmap? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_image_edit, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imagePath = it.getString("image_path", "")
        }
    }

    override fun initListener() {
        requireView().findViewById<MaterialButton>(R.id.btnRote).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnCustomCrop).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnReversal).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnClose).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnSave).setOnClickListener(this)
    }

    override fun initView() {
        val imagePathTemp = imagePath
        val image = requireView().findViewById<ImageView>(R.id.image)
        val activity = image.context
        // Skip loading once the hosting activity is gone
        if (activity is Activity) {
            if (activity.isDestroyed) return
        }

        // SIZE_ORIGINAL decodes at full resolution, so the saved PNG is not reduced to the view's
        // size.
        val requestBuilder = ImageLoader.getManager(image.context)
            .load(imagePathTemp)
            .placeholder(R.drawable.img_load)
            .error(R.drawable.error_img)
            .dontAnimate()
            .override(Target.SIZE_ORIGINAL)


        requestBuilder.addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide still show the error drawable.
                return false
            }

            override fun onResourceReady(
                resultJsonObj: Drawable,
                model: Any?,
                target: Target<Drawable?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // This copy, not the view's drawable, is the source that Save transforms later.
                bitmap = resultJsonObj.toBitmap()
                requireView().findViewById<CropImageView>(R.id.image).setImageSize(
                    resultJsonObj.intrinsicWidth,
                    resultJsonObj.intrinsicHeight
                )
                // Returning false lets Glide still set the drawable into the view.
                return false
            }
        })
        requestBuilder.into(image)
    }

    override fun onPrepare() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnClose -> {
                // Closing writes nothing, so imageOutPath keeps its earlier value.
                activity?.finish()
            }
            R.id.btnCustomCrop -> {
                // Shows the crop frame; Save keeps only what lies inside it while it shows.
                val cropView = requireView().findViewById<CropEditView>(R.id.cropView)
                cropView.visibility = if (cropView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.btnReversal -> {
                requireView().findViewById<CropImageView>(R.id.image).reversal()
            }
            R.id.btnRote -> {
                // Each press adds a quarter turn to the view's transform, which Save then applies.
                requireView().findViewById<CropImageView>(R.id.image).rotate(90f)
            }
            R.id.btnSave -> {
                bitmap?.let { bitmap ->

                    val context = context ?: return

                    // Apply the crop view's current transform to the loaded bitmap
                    val image = requireView().findViewById<CropImageView>(R.id.image)
                    val cropView = requireView().findViewById<CropEditView>(R.id.cropView)
                    // The output size follows the matrix, so after one quarter turn a 400×300
                    // bitmap comes out as 300×400, with filtering for smooth scaling.
                    val transformed = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        image.transformMatrix,
                        true
                    )
                    // A hidden frame means no crop, so the whole transformed image is saved.
                    val newBitmap = if (cropView.visibility == View.VISIBLE) image.crop(transformed, cropView.cropRect) else transformed
                    // A millisecond timestamp gives each save its own file name.
                    val name = "${System.currentTimeMillis()}.png"
                    val outputUri = newBitmap.saveBitmap(context, name)
                    // saveBitmap hands back a Uri; it is turned into a file path for callers.
                    imageOutPath = FileUtil.getFilePathFromUri(context, outputUri)
                    showToast("已保存")
                    // Frees the output pixels once written; the kept bitmap field is left for
                    // further saves.
                    newBitmap.recycle()
                    activity?.onBackPressed()
                }
            }
        }
    }


    companion object {

        @JvmStatic
        fun newInstance(path: String): ImageEditFragment {
            // Puts the path under the key that onCreate reads back.
            return ImageEditFragment().apply {
                arguments = Bundle().apply {
                    putString("image_path", path)
                }
            }
        }
    }
}
