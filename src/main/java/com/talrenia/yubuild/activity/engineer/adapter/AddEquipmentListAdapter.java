/*
 * Binds material rows for a RecyclerView list, each showing name, model, price, unit, region and
 * brand plus an editable quantity. Quantity editing is split across two listeners set on every
 * bind. Touching the row clears focus from the quantity field, and the field's focus-loss handler
 * then either rebinds the row from the model or posts an EventBus event with code 550. Taps on the
 * minus, plus and initial add buttons reach the host through the adapter's item-child click
 * listener, and any exception during binding is printed and ends that row's binding.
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

public class AddEquipmentListAdapter extends BaseQuickAdapter<ListMaterial, BaseViewHolder> {

    public AddEquipmentListAdapter(int layoutResId, List<ListMaterial> data) {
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
            addChildClickViewIds(R.id.iv_add);//｜加号
            addChildClickViewIds(R.id.iv_add_num);//+ 初始按键显示 加号的状态
            // Shows either the single add button or the quantity stepper. An empty or zero
            // quantity hides ll_num and shows iv_add_num, and any other number does the reverse. A
            // quantity that is not an integer makes parseInt throw, which the outer catch absorbs,
            // so the listeners below are not set for that bind.
            if(!TextUtils.isEmpty(item.getNum())){//是否展示 加号
                if(Integer.parseInt(item.getNum())==0){
                    baseViewHolder.setGone(R.id.iv_add_num,false);
                    baseViewHolder.setGone(R.id.ll_num,true);
                }else {
                    baseViewHolder.setGone(R.id.iv_add_num,true);
                    baseViewHolder.setGone(R.id.ll_num,false);
                }
            }else {
                baseViewHolder.setGone(R.id.iv_add_num,false);
                baseViewHolder.setGone(R.id.ll_num,true);
            }
            LastInputEditText editText = baseViewHolder.getView(R.id.et_num);
            LinearLayout llItem = baseViewHolder.getView(R.id.ll_item);
            // Returning false leaves the touch unconsumed, so the row's normal touch handling
            // still runs; the clearFocus call is what fires the quantity field's focus-loss
            // handler.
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
                        // Blank input is dropped by rebinding the row, which puts the model's
                        // stored quantity back into the field. Non-blank input is posted with the
                        // row position and the field itself, and updating the model is left to the
                        // subscriber.
                        if(TextUtils.isEmpty(editText.getText().toString().trim())){
                            notifyItemChanged(baseViewHolder.getAdapterPosition());
                        }else {
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setTYPE(550);
                            messageEvent.setFlag(baseViewHolder.getAdapterPosition());
                            messageEvent.setObject(editText);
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
