/*
 * Exercises the construction party's contract screens under Robolectric on a tall w360dp-h1600dp
 * screen. The flows covered are the list and its tabs, search with stored history, the PDF view,
 * filling in the form and clauses, authorising a trustee, drawing a signature, and refusing. Each
 * test begins with openList, which seeds SEED, logs the builder in and keeps the loaded list in
 * the list field. open and next then follow each started intent into a newly built activity, so
 * screens are reached with the intents the app itself sends. Assertions check the backend's
 * records after each action, along with toasts, view visibility and private screen fields read by
 * reflection.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.UrlImageViewActivity;
import com.talrenia.yubuild.activity.construction.AddClauseActivity;
import com.talrenia.yubuild.activity.construction.ConstructionContractActivity;
import com.talrenia.yubuild.activity.construction.FillContractActivity;
import com.talrenia.yubuild.activity.construction.SignContractFragmentActivity;
import com.talrenia.yubuild.activity.construction.SignContractSearchActivity;
import com.talrenia.yubuild.activity.construction.SigningContractActivity;
import com.talrenia.yubuild.activity.supplier.SignBoardActivity;
import com.talrenia.yubuild.activity.supplier.SignContractManage1Activity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The construction party's contracts: list, search, the PDF, filling in, trustee and signature. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ContractorContractTest extends ContractorTestBase {

    /**
     * The builder's company is d4. Three d4 contracts have statuses 1, 2 and 4, while c9 belongs
     * to d9 and must never appear. contractContents describes the fill-in form in two groups: one
     * field whose type is a list of options, one field with type 1, and two fields with type 0.
     */
    static final String SEED = "{\"users\":[" + BUILDER + "],"
            + "\"engineering\":[{\"engineeringId\":\"e1\",\"engineeringName\":\"滨江泵站改造\"}],"
            + "\"contracts\":["
            + contract("c1", "滨江泵站改造施工合同", "1", "d4") + "," + contract("c2", "城西配电房施工合同", "2", "d4") + ","
            + contract("c3", "下沙厂区施工合同", "4", "d4") + "," + contract("c9", "别家施工合同", "1", "d9") + "],"
            + "\"contractContents\":["
            + "{\"group\":\"1\",\"code\":\"contractWay\",\"name\":\"承包方式\",\"type\":[\"包工包料\",\"包工不包料\"]},"
            + "{\"group\":\"1\",\"code\":\"startTime\",\"name\":\"工期\",\"type\":1},"
            + "{\"group\":\"2\",\"code\":\"warranty\",\"name\":\"质保期\",\"type\":0},"
            + "{\"group\":\"2\",\"code\":\"bankNumber\",\"name\":\"银行账号\",\"type\":0}]}";

    /**
     * Builds one contract record as JSON. The id is reused as engineeringContractId, and every
     * contract belongs to project e1 and brand o1, so only the name, status and dept tell them
     * apart.
     */
    static String contract(String id, String name, String status, String dept) {
        return "{\"id\":\"" + id + "\",\"engineeringContractId\":\"" + id + "\",\"engineeringId\":\"e1\",\"deptId\":\"" + dept
                + "\",\"name\":\"" + name + "\",\"brandId\":\"o1\",\"brandName\":\"华建置业\",\"status\":\"" + status + "\"}";
    }

    /**
     * Set by openList and kept for tests that return to the list later, such as the signing test
     * that switches its tab at the end.
     */
    SignContractFragmentActivity list;

    /** The contract list as the construction home opens it, loaded. */
    void openList() throws Exception {
        start(SEED);
        // The list activity is built and set up directly. The wait for c3's name is what proves
        // the asynchronous load has finished before any tap.
        list = Robolectric.buildActivity(SignContractFragmentActivity.class).setup().get();
        waitFor(() -> texts(list).contains("下沙厂区施工合同"));
    }

    /** The contract screen of the contract, opened from the list. */
    ConstructionContractActivity open(String name) {
        // tap climbs from the row's text to the nearest clickable ancestor. next then asserts that
        // the started intent names ConstructionContractActivity before building the activity from
        // it.
        tap(list.findViewById(R.id.rv_list), name);
        return next(list, ConstructionContractActivity.class);
    }

    @Test
    public void contractsListByState() throws Exception {
        // The default tab shows d4's contracts of every status but not d9's c9. The to-sign tab
        // keeps only c1 (status 1), and the effective tab keeps only c3 (status 4).
        openList();
        assertTrue(texts(list).contains("滨江泵站改造施工合同") && texts(list).contains("城西配电房施工合同"));
        assertFalse(texts(list).contains("别家施工合同"));
        click(list, R.id.rb_to_sign_up);
        waitFor(() -> !texts(list).contains("下沙厂区施工合同"));
        assertTrue(texts(list).contains("滨江泵站改造施工合同") && !texts(list).contains("城西配电房施工合同"));
        click(list, R.id.rb_became_effective);
        waitFor(() -> texts(list).contains("下沙厂区施工合同"));
        assertFalse(texts(list).contains("滨江泵站改造施工合同") || texts(list).contains("城西配电房施工合同"));
    }

    @Test
    public void searchFindsContractsByNameAndKeepsTheHistory() throws Exception {
        // The keyword matches only c2 by name. Tapping its row starts the next screen with c2's
        // SignContractResponse as the response extra.
        openList();
        click(list, R.id.toolbar_right_search);
        SignContractSearchActivity search = next(list, SignContractSearchActivity.class);
        ((EditText) search.findViewById(R.id.det_text)).setText("配电");
        click(search, R.id.tv_search);
        waitFor(() -> texts(search).contains("城西配电房施工合同"));
        assertFalse(texts(search).contains("滨江泵站改造施工合同"));
        tap(search.findViewById(R.id.rv_list), "城西配电房施工合同");
        assertEquals("c2", ((SignContractResponse) shadowOf(search).getNextStartedActivity().getSerializableExtra("response")).getId());

        // A fresh search screen shows the earlier keyword as its first chip, and clicking the chip
        // repeats the search. Clear all then leaves no stored SqlSearchName row with type 113.
        SignContractSearchActivity again = Robolectric.buildActivity(SignContractSearchActivity.class).setup().get();
        ChipGroup chips = again.findViewById(R.id.cg_search);
        chips.getChildAt(0).performClick();
        waitFor(() -> texts(again).contains("城西配电房施工合同"));
        click(again, R.id.tv_clear_all);
        assertEquals(0, LitePal.where("type = ?", "113").find(SqlSearchName.class).size());
    }

    @Test
    public void aContractOpensAsItsPdfAndLeadsToFillingInAndSigning() throws Exception {
        openList();
        ConstructionContractActivity contract = open("滨江泵站改造施工合同");
        // Once the download finishes, the screen puts a PDFViewPager as the first child of
        // rl_root. At that point destinationPath holds the local file, whose bytes begin with a
        // PDF header.
        waitFor(() -> ((ViewGroup) contract.findViewById(R.id.rl_root)).getChildAt(0) instanceof PDFViewPager);
        String pdf = (String) state(contract, "destinationPath");
        assertTrue(new String(Files.readAllBytes(new File(pdf).toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-1.4"));
        // The status-1 contract shows the footer. Fill-in starts FillContractActivity with c1 as
        // its response, and signing starts SigningContractActivity and finishes this screen. The
        // status-2 contract c2 hides the footer.
        assertEquals(View.VISIBLE, contract.findViewById(R.id.rll_foot).getVisibility());
        click(contract, R.id.ll_fill_contract);
        FillContractActivity fill = next(contract, FillContractActivity.class);
        assertEquals("c1", ((SignContractResponse) fill.getIntent().getSerializableExtra("response")).getId());
        click(contract, R.id.rtv_signed);
        next(contract, SigningContractActivity.class);
        assertTrue(contract.isFinishing());

        ConstructionContractActivity signed = open("城西配电房施工合同");
        assertEquals(View.GONE, signed.findViewById(R.id.rll_foot).getVisibility());
    }

    @Test
    public void fillingInTheContractSavesItsFieldsAndRendersItAgain() throws Exception {
        openList();
        ConstructionContractActivity contract = open("滨江泵站改造施工合同");
        // Waiting for destinationPath ensures the first download is done. Keeping contractPath
        // lets the test show afterwards that saving replaced the document.
        waitFor(() -> state(contract, "destinationPath") != null);
        String before = field(record("contracts", "id", "c1"), "contractPath");
        click(contract, R.id.ll_fill_contract);
        FillContractActivity fill = next(contract, FillContractActivity.class);
        waitFor(() -> texts(fill).contains("银行账号"));
        // Saving the empty form is refused with the message naming the form's first field.
        click(fill, R.id.toolbar_right_text);
        assertEquals("承包方式不能为空", toast());

        // value writes into each row the way a picker or the keyboard would, so no picker screen
        // is involved.
        value(fill, "承包方式", "包工包料");
        value(fill, "工期", "2024.06.01-2024.12.31");
        value(fill, "质保期", "2年");
        value(fill, "银行账号", "6222000011112222");
        // The clause row is found by its label. An empty clause is refused, while a typed one
        // closes the clause screen and appears in the form.
        tap(fill.getWindow().getDecorView(), "附加条款");
        AddClauseActivity clause = next(fill, AddClauseActivity.class);
        click(clause, R.id.toolbar_right_text);
        assertEquals(clause.getString(R.string.content_cannot_empty), toast());
        ((EditText) clause.findViewById(R.id.et_content)).setText("每月25日前支付进度款");
        click(clause, R.id.toolbar_right_text);
        assertTrue(clause.isFinishing() && texts(fill).contains("每月25日前支付进度款"));

        // After the save closes the form, c1 holds the chosen values, has the clause stored as
        // remarks, and has a contractPath different from the one kept before.
        click(fill, R.id.toolbar_right_text);
        waitFor(fill::isFinishing);
        JsonObject saved = record("contracts", "id", "c1");
        assertEquals("包工包料", field(saved, "contractWay"));
        assertEquals("2024.06.01-2024.12.31", field(saved, "startTime"));
        assertEquals("每月25日前支付进度款", field(saved, "remarks"));
        assertNotEquals(before, field(saved, "contractPath"));
        // The contract screen downloads the contract again, now with the filled fields.
        waitFor(() -> {
            try {
                // The path is read again on every poll because the screen downloads a new file. An
                // IOException while the file is missing or partly written just counts as not yet.
                return new String(Files.readAllBytes(new File((String) state(contract, "destinationPath")).toPath()), StandardCharsets.US_ASCII)
                        .contains("bankNumber: 6222000011112222");
            } catch (IOException e) {
                return false;
            }
        });
    }

    /** Puts a value into the form row whose label is the name (as its picker or keyboard would). */
    static void value(FillContractActivity fill, String name, String value) {
        // find returns the label TextView inside ll_content, and its parent is taken as the row.
        // The value must be the row's second child, so the label and value have to stay siblings
        // in that order.
        LinearLayout row = (LinearLayout) find(fill.findViewById(R.id.ll_content), name).getParent();
        ((TextView) row.getChildAt(1)).setText(value);
    }

    @Test
    public void theTrusteeIsAuthorisedWithItsCertificate() throws Exception {
        openList();
        ConstructionContractActivity contract = open("滨江泵站改造施工合同");
        click(contract, R.id.rtv_signed);
        SigningContractActivity signing = next(contract, SigningContractActivity.class);
        // An empty submit is refused for the trustee's name. With name and phone set, it is
        // refused for the missing certificate picture. No entrustContracts record exists for e1
        // while the submit is refused.
        click(signing, R.id.rtv_submit);
        assertEquals(signing.getString(R.string.qsrgcsqrxm), toast());
        ((EditText) signing.findViewById(R.id.det_name)).setText("陈委托");
        ((EditText) signing.findViewById(R.id.det_phone)).setText("13900000009");
        click(signing, R.id.rtv_submit);
        assertEquals(signing.getString(R.string.pzbnwk), toast());
        assertNull(record("entrustContracts", "engineeringId", "e1"));

        // picture writes a PNG where the picker reads from. After event 504, the test waits until
        // the screen's stateCertificate field reads false before submitting again.
        picture();
        post(504, null);
        waitFor(() -> !(Boolean) state(signing, "stateCertificate"));
        click(signing, R.id.rtv_submit);
        waitFor(signing::isFinishing);
        // The accepted submit stores the trustee's name and phone for e1 and starts
        // SignContractManage1Activity, titled with the contract's name.
        JsonObject entrust = record("entrustContracts", "engineeringId", "e1");
        assertEquals("陈委托", field(entrust, "name"));
        assertEquals("13900000009", field(entrust, "phone"));
        SignContractManage1Activity manage = next(signing, SignContractManage1Activity.class);
        assertEquals("滨江泵站改造施工合同", text(manage, R.id.toolbar_title));

        // The contract screen shows the certificate just given.
        ConstructionContractActivity again = open("滨江泵站改造施工合同");
        // Once data is loaded, event 531 starts UrlImageViewActivity with the stored certificate's
        // file as its url.
        waitFor(() -> state(again, "data") != null);
        post(531, null);
        assertEquals(field(entrust, "file"), next(again, UrlImageViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void theContractorSignsWithADrawnSignature() throws Exception {
        openList();
        // The manage screen is built straight from c1's record as the response. Its contract label
        // starts with contract_c1, and confirming before signing is refused.
        SignContractManage1Activity manage = Robolectric.buildActivity(SignContractManage1Activity.class,
                parceled(new Intent().putExtra("response", response("c1")))).setup().get();
        assertTrue(text(manage, R.id.tv_contract).startsWith("contract_c1"));
        click(manage, R.id.rtv_confirm_contract);
        assertEquals(manage.getString(R.string.qqz), toast());

        // Affirming an empty pad is refused. A down, move and up stroke on dbv_board draws
        // something, so affirming then closes the board and hides the sign prompt.
        click(manage, R.id.tv_click_sign);
        SignBoardActivity board = next(manage, SignBoardActivity.class);
        click(board, R.id.rtv_affirm);
        assertEquals("请签字", toast());
        View pad = board.findViewById(R.id.dbv_board);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 60, 0));
        click(board, R.id.rtv_affirm);
        waitFor(board::isFinishing);
        assertEquals(View.GONE, manage.findViewById(R.id.tv_click_sign).getVisibility());

        // Confirming now shows rl_status1, moves c1 to status 2, and stores a signFileId whose
        // file URL ends in .png. The list's party-sign tab then shows c1 but not c3.
        click(manage, R.id.rtv_confirm_contract);
        waitFor(() -> manage.findViewById(R.id.rl_status1).getVisibility() == View.VISIBLE);
        JsonObject signed = record("contracts", "id", "c1");
        assertEquals("2", field(signed, "status"));
        assertTrue(backend.fileUrl(field(signed, "signFileId")).endsWith(".png"));
        click(list, R.id.rb_party_sign);
        waitFor(() -> texts(list).contains("滨江泵站改造施工合同") && !texts(list).contains("下沙厂区施工合同"));
    }

    @Test
    public void refusingTheContractSendsItBackWithTheReason() throws Exception {
        openList();
        SignContractManage1Activity manage = Robolectric.buildActivity(SignContractManage1Activity.class,
                parceled(new Intent().putExtra("response", response("c1")))).setup().get();
        // Event 533 with the reason finishes the screen, moves c1 to status 3 and stores the
        // reason as backContent.
        post(533, "工期过短");
        waitFor(manage::isFinishing);
        assertEquals("3", field(record("contracts", "id", "c1"), "status"));
        assertEquals("工期过短", field(record("contracts", "id", "c1"), "backContent"));
    }

    /** The contract as the list gave it (with its rendered document). */
    SignContractResponse response(String id) {
        // Gson maps the backend record straight onto SignContractResponse, so the response carries
        // whichever of the record's fields that class declares.
        JsonObject c = record("contracts", "id", id);
        return new Gson().fromJson(c, SignContractResponse.class);
    }
}
