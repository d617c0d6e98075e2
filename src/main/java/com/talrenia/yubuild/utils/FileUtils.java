package com.talrenia.yubuild.utils;

import android.content.Context;

import com.talrenia.yubuild.base.Constants;

import java.io.File;
import java.io.IOException;

/**
 * File checks around Constants.FilePath, the app's download folder.
 */
public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.isFile();
    }

    /**
     * Makes sure file exists as a file, creating its parent folders; false if it cannot.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates Constants.FilePath if it is missing.
     */
    public static boolean existFileFolder(Context context) {
        File dir = new File(Constants.FilePath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Whether a file is already at path (for example a downloaded template).
     */
    public static boolean existFile(Context context, String path) {
        return isFileExists(new File(path));
    }
}
