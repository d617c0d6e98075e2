/*
 * Robolectric tests of the scanner, the web page, PDF, photo and single-image viewers. Each viewer
 * is built from the intent its caller actually started, read through the caller's shadow and often
 * passed through parceled first, so the extras are checked as the caller sets them. Tests that
 * need data seed the backend and log in first; the photo and single-image tests use only local
 * URLs.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.activity.basics.PhotoViewActivity;
import com.talrenia.yubuild.activity.basics.UrlImageViewActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.enterprise.EnterpriseInfoActivity;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.CaptureScanActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The scanner, the web page, PDF, photo and single-image viewers, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.StartIfNeeded.class)
public class ViewersTest extends AppTestSupport {

    /**
     * One owner user in dept d1 and two cases; only the dept's fullName is checked on screen.
     */
    static final String SEED = "{\"users\":[{\"id\":\"1\",\"phone\":\"13800000001\",\"type\":\"1\",\"deptId\":\"d1\",\"name\":\"王业主\"}],"
            + "\"depts\":[{\"id\":\"d1\",\"fullName\":\"华建置业有限公司\"}],"
            + "\"cases\":[{\"type\":\"1\",\"engineeringName\":\"萧山变电站改造\",\"createTime\":\"2024/03/01\"},"
            + "{\"type\":\"2\",\"engineeringName\":\"中央空调清洗\",\"createTime\":\"2024/03/02\"}]}";

    @Test
    public void scannedCodeFromHomeOpensItsPageWithThePageTitle() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        ActivityController<HomePageActivity> shell = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = shell.get();
        click(home.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        // The scan icon starts the scanner for a result with Constants.SCAN_CODE, and the scanner
        // is built from that same intent.
        assertEquals(Constants.SCAN_CODE, scan.requestCode);
        CaptureScanActivity scanner = Robolectric.buildActivity(CaptureScanActivity.class, scan.intent).setup().get();
        click(scanner.findViewById(R.id.tv_confirm));
        // Confirming an empty code field is refused with a toast asking to enter or paste the
        // code.
        assertEquals("请输入或粘贴二维码内容", ShadowToast.getTextOfLatestToast());
        ((EditText) scanner.findViewById(R.id.et_code)).setText("设备编号123");
        click(scanner.findViewById(R.id.tv_confirm));
        // A code that is not a page address is sent back with whatever result code the scanner
        // set, and home answers with the "请扫描正确二维码" toast.
        shadowOf(home).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("请扫描正确二维码", ShadowToast.getTextOfLatestToast());

        scanner = Robolectric.buildActivity(CaptureScanActivity.class, scan.intent).setup().get();
        ((EditText) scanner.findViewById(R.id.et_code)).setText(backend.url() + "h5/share.html");
        click(scanner.findViewById(R.id.tv_confirm));
        // Here the result is passed as RESULT_OK explicitly, with the backend page address as the
        // code.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                parceled(shadowOf(home).getNextStartedActivity())).setup().get();
        WebView view = web.findViewById(R.id.webview);
        // The web view loads exactly the scanned address.
        assertEquals(backend.url() + "h5/share.html", shadowOf(view).getLastLoadedUrl());
        // A title reported by the page through the chrome client becomes the toolbar title.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "分享");
        assertEquals("分享", text(web, R.id.toolbar_title));
        shell.pause().stop().destroy();
    }

    @Test
    public void licenceOpensInThePdfViewerOrElseInTheWebView() throws Exception {
        startBackend(SEED);
        // Uploads a minimal PDF body and stores the returned "file" value as the dept's business
        // licence.
        String pdf = backend.upload("licence.pdf", "%PDF-1.4\n%%EOF\n".getBytes()).get("file").getAsString();
        backend.find("depts", "id", "d1").addProperty("business", pdf);
        loginAs("13800000001");
        EnterpriseInfoActivity info = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup().get();
        waitFor(() -> texts(info).contains("华建置业有限公司"));
        click(info.findViewById(R.id.ll_is_certification));
        Intent open = shadowOf(info).getNextStartedActivity();
        // For the uploaded PDF, the certification row passes that address as the "pdf" extra.
        assertEquals(pdf, open.getStringExtra("pdf"));
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, parceled(open)).setup().get();
        assertEquals("营业执照", text(viewer, R.id.toolbar_title));
        // The pager is the first child of ll_pdf and gets its adapter only after loading, so the
        // test waits for it.
        ViewPager pages = (ViewPager) ((ViewGroup) viewer.findViewById(R.id.ll_pdf)).getChildAt(0);
        waitFor(() -> pages.getAdapter() != null);

        // The same intent pointed at a file the backend does not hold leads to a "文件加载失败" toast.
        open.putExtra("pdf", backend.url() + "files/9/missing.pdf");
        Robolectric.buildActivity(PdfViewActivity.class, parceled(open)).setup();
        waitFor(() -> "文件加载失败".equals(ShadowToast.getTextOfLatestToast()));

        // With a .jpg address instead of the PDF, the certification row starts WebViewActivity and
        // passes the address as "url".
        backend.find("depts", "id", "d1").addProperty("business", backend.url() + "h5/licence.jpg");
        EnterpriseInfoActivity again = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup().get();
        waitFor(() -> texts(again).contains("华建置业有限公司"));
        click(again.findViewById(R.id.ll_is_certification));
        Intent web = shadowOf(again).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "h5/licence.jpg", web.getStringExtra("url"));
    }

    @Test
    public void photoViewerPagesThroughTheImagesAndATapCloses() {
        // Three image URLs give the index text "1/3".
        Intent intent = new Intent().putExtra("listImage", new ArrayList<>(Arrays.asList("http://127.0.0.1/1.png",
                "http://127.0.0.1/2.png", "http://127.0.0.1/3.png")));
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, parceled(intent)).setup().get();
        assertEquals("1/3", text(photos, R.id.tv_index));
        ViewPager2 pager = photos.findViewById(R.id.vp_photo);
        pager.setCurrentItem(1, false);
        // The main looper is idled after each page change so the index text is updated before it
        // is read, "2/3" for item 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", text(photos, R.id.tv_index));
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 of the ViewPager2's inner RecyclerView is the first page, and tapping its
        // photo_view finishes the viewer.
        click(row((RecyclerView) pager.getChildAt(0), 0).findViewById(R.id.photo_view));
        assertTrue(photos.isFinishing());

        // The "title" extra becomes the toolbar title, and the back button finishes the
        // single-image viewer.
        Intent image = new Intent().putExtra("url", "http://127.0.0.1/auth.png").putExtra("title", "授权凭证");
        UrlImageViewActivity single = Robolectric.buildActivity(UrlImageViewActivity.class, image).setup().get();
        assertEquals("授权凭证", text(single, R.id.toolbar_title));
        assertNotNull(single.findViewById(R.id.iv_image));
        click(single.findViewById(R.id.toolbar_back));
        assertTrue(single.isFinishing());
    }
}
