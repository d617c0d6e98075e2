package com.talrenia.yubuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Checks the app's resources: every layout of the app inflates, and the ids the code holds as
 * literals keep their values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    /**
     * Inflates every app layout (the libraries' layouts in R.layout are skipped: their names have
     * no file in src/main/res/layout) into a parent, under the app theme.
     */
    @Test
    public void everyAppLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File dir = new File("src/main/res/layout");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File(dir, field.getName() + ".xml").exists()) {
                continue;
            }
            count++;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                failures.add(field.getName() + ": " + trace);
            }
        }
        assertTrue("no app layouts found", count > 0);
        assertTrue(failures.size() + " of " + count + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /**
     * EarnestMoneyBankActivity's @OnClick lists these views by number; R must give them the same
     * values (pinned in res/values/public.xml).
     */
    @Test
    public void earnestMoneyBankClickIdsMatchTheLiterals() {
        assertEquals(2131231096, R.id.iv_accessory);
        assertEquals(2131231189, R.id.iv_tip);
        assertEquals(2131231608, R.id.rtv_have_pay);
        assertEquals(2131231653, R.id.rtv_upload_receipt);
        assertEquals(2131231828, R.id.toolbar_back);
        assertEquals(2131231855, R.id.tv_account_address_copy);
        assertEquals(2131231856, R.id.tv_account_copy);
        assertEquals(2131231879, R.id.tv_bank_copy);
        assertEquals(2131231893, R.id.tv_card_number_copy);
        assertEquals(2131231984, R.id.tv_margin);
    }
}
