package backend;

import static backend.SignUpContractRoutes.contains;
import static backend.SignUpContractRoutes.eq;
import static backend.PartyServiceRoutes.array;
import static backend.PartyServiceRoutes.inStatus;
import static backend.PartyServiceRoutes.now;
import static backend.PartyServiceRoutes.place;
import static backend.PartyServiceRoutes.progress;
import static backend.PartyServiceRoutes.sceneLog;
import static backend.PartyServiceRoutes.status;
import static backend.PartyServiceRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engineer's tasks on PartyServiceRoutes's service records ("sceneLogs"): the tasks whose
 * workersId holds the caller's worker (the "workers" record of the user's phone), arrival, the
 * survey's draft quote, the quote as an offer ("sceneOffers"), skipping the customer's
 * confirmation, construction progress and its completion. The draft is kept on the record:
 * draftHours and materials ({materialId, num}); the material catalogue is "materials" (ListMaterial's
 * own fields and the supplier's deptId: a "depts" record with supplyType 5); the work-hour fee is
 * the hours times the hourPrice of the record's service detail. Also the engineer college
 * ("colleges").
 */
final class EngineerTaskRoutes {

    /** The record statuses of each task tab (the "status" param): to enter, survey, building, done. */
    private static final String[][] TABS = {{"4"}, {"5", "6"}, {"7"}, {"8", "9", "10"}};

    private EngineerTaskRoutes() {
    }

    static void register(Backend b) {
        b.route("mobileUser/collegeList", b.list("colleges"));
        b.route("mobileScene/sceneLogWorkersList", call -> {
            JsonObject worker = b.find("workers", "phone", str(call.user(), "phone"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : b.where("sceneLogs", eq())) {
                if (worker != null && array(r, "workersId").contains(worker.get("workerId"))
                        && inTab(str(r, "status"), Backend.parse(call.param("status"), 0))
                        && (contains(r, "sceneName", call.param("name")) || contains(r, "detailName", call.param("name")))) {
                    found.add(0, PartyServiceRoutes.view(b, r));
                }
            }
            JsonObject list = new JsonObject(), out = new JsonObject();
            list.add("records", Backend.page(found, call));
            out.add("list", list);
            return out;
        });
        // Arrival at the place the app reports: the survey starts.
        b.route("mobileScene/worksPresent", call -> {
            JsonObject record = inStatus(sceneLog(b, call), "4");
            JsonObject worker = b.found("workers", "phone", str(call.user(), "phone"));
            status(record, "5", "工程师已到场");
            JsonObject entry = progress(record, "2", "工程师已到场", call.param("place"));
            JsonArray works = new JsonArray();
            works.add(worker);
            entry.addProperty("annotation", str(worker, "name"));
            entry.add("works", works);
            return null;
        });
        b.route("mobileScene/selectSceneLogMaterialList", call -> {
            JsonObject record = sceneLog(b, call), out = new JsonObject(), view = PartyServiceRoutes.view(b, record);
            out.addProperty("totalPrice", price(b, record, view));
            out.add("list", draft(b, record));
            out.addProperty("headPhone", str(record, "headPhone"));
            out.add("sceneLog", view);
            out.add("scene", record.has("scene") ? record.get("scene") : new JsonObject());
            return out;
        });
        // type 0: a material's number (0 takes it out), 1: the working hours, 2: the scene's number.
        b.route("mobileScene/sceneLogMaterialAdd", call -> {
            JsonObject record = sceneLog(b, call);
            if ("1".equals(call.need("type"))) {
                record.addProperty("draftHours", call.need("workingHours"));
            } else if ("2".equals(call.param("type"))) {
                if (!record.has("scene")) {
                    record.add("scene", new JsonObject());
                }
                record.getAsJsonObject("scene").addProperty("num", call.need("num"));
            } else {
                String id = str(b.found("materials", "materialId", call.need("materialId")), "materialId");
                JsonArray lines = array(record, "materials");
                lines.remove(line(record, id));
                if (Backend.parse(call.need("num"), 0) > 0) {
                    JsonObject line = new JsonObject();
                    line.addProperty("materialId", id);
                    line.addProperty("num", call.param("num"));
                    lines.add(line);
                }
            }
            return price(b, record, null);
        });
        // The catalogue (of a supplier, by a part of the name) with the numbers in the task's draft.
        b.route("mobileScene/selectMaterialList", call -> {
            JsonObject record = sceneLog(b, call), list = new JsonObject(), out = new JsonObject();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : b.where("materials", eq("deptId", call.param("deptId")))) {
                if (contains(m, "materialName", call.param("name"))) {
                    found.add(material(b, m, record));
                }
            }
            list.add("records", Backend.page(found, call));
            out.add("list", list);
            return out;
        });
        b.route("mobileUser/brandMaterialList", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : b.where("depts", eq("supplyType", "5"))) {
                if (contains(d, "simpleName", call.param("name"))) {
                    out.add(SupplierShopRoutes.supplier(b, str(d, "id")));
                }
            }
            return out;
        });
        // The draft becomes an offer for the customer: the survey's plan (the task waits for the
        // customer), or during building an addition tied to a progress entry. The draft starts anew.
        b.route("mobileScene/sceneLogRefer", call -> {
            JsonObject record = sceneLog(b, call), offer = new JsonObject(), view = PartyServiceRoutes.view(b, record);
            offer.addProperty("totalPrice", price(b, record, view));
            if ("7".equals(str(record, "status"))) {
                offer.addProperty("sceneProgressId", str(progress(record, "3", "增加工时材料",
                        "合计￥" + str(offer, "totalPrice")), "sceneProgressId"));
            } else {
                status(inStatus(record, "5"), "6", "方案已报价，待客户确认");
                record.addProperty("workingHours", str(view, "workingHours"));
                record.addProperty("totalPrice", str(offer, "totalPrice"));
            }
            offer.addProperty("sceneLogId", str(record, "sceneLogId"));
            offer.addProperty("workingHours", str(view, "workingHours"));
            offer.addProperty("workHours", str(view, "workHours"));
            offer.addProperty("status", "0");
            offer.addProperty("createTime", now());
            offer.add("list", draft(b, record));
            b.insert("sceneOffers", offer);
            record.add("materials", new JsonArray());
            record.addProperty("draftHours", "0");
            return null;
        });
        // type "1" while the plan waits for the customer: the engineer may share it or skip.
        b.route("mobileScene/isConfirmRefer", call -> {
            JsonObject record = sceneLog(b, call), out = new JsonObject();
            out.addProperty("type", "6".equals(str(record, "status")) ? "1" : "0");
            out.addProperty("path", b.url() + "h5/scene_refer.html?sceneLogId=" + str(record, "sceneLogId"));
            out.addProperty("content", str(record, "sceneName") + " " + str(record, "detailName"));
            return out;
        });
        b.route("mobileScene/skipPlan", call -> {
            status(inStatus(sceneLog(b, call), "6"), "7", "跳过方案确认，施工中");
            return null;
        });
        b.route("mobileScene/selectSceneProgressList", call -> {
            JsonObject record = sceneLog(b, call), out = new JsonObject();
            out.add("list", array(record, "progressList"));
            out.add("sceneLog", PartyServiceRoutes.view(b, record));
            return out;
        });
        // type "0": a progress entry with its photos; "1": building is done, the customer accepts next.
        b.route("mobileScene/sceneProgressAdd", call -> {
            JsonObject record = inStatus(b.found("sceneLogs", "sceneLogId", call.need("sceneLogId")), "7");
            if ("1".equals(call.param("type"))) {
                status(record, "8", "施工完成，待验收");
                progress(record, "4", "施工完成", "请确认验收");
                return null;
            }
            JsonArray photos = new JsonArray();
            for (JsonElement id : call.body.getAsJsonObject().getAsJsonArray("list")) {
                photos.add(b.fileUrl(id.getAsString()));
            }
            progress(record, "1", "施工进度", call.need("contant")).add("pathList", photos);
            return null;
        });
        // An order the engineer opens on site (SceneLogByWorkAddRequest): it starts at the survey.
        b.route("mobileScene/sceneLogByWorkAdd", call -> {
            JsonObject scene = b.found("scenes", "sceneId", call.need("sceneId")), detail = null;
            for (JsonElement d : array(scene, "detailList")) {
                if (call.need("sceneDetailId").equals(str(d.getAsJsonObject(), "sceneDetailId"))) {
                    detail = d.getAsJsonObject();
                }
            }
            JsonObject address = b.found("addresses", "addressId", call.need("addressId"));
            JsonObject worker = b.found("workers", "phone", str(call.user(), "phone"));
            JsonArray workers = call.body.getAsJsonObject().getAsJsonArray("workersId");
            if (detail == null || workers == null || workers.size() == 0) {
                throw new Backend.Fail(500, detail == null ? "服务类型不存在" : "请选择工程师");
            }
            JsonObject record = new JsonObject();
            for (String field : new String[]{"sceneId", "icon", "type"}) {
                record.addProperty(field, str(scene, field));
            }
            record.addProperty("sceneName", str(scene, "name"));
            record.addProperty("sceneDetailId", str(detail, "sceneDetailId"));
            record.addProperty("detailName", str(detail, "name"));
            record.addProperty("headName", call.need("name"));
            record.addProperty("headPhone", call.need("phone"));
            record.addProperty("name", call.param("name"));
            record.addProperty("phone", call.param("phone"));
            record.addProperty("customerName", call.need("deptName"));
            record.addProperty("content", call.param("content"));
            place(record, address);
            record.addProperty("pickDeptId", str(worker, "deptId"));
            record.add("workersId", workers);
            record.addProperty("createTime", now());
            record.addProperty("pickTime", now());
            String id = b.insert("sceneLogs", record).get("id").getAsString();
            record.addProperty("sceneLogId", id);
            record.addProperty("sceneNumber", now().replaceAll("\\D", "") + id);
            status(record, "5", "工程师开单，现场勘察");
            return id;
        });
    }

    /** Whether a record status is in a task tab (1-4), or in any of them (tab 0). */
    private static boolean inTab(String status, int tab) {
        for (int t = 0; t < TABS.length; t++) {
            if ((tab < 1 || tab == t + 1) && Arrays.asList(TABS[t]).contains(status)) {
                return true;
            }
        }
        return false;
    }

    /** A catalogue material as the lists show it: with its supplier's names and the task's number. */
    private static JsonObject material(Backend b, JsonObject m, JsonObject record) {
        JsonObject out = m.deepCopy(), dept = b.find("depts", "id", str(m, "deptId"));
        if (dept != null) {
            for (String field : new String[]{"simpleName", "fullName", "logo", "address"}) {
                out.addProperty(field, str(dept, field));
            }
            out.addProperty("region", str(dept, "area"));
        }
        JsonObject line = line(record, str(m, "materialId"));
        out.addProperty("num", line == null ? "0" : str(line, "num"));
        return out;
    }

    /** The materials of the task's draft, as the lists show them. */
    private static JsonArray draft(Backend b, JsonObject record) throws Backend.Fail {
        JsonArray out = new JsonArray();
        for (JsonElement line : array(record, "materials")) {
            out.add(material(b, b.found("materials", "materialId", str(line.getAsJsonObject(), "materialId")), record));
        }
        return out;
    }

    private static JsonObject line(JsonObject record, String materialId) {
        for (JsonElement line : array(record, "materials")) {
            if (materialId.equals(str(line.getAsJsonObject(), "materialId"))) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The draft's total: the work-hour fee and the materials, number times price. The view of the
     * record, when given, shows the draft's hours and fee.
     */
    private static String price(Backend b, JsonObject record, JsonObject view) {
        String hours = record.has("draftHours") ? str(record, "draftHours") : "0";
        BigDecimal fee = new BigDecimal(hours).multiply(hourPrice(b, record)), total = fee;
        for (JsonElement line : array(record, "materials")) {
            JsonObject m = b.find("materials", "materialId", str(line.getAsJsonObject(), "materialId"));
            if (m != null) {
                total = total.add(new BigDecimal(str(line.getAsJsonObject(), "num")).multiply(new BigDecimal(str(m, "purchasePrice"))));
            }
        }
        if (view != null) {
            view.addProperty("workingHours", hours);
            view.addProperty("workHours", fee.toPlainString());
        }
        return total.toPlainString();
    }

    /** The hourPrice of the record's service detail in the catalogue ("scenes"), 0 when it has none. */
    private static BigDecimal hourPrice(Backend b, JsonObject record) {
        JsonObject scene = b.find("scenes", "sceneId", str(record, "sceneId"));
        for (JsonElement d : scene == null ? new JsonArray() : array(scene, "detailList")) {
            String price = str(d.getAsJsonObject(), "hourPrice");
            if (price != null && String.valueOf(str(record, "sceneDetailId")).equals(str(d.getAsJsonObject(), "sceneDetailId"))) {
                return new BigDecimal(price);
            }
        }
        return BigDecimal.ZERO;
    }
}
