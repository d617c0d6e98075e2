// Stand-in for EasyPhotos' Photo (com.huantansheng.easyphotos.models.album.entity): one picked picture.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;

    public Photo(String name, Uri uri, String path) {
        this.name = name;
        this.uri = uri;
        this.path = path;
    }
}
