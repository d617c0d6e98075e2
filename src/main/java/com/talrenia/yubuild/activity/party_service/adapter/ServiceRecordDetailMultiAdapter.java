/*
 * Renders a service-record timeline whose rows use one of six layouts chosen by each item's
 * itemType. setItemViewType turns ProgressWorkResponse data into items with itemType set from
 * their string type. convert then fills the fields common to all rows and adds type-specific
 * content: icons, a nested image strip or a worker photo strip, and clickable buttons. Taps inside
 * nested image strips are not handled here; they are posted on the default EventBus as
 * MessageEvent values tagged 514 or 515 for a subscriber to act on.
 */
package com.talrenia.yubuild.activity.party_service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrenia.netlib.bean.response.party_service.ProgressWorkResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务记录详细，多种类型adapter
 */
public class ServiceRecordDetailMultiAdapter extends BaseMultiItemQuickAdapter<ServiceRecordDetailMultiItem, BaseViewHolder> {

    private Context mContext;

    /**
     * Each addItemType call links an integer itemType to its row layout. Only 0 to 5 are
     * registered, matching the values setItemViewType assigns.
     */
    public ServiceRecordDetailMultiAdapter(Context context, List<ServiceRecordDetailMultiItem> data) {
        super(data);
        this.mContext = context;
        addItemType(0, R.layout.item_service_record_detail_0);
        addItemType(1, R.layout.item_service_record_detail_1);
        addItemType(2, R.layout.item_service_record_detail_2);
        addItemType(3, R.layout.item_service_record_detail_3);
        addItemType(4, R.layout.item_service_record_detail_4);
        addItemType(5, R.layout.item_service_record_detail_5);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecordDetailMultiItem item) {
        try {
            setViewData(helper, item);
            switch (helper.getItemViewType()) {
                case 0:
                    setViewData03(helper, item);
                    break;
                case 1:
                    setImgAdapter(helper.getView(R.id.rv_img), item);
                    break;
                case 2:
                    helper.setText(R.id.tv_content, item.getAnnotation());
                    helper.setText(R.id.tv_address, item.getContant());
                    setImgAdapter2(helper.getView(R.id.rv_img), item);
                    break;
                case 3:
                    setViewData03(helper, item);
                    // Registering ids on this adapter routes taps on those buttons to whatever
                    // OnItemChildClickListener the owner sets on this adapter.
                    addChildClickViewIds(R.id.tv_see);
                    break;
                case 4:
                    addChildClickViewIds(R.id.rtv_click);
                    break;
                case 5:
                    addChildClickViewIds(R.id.rtv_remind_payment,R.id.rtv_confirm_gathering);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置工人图片集
     * @param rvImg
     * @param item
     */
    private void setImgAdapter2(RecyclerView rvImg, ServiceRecordDetailMultiItem item) {
        // Each bind builds a new horizontal layout manager and a new nested adapter, so a recycled
        // row never keeps the previous item's worker photos.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(layoutManager2);
        // The empty view appears when getWorks() has no entries.
        View emtpyView2 = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        WorkerImageAdapter workerImageAdapter = new WorkerImageAdapter(R.layout.item_horizontal_image, item.getWorks());
        workerImageAdapter.setEmptyView(emtpyView2);
        rvImg.setAdapter(workerImageAdapter);
        workerImageAdapter.addChildClickViewIds(R.id.riv_img);
        workerImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts TYPE 515 with the tapped position as flag and the tapped worker entry as
                // the object, so a subscriber receives the WorkResponse directly.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(515);
                messageEvent.setFlag(position);
                messageEvent.setObject(item.getWorks().get(position));
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    /**
     * 设置图片集
     * @param rvImg
     * @param item
     */
    private void setImgAdapter(RecyclerView rvImg, ServiceRecordDetailMultiItem item) {
        // Rebuilt on every bind, as with the worker strip, so the images always match the current
        // item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(layoutManager);
        View emtpyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        HorizontalImageAdapter horizontalImageAdapter = new HorizontalImageAdapter(R.layout.item_horizontal_image, item.getPathList());
        horizontalImageAdapter.setEmptyView(emtpyView);
        rvImg.setAdapter(horizontalImageAdapter);
        horizontalImageAdapter.addChildClickViewIds(R.id.riv_img);
        horizontalImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts TYPE 514 with the position and the whole record item instead of a single
                // image, leaving the subscriber to look up getPathList() itself.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(514);
                messageEvent.setFlag(position);
                messageEvent.setObject(item);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    /**
     * 设置各类型都有的属性
     * @param helper
     * @param item
     */
    public void setViewData(BaseViewHolder helper, ServiceRecordDetailMultiItem item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_content,item.getContant());
        // Trims five characters from the front and three from the end; yyyy-MM-dd HH:mm:ss becomes
        // MM-dd HH:mm.
        helper.setText(R.id.tv_time,item.getCreateTime().substring(5,item.getCreateTime().length()-3));

        // Only the row at adapter position 0 gets the circle_radio_selected_b marker; all later
        // rows get circle_radio_selected_g.
        if (helper.getAdapterPosition()==0){
            helper.setImageResource(R.id.iv_circle,R.drawable.circle_radio_selected_b);
        }else {
            helper.setImageResource(R.id.iv_circle,R.drawable.circle_radio_selected_g);
        }
    }

    /**
     * 加载图标
     * @param helper
     * @param item
     */
    public void setViewData03(BaseViewHolder helper, ServiceRecordDetailMultiItem item) {

        // Used by types 0 and 3; those layouts must contain iv_icon, or the lookup fails into the
        // catch in convert.
        ImageView imageView = helper.getView(R.id.iv_ico);
        Glide.with(mContext)
                .load(item.getPath())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * 根据type设置不同的itemType
     * @param list
     * @return
     */
    public List<ServiceRecordDetailMultiItem> setItemViewType(List<ProgressWorkResponse> list) {
        // Serialising the response list to JSON and parsing it back as
        // ServiceRecordDetailMultiItem copies every field whose JSON name matches. This produces
        // new objects and leaves the input list untouched.
        Gson gson2 = new Gson();
        String s=gson2.toJson(list);
        List<ServiceRecordDetailMultiItem> list2=gson2.fromJson(s,new TypeToken<List<ServiceRecordDetailMultiItem>>(){}.getType());
        // The string types "0" to "5" become the matching integer itemType; an item with any other
        // type is not assigned one here.
        for (ServiceRecordDetailMultiItem item2:list2){
            if ("0".equals(item2.getType())){
                item2.setItemType(0);
            }else  if ("1".equals(item2.getType())){
                item2.setItemType(1);
            }else  if ("2".equals(item2.getType())){
                item2.setItemType(2);
            }else  if ("3".equals(item2.getType())){
                item2.setItemType(3);
            }else  if ("4".equals(item2.getType())){
                item2.setItemType(4);
            }else  if ("5".equals(item2.getType())){
                item2.setItemType(5);
            }
        }
        return list2;
    }
}
