/*
 * Binds editable material rows much like the equipment list, but the quantity stepper always stays
 * visible and the region and brand line is also a child-click target for choosing a merchant.
 * Touching a row clears focus from its quantity field. On focus loss, blank input rebinds the row
 * from the model, while other input is posted over EventBus with code 549, the row position and
 * the typed text as a String. Binding errors are printed and the rest of that row is skipped.
 */
package com.talrenia.yubuild.activity.engineer.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.ListMaterial;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.LastInputEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FieldInvestigationAdapter extends BaseQuickAdapter<ListMaterial, BaseViewHolder> {

    public FieldInvestigationAdapter(int layoutResId, List<ListMaterial> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListMaterial item) {
        try{
            baseViewHolder.setText(R.id.tv_material_name,item.getMaterialName());//名称
            baseViewHolder.setText(R.id.et_num,item.getNum());//数量
            baseViewHolder.setText(R.id.tv_material_model,item.getMaterialModel());//型号
            baseViewHolder.setText(R.id.tv_purchase_price,"￥"+item.getPurchasePrice());//价格
            baseViewHolder.setText(R.id.tv_unit,item.getUnit());//单位
            baseViewHolder.setText(R.id.tv_region_simple_name,item.getRegion()+" | "+item.getSimpleName());//地区 品牌
            addChildClickViewIds(R.id.iv_minus);//减号
            addChildClickViewIds(R.id.iv_add);//加号
            addChildClickViewIds(R.id.tv_region_simple_name);//选择商家

            LastInputEditText editText = baseViewHolder.getView(R.id.et_num);
            LinearLayout llItem = baseViewHolder.getView(R.id.ll_item);
            // Returns false so the touch is not consumed; clearing focus here is what fires the
            // focus-loss handler below.
            llItem.setOnTouchListener(new View.OnTouchListener() {//item 点击隐藏键盘
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    editText.clearFocus();
                    llItem.requestFocus();
                    return false;
                }
            });

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if(hasFocus){
                    }else {
                          // Blank text is not sent; instead, rebinding restores the quantity
                          // stored in the model, since typed text is never written back to the
                          // item here. Unlike the equipment list, the event carries the text as a
                          // String rather than the field itself.
                          if(TextUtils.isEmpty(editText.getText().toString().trim())){
                              notifyItemChanged(baseViewHolder.getAdapterPosition());
                          }else {
                              MessageEvent messageEvent = new MessageEvent();
                              messageEvent.setTYPE(549);
                              messageEvent.setFlag(baseViewHolder.getAdapterPosition());
                              messageEvent.setObject(editText.getText().toString());
                              EventBus.getDefault().post(messageEvent);
                          }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
