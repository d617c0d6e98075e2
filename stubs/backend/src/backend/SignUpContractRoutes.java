package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The construction party's take orders, sign-ups and sign-up records and its contracts.
 * Collections: engineering (projects, by engineeringId; open for sign-up when constructionType is
 * "2", until constructionTime), signUps (a dept's sign-up for a project: status 1 in review,
 * 2 success, 3 selected, 4 not selected, 5 failed), marginConfigs (deposit bank details by type),
 * sceneLogs (PartyServiceRoutes's service orders: status 3 with no pickDeptId waits for a taker, who becomes
 * its pickDeptId), contracts (construction contracts: status 1 to sign, 2 signed by the
 * contractor, 3 sent back, 4 in force; contractPath the rendered PDF), contractContents (the
 * fields of the contract form, by group), entrustContracts (a dept's trustee for a project, by
 * key "engineeringId/deptId"). A caller's dept is its user's deptId, or its user id when it has none.
 */
final class SignUpContractRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private SignUpContractRoutes() {
    }

    static void register(Backend b) {
        // ---- take orders and sign-ups ----
        // Open projects (type 1 as they are; 2 by release time, 3 by price, 4 by distance; desc "1"
        // ascending, else descending).
        b.route("engineeringContractor/engineeringList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : b.where("engineering", eq("constructionType", call.param("constructionType")))) {
                if (open(p) && contains(p, "engineeringName", call.param("name"))) {
                    list.add(p);
                }
            }
            String key = "3".equals(call.param("type")) ? "priceTotal" : "4".equals(call.param("type")) ? "distanceum" : "createTime";
            if (!"1".equals(call.param("type"))) {
                Comparator<JsonObject> order = "createTime".equals(key)
                        ? Comparator.comparing(p -> str(p, key)) : Comparator.comparingDouble(p -> number(str(p, key)));
                list.sort("1".equals(call.param("desc")) ? order : order.reversed());
            }
            return listOf(Backend.page(list, call));
        });
        b.route("mobileEngineering/engineeringDetail", call -> ProjectRoutes.detail(b, call));
        // The dots of the take-order tabs: open projects the caller has not signed up for, and open
        // service orders not read yet.
        b.route("engineeringContractor/getIsReadNum", call -> {
            int open = 0;
            for (JsonObject p : b.records("engineering")) {
                open += open(p) && signUp(b, str(p, "engineeringId"), dept(call)) == null ? 1 : 0;
            }
            JsonObject out = new JsonObject();
            out.addProperty("engineeringNum", String.valueOf(open));
            out.addProperty("sceneNum", String.valueOf(secondList(b, call, "0").stream().filter(r -> "0".equals(str(r, "isRead"))).count()));
            return out;
        });
        // Deposit bank details of a kind (type "1": the sign-up deposit).
        b.route("mobileUser/margin", call -> b.found("marginConfigs", "type", call.need("type")));
        // A sign-up with the deposit's transfer receipt; one that failed (5) may be sent again.
        b.route("engineeringContractor/signUpAdd", call -> {
            JsonObject project = b.found("engineering", "engineeringId", call.need("projectId"));
            String fileId = call.need("fileId");
            JsonObject record = signUp(b, str(project, "engineeringId"), dept(call));
            if (record != null && !"5".equals(str(record, "status"))) {
                throw new Backend.Fail(406, "您已报名该工程，请勿重复报名");
            }
            if (record == null) {
                record = b.insert("signUps", new JsonObject());
                record.addProperty("engineeringId", str(project, "engineeringId"));
                record.addProperty("deptId", dept(call));
            }
            JsonObject margin = b.find("marginConfigs", "type", "1");
            record.addProperty("margin", margin == null ? null : str(margin, "margin"));
            record.addProperty("fileId", fileId);
            record.addProperty("status", "1");
            record.addProperty("remarks", "");
            record.addProperty("createTime", new SimpleDateFormat(TIME).format(new Date()));
            return null;
        });
        // The caller's sign-ups as their projects, with the sign-up's status, remarks and the
        // seconds left until the project's sign-up closes.
        b.route("engineeringContractor/recordList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : b.where("signUps", eq("deptId", dept(call), "status", call.param("status")))) {
                JsonObject p = b.find("engineering", "engineeringId", str(s, "engineeringId"));
                if (p != null && contains(p, "engineeringName", call.param("name"))) {
                    JsonObject row = p.deepCopy();
                    row.addProperty("status", str(s, "status"));
                    row.addProperty("remarks", str(s, "remarks"));
                    row.addProperty("asofTime", Math.min(Integer.MAX_VALUE, secondsUntil(str(p, "constructionTime"))));
                    list.add(0, row);
                }
            }
            return listOf(Backend.page(list, call));
        });
        // Whether the caller's sign-up for a project passed the review, and why not.
        b.route("engineeringContractor/isCredentials", call -> {
            JsonObject project = b.found("engineering", "engineeringId", call.need("projectId"));
            JsonObject s = signUp(b, str(project, "engineeringId"), dept(call));
            if (s == null) {
                throw new Backend.Fail(500, "未报名该工程");
            }
            JsonObject out = new JsonObject();
            out.addProperty("isCredentials", "2".equals(str(s, "status")) || "3".equals(str(s, "status")) ? "1" : "0");
            out.addProperty("credentialsRemarks", str(s, "remarks"));
            out.addProperty("engineeringName", str(project, "engineeringName"));
            out.addProperty("constructionType", str(project, "constructionType"));
            return out;
        });
        // type "0": orders waiting for a taker; type "1": the caller's taken orders (by status).
        b.route("mobileScene/sceneLogSecondList", call -> {
            JsonObject list = new JsonObject();
            list.add("records", Backend.page(secondList(b, call, call.param("type")), call));
            return listOf(list);
        });
        b.route("mobileScene/grabSceneLog", call -> {
            JsonObject record = PartyServiceRoutes.sceneLog(b, call);
            if (!str(record, "pickDeptId").isEmpty() || !"3".equals(str(record, "status"))) {
                throw new Backend.Fail(500, "该订单已被抢");
            }
            record.addProperty("pickDeptId", dept(call));
            record.addProperty("pickTime", new SimpleDateFormat(TIME).format(new Date()));
            record.addProperty("isRead", "1");
            PartyServiceRoutes.status(record, "3", "已接单，待指派工程师");
            return null;
        });

        // ---- contracts ----
        b.route("mobileEngineeringContract/contractList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : b.where("contracts", eq("deptId", dept(call), "status", call.param("status")))) {
                if (contains(c, "name", call.param("name")) || contains(c, "brandName", call.param("name"))) {
                    if (str(c, "contractPath").isEmpty()) {
                        render(b, c);
                    }
                    list.add(c);
                }
            }
            return Backend.page(list, call);
        });
        // The contract form: its fields (code, name, type: options, or 1 for a date range) by group.
        b.route("mobileEngineeringContract/contractContentList", call -> {
            b.found("contracts", "id", call.need("engineeringContractId"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject field : b.records("contractContents")) {
                groups.computeIfAbsent(str(field, "group"), k -> new JsonArray()).add(field);
            }
            JsonObject out = new JsonObject();
            out.addProperty("engineeringContractId", call.param("engineeringContractId"));
            JsonArray list = new JsonArray();
            for (JsonArray fields : groups.values()) {
                list.add(listOf(fields));
            }
            out.add("list", list);
            return out;
        });
        // The filled form goes into the contract, whose document is rendered again.
        b.route("mobileEngineeringContract/contractEdit", call -> {
            JsonObject contract = b.found("contracts", "id", call.need("engineeringContractId"));
            call.params.forEach((k, v) -> {
                if (!"engineeringContractId".equals(k)) {
                    contract.addProperty(k, v);
                }
            });
            render(b, contract);
            return contract;
        });
        // The contractor's trustee for a project, with the authorisation certificate.
        b.route("mobileEngineeringContract/entrustContract", call -> {
            String project = call.need("engineeringId"), fileId = call.need("fileId");
            String name = call.need("name"), phone = call.need("phone");
            JsonObject record = b.find("entrustContracts", "key", project + "/" + dept(call));
            if (record == null) {
                record = b.insert("entrustContracts", new JsonObject());
                record.addProperty("key", project + "/" + dept(call));
            }
            record.addProperty("engineeringId", project);
            record.addProperty("fileId", fileId);
            record.addProperty("file", b.fileUrl(fileId));
            record.addProperty("name", name);
            record.addProperty("phone", phone);
            return null;
        });
        // The caller's authorisation certificate for a project (its address), or "" when none.
        b.route("mobileEngineeringContract/getEntrustContract", call -> {
            JsonObject record = b.find("entrustContracts", "key", call.need("projectId") + "/" + dept(call));
            return record == null ? "" : str(record, "file");
        });
        // The contractor signs with the uploaded signature; the owner signs next.
        b.route("mobileEngineeringContract/contractSign", call -> {
            JsonObject contract = b.found("contracts", "id", call.need("engineeringContractId"));
            if (!"1".equals(str(contract, "status"))) {
                throw new Backend.Fail(500, "合同当前不能签约");
            }
            contract.addProperty("signFileId", call.need("fileId"));
            contract.addProperty("signTime", new SimpleDateFormat(TIME).format(new Date()));
            contract.addProperty("status", "2");
            return contract;
        });
        // The contract is refused and sent back, with the reason.
        b.route("mobileEngineeringContract/ownerContractBack", call -> {
            JsonObject contract = b.found("contracts", "id", call.need("engineeringContractId"));
            contract.addProperty("backContent", call.param("content"));
            contract.addProperty("status", "3");
            return null;
        });
    }

    /** The caller's dept: its deptId, or its user id when it has none. */
    static String dept(Backend.Call call) throws Backend.Fail {
        JsonObject user = call.user();
        return str(user, "deptId").isEmpty() ? str(user, "id") : str(user, "deptId");
    }

    static JsonObject signUp(Backend b, String engineeringId, String dept) {
        List<JsonObject> found = b.where("signUps", eq("engineeringId", engineeringId, "deptId", dept));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Service orders (PartyServiceRoutes's records, as it shows them) taken by the caller, or open to take. */
    private static List<JsonObject> secondList(Backend b, Backend.Call call, String type) throws Backend.Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : b.records("sceneLogs")) {
            boolean listed = "1".equals(type) ? str(r, "pickDeptId").equals(dept(call)) && PartyServiceRoutes.inTab(r, call.param("status"))
                    : str(r, "pickDeptId").isEmpty() && "3".equals(str(r, "status"));
            if (listed && (contains(r, "sceneName", call.param("name")) || contains(r, "detailName", call.param("name")))) {
                out.add(PartyServiceRoutes.view(b, r));
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
        return out;
    }

    /** A project open for sign-up: its construction demand released and its deadline not passed. */
    private static boolean open(JsonObject project) {
        return "2".equals(str(project, "constructionType")) && secondsUntil(str(project, "constructionTime")) > 0;
    }

    /**
     * Renders the contract's fields into a one-page PDF, kept as an upload, and sets its address
     * as the contract's contractPath. Text outside ASCII shows as '?' (the page uses a base font).
     */
    static void render(Backend b, JsonObject contract) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 16 TL");
        for (Map.Entry<String, JsonElement> e : contract.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !"contractPath".equals(e.getKey())) {
                String line = (e.getKey() + ": " + e.getValue().getAsString()).replaceAll("[^\\x20-\\x7e]", "?");
                text.append(" (").append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") '");
            }
        }
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + (text.length() + 3) + ">>\nstream\n" + text + " ET\nendstream"};
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        pdf.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            pdf.writeBytes(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }
        int start = pdf.size();
        pdf.writeBytes((xref + "trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n" + start + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        contract.addProperty("contractPath", str(b.upload("contract_" + str(contract, "id") + ".pdf", pdf.toByteArray()), "file"));
    }

    /** Field/value pairs for Backend.where; a null or empty value matches anything. */
    static Map<String, String> eq(String... pairs) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put(pairs[i], pairs[i + 1]);
        }
        return out;
    }

    /** Whether the record's field contains the searched text; no text matches every record. */
    static boolean contains(JsonObject record, String field, String text) {
        return text == null || text.isEmpty() || str(record, field).contains(text);
    }

    static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject listOf(JsonElement list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long secondsUntil(String time) {
        try {
            return (new SimpleDateFormat(TIME).parse(time).getTime() - System.currentTimeMillis()) / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
