package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.party_service.adapter.StatusNodeAdapter;
import com.talrenia.yubuild.entity.StatusNode;

import java.util.List;

/**
 * Bottom sheet listing the status nodes of a service record in order; reached nodes (with a
 * date) are checked. Callers open it without outside or back dismissal, so tv_close closes it.
 */
public class StatusNodeDialog extends BottomPopupView {

    List<StatusNode> list;

    public StatusNodeDialog(@NonNull Context context, List<StatusNode> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_status_node;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(new StatusNodeAdapter(R.layout.item_status_node, list));
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }
}
