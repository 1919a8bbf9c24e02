/*
 * Holds an image as Base64 text and decodes it into a new bitmap on every read of bitmap, with
 * nothing cached between reads.
 */
package uz.uzkassa.engine.printer.integration.model.data.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.serialization.Serializable

@Serializable
data class ImagePrintData(
    val base64: String
) : PrintData {

    val bitmap: Bitmap
        get() {
            val decodedBytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }
}
