/*
 * Shows a waiting screen for an engineering project under review and polls the server until the
 * review ends. initView reads the launch extras and shows a first project name. initData starts
 * the Lottie animation and fires two presenter requests, and the callbacks of both fill tvName and
 * tvResult. Each credit response that is neither status "2" nor "3" posts a delayed message to
 * handler, which asks for the credit again, so the cycle repeats every 300 ms while the view stays
 * attached. Status "2" opens the info screen and finishes this one, and status "3" opens the
 * failure screen and ends the loop.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.EngineeringAuditIngPresenter;
import com.talrenia.yubuild.activity.engineering.view.EngineeringAuditIngView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.utils.TextUtil;

public class EngineeringAuditIngActivity extends BaseMvpActivity<EngineeringAuditIngPresenter> implements EngineeringAuditIngView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_result)
    TextView tvResult;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.lav_cad)
    LottieAnimationView lvaCad;

    /**
     * Latest credit response; it stays null until the first callback, and the toolbar button does
     * nothing while it is null.
     */
    IsCadCreditResponse response;

    String projectId;
    EngineeringBean engineering;
    CreateNoDrawingRequest request;

    /**
     * Launch mode from the "type" extra: 1 takes the name from an EngineeringBean extra and 2 from
     * a CreateNoDrawingRequest extra. Any other value, including the default 0, leaves the name
     * empty until a server response arrives.
     */
    int type;

    @Override
    protected void initView() {
        // The presenter is created here, before initData uses it for the first requests.
        mPresenter = new EngineeringAuditIngPresenter();

        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(R.string.engineering_info);
        // A missing extra throws inside this block; for example, type 1 without "engineering"
        // gives a null bean and a NullPointerException. The catch lets the screen open anyway, but
        // the tvReason colouring below is then skipped.
        try {
            type = getIntent().getIntExtra("type", 0);
            projectId = getIntent().getStringExtra("projectId");
            if (type == 1) {

                engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");

                setViewData(engineering.getEngineeringName());
            } else if (type == 2) {
                request = (CreateNoDrawingRequest) getIntent().getSerializableExtra("request");
                setViewData(request.getEngineeringName());
            }
            TextUtil.setTextColor(tvReason, "#FF9E00", 8, 15);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setViewData(String engineeringName) {
        tvName.setText(engineeringName);
    }

    @Override
    protected void initData() {
        try {
            // Both the animation JSON and the images folder are read from the app assets; the
            // folder is where Lottie looks for the image layers of the animation.
            lvaCad.setAnimation("cad-examine-in.json");
            lvaCad.setImageAssetsFolder("images");

            // Starts the polling loop. The detail request runs alongside it, so either response
            // may be the last to set the name and result text; projectId is null if the extra was
            // absent.
            mPresenter.getCadCredit();

            mPresenter.getEngineeringDetail(projectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // Before the first credit response there is no engineering id to open, so the tap
                // is ignored.
                if (response == null) {
                    break;
                }
                // The shared Constants.projectId is written even when the id is empty, so other
                // screens reading it see that value; the info screen opens only for a non-empty
                // id.
                Constants.projectId = response.getEngineering().getEngineeringId();
                if (!TextUtils.isEmpty(Constants.projectId)) {
                    Intent intent1 = new Intent(this, EngineeringInfoActivity.class);
                    intent1.putExtra("status", response.getEngineering().getStatus());
                    startActivity(intent1);
                }
                break;
        }
    }

    Handler handler = new Handler() {
        //在handMessage方法中接收消息，处理消息，此方法在UI线程中运行
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only messages with arg1 222, which onGetCadCreditSuccess posts, are handled.
            switch (msg.arg1) {
                case 222:
                    // Once the view has detached the request is skipped, and with no further
                    // credit callback no new message is posted, so polling ends.
                    if (mPresenter.isViewAttached()) {

                        mPresenter.getCadCredit();
                    }
                    break;
            }
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // toString gives the throwable's class name followed by its message.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {

        // Login opens on top, and this screen is not finished, so it remains underneath.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }


    /**
     * Runs once per poll: it stores the response, refreshes the name, then branches on
     * getEngineeringStatus. If a null response or engineering throws, the catch runs before any
     * follow-up message is posted, so polling stops.
     */
    @Override
    public void onGetCadCreditSuccess(IsCadCreditResponse response) {
        try {
            this.response = response;

            tvName.setText(response.getEngineering().getEngineeringName());

            // 审核通过
            if ("2".equals(response.getEngineering().getEngineeringStatus())) {

                // The shared id is set before the info screen starts, because the intent carries
                // only the status extra.
                Constants.projectId = response.getEngineering().getEngineeringId();
                Intent intent1 = new Intent(this, EngineeringInfoActivity.class);
                intent1.putExtra("status", response.getEngineering().getStatus());
                startActivity(intent1);
                // This branch posts no delayed message, so finishing here also ends the polling.
                finish();
            }
            // 审核失败
            else if ("3".equals(response.getEngineering().getEngineeringStatus())) {

                // No message is posted here either, so polling stops, but this screen is not
                // finished and stays beneath the failure screen.
                Intent intent = new Intent(this, EngineeringAuditFailureActivity.class);
                intent.putExtra("engineering", response.getEngineering());
                startActivity(intent);
            } else {
                // Any other status, including null, schedules the next poll 300 ms later through
                // handler.
                Message msg = handler.obtainMessage();
                msg.arg1 = 222;
                handler.sendMessageDelayed(msg, 300);
            }
            // The result text follows getStatus, not getEngineeringStatus. A status outside "1",
            // "1.1", "1.2" and "1.3" leaves the previous text in place.
            if ("1".equals(response.getEngineering().getStatus())) {
                tvResult.setText(R.string.drawing_analysis);
            } else if ("1.1".equals(response.getEngineering().getStatus())) {
                tvResult.setText(R.string.draft_drawing);
            } else if ("1.2".equals(response.getEngineering().getStatus())) {
                tvResult.setText(R.string.draft_confirmed_first);
            } else if ("1.3".equals(response.getEngineering().getStatus())) {
                tvResult.setText(R.string.the_cad_drawing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetEngineeringDetailSuccess(EngineeringInfoResponse response) {
        // This uses the same status-to-text mapping as the credit callback, so whichever of the
        // two responses arrives later decides what tvResult and tvName show.
        tvName.setText(response.getEngineeringName());

        if ("1".equals(response.getStatus())) {
            tvResult.setText(R.string.drawing_analysis);
        } else if ("1.1".equals(response.getStatus())) {
            tvResult.setText(R.string.draft_drawing);
        } else if ("1.2".equals(response.getStatus())) {
            tvResult.setText(R.string.draft_confirmed_first);
        } else if ("1.3".equals(response.getStatus())) {
            tvResult.setText(R.string.the_cad_drawing);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_audit_ing;
    }
}
