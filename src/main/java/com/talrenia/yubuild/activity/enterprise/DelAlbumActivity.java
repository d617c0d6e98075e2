/*
 * Shows an enterprise album's images one per page in a ViewPager2 and deletes the image currently
 * on screen. The toolbar's right text opens a bottom dialog given type 575, and onMessageEvent
 * handles events of that same type by asking the presenter to delete the current image by id. On
 * success the image is removed from the shared list and the pager and "n / total" title are
 * refreshed. A type 521 event carrying the removed position is then posted, and the activity
 * closes once the list is empty. EventBus registration is made in onStart and dropped in
 * onDestroy.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.adapter.DelAlbumAdapter;
import com.talrenia.yubuild.activity.enterprise.presenter.DelAlbumPresenter;
import com.talrenia.yubuild.activity.enterprise.view.DelAlbumView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DelAlbumActivity extends BaseMvpActivity<DelAlbumPresenter> implements DelAlbumView {
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    /**
     * Position of the image being deleted. It is captured when the request is sent and reused on
     * success, so the entry removed and the position reported are those of the requested image,
     * even if the user has swiped since.
     */
    int index;
    /**
     * Replaced in initView by the list from the intent. The adapter is built on that same list
     * object, so removals here appear after notifyDataSetChanged.
     */
    List<EnterpriseAlbumResponse> listEnterpriseAlbum = new ArrayList<>();
    DelAlbumAdapter adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getTYPE()) {
            // delete confirmed in the bottom dialog
            case 575:
                index = viewpager.getCurrentItem();
                // get(index) relies on the list being non-empty, which holds because the activity
                // finishes when the last image is removed.
                mPresenter.deleteAlbumFile(listEnterpriseAlbum.get(index).getId());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_del_album;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mPresenter = new DelAlbumPresenter();
        toolbarRightText.setText(R.string.del);
        toolbarRightText.setVisibility(View.VISIBLE);
        // The caller must put a serializable List<EnterpriseAlbumResponse> under "image". size()
        // is called on the result directly.
        listEnterpriseAlbum = (List<EnterpriseAlbumResponse>) getIntent().getSerializableExtra("image");
        // Only the first entry is checked. If its path is empty it is dropped, so [blank, a, b]
        // pages as a, b with the title reading 1 / 2.
        if (listEnterpriseAlbum.size() > 0 && TextUtils.isEmpty(listEnterpriseAlbum.get(0).getPath())) {
            listEnterpriseAlbum.remove(0);
        }
        adapter = new DelAlbumAdapter(R.layout.item_del_album, listEnterpriseAlbum);
        viewpager.setAdapter(adapter);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so for three images position 0 shows "1 / 3".
                String positionStr = position + 1 + "";
                toolbarTitle.setText(positionStr + " / " + listEnterpriseAlbum.size());
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // Type 575 ties this dialog to the matching case in onMessageEvent.
                SubmitCancelBottomDialog bottomDialog = new SubmitCancelBottomDialog(this, R.string.ysczzzpm);
                bottomDialog.setType(575);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(bottomDialog)
                        .show();
                break;
        }
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onDeleteAlbumFileSuccess() {
        // Removes the position captured when the request was sent, not whatever page is showing
        // now.
        listEnterpriseAlbum.remove(index);
        adapter.notifyDataSetChanged();
        String positionStr = viewpager.getCurrentItem() + 1 + "";
        toolbarTitle.setText(positionStr + " / " + listEnterpriseAlbum.size());
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(521);
        // The flag is a position in this activity's list. If initView dropped a blank first entry,
        // it is one less than the position in the list that was passed in.
        messageEvent.setFlag(index);
        EventBus.getDefault().post(messageEvent);
        if (listEnterpriseAlbum.size() == 0) {
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground. EventBus rejects
        // registering the same subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means delete confirmations are still received while the
        // activity is stopped in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
