/*
 * Drives the owner's supplier flow for project p1 under Robolectric against a seeded in-memory
 * backend. The flow covers choosing suppliers per component, asking more suppliers for quotes,
 * choosing one quote per component, and reading the resulting price lists. start(status) loads the
 * same seed, then sets p1's status: 3 for choosing suppliers, 4 for quotations, 5 for price
 * screens. Screens are chained by opening each activity from the intent the previous one started.
 * Results are checked on screen, in the backend's quote, other-item and project rows, and in
 * LitePal search history.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonParser;
import com.talrenia.netlib.bean.request.suppliers.BrandsListRequest;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.supplier.AddOtherActivity;
import com.talrenia.yubuild.activity.supplier.BrandsListActivity;
import com.talrenia.yubuild.activity.supplier.BrandsListAddActivity;
import com.talrenia.yubuild.activity.supplier.BrandsListSearchActivity;
import com.talrenia.yubuild.activity.supplier.BrandsListSearchAddActivity;
import com.talrenia.yubuild.activity.supplier.ConstructionPriceDetailActivity;
import com.talrenia.yubuild.activity.supplier.ConstructionPriceDetailSearchActivity;
import com.talrenia.yubuild.activity.supplier.EquipmentPriceActivity;
import com.talrenia.yubuild.activity.supplier.EquipmentPriceSearchActivity;
import com.talrenia.yubuild.activity.supplier.QuoteDetailsActivity;
import com.talrenia.yubuild.activity.supplier.QuoteDetailsSearchActivity;
import com.talrenia.yubuild.activity.supplier.SelectSuppliersActivity;
import com.talrenia.yubuild.activity.supplier.SelectSuppliersSearchActivity;
import com.talrenia.yubuild.activity.supplier.StartConstructionDemandActivity;
import com.talrenia.yubuild.activity.supplier.SupplierQuotationActivity;
import com.talrenia.yubuild.activity.supplier.SupplierQuotationAddActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The owner picks suppliers per component, sends the project out for quotes and confirms the chosen ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SupplierSelectionTest extends AppTestSupport {

    /**
     * Component type sets the list a component appears in and the suppliers it is offered. Type 2
     * (c1, c2) shows under equipment and pairs with supplyType 3 (s1 to s3). Type 1 (c3) shows
     * under rb_components, and type 3 (c4) under materials with supplyType 5 (s5). Quote status 1
     * shows as 待报价, status 2 is a received price, and status 3 is the chosen one. c4 has no quote
     * at all, and the two status 3 prices, 42000 and 9600, add up to 51600.
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","name":"王业主"}],
             "engineering":[{"engineeringId":"p1","engineeringName":"厂房配电工程","status":"3"}],
             "components":[
              {"componentsId":"c1","projectId":"p1","type":"2","componentsName":"变压器","amount":"2","unit":"台"},
              {"componentsId":"c2","projectId":"p1","type":"2","componentsName":"配电柜","amount":"6","unit":"面"},
              {"componentsId":"c3","projectId":"p1","type":"1","componentsName":"电缆桥架","amount":"120","unit":"米"},
              {"componentsId":"c4","projectId":"p1","type":"3","componentsName":"镀锌扁钢","amount":"300","unit":"米"}],
             "depts":[
              {"id":"s1","fullName":"远航设备有限公司","simpleName":"远航设备","area":"西安","supplyType":"3"},
              {"id":"s2","fullName":"华电电气股份公司","simpleName":"华电电气","area":"宝鸡","supplyType":"3"},
              {"id":"s3","fullName":"泰安变压器厂","simpleName":"泰安变压器","area":"咸阳","supplyType":"3"},
              {"id":"s4","fullName":"恒通线缆有限公司","simpleName":"恒通线缆","area":"渭南","supplyType":"2"},
              {"id":"s5","fullName":"鑫达建材商行","simpleName":"鑫达建材","area":"西安","supplyType":"5"}],
             "quotes":[
              {"projectId":"p1","componentsId":"c1","brandId":"s1","status":"2","price":"56000","offerTime":"2024-05-06",
               "componentsList":[{"componentsDetailName":"干式变压器","modelName":"SCB11-800","price":"26000","equipmentCode":"T-01"},
                                 {"componentsDetailName":"温控器","modelName":"BWDK-3207","price":"2000","equipmentCode":"T-02"}]},
              {"projectId":"p1","componentsId":"c1","brandId":"s2","status":"1"},
              {"projectId":"p1","componentsId":"c2","brandId":"s2","status":"3","price":"42000","offerTime":"2024-05-07"},
              {"projectId":"p1","componentsId":"c3","brandId":"s4","status":"3","price":"9600","offerTime":"2024-05-08"}],
             "otherComponents":[{"otherId":"o1","projectId":"p1","otherName":"防雷接地","otherAmount":"1","remarks":"按图施工"}],
             "otherCatalog":[{"otherName":"防雷接地"},{"otherName":"照明系统"}],
             "constructionDetails":[{"projectId":"p1","totalPrice":"320000","managementLines":"5%","taxLines":"9%",
              "profitsLines":"8%","constructionPrice":"250000","management":"12500","tax":"22500","profits":"20000","list":[
              {"name":"电缆敷设","quantities":"120","unit":"米","price":"80","describeRemake":"YJV-4x185"},
              {"name":"配电柜安装","quantities":"6","unit":"面","price":"1500","describeRemake":"落地式"}]}]}""";

    /**
     * Loads the seed, logs in as user 1 by phone, then overwrites p1's status in the backend
     * store, so one seed serves the selecting (3), quotation (4) and price (5) stages.
     */
    private void start(String status) throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        backend.find("engineering", "engineeringId", "p1").addProperty("status", status);
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible; tests keep
     * the controller when they need to pause and resume the screen later.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return build(type, intent).get();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The screen this one started, as it gets its intent on a device. */
    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so each call returns the
        // screen started after the one the previous call returned.
        return parceled(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Fetches a RecyclerView row by adapter position through the base class's row helper.
     */
    private static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /**
     * Types into det_text and presses tv_search, the way every search screen here is driven.
     */
    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.det_text)).setText(text);
        click(activity, R.id.tv_search);
    }

    /**
     * Presses the action button, then tv_yes to accept the prompt it raises; tests that check the
     * prompt first press the two separately.
     */
    private static void confirm(Activity activity, int button) {
        click(activity, button);
        click(activity, R.id.tv_yes);
    }

    /**
     * Collects the brand ids of all quote rows for a component in backend order, so assertions see
     * both which suppliers are attached and whether new ones came after the old.
     */
    private List<String> brandsOf(String componentsId) {
        List<String> out = new ArrayList<>();
        backend.where("quotes", Map.of("componentsId", componentsId)).forEach(q -> out.add(q.get("brandId").getAsString()));
        return out;
    }

    /**
     * Reads the status of the first quote row for the pair; the tests call it only for pairs that
     * exist.
     */
    private String quoteStatus(String componentsId, String brandId) {
        return backend.where("quotes", Map.of("componentsId", componentsId, "brandId", brandId)).get(0).get("status").getAsString();
    }

    @Test
    public void selectSuppliersListsEachKindAndSubmitsOnceEveryComponentHasOne() throws Exception {
        start("3");
        ActivityController<SelectSuppliersActivity> controller = build(SelectSuppliersActivity.class, new Intent().putExtra("projectId", "p1"));
        SelectSuppliersActivity select = controller.get();
        waitFor(() -> texts(select).contains("配电柜"));
        assertTrue(texts(select).containsAll(Arrays.asList("变压器", "x2", "防雷接地", "按图施工")));
        // Transformer row 0 shows one logo per quote row of c1, and s1 plus s2 give two.
        assertEquals(2, ((ViewGroup) row(select, R.id.rv_equipment, 0).findViewById(R.id.ll_logo)).getChildCount());
        // rb_components switches to type 1 components, where 电缆桥架 appears.
        click(select, R.id.rb_components);
        waitFor(() -> texts(select).contains("电缆桥架"));

        // The first submit fails because c4 has no supplier yet: the toast names 镀锌扁钢 and p1 stays
        // at status 3.
        confirm(select, R.id.rtv_supplier_selected);
        waitFor(() -> "请为镀锌扁钢选择供应商".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", backend.find("engineering", "engineeringId", "p1").get("status").getAsString());

        click(select, R.id.rb_materials);
        waitFor(() -> texts(select).contains("镀锌扁钢"));
        click(row(select, R.id.rv_materials, 0));
        Intent brands = next(select);
        // A material row sends a BrandsListRequest with type 5, the supplyType of the only
        // materials supplier, s5.
        assertEquals("5", ((BrandsListRequest) brands.getSerializableExtra("request")).getType());
        BrandsListActivity list = open(BrandsListActivity.class, brands);
        waitFor(() -> texts(list).contains("鑫达建材"));
        // Checking s5 and confirming writes one quote row for c4.
        click(row(list, R.id.rv_list, 0).findViewById(R.id.cb_check));
        click(list, R.id.rtv_selected);
        waitFor(list::isFinishing);
        assertEquals(List.of("s5"), brandsOf("c4"));

        // The screen is paused and resumed, as returning from the brands list would do, before the
        // second submit. That submit succeeds: the screen closes, opens SupplierQuotationActivity
        // and p1 moves to status 4.
        controller.pause().resume();
        confirm(select, R.id.rtv_supplier_selected);
        waitFor(select::isFinishing);
        assertEquals(SupplierQuotationActivity.class.getName(), next(select).getComponent().getClassName());
        assertEquals("4", backend.find("engineering", "engineeringId", "p1").get("status").getAsString());
    }

    @Test
    public void brandsListPreChecksTheChosenSuppliersAndReplacesThem() throws Exception {
        BrandsListActivity list = transformerSuppliers();
        // Only supplyType 3 suppliers are listed for the transformer, so s4 is absent. s1 and s2
        // are pre-checked from c1's quote rows, which gives the count 2 on the button.
        assertTrue(texts(list).containsAll(Arrays.asList("变压器", "远航设备", "华电电气", "确定  (已选 2 家供应商)")));
        assertFalse(texts(list).contains("恒通线缆"));

        // One click unchecks s2 and the other checks s3, so the count stays 2 and c1 ends with s1
        // and s3.
        click(row(list, R.id.rv_list, 1).findViewById(R.id.cb_check));
        click(row(list, R.id.rv_list, 2).findViewById(R.id.cb_check));
        assertEquals("确定  (已选 2 家供应商)", text(list, R.id.rtv_selected));
        click(list, R.id.rtv_selected);
        waitFor(list::isFinishing);
        assertEquals(List.of("s1", "s3"), brandsOf("c1"));
        // s1's existing row keeps its received quote at status 2.
        assertEquals("2", quoteStatus("c1", "s1"));
    }

    @Test
    public void brandsListConfirmsThePreCheckedSuppliersUntouched() throws Exception {
        BrandsListActivity list = transformerSuppliers();
        click(list, R.id.rtv_selected);
        waitFor(list::isFinishing);
        // Confirming without changes leaves c1's rows as s1 then s2.
        assertEquals(List.of("s1", "s2"), brandsOf("c1"));
    }

    /** The supplier list of project p1's transformer, with its chosen suppliers pre-checked. */
    private BrandsListActivity transformerSuppliers() throws Exception {
        start("3");
        SelectSuppliersActivity select = open(SelectSuppliersActivity.class, new Intent().putExtra("projectId", "p1"));
        waitFor(() -> texts(select).contains("变压器"));
        // Row 0 of the equipment list is the transformer c1. Waiting for 泰安变压器 makes sure s3, the
        // unchecked one, has loaded too.
        click(row(select, R.id.rv_equipment, 0));
        BrandsListActivity list = open(BrandsListActivity.class, next(select));
        waitFor(() -> texts(list).contains("泰安变压器"));
        return list;
    }

    @Test
    public void brandsListSearchFindsSuppliersByNameAndAddsThem() throws Exception {
        start("3");
        // The request is built by hand for c2, with type 3 to match the equipment suppliers.
        BrandsListRequest request = new BrandsListRequest();
        request.setProjectId("p1");
        request.setComponentsId("c2");
        request.setName("配电柜");
        request.setType("3");
        BrandsListActivity list = open(BrandsListActivity.class, new Intent().putExtra("request", request));
        click(list, R.id.toolbar_right_search);
        BrandsListSearchActivity search = open(BrandsListSearchActivity.class, next(list));
        // Searching 远航 finds only s1. Confirming closes both the search and the list under it, and
        // s1 is added after c2's existing s2.
        search(search, "远航");
        waitFor(() -> texts(search).contains("远航设备"));
        assertFalse(texts(search).contains("华电电气"));
        click(row(search, R.id.rv_list, 0).findViewById(R.id.cb_check));
        click(search, R.id.rtv_selected);
        waitFor(() -> search.isFinishing() && list.isFinishing());
        assertEquals(List.of("s2", "s1"), brandsOf("c2"));
    }

    @Test
    public void selectSuppliersSearchFindsComponentsAndOpensTheirSuppliers() throws Exception {
        start("3");
        SelectSuppliersSearchActivity search = open(SelectSuppliersSearchActivity.class,
                new Intent().putExtra("type", "2").putExtra("typeCheck", "3").putExtra("projectId", "p1"));
        // A query of only spaces saves no history row of any type.
        search(search, "  ");
        assertEquals(0, LitePal.findAll(SqlSearchName.class).size());
        search(search, "变压");
        waitFor(() -> texts(search).contains("变压器"));
        assertFalse(texts(search).contains("配电柜"));
        click(row(search, R.id.rv_list, 0));
        Intent brands = next(search);
        BrandsListRequest request = (BrandsListRequest) brands.getSerializableExtra("request");
        // The request carries the component name, the typeCheck extra 3 as the supplier type, and
        // c1's id.
        assertEquals(Arrays.asList("变压器", "3", "c1"), Arrays.asList(request.getName(), request.getType(), request.getComponentsId()));
        // The list extra holds two entries, as many as c1 has quote rows.
        assertEquals(2, ((List<?>) brands.getSerializableExtra("list")).size());
        assertTrue(search.isFinishing());
    }

    @Test
    public void addOtherAddsEditsAndDeletesAnOtherItem() throws Exception {
        start("3");
        AddOtherActivity add = open(AddOtherActivity.class, new Intent().putExtra("type", 1).putExtra("projectId", "p1"));
        // Saving before an item name is picked only shows a toast.
        click(add, R.id.toolbar_right_text);
        assertEquals("请选择添加的设备名称", ShadowToast.getTextOfLatestToast());
        // The click on tv_other_name is repeated inside waitFor until a dialog exists, so the test
        // does not depend on when the picker can first open.
        waitFor(() -> {
            click(add, R.id.tv_other_name);
            return ShadowDialog.getLatestDialog() != null;
        });
        // The picker value 1 selects the second catalog entry, 照明系统, since 防雷接地 is entry 0.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(1);
        click(find(picker, Button.class, "确定"));
        ((EditText) add.findViewById(R.id.det_other_amount)).setText("3");
        ((EditText) add.findViewById(R.id.et_remarks)).setText("厂区照明");
        click(add, R.id.toolbar_right_text);
        waitFor(add::isFinishing);
        // The new item is stored under the picked name with amount 3.
        assertEquals("3", backend.find("otherComponents", "otherName", "照明系统").get("otherAmount").getAsString());

        SelectSuppliersActivity select = open(SelectSuppliersActivity.class, new Intent().putExtra("projectId", "p1"));
        waitFor(() -> texts(select).contains("厂区照明"));
        // Child 0 of ll_other is the seeded 防雷接地 and child 1 is the new 照明系统.
        ViewGroup others = select.findViewById(R.id.ll_other);
        click(others.getChildAt(1));
        Intent editIntent = next(select);
        // The edit intent is kept so the same item can be reopened for deletion.
        ActivityController<AddOtherActivity> editing = build(AddOtherActivity.class, editIntent);
        AddOtherActivity edit = editing.get();
        // Opened from an existing item, the screen shows its name, with 编辑 as the toolbar action.
        assertEquals(Arrays.asList("照明系统", "编辑"), Arrays.asList(text(edit, R.id.tv_other_name), text(edit, R.id.toolbar_right_text)));
        ((EditText) edit.findViewById(R.id.det_other_amount)).setText("4");
        click(edit, R.id.toolbar_right_text);
        waitFor(edit::isFinishing);
        assertEquals("4", backend.find("otherComponents", "otherName", "照明系统").get("otherAmount").getAsString());
        // The edit screen is torn down before a second screen opens on the same intent.
        editing.pause().stop().destroy();

        AddOtherActivity delete = open(AddOtherActivity.class, editIntent);
        // Delete asks for confirmation; after tv_yes the row is gone, so find returns null.
        confirm(delete, R.id.ll_del);
        waitFor(delete::isFinishing);
        assertEquals(null, backend.find("otherComponents", "otherName", "照明系统"));
    }

    @Test
    public void supplierQuotationListsComponentsAndConfirmsTheChosenSuppliers() throws Exception {
        start("4");
        ActivityController<SupplierQuotationActivity> controller = build(SupplierQuotationActivity.class, new Intent().putExtra("projectId", "p1"));
        SupplierQuotationActivity quotation = controller.get();
        // The button total is 42000 for c2 plus 9600 for c3, the two status 3 quotes.
        waitFor(() -> texts(quotation).contains("已选定，确认品牌（￥51600）"));
        // c1 has two quote rows, s1 at status 2 and s2 at status 1, and shows the 备选 2 家 报名 1 家
        // label; c2 shows its chosen supplier and price.
        assertTrue(texts(quotation).containsAll(Arrays.asList("变压器", "待选定", "备选 2 家   报名 1 家", "配电柜", "已选定", "华电电气", "￥42000")));
        // The first cb_check click hides 配电柜, which already has a chosen supplier, and keeps 变压器
        // and 镀锌扁钢, which have none.
        click(quotation, R.id.cb_check);
        waitFor(() -> !texts(quotation).contains("配电柜"));
        assertTrue(texts(quotation).containsAll(Arrays.asList("变压器", "镀锌扁钢")));

        // rtv_notarize shows the total of 51600.00. tv_yes is then refused because c1 has no
        // status 3 quote.
        click(quotation, R.id.rtv_notarize);
        assertTrue(texts(quotation).contains("合计：￥51600.00"));
        click(quotation, R.id.tv_yes);
        waitFor(() -> "请选定变压器的供应商".equals(ShadowToast.getTextOfLatestToast()));
        // Making s1 chosen for c1 (56000) and adding a chosen 8000 quote for c4 raises the total
        // to 51600 + 56000 + 8000 = 115600 once cb_check reloads the list.
        backend.where("quotes", Map.of("componentsId", "c1", "brandId", "s1")).get(0).addProperty("status", "3");
        backend.insert("quotes", JsonParser.parseString(
                "{'projectId':'p1','componentsId':'c4','brandId':'s5','status':'3','price':'8000'}").getAsJsonObject());
        click(quotation, R.id.cb_check);
        waitFor(() -> texts(quotation).contains("已选定，确认品牌（￥115600）"));
        // With every component chosen, the confirm goes through: the screen finishes, opens
        // StartConstructionDemandActivity and p1 moves to status 5.
        confirm(quotation, R.id.rtv_notarize);
        waitFor(quotation::isFinishing);
        assertEquals(StartConstructionDemandActivity.class.getName(), next(quotation).getComponent().getClassName());
        assertEquals("5", backend.find("engineering", "engineeringId", "p1").get("status").getAsString());
    }

    /** Opens SupplierQuotationAdd for the transformer from the quotation list. */
    private SupplierQuotationAddActivity openTransformerQuotes() {
        SupplierQuotationActivity quotation = open(SupplierQuotationActivity.class, new Intent().putExtra("projectId", "p1"));
        waitFor(() -> texts(quotation).contains("变压器"));
        // Row 0 of the quotation list is c1, the transformer.
        click(row(quotation, R.id.rv_list, 0));
        SupplierQuotationAddActivity add = open(SupplierQuotationAddActivity.class, next(quotation));
        waitFor(() -> texts(add).contains("远航设备有限公司"));
        return add;
    }

    @Test
    public void supplierQuotationAddShowsQuotedAndWaitingSuppliersAndChoosesOne() throws Exception {
        start("4");
        SupplierQuotationAddActivity add = openTransformerQuotes();
        // s1's status 2 row shows its price and offer time, while s2's status 1 row shows 待报价.
        assertTrue(texts(add).containsAll(Arrays.asList("变压器", "￥56000", "报价时间：2024-05-06", "华电电气股份公司", "待报价")));
        // Choosing s1 from its row closes the screen and sets that quote to status 3.
        click(row(add, R.id.rv_offer_list, 0).findViewById(R.id.rtv_selected_supplier));
        waitFor(add::isFinishing);
        assertEquals("3", quoteStatus("c1", "s1"));
    }

    @Test
    public void brandsListAddHidesQuotingSuppliersAndAsksMore() throws Exception {
        start("4");
        // Built directly from the three extras the quotation list passes, with the controller kept
        // for a later resume.
        ActivityController<SupplierQuotationAddActivity> controller = build(SupplierQuotationAddActivity.class,
                new Intent().putExtra("projectId", "p1").putExtra("componentsId", "c1").putExtra("componentsName", "变压器"));
        SupplierQuotationAddActivity add = controller.get();
        waitFor(() -> texts(add).contains("远航设备有限公司"));
        click(add, R.id.toolbar_right_text);
        BrandsListAddActivity more = open(BrandsListAddActivity.class, next(add));
        waitFor(() -> texts(more).contains("泰安变压器"));
        // s1 and s2 already quote on c1, so only s3 remains among the supplyType 3 suppliers.
        assertFalse(texts(more).contains("远航设备") || texts(more).contains("华电电气"));
        // Confirming with nothing checked shows the qzxcs string as a toast.
        click(more, R.id.rtv_selected);
        assertEquals(more.getString(R.string.qzxcs), ShadowToast.getTextOfLatestToast());
        click(row(more, R.id.rv_list, 0).findViewById(R.id.cb_check));
        click(more, R.id.rtv_selected);
        waitFor(more::isFinishing);
        // s3 becomes c1's third quote row.
        assertEquals(List.of("s1", "s2", "s3"), brandsOf("c1"));
        // After pause and resume the quote list shows s3 under its full name.
        controller.pause().resume();
        waitFor(() -> texts(add).contains("泰安变压器厂"));

        // For c4, a type 3 material, the add list offers the supplyType 5 supplier s5 and not s3.
        SupplierQuotationAddActivity steel = open(SupplierQuotationAddActivity.class,
                new Intent().putExtra("projectId", "p1").putExtra("componentsId", "c4").putExtra("componentsName", "镀锌扁钢"));
        click(steel, R.id.toolbar_right_text);
        BrandsListAddActivity materials = open(BrandsListAddActivity.class, next(steel));
        waitFor(() -> texts(materials).contains("鑫达建材"));
        assertFalse(texts(materials).contains("泰安变压器"));
    }

    @Test
    public void brandsListSearchAddFindsByNameLeavesOutTheQuotingOnesAndClosesTheAddList() throws Exception {
        start("4");
        SupplierQuotationAddActivity add = openTransformerQuotes();
        click(add, R.id.toolbar_right_text);
        BrandsListAddActivity more = open(BrandsListAddActivity.class, next(add));
        click(more, R.id.toolbar_right_search);
        BrandsListSearchAddActivity search = open(BrandsListSearchAddActivity.class, next(more));
        // s2 already quotes on c1, so searching 华电 lists nothing and the button shows 0 selected.
        search(search, "华电");
        waitFor(() -> texts(search).contains("确定  (已选 0 家供应商)"));
        assertFalse(texts(search).contains("华电电气"));
        search(search, "变压");
        waitFor(() -> texts(search).contains("泰安变压器"));
        click(row(search, R.id.rv_list, 0).findViewById(R.id.cb_check));
        click(search, R.id.rtv_selected);
        waitFor(() -> search.isFinishing() && more.isFinishing());
        // The newly asked supplier starts at status 1, as s2 is seeded.
        assertEquals("1", quoteStatus("c1", "s3"));
    }

    @Test
    public void quoteDetailsShowsOneQuoteAndChoosesIt() throws Exception {
        start("4");
        SupplierQuotationAddActivity add = openTransformerQuotes();
        // Row 0 is s1's quote.
        click(row(add, R.id.rv_offer_list, 0));
        QuoteDetailsActivity details = open(QuoteDetailsActivity.class, next(add));
        waitFor(() -> texts(details).contains("干式变压器"));
        // The details combine the quote's componentsList items, c1's amount and unit as 2台, and
        // s1's full name and area.
        assertTrue(texts(details).containsAll(Arrays.asList("56000", "2台", "远航设备有限公司", "温控器", "SCB11-800", "西安")));
        click(details, R.id.rtv_selected_supplier);
        // Choosing from the details also closes the SupplierQuotationAdd screen beneath it.
        waitFor(() -> details.isFinishing() && add.isFinishing());
        assertEquals("3", quoteStatus("c1", "s1"));

        // Finishing has not destroyed the details screen, so its search button still opens a
        // search over the same quote's items.
        click(details, R.id.toolbar_right_search);
        QuoteDetailsSearchActivity search = open(QuoteDetailsSearchActivity.class, next(details));
        // 温控 matches only the 温控器 item of s1's quote.
        search(search, "温控");
        waitFor(() -> texts(search).contains("温控器"));
        assertFalse(texts(search).contains("干式变压器"));
    }

    @Test
    public void equipmentPriceListsTheChosenQuotesAndOpensOne() throws Exception {
        start("5");
        // This screen takes the project id under the key id rather than projectId.
        EquipmentPriceActivity price = open(EquipmentPriceActivity.class, new Intent().putExtra("id", "p1"));
        // Only status 3 quotes are listed, c2 from s2 and c3 from s4, totalling 51600; each row
        // shows amount and unit, then the supplier's short name.
        waitFor(() -> texts(price).contains("51600"));
        assertTrue(texts(price).containsAll(Arrays.asList("配电柜", "6面 | 华电电气", "电缆桥架", "￥9600")));
        // Row 1 is c3's quote from s4, whose details show 9600.
        click(row(price, R.id.rv_list, 1));
        QuoteDetailsActivity details = open(QuoteDetailsActivity.class, next(price));
        waitFor(() -> texts(details).contains("恒通线缆有限公司"));
        assertTrue(texts(details).contains("9600"));

        // On this screen the search entry is toolbar_right_logo, not toolbar_right_search.
        click(price, R.id.toolbar_right_logo);
        EquipmentPriceSearchActivity search = open(EquipmentPriceSearchActivity.class, next(price));
        search(search, "配电");
        waitFor(() -> texts(search).contains("配电柜"));
        assertFalse(texts(search).contains("电缆桥架"));
    }

    @Test
    public void constructionPriceDetailShowsFeesAndItems() throws Exception {
        start("5");
        ConstructionPriceDetailActivity detail = open(ConstructionPriceDetailActivity.class, new Intent().putExtra("projectId", "p1"));
        waitFor(() -> texts(detail).contains("电缆敷设"));
        // The percentages and fees come straight from the seeded constructionDetails; each item
        // line is quantity and unit, then describeRemake.
        assertTrue(texts(detail).containsAll(Arrays.asList("5%", "9%", "8%", "320000", "(￥250000)", "12500", "配电柜安装", "120米 | YJV-4x185")));

        click(detail, R.id.toolbar_right_logo);
        ConstructionPriceDetailSearchActivity search = open(ConstructionPriceDetailSearchActivity.class, next(detail));
        search(search, "敷设");
        waitFor(() -> texts(search).contains("电缆敷设"));
        assertFalse(texts(search).contains("配电柜安装"));
    }

    @Test
    public void searchHistoryIsKeptPerScreenWithoutRepeatsAndCleared() throws Exception {
        start("5");
        // One intent carries every extra the five search screens read; copies of it add the
        // request extras that two of them need.
        Intent byProject = new Intent().putExtra("projectId", "p1").putExtra("id", "p1").putExtra("type", "2").putExtra("typeCheck", "3");
        ComponentsBrandResponse quote = new ComponentsBrandResponse();
        quote.setComponentsId("c1");
        quote.setBrandId("s1");
        // Each screen stores its history under its own type, 100 to 104, and the same query 配电
        // gives one row of each type.
        search(open(SelectSuppliersSearchActivity.class, byProject), "配电");
        search(open(BrandsListSearchActivity.class, new Intent(byProject).putExtra("request", new BrandsListRequest())), "配电");
        search(open(QuoteDetailsSearchActivity.class, new Intent(byProject).putExtra("request", quote)), "配电");
        search(open(ConstructionPriceDetailSearchActivity.class, byProject), "配电");
        search(open(EquipmentPriceSearchActivity.class, byProject), "配电");
        for (int type = 100; type <= 104; type++) {
            assertEquals(1, LitePal.where("type = ?", String.valueOf(type)).find(SqlSearchName.class).size());
        }

        SelectSuppliersSearchActivity search = open(SelectSuppliersSearchActivity.class, byProject);
        search(search, "变压");
        // Waiting until more than a millisecond has passed after the 变压 search puts the next save
        // at a later time, so the expected order does not rest on a tie.
        long saved = System.currentTimeMillis();
        waitFor(() -> texts(search).contains("变压器") && System.currentTimeMillis() > saved + 1);
        // Searching 配电 again on the type 100 screen adds no duplicate, which leaves two rows: 配电
        // and 变压.
        search(search, "配电");
        assertEquals(2, LitePal.where("type = ?", "100").find(SqlSearchName.class).size());
        SelectSuppliersSearchActivity again = open(SelectSuppliersSearchActivity.class, byProject);
        ChipGroup chips = again.findViewById(R.id.cg_search);
        // The chips list the newest query first, so the repeated 配电 comes ahead of 变压.
        assertEquals(Arrays.asList("配电", "变压"), Arrays.asList(((TextView) chips.getChildAt(0)).getText().toString(),
                ((TextView) chips.getChildAt(1)).getText().toString()));
        // Clicking a chip fills det_text with its query and reruns the search.
        click(chips.getChildAt(1));
        waitFor(() -> texts(again).contains("变压器"));
        assertEquals("变压", text(again, R.id.det_text));

        // Clear all empties only type 100; the type 101 history stays.
        click(again, R.id.tv_clear_all);
        assertEquals(0, chips.getChildCount());
        assertEquals(0, LitePal.where("type = ?", "100").find(SqlSearchName.class).size());
        assertEquals(1, LitePal.where("type = ?", "101").find(SqlSearchName.class).size());
    }

    /**
     * Depth-first search for the first view of the given class, optionally also matching text[0]
     * against its text. Callers passing a text must pass a TextView type, since the view is cast
     * to read it. Returns null when nothing matches.
     */
    private static View find(View root, Class<?> type, String... text) {
        if (type.isInstance(root) && (text.length == 0 || text[0].equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
