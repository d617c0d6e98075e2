/*
 * Bottom popup for scoring a company. The rating bar drives a text label, and confirm writes the
 * checkbox and rating into the MarkScoreRequest passed to the constructor. It then posts an
 * EventBus MessageEvent of type 518 and closes. The event carries only its type, so the filled-in
 * values reach other code only through that shared request object. The fields carry @BindView but
 * are also looked up in onCreate.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.lxj.xpopup.core.BottomPopupView;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.talrenia.netlib.bean.request.enterprise.MarkScoreRequest;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class DeptScoreDialog extends BottomPopupView {
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rating_bar)
    XLHRatingBar ratingBar;
    @BindView(R.id.acb_is_anonymous)
    AppCompatCheckBox acbIsAnonymous;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;

    MarkScoreRequest requestMarkScore;

    public DeptScoreDialog(Context context, MarkScoreRequest request) {
        super(context);
        this.requestMarkScore = request;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvText = findViewById(R.id.tv_text);
        ratingBar = findViewById(R.id.rating_bar);
        acbIsAnonymous = findViewById(R.id.acb_is_anonymous);
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(float rating, int type) {
                // Branches are tried in order, so a boundary value takes the lower label: 2.0
                // matches the second branch, 2.5 the third and 4.0 the fourth. Values above 5
                // leave the text unchanged.
                if (rating < 1) {
                    tvText.setText("差");
                } else if (rating >= 1 && rating <= 2) {
                    tvText.setText("不满");
                } else if (rating >= 2 && rating <= 3) {
                    tvText.setText("一般");
                } else if (rating >= 3 && rating <= 4) {
                    tvText.setText("满意");
                } else if (rating >= 4 && rating <= 5) {
                    tvText.setText("很满意");
                }
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymity is set before the rating check. It is written to the request even when
                // the rating is zero and the popup stays open.
                if (acbIsAnonymous.isChecked()) {
                    requestMarkScore.setIsAnonymous("1");
                } else {
                    requestMarkScore.setIsAnonymous("0");
                }
                if (ratingBar.getRating() == 0) {
                    Toast.makeText(getContext(), "请进行评分", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // A float rating of 4 is sent as "4.0", and 3.5 as "3.5".
                    requestMarkScore.setScore(String.valueOf(ratingBar.getRating()));
                }
                MessageEvent event = new MessageEvent();
                event.setTYPE(518);
                EventBus.getDefault().post(event);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_dept_score_bottom;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }
}
