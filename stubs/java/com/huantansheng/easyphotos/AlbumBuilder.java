// Stand-in for EasyPhotos' AlbumBuilder (com.huantansheng.easyphotos): no picker screen, no camera.
package com.huantansheng.easyphotos;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * start() hands the callback the newest pictures (up to setCount, 1 by default; newest first) of
 * the device's public Pictures folder, or an empty list, on the main thread. The camera stand-in
 * does the same with one picture: the newest one there.
 */
public class AlbumBuilder {
    private int count = 1;
    private boolean original;

    AlbumBuilder() {
    }

    /** Files get file:// uris; the authority would only matter for a real camera's output file. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    public AlbumBuilder setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) {
        original = isChecked && usable;
        return this;
    }

    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (int i = 0; i < files.length && i < count; i++) {
                photos.add(new Photo(files[i].getName(), Uri.fromFile(files[i]), files[i].getAbsolutePath()));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(photos, original));
    }
}
