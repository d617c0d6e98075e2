package com.talrenia.yubuild.activity.basics;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.talrenia.yubuild.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * PDF查看页: downloads the PDF of extra "pdf" (a URL) and shows it page by page; extra "name" is
 * the title.
 */
public class PdfViewActivity extends AppCompatActivity implements DownloadFile.Listener {

    RemotePDFViewPager remotePDFViewPager;
    /**
     * Set once the download is done; closed in onDestroy.
     */
    PDFPagerAdapter adapter;
    BasePopupView popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        // "name" may have been put as a CharSequence (a TextView's text), so it is read as one.
        CharSequence name = getIntent().getCharSequenceExtra("name");
        ((TextView) findViewById(R.id.toolbar_title)).setText(name);

        String pdf = getIntent().getStringExtra("pdf");
        LinearLayout llPdf = findViewById(R.id.ll_pdf);
        // The pager downloads the file itself and reports through the listener methods below.
        remotePDFViewPager = new RemotePDFViewPager(this, pdf, this);
        llPdf.addView(remotePDFViewPager, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // destinationPath is the downloaded local file that the adapter renders.
        adapter = new PDFPagerAdapter(this, destinationPath);
        remotePDFViewPager.setAdapter(adapter);
        popupView.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        popupView.dismiss();
        Toast.makeText(this, R.string.pdf_load_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupView != null) {
            popupView.dismiss();
        }
        if (adapter != null) {
            adapter.close();
        }
    }
}
