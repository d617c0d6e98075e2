/*
 * A bottom sheet that lists UploadDrawing items and lets the user toggle a selection on each
 * before confirming. The items are copied into listData and shown by FolderCadAdapter. Row taps
 * flip each item's selected flag. Confirm gathers the flagged items into listDataChecked and posts
 * them on the default EventBus as a MessageEvent of type 507, then closes. Cancel closes without
 * posting.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.FolderCadAdapter;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.UploadDrawing;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FolderCadDiglog extends BottomPopupView {
    Context mContext;
    private TextView tvCancel;
    private TextView tvConfirm;
    private RecyclerView rvFiles;
    /**
     * Shared with the adapter, so flag changes made in the item listener show up in the rows.
     */
    List<UploadDrawing> listData = new ArrayList<>();
    /**
     * Reused on every confirm, so the list object posted in one event is cleared and refilled by
     * the next confirm.
     */
    List<UploadDrawing> listDataChecked = new ArrayList<>();
    FolderCadAdapter adapter;


    public FolderCadDiglog(@NonNull Context context, List<UploadDrawing> listData) {
        super(context);
        mContext = context;
        // Copies the references into a new list; the items themselves are shared with the caller,
        // so their selected flags change for the caller too.
        this.listData.addAll(listData);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_folder_cad;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        rvFiles = findViewById(R.id.rv_files);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items at all, confirm just closes the sheet.
                if (listData.size() == 0) {
                    dismiss();
                } else {
                    // Rebuilt from scratch so that items deselected since a previous confirm are
                    // not carried over.
                    listDataChecked.clear();
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).isSelected()) {
                            listDataChecked.add(listData.get(i));
                        }
                    }
                    // Posting and closing happen only when at least one item is selected.
                    // Otherwise a toast is shown and the sheet stays open.
                    if (listDataChecked.size() > 0) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setTYPE(507);
                        messageEvent.setObject(listDataChecked);
                        EventBus.getDefault().post(messageEvent);
                        dismiss();
                    } else {
                        Toast.makeText(mContext, R.string.qzzwj, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvFiles.setLayoutManager(layoutManager);
        // The adapter receives listData itself rather than a copy; that is why flag changes and
        // notifyItemChanged stay in step.
        adapter = new FolderCadAdapter(R.layout.item_folder_cad, listData);
        TextView emptyView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_empty_view,
                null);
        emptyView.setText(R.string.mykxwj);
        adapter.setEmptyView(emptyView);
        rvFiles.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the flag: true becomes false and false becomes true.
                if (listData.get(position).isSelected()) {
                    listData.get(position).setSelected(false);
                } else {
                    listData.get(position).setSelected(true);
                }
                // Redraws only the tapped row, not the whole list.
                adapter.notifyItemChanged(position);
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

}
