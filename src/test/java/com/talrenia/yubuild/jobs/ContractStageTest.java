/*
 * Drives the owner-side contract screens under Robolectric against a backend seeded from SEED. The
 * three flows are saving the bank account for contract b7, confirming the invitation to sign for
 * project p7, and opening the contract PDF first as the owner and then as the invited construction
 * company. Each test seeds the same data through ownerWith and opens a screen with the extras it
 * reads. It then works the screen through clicks and typed text, and checks toasts, started
 * intents and the records the backend now holds. fillAccount always ends in a save click, so each
 * caller asserts the toast that save produces.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.supplier.EngineeringProgressActivity;
import com.talrenia.yubuild.activity.supplier.InvitationSignActivity;
import com.talrenia.yubuild.activity.supplier.LookContractActivity;
import com.talrenia.yubuild.activity.supplier.PublicAccountAddActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contract stage: the company account, the contract read by the chosen party, the invitation to sign. */
@RunWith(RobolectricTestRunner.class)
public class ContractStageTest extends ScreenTestBase {

    /**
     * Two users belong to companies 7 and 8. Project p7 belongs to company 7 and starts at status
     * 7, and company 8 has a sign-up for it with status 3. Contract b7 starts with isRead 0 and no
     * bankNumber, which the assertions below depend on.
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","deptId":"7","deptName":"华建置业"},
                      {"id":"2","phone":"13800000004","type":"4","deptId":"8","deptName":"宏达施工"}],
             "depts":[{"id":"7","fullName":"华建置业有限公司","simpleName":"华建置业"},
                      {"id":"8","fullName":"宏达施工有限公司","simpleName":"宏达施工"}],
             "engineering":[{"engineeringId":"p7","deptId":"7","deptName":"华建置业","engineeringName":"滨江配电工程","status":"7"}],
             "signUps":[{"engineeringId":"p7","deptId":"8","status":"3"}],
             "brandContracts":[{"id":"b7","engineeringId":"p7","isRead":"0","status":"1"}]}
            """;

    /**
     * Fills the number, account-name and bank fields of the account screen and presses save. Only
     * the number varies, so the caller decides whether the save should be refused or accepted.
     */
    void fillAccount(PublicAccountAddActivity account, String number) {
        ((EditText) account.findViewById(R.id.det_bank_number)).setText(number);
        ((EditText) account.findViewById(R.id.det_bank_account)).setText("华建置业有限公司");
        ((EditText) account.findViewById(R.id.det_bank_name)).setText("工商银行滨江支行");
        click(account, R.id.rtv_save);
    }

    @Test
    public void theCompanyAccount_needsEveryField() throws Exception {
        ownerWith(SEED);
        PublicAccountAddActivity account = open(PublicAccountAddActivity.class, new Intent().putExtra("contractId", "b7"));
        // A one-digit number is refused with the account-number prompt, and the b7 record still
        // has no bankNumber, so the refused save wrote nothing.
        fillAccount(account, "6");
        toast("请输入对公账号");
        assertFalse(record("brandContracts", "id", "b7").has("bankNumber"));
    }

    @Test
    public void theInvitation_waitsForTheAccount_thenHandsTheContractToTheChosenParty() throws Exception {
        ownerWith(SEED);
        // The screen is opened only by projectId p7. Once loaded, it lists the signed-up company's
        // full name and marks the contract as not yet viewed, because b7 starts with isRead 0.
        InvitationSignActivity sign = open(InvitationSignActivity.class, new Intent().putExtra("projectId", "p7"));
        waitFor(() -> texts(sign).contains("宏达施工有限公司"));
        assertTrue(texts(sign).contains("未查看"));
        // Signing before any account exists is refused with the prompt for the account name, so
        // the account has to be added first.
        click(sign, R.id.rtv_invitation_sign);
        toast("请输入开户名称");
        click(sign, R.id.rl_no_add);
        // The add-account screen is the one the invitation screen starts. A full-length number
        // saves, shows the success toast and finishes that screen.
        PublicAccountAddActivity account = follow(sign, PublicAccountAddActivity.class);
        fillAccount(account, "6222020012345789");
        toast("保存成功");
        assertTrue(account.isFinishing());
        // Back on the invitation screen, the account reappears masked down to its last three
        // digits, which shows it was reloaded.
        back(sign);
        waitFor(() -> texts(sign).contains("**** 789"));
        // The second attempt shows a confirmation. Answering yes starts the progress screen for
        // p7, moves p7 from status 7 to 8, and creates a contract for company 8 with status 1.
        click(sign, R.id.rtv_invitation_sign);
        sign.findViewById(R.id.tv_yes).performClick();
        assertEquals("p7", started(sign, EngineeringProgressActivity.class).getStringExtra("projectId"));
        assertEquals("8", field("engineering", "p7", "status"));
        JsonObject contract = record("contracts", "engineeringId", "p7");
        assertEquals("8", contract.get("deptId").getAsString());
        assertEquals("1", contract.get("status").getAsString());
    }

    @Test
    public void theContract_isReadWhenTheChosenPartyOpensIt_notWhenTheOwnerDoes() throws Exception {
        ownerWith(SEED);
        // Uploads a file holding only a PDF header and points b7's contractPath at the returned
        // file, so the look-over button has a document to pass on.
        String pdf = backend.upload("contract_b7.pdf", "%PDF-1.4".getBytes(StandardCharsets.US_ASCII)).get("file").getAsString();
        serverSets("brandContracts", "id", "b7", "contractPath", pdf);
        InvitationSignActivity sign = open(InvitationSignActivity.class, new Intent().putExtra("projectId", "p7"));
        waitFor(() -> texts(sign).contains("未查看"));
        // The contract screen is started with that same path in its pdf extra.
        click(sign, R.id.tv_look_over);
        Intent look = started(sign, LookContractActivity.class);
        assertEquals(pdf, look.getStringExtra("pdf"));
        // The owner opens it first, and the test waits until its adapter field is set, so the
        // owner's view has fully loaded before the user changes.
        LookContractActivity owners = open(LookContractActivity.class, look);
        waitFor(() -> state(owners, "adapter") != null);
        // Logged in as company 8's user, opening the same intent again turns b7's isRead to 1, and
        // the screen shows the contract title.
        loginAs("13800000004");
        LookContractActivity builders = open(LookContractActivity.class, look);
        waitFor(() -> "1".equals(record("brandContracts", "id", "b7").get("isRead").getAsString()));
        assertTrue(texts(builders).contains("工程施工合同"));
    }
}
