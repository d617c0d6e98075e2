/*
 * Robolectric tests of a project's document screens, run against a backend seeded from JSON: the
 * technical-document list, the bill of quantities and the file search with its saved history. Each
 * test calls ownerWith to seed the backend and log in as the owner. It then opens a screen through
 * open with the extras its callers pass, and polls with waitFor until the asynchronous answer
 * fills the list. The download checks read the CSV that the screen writes under
 * Constants.FilePath, named after the project id. The search test puts the project in
 * Constants.projectId before opening, and it reopens the screen to read the history kept from the
 * earlier search.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.QuantityDocumentActivity;
import com.talrenia.yubuild.activity.engineering.SearchFileActivity;
import com.talrenia.yubuild.activity.engineering.TechnicalDocumentActivity;
import com.talrenia.yubuild.base.Constants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A project's technical documents and bill of quantities: lists, details, download, search. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDocumentsTest extends ScreenTestBase {

    /**
     * One owner in dept 7 with project p3. Two technology rows and two quantity rows belong to p3,
     * and one technology row belongs to project x, so it must never reach p3's lists. The first
     * row of each kind carries a nested list.
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","deptId":"7"}],
             "engineering":[{"engineeringId":"p3","deptId":"7","engineeringName":"滨江配电工程","equipmentPrice":"830000"}],
             "technologies":[
              {"engineeringId":"p3","componentsDetailName":"干式变压器","modelName":"SCB13-800","equipmentCode":"T-01","amount":"2","unit":"台",
               "detailList":[{"name":"容量","parameter":"800kVA","amount":"1","unit":"台"}]},
              {"engineeringId":"p3","componentsDetailName":"低压开关柜","modelName":"GCS","equipmentCode":"L-01","amount":"6","unit":"面"},
              {"engineeringId":"x","componentsDetailName":"他人设备","modelName":"X","amount":"1","unit":"台"}],
             "quantityDocuments":[
              {"engineeringId":"p3","name":"电力电缆","quantities":"320","unit":"米",
               "list":[{"name":"YJV-4x240","quantities":"320","unit":"米","describeRemake":"直埋敷设"}]},
              {"engineeringId":"p3","name":"接地扁钢","quantities":"80","unit":"米"}]}
            """;

    @Test
    public void theTechnicalDocuments_areListed_detailed_andDownloadedForSharing() throws Exception {
        ownerWith(SEED);
        TechnicalDocumentActivity docs = open(TechnicalDocumentActivity.class, new Intent().putExtra("projectId", "p3"));
        // Two rows, not three, because the row of project x is filtered out.
        waitFor(() -> rows(docs, R.id.rv_list) == 2);
        // After the tap, the model name of the first row must be among the screen's visible texts.
        row(docs, R.id.rv_list, 0).performClick();
        assertTrue(texts(docs).contains("SCB13-800"));
        docs.findViewById(R.id.tv_confirm).performClick();
        // The right toolbar icon starts the download; tv_share only appears once the file has been
        // written.
        click(docs, R.id.toolbar_right_logo);
        waitFor(() -> docs.findViewById(R.id.tv_share) != null);
        // The file is named technology_ plus the project id, and its row keeps name, model and
        // equipment code in that order.
        String table = new String(Files.readAllBytes(new File(Constants.FilePath, "technology_p3.csv").toPath()), StandardCharsets.UTF_8);
        assertTrue(table.contains("干式变压器,SCB13-800,T-01"));
    }

    @Test
    public void theBillOfQuantities_isListed_andDownloadedForSharing() throws Exception {
        ownerWith(SEED);
        QuantityDocumentActivity bill = open(QuantityDocumentActivity.class, new Intent().putExtra("projectId", "p3"));
        waitFor(() -> rows(bill, R.id.rv_list) == 2);
        // The quantity and its unit are joined with no space, so 320 and 米 show as 320米.
        assertTrue(textsOf(row(bill, R.id.rv_list, 0)).contains("320米"));
        click(bill, R.id.toolbar_right_logo);
        waitFor(() -> bill.findViewById(R.id.tv_share) != null);
        // Checks the second document, which has no nested list, as a name, quantity, unit row.
        assertTrue(new String(Files.readAllBytes(new File(Constants.FilePath, "quantities_p3.csv").toPath()),
                StandardCharsets.UTF_8).contains("接地扁钢,80,米"));
    }

    @Test
    public void aSearch_findsByName_andIsKeptInTheHistory() throws Exception {
        ownerWith(SEED);
        // The search intent carries only a type, so the project comes from this shared field.
        Constants.projectId = "p3";
        Intent intent = new Intent().putExtra("type", 1);
        SearchFileActivity search = open(SearchFileActivity.class, intent);
        // Searching with empty text stores no history, so no chip appears.
        click(search, R.id.tv_search);
        assertEquals(0, ((ChipGroup) search.findViewById(R.id.cg_search)).getChildCount());
        ((EditText) search.findViewById(R.id.det_text)).setText("变压器");
        click(search, R.id.tv_search);
        // 变压器 matches only 干式变压器; 低压开关柜 does not contain it, and the other project's row is
        // excluded.
        waitFor(() -> rows(search, R.id.rv_list) == 1);
        assertTrue(textsOf(row(search, R.id.rv_list, 0)).contains("干式变压器"));
        // A new screen of the same type loads the stored history as one chip.
        SearchFileActivity again = open(SearchFileActivity.class, intent);
        ChipGroup history = again.findViewById(R.id.cg_search);
        assertEquals(1, history.getChildCount());
        // Tapping the chip runs its search again.
        history.getChildAt(0).performClick();
        waitFor(() -> rows(again, R.id.rv_list) == 1);
        // Unchecking the chip leaves the last results in the list.
        history.getChildAt(0).performClick(); // tapped again, the chip is unchecked
        assertEquals(1, rows(again, R.id.rv_list));
        // Type 2 keeps its own history, so the search made under type 1 shows no chip here.
        SearchFileActivity bill = open(SearchFileActivity.class, new Intent().putExtra("type", 2));
        assertEquals(0, ((ChipGroup) bill.findViewById(R.id.cg_search)).getChildCount());
    }
}
