package com.misalia.wanxiangapp.zxing.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.ViewGroup
import app.scan.view.ViewfinderPointCallback
import app.ui.binding.ActivityScannerBinding
import app.util.ext.showToast
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity

/**
 * Scans a QR code from the camera's preview, or from a picture of the album, and hands its text back
 * as qr_scan_result.
 */
@Suppress("DEPRECATION")
class CaptureActivity : BaseActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private lateinit var binding: ActivityScannerBinding
    private var camera: Camera? = null
    private val reader by lazy {
        MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.NEED_RESULT_POINT_CALLBACK to ViewfinderPointCallback(binding.viewfinderContent)))
        }
    }

    override fun getLayoutId2() = R.layout.activity_scanner

    override fun onContentReady() {
        binding = ActivityScannerBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun initViews() {
        binding.scannerView.holder.addCallback(this)
    }

    override fun initData() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.scannerAlbum.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), ALBUM)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != ALBUM || resultCode != RESULT_OK || uri == null) return
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        val pixels = IntArray((bitmap?.width ?: 0) * (bitmap?.height ?: 0))
        bitmap?.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        if (bitmap == null || !decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))) showToast("未识别到二维码")
    }

    /** Hands the code's text back and closes; false when the picture holds none. */
    private fun decode(source: LuminanceSource): Boolean {
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: Exception) {
            return false
        } finally {
            reader.reset()
        }
        setResult(RESULT_OK, Intent().putExtra("qr_scan_result", text))
        finish()
        return true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera = try {
            Camera.open()
        } catch (e: Exception) {
            null
        }
        camera?.apply {
            setPreviewDisplay(holder)
            startPreview()
            setOneShotPreviewCallback(this@CaptureActivity)
        }
    }

    override fun onPreviewFrame(frame: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        if (!decode(PlanarYUVLuminanceSource(frame, size.width, size.height, 0, 0, size.width, size.height, false))) {
            camera.setOneShotPreviewCallback(this)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.release()
        camera = null
    }

    companion object {
        private const val ALBUM = 2
    }
}
