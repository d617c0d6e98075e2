// Stand-in for EasyPhotos' SelectCallback (com.huantansheng.easyphotos.callback).
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /** photos may be empty when there is nothing to pick. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);
}
