/*
 * Collects stateless image-loading helpers: picking bitmap configs by API level, spotting asset
 * URIs, closing streams quietly, looking up MIME types from a file name's extension, and giving
 * each View one RequestManager. The only shared state is that manager, stored in the view's tag
 * under coil_request_manager and created lazily on first request.
 */
package c3

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import com.flashmax.proxy.R
import tags.TagSet
import java.io.Closeable
import requests.RequestManager
import results.ImageResult

object ImageUtils {

    /**
     * RGBA_F16 is offered alongside ARGB_8888 only from API 26 up.
     */
    val allowedConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    val defaultConfig = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    val emptyTags: TagSet = TagSet(ArrayList<String>(20).toTypedArray(), null)

    @JvmStatic
    fun isAndroidAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
    }

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }

    fun getMimeType(map: MimeTypeMap, file: String?): String? {
        if (file == null || file.isBlank()) {
            return null
        }
        // Strips the fragment, then the query, then the directories before taking the extension,
        // so "a/b.photo.JPG?x=1#f" yields "JPG". A name without a dot passes "" to the lookup.
        val mimeType: String? = map.getMimeTypeFromExtension(
            file.substringBefore('#').substringBefore('?').substringAfterLast('/')
                .substringAfterLast('.', "")
        )
        return mimeType
    }

    fun getRequestManager(view: View): RequestManager {
        // Fast path without locking once a manager is already stored.
        val tag = view.getTag(R.id.coil_request_manager)
        if (tag is RequestManager) {
            return tag
        }
        synchronized(view) {
            // Re-checks inside the lock so two threads cannot each create and register a manager
            // for the same view.
            var tag2 = view.getTag(R.id.coil_request_manager) as? RequestManager
            if (tag2 == null) {
                tag2 = RequestManager(view)
                view.addOnAttachStateChangeListener(tag2)
                view.setTag(R.id.coil_request_manager, tag2)
            }

            return tag2
        }
    }

    fun describe(result: ImageResult): String {
        return if (result is ImageResult.Message) {
            result.text.toString()
        } else {
            result.toString()
        }
    }
}
