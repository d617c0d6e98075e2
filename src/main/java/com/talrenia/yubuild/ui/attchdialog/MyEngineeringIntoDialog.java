/*
 * An attached popup with six row options that does not act on a tap itself. It reports each tap to
 * a single registered listener as an index from 0 to 5. The caller must register the listener with
 * setOnDialogSinglenClickLitener before any row is tapped, because each click handler calls it
 * directly. None of the handlers calls dismiss, so closing the popup after a choice is left to the
 * caller.
 */
package com.talrenia.yubuild.ui.attchdialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.inter.OnDialogSinglenClickLitener;

public class MyEngineeringIntoDialog extends AttachPopupView {

    LinearLayout llCad, llTechnicalDocument, llQuantityDocument, llContract, llPhone, llLetter;
    /**
     * The single receiver of row taps; setting it again replaces the previous one.
     */
    OnDialogSinglenClickLitener listener;

    public void setOnDialogSinglenClickLitener(OnDialogSinglenClickLitener onDialogSinglenClickLitener) {
        this.listener = onDialogSinglenClickLitener;
    }

    public MyEngineeringIntoDialog(Context context) {
        super(context);
    }

    /**
     * Rows are looked up only once the layout has been inflated here, so the row fields stay null
     * before onCreate.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        llCad = findViewById(R.id.ll_cad);
        llTechnicalDocument = findViewById(R.id.ll_technical_document);
        llQuantityDocument = findViewById(R.id.ll_quantity_document);
        llContract = findViewById(R.id.ll_contract);
        llPhone = findViewById(R.id.ll_phone);
        llLetter = findViewById(R.id.ll_letter);


        // Indices follow this order: cad 0, technical document 1, quantity document 2, contract 3,
        // phone 4, letter 5. Reordering them changes what every listener receives.
        llCad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClickType(0);
            }
        });
        llTechnicalDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClickType(1);
            }
        });
        llQuantityDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClickType(2);
            }
        });
        llContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClickType(3);
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClickType(4);
            }
        });
        llLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClickType(5);
            }
        });


    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_my_engineering_into;
    }
}
