/*
 * Bottom popup showing one ListMaterial: onCreate fills the name, model, price, supplier name,
 * address and a rounded logo. Tapping the logo, supplier name or address opens
 * EnterprisePageActivity for the material's deptId, and the confirm button only dismisses. Views
 * and clicks come through ButterKnife, which routes the four clickable views to onClick and is
 * unbound in onDismiss.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.netlib.bean.response.engineering.ListMaterial;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.utils.GlideRoundTransform;

public class MaterialDetailDialog extends BottomPopupView {

    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;
    @BindView(R.id.tv_purchase_price)
    TextView tvPurchasePrice;
    @BindView(R.id.tv_material_model)
    TextView tvMaterialModel;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Unbinder unbinder;

    ListMaterial listMaterial;

    public MaterialDetailDialog(Context context, ListMaterial listMaterial) {
        super(context);
        this.listMaterial = listMaterial;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_material_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this);
        // Any exception while filling the views is printed and swallowed, and the views after the
        // failing call stay unset. A null listMaterial, for instance, leaves every field empty and
        // skips the logo.
        try {
            tvAddress.setText(listMaterial.getAddress());
            tvFullName.setText(listMaterial.getFullName());
            tvMaterialModel.setText(listMaterial.getMaterialModel());
            tvMaterialName.setText(listMaterial.getMaterialName());
            // String concatenation turns a null price into the text ￥null.
            tvPurchasePrice.setText("￥"+listMaterial.getPurchasePrice());
            Glide.with(getContext())
                    .load(listMaterial.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CenterCrop(), new GlideRoundTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .into(ivLogo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        unbinder.unbind();
    }

    @OnClick({R.id.tv_confirm, R.id.iv_logo, R.id.tv_full_name, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.iv_logo:
            case R.id.tv_full_name:
            case R.id.tv_address:
                // The popup stays open while the enterprise page starts; only the confirm button
                // dismisses it.
                Intent intent = new Intent(getContext(), EnterprisePageActivity.class);
                intent.putExtra("deptId", listMaterial.getDeptId());
                getContext().startActivity(intent);
                break;
            default:
        }
    }
}
