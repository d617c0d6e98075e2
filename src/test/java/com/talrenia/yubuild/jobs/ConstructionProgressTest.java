/*
 * Follows a project under construction from the owner's side: its progress nodes, the quantities
 * still to build, the acceptance the owner confirms and the step that puts the project into use.
 * The same progress screen leads to the contract screen, where the owner either signs on a drawing
 * board or refuses with a reason. Each test seeds the backend through ownerWith and then checks
 * both the screens and the stored records, since the UI and the records must agree.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.supplier.EngineeringProgressActivity;
import com.talrenia.yubuild.activity.supplier.SignBoardActivity;
import com.talrenia.yubuild.activity.supplier.SignContractManageActivity;
import com.talrenia.yubuild.ui.DrawingBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The construction's progress as the owner follows it, its acceptance, and the owner's signature of the contract. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionProgressTest extends ScreenTestBase {

    /**
     * Project p8 is under construction (status 8) with a progress node n1 and an acceptance
     * request n3 (type 3); quantity q1 is built under n1 and q2 is not, and contract c1 awaits the
     * owner (status 2).
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","deptId":"7","deptName":"华建置业"}],
             "depts":[{"id":"8","fullName":"宏达施工有限公司","simpleName":"宏达施工"}],
             "engineering":[{"engineeringId":"p8","deptId":"7","engineeringName":"滨江配电工程","status":"8",
                             "engineeringEnd":"2024-09-30 00:00:00","constructionPhone":"13700000007"}],
             "signUps":[{"engineeringId":"p8","deptId":"8","status":"3"}],
             "progress":[{"progressId":"n1","engineeringId":"p8","type":"1","name":"电缆敷设","describeRemake":"主干电缆完成",
                          "createTime":"2024-05-02 10:00:00"},
                         {"progressId":"n3","engineeringId":"p8","type":"3","name":"申请验收","describeRemake":"验收时间：2024-06-25",
                          "createTime":"2024-06-20 09:00:00"}],
             "quantities":[{"quantitiesId":"q1","progressId":"n1","engineeringId":"p8","name":"电力电缆","quantities":"320","unit":"米"},
                           {"quantitiesId":"q2","engineeringId":"p8","name":"接地扁钢","quantities":"80","unit":"米"}],
             "contracts":[{"id":"c1","engineeringId":"p8","deptId":"8","name":"滨江配电工程","status":"2",
                           "contractPath":"http://127.0.0.1/files/9/contract_c1.pdf"}]}
            """;

    @Test
    public void theProgress_isFollowed_accepted_andPutIntoUse() throws Exception {
        ownerWith(SEED);
        EngineeringProgressActivity progress = open(EngineeringProgressActivity.class, new Intent().putExtra("projectId", "p8"));
        waitFor(() -> rows(progress, R.id.rv_completed) == 2);
        // With one of the two quantities built (q1 under n1, q2 without a node), completion shows
        // as 1 of 2, i.e. 50.
        assertTrue(texts(progress).containsAll(java.util.List.of("滨江配电工程", "50")));
        row(progress, R.id.rv_completed, 1).findViewById(R.id.iv_go).performClick();
        assertTrue(texts(progress).contains("施工内容"));
        click(progress, R.id.tv_confirm);
        click(progress, R.id.rb_unfinished);
        // The unfinished tab lists only quantities without a progress node, which here is q2
        // alone.
        waitFor(() -> rows(progress, R.id.rv_unfinished) == 1);
        assertTrue(textsOf(row(progress, R.id.rv_unfinished, 0)).contains("接地扁钢"));
        click(progress, R.id.rb_completed);
        waitFor(() -> rows(progress, R.id.rv_completed) == 2);
        row(progress, R.id.rv_completed, 0).findViewById(R.id.rtv_confirm_acceptance).performClick();
        // Confirming acceptance with an empty remark is refused, and n3 must remain a type 3
        // request.
        click(progress, R.id.tv_yes);
        toast("remake不能为空");
        assertEquals("3", record("progress", "progressId", "n3").get("type").getAsString());
        row(progress, R.id.rv_completed, 0).findViewById(R.id.rtv_confirm_acceptance).performClick();
        ((EditText) progress.findViewById(R.id.et_content)).setText("质量合格");
        click(progress, R.id.tv_yes);
        // A successful acceptance adds a third completed row and turns n3 into type 5 with the
        // remark typed in.
        waitFor(() -> rows(progress, R.id.rv_completed) == 3);
        assertEquals("5", record("progress", "progressId", "n3").get("type").getAsString());
        assertEquals("质量合格", record("progress", "progressId", "n3").get("describeRemake").getAsString());
        row(progress, R.id.rv_completed, 0).findViewById(R.id.rtv_into_use).performClick();
        click(progress, R.id.tv_yes);
        // Putting the project into use moves the engineering record to status 9, and the wait
        // polls the stored status until it gets there.
        waitFor(() -> "9".equals(field("engineering", "p8", "status")));
    }

    /**
     * Loading the progress screen fills its "response" field; the contract screen is opened only
     * after that.
     */
    SignContractManageActivity contractOf(EngineeringProgressActivity progress) {
        waitFor(() -> state(progress, "response") != null);
        click(progress, R.id.toolbar_right_text);
        return follow(progress, SignContractManageActivity.class);
    }

    @Test
    public void theOwnerSigns_theContractTheConstructionPartySigned() throws Exception {
        ownerWith(SEED);
        SignContractManageActivity contract = contractOf(open(EngineeringProgressActivity.class, new Intent().putExtra("projectId", "p8")));
        assertTrue(texts(contract).contains("contract_c1.pdf"));
        click(contract, R.id.tv_confirm);
        // Confirming before any signature is refused with a toast.
        toast("请签字");
        click(contract, R.id.tv_click_sign);
        SignBoardActivity board = follow(contract, SignBoardActivity.class);
        DrawingBoardView pad = board.findViewById(R.id.dbv_board);
        // The pad is measured and laid out at 600x300 so that the touch events fall inside a real
        // drawing area.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        long now = SystemClock.uptimeMillis();
        // The x coordinate is 100 + action * 50; with DOWN = 0, MOVE = 2 and UP = 1 the stroke
        // runs through x = 100, 200 and 150 at y = 150, enough to leave a signature.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100 + action * 50, 150, 0));
        }
        click(board, R.id.rtv_affirm);
        // Affirming the signature closes the board and hides the sign prompt on the contract
        // screen.
        waitFor(() -> contract.findViewById(R.id.tv_click_sign).getVisibility() == View.GONE);
        assertTrue(board.isFinishing());
        click(contract, R.id.tv_confirm);
        // The owner's confirmation moves c1 to status 4 and stores an ownerFileId for the signed
        // file.
        waitFor(() -> "4".equals(record("contracts", "id", "c1").get("status").getAsString()));
        assertTrue(record("contracts", "id", "c1").has("ownerFileId"));
    }

    @Test
    public void theOwnerRefuses_theContractWithAReason() throws Exception {
        ownerWith(SEED);
        SignContractManageActivity contract = contractOf(open(EngineeringProgressActivity.class, new Intent().putExtra("projectId", "p8")));
        click(contract, R.id.tv_refuse);
        // Refusing without a reason is rejected with a toast, so the reason must be typed before
        // the second yes.
        click(contract, R.id.tv_yes);
        toast("请输入合同有误原因");
        ((EditText) contract.findViewById(R.id.et_content)).setText("工期与约定不符");
        click(contract, R.id.tv_yes);
        waitFor(contract::isFinishing);
        // A refusal stores status 3 with the reason in backContent and closes the contract screen.
        assertEquals("3", record("contracts", "id", "c1").get("status").getAsString());
        assertEquals("工期与约定不符", record("contracts", "id", "c1").get("backContent").getAsString());
    }
}
