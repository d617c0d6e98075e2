/*
 * Side drawer that lists contacts in a RecyclerView. onCreate builds a vertical list with
 * ContactsDrawerAdapter over the list passed to the constructor and shows an empty view when that
 * list has no items. Tapping a row posts a MessageEvent of type 503 carrying that contact, then
 * closes the drawer.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.DrawerPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.ContactsDrawerAdapter;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.MyContact;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactsDrawerDialog extends DrawerPopupView {

    /**
     * The same list is handed to the adapter and read in the click handler, so one row position
     * indexes both.
     */
    List<MyContact> myContactList;
    RecyclerView rvContactList;
    ContactsDrawerAdapter contactsDrawerAdapter;
    /**
     * Kept for the layout manager and the inflater in onCreate.
     */
    Context context;

    public ContactsDrawerDialog(@NonNull Context context, List<MyContact> myContactList) {
        super(context);
        this.myContactList = myContactList;
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_contacts_drawer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        rvContactList = findViewById(R.id.rv_contact_list);
        // A LinearLayoutManager lays the rows out in a single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvContactList.setLayoutManager(linearLayoutManager);
        contactsDrawerAdapter = new ContactsDrawerAdapter(R.layout.item_contacts_drawer, myContactList);
        // Inflated without a parent, because the adapter places it itself when the list is empty.
        View view = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
        contactsDrawerAdapter.setEmptyView(view);
        rvContactList.setAdapter(contactsDrawerAdapter);

        contactsDrawerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(503);
                // The contact is looked up by row position in myContactList, the adapter's own
                // data.
                messageEvent.setObject(myContactList.get(position));
                EventBus.getDefault().post(messageEvent);
                // The drawer closes only after the event is posted.
                dismiss();
            }
        });
    }
}
