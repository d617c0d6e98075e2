/*
 * Holds only a ConstructionModel for a FieldServiceFragmentView and declares no request methods,
 * so its model field is never read here.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.yubuild.activity.construction.view.FieldServiceFragmentView;
import com.talrenia.yubuild.base.BasePresenter;

public class FieldServiceFragmentPresenter extends BasePresenter<FieldServiceFragmentView> {
    private ConstructionContract model = new ConstructionModel();

    public FieldServiceFragmentPresenter() {
    }
}
