// Stand-in for EasyPhotos (com.huantansheng.easyphotos): album and camera entry points. There is
// no picker screen and no camera here: see AlbumBuilder for what start() delivers.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** The camera button and the image engine only matter to a picker screen, which this has not. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder();
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder();
    }
}
