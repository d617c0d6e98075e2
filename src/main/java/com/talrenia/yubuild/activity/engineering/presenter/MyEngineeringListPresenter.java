/*
 * Loads one page of the current user's engineering list through a MyEngineeringListModel and
 * passes it to the MyEngineeringListView. The paging arguments go straight to the model, and the
 * presenter keeps no page state, so the caller tracks which page comes next. The reply code
 * selects data, a server message or re-login, and failures are split into timeouts and everything
 * else.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.contract.engineering.MyEngineeringListContract;
import com.talrenia.netlib.model.engineering.MyEngineeringListModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.MyEngineeringListView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class MyEngineeringListPresenter extends BasePresenter<MyEngineeringListView> {

    /**
     * One model per presenter, reused on each page request.
     */
    private MyEngineeringListContract model = new MyEngineeringListModel();

    //获取我的工程列表
    public void getEngineeringList(int pageNum, int pageSize){
        // pageNum and pageSize are not checked, so the caller decides both the starting page and
        // the page size.
        model.getEngineeringList(pageNum, pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse<List<EngineeringBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<EngineeringBean>> responseBaseResponse) throws Exception {
                        if (responseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // Unlike the member list, the data is already a List, so it is
                            // forwarded directly, even when it is empty.
                            mView.onGetEngineeringListSuccess(responseBaseResponse.getData());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(responseBaseResponse.getMessage());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Hides loading for every reply code, whether or not a view callback ran.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            // A timeout is reported through onNetError. Any other throwable
                            // reaches onError as it was raised.
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}
