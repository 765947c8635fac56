/*
 * Appends one text record to a file on external storage on a background thread and reports whether
 * it worked. doInBackground hands the first FileData to writeFile, which asks getDirectory for a
 * folder named by the file type under a fixed folder at the storage root, creates the file if
 * absent, then appends to it; any exception ends in false.
 */
package com.obvalin.plugin;

import android.os.AsyncTask;
import android.os.Environment;

import com.obvalin.appdata.Constants;
import com.obvalin.model.FileData;

import java.io.File;
import java.io.FileWriter;

public class FileWriterTask extends AsyncTask<FileData, Boolean, Boolean> {

    private final String TAG = getClass().getSimpleName();

    public FileWriterTask() {
        super();

    }

    @Override
    protected Boolean doInBackground(FileData... params) {
        // Only params[0] is read; any further FileData arguments are ignored.
        return writeFile(params[0]);
    }

    private boolean writeFile(FileData fileData) {
        Constants.FileType fileType = fileData.type;
        try {
            File directory = getDirectory(fileType);
            File file = new File(directory, fileData.name + fileType.extension);

            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return false;
                }
            }
            // Append mode keeps earlier records; because the newline is written before the
            // content, a new file starts with a blank line.
            FileWriter fileWriter = new FileWriter(file, true);
            try {
                fileWriter.append("\n").append(fileData.content);
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private File getDirectory(Constants.FileType type) {
        try {
            String path = Environment.getExternalStorageDirectory() + File.separator + "MRD Driver" + File.separator + type.directory;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
