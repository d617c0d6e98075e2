/*
 * Shows the signed-in engineer's profile card and a menu of app links, and refreshes both each
 * time the screen resumes. initView creates and attaches the presenter. onResume asks the
 * presenter for the worker profile and the latest app version, and the presenter answers through
 * the view callbacks, which fill the text fields, load the photo and set the version label. The
 * last profile received is kept in a field so that a tap on the card can pass the engineer record
 * to the home page screen. All taps go through a single switch over the ids bound by ButterKnife.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.flyco.roundview.RoundRelativeLayout;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.WorkersIndexResponse;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.EngineerHomePageActivity;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.MineEngineerPresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.MineEngineerView;
import com.talrenia.yubuild.activity.setting.AboutYurenActivity;
import com.talrenia.yubuild.activity.setting.FeedbackActivity;
import com.talrenia.yubuild.activity.setting.SettingUpActivity;
import com.talrenia.yubuild.activity.setting.SupportCenterActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.talrenia.yubuild.utils.MarketUtil;
import com.talrenia.yubuild.utils.UpdateUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

public class MineEngineerFragment extends BaseMvpFragment<MineEngineerPresenter> implements MineEngineerView {
    @BindView(R.id.info)
    RoundRelativeLayout info;
    @BindView(R.id.ll_share_app)
    LinearLayout llShareApp;
    @BindView(R.id.ll_version_updating)
    LinearLayout llVersionUpdating;
    @BindView(R.id.ll_help_center)
    LinearLayout llHelpCenter;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_about_yu)
    LinearLayout llAboutYu;
    @BindView(R.id.iv_sett)
    ImageView ivSett;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Last profile delivered to onGetWorkersIndexSuccess. It stays null until the first successful
     * load, and while it is null a tap on the card does nothing.
     */
    WorkersIndexResponse response;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_engineer;
    }

    @Override
    protected void initView(View view) {
        // Reuses a presenter that already exists, so a second initView does not attach another one
        // to this view.
        if (mPresenter == null) {
            mPresenter = new MineEngineerPresenter();
            mPresenter.attachView(this);
        }
        // isAdd is cleared after the first pass, so the status bar height is added to the header's
        // top padding only once. Without the flag, the padding would grow each time initView runs
        // again.
        if (isAdd){
            UltimateBarX.addStatusBarTopPadding(head);
            isAdd = false;
        }
    }

    @OnClick({R.id.info, R.id.ll_share_app, R.id.ll_version_updating, R.id.ll_help_center, R.id.ll_feedback, R.id.ll_about_yu, R.id.iv_sett})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info:
                // Taps on the card are ignored before the first profile arrives, because there is
                // no engineer record to pass on.
                if (response == null) break;
                Intent intent = new Intent(getActivity(), EngineerHomePageActivity.class);
                // Passes the nested engineer object under the key "engineerResponse", so the home
                // page screen must read it with that same key.
                intent.putExtra("engineerResponse", response.getWorkers());
                startActivity(intent);
                break;
            case R.id.ll_share_app:
                // Builds a share sheet for the app link and shows it as a draggable popup. The
                // popup closes on a touch outside it or on the back key, and it is not shifted up
                // for the keyboard.
                ShareDialog dialog=new ShareDialog(getActivity());
                dialog.FLAG=0;
                dialog.shareUrl(Constants.share_app_url);
                dialog.setShareTitle("分享APP");
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.ll_version_updating:
                // Version updating is handled by sending the user to an app market through
                // MarketUtil.
                MarketUtil.goAppMarket(getActivity());
                break;
            case R.id.ll_help_center:
                startActivity(new Intent(getActivity(), SupportCenterActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_about_yu:
                startActivity(new Intent(getActivity(), AboutYurenActivity.class));
                break;
            case R.id.iv_sett:
                startActivity(new Intent(getActivity(), SettingUpActivity.class));
                break;
        }
    }

    @Override
    public void onGetWorkersIndexSuccess(WorkersIndexResponse workersIndexResponse) {
        try {
            // The whole response is stored before any view is touched. If a later line throws and
            // is caught below, the card tap can still open the home page.
            this.response=workersIndexResponse;
            EngineerResponse response=workersIndexResponse.getWorkers();
            tvName.setText(response.getName());
            tvDeptName.setText(response.getName());
            tvNumber.setText(response.getNumber());
            tvPhone.setText(response.getPhone());
            // The current drawable serves as the placeholder, so a reload keeps the old photo on
            // screen until the new one is ready. The image is center-cropped, then rounded, and
            // every variant is kept in the disk cache.
            Glide.with(getActivity())
                    .load(response.getPhoto()).transform(new CenterCrop(), new GlideRoundTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存所有版本的图像
                    .placeholder(ivPhoto.getDrawable())
                    .into(ivPhoto);
        }catch (Exception e){
            // Any failure while filling the card, such as a null engineer record, is only logged,
            // and fields not yet set keep their previous text.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent on every resume, so coming back from a screen opened here shows
        // fresh data. This relies on the presenter created in initView.
        mPresenter.getWorkersIndex();
        mPresenter.getAppVersion();
    }

    @Override
    public void onGetAppVersionSuccess(GetAppVersionResponse getAppVersionResponse) {
        // Compares the server's current version string with the installed versionName as exact
        // text. For example, server "2.1.0" with installed "2.0.5" gives the label "有更新 V 2.1.0".
        // A matching version gives the up-to-date string, and a null or empty server version
        // leaves the label unchanged.
        String currentVersion = UpdateUtils.getAppVersionName(getActivity());
        // The label field is null once the views are unbound, so a reply that arrives after that
        // is dropped.
        if (tvVersion != null) {
            if (TextUtils.equals(getAppVersionResponse.getCurrentVersion(), currentVersion)) {
                tvVersion.setText(R.string.dqyszxbb);
            } else {
                if (!TextUtils.isEmpty(getAppVersionResponse.getCurrentVersion()))
                    tvVersion.setText("有更新 V " + getAppVersionResponse.getCurrentVersion());
            }
        }
    }

    @Override
    public void onError(Throwable string) {
        // Shows the throwable's toString, which holds its class name and message.
        Toast.makeText(getActivity(), string.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Passes jumpType 0 to the login screen and finishes the host activity, so pressing back
        // does not return to this signed-out page.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 0);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests made through the presenter are disposed when the host activity reaches
        // ON_DESTROY, not when this fragment's views are unbound. A reply can therefore still
        // arrive after the bound fields have been cleared.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }


}
