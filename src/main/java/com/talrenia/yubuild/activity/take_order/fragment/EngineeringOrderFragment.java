/*
 * Shows a list of engineering entries that the user can sort with three check boxes, and opens a
 * sign-up screen for a tapped entry. One ConstructionEngineeringRequest lives as long as the
 * fragment. initView fills in its construction type and default sort, sort clicks and search
 * events change its fields, and every fetch hands that same object to the presenter. Results
 * arrive in onGetEngineeringListSuccess, which refills the list shared with the adapter and posts
 * the item count on the EventBus as type 537 with flag 0. The fragment registers on the bus in
 * onStart and stays registered until onDestroy, so events of type 538 and 539 reach it even while
 * it is stopped.
 */
package com.talrenia.yubuild.activity.take_order.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.request.construction.ConstructionEngineeringRequest;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.take_order.EngineeringSignUpActivity;
import com.talrenia.yubuild.activity.take_order.adapter.EngineeringOrderAdapter;
import com.talrenia.yubuild.activity.take_order.presenter.EngineeringOrderPresenter;
import com.talrenia.yubuild.activity.take_order.view.EngineeringOrderView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EngineeringOrderFragment extends BaseMvpFragment<EngineeringOrderPresenter> implements EngineeringOrderView {

    /**
     * Created once in initView over listData; it is the only adapter the list ever gets.
     */
    EngineeringOrderAdapter adapterEngineering;
    /**
     * Mutable query reused by every fetch. A field set on one path, such as a search name, stays
     * in place for later sort clicks and refreshes.
     */
    ConstructionEngineeringRequest request = new ConstructionEngineeringRequest();
    /**
     * The same list object backs the adapter and the item click handler, so it must be updated in
     * place rather than replaced.
     */
    List<EngineeringBean> listData = new ArrayList<>();
    @BindView(R.id.cb_latest_release)
    CheckBox cbLatestRelease;
    @BindView(R.id.cb_engineering_price)
    CheckBox cbEngineeringPrice;
    @BindView(R.id.cb_shortest_distance)
    CheckBox cbShortestDistance;
    /**
     * Sort arrow icons, loaded in initView and sized like the box's own right drawable;
     * noneDrawable marks the boxes that are not the active sort.
     */
    Drawable upDrawable, downDrawable, noneDrawable;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /*
     * 获取消息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Dispatches on the event type; events of any other type are ignored.
        switch (messageEvent.getTYPE()) {
            case 538:
                // Only flag 0 triggers a refetch here; the service list reacts to this same type
                // with flag 1 instead.
                if (messageEvent.getFlag() == 0){
                    refreshData();
                }
                break;

            /*
             * 搜索
             * */
            case 539:
                // Flag 0 clears the stored name without fetching, so the cleared name only takes
                // effect on the next fetch. Any other flag takes the event object's text as the
                // name and fetches at once.
                if (messageEvent.getFlag() == 0) {
                    request.setName("");
                }else {
                    request.setName(messageEvent.getObject().toString());
                    mPresenter.getEngineeringList(request);
                }
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached only if the base class has not already supplied
        // one, so a repeated initView keeps the same presenter.
        if (mPresenter == null){
            mPresenter = new EngineeringOrderPresenter();
            mPresenter.attachView(this);
        }
        // Set once and never changed, so every request from this fragment carries construction
        // type "2".
        request.setConstructionType("2");
        //设置排序箭头
        Drawable unChecked = cbLatestRelease.getCompoundDrawables()[2];
        upDrawable = getResources().getDrawable(R.drawable.ico_sort_up);
        downDrawable = getResources().getDrawable(R.drawable.ico_sort_down);
        noneDrawable = getResources().getDrawable(R.drawable.ico_sort_none);
        upDrawable.setBounds(unChecked.getBounds());
        downDrawable.setBounds(unChecked.getBounds());
        noneDrawable.setBounds(unChecked.getBounds());
        // Each of the three listeners keeps its box's arrow in step with the checked state:
        // checked shows downDrawable, unchecked shows upDrawable. They fire for taps and also for
        // the setChecked calls made in onClick.
        cbLatestRelease.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbLatestRelease.setCompoundDrawables(null, null, downDrawable, null);
                } else {
                    cbLatestRelease.setCompoundDrawables(null, null, upDrawable, null);
                }
            }
        });
        cbEngineeringPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbEngineeringPrice.setCompoundDrawables(null, null, downDrawable, null);
                } else {
                    cbEngineeringPrice.setCompoundDrawables(null, null, upDrawable, null);
                }
            }
        });
        cbShortestDistance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbShortestDistance.setCompoundDrawables(null, null, downDrawable, null);
                } else {
                    cbShortestDistance.setCompoundDrawables(null, null, upDrawable, null);
                }
            }
        });
        // This fires the listener above, so the latest-release box starts with the down arrow,
        // matching the desc "0" set for the first load below.
        cbLatestRelease.setChecked(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        adapterEngineering = new EngineeringOrderAdapter(R.layout.item_engineering_order, listData);
        // Inflated without a parent and handed to the adapter, which shows it whenever listData is
        // empty.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_content_view, null);
        adapterEngineering.setEmptyView(inflate);
        rvList.setAdapter(adapterEngineering);

        // Default sort for the first load is type "2" with desc "0", the same values onClick sets
        // when the latest-release box is clicked into the checked state.
        request.setType("2");
        request.setDesc("0");
        // First fetch; the result comes back through onGetEngineeringListSuccess.
        mPresenter.getEngineeringList(request);

        adapterEngineering.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EngineeringSignUpActivity.class);
                // The entry is read from listData by adapter position, which only matches because
                // listData is the list passed to the adapter's constructor.
                intent.putExtra("engineering",listData.get(position));
                startActivity(intent);
            }
        });
        //点击空白处操作
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on any touch on the list. Returning false leaves the event
                // unconsumed, so scrolling and item clicks still work.
                KeyBoardUtil.hideKeyBoard(getActivity(), v);
                return false;
            }
        });
    }

    /**
     * A CheckBox toggles its own checked state before its click listener runs, so inside each case
     * isChecked already holds the new state. Clicking the active box flips it: latest release
     * checked, then clicked, becomes unchecked, giving desc "1" and the up arrow. Clicking an
     * inactive box checks it, giving desc "0" and the down arrow.
     */
    @OnClick({R.id.cb_latest_release, R.id.cb_engineering_price, R.id.cb_shortest_distance})
    public void onClick(View view) {
        KeyBoardUtil.hideKeyBoard(getActivity(), view);
        switch (view.getId()) {
            case R.id.cb_latest_release:
                // Unchecking a box that was checked fires its listener, which sets upDrawable. The
                // noneDrawable lines must come after these calls to overwrite that arrow.
                cbEngineeringPrice.setChecked(false);
                cbShortestDistance.setChecked(false);
                cbShortestDistance.setCompoundDrawables(null, null, noneDrawable, null);
                cbEngineeringPrice.setCompoundDrawables(null, null, noneDrawable, null);
                // The clicked box gets the dark text colour and the other two the grey one, so
                // only one box looks active.
                cbLatestRelease.setTextColor(getResources().getColor(R.color.c_000a1f));
                cbEngineeringPrice.setTextColor(getResources().getColor(R.color.c_9a9b9c));
                cbShortestDistance.setTextColor(getResources().getColor(R.color.c_9a9b9c));
                // Type "2" goes with this box, "3" with the price box and "4" with the distance
                // box; desc follows the clicked box's new checked state.
                request.setType("2");
                if (cbLatestRelease.isChecked()){
                    request.setDesc("0");
                }else {
                    request.setDesc("1");
                }
                // Refetches with the new sort; the construction type and any name set earlier are
                // still in request.
                mPresenter.getEngineeringList(request);
                break;
            case R.id.cb_engineering_price:
                // Same steps as the first case, with the price box as the active one.
                cbLatestRelease.setChecked(false);
                cbShortestDistance.setChecked(false);
                cbLatestRelease.setCompoundDrawables(null, null, noneDrawable, null);
                cbShortestDistance.setCompoundDrawables(null, null, noneDrawable, null);
                cbEngineeringPrice.setTextColor(getResources().getColor(R.color.c_000a1f));
                cbShortestDistance.setTextColor(getResources().getColor(R.color.c_9a9b9c));
                cbLatestRelease.setTextColor(getResources().getColor(R.color.c_9a9b9c));
                request.setType("3");
                if (cbEngineeringPrice.isChecked()){
                    request.setDesc("0");
                }else {
                    request.setDesc("1");
                }
                mPresenter.getEngineeringList(request);
                break;
            case R.id.cb_shortest_distance:
                cbLatestRelease.setChecked(false);
                cbEngineeringPrice.setChecked(false);
                cbEngineeringPrice.setCompoundDrawables(null, null, noneDrawable, null);
                cbLatestRelease.setCompoundDrawables(null, null, noneDrawable, null);
                cbShortestDistance.setTextColor(getResources().getColor(R.color.c_000a1f));
                cbEngineeringPrice.setTextColor(getResources().getColor(R.color.c_9a9b9c));
                cbLatestRelease.setTextColor(getResources().getColor(R.color.c_9a9b9c));
                request.setType("4");
                if (cbShortestDistance.isChecked()){
                    request.setDesc("0");
                }else {
                    request.setDesc("1");
                }
                mPresenter.getEngineeringList(request);
                break;
        }
    }

    @Override
    public void onGetEngineeringListSuccess(ConstructionEngineeringResponse data) {
        // The count is posted before the list is replaced and is the size of this response, so
        // zero is posted for an empty one.
        sendMsgCount(data.getList().size());
        // Cleared and refilled in place so the adapter and the click handler keep sharing one
        // list. notifyDataSetChanged then redraws every row, or shows the empty view when nothing
        // came back.
        listData.clear();
        listData.addAll(data.getList());
        adapterEngineering.notifyDataSetChanged();
    }

    /**
     * Required by EngineeringOrderView; this fragment takes no action on it.
     */
    @Override
    public void onReadEngineeringSuccess() {

    }

    /**
     * 发送消息量
     *
     * @param count 消息量
     */
    public void sendMsgCount(int count) {
        // Builds a type 537 event whose object is the boxed count. The flag is 0 here, whereas
        // ServiceOrderFragment posts the same type with flag 1.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(537);
        messageEvent.setFlag(0);
        messageEvent.setObject(count);
        EventBus.getDefault().post(messageEvent);
    }

    /*
     * 刷新界面
     * */
    public void refreshData(){
        // Refetches with the request as last set, keeping the current sort and name.
        mPresenter.getEngineeringList(request);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart runs on every return
        // to the foreground, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the fragment subscribed while it is stopped, so type 538
        // and 539 events still reach it in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString text, which is its class name plus its message.
        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * No loading indicator is shown for this list, so both loading callbacks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens the login screen with jumpType 1; no flags are set, so the current activity stays
        // beneath it.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }



    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The scope is the host activity's lifecycle, not the fragment's, so a stream bound with
        // this converter is disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }


    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binding class looks up, including the three sort
        // boxes, rv_list and srl_refresh.
        return R.layout.fragment_engineering_order;
    }


}
