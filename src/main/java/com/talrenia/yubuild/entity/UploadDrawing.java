/*
 * Holds the state of one upload row. fileId stays null until a caller stores the server id, and
 * selected follows the list's check mark. Nothing links the fields: setProgress takes any int
 * without clamping, and complete is not derived from progress or fileId, so callers must keep them
 * consistent. Serializable lets the object go into an Intent or Bundle extra, and every field is a
 * String, int or boolean.
 */
package com.talrenia.yubuild.entity;

import java.io.Serializable;

/**
 * A local CAD drawing picked for upload: path, name, the server file id once uploaded,
 * upload progress (percent) and selection state.
 */
public class UploadDrawing implements Serializable {

    private String file;
    private String fileName;
    private String fileId;
    /**
     * Percent, per the class comment, but never clamped here.
     */
    private int progress;
    private boolean complete;
    private boolean selected;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
