/*
 * Shows the progress of a CAD drawing check and polls until the result is known. Each onResume
 * asks the presenter for both the check result and the engineering detail; the success callbacks
 * fill the name and a progress text from the status string. onGetCadCreditSuccess routes on
 * engineering status: "2" opens EngineeringInfoActivity and closes this screen, "3" opens the
 * audit-failure screen, "4" opens the draft screen, and any other value schedules another request
 * 300 ms later through handler. The loop flag, true from onResume until onStop, gates that
 * polling. A public static field holds the current instance, and onDestroy clears it only when it
 * still refers to this one.
 */
package com.talrenia.yubuild.activity.engineering;

import android.app.Activity;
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
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.CadInDrawingPresenter;
import com.talrenia.yubuild.activity.engineering.view.CadInDrawingView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.utils.TextUtil;

public class CadInDrawingActivity extends BaseMvpActivity<CadInDrawingPresenter>
			implements CadInDrawingView {

	@BindView(R.id.toolbar_back)
	ImageView toolbarBack;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar_right_logo)
	ImageView toolbarRightLogo;
	@BindView(R.id.toolbar_right_text)
	TextView toolbarRightText;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.lav_cad)
	LottieAnimationView lavCad;
	@BindView(R.id.tv_result)
	TextView tvResult;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_reason)
	TextView tvReason;
	/**
	 * Read from the "projectId" extra and passed to getEngineeringDetail on every resume.
	 */
	String projectId;
	/**
	 * Read from the "engineering" extra; onClick takes the id and status for the info screen from
	 * it.
	 */
	EngineeringBean engineering;
	public static Activity activity;

	@Override
	protected void initView() {
		// Created here, before onResume makes the first requests through it.
		mPresenter = new CadInDrawingPresenter();
		activity = this;
		projectId = getIntent().getStringExtra("projectId");
		engineering = (EngineeringBean) getIntent().
				getSerializableExtra("engineering");
		toolbarRightText.setVisibility(View.VISIBLE);
		toolbarRightText.setText(R.string.engineering_info);
		TextUtil.setTextColor(tvReason, "#FF9E00", 13, 22);
	}

	@OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.toolbar_back:
				finish();
				break;
			case R.id.toolbar_right_text:
				// The shared Constants.projectId is overwritten even when the id is empty or null;
				// only the launch itself is skipped in that case.
				Constants.projectId = engineering.getEngineeringId();
				if(!TextUtils.isEmpty(Constants.projectId)) {
					Intent intent = new Intent(this, EngineeringInfoActivity.class);
					intent.putExtra("status",engineering.getStatus());
					startActivity(intent);
				}
				break;
		}
	}

	@Override
	protected void initData() {
		try {
			// Any exception while loading the animation from assets is printed, so the screen
			// still opens without it.
			lavCad.setAnimation("cad-examine-in.json");
			lavCad.setImageAssetsFolder("images");
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_cad_in_drawing;
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onGetCadCreditSuccess(IsCadCreditResponse isCadCreditResponse) {
		// An exception anywhere below, such as a response with no engineering object, is printed
		// and the rest is skipped, including scheduling the next poll.
		try {
			tvName.setText(isCadCreditResponse.getEngineering().getEngineeringName());
			// For status "2", the id is stored in Constants.projectId before the info screen
			// starts, and this screen closes after the toast.
			if ("2".equals(isCadCreditResponse.getEngineering().getEngineeringStatus())) {
				Constants.projectId = isCadCreditResponse.getEngineering().getEngineeringId();
				Intent intent = new Intent(this, EngineeringInfoActivity.class);
				intent.putExtra("status",isCadCreditResponse.getEngineering().getStatus());
				startActivity(intent);
				Toast.makeText(this, R.string.verified, Toast.LENGTH_SHORT).show();
				finish();
			}else if("3".equals(isCadCreditResponse.getEngineering().getEngineeringStatus())){
				// For status "3", the whole engineering object is passed on and this screen
				// closes.
				Intent intent = new Intent(this, EngineeringAuditFailureActivity.class);
				intent.putExtra("engineering",isCadCreditResponse.getEngineering());
				startActivity(intent);
				finish();
			}else if("4".equals(isCadCreditResponse.getEngineering().getEngineeringStatus())){
				// For status "4", the draft screen gets the shared Constants.projectId, not this
				// screen's projectId field. This screen stays open and no further poll is
				// scheduled.
				Intent intent = new Intent(this, DraftNotConfirmedActivity.class);
				intent.putExtra("projectId",Constants.projectId);
				startActivity(intent);
			}else {
				// Still in progress: poll again shortly
				android.os.Message message = handler.obtainMessage();
				// The tag 222 marks the message as a poll for handleMessage. For example, status
				// "1" leads to another getCadCredit 300 ms later, and this repeats after each
				// response while loop stays true.
				message.arg1 = 222;
				handler.sendMessageDelayed(message, 300);
			}

			// The text is set even after a branch above has started another screen. Status values
			// other than these four leave tvResult unchanged.
			if("1".equals(isCadCreditResponse.getEngineering().getStatus())){
				tvResult.setText(R.string.drawing_analysis);
			}else if("1.1".equals(isCadCreditResponse.getEngineering().getStatus())) {
				tvResult.setText(R.string.draft_drawing);
			}else if("1.2".equals(isCadCreditResponse.getEngineering().getStatus())) {
				tvResult.setText(R.string.draft_confirmed_first);
			}else if("1.3".equals(isCadCreditResponse.getEngineering().getStatus())) {
				tvResult.setText(R.string.the_cad_drawing);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * True between onResume and onStop. The handler reads it before each poll.
	 */
	boolean loop = false;

	@Override
	protected void onResume() {
		super.onResume();
		// Set before the first request, so the chain that the response starts is allowed to
		// continue.
		loop = true;
		mPresenter.getCadCredit();
		// Both requests run on every resume, including when the user returns from a screen
		// launched by the status "4" branch.
		mPresenter.getEngineeringDetail(projectId);
	}

	@Override
	protected void onStop() {
		super.onStop();
		loop = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check keeps an older instance being destroyed from clearing a newer instance's
		// reference.
		if (activity == this) {
			activity = null;
		}
	}

	@Override
	public void onError(Throwable e) {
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
	public void onMsgFinish(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void needLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("jumpType",1);
		startActivity(intent);
	}

	/**
	 * Uses the same status-to-text mapping as onGetCadCreditSuccess, applied to the detail
	 * response; unknown statuses leave tvResult as it was.
	 */
	@Override
	public void onGetEngineeringDetailSuccess(
			EngineeringInfoResponse engineeringInfoResponse) {
		tvName.setText(engineeringInfoResponse.getEngineeringName());
		if("1".equals(engineeringInfoResponse.getStatus())){
			tvResult.setText(R.string.drawing_analysis);
		}else if("1.1".equals(engineeringInfoResponse.getStatus())) {
			tvResult.setText(R.string.draft_drawing);
		}else if("1.2".equals(engineeringInfoResponse.getStatus())) {
			tvResult.setText(R.string.draft_confirmed_first);
		}else if("1.3".equals(engineeringInfoResponse.getStatus())) {
			tvResult.setText(R.string.the_cad_drawing);
		}
	}

	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A message still pending after onStop arrives but sends nothing. The chain ends
			// there, and the next onResume starts a new one.
			if(msg.arg1 == 222 && mPresenter.isViewAttached() && loop == true) {
				mPresenter.getCadCredit();
			}
		}
	};

}
