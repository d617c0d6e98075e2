/*
 * Binds each score record to a row with its creation time, a rating bar, and either the scorer's
 * name or a fixed anonymous label. A score that fails to convert is handled on the spot; any other
 * exception is printed and ends that row's binding.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.talrenia.netlib.bean.response.enterprise.DeptScoreResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class DeptScoreAdapter extends BaseQuickAdapter<DeptScoreResponse, BaseViewHolder> {

    public DeptScoreAdapter(int layoutResId, @Nullable List<DeptScoreResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeptScoreResponse item) {
        try {
            holder.setText(R.id.tv_create_time, item.getCreateTime());

            XLHRatingBar ratingBar = holder.getView(R.id.rating_bar);
            // A score that fails to convert, such as null, shows an empty rating, and the name
            // below is still set.
            try {
                // A score of "4.5" sets the bar to 4.5; Float.valueOf(null) throws
                // NullPointerException, which the catch below also takes.
                ratingBar.setRating(Float.valueOf(item.getScore()));
            } catch (NumberFormatException | NullPointerException e) {
                ratingBar.setRating(0f);
            }
            // Applied on every bind, after the rating is set.
            ratingBar.setEnabled(false);

            TextView tvDeptName = holder.getView(R.id.tv_dept_name);
            // Only the exact string "1" hides the name; "0", null or any other value shows
            // getDeptName().
            if ("1".equals(item.getIsAnonymous())) {
                tvDeptName.setText(R.string.anonymous_score);
            } else {
                tvDeptName.setText(item.getDeptName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
