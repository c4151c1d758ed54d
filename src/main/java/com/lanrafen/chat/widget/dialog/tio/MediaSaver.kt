/*
 * Downloads a file over HTTP and stores it in the shared media collections. saveToGallery gets the
 * body stream from a blocking OkHttp call and hands it to saveToMediaStore, which inserts a
 * pending entry, copies the bytes and clears the pending flag; the media scanner is then asked to
 * scan the result. Any exception on this path becomes a toast and false, and a null URI from the
 * insert also gives false.
 */
package com.lanrafen.chat.widget.dialog.tio

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.nortanex.androidutils.widget.TioToast
import java.io.InputStream
import java.io.OutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

object MediaSaver {

    private val client = OkHttpClient()
    
    /**
     * 保存图片或视频到系统相册
     * @param context Context
     * @param url 下载URL
     * @param fileName 文件名
     * @param mimeType MIME类型，如 "image/jpeg" 或 "video/mp4"
     * @return 是否保存成功
     */
    fun saveToGallery(
        context: Context,
        url: String,
        fileName: String,
        mimeType: String
    ): Boolean {
        return try {
            // 下载文件
            val inputStream = downloadFile(url) ?: throw java.io.IOException("下载失败")

            // 保存到媒体库
           val uri= inputStream.use { saveToMediaStore(context, it, fileName, mimeType) }

            if (uri!=null) {
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(uri.path),
                    arrayOf(mimeType),
                    null
                )
               return true
            }
            return false
        } catch (e: Exception) {
            TioToast.showShort("保存失败: ${e.message}")
            false
        }
    }

    /**
     * 下载文件
     */
    private fun downloadFile(url: String): InputStream? {
        return try {
            val request = Request.Builder().url(url).build()
            // execute() blocks the calling thread; network errors are caught below and become
            // null, which saveToGallery turns into an IOException.
            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                response.body?.byteStream()
            } else {
                // A non-2xx response is closed here because no stream is handed back to release it
                // later.
                response.close()
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 保存到MediaStore
     */
    private fun saveToMediaStore(
        context: Context,
        inputStream: InputStream,
        fileName: String,
        mimeType: String
    ): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // IS_PENDING 1 keeps the entry hidden from other apps until the flag is reset to 0
            // after the write.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
            
            // 根据文件类型设置相册目录
            if (mimeType.startsWith("image/")) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            } else if (mimeType.startsWith("video/")) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            } else {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
        }

        val contentResolver = context.contentResolver
        val collection = if (mimeType.startsWith("image/")) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if (mimeType.startsWith("video/")) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        }

        val uri = contentResolver.insert(collection, values) ?: return null

        // 写入文件内容，失败时删掉未完成的条目
        try {
            (contentResolver.openOutputStream(uri) ?: throw java.io.IOException("写入失败")).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        } catch (e: Exception) {
            // Removes the half-written entry so no empty pending item is left, then rethrows for
            // saveToGallery to report.
            contentResolver.delete(uri, null, null)
            throw e
        }

        // 更新状态
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        contentResolver.update(uri, values, null, null)

        return uri
    }

    /**
     * Reads until read returns -1; a 10,000-byte stream read in full chunks goes 4096, 4096, 1808
     * and returns 10,000, while an empty stream returns 0.
     */
    private fun InputStream.copyTo(out: OutputStream, bufferSize: Int = 4096): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = read(buffer)
        }
        return bytesCopied
    }
}
