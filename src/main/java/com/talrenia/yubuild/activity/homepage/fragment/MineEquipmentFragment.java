/*
 * Shows the signed-in company's logo and names with a menu of company and app links, refreshed
 * each time the screen resumes. initView creates and attaches the presenter. onResume asks the
 * presenter for the department record and the latest app version. The presenter replies through
 * the view callbacks, which set the logo, the short and full names and the version label. Taps on
 * the bound views go through one switch to other screens, the share popup or an app market, and
 * every view update first checks its bound field for null.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.DepartmentResponse;
import com.talrenia.netlib.bean.response.engineering.MarginResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.EngineerListActivity;
import com.talrenia.yubuild.activity.engineering.MemberManageActivity;
import com.talrenia.yubuild.activity.enterprise.EnterpriseInfoActivity;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.MineEquipmentPresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.MineEquipmentView;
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

public class MineEquipmentFragment extends BaseMvpFragment<MineEquipmentPresenter> implements MineEquipmentView {
    @BindView(R.id.ll_enterprise_info)
    LinearLayout llEnterpriseInfo;
    @BindView(R.id.ll_engineer)
    LinearLayout llEngineer;
    @BindView(R.id.ll_member_manage)
    LinearLayout llMemberManage;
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
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    MarginResponse marginResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_equipment;
    }

    @Override
    protected void initView(View view) {
        // Reuses a presenter that already exists, so a second initView does not attach another one
        // to this view.
        if (mPresenter == null) {
            mPresenter = new MineEquipmentPresenter();
            mPresenter.attachView(this);
        }
        // The status bar padding goes on the settings row at the top of this layout. It is added
        // only once, because the isAdd flag is cleared after the first pass.
        if (isAdd){
            UltimateBarX.addStatusBarTopPadding(llSetting);
            isAdd = false;
        }
    }

    @OnClick({R.id.ll_enterprise_info, R.id.ll_engineer, R.id.ll_member_manage, R.id.ll_share_app,R.id.ll_about_yu,R.id.ll_setting,
            R.id.ll_version_updating, R.id.ll_help_center, R.id.ll_feedback, R.id.riv_head, R.id.tv_name, R.id.tv_company_name})
    public void onClick(View view) {
        switch (view.getId()) {
            // Company details, the engineer list and member management open with plain intents
            // that carry no extras.
            case R.id.ll_enterprise_info:
                startActivity(new Intent(getActivity(), EnterpriseInfoActivity.class));
                break;
            case R.id.ll_engineer:
                startActivity(new Intent(getActivity(), EngineerListActivity.class));
                break;
            case R.id.ll_member_manage:
                startActivity(new Intent(getActivity(), MemberManageActivity.class));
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
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingUpActivity.class));
                break;
            case R.id.ll_about_yu:
                startActivity(new Intent(getActivity(), AboutYurenActivity.class));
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
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent again on each resume, so changes made on a screen opened from
        // here appear on return. This relies on the presenter created in initView.
        mPresenter.getDepartment();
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
        // ON_DESTROY, not when this fragment's views are unbound. This is why the callbacks check
        // their view fields for null.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onGetDepartmentSuccess(DepartmentResponse response) {
        try {
            // Each view is checked separately, so a reply after unbinding skips the updates
            // instead of throwing. The logo is center-cropped, rounded and fully disk cached, and
            // it uses the current image as its placeholder so a reload does not flash blank.
            if (rivHead != null)
                Glide.with(getActivity())
                        .load(response.getLogo()).transform(new CenterCrop(), new GlideRoundTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存所有版本的图像
                        .placeholder(rivHead.getDrawable())
                        .into(rivHead);
            // The short name goes into tvName and the full name into tvCompanyName.
            if (tvName != null)
                tvName.setText(response.getSimpleName());
            if (tvCompanyName != null)
                tvCompanyName.setText(response.getFullName());
        } catch (Exception e) {
            // Other failures, such as a null response, are only logged, and fields not yet set
            // keep their previous values.
            e.printStackTrace();
        }
    }
}
