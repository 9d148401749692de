package app.cache2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads an update APK and hands it to the system package installer. */
class ApkInstaller {
    @JvmField var activity: Activity? = null
    @JvmField var httpClient: OkHttpClient? = null

    /** Writes the APK at url into the cache dir; onProgress gets the fraction read so far. */
    fun download(url: String, onProgress: (Float) -> Unit): File {
        val activity = activity!!
        val file = File(activity.cacheDir, "update.apk")
        httpClient!!.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
            val body = response.body
            val total = body.contentLength()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var read = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        if (total > 0) onProgress(read.toFloat() / total)
                    }
                }
            }
        }
        return file
    }

    /** Streams the file into an installer session; the system then asks the user to confirm. */
    fun install(file: File) {
        val activity = activity!!
        val installer = activity.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite("update.apk", 0, file.length()).use { out ->
                file.inputStream().use { it.copyTo(out) }
                session.fsync(out)
            }
            val intent = Intent(activity, activity.javaClass)
            val pending = PendingIntent.getActivity(activity, sessionId, intent, PendingIntent.FLAG_MUTABLE)
            session.commit(pending.intentSender)
        }
    }
}
