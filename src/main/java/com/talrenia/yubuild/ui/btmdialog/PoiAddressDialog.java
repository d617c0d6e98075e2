/*
 * Bottom popup listing candidate AddressPoi entries in a vertical RecyclerView. Tapping a row
 * posts a type 501 MessageEvent carrying that entry on the default EventBus and dismisses. The
 * list given to the constructor goes to the adapter and is also used for the click lookup;
 * updataChange lets the caller redraw the rows after changing it.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.netlib.bean.response.engineering.AddressPoi;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.PoiAddressAdapter;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PoiAddressDialog extends BottomPopupView {

    private RecyclerView rvPoi;

    PoiAddressAdapter addressAdapter;

    Context mContext;
    List<AddressPoi> addressPoiList;

    public PoiAddressDialog(Context context, List<AddressPoi> addressPoiList) {
        super(context);
        this.mContext = context;
        this.addressPoiList = addressPoiList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_poi_address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvPoi = findViewById(R.id.rv_poi);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvPoi.setLayoutManager(layoutManager);
        addressAdapter = new PoiAddressAdapter(R.layout.item_poi_address, addressPoiList);

        // The adapter shows this view instead of rows when the list is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        addressAdapter.setEmptyView(emptyView);

        rvPoi.setAdapter(addressAdapter);

        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(501);
                // The position indexes addressPoiList directly, so the adapter and this list must
                // hold the same entries in the same order.
                messageEvent.setObject(addressPoiList.get(position));
                EventBus.getDefault().post(messageEvent);
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * addressAdapter exists only after onCreate, so calling this before the popup is first created
     * throws NullPointerException.
     */
    public void updataChange(){
        addressAdapter.notifyDataSetChanged();
    }
}
