// Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos.engine): how the app loads
// pictures into image views (implemented with Glide by the app).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);

    void loadGif(Context context, Uri gifUri, ImageView imageView);
}
