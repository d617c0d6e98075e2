/*
 * Tests the shop scene of the service catalogue against a seeded test backend that holds two
 * goods, one with two variants, and two addresses. fromService builds the intent the service tab
 * hands on, with index 1 pointing at the shop scene. line writes cart rows into the device
 * database through LitePal, and cart() reads them back, so the tests can seed and check the cart
 * independently of the screens. The tests move from the goods list through the detail's variant
 * sheet and the cart to checkout. Checkout creates orders on the backend for each payment attempt,
 * and the cart is emptied only after the bank transfer is reported.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.AddressListActivity;
import com.talrenia.yubuild.activity.party_service.EarnestMoneyBankActivity;
import com.talrenia.yubuild.activity.shop.GoodsDetailActivity;
import com.talrenia.yubuild.activity.shop.GoodsListActivity;
import com.talrenia.yubuild.activity.shop.SettleAccountActivity;
import com.talrenia.yubuild.activity.shop.ShoppingCartActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.entity.sql.ShoppingCartSql;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Goods of the shop scene, the cart kept on the device, and checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopTest extends AppTestSupport {

    /**
     * Address a1 carries isDefault "1" and is the one checkout shows first; g1 has two priced
     * variants, gd1 at 12.5 and gd2 at 13, and g2 has one, gd3 at 3.
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","name":"王业主"}],
             "addresses":[
              {"id":"a1","addressId":"a1","userId":"1","remarks":"软件园写字楼","content":"雁塔区锦业路69号","isDefault":"1"},
              {"id":"a2","addressId":"a2","userId":"1","remarks":"高新厂区","content":"高新区草堂路8号","isDefault":"2"}],
             "scenes":[{"sceneId":"sc1","name":"现场服务","type":"1"},{"sceneId":"sc2","name":"辅材商城","type":"2"}],
             "goods":[
              {"goodsId":"g1","name":"电工胶带","price":"12.5","unit":"卷","path":"http://127.0.0.1/g1.png","icon":"http://127.0.0.1/g1.png",
               "detailList":[{"goodsDetailId":"gd1","goodsId":"g1","name":"黑色","price":"12.5"},
                             {"goodsDetailId":"gd2","goodsId":"g1","name":"红色","price":"13"}],
               "traitList":[{"name":"规格","value":"18mm×10m"}],"goodsShowPicture":[{"path":"http://127.0.0.1/g1.png"}]},
              {"goodsId":"g2","name":"PVC线管","price":"3","unit":"米","path":"http://127.0.0.1/g2.png","icon":"http://127.0.0.1/g2.png",
               "detailList":[{"goodsDetailId":"gd3","goodsId":"g2","name":"Φ20","price":"3"}]}]}""";

    /** The service catalogue as ServiceFragment hands it on, with the shop scene's index. */
    private static Intent fromService() {
        String service = "{'name':'王业主','phone':'13800000001','addressId':'a1','margin':'500',"
                + "'list':[{'sceneId':'sc1','type':'1'},{'sceneId':'sc2','type':'2'}]}";
        // Index 1 selects the second scene in the list, sc2 of type 2, which is the shop.
        return new Intent().putExtra("response", new Gson().fromJson(service, ServiceListResponse.class)).putExtra("index", 1);
    }

    private void start() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static View row(Activity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.rv_list), position);
    }

    private static Intent next(Activity activity) {
        return parceled(shadowOf(activity).getNextStartedActivity());
    }

    private static void line(String detailId, String detail, String price, int count) {
        ShoppingCartSql sql = new ShoppingCartSql();
        // Only gd3 belongs to g2; every other detail id is filed under g1, which matches the seed
        // for gd1 and gd2.
        sql.setGoodsId(detailId.equals("gd3") ? "g2" : "g1");
        sql.setGoodsDetailId(detailId);
        sql.setName(detailId.equals("gd3") ? "PVC线管" : "电工胶带");
        sql.setDetailName(detail);
        sql.setPrice(price);
        sql.setUnit(detailId.equals("gd3") ? "米" : "卷");
        sql.setCount(count);
        // Saves straight to the device database, so screens opened afterwards find the row as an
        // existing cart line.
        sql.save();
    }

    /**
     * Wraps the checked reflection exception so the read can be used inside a waitFor lambda.
     */
    private static boolean getBoolean(Field field, Object owner) {
        try {
            return field.getBoolean(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static List<ShoppingCartSql> cart() {
        return LitePal.findAll(ShoppingCartSql.class);
    }

    /** Picks a variant and a count in the variant sheet that the button opens, then confirms it. */
    private static void pick(Activity detail, int button, int variant, int count) {
        click(detail, button);
        ChipGroup variants = detail.findViewById(R.id.cg_detail_list);
        click(variants.getChildAt(variant));
        // The variant chips and the count controls share one parent, so that parent is used to
        // find the sheet's buttons.
        View sheet = (View) variants.getParent();
        // The count starts at 1, so the plus button is pressed count minus one times; for count 3
        // that is two taps.
        for (int i = 1; i < count; i++) {
            click(sheet.findViewById(R.id.iv_add_cart));
        }
        assertEquals(String.valueOf(count), ((TextView) sheet.findViewById(R.id.tv_good_count)).getText().toString());
        click(sheet.findViewById(R.id.rtv_add_to_cart));
    }

    @Test
    public void goodsListShowsTheGoodsSearchesThemAndOpensOne() throws Exception {
        start();
        // One cart row holding four units, so the badge below is expected to count rows and read
        // "1", not "4".
        line("gd3", "Φ20", "3", 4);
        GoodsListActivity list = open(GoodsListActivity.class, fromService());
        waitFor(() -> texts(list).contains("PVC线管"));
        assertTrue(texts(list).containsAll(Arrays.asList("电工胶带", "￥ 12.5", "/卷")));
        assertEquals("1", text(list, R.id.rtv_cart_count));
        ((EditText) list.findViewById(R.id.det_text)).setText("胶带");
        click(list, R.id.iv_search);
        // The search replaces the list, so the test waits until the non-matching goods are gone
        // before tapping row 0.
        waitFor(() -> !texts(list).contains("PVC线管"));
        click(row(list, 0));
        Intent detail = next(list);
        // The detail intent carries the goods id and keeps the scene index 1.
        assertEquals(Arrays.asList("g1", 1), Arrays.asList(detail.getStringExtra("goodsId"), detail.getIntExtra("index", 0)));
    }

    @Test
    public void goodsDetailPutsVariantsInTheCartAndBuysOneNow() throws Exception {
        start();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, fromService().putExtra("goodsId", "g1"));
        waitFor(() -> texts(detail).contains("电工胶带"));
        assertTrue(texts(detail).containsAll(Arrays.asList("￥ 12.5", "/卷", "黑色", "规格", "18mm×10m")));
        pick(detail, R.id.tv_detail_name, 1, 2);
        // Adding the same variant again merges into the existing row, so two taps of gd2 give one
        // row of count 3.
        pick(detail, R.id.tv_detail_name, 1, 1);
        assertEquals(1, cart().size());
        assertEquals(Arrays.asList("gd2", 3), Arrays.asList(cart().get(0).getGoodsDetailId(), cart().get(0).getCount()));
        // The total is 3 × 13 = 39.0, and the badge still counts one row.
        assertEquals(Arrays.asList("1", "39.0"), Arrays.asList(text(detail, R.id.rtv_cart_count), text(detail, R.id.tv_price_count)));

        pick(detail, R.id.rtv_buy_now, 0, 1);
        // Buy-now hands only the picked gd1 line to the next screen and leaves the cart at its
        // single row.
        List<?> lines = (List<?>) next(detail).getSerializableExtra("list");
        assertEquals("gd1", ((ShoppingCartSql) lines.get(0)).getGoodsDetailId());
        assertEquals(1, cart().size());
    }

    @Test
    public void shoppingCartChangesQuantitiesDeletesClearsAndSettles() throws Exception {
        start();
        line("gd1", "黑色", "12.5", 2);
        line("gd3", "Φ20", "3", 1);
        ShoppingCartActivity shop = open(ShoppingCartActivity.class, fromService());
        // Two rows, 2 × 12.5 + 1 × 3, give the 28.0 total.
        assertTrue(texts(shop).containsAll(Arrays.asList("电工胶带", "黑色 >", "PVC线管", "28.0")));
        click(row(shop, 1).findViewById(R.id.iv_add_cart));
        // Raising row 1 to two units gives 25 + 6 = 31.0.
        assertEquals("31.0", text(shop, R.id.tv_price_count));
        click(row(shop, 0).findViewById(R.id.iv_minus_cart));
        click(row(shop, 0).findViewById(R.id.iv_minus_cart));
        // The second minus on a count of 1 asks to delete the row, and tv_yes confirms it, leaving
        // only gd3 at 6.0.
        click(shop, R.id.tv_yes);
        assertEquals("6.0", text(shop, R.id.tv_price_count));
        assertEquals(Arrays.asList("gd3", 2), Arrays.asList(cart().get(0).getGoodsDetailId(), cart().get(0).getCount()));

        click(shop, R.id.rtv_settle_account);
        // Settling passes the remaining single line to the next screen.
        assertEquals(1, ((List<?>) next(shop).getSerializableExtra("list")).size());
        click(shop, R.id.toolbar_right_text);
        click(shop, R.id.tv_yes);
        assertEquals(0, cart().size());
        click(shop, R.id.rtv_settle_account);
        // With the cart cleared, settling is refused with the string resource mykjssp instead of
        // starting a screen.
        assertEquals(shop.getString(R.string.mykjssp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settleAccountOrdersTheGoodsPaysNothingOnlineAndClearsTheCartAfterTheTransfer() throws Exception {
        start();
        line("gd1", "黑色", "12.5", 2);
        line("gd3", "Φ20", "3", 1);
        ShoppingCartActivity shop = open(ShoppingCartActivity.class, fromService());
        // Checkout gets the same cart rows as a serializable list, so its totals match the cart:
        // 25.0 for two units of gd1 and 28.0 in all.
        SettleAccountActivity settle = open(SettleAccountActivity.class, parceled(fromService().putExtra("list", new ArrayList<>(cart()))));
        waitFor(() -> texts(settle).contains("雁塔区锦业路69号"));
        assertTrue(texts(settle).containsAll(Arrays.asList("王业主", "13800000001", "共2件 小计:", "25.0", "28.0")));
        click(settle, R.id.rtv_submit_order);
        // Submitting opens the payment choice, which shows the 28.0 amount; cancel closes it
        // without paying.
        assertEquals("28.0", text(settle, R.id.tv_margin));
        click(settle, R.id.tv_cancel);

        // The row opens the picker with startActivityIfNeeded, which Robolectric does not record: the
        // picker is started with the code's extras and its result handed back under the code's request code.
        click(settle, R.id.rl_addr);
        // The "type" extra of 1 is what the address list expects when it is opened from checkout.
        AddressListActivity addresses = open(AddressListActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> texts(addresses).contains("高新区草堂路8号"));
        click(row(addresses, 1));
        // Hands the picker's result back under the code's request code, so checkout switches to
        // address a2.
        shadowOf(settle).callOnActivityResult(Constants.REQUEST_CODE_BACK, Activity.RESULT_OK, parceled(shadowOf(addresses).getResultIntent()));
        assertTrue(texts(settle).contains("高新区草堂路8号"));

        click(settle, R.id.rtv_submit_order);
        click(settle, R.id.rb_zfb);
        // Each submit creates an order even when payment does not go through; here the Alipay path
        // ends with 取消支付.
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        click(settle, R.id.rtv_submit_order);
        click(settle, R.id.rb_weixin);
        // WeChat is not installed in the test, so payment stops with 未安装微信 after the order exists.
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = backend.where("sceneLogs", Map.of("sceneId", "sc2", "goodsId", "gd1,gd3", "nums", "2,1", "addressId", "a2"));
        // Two orders for the same goods, counts and address a2 were created in submit order, with
        // payType "2" for Alipay and "1" for WeChat.
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(orders.get(0).get("payType").getAsString(), orders.get(1).get("payType").getAsString()));
        assertEquals("28", orders.get(0).get("totalPrice").getAsString());
        assertEquals("订单已提交，待支付货款", orders.get(0).getAsJsonArray("nodes").get(0).getAsJsonObject().get("name").getAsString());
        // Neither failed payment empties the cart; both rows stay.
        assertEquals(2, cart().size());

        click(settle, R.id.rtv_submit_order);
        click(settle, R.id.rb_bank);
        Intent transfer = next(settle);
        assertEquals(EarnestMoneyBankActivity.class.getName(), transfer.getComponent().getClassName());
        EarnestMoneyBankActivity bank = open(EarnestMoneyBankActivity.class, transfer);
        assertTrue(texts(bank).contains("28.0"));
        // A three-byte file is written to the public Pictures folder so the album pick has an
        // image to upload.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "receipt.png").toPath(), new byte[]{1, 2, 3});
        click(bank, R.id.rtv_upload_receipt);
        click(bank, R.id.iv_album);
        Field uploading = EarnestMoneyBankActivity.class.getDeclaredField("isAccessory");
        uploading.setAccessible(true);
        // Waits until the backend has stored a file and the screen's private upload flag is false
        // again, meaning the upload finished before payment is reported.
        waitFor(() -> !backend.records("files").isEmpty() && !getBoolean(uploading, bank));
        click(bank, R.id.rtv_have_pay);
        // Reporting the transfer creates a third order with payType "3" and status "1".
        waitFor(() -> backend.where("sceneLogs", Map.of("payType", "3", "goodsId", "gd1,gd3", "status", "1")).size() == 1);
        // Advances the main looper by 700 ms so the delayed close of checkout runs; after that
        // checkout is finishing, the cart table is empty, and the cart screen no longer lists the
        // goods.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(settle.isFinishing());
        assertEquals(new ArrayList<ShoppingCartSql>(), cart());
        assertFalse(texts(shop).contains("电工胶带"));
    }
}
