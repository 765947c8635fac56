package com.obvalin.model;

import com.obvalin.appdata.Constants;

/**
 * One entry for FileWriterTask: the kind of file, its name and the content to append.
 */
public class FileData {

    public Constants.FileType type;
    public String name;
    public String content;

    public FileData(Constants.FileType type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }
}
