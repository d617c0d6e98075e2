/*
 * Plain holder for one browser entry with no checks. name and path stay null until set, and
 * directory defaults to false, so an entry counts as a file until setDirectory(true).
 */
package com.talrenia.yubuild.entity;

/**
 * One entry (file or folder) of the local file browser.
 */
public class FileBrowser {

    private String name;
    private String path;
    private boolean directory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

}
