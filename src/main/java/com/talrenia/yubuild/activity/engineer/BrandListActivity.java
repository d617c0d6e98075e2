/*
 * Shows brands grouped under initial letters, with a pinned group header, a letter side bar and a
 * search box, and hands the tapped brand back through EventBus before closing. initView creates
 * the presenter and attaches the adapter over listDataLetter. initData shows the loading popup and
 * requests the list with the current search text. onGetBrandMaterialListSuccess sorts the result
 * and rebuilds listDataLetter from the first pinyin letter of each name. It then rebuilds nameList
 * and the side bar through initNameList and refreshes the adapter, so the groups must be complete
 * before the side bar and the refresh run.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.adapter.BrandsListStickyAdapter;
import com.talrenia.yubuild.activity.engineer.presenter.BrandListPresenter;
import com.talrenia.yubuild.activity.engineer.view.BrandListView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.BrandsListLetter;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.focussidebar.FocusSideBar;
import com.talrenia.yubuild.utils.CompareBrand;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 主材品牌列表页面
 */
public class BrandListActivity extends BaseMvpActivity<BrandListPresenter> implements BrandListView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.focus_side_bar)
    FocusSideBar focusSideBar;

    /**
     * The adapter reads listDataLetter directly, so that list is cleared and refilled in place and
     * never replaced.
     */
    BrandsListStickyAdapter adapterBrandsListSticky;
    LinearLayoutManager layoutManager;

    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;

    /**
     * Copy of the latest server result, sorted with CompareBrand before it is grouped.
     */
    List<BrandsListResponse> listData = new ArrayList<>();
    /**
     * Side bar letters appended in group order, so after a rebuild entry i is the letter of group
     * i.
     */
    List<String> nameList = new ArrayList<>();
    /**
     * Groups the adapter shows; each holds a letter and its brands in sorted order.
     */
    List<BrandsListLetter> listDataLetter = new ArrayList<>();
    private List<String> focusList;


    @Override
    protected void initView() {
        mPresenter = new BrandListPresenter();
        detText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box requests the list again with the now-empty query; typed text is
                // only sent from the search button in onClick.
                if (TextUtils.isEmpty(s)) {
                    mPresenter.getBrandMaterialList(detText.getText().toString().trim());
                }
            }
        });
        //设置RecyclerView
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter gets the same listDataLetter instance that the success callback refills.
        adapterBrandsListSticky = new BrandsListStickyAdapter(this, listDataLetter);
        rvList.setAdapter(adapterBrandsListSticky);
        // Keeps the current group header pinned at the top while scrolling.
        stickyLayout.setSticky(true);
        adapterBrandsListSticky.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

                //可以设置点击事件
                MessageEvent messageEvent = new MessageEvent();
                // groupPosition and childPosition index listDataLetter and that group's list
                // directly; the chosen BrandsListResponse goes out with type 551 and the screen
                // closes, so the receiver must already be registered on EventBus.
                messageEvent.setTYPE(551);
                messageEvent.setObject(listDataLetter.get(groupPosition).getListData().get(childPosition));
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The first request uses whatever text the box holds when the screen starts.
        showLoading();
        mPresenter.getBrandMaterialList(detText.getText().toString().trim());
    }


    public void initNameList() {
        // Appends without clearing, so callers must empty nameList first or letters repeat; the
        // success callback does this.
        for (int i = 0; i < listDataLetter.size(); i++) {
            nameList.add(listDataLetter.get(i).getLetter());
        }
        focusSideBar.setIndexItems(nameList.toArray(new String[nameList.size()]));
        //选中回调
        focusSideBar.setOnSelectIndexItemListener(new FocusSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // Builds the flat adapter position as one header per earlier group plus every
                // child of those groups. Example: groups A with 3 brands, B with 2, then C;
                // selecting C gives i = 2 and position = 2 + 3 + 2 = 7, which is C's header. If no
                // letter matches, position stays 0 and the list goes to the top.
                int position = 0;
                for (int i = 0; i < listDataLetter.size(); i++) {
                    if (listDataLetter.get(i).getLetter().equals(letter)) {
                        position = i + position;
                        for (int j = 0; j < i; j++) {
                            position = position + listDataLetter.get(j).getListData().size();
                        }
                    }
                }
                // Offset 0 puts the target row at the top edge.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This is -1 when nothing is fully visible, and such values or positions outside
                // any group are skipped.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Skips the -1 that findFirstCompletelyVisibleItemPosition returns when no row is
                // fully visible.
                if (position < 0) {
                    return;
                }
                // Maps the flat position back to a group index; out-of-range results are skipped
                // below.
                int groupPosition = adapterBrandsListSticky.getGroupPositionForPosition(position);
                if (groupPosition < 0 || groupPosition >= listDataLetter.size()) {
                    return;
                }
                // indexOf returns the first side bar entry with the group's letter.
                focusSideBar.setCurrentIndex(nameList.indexOf(listDataLetter.get(groupPosition).getLetter()));
            }
        });
    }

    @Override
    public void onGetBrandMaterialListSuccess(List<BrandsListResponse> listData2) {
        listData.clear();
        listData.addAll(listData2);
        CompareBrand comparator = new CompareBrand();
        // Groups are formed from runs of equal consecutive keys, so brands sharing a letter land
        // in one group only if this sort puts them next to each other.
        Collections.sort(listData, comparator);

        listDataLetter.clear();
        String mConstellation = null;
        BrandsListLetter brandsListLetter = null;
        for (int i = 0; i < listData.size(); i++) {
            String name = listData.get(i).getSimpleName();
            String pingYin = getPingYin(name);
            // The group key is the first character of the pinyin, or of the raw name when
            // getPingYin returns an empty string. Examples: "3M" gives "3" because its first
            // character fails the check; "abc" gives "a", since non-Chinese characters are copied
            // unchanged and their case is kept.
            String constellation = (pingYin.isEmpty() ? name : pingYin).substring(0, 1);
            // The first item always opens a group; after that, a new group starts whenever the key
            // differs from the previous item's key.
            if (i == 0) {
                mConstellation = constellation;
                brandsListLetter = new BrandsListLetter();
                brandsListLetter.setLetter(mConstellation);
                brandsListLetter.getListData().add(listData.get(i));
                listDataLetter.add(brandsListLetter);
            } else if (mConstellation.equals(constellation)) {
                mConstellation = constellation;
                brandsListLetter.getListData().add(listData.get(i));
            } else {
                mConstellation = constellation;
                brandsListLetter = new BrandsListLetter();
                brandsListLetter.setLetter(mConstellation);
                brandsListLetter.getListData().add(listData.get(i));
                listDataLetter.add(brandsListLetter);
            }
        }
        // Must be cleared here because initNameList only appends.
        nameList.clear();
        initNameList();
        // Redraws every group after listDataLetter and the side bar are rebuilt.
        adapterBrandsListSticky.notifyDataChanged();
    }

    /**
     * 汉字转拼音
     */
    public String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        String output = "";
        String regex = "^[\u4e00-\u9fa5A-Za-z_]+$";
        Pattern pattern = Pattern.compile(regex);
        // Only the first character is tested, and substring(0, 1) throws on an empty input, so
        // callers must pass a non-empty name. A leading space fails this check and yields an empty
        // string.
        boolean isStringMatch = pattern.matcher(inputString.substring(0, 1)).find();
        if (isStringMatch) {
            char[] input = inputString.trim().toCharArray();
            try {
                for (int i = 0; i < input.length; i++) {
                    if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i],
                                format);
                        // For a character with several readings, only the first reading is used.
                        output += temp[0];
                    } else
                        output += Character.toString(input[i]);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error the partial output built so far is returned.
                e.printStackTrace();
            }
        }
        return output;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_list;
    }

    @Override
    public void showLoading() {
        // popupView is kept so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d")
                .show();
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading run even if showLoading never did.
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The user is sent to LoginActivity with jumpType 1, and this screen closes.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.toolbar_back, R.id.tv_search})
    public void onClick(View view) {
        // The keyboard is hidden before either button acts.
        KeyBoardUtil.hideKeyBoard(this, view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_search:
                // A box holding only spaces passes this length check and is sent as an empty
                // string after trim.
                if (detText.getText().toString().length() > 0) {
                    mPresenter.getBrandMaterialList(detText.getText().toString().trim());
                }
                break;
        }
    }
}
