/*
 * Binds service task rows that show scene and detail names, creation time, a status icon, an
 * enterprise logo and a colored status label. The status string selects the label's text and
 * color, and an empty logo hides the enterprise block. The scene name and enterprise name are
 * child-click targets for the host's item-child click listener. Binding errors are printed and the
 * rest of that row is skipped.
 */
package com.talrenia.yubuild.activity.engineer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;

import java.util.List;

public class ServiceTaskAdapter extends BaseQuickAdapter<ServiceRecord, BaseViewHolder> {

    public ServiceTaskAdapter(int layoutResId, List<ServiceRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceRecord item) {
        try{
            baseViewHolder.setText(R.id.tv_scene_nmame,item.getSceneName());
            baseViewHolder.setText(R.id.tv_detail_name,item.getDetailName());
            baseViewHolder.setText(R.id.tv_create_time,"发起时间："+item.getCreateTime());
            ImageView imageView = baseViewHolder.getView(R.id.iv_status);
            // Both images are loaded with a cross-fade on every bind: iv_status shows the record's
            // icon URL and riv_logo the enterprise logo.
            Glide.with(getContext()).load(item.getIcon()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            RoundedImageView roundedImageView = baseViewHolder.getView(R.id.riv_logo);
            Glide.with(getContext()).load(item.getLogo()).transition(DrawableTransitionOptions.withCrossFade()).into(roundedImageView);
            TextView tvStatus = baseViewHolder.getView(R.id.tv_status);
            // Statuses "8", "9" and "10" are drawn in grey c_CCCDCE, and every other value, null
            // included, in orange c_FF9E00. Putting the constant first in equals keeps a null
            // status from throwing.
            if("8".equals(item.getStatus())||"9".equals(item.getStatus())||"10".equals(item.getStatus())){
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.c_CCCDCE));
            }else {
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.c_FF9E00));
            }
            // Statuses 5 and 6 share one label. A status outside 4 to 10 clears tv_status text,
            // so a recycled view does not keep the label it last showed.
            if("4".equals(item.getStatus())){
                tvStatus.setText("待入场");
            }else if("5".equals(item.getStatus())){
                tvStatus.setText("现场勘探");
            }else if("6".equals(item.getStatus())){
                tvStatus.setText("现场勘探");
            }else if("7".equals(item.getStatus())){
                tvStatus.setText("施工中");
            }else if("8".equals(item.getStatus())){
                tvStatus.setText("施工已完成");
            }else if("9".equals(item.getStatus())){
                tvStatus.setText("已验收待付款");
            }else if("10".equals(item.getStatus())){
                tvStatus.setText("已付款已完工");
            }else {
                tvStatus.setText("");
            }

            // The enterprise name is cleared as well as hidden, so a recycled row never holds an
            // earlier record's name.
            if(TextUtils.isEmpty(item.getLogo())){//没有企业logo时 隐藏
                baseViewHolder.setGone(R.id.ll_dept,true);
                baseViewHolder.setText(R.id.tv_dept_name,"");
            }else {
                baseViewHolder.setGone(R.id.ll_dept,false);
                baseViewHolder.setText(R.id.tv_dept_name,item.getDeptName());
            }
             // Registered on every bind, so a tap on either view reaches the host's item-child
             // click listener with this row's position.
             addChildClickViewIds(R.id.tv_scene_nmame);//点击 场景
             addChildClickViewIds(R.id.tv_dept_name) ;//点击 企业
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
