package com.talrenia.yubuild.ui.arcbanner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner page holder: the page is a single ImageView that the banner adapters load into.
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        // The adapters pass an ImageView, so this cast holds for every page.
        this.imageView = (ImageView) view;
    }
}
