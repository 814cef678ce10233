/*
 * Uploads a 2,000-byte file and a 1,500,000-byte file through UploadFileManger and compares the
 * bytes stored under each key. Both uploads run as a logged-in user. The progress callback has to
 * reach 100 for each file.
 */
package com.misalia.wanxiangapp.net

import androidx.startup.InitializationProvider
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class UploadFileMangerTest {

    @Test
    fun aSmallFileAndAMultipartOneReachTheStorageWhole() = runBlocking {
        // The startup initializers run before the login and the uploads.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        TestBackend.login("13918000001", "Upload123")
        // The two sizes, taken from the test's name, make one file go up in a single piece and the
        // other in parts.
        val files = listOf(2_000, 1_500_000).map { size ->
            File(AppClient.getContext().cacheDir, "upload$size.bin").apply { writeBytes(Random.nextBytes(size)) }
        }
        for (file in files) {
            val key = UploadFileManger.getFolderUrl(UploadFileManger.FOLDER_COVER, "cartoon")
            assertTrue(key.startsWith("misc/cover/cartoon/"))
            var progress = 0
            // uploadFile returns only when it is done, and its result must be true. The progress
            // lambda keeps the last percentage it received.
            assertTrue(UploadFileManger.uploadFile(file.path, UploadFileManger.FOLDER_COVER, key) { progress = it })
            // The object stored under the same key must equal the file byte for byte.
            assertArrayEquals(file.readBytes(), TestBackend.backend.oss.`object`(key))
            assertTrue(progress == 100)
        }
    }
}
