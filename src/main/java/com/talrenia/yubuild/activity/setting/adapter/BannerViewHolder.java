/*
 * Holds a banner page's root view in a public field so the adapter can find child views while
 * binding.
 */
package com.talrenia.yubuild.activity.setting.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
     public View view;

     public BannerViewHolder(@NonNull View view) {
          super(view);
          this.view = view;
     }
}
