/*
 * Runs the file-writing task and blocks on get() for its Boolean result, against Robolectric's
 * external storage.
 */
package com.obvalin

import android.os.Environment
import com.obvalin.appdata.Constants
import com.obvalin.model.FileData
import com.obvalin.plugin.FileWriterTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileWriterTaskTest {

    @Test
    fun appendsEachEntryToTheTypesFile() {
        assertEquals(true, FileWriterTask().execute(FileData(Constants.FileType.LOG, "trip", "first")).get())
        assertEquals(true, FileWriterTask().execute(FileData(Constants.FileType.LOG, "trip", "second")).get())
        val file = File(Environment.getExternalStorageDirectory(), "MRD Driver/Logs/trip.txt")
        // Every entry is written after a newline, so two appends to the LOG file "trip" give this
        // text.
        assertEquals("\nfirst\nsecond", file.readText())
    }

    @Test
    fun fileThatCannotBeCreatedGivesFalse() {
        // A plain file sitting where the folder belongs stops the folder from being created, so
        // the write must report false.
        File(Environment.getExternalStorageDirectory(), "MRD Driver").writeText("a file where the folder should be")
        assertEquals(false, FileWriterTask().execute(FileData(Constants.FileType.LOG, "trip", "first")).get())
    }
}
