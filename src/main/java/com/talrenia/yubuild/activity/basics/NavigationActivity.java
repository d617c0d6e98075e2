/*
 * Shows a three-page introduction in a ViewPager2 fed by NavigationAdapter. A page-change callback
 * highlights the matching indicator and shows the start button only on the last page. Pressing
 * that button opens LoginActivity when no authorization is stored, otherwise HomePageActivity, and
 * closes this screen either way.
 */
package com.talrenia.yubuild.activity.basics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.adapter.NavigationAdapter;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseActivity;
import com.talrenia.yubuild.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.rl_indicator1)
    RoundLinearLayout rlIndicator1;
    @BindView(R.id.rl_indicator2)
    RoundLinearLayout rlIndicator2;
    @BindView(R.id.rl_indicator3)
    RoundLinearLayout rlIndicator3;
    @BindView(R.id.rtv_immediately)
    RoundTextView rtvImmediately;
    /**
     * Indices 0 to 2 match the pager positions; filled in onCreate after binding.
     */
    List<RoundLinearLayout> indList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Binding must happen before the indicators are added to indList, because the fields are
        // null until then.
        ButterKnife.bind(this);
        indList.add(rlIndicator1);
        indList.add(rlIndicator2);
        indList.add(rlIndicator3);
        viewpager.setAdapter(new NavigationAdapter(this));
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 2 is the third and last page, the only one that shows the start button.
                if (position == 2) {
                    rtvImmediately.setVisibility(View.VISIBLE);
                } else {
                    rtvImmediately.setVisibility(View.GONE);
                }
                changeColor(position);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

    /**
     * Paints indicator i white and every other one black. For example, i=1 lights rlIndicator2 and
     * darkens rlIndicator1 and rlIndicator3. An i outside 0..2 leaves all three black.
     */
    public void changeColor(int i) {
        for (int k = 0; k < indList.size(); k++) {
            if (k == i) {
                indList.get(k).getDelegate().setBackgroundColor(getResources().getColor(R.color.white_t));
            } else {
                indList.get(k).getDelegate().setBackgroundColor(getResources().getColor(R.color.black_t));
            }
        }
    }

    @OnClick(R.id.rtv_immediately)
    public void onClick() {
        // An absent or empty AUTH sends the user to login; LoginActivity also clears AUTH whenever
        // it resumes.
        if (TextUtils.isEmpty(PreferenceUtils.getString(Constants.AUTH))) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, HomePageActivity.class));
        }
        // Finishing here means back never returns to the introduction.
        finish();
    }
}
