/*
 * Shows a department's profile. initView asks the presenter for the detail with paramType "4". The
 * presenter's success callback stores the result, fills in the description and reveals the address
 * and document links that have content. Taps on those links read the stored detail: the address
 * opens the map screen, business and qualification files open in the PDF viewer or a web view
 * depending on their extension, and the equipment page opens in a web view. Presenter failures and
 * login demands become toasts or a jump to the login screen, and subscriptions end when the host
 * activity is destroyed.
 */
package com.talrenia.yubuild.activity.enterprise.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.enterprise.DeptAddressMapActivity;
import com.talrenia.yubuild.activity.enterprise.fragment.presenter.DeptProfilePresenter;
import com.talrenia.yubuild.activity.enterprise.fragment.view.DeptProfileView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.ui.TextMoreTextView;

public class DeptProfileFragment extends BaseMvpFragment<DeptProfilePresenter> implements DeptProfileView {
    /**
     * Reused request, filled once in initView with the department id from the arguments and
     * paramType "4".
     */
    DeptDetailRequest request = new DeptDetailRequest();
    /**
     * Last detail delivered by the presenter. The click handler reads it, so it stays null until
     * onGetDeptProfileSuccess has run.
     */
    DeptDetailParamType4 detailParamType4;

    @BindView(R.id.tmt_text)
    TextMoreTextView tmtText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Shared heading, made visible as soon as any of the business, qualification or equipment
     * links has content.
     */
    @BindView(R.id.relevant)
    TextView relevant;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_qualification)
    TextView tvQualification;
    @BindView(R.id.tv_equipment_detil)
    TextView tvEquipmentDetil;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dept_profile;
    }

    @Override
    protected void initView(View v) {
        // The presenter is created and attached before the request is sent, so the success
        // callback has a view to report to.
        mPresenter = new DeptProfilePresenter();
        mPresenter.attachView(this);

        // Expects the host to pass the department id under "deptId" in the fragment arguments.
        String deptId = getArguments().getString("deptId");
        request.setDeptId(deptId);
        request.setParamType("4");

        mPresenter.getDeptProfile(request);
    }

    /**
     * Each case reads the stored detail, so each one depends on an earlier successful load.
     */
    @OnClick({R.id.tv_address, R.id.tv_business, R.id.tv_qualification, R.id.tv_equipment_detil})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_address:
                intent = new Intent(getActivity(), DeptAddressMapActivity.class);
                // The whole detail object goes to the map screen under "detailParam", not just the
                // address text.
                intent.putExtra("detailParam", detailParamType4);
                startActivity(intent);
                break;
            case R.id.tv_business:
                judgePdf(detailParamType4.getBusiness(), tvBusiness);
                break;
            case R.id.tv_qualification:
                judgePdf(detailParamType4.getQualification(), tvQualification);
                break;
            case R.id.tv_equipment_detil:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", detailParamType4.getEquipmentDetil());
                startActivity(intent);
                break;
        }
    }

    /**
     * Picks a viewer from the text after the last dot of the url. For example, "files/licence.pdf"
     * gives "pdf" and opens PdfViewActivity with the link's label as the name, while
     * "licence.docx" opens WebViewActivity. With no dot, lastIndexOf returns -1, so the whole url
     * is compared.
     */
    public void judgePdf(String url, TextView textView) {
        String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
        Intent intent;
        // Only the exact spellings "pdf" and "PDF" match, so "Pdf" falls through to the web view.
        if ("pdf".equals(substring) || "PDF".equals(substring)) {
            intent = new Intent(getActivity(), PdfViewActivity.class);
            intent.putExtra("pdf", url);
            intent.putExtra("name", textView.getText());
        } else {
            intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", url);
        }
        startActivity(intent);
    }

    @Override
    public void onGetDeptProfileSuccess(DeptDetailParamType4 response) {
        // Any exception while filling the views is printed and swallowed, and the views already
        // updated stay as they are.
        try {
            // Stored before the views are touched, so clicks see the new detail even if a later
            // step throws.
            detailParamType4 = response;
            tmtText.setText(detailParamType4.getDescription());

            // Views are only ever made visible here, never hidden, so a later response with an
            // empty field leaves an earlier visible view showing.
            if (!TextUtils.isEmpty(response.getAddress())) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(response.getAddress());
            }
            // The business, qualification and equipment links keep their layout text and only
            // become visible, whereas the address view also gets its text set.
            if (!TextUtils.isEmpty(response.getBusiness())) {
                tvBusiness.setVisibility(View.VISIBLE);
                relevant.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(response.getQualification())) {
                tvQualification.setVisibility(View.VISIBLE);
                relevant.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(response.getEquipmentDetil())) {
                tvEquipmentDetil.setVisibility(View.VISIBLE);
                relevant.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which is its class name followed by its message.
        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams using this converter are disposed when the host activity, not this fragment,
        // reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }

}
