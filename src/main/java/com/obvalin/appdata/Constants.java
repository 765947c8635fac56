package com.obvalin.appdata;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * The kinds of file the app writes: each one's extension and folder.
     */
    public enum FileType {
        LOG(".txt", "Logs");

        public final String extension;
        public final String directory;

        FileType(String extension, String directory) {
            this.extension = extension;
            this.directory = directory;
        }
    }
}
