package com.talrenia.yubuild.activity.basics;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.adapter.PhotoViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看页: pages through the images of extra "listImage" (paths or URLs) full screen. A tap on
 * an image closes the screen.
 */
public class PhotoViewActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        List<String> listImage = (List<String>) getIntent().getSerializableExtra("listImage");
        if (listImage == null) {
            listImage = new ArrayList<>();
        }
        final int count = listImage.size();
        TextView tvIndex = findViewById(R.id.tv_index);
        ViewPager2 viewPager = findViewById(R.id.vp_photo);

        PhotoViewAdapter adapter = new PhotoViewAdapter(R.layout.item_photo_view, listImage);
        // Registered here too, so the first pages bound also close on a tap.
        adapter.addChildClickViewIds(R.id.photo_view);
        adapter.setOnItemChildClickListener((a, view, position) -> finish());
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Shows "2/5" for the second of five images.
                tvIndex.setText((position + 1) + "/" + count);
            }
        });
        tvIndex.setText(count == 0 ? "" : "1/" + count);
    }
}
