/*
 * Serves the party-service routes over Backend's JSON records. Each route looks up a sceneLogs
 * record, checks its status with inStatus or its company with picked, and then moves it on through
 * status, which appends a timeline node, and progress, which pushes a newest-first progress entry.
 * Offers in sceneOffers are answered through pending, which gives the answer to the first matching
 * offer still at "0". order leaves an online-paid record at status 0 and an offline one under
 * review at 1.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Party services: the service catalogue ("scenes"), ordering with a deposit (the
 * "marginConfigs" record of type "2", which also holds the catalogue's serviceExplain page), the
 * owner's service records and the construction party's field-service records, dispatch of
 * the company's engineers ("workers" of a "depts" record), plan and work-hours offers
 * ("sceneOffers"), acceptance and payment. A service record is a "sceneLogs" record with
 * ServiceRecord's fields (sceneLogId = id, userId = the owner) that also keeps its status timeline
 * ("nodes") and its progress entries ("progressList", newest first, ProgressWorkResponse's fields).
 * Record statuses: 0 deposit not paid online, 1 deposit under review, 2 review failed,
 * 3 dispatching, 4 engineers sent, 5 plan being made, 6 plan offered, 7 building, 8 built,
 * 9 accepted awaiting payment, 10 paid; goods orders: 1 stocking, 7 shipped, 10 received.
 */
final class PartyServiceRoutes {

    /** The record statuses of each status tab of the record lists (the tab's "status" param). */
    private static final String[][] TABS = {{}, {"1", "2"}, {"3"}, {"4", "5", "6"}, {"7"}, {"8"}, {"9"}, {"10"}};

    private PartyServiceRoutes() {
    }

    static void register(Backend b) {
        b.route("mobileScene/selectScene", call -> catalogue(b, call.user()));
        b.route("mobileScene/sceneLogAdd", call -> order(b, call));
        b.route("mobileScene/sceneLogList", call -> {
            String userId = call.user().get("id").getAsString();
            return records(b, call, r -> userId.equals(str(r, "userId")));
        });
        b.route("mobileScene/getStatusNode", call -> {
            JsonObject record = sceneLog(b, call), out = new JsonObject();
            List<String> names = new ArrayList<>(), dates = new ArrayList<>();
            for (JsonElement node : array(record, "nodes")) {
                names.add(str(node.getAsJsonObject(), "name"));
                dates.add(str(node.getAsJsonObject(), "date"));
            }
            out.addProperty("name", String.join(",", names));
            out.addProperty("date", String.join(",", dates));
            return out;
        });
        // Offers: a plan offer has no sceneProgressId, a work-hours report has its progress entry's.
        b.route("mobileScene/selectSceneOfferDetail", call -> {
            String id = call.need("sceneLogId");
            return offers(b, o -> id.equals(str(o, "sceneLogId")) && str(o, "sceneProgressId") == null);
        });
        b.route("mobileScene/selectConfirmedList", call -> {
            String id = call.need("sceneProgressId");
            return offers(b, o -> id.equals(str(o, "sceneProgressId")));
        });
        b.route("mobileScene/selectWorkHoursList", call -> {
            String id = call.need("sceneLogId");
            return offers(b, o -> id.equals(str(o, "sceneLogId")));
        });
        b.route("mobileScene/checkOfferPlan", call -> {
            JsonObject record = inStatus(sceneLog(b, call), "6");
            JsonObject offer = pending(b, o -> record.get("id").getAsString().equals(str(o, "sceneLogId"))
                    && str(o, "sceneProgressId") == null, call.need("status"));
            if ("1".equals(call.param("status"))) {
                for (String field : new String[]{"workingHours", "workHours", "totalPrice"}) {
                    record.addProperty(field, str(offer, field));
                }
                status(record, "7", "方案已确认，施工中");
            } else {
                status(record, "5", "方案未通过，重新制定方案");
            }
            return null;
        });
        // A work-hours report confirmed during building adds to the service's totals.
        b.route("mobileScene/checkWorkHoursLog", call -> {
            String id = call.need("sceneProgressId");
            JsonObject offer = pending(b, o -> id.equals(str(o, "sceneProgressId")), call.need("status"));
            JsonObject record = b.found("sceneLogs", "sceneLogId", str(offer, "sceneLogId"));
            if ("1".equals(call.param("status"))) {
                for (String field : new String[]{"workingHours", "workHours", "totalPrice"}) {
                    record.addProperty(field, sum(str(record, field), str(offer, field)));
                }
            }
            return null;
        });
        b.route("mobileScene/checkAcceptance", call -> {
            JsonObject record = inStatus(sceneLog(b, call), "8");
            done(record, call.need("sceneProgressId"));
            status(record, "9", "已验收，待付款");
            progress(record, "5", "待付款", "验收通过，应付￥" + str(record, "totalPrice"));
            return null;
        });
        b.route("mobileScene/pressPayment", call -> {
            progress(inStatus(sceneLog(b, call), "9"), "0", "已提醒付款", "已提醒客户付款");
            return null;
        });
        b.route("mobileScene/checkPayment", call -> {
            JsonObject record = inStatus(sceneLog(b, call), "9");
            done(record, call.need("sceneProgressId"));
            status(record, "10", "已付款，已完工");
            progress(record, "0", "已确认收款", "服务已完工");
            return null;
        });
        b.route("mobileScene/checkGoods", call -> {
            status(inStatus(sceneLog(b, call), "7"), "10", "已确认收货");
            return null;
        });
        // Dispatch by the company that took the order.
        b.route("mobileScene/sceneSceneWorkAdd", call -> {
            JsonObject record = picked(b, call);
            JsonArray ids = new JsonArray();
            for (JsonElement id : array(call.body.getAsJsonObject(), "workersId")) {
                JsonObject worker = b.found("workers", "workerId", id.getAsString());
                if (!str(worker, "deptId").equals(str(record, "pickDeptId"))) {
                    throw new Backend.Fail(500, "工程师不属于本企业");
                }
                ids.add(id);
            }
            record.add("workersId", ids);
            return null;
        });
        b.route("mobileScene/sceneLogSecondSendSingleDetail", call -> {
            JsonObject record = sceneLog(b, call), out = new JsonObject();
            out.add("list", workers(b, record));
            out.add("sceneLog", view(b, record));
            return out;
        });
        b.route("mobileScene/checkAssigned", call -> {
            JsonObject record = inStatus(picked(b, call), "3");
            JsonArray works = workers(b, record);
            if (works.size() == 0) {
                throw new Backend.Fail(500, "未选择工程师");
            }
            record.addProperty("assignedTime", now());
            status(record, "4", "工程师已指派");
            JsonObject entry = progress(record, "2", "工程师已指派", str(record, "address"));
            entry.addProperty("annotation", str(view(b, record), "workersName"));
            entry.add("works", works);
            return null;
        });
        // Helper A's routes, written here until its own are in (the record with its company).
        b.route("mobileScene/sceneLogDetail", call -> view(b, sceneLog(b, call)));
        b.route("mobileScene/isAudit", call -> view(b, sceneLog(b, call)));
    }

    /** The catalogue with the user's contact, default address, deposit and record counts per status tab 3-7. */
    private static JsonObject catalogue(Backend b, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("name", str(user, "name"));
        out.addProperty("phone", str(user, "phone"));
        for (JsonObject address : b.records("addresses")) {
            if (user.get("id").getAsString().equals(str(address, "userId")) && "1".equals(str(address, "isDefault"))) {
                out.addProperty("addressId", str(address, "addressId"));
            }
        }
        JsonObject margin = b.find("marginConfigs", "type", "2");
        if (margin != null) {
            out.addProperty("margin", str(margin, "margin"));
            out.addProperty("marginExplain", str(margin, "explain"));
            out.addProperty("serviceExplain", str(margin, "serviceExplain"));
        }
        List<String> counts = new ArrayList<>();
        for (int tab = 3; tab < TABS.length; tab++) {
            int count = 0;
            for (JsonObject r : b.records("sceneLogs")) {
                if (user.get("id").getAsString().equals(str(r, "userId")) && inTab(r, String.valueOf(tab))) {
                    count++;
                }
            }
            counts.add(String.valueOf(count));
        }
        out.addProperty("sceneStatus", String.join(",", counts));
        JsonArray list = new JsonArray();
        b.records("scenes").forEach(list::add);
        out.add("list", list);
        return out;
    }

    /**
     * A new order (UnifyServiceRequest). An offline deposit (type "3") goes to review; WeChat ("1")
     * and Alipay ("2") answer the order to pay, which the billing stand-ins never pay.
     */
    private static Object order(Backend b, Backend.Call call) throws Backend.Fail {
        JsonObject user = call.user(), scene = b.found("scenes", "sceneId", call.need("sceneId"));
        JsonObject address = b.found("addresses", "addressId", call.need("addressId"));
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.get("id").getAsString());
        record.addProperty("sceneId", str(scene, "sceneId"));
        record.addProperty("sceneName", str(scene, "name"));
        record.addProperty("icon", str(scene, "icon"));
        record.addProperty("type", str(scene, "type"));
        record.addProperty("detailName", str(scene, "name"));
        String detailId = call.param("sceneDetailId");
        if (detailId != null) {
            JsonObject detail = null;
            for (JsonElement d : array(scene, "detailList")) {
                if (detailId.equals(str(d.getAsJsonObject(), "sceneDetailId"))) {
                    detail = d.getAsJsonObject();
                }
            }
            if (detail == null) {
                throw new Backend.Fail(500, "服务类型不存在");
            }
            record.addProperty("sceneDetailId", detailId);
            record.addProperty("detailName", str(detail, "name"));
        }
        for (String field : new String[]{"content", "goodsId", "nums"}) {
            record.addProperty(field, call.param(field));
        }
        record.addProperty("name", call.need("name"));
        record.addProperty("phone", call.need("phone"));
        place(record, address);
        String pay = call.need("type");
        record.addProperty("payType", pay);
        // A shop order (goodsId) costs its goods; a service order asks the deposit.
        String goodsId = call.param("goodsId"), what = goodsId == null ? "保证金" : "货款";
        JsonObject margin = b.find("marginConfigs", "type", "2");
        String amount = goodsId != null ? goodsPrice(b, goodsId, call.need("nums")) : margin == null ? null : str(margin, "margin");
        record.addProperty(goodsId == null ? "margin" : "totalPrice", amount);
        record.addProperty("createTime", now());
        String id = b.insert("sceneLogs", record).get("id").getAsString();
        record.addProperty("sceneLogId", id);
        record.addProperty("sceneNumber", now().replaceAll("\\D", "") + id);
        JsonObject out = new JsonObject();
        if ("3".equals(pay)) {
            status(record, "1", "订单已提交，" + what + "审核中");
            out.addProperty("sceneLogId", id);
            return out;
        }
        status(record, "0", "订单已提交，待支付" + what);
        if ("2".equals(pay)) {
            // Unlike a real Alipay app order string, this one carries no app_id, method,
            // biz_content or sign.
            return "out_trade_no=" + id + "&total_amount=" + amount + "&subject=" + str(record, "sceneName");
        }
        // The prepayid is the record's own id, whereas WeChat Pay issues one from its unified
        // order call. These parameters also lack the appid, partnerid and sign that a real WeChat
        // app payment needs.
        out.addProperty("prepayid", id);
        out.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        out.addProperty("package", "Sign=WXPay");
        return out;
    }

    /** A shop order's price: each goods variant's (comma-joined goodsDetailIds) price times its count (nums). */
    private static String goodsPrice(Backend b, String detailIds, String nums) throws Backend.Fail {
        String[] ids = detailIds.split(","), counts = nums.split(",");
        if (ids.length != counts.length) {
            throw new Backend.Fail(500, "商品数量不符");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < ids.length; i++) {
            String price = null;
            for (JsonObject goods : b.records("goods")) {
                for (JsonElement d : array(goods, "detailList")) {
                    if (ids[i].equals(str(d.getAsJsonObject(), "goodsDetailId"))) {
                        price = str(d.getAsJsonObject(), "price");
                    }
                }
            }
            if (price == null) {
                throw new Backend.Fail(500, "商品不存在");
            }
            total = total.add(new BigDecimal(price).multiply(new BigDecimal(counts[i])));
        }
        return total.stripTrailingZeros().toPlainString();
    }

    /** One page of the records that match, are in the status tab and whose names hold the search, newest first. */
    private static JsonObject records(Backend b, Backend.Call call, Predicate<JsonObject> whose) {
        String name = call.param("name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : new ArrayList<>(b.records("sceneLogs"))) {
            if (whose.test(r) && inTab(r, call.param("status")) && (name == null
                    || (str(r, "sceneName") + str(r, "detailName")).contains(name))) {
                found.add(view(b, r));
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime"), Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
        JsonObject list = new JsonObject(), out = new JsonObject();
        list.add("records", Backend.page(found, call));
        out.add("list", list);
        return out;
    }

    /** Every record but an unpaid one is in tab "" / "0"; tabs 1-7 hold the statuses of TABS. */
    static boolean inTab(JsonObject record, String tab) {
        String status = str(record, "status");
        if ("0".equals(status)) {
            return false;
        }
        int index = Backend.parse(tab, 0);
        return index <= 0 || index < TABS.length && Arrays.asList(TABS[index]).contains(status);
    }

    /** A copy of the record with the taking company (dept, deptName, fullName, logo) and the engineers' names. */
    static JsonObject view(Backend b, JsonObject record) {
        JsonObject out = record.deepCopy();
        JsonObject dept = b.find("depts", "id", str(record, "pickDeptId"));
        if (dept != null) {
            dept = dept.deepCopy();
            dept.addProperty("deptId", str(dept, "id"));
            out.addProperty("deptName", str(dept, "simpleName"));
            out.addProperty("fullName", str(dept, "fullName"));
            out.addProperty("logo", str(dept, "logo"));
            out.addProperty("deptAddress", str(dept, "address"));
            out.add("dept", dept);
        }
        List<String> names = new ArrayList<>();
        for (JsonElement worker : workers(b, record)) {
            names.add(str(worker.getAsJsonObject(), "name"));
        }
        out.addProperty("workersName", String.join("、", names));
        return out;
    }

    private static JsonArray workers(Backend b, JsonObject record) {
        JsonArray out = new JsonArray();
        for (JsonElement id : array(record, "workersId")) {
            JsonObject worker = b.find("workers", "workerId", id.getAsString());
            if (worker != null) {
                out.add(worker);
            }
        }
        return out;
    }

    private static JsonArray offers(Backend b, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject offer : b.records("sceneOffers")) {
            if (which.test(offer)) {
                out.add(offer);
            }
        }
        return out;
    }

    /** Gives the offer awaiting the owner's answer ("0") the answer, "1" confirmed or "2" refused. */
    private static JsonObject pending(Backend b, Predicate<JsonObject> which, String answer) throws Backend.Fail {
        if (!"1".equals(answer) && !"2".equals(answer)) {
            throw new Backend.Fail(500, "status参数错误");
        }
        for (JsonElement offer : offers(b, which)) {
            if ("0".equals(str(offer.getAsJsonObject(), "status"))) {
                offer.getAsJsonObject().addProperty("status", answer);
                return offer.getAsJsonObject();
            }
        }
        throw new Backend.Fail(500, "没有待确认的方案");
    }

    private static String sum(String a, String b) {
        return new BigDecimal(a == null ? "0" : a).add(new BigDecimal(b == null ? "0" : b)).toPlainString();
    }

    static JsonObject sceneLog(Backend b, Backend.Call call) throws Backend.Fail {
        return b.found("sceneLogs", "sceneLogId", call.need("sceneLogId"));
    }

    /** The record, taken by the caller's company. */
    private static JsonObject picked(Backend b, Backend.Call call) throws Backend.Fail {
        JsonObject record = sceneLog(b, call);
        if (!str(EnterpriseRoutes.dept(b, call), "id").equals(str(record, "pickDeptId"))) {
            throw new Backend.Fail(500, "该订单不属于本企业");
        }
        return record;
    }

    static JsonObject inStatus(JsonObject record, String status) throws Backend.Fail {
        if (!status.equals(str(record, "status"))) {
            throw new Backend.Fail(500, "当前状态不能进行此操作");
        }
        return record;
    }

    /** Moves the record to a status and adds the node of its status timeline. */
    static void status(JsonObject record, String status, String node) {
        record.addProperty("status", status);
        JsonObject entry = new JsonObject();
        entry.addProperty("name", node);
        entry.addProperty("date", now());
        array(record, "nodes").add(entry);
    }

    /** Adds a progress entry of a layout type (0-5) on top of the record's progress. */
    static JsonObject progress(JsonObject record, String type, String name, String contant) {
        JsonArray list = new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("sceneProgressId", record.get("id").getAsString() + "-" + (array(record, "progressList").size() + 1));
        entry.addProperty("type", type);
        entry.addProperty("name", name);
        entry.addProperty("contant", contant);
        entry.addProperty("createTime", now());
        list.add(entry);
        list.addAll(array(record, "progressList"));
        record.add("progressList", list);
        return entry;
    }

    /** The progress entry that asked for an answer (acceptance, payment) becomes a plain entry. */
    private static void done(JsonObject record, String sceneProgressId) throws Backend.Fail {
        for (JsonElement entry : array(record, "progressList")) {
            if (sceneProgressId.equals(str(entry.getAsJsonObject(), "sceneProgressId"))) {
                entry.getAsJsonObject().addProperty("type", "0");
                return;
            }
        }
        throw new Backend.Fail(500, "数据不存在");
    }

    static JsonArray array(JsonObject record, String field) {
        if (!record.has(field) || !record.get(field).isJsonArray()) {
            record.add(field, new JsonArray());
        }
        return record.getAsJsonArray(field);
    }

    /** Where the work is: the saved address's id, text and coordinates, as ServiceRecord reads them. */
    static void place(JsonObject record, JsonObject address) {
        record.addProperty("addressId", str(address, "addressId"));
        record.addProperty("address", str(address, "content"));
        record.addProperty("latitude", str(address, "latitude"));
        record.addProperty("longitude", str(address, "longitude"));
    }

    static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
