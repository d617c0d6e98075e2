/*
 * Runs the engineer home screen: a banner carousel, five service-task shortcuts, and an
 * engineer-college list whose first two entries fill a header view and whose remaining entries
 * fill a RecyclerView. Each onResume asks the presenter for the worker index and the college list,
 * and the presenter answers through the EngineerView callbacks. Those callbacks store the index
 * response and refill listData. The task shortcuts read the distance from the stored response, so
 * they do nothing until the first index reply has arrived. Scrolling the page past 40 pixels
 * switches the toolbar from a transparent, white-icon style to a white, dark-icon style.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.talrenia.netlib.bean.response.engineering.WorkersIndexResponse;
import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.engineer.CollegeListActivity;
import com.talrenia.yubuild.activity.engineer.ServiceTaskActivity;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.CollegeAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.EnterpriseBannerAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.EngineerPresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.EngineerView;
import com.talrenia.yubuild.activity.message.ServiceNotificationActivity;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.SelectCityDialog;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class EngineerFragment extends BaseMvpFragment<EngineerPresenter> implements EngineerView {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_small_bell)
    ImageView ivSmallBell;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Created on the first index reply and set on the banner; later replies only pass it the new
     * banner list through updateData.
     */
    EnterpriseBannerAdapter bannerImageAdapter;
    /**
     * Arrow currently shown at the end of tvCity; it is replaced on every scroll callback.
     */
    Drawable rightDrawable;
    @BindView(R.id.tv_service_task_all)
    TextView tvServiceTaskAll;
    @BindView(R.id.rl_for_admission)
    RelativeLayout rlForAdmission;
    @BindView(R.id.rl_survey)
    RelativeLayout rlSurvey;
    @BindView(R.id.rl_under_construction)
    RelativeLayout rlUnderConstruction;
    @BindView(R.id.rl_service_completed)
    RelativeLayout rlServiceCompleted;

    @BindView(R.id.tv_school_all)
    TextView tvSchoolAll;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Row adapter over listData; onGetCollegeListSuccess refills listData and calls
     * notifyDataSetChanged on it.
     */
    CollegeAdapter adapter;
    /**
     * Header inflated once in initView; onGetCollegeListSuccess looks up its picture and name
     * views, so initView must run before the first college reply.
     */
    View headView;

    /**
     * Null until the first successful index reply; onClick skips every task shortcut while it is
     * null.
     */
    WorkersIndexResponse response;
    /**
     * Ties the presenter's subscriptions to the host activity's ON_DESTROY event, not to this
     * fragment's own lifecycle.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_engineer;
    }

    @Override
    protected void initView(View view) {
        // Builds and attaches a presenter only when none was supplied beforehand, so a second
        // initView call keeps the existing one.
        if (null == mPresenter) {
            mPresenter = new EngineerPresenter();
            mPresenter.attachView(this);
        }
        // When the inherited isAdd flag is set, both the toolbar and the scroll content get top
        // padding equal to the status bar height.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(rlTool);
            UltimateBarX.addStatusBarTopPadding(svsScroll);
        }

        //初始化轮播图
        banner.setIndicator(new CircleIndicator(getActivity()));
        // Lets the banner follow this fragment's lifecycle events.
        banner.addBannerLifecycleObserver(this);
        //监听scrollView滑动
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {

            @Override
            public void onScroll(int l, int t) {
                // Runs on every scroll change, and each branch resets all colours and icons. A
                // scrollY of 41 selects the white toolbar; 40 or less selects the transparent one.
                if (svsScroll.getScrollY() > 40) {//颜色过渡
                    rlTool.setBackgroundColor(getResources().getColor(R.color.white));
                    ivSmallBell.setImageResource(R.drawable.ico_small_bell_b);
                    tvCity.setTextColor(getResources().getColor(R.color.c_000a1f));
                    // Index 2 is the end drawable. Its bounds are copied onto the new arrow
                    // because setCompoundDrawables draws each drawable at the bounds it already
                    // has.
                    Drawable drawable_end = tvCity.getCompoundDrawables()[2];//图片大小

                    rightDrawable = getResources().getDrawable(R.drawable.ico_drop_down_b);//拿到drawable
                    rightDrawable.setBounds(drawable_end.getBounds());//获取图片的bounds
                    tvCity.setCompoundDrawables(null, null, rightDrawable, null);//将小图画放在右边
                } else {
                    rlTool.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivSmallBell.setImageResource(R.drawable.ico_small_bell_w);
                    tvCity.setTextColor(getResources().getColor(R.color.white_t));
                    Drawable drawable_end = tvCity.getCompoundDrawables()[2];//图片大小

                    rightDrawable = getResources().getDrawable(R.drawable.ico_drop_down_w);//拿到drawable
                    rightDrawable.setBounds(drawable_end.getBounds());//获取图片的bounds
                    tvCity.setCompoundDrawables(null, null, rightDrawable, null);//将小图画放在右边
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        // The adapter is given listData, which holds only the entries after the first two.
        adapter = new CollegeAdapter(R.layout.item_college, listData);

        // 初始化头部视图
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_college_head, null);
        // The header sits above the college rows and holds the two highlighted entries.
        adapter.addHeaderView(headView);
        rvList.setAdapter(adapter);


        // An item whose type is "1" opens PdfViewActivity with its path and name. Any other type,
        // including a null type, opens WebViewActivity with the path as "url".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent;
                if ("1".equals(listData.get(i).getType())) {
                    intent = new Intent(getActivity(), PdfViewActivity.class);
                    intent.putExtra("pdf", listData.get(i).getPath());
                    intent.putExtra("name", listData.get(i).getName());
                } else {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", listData.get(i).getPath());
                }
                startActivity(intent);
            }
        });
        rvList.setHasFixedSize(true);
        // With nested scrolling off, scroll gestures are left to the outer ScrollViewScroll, whose
        // callback drives the toolbar colours.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
    }

    /**
     * Holds the third and later college entries; it is cleared and refilled on every college
     * reply.
     */
    List<CollegeListResponse> listData = new ArrayList<>();

    /**
     * Each task shortcut opens ServiceTaskActivity with a tab "index" (all 0, awaiting acceptance
     * 1, survey 2, under construction 3, completed 4) and the distance from the last index reply.
     * City, bell and college-list clicks work without that reply.
     */
    @OnClick({R.id.tv_city, R.id.iv_small_bell, R.id.tv_service_task_all, R.id.rl_for_admission, R.id.rl_survey, R.id.rl_under_construction, R.id.rl_service_completed, R.id.tv_school_all})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_city://选择开城市
                // Shows the city picker as a custom popup positioned on the right, with a status
                // bar shadow.
                new XPopup.Builder(getActivity()).popupPosition(PopupPosition.Right).hasStatusBarShadow(true).asCustom(new SelectCityDialog(getActivity())).show();
                break;
            case R.id.iv_small_bell://消息中心
                startActivity(new Intent(getActivity(), ServiceNotificationActivity.class));
                break;
            case R.id.tv_service_task_all://全部服务任务
                // Leaves the switch without starting anything if the index has not loaded yet; the
                // same guard precedes each task shortcut.
                if (null == response) break;
                intent = new Intent(getActivity(), ServiceTaskActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("distance", response.getDistance());
                startActivity(intent);
                break;
            case R.id.rl_for_admission://待接单
                if (null == response) break;
                intent = new Intent(getActivity(), ServiceTaskActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("distance", response.getDistance());
                startActivity(intent);
                break;
            case R.id.rl_survey://实测量房
                if (null == response) break;
                intent = new Intent(getActivity(), ServiceTaskActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("distance", response.getDistance());
                startActivity(intent);
                break;
            case R.id.rl_under_construction://事实施工
                if (null == response) break;
                intent = new Intent(getActivity(), ServiceTaskActivity.class);
                intent.putExtra("index", 3);
                intent.putExtra("distance", response.getDistance());
                startActivity(intent);
                break;
            case R.id.rl_service_completed://服务完成
                if (null == response) break;
                intent = new Intent(getActivity(), ServiceTaskActivity.class);
                intent.putExtra("index", 4);
                intent.putExtra("distance", response.getDistance());
                startActivity(intent);
                break;
            case R.id.tv_school_all://工程师学堂全部
                intent = new Intent(getActivity(), CollegeListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The first reply creates the banner adapter, and later replies update it in place. The
     * response is kept for the task shortcuts in onClick.
     */
    @Override
    public void onGetWorkersIndexSuccess(WorkersIndexResponse response) {
        if (null == bannerImageAdapter) {
            bannerImageAdapter = new EnterpriseBannerAdapter(getActivity(), response.getBannerList());
            banner.setAdapter(bannerImageAdapter);
        } else {
            bannerImageAdapter.updateData(response.getBannerList());
        }
        this.response = response;

    }

    /**
     * Splits the list by position. Example: five entries put entry 0 in the left header slot and
     * entry 1 in the right slot, and entries 2 to 4 become three rows. An empty list leaves the
     * header as it was and clears the rows.
     */
    @Override
    public void onGetCollegeListSuccess(List<CollegeListResponse> data) {
        if (data.size() > 0) {
            ImageView iv_picture_0 = headView.findViewById(R.id.iv_picture_0);
            // Loads the picture with a cross-fade and rounds its corners with a radius of 8
            // through GlideRoundTransform.
            Glide.with(getActivity()).load(data.get(0).getPicture())
                    .transition(DrawableTransitionOptions.withCrossFade()) //渐变效果
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(8)))
                    .into(iv_picture_0);
            TextView tv_name_0 = headView.findViewById(R.id.tv_name_0);
            tv_name_0.setText(data.get(0).getName());
            // The click listener captures this reply's list, so a tap opens the entry from the
            // reply that last set it. Type "1" opens a PDF; any other type opens a web page.
            iv_picture_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if ("1".equals(data.get(0).getType())) {
                        intent = new Intent(getActivity(), PdfViewActivity.class);
                        intent.putExtra("pdf", data.get(0).getPath());
                        intent.putExtra("name", data.get(0).getName());
                    } else {
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", data.get(0).getPath());
                    }
                    startActivity(intent);
                }
            });
        }
        if (data.size() > 1) {
            // Fills the second header slot the same way as the first, from entry 1.
            ImageView iv_picture_1 = headView.findViewById(R.id.iv_picture_1);
            Glide.with(getActivity()).load(data.get(1).getPicture())
                    .transition(DrawableTransitionOptions.withCrossFade()) //渐变效果
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(8)))
                    .into(iv_picture_1);
            TextView tv_name_1 = headView.findViewById(R.id.tv_name_1);
            tv_name_1.setText(data.get(1).getName());
            iv_picture_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if ("1".equals(data.get(1).getType())) {
                        intent = new Intent(getActivity(), PdfViewActivity.class);
                        intent.putExtra("pdf", data.get(1).getPath());
                        intent.putExtra("name", data.get(1).getName());
                    } else {
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", data.get(1).getPath());
                    }
                    startActivity(intent);
                }
            });
        }
        // the list is reloaded on every onResume, so replace instead of appending
        listData.clear();
        // Example: nine entries copy indexes 2 to 8, giving seven rows. Two or fewer entries leave
        // listData empty after the clear.
        if (data.size() > 2) {
            for (int i = 2; i < data.size(); i++) {
                listData.add(data.get(i));
            }
        }
        // A full refresh is used because the contents are replaced rather than appended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are made on every resume, so returning from a screen this fragment opened
        // reloads the banner, the task data and the colleges.
        mPresenter.getWorkersIndex();
        mPresenter.getCollegeList();
    }

    /**
     * No loading indicator is shown for this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which is its class name plus its message.
        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens LoginActivity with jumpType 0 and finishes the host activity, so pressing back from
     * login does not return here.
     */
    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 0);
        startActivity(intent);
        getActivity().finish();
    }

}
