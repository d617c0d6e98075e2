/*
 * Fetches equipment prices for one bid of a project, narrowed by name, and hands the result to
 * EquipmentPriceView. The single method follows the package's pattern: replies are dispatched by
 * code, errors are split into timeout and other, and hideLoading runs on every path.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.EquipmentPriceResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.EquipmentPriceView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EquipmentPricePresenter extends BasePresenter<EquipmentPriceView> {

    private SelectSuppliersContract model;

    public EquipmentPricePresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * name is forwarded to the model as given; whether null or empty means no filter depends on
     * the model, not on this class.
     */
    public void getEquipmentPrice(String projectId, String bidId, String name) {
        model.getEquipmentPrice(projectId, bidId, name).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<EquipmentPriceResponse>>() {
            @Override
            public void accept(BaseResponse<EquipmentPriceResponse> response) throws Exception {
                // Success delivers the EquipmentPriceResponse as is; server errors show the
                // returned message and need-login codes trigger needLogin.
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onGetEquipmentPriceSuccess(response.getData());
                } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                    mView.onMsg(response.getMessage());
                } else if(response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                    mView.needLogin();
                }
                mView.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoading();
                // Only SocketTimeoutException is mapped to onNetError.
                if (throwable instanceof SocketTimeoutException) {
                    mView.onNetError();
                } else {
                    //其他错误
                    mView.onError(throwable);
                }
            }
        });
    }

}
