/*
 * Bottom popup that offers ways to create a project. Two of the options each start their own
 * activity with the context given at construction and then close the popup. The third option and
 * the cancel button only close it. Views are looked up with findViewById in onCreate and no
 * binding is held, so onDismiss has nothing to release.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.flyco.roundview.RoundLinearLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.CreateHaveDrawingActivity;
import com.talrenia.yubuild.activity.engineering.CreateNoDrawingActivity;

public class CreateProjectDialog extends BottomPopupView {

    private RoundLinearLayout ivHaveDrawing;
    private RoundLinearLayout ivNoDrawing;
    private RoundLinearLayout ivHaveUse;
    /**
     * Used to start the chosen activity, so it must be a context that can start activities.
     */
    Context mContext;
    private TextView tvCancel;

    public CreateProjectDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_create_project;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each lookup must find its id in dialog_create_project, or the matching
        // setOnClickListener call fails.
        ivHaveDrawing = findViewById(R.id.rll_have_drawing);
        ivNoDrawing = findViewById(R.id.rll_no_drawing);
        ivHaveUse = findViewById(R.id.rll_have_use);
        tvCancel = findViewById(R.id.tv_cancel);

        ivHaveDrawing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent that opens the creation screen for a project with drawings.
                Intent addIntent = new Intent(mContext, CreateHaveDrawingActivity.class);
                mContext.startActivity(addIntent);
                // The popup closes after the activity is started, so it is gone when the user
                // returns.
                dismiss();
            }
        });

        ivNoDrawing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addIntent = new Intent(mContext, CreateNoDrawingActivity.class);
                mContext.startActivity(addIntent);
                dismiss();
            }
        });

        // This option only closes the popup and starts nothing.
        ivHaveUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Cancel only closes the popup.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Left empty because onCreate sets up no binding to release.
     */
    @Override
    protected void onDismiss() {

    }
}
