/*
 * Tests the owner's list of projects: the rows its dept sees, the paging and the screen opened for
 * each status. seed builds twelve projects of dept 7, p0 to p11, one per entry of STATUS. Their
 * creation days fall as the index rises, so newest-first order matches index order; one more
 * project belongs to dept 8. The first page holds ten rows, and calling the load-more listener
 * fetches the last two. Tapping row i must start OPENS[i] and put that project's id in
 * Constants.projectId.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.CadInDrawingActivity;
import com.talrenia.yubuild.activity.engineering.DraftNotConfirmedActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringAuditFailureActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringAuditIngActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.engineering.MyEngineeringIntoActivity;
import com.talrenia.yubuild.activity.engineering.MyEngineeringListActivity;
import com.talrenia.yubuild.activity.supplier.ConstructionApplyActivity;
import com.talrenia.yubuild.activity.supplier.EngineeringProgressActivity;
import com.talrenia.yubuild.activity.supplier.InvitationSignActivity;
import com.talrenia.yubuild.activity.supplier.StartConstructionDemandActivity;
import com.talrenia.yubuild.activity.supplier.SupplierQuotationActivity;
import com.talrenia.yubuild.base.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The owner's project list (MineFragment's "my projects"), its pages and its status routing. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest extends ScreenTestBase {

    /** One project per status, newest first in status order; one of another dept. */
    static final String[] STATUS = {"1", "1.1", "1.2", "1.3", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Parallel to STATUS: entry i is the screen expected for status STATUS[i], so 1.1 and 1.3 both
     * open CadInDrawingActivity.
     */
    static final Class<?>[] OPENS = {EngineeringAuditIngActivity.class, CadInDrawingActivity.class,
            DraftNotConfirmedActivity.class, CadInDrawingActivity.class, EngineeringAuditFailureActivity.class,
            EngineeringInfoActivity.class, SupplierQuotationActivity.class, StartConstructionDemandActivity.class,
            ConstructionApplyActivity.class, InvitationSignActivity.class, EngineeringProgressActivity.class,
            MyEngineeringIntoActivity.class};

    /**
     * Builds the seed JSON by hand; every project record ends with a comma, which the dept 8
     * record after the loop closes off.
     */
    static String seed() {
        StringBuilder projects = new StringBuilder();
        for (int i = 0; i < STATUS.length; i++) {
            // The day of month is 30 - i, so p0 gets 30 and p11 gets 19, which makes p0 the
            // newest.
            projects.append(String.format("{\"engineeringId\":\"p%d\",\"deptId\":\"7\",\"engineeringName\":\"工程%d\","
                    + "\"status\":\"%s\",\"createTime\":\"2024-01-%02d 08:00:00\"},", i, i, STATUS[i], 30 - i));
        }
        // The dept 8 project has no status or creation time and must never be listed.
        return "{\"users\":[{\"id\":\"1\",\"phone\":\"13800000001\",\"type\":\"1\",\"deptId\":\"7\"}],"
                + "\"engineering\":[" + projects + "{\"engineeringId\":\"x\",\"deptId\":\"8\",\"engineeringName\":\"他人工程\"}]}";
    }

    @Test
    public void myProjects_showTheDeptsProjectsNewestFirst_pageByPage() throws Exception {
        ownerWith(seed());
        MyEngineeringListActivity list = open(MyEngineeringListActivity.class);
        // Only ten of the twelve projects arrive on the first page.
        waitFor(() -> rows(list, R.id.rv_list) == 10);
        assertTrue(textsOf(row(list, R.id.rv_list, 0)).contains("工程0"));
        SmartRefreshLayout refresh = list.findViewById(R.id.srl_refresh);
        // Calls SmartRefreshLayout's private load-more listener through reflection instead of
        // scrolling the list.
        ScreenTestBase.<OnLoadMoreListener>state(refresh, "mLoadMoreListener").onLoadMore(refresh);
        // The second page adds the remaining two rows.
        waitFor(() -> rows(list, R.id.rv_list) == 12);
        assertFalse(texts(list).contains("他人工程"));
    }

    @Test
    public void eachProjectOpensTheScreenOfItsStatus() throws Exception {
        ownerWith(seed());
        MyEngineeringListActivity list = open(MyEngineeringListActivity.class);
        waitFor(() -> rows(list, R.id.rv_list) == 10);
        // Only the first page is loaded, so only its ten rows can be tapped.
        for (int i = 0; i < 10; i++) {
            row(list, R.id.rv_list, i).performClick();
            Intent intent = shadowOf(list).getNextStartedActivity();
            // The status is the failure message, so a mismatch names the status that routed
            // wrongly.
            assertEquals(STATUS[i], OPENS[i].getName(), intent.getComponent().getClassName());
            // Each tap also records the tapped project as the current one.
            assertEquals("p" + i, Constants.projectId);
        }
    }
}
