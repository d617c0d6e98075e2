/*
 * Renders a service record's phases as a vertical timeline with five row layouts, chosen by item
 * type 0 to 4. setItemViewType prepares the rows by copying ProgressWorkResponse entries into
 * ServiceRecordDetailPhaseMultiItem through a Gson round trip and setting each item type from its
 * type string. convert first fills the fields all layouts share, then adds per-type content: an
 * icon for types 0 and 3, a nested horizontal image strip for types 1 and 2, and child-click
 * targets for types 3 and 4. Taps inside the nested strips are forwarded over EventBus with codes
 * 514 and 515.
 */
package com.talrenia.yubuild.activity.engineer.adapter;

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
import com.talrenia.yubuild.activity.party_service.adapter.HorizontalImageAdapter;
import com.talrenia.yubuild.activity.party_service.adapter.WorkerImageAdapter;
import com.talrenia.yubuild.entity.MessageEvent;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情 各阶段 多布局适配器
 */
public class ServiceRecordDetailPhaseMultiAdapter extends BaseMultiItemQuickAdapter<ServiceRecordDetailPhaseMultiItem, BaseViewHolder> {
    /**
     * Used for Glide loads, layout managers and inflation in the nested image lists.
     */
    private Context mContext;
    public ServiceRecordDetailPhaseMultiAdapter(Context context,List<ServiceRecordDetailPhaseMultiItem> list){
        super(list);
        mContext = context;
        // Item type numbers 0 to 4 map one-to-one to these layouts, and the switch in convert uses
        // the same numbers.
        addItemType(0, R.layout.item_service_record_detail_0);
        addItemType(1, R.layout.item_service_record_detail_1);
        addItemType(2, R.layout.item_service_record_detail_2);
        addItemType(3, R.layout.item_service_record_detail_3);
        addItemType(4, R.layout.item_service_record_detail_4);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceRecordDetailPhaseMultiItem items) {
        try{
            setViewData(baseViewHolder,items);
            switch (baseViewHolder.getItemViewType()){
                case 0:
                    setViewData03(baseViewHolder,items);
                    break;
                case 1:
                    setImgAdapter(baseViewHolder.getView(R.id.rv_img),items);
                    break;
                case 2:
                    // Type 2 overwrites tv_content, which setViewData filled from getContant, with
                    // the annotation, and moves getContant into tv_address; this relies on
                    // setViewData running first.
                    baseViewHolder.setText(R.id.tv_content,items.getAnnotation());
                    baseViewHolder.setText(R.id.tv_address,items.getContant());
                    setWorkerImgAdapter(baseViewHolder.getView(R.id.rv_img),items);
                    break;
                case 3:
                    setViewData03(baseViewHolder,items);
                    addChildClickViewIds(R.id.tv_see);
                    break;
                case 4:
                    addChildClickViewIds(R.id.rtv_click);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a new horizontal WorkerImageAdapter on every bind, so the strip always reflects this
     * item's works list. The strip is hidden when works is null or empty. Tapping an image posts
     * code 515 with the tapped index and that single work entry.
     */
    private void setWorkerImgAdapter(RecyclerView rv, ServiceRecordDetailPhaseMultiItem items) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        LayoutInflater.from(mContext).inflate(R.layout.item_empty_view,null);
        WorkerImageAdapter adapter1 = new WorkerImageAdapter(R.layout.item_horizontal_image,items.getWorks());
        rv.setAdapter(adapter1);
        if(items.getWorks()==null||items.getWorks().size()==0)rv.setVisibility(View.GONE);else rv.setVisibility(View.VISIBLE);
        adapter1.addChildClickViewIds(R.id.riv_img);
        adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(515);
                messageEvent.setFlag(i);
                messageEvent.setObject(items.getWorks().get(i));
                EventBus.getDefault().post(messageEvent);

            }
        });
    }

    /**
     * Follows the worker strip's pattern but uses getPathList, and the strip is hidden when that
     * list is empty. Tapping an image posts code 514 with the tapped index and the whole item, so
     * the subscriber gets every path, not only the tapped one.
     */
    private void setImgAdapter(RecyclerView rv, ServiceRecordDetailPhaseMultiItem items) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            LayoutInflater.from(mContext).inflate(R.layout.item_empty_view,null);
            HorizontalImageAdapter adapter1 = new HorizontalImageAdapter(R.layout.item_horizontal_image,items.getPathList());
            rv.setAdapter(adapter1);
        if(items.getPathList().size()==0)rv.setVisibility(View.GONE);else rv.setVisibility(View.VISIBLE);
        adapter1.addChildClickViewIds(R.id.riv_img);
            adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setTYPE(514);
                    messageEvent.setFlag(i);
                    messageEvent.setObject(items);
                    EventBus.getDefault().post(messageEvent);

                }
            });
    }

    public void setViewData(BaseViewHolder baseViewHolder,ServiceRecordDetailPhaseMultiItem items ){
        baseViewHolder.setText(R.id.tv_title,items.getName());
        baseViewHolder.setText(R.id.tv_content,items.getContant());
        // Cuts off the first five and last three characters, so a value shaped like yyyy-MM-dd
        // HH:mm:ss becomes MM-dd HH:mm. A string shorter than eight characters throws, and the
        // catch in convert then skips the rest of that row's binding.
        baseViewHolder.setText(R.id.tv_time,items.getCreateTime().substring(5,items.getCreateTime().length()-3));
        // The row at adapter position 0 gets the _b circle at the top of the timeline; every other
        // row gets the _g circle.
        if(baseViewHolder.getAdapterPosition()==0){
            baseViewHolder.setImageResource(R.id.iv_circle,R.drawable.circle_radio_selected_b);
        }else {
            baseViewHolder.setImageResource(R.id.iv_circle,R.drawable.circle_radio_selected_g);
        }
    }

    public void setViewData03(BaseViewHolder baseViewHolder,ServiceRecordDetailPhaseMultiItem items ){
        ImageView imageView = baseViewHolder.getView(R.id.iv_ico);
        Glide.with(mContext).load(items.getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Returns a new list without changing the adapter's data, so the caller must hand it to the
     * adapter. Serializing the responses to JSON and parsing them back copies the fields whose
     * JSON names match in the item class. A type string other than "0" to "4" leaves that item's
     * item type unchanged.
     */
    public List<ServiceRecordDetailPhaseMultiItem> setItemViewType(List<ProgressWorkResponse> list){

        Gson gson = new Gson();
        Type itemListType  = new TypeToken<List<ServiceRecordDetailPhaseMultiItem>>() {
        }.getType();

        List<ServiceRecordDetailPhaseMultiItem> items = gson.fromJson(gson.toJson(list),itemListType);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()){
            ServiceRecordDetailPhaseMultiItem item = (ServiceRecordDetailPhaseMultiItem) iterator.next();
            if("0".equals(item.getType())){
                item.setItemType(0);
            }else if("1".equals(item.getType())){
                item.setItemType(1);
            }else if("2".equals(item.getType())){
                item.setItemType(2);
            }else if("3".equals(item.getType())){
                item.setItemType(3);
            }else if("4".equals(item.getType())){
                item.setItemType(4);
            }
        }
        return items;
    }
}
