/*
 * Serves a ready-made list of ServiceRecordFragment instances to a ViewPager2. createFragment
 * hands back the list entry at the requested position and getItemCount is the list size, so the
 * caller owns the list and every page's fragment exists before the pager asks for it.
 */
package com.talrenia.yubuild.activity.party_service.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talrenia.yubuild.activity.party_service.fragment.ServiceRecordFragment;

import java.util.List;

public class ViewPageFragmentAdapter extends FragmentStateAdapter {

    private List<ServiceRecordFragment> fragmentList;

    public ViewPageFragmentAdapter(FragmentActivity fa) {
        super(fa);
    }

    public ViewPageFragmentAdapter(@NonNull Fragment fragment, List<ServiceRecordFragment> list) {
        super(fragment);
        this.fragmentList = list;
    }

    public ViewPageFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<ServiceRecordFragment> list) {
        super(fragmentActivity);
        this.fragmentList = list;
    }

    void addFragment(Fragment fragment) {
        // The cast means only a ServiceRecordFragment may be added; anything else throws
        // ClassCastException before the list changes.
        fragmentList.add((ServiceRecordFragment) fragment);
        //更新
        this.notifyDataSetChanged();

    }

    void removeFragment(int index) {
        try {
            this.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
