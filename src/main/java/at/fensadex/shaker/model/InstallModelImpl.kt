/*
 * Downloads an APK through InstallService and copies the response body into a fixed file in the
 * external storage download folder. The body is closed via use once the copy is done, and a null
 * body throws from the !! assertion.
 */
package at.fensadex.shaker.model

import android.os.Environment
import android.util.Log

import at.fensadex.shaker.api.services.InstallService

import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import javax.inject.Inject

class InstallModelImpl @Inject constructor(val installService: InstallService) : InstallModel
{

    override fun downloadApk(url: String): Observable<File> 
    {
        return installService.download(url)
                .map {
                    it.body()!!.use { body -> writeToSdCard(body.byteStream()) } }
    }

    override fun writeToSdCard(input: InputStream): File 
    {
        // Every call targets the same download/fensadex_shaker.apk path, and FileOutputStream
        // replaces any earlier file there.
        val path = Environment.getExternalStorageDirectory().absolutePath + "/download"
        val storeFolder = File(path)
        storeFolder.mkdirs()
        val file = File(storeFolder, "fensadex_shaker.apk")
        try 
        {
            val outputStream = FileOutputStream(file)
            // Copies in 4096-byte chunks until read returns -1 at end of stream; for example,
            // 10000 bytes take three writes: 4096, 4096 and 1808.
            val buffer = ByteArray(4096)
            var read = input.read(buffer)
            while (read != -1) 
            {
                outputStream.write(buffer, 0, read)
                read = input.read(buffer)
            }
            outputStream.flush()
            outputStream.close()
        } catch (error: Exception) {
            file.delete()
            Log.e("writeToSdCard", "error: ", error)
            // The download failed: the caller gets the error, not a missing file
            throw error
        }

        return file
    }
}
