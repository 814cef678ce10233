/*
 * Encodes a string as a QR code with ZXing and paints it into an ARGB_8888 bitmap. The encoder
 * uses UTF-8, error correction level H and the caller's margin. Dark modules become opaque black
 * and all other pixels are transparent.
 */
package app.iap

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

/**
 * @desc 生成二维码
 */
object QrCodeGenerator {
    fun createQrBitmap(content: String, width: Int, height: Int, margin: Int = 0): Bitmap? {
        // 判断内容与尺寸合法性
        if (content.isEmpty() || width < 0 || height < 0) {
            // Empty content or a negative width or height returns null without encoding.
            return null
        }
        // 字符编码
        val hints = Hashtable<EncodeHintType, String>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        // 容错级别
        hints[EncodeHintType.ERROR_CORRECTION] = "H"
        // 二维码边界空白大小 0 为无边框
        hints[EncodeHintType.MARGIN] = margin.toString()
        // 生成二维码
        val matrix: BitMatrix = QRCodeWriter().encode(
            content,
            BarcodeFormat.QR_CODE, width, height, hints
        )
        // 二维数组转换为一维数组
        val pixels = IntArray(width * height)
        // Rows are walked top to bottom and packed row-major, so pixel (x, y) lands at y * width +
        // x. For example, x=3, y=2 in a 100-wide image goes to index 203.
        for (y in 0 until height) {
            for (x in 0 until width) {
                // 黑色色块像素设置为黑色 0xff000000; 其余像素设置为透明 0x00000000
                pixels[y * width + x] = if (matrix.get(x, y)) 0xff000000.toInt() else 0x00000000
            }
        }
        // 创建图像
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
