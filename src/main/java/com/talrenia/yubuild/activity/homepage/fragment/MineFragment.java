/*
 * Shows the user's "mine" page: the organisation logo and names, the deposit count and amount, and
 * a version label, and it routes taps to other screens and popups. initView attaches a
 * MinePresenter once and pads the settings row below the status bar. Each onResume asks the
 * presenter for department, deposit and app version data, and the MineView callbacks fill the
 * views with the results. The deposit entries rely on the last MarginResponse kept from
 * onGetMarginListSuccess. Errors and messages appear as toasts, and needLogin swaps the host
 * activity for the login screen.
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
import com.talrenia.yubuild.activity.construction.EarnestMoneyListActivity;
import com.talrenia.yubuild.activity.engineering.MemberManageActivity;
import com.talrenia.yubuild.activity.engineering.MyEngineeringListActivity;
import com.talrenia.yubuild.activity.enterprise.EnterpriseInfoActivity;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.MinePresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.MineView;
import com.talrenia.yubuild.activity.setting.AboutYurenActivity;
import com.talrenia.yubuild.activity.setting.FeedbackActivity;
import com.talrenia.yubuild.activity.setting.SettingUpActivity;
import com.talrenia.yubuild.activity.setting.SupportCenterActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.ui.btmdialog.CreateProjectDialog;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.talrenia.yubuild.utils.MarketUtil;
import com.talrenia.yubuild.utils.UpdateUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_earnest_money_count)
    TextView tvEarnestMoneyCount;
    @BindView(R.id.ll_enterprise_info)
    LinearLayout llEnterpriseInfo;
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
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_my_project)
    TextView tvMyProject;
    @BindView(R.id.earnest_money)
    ImageView earnestMoney;
    @BindView(R.id.add_engineering)
    TextView addEngineering;
    @BindView(R.id.tv_member_manage)
    TextView tvMemberManage;
    @BindView(R.id.tv_earnest_money_num)
    TextView tvEarnestMoneyNum;
    /**
     * Null until the first deposit result arrives; until then, taps on the deposit entries do
     * nothing.
     */
    MarginResponse marginResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentent_mine;
    }

    @Override
    protected void initView(View rootView) {
        // The presenter is created and attached only when absent, so a later initView keeps the
        // existing presenter and its attachment.
        if (mPresenter == null) {
            mPresenter = new MinePresenter();
            mPresenter.attachView(this);
        }

        // isAdd is cleared after use, so the status-bar padding is applied only once while the
        // flag stays false.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(llSetting);
            isAdd = false;
        }
    }

    /**
     * Every listed id is handled by the switch below; the two deposit ids share one case.
     */
    @OnClick({R.id.ll_setting, R.id.riv_head, R.id.tv_name, R.id.tv_company_name, R.id.tv_member_manage, R.id.ll_enterprise_info, R.id.ll_share_app, R.id.ll_version_updating, R.id.ll_help_center,
            R.id.ll_feedback, R.id.ll_about_yu, R.id.tv_earnest_money_count, R.id.tv_earnest_money_num,
            R.id.tv_my_project, R.id.add_engineering})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_project://我的工程项目查看
                startActivity(new Intent(getActivity(), MyEngineeringListActivity.class));
                break;

            case R.id.add_engineering://工程添加
                // The project dialog ignores outside taps and the back key, so it can only be
                // closed through its own controls or by dragging.
                CreateProjectDialog mCustomAttachPopup = new CreateProjectDialog(getActivity());
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(mCustomAttachPopup)
                        .show();
                break;


            case R.id.tv_member_manage:
                startActivity(new Intent(getActivity(), MemberManageActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingUpActivity.class));
                break;
            case R.id.ll_enterprise_info:
                startActivity(new Intent(getActivity(), EnterpriseInfoActivity.class));
                break;
            case R.id.ll_share_app://分享软件
                // FLAG, the share link and the title are set before show; unlike the project
                // dialog, this one closes on an outside tap or the back key.
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.FLAG = 0;
                shareDialog.shareUrl(Constants.share_app_url);
                shareDialog.setShareTitle("分享APP");
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(shareDialog)
                        .show();
                break;
            case R.id.ll_version_updating:
                MarketUtil.goAppMarket(getActivity());//应用市场跳转
                break;
            case R.id.ll_help_center://技术支持
                startActivity(new Intent(getActivity(), SupportCenterActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_about_yu:
                startActivity(new Intent(getActivity(), AboutYurenActivity.class));
                break;

            case R.id.tv_earnest_money_count:
            case R.id.tv_earnest_money_num:
                // No response yet means the tap is ignored; an empty list shows a toast; otherwise
                // the list goes to the next screen under the "list" extra. The cast throws
                // ClassCastException at runtime if the list object does not implement
                // Serializable.
                if (marginResponse != null) {
                    if (marginResponse.getList().size() > 0) {
                        Intent intent = new Intent(getActivity(), EarnestMoneyListActivity.class);
                        intent.putExtra("list", (Serializable) marginResponse.getList());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), R.string.mybjzsj, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the page refreshes after the user returns from any screen it
        // opened.
        mPresenter.getDepartment();//部门信息
        mPresenter.getMarginList();//保证金信息
        mPresenter.getAppVersion();//获取应用版本
    }

    @Override
    public void onGetDepartmentSuccess(DepartmentResponse res) {
        // The view null checks cover callbacks that arrive after the views are unbound; any
        // exception, such as from a null response or from Glide given a destroyed activity, is
        // printed and swallowed.
        try {
            if (rivHead != null) {
                // The current drawable is the placeholder, so the old image stays visible while
                // the logo loads; it is centre-cropped, then passed through the rounding
                // transform.
                Glide.with(getActivity())
                        .load(res.getLogo())
                        .transform(new CenterCrop(), new GlideRoundTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(rivHead.getDrawable()).into(rivHead);
            }
            if (tvName != null) {
                tvName.setText(res.getSimpleName());
            }
            if (tvCompanyName != null) {
                tvCompanyName.setText(res.getFullName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMarginListSuccess(MarginResponse marginResponse) {
        // Stored before the view update so the deposit taps can use it even if the text update
        // fails.
        this.marginResponse = marginResponse;
        try {
            if (tvEarnestMoneyCount != null && tvEarnestMoneyNum != null) {
                // For example, a number of 3 gives "保证金（3 笔 ）"; the amount is shown as the margin
                // string unchanged.
                tvEarnestMoneyCount.setText("保证金（" + marginResponse.getNumber() + " 笔 ）");
                tvEarnestMoneyNum.setText(marginResponse.getMargin());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppVersionSuccess(GetAppVersionResponse res) {
        String appVersion = UpdateUtils.getAppVersionName(getActivity());//应用本地版本号
        if (tvVersion != null) {
            // With local "2.0.0" and server "2.0.0" the label says the app is up to date; with
            // server "2.1.0" it reads "有更新 V 2.1.0"; a null or empty server version leaves the
            // label as it was.
            if (res.getCurrentVersion() != null && res.getCurrentVersion().equals(appVersion)) {
                tvVersion.setText(R.string.dqyszxbb);//已是最新版本
            } else {
                if (!TextUtils.isEmpty(res.getCurrentVersion())) {
                    tvVersion.setText("有更新 V " + res.getCurrentVersion());
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        // toString gives the exception class name followed by its message, if any.
        Toast.makeText(getActivity(), throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msgStr) {
        Toast.makeText(getActivity(), msgStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // The extra jumpType is set to 0, and the host activity is finished so back navigation
        // does not return to it after login.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 0);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions using this converter are disposed when the host activity reaches
        // ON_DESTROY, not when this fragment's own view goes away.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }

}
