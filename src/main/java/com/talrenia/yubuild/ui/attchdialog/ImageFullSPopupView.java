/*
 * A full-screen popup that uses Glide to load the image at the given path into a zoomable
 * PhotoView, and closes when the image is tapped.
 */
package com.talrenia.yubuild.ui.attchdialog;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.talrenia.yubuild.R;

public class ImageFullSPopupView extends FullScreenPopupView {
    PhotoView ivImage;
    String path;

    public ImageFullSPopupView(Context context, String path) {
        super(context);
        this.path = path;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        try {
            ivImage = findViewById(R.id.iv_image);
            // The memory cache stays on, and DiskCacheStrategy.ALL keeps both the source data and
            // the decoded result on disk. Opening the same path again can therefore skip reloading
            // and decoding.
            Glide.with(getContext()).load(path).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fullscreen_popup;
    }

}
