/*
 * Shows one engineer's profile from an EngineerResponse passed in the launching Intent under the
 * key "engineerResponse". initView creates the presenter, reads that extra, and fills the name,
 * number, experience line, work status, type badge, photo, certificate chips, label chips and
 * remarks. Tapping a certificate chip opens PdfViewActivity with that certificate's path and the
 * engineer's name. The remaining methods answer the toolbar clicks and the view callbacks for
 * errors, messages and login.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.ChipGroup;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.party_service.ListPathName;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.activity.engineer.presenter.EngineerHomePagePresenter;
import com.talrenia.yubuild.activity.engineer.view.EngineerHomePageView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

public class EngineerHomePageActivity extends BaseMvpActivity<EngineerHomePagePresenter> implements EngineerHomePageView {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_year_result)
    TextView tvYearResult;
    @BindView(R.id.cg_certificate)
    ChipGroup cgCertificate;
    @BindView(R.id.cg_label)
    ChipGroup cgLabel;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    /**
     * Set once in initView from the Intent extra. The certificate chip listeners read it again
     * when tapped, so it must stay assigned while those chips exist.
     */
    EngineerResponse engineerResponse;


    @Override
    public int getLayoutId() {
        return R.layout.activity_engineer_homepage;
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initView() {

        mPresenter = new EngineerHomePagePresenter();

        // This is null if the extra is missing. The first getName call then throws, and the catch
        // below leaves every view unfilled.
        engineerResponse = (EngineerResponse) getIntent().getSerializableExtra("engineerResponse");

        // Any exception in this block, such as a null list or label, is only printed. Views after
        // the failing line keep their layout defaults.
        try {
            tvName.setText(engineerResponse.getName());
            tvNumber.setText(engineerResponse.getNumber());
            // Builds one line from two numbers. For example, years 5 and results 12 put 5 and 12
            // into the fixed text around them, joined by the separator.
            tvYearResult.setText("从业" + engineerResponse.getYears() + "年 丨 业绩" + engineerResponse.getResults() + "项");
            // workStatus is compared as a string. "1" and "0" each set their own text, and any
            // other value, including null, leaves tvWorkStatus as it is in the layout.
            if ("1".equals(engineerResponse.getWorkStatus())) {
                tvWorkStatus.setText("施工中");
                tvWorkStatus.setTextColor(getResources().getColor(R.color.c_ff4000));
            } else if ("0".equals(engineerResponse.getWorkStatus())) {
                tvWorkStatus.setText("空闲");
                tvWorkStatus.setTextColor(getResources().getColor(R.color.c_ff4000));
            }
            // The type string picks the badge background. An unmatched type keeps the default
            // background, but its text is still shown after two leading spaces.
            if ("二次安装工程师".equals(engineerResponse.getType())) {
                tvType.setBackgroundResource(R.drawable.ico_type_twice);
            } else if ("一次安装工程师".equals(engineerResponse.getType())) {
                tvType.setBackgroundResource(R.drawable.ico_type_once);
            }
            tvType.setText("  " + engineerResponse.getType());
            Glide.with(this)
                    .load(engineerResponse.getPhoto())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPhoto);

            // Cleared first so the group holds only chips built from this response.
            cgCertificate.removeAllViews();

            for (int i = 0; i < engineerResponse.getList().size(); i++) {
                // Inflated with no parent, so the root's XML layout params are dropped and the
                // ChipGroup's defaults apply on addView. The cast requires the root of
                // chip_certificate to be a RoundTextView.
                RoundTextView chip = (RoundTextView) getLayoutInflater().inflate(R.layout.chip_certificate, null);
                chip.setText(engineerResponse.getList().get(i).getName());

                chip.getDelegate().setStrokeColor(getResources().getColor(R.color.c_0080FF));
                chip.setTextColor(getResources().getColor(R.color.c_0080FF));
                chip.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_CCE6FF));

                // Copied into an effectively final local so the anonymous listener can capture the
                // index. The path is looked up from the list at tap time, not when the chip is
                // built.
                int finalI = i;
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EngineerHomePageActivity.this, PdfViewActivity.class);
                        intent.putExtra("pdf", engineerResponse.getList().get(finalI).getPath());
                        intent.putExtra("name", engineerResponse.getName());
                        startActivity(intent);
                    }
                });

                cgCertificate.addView(chip, i);

            }

            cgLabel.removeAllViews();
            // Splits on commas. "a,b" gives two chips, an empty string gives one chip with empty
            // text, and a null label throws into the catch.
            String[] label = engineerResponse.getLabel().split(",");
            if (label != null) {
                for (int i = 0; i < label.length; i++) {

                    RoundTextView chip = (RoundTextView) getLayoutInflater().inflate(R.layout.chip_certificate, null);
                    chip.setText(label[i]);
                    cgLabel.addView(chip, i);

                }
            }

            tvRemarks.setText(engineerResponse.getRemarks());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {

    }


    /**
     * Only the back button acts, by closing the screen. Taps on the right logo and the name reach
     * their cases and do nothing.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.tv_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_logo:
                break;
            case R.id.tv_name:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which carries its class name and message.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onMsg(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Sets the extra jumpType to 1 for LoginActivity to read.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
