/*
 * Shows the construction-side "mine" page: each time the fragment resumes it asks the presenter
 * for department details, the margin list and the latest app version, and the presenter's
 * callbacks fill the header, the margin counters and the version label. Taps on the bound views go
 * through a single onClick switch that opens other screens, a share popup or the app market. The
 * latest margin response is kept in a field so that taps on the margin area can hand its list on,
 * or show a message when the list is empty. The binding class can null the view fields while
 * callbacks are still arriving, so each callback checks its views for null before writing.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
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
import com.talrenia.yubuild.activity.construction.EngineerListActivity;
import com.talrenia.yubuild.activity.engineering.MemberManageActivity;
import com.talrenia.yubuild.activity.enterprise.EnterpriseInfoActivity;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.MineConstructionPresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.MineConstructionView;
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

import java.io.Serializable;

public class MineConstructionFragment extends BaseMvpFragment<MineConstructionPresenter> implements MineConstructionView {
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.earnest_money)
    ImageView earnestMoney;
    @BindView(R.id.tv_earnest_money_count)
    TextView tvEarnestMoneyCount;
    @BindView(R.id.tv_earnest_money_num)
    TextView tvEarnestMoneyNum;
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
    @BindView(R.id.ll_member_manage)
    LinearLayout llMemberManage;
    @BindView(R.id.ll_engineer)
    LinearLayout llEngineer;
    @BindView(R.id.bzj)
    RelativeLayout bzj;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Last result passed to onGetMarginListSuccess. It stays null until the first margin request
     * succeeds, and while it is null taps on the margin area do nothing.
     */
    MarginResponse marginResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_construction;
    }


    /**
     * Creates and attaches a presenter only when none exists yet, so a later call to initView
     * reuses the same presenter and its attached view.
     */
    @Override
    protected void initView(View view) {
        if (mPresenter == null) {
            mPresenter = new MineConstructionPresenter();
            mPresenter.attachView(this);
        }

        // The inherited isAdd flag is cleared after the first use, so the status-bar top padding
        // is added to llSetting once rather than stacking on every initView call.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(llSetting);
            isAdd = false;
        }

    }

    /**
     * riv_head, tv_name and tv_company_name are listed here but have no case below, so taps on
     * them fall through the switch without any action.
     */
    @OnClick({R.id.ll_setting, R.id.riv_head, R.id.tv_name, R.id.tv_company_name, R.id.ll_enterprise_info, R.id.ll_share_app, R.id.tv_earnest_money_count, R.id.tv_earnest_money_num, R.id.ll_version_updating, R.id.ll_help_center, R.id.ll_feedback, R.id.ll_about_yu, R.id.ll_member_manage, R.id.ll_engineer, R.id.bzj})
    public void onClick(View view) {
        // One local holds the intent for whichever case runs; each case that builds an intent also
        // starts it.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_setting:
                intent = new Intent(getActivity(), SettingUpActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_enterprise_info:
                intent = new Intent(getActivity(), EnterpriseInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_member_manage:
                intent = new Intent(getActivity(), MemberManageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_engineer:
                intent = new Intent(getActivity(), EngineerListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_share_app:
                // FLAG and the share URL are set on the dialog before it is handed to XPopup, so
                // they are in place when the popup shows.
                ShareDialog dialog = new ShareDialog(getActivity());
                dialog.FLAG = 0;
                dialog.shareUrl(Constants.share_app_url);
                dialog.setShareTitle("分享APP");
                // Configures the popup so it does not shift for the keyboard, can be dragged, and
                // closes on an outside touch or the back key.
                new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog)
                    .show();
                break;
            case R.id.ll_feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_help_center:
                intent = new Intent(getActivity(), SupportCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_version_updating:
                MarketUtil.goAppMarket(getActivity());
                break;
            case R.id.ll_about_yu:
                intent = new Intent(getActivity(), AboutYurenActivity.class);
                startActivity(intent);
                break;
            // The two margin text views and the bzj container share one branch, so a tap anywhere
            // in the margin area behaves the same.
            case R.id.tv_earnest_money_count:
            case R.id.tv_earnest_money_num:
            case R.id.bzj:
                if (marginResponse != null) {
                    // getList() must return a non-null list here. With, for example, 3 entries,
                    // the list is passed under the "list" extra; with 0 entries only a toast is
                    // shown. The cast requires the returned list to implement Serializable.
                    if (marginResponse.getList().size() > 0) {
                        intent = new Intent(getActivity(), EarnestMoneyListActivity.class);
                        intent.putExtra("list", (Serializable) marginResponse.getList());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), R.string.mybjzsj, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    /**
     * All three requests run on every resume, so the page refreshes after the user returns from
     * any screen opened in onClick. mPresenter is used without a null check, which depends on
     * initView having created it first.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getDepartment();
        mPresenter.getMarginList();
        mPresenter.getAppVersion();
    }


    /**
     * The page shows no loading indicator; showLoading and hideLoading are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Compares the server's current version with the installed version name. Server "2.1.0"
     * against installed "2.1.0" shows the dqyszxbb string. Server "2.2.0" shows the update text
     * followed by 2.2.0. A null or empty server version leaves the label unchanged.
     */
    @Override
    public void onGetAppVersionSuccess(GetAppVersionResponse getAppVersionResponse) {
        String versionName = UpdateUtils.getAppVersionName(getActivity());
        if (tvVersion == null) {
            return;
        }
        if (getAppVersionResponse.getCurrentVersion() != null && getAppVersionResponse.getCurrentVersion().equals(versionName)) {
            tvVersion.setText(R.string.dqyszxbb);
        } else {
            if (!TextUtils.isEmpty(getAppVersionResponse.getCurrentVersion())) {
                tvVersion.setText("有更新 V " + getAppVersionResponse.getCurrentVersion());
            }
        }
    }

    /**
     * Shows the exception's toString text directly to the user.
     */
    @Override
    public void onError(Throwable e) {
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
     * Passes jumpType 0 to the login screen and finishes the host activity, so going back does not
     * return to this page.
     */
    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 0);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The logo loads through GlideRoundTransform(4). The second placeholder call replaces the
     * first, so the image currently in rivHead stays visible while loading. btn_upload_logo is
     * used only when the load fails.
     */
    @Override
    public void onGetDepartmentSuccess(DepartmentResponse departmentResponse) {
        // Any exception, such as a null response, is printed and swallowed. Fields already set
        // before the failure keep their new values.
        try {
            if (rivHead != null) {
                Glide.with(getActivity()).load(departmentResponse.getLogo()).
                    transition(DrawableTransitionOptions.withCrossFade()).
                    placeholder(R.drawable.btn_upload_logo).
                    error(R.drawable.btn_upload_logo).
                    apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4))).
                    placeholder(rivHead.getDrawable()).
                    into(rivHead);
            }
            if (tvName != null) {
                tvName.setText(departmentResponse.getSimpleName());
            }
            if (tvCompanyName != null) {
                tvCompanyName.setText(departmentResponse.getFullName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMarginListSuccess(MarginResponse marginResponse) {
        // The response is stored before the try, so taps on the margin area can use the data even
        // if updating the text fails. A response with number 2 shows 2 inside the count text, and
        // getMargin() is shown as it is.
        this.marginResponse = marginResponse;
        try {

            if (tvEarnestMoneyCount != null && tvEarnestMoneyNum != null) {
                tvEarnestMoneyCount.setText("服务保证金( " + marginResponse.getNumber() + " 笔)");
                tvEarnestMoneyNum.setText(marginResponse.getMargin());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Subscriptions using this converter are disposed when the host activity reaches ON_DESTROY,
     * not when this fragment's views go away. Results can therefore arrive after unbind has nulled
     * the views, which is why the callbacks check for null.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }

}
