/*
 * Binds each engineer record to one list row: name, number, a years-and-results line, work status,
 * type badge, rounded photo and one tappable chip per certificate. The Activity passed to the
 * constructor inflates the chips and starts the PDF screen, while Glide uses the adapter's own
 * context. A recycled row still holds views from an earlier item, so each view is reset or
 * overwritten, except the work status when its value is neither "1" nor "0". Any exception during
 * binding is printed, and the row stays as far as it was filled.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.ChipGroup;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class DeptEngineerAdapter extends BaseQuickAdapter<EngineerResponse, BaseViewHolder> {

    /**
     * Kept for inflating certificate chips and for launching PdfViewActivity from chip clicks;
     * getLayoutInflater() as called here is an Activity method.
     */
    Activity context;

    public DeptEngineerAdapter(Activity context, int layoutResId, @Nullable List<EngineerResponse> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, EngineerResponse item) {
        try {
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_number, item.getNumber());
            // For years 5 and results 12 this reads "从业5年 丨 业绩12项".
            holder.setText(R.id.tv_year_result, "从业" + item.getYears() + "年 丨 业绩" + item.getResults() + "项");

            // Any value other than "1" or "0", including null, leaves the text and color the
            // recycled view already had.
            if ("1".equals(item.getWorkStatus())) {
                holder.setText(R.id.tv_work_status, "施工中");
                holder.setTextColorRes(R.id.tv_work_status, R.color.c_ff4000);
            } else if ("0".equals(item.getWorkStatus())) {
                holder.setText(R.id.tv_work_status, "空闲");
                holder.setTextColorRes(R.id.tv_work_status, R.color.c_9a9b9c);
            }

            TextView tvType = holder.getView(R.id.tv_type);
            //工程师类型，一次安装工程师、二次安装工程师或其他
            if ("二次安装工程师".equals(item.getType())) {
                tvType.setBackgroundResource(R.drawable.ico_type_twice);
            } else if ("一次安装工程师".equals(item.getType())) {
                tvType.setBackgroundResource(R.drawable.ico_type_once);
            } else {
                // Zero clears the background, so a recycled row that last showed a once or twice
                // badge loses it for any other type.
                tvType.setBackgroundResource(0);
            }
            tvType.setText(item.getType());

            //工程师头像
            ImageView ivPhoto = holder.getView(R.id.iv_photo);
            Glide.with(getContext())
                    .load(item.getPhoto())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(10)))
                    .into(ivPhoto);

            //证书列表
            ChipGroup chipGroup = holder.getView(R.id.chip_group);
            // Rows are reused, so chips from the previous item must be removed first or they would
            // pile up next to the new ones.
            chipGroup.removeAllViews();
            // getList() is read on each pass; a null list throws here and is caught below, leaving
            // the chip group empty.
            for (int i = 0; i < item.getList().size(); i++) {
                RoundTextView roundTextView = (RoundTextView) context.getLayoutInflater().inflate(R.layout.chip_certificate, null);
                roundTextView.setText(item.getList().get(i).getName());

                // The anonymous listener can only capture an effectively final copy of the loop
                // index.
                final int finalI = i;
                roundTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PdfViewActivity.class);
                        // The captured index picks the tapped certificate's path, while the "name"
                        // extra carries the engineer's name, not the certificate's.
                        intent.putExtra("pdf", item.getList().get(finalI).getPath());
                        intent.putExtra("name", item.getName());
                        context.startActivity(intent);
                    }
                });
                // Inserting at index i keeps the chips in list order, because the group was
                // emptied above.
                chipGroup.addView(roundTextView, i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
