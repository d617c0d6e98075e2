/*
 * Builds a two-page order pager with a tab strip, passes the search box's queries to both child
 * lists through EventBus, and draws count labels and unread dots onto the tab views. initView must
 * run first: it creates the presenter if there is none and assigns viewPagerTab, which every
 * tab-drawing method dereferences. The fragment registers with EventBus in onStart but unregisters
 * only in onDestroy, so events and network replies can arrive after onDestroyView has nulled
 * viewPagerTab, which is why those handlers check it. onResume asks the presenter for unread
 * counts each time, and the answer comes back in onGetIsReadNumSuccess.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.talrenia.netlib.bean.response.construction.IsReadNumResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.TakeOrderPresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.TakeOrderView;
import com.talrenia.yubuild.activity.take_order.fragment.EngineeringOrderFragment;
import com.talrenia.yubuild.activity.take_order.fragment.ServiceOrderFragment;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 施工方首页 接单 tab: engineering orders (tab 0) and service orders (tab 1). The lists post their
 * counts with event 537 (flag = tab); the search box posts 539 to both (flag 0 clears the search,
 * flag 1 carries the text). Unread orders of each kind get a dot from getIsReadNum.
 */
public class TakeOrderFragment extends BaseMvpFragment<TakeOrderPresenter> implements TakeOrderView {

    /**
     * Array order fixes the tab positions: index 0 engineering, index 1 service, matching the
     * event flags and the setDot indices. Its length also sets the off-screen limit and bounds the
     * style loop.
     */
    String[] tabName = {"工程订单", "服务订单"};

    SmartTabLayout viewPagerTab;
    EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_order;
    }

    @Override
    protected void initView(View view) {
        // initView can run again when the view is rebuilt for the same fragment; this check reuses
        // the presenter attached earlier instead of creating and attaching a second one.
        if (mPresenter == null) {
            mPresenter = new TakeOrderPresenter();
            mPresenter.attachView(this);
        }
        FragmentPagerItems pages = FragmentPagerItems.with(getActivity())
                .add(tabName[0], EngineeringOrderFragment.class)
                .add(tabName[1], ServiceOrderFragment.class)
                .create();
        ViewPager viewpager = view.findViewById(R.id.vp_take_order);
        viewPagerTab = view.findViewById(R.id.stl_take_order);
        // The child fragment manager makes the two list pages children of this fragment, so they
        // share its lifecycle.
        viewpager.setAdapter(new FragmentPagerItemAdapter(getChildFragmentManager(), pages));
        // setViewPager creates the tab views from the adapter's page titles; changeTabStyle,
        // setDot and the count handler look tabs up by position, so they rely on this having run.
        viewPagerTab.setViewPager(viewpager);
        // A limit of 2 keeps both list pages created while the other one is shown, so both exist
        // to receive the search and refresh events posted to them.
        viewpager.setOffscreenPageLimit(tabName.length);
        // ViewPager does not call onPageSelected for the page it starts on, so the first page's
        // title colour is set by hand here.
        changeTabStyle(0);
        viewPagerTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTabStyle(position);
            }
        });

        etSearch = view.findViewById(R.id.et_search);
        // Only the keyboard's search action is handled. Any other action returns false and falls
        // through to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtil.hideKeyBoard(getActivity(), v);
                String name = etSearch.getText().toString().trim();
                // The text is trimmed before the check, e.g. "  " becomes "" and posts flag 0
                // (clear), while " pipe " posts flag 1 with "pipe".
                postSearch(TextUtils.isEmpty(name) ? 0 : 1, name);
                return true;
            }
            return false;
        });
        // Only a fully emptied box reacts here; typing without pressing search posts nothing.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box drops the search in both lists.
                if (s.length() == 0) {
                    postSearch(0, "");
                }
            }
        });
    }

    /**
     * flag 0 means clear, and name is then ""; flag 1 carries a non-empty trimmed query. Both
     * lists get the same 539 event because neither page is addressed on its own.
     */
    private void postSearch(int flag, String name) {
        MessageEvent event = new MessageEvent();
        event.setTYPE(539);
        event.setFlag(flag);
        event.setObject(name);
        EventBus.getDefault().post(event);
        if (flag == 0) {
            // The engineering list only clears its search on 539; 538 flag 0 reloads it.
            MessageEvent refresh = new MessageEvent();
            refresh.setTYPE(538);
            refresh.setFlag(0);
            EventBus.getDefault().post(refresh);
        }
    }

    /**
     * Count posted by a list: flag 0 engineering, flag 1 service; object is the Integer count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The tab is picked by the event's flag, so only flags 0 and 1 match a tab. The object is
        // joined as text, e.g. Integer 12 shows "(12)".
        if (event.getTYPE() == 537 && viewPagerTab != null) {
            TextView tvNum = viewPagerTab.getTabAt(event.getFlag()).findViewById(R.id.tv_num);
            tvNum.setText("(" + event.getObject() + ")");
            tvNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetIsReadNumSuccess(IsReadNumResponse response) {
        // The reply can come back after onDestroyView has cleared the tab strip; in that case it
        // is dropped.
        if (viewPagerTab == null) {
            return;
        }
        setDot(0, response.getEngineeringNum());
        setDot(1, response.getSceneNum());
    }

    /**
     * Shows the tab's dot when num is a positive number.
     */
    private void setDot(int tab, String num) {
        // Worked cases: "3" shows the dot; "0", null and "" hide it; "-1" fails isDigitsOnly and
        // hides it. A digit string beyond int range makes parseInt throw NumberFormatException.
        boolean unread = !TextUtils.isEmpty(num) && TextUtils.isDigitsOnly(num) && Integer.parseInt(num) > 0;
        viewPagerTab.getTabAt(tab).findViewById(R.id.v_dot).setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    /**
     * Recolours every tab title on each call: the title at position current gets c_000a1f and all
     * others get c_9a9b9c.
     */
    private void changeTabStyle(int current) {
        for (int i = 0; i < tabName.length; i++) {
            TextView tv = viewPagerTab.getTabAt(i).findViewById(R.id.tv_tab);
            tv.setTextColor(getResources().getColor(i == current ? R.color.c_000a1f : R.color.c_9a9b9c));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the dots are refreshed whenever the fragment comes back into
        // view, not only the first time.
        mPresenter.getIsReadNum();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while registration lasts until onDestroy, and EventBus throws
        // if the same subscriber registers twice, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onStart. Between onDestroyView and this call, events still
        // arrive and rely on the null check of viewPagerTab.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the tab views as gone so that late count events and presenter replies skip drawing
        // instead of touching detached views.
        viewPagerTab = null;
    }
}
