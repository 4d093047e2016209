/*
 * Contract for downloading an APK from a URL and storing a byte stream as a file.
 */
package at.fensadex.shaker.model

import io.reactivex.Observable

import java.io.File
import java.io.InputStream

interface InstallModel
{
    fun downloadApk(url: String): Observable<File>
    fun writeToSdCard(input: InputStream): File
}
