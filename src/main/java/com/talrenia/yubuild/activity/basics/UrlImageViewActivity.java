/*
 * Shows one remote image: onCreate sets the title from the "title" extra and passes the "url"
 * extra to Glide, which loads the image asynchronously into the view and cross-fades it in.
 */
package com.talrenia.yubuild.activity.basics;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.talrenia.yubuild.R;

/**
 * 网络图片查看页: shows the image of extra "url" under the title of extra "title" (e.g. an
 * authorisation certificate).
 */
public class UrlImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_image_view);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));

        ImageView ivImage = findViewById(R.id.iv_image);
        // Glide.with(this) ties the request to this activity's lifecycle, so an unfinished load is
        // stopped when the screen is destroyed.
        Glide.with(this)
                .load(getIntent().getStringExtra("url"))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivImage);
    }
}
