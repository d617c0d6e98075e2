package backend;

import static backend.SignUpContractRoutes.contains;
import static backend.SignUpContractRoutes.dept;
import static backend.SignUpContractRoutes.eq;
import static backend.SignUpContractRoutes.str;
import static backend.PartyServiceRoutes.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The owner's projects (create, audit, drawings, info, documents) and its tender, contract
 * and progress. Collections: engineering (projects by engineeringId, fields as the app's
 * EngineeringBean; status 1 in audit, 1.1 to 1.3 drawing, 2 audit failed, 3 choosing suppliers ...
 * 6 construction sign-up, 7 contract, 8 construction, 9 in use; engineeringStatus 1 in review,
 * 2 passed, 3 failed with engineeringRemark, 4 first draft engineeringDraft awaits confirmation),
 * technologies and quantityDocuments (a project's technical documents and bill of quantities, by
 * engineeringId), templates (downloads by name, content),
 * brandContracts (a project's contract stage: bank account, isRead by the construction party),
 * progress (a project's progress nodes by progressId: type 1 progress, 3 acceptance booked,
 * 4 awaiting put into use, 5 done), quantities (a project's work items; done once they carry a
 * progressId). Sign-ups, contracts and entrustContracts are SignUpContractRoutes's, depts EnterpriseRoutes's, dicts
 * SettingsHomeRoutes's.
 */
final class ProjectRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private ProjectRoutes() {
    }

    static void register(Backend b) {
        // ---- the owner's projects ----
        b.route("mobileUser/myEngineering", call -> {
            List<JsonObject> list = b.where("engineering", eq("deptId", dept(call)));
            list.sort(Comparator.comparing((JsonObject p) -> str(p, "createTime")).reversed());
            return Backend.page(list, call);
        });
        // Creates a project, or edits one (engineeringId) and sends it to the audit again.
        b.route("mobileEngineering/engineeringAddOrEdit", call -> {
            call.need("engineeringName");
            String credentials = call.need("credentials");
            String id = call.param("engineeringId");
            JsonObject project = id == null || id.isEmpty() ? null : b.found("engineering", "engineeringId", id);
            if (project == null) {
                project = b.insert("engineering", new JsonObject());
                id = str(project, "id");
                project.addProperty("engineeringId", id);
                project.addProperty("engineeringNumber", new SimpleDateFormat("'GC'yyyyMMdd").format(new Date()) + id);
                project.addProperty("createTime", now());
                project.addProperty("deptId", dept(call));
                project.addProperty("deptName", str(call.user(), "deptName"));
                project.addProperty("createUser", str(call.user(), "id"));
            }
            for (Map.Entry<String, String> e : call.params.entrySet()) {
                project.addProperty(e.getKey(), e.getValue());
            }
            JsonArray cadIds = call.body.getAsJsonObject().getAsJsonArray("cadIds");
            List<String> ids = new ArrayList<>();
            cadIds.forEach(e -> ids.add(e.getAsString()));
            project.addProperty("engineeringCadIds", String.join(",", ids));
            project.addProperty("status", "1");
            project.addProperty("engineeringStatus", "1");
            project.addProperty("timeNode", now());
            // The project's voucher is the owner's authorisation certificate (getEntrustContract).
            String key = id + "/" + dept(call);
            JsonObject entrust = b.find("entrustContracts", "key", key);
            if (entrust == null) {
                entrust = b.insert("entrustContracts", new JsonObject());
                entrust.addProperty("key", key);
                entrust.addProperty("engineeringId", id);
            }
            entrust.addProperty("fileId", credentials);
            entrust.addProperty("file", b.fileUrl(credentials));
            return id;
        });
        b.route("mobileEngineering/engineeringEdit", call -> {
            JsonObject project = project(b, call);
            for (String field : new String[]{"engineeringNature", "engineeringScope", "engineeringCapacity", "engineeringLevel", "remarks"}) {
                if (call.param(field) != null) {
                    project.addProperty(field, call.param(field));
                }
            }
            return null;
        });
        // The audit and drawing state the waiting screens poll.
        b.route("mobileEngineering/isCadCredit", call -> {
            JsonObject project = project(b, call);
            JsonObject out = new JsonObject();
            out.add("engineering", project);
            out.add("address", address(project));
            return out;
        });
        b.route("mobileEngineering/getFirstDraft", call -> {
            String draft = str(project(b, call), "engineeringDraft");
            if (draft.isEmpty()) {
                throw new Backend.Fail(500, "初稿尚未上传");
            }
            return draft;
        });
        // The owner confirms the first draft; the final drawing (1.3) follows.
        b.route("mobileEngineering/confirmDraft", call -> {
            JsonObject project = project(b, call);
            if (!"4".equals(str(project, "engineeringStatus"))) {
                throw new Backend.Fail(500, "初稿不在待确认状态");
            }
            project.addProperty("status", "1.3");
            project.addProperty("engineeringStatus", "1");
            return null;
        });
        // The drawings the project was created with: name, size and address of each upload.
        b.route("mobileEngineering/cadList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (String fileId : str(project(b, call), "engineeringCadIds").split(",")) {
                Backend.Download file = fileId.isEmpty() ? null : b.download(fileId);
                if (file != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", file.name.substring(file.name.lastIndexOf('/') + 1));
                    row.addProperty("size", String.format("%.1fKB", file.bytes.length / 1024.0));
                    row.addProperty("path", b.fileUrl(fileId));
                    list.add(row);
                }
            }
            return list;
        });
        b.route("mobileEngineering/quantitiesList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : b.where("quantityDocuments", eq("engineeringId", projectParam(call)))) {
                if (contains(q, "name", call.param("name"))) {
                    list.add(q);
                }
            }
            return list;
        });
        // A project's table as a file: 1 technical documents, 2 bill of quantities (CSV), 3 the
        // drawings (zip); with a brandId, the conversation with that dept (ConstructionMessageRoutes).
        b.route("info/uploadTable", call -> {
            if (call.param("brandId") != null) {
                return ConstructionMessageRoutes.chatFile(b, call);
            }
            JsonObject project = project(b, call);
            String id = str(project, "engineeringId");
            switch (call.need("type")) {
                case "1":
                    return csv("technology_" + id, b.where("technologies", eq("engineeringId", id)),
                            "componentsDetailName", "modelName", "equipmentCode", "figureNumber", "amount", "unit");
                case "2":
                    return csv("quantities_" + id, b.where("quantityDocuments", eq("engineeringId", id)), "name", "quantities", "unit");
                default:
                    return drawings(b, project);
            }
        });
        b.openRoute("info/template/project_template.docx", call -> {
            JsonObject template = b.found("templates", "name", "project_template.docx");
            return new Backend.Download(str(template, "name"), str(template, "content").getBytes(StandardCharsets.UTF_8));
        });

        // ---- tender, contract and progress ----
        // Releases the construction demand: sign-up open until constructionTime.
        b.route("mobileEngineering/constructionCheck", call -> {
            JsonObject project = project(b, call);
            project.addProperty("constructionTime", call.need("constructionTime"));
            project.addProperty("constructionType", call.need("constructionType"));
            project.addProperty("constructionRemarks", "");
            project.addProperty("status", "6");
            return null;
        });
        b.route("electricContract/brandContract", call -> {
            JsonObject project = project(b, call);
            JsonObject stage = b.found("brandContracts", "engineeringId", str(project, "engineeringId"));
            JsonObject out = new JsonObject();
            JsonObject contract = new JsonObject();
            for (String field : new String[]{"isRead", "bankName", "bankAccount", "bankNumber"}) {
                contract.addProperty(field, str(stage, field));
            }
            contract.addProperty("contractId", str(stage, "id"));
            out.add("contract", contract);
            JsonObject con = chosenDept(b, project);
            out.add("logoList", con == null ? new JsonObject() : con);
            out.addProperty("constructionContract", str(stage, "contractPath"));
            out.addProperty("status", str(stage, "status"));
            return out;
        });
        b.route("electricContract/brandContractEdit", call -> {
            JsonObject stage = b.found("brandContracts", "id", call.need("contractId"));
            for (String field : new String[]{"bankNumber", "bankAccount", "bankName"}) {
                stage.addProperty(field, call.need(field));
            }
            return null;
        });
        // Read by the construction party: the owner's own look does not count.
        b.route("electricContract/readContract", call -> {
            JsonObject project = project(b, call);
            JsonObject stage = b.find("brandContracts", "engineeringId", str(project, "engineeringId"));
            if (stage != null && !dept(call).equals(str(project, "deptId"))) {
                stage.addProperty("isRead", "1");
            }
            return null;
        });
        // Invites the chosen construction party to sign: its contract (SignUpContractRoutes's) waits for it.
        b.route("electricContract/invitation", call -> {
            JsonObject project = project(b, call);
            JsonObject stage = b.found("brandContracts", "engineeringId", str(project, "engineeringId"));
            JsonObject con = chosenDept(b, project);
            if (!"7".equals(str(project, "status")) || con == null || str(stage, "bankNumber").isEmpty()) {
                throw new Backend.Fail(500, "当前不能邀请签约");
            }
            JsonObject contract = b.insert("contracts", new JsonObject());
            contract.addProperty("engineeringContractId", str(contract, "id"));
            contract.addProperty("engineeringId", str(project, "engineeringId"));
            contract.addProperty("deptId", str(con, "deptId"));
            contract.addProperty("name", str(project, "engineeringName"));
            contract.addProperty("brandName", str(project, "deptName"));
            contract.addProperty("status", "1");
            stage.addProperty("status", "2");
            project.addProperty("status", "8");
            return null;
        });
        // The owner signs after the construction party (status 2): the contract is in force.
        b.route("mobileEngineeringContract/ownerContractSign", call -> {
            JsonObject contract = b.found("contracts", "id", call.need("engineeringContractId"));
            if (!"2".equals(str(contract, "status"))) {
                throw new Backend.Fail(500, "合同当前不能签约");
            }
            contract.addProperty("ownerFileId", call.need("fileId"));
            contract.addProperty("ownerSignTime", now());
            contract.addProperty("status", "4");
            return contract;
        });
        // Type 1: the progress nodes, newest first, with their work items; type 2: the items not
        // done yet. progress is the share of items done.
        b.route("mobileEngineering/engineeringProgress", call -> {
            JsonObject project = project(b, call);
            String id = str(project, "engineeringId");
            List<JsonObject> items = b.where("quantities", eq("engineeringId", id));
            JsonObject out = new JsonObject();
            out.addProperty("name", str(project, "engineeringName"));
            out.addProperty("phone", str(project, "constructionPhone"));
            out.addProperty("period", str(project, "engineeringEnd"));
            JsonObject con = chosenDept(b, project);
            if (con != null) {
                out.addProperty("deptId", str(con, "deptId"));
                out.addProperty("deptName", str(con, "simpleName"));
            }
            long done = items.stream().filter(q -> !str(q, "progressId").isEmpty()).count();
            out.addProperty("progress", "9".equals(str(project, "status")) ? "100"
                    : String.valueOf(items.isEmpty() ? 0 : done * 100 / items.size()));
            JsonArray progress = new JsonArray();
            JsonArray open = new JsonArray();
            if ("1".equals(call.param("type"))) {
                List<JsonObject> nodes = b.where("progress", eq("engineeringId", id));
                nodes.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
                for (JsonObject n : nodes) {
                    JsonObject node = n.deepCopy();
                    JsonArray quantities = new JsonArray();
                    items.stream().filter(q -> str(q, "progressId").equals(str(n, "progressId"))).forEach(quantities::add);
                    node.add("quantities", quantities);
                    progress.add(node);
                }
            } else {
                items.stream().filter(q -> str(q, "progressId").isEmpty()).forEach(open::add);
            }
            out.add("progressList", progress);
            out.add("quantitiesList", open);
            return out;
        });
        // 3: the construction party books the acceptance; 4: the owner accepts with an opinion and
        // the project waits to be put into use; 5: the owner puts it into use (status 9).
        b.route("mobileEngineering/operationProgress", call -> {
            JsonObject project = project(b, call);
            String type = call.need("type");
            if ("3".equals(type)) {
                JsonObject node = node(b, project, "3", "申请验收", call.param("remake"));
                if (call.param("fileId") != null) {
                    JsonArray paths = new JsonArray();
                    JsonObject path = new JsonObject();
                    path.addProperty("path", b.fileUrl(call.param("fileId")));
                    paths.add(path);
                    node.add("pathList", paths);
                }
                return null;
            }
            JsonObject node = b.found("progress", "progressId", call.need("progressId"));
            if (!str(node, "type").equals(String.valueOf(Integer.parseInt(type) - 1))) {
                throw new Backend.Fail(500, "当前节点不能执行该操作");
            }
            if ("4".equals(type)) {
                node.addProperty("describeRemake", call.need("remake"));
                node.addProperty("name", "验收通过");
                node(b, project, "4", "待投入使用", "");
            } else {
                node.addProperty("name", "已投入使用");
                project.addProperty("status", "9");
                project.addProperty("putTime", now());
            }
            node.addProperty("type", "5");
            return null;
        });
    }

    /**
     * engineeringDetail (SignUpContractRoutes's route): the project as EngineeringInfoResponse reads it, with
     * its address parts, the names of its dict codes and the chosen construction party.
     */
    static JsonObject detail(Backend b, Backend.Call call) throws Backend.Fail {
        JsonObject project = project(b, call);
        JsonObject out = project.deepCopy();
        JsonObject address = address(project);
        out.addProperty("remarks", str(address, "remarks"));
        out.addProperty("content", str(address, "content"));
        out.addProperty("engineeringRemarks", str(project, "remarks"));
        out.addProperty("head", str(project, "engineeringHead"));
        out.addProperty("phone", str(project, "engineeringPhone"));
        out.addProperty("scope", str(project, "engineeringScope"));
        out.addProperty("engineeringNature", dictName(b, "unit_nature", str(project, "engineeringNature")));
        out.addProperty("engineeringLevel", dictName(b, "level", str(project, "engineeringLevel")));
        JsonObject con = chosenDept(b, project);
        if (con != null) {
            out.addProperty("conDeptId", str(con, "deptId"));
            out.addProperty("conSimpleName", str(con, "simpleName"));
        }
        for (JsonObject c : b.where("contracts", eq("engineeringId", str(project, "engineeringId"), "status", "4"))) {
            out.addProperty("contractPath", str(c, "contractPath"));
        }
        return out;
    }

    /** technologyList (SupplierShopRoutes's route), type 1: the technical documents and the equipment cost. */
    static Object technologies(Backend b, Backend.Call call) throws Backend.Fail {
        JsonObject project = b.found("engineering", "engineeringId", projectParam(call));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : b.where("technologies", eq("engineeringId", str(project, "engineeringId")))) {
            if (contains(t, "componentsDetailName", call.param("name")) || contains(t, "componentsName", call.param("name"))) {
                list.add(t);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("equipmentPrice", str(project, "equipmentPrice"));
        out.add("list", EnterpriseRoutes.array(list));
        return out;
    }

    /** The tender part of selectComponentsOfferList (SupplierShopRoutes's route): period, the construction sign-up. */
    static JsonObject tender(Backend b, Backend.Call call) throws Backend.Fail {
        JsonObject project = project(b, call);
        JsonObject out = new JsonObject();
        for (String field : new String[]{"period", "constructionTime", "constructionType", "constructionRemarks"}) {
            out.addProperty(field, str(project, field));
        }
        JsonArray units = new JsonArray();
        for (JsonObject s : b.where("signUps", eq("engineeringId", str(project, "engineeringId")))) {
            JsonObject unit = deptOf(b, str(s, "deptId"));
            if (("2".equals(str(s, "status")) || "3".equals(str(s, "status")))
                    && (contains(unit, "fullName", call.param("name")) || contains(unit, "simpleName", call.param("name")))) {
                units.add(unit);
            }
        }
        out.add("deptList", units);
        JsonObject con = chosenDept(b, project);
        out.add("constructions", con == null ? new JsonObject() : con);
        // 1 open for sign-up until constructionTime, then 2 with units, or 5 without any.
        String status = "";
        if ("2".equals(str(project, "constructionType"))) {
            status = time(str(project, "constructionTime")) > System.currentTimeMillis() ? "1" : units.size() > 0 ? "2" : "5";
        }
        if ("5".equals(status) && str(project, "constructionRemarks").isEmpty()) {
            out.addProperty("constructionRemarks", "报名已截止，没有施工单位报名");
        }
        out.addProperty("constructionStatus", status);
        return out;
    }

    /** After the owner confirms the construction party (signing, type 2): the contract stage. */
    static void contractStage(Backend b, JsonObject project) throws Backend.Fail {
        if (chosenDept(b, project) == null) {
            throw new Backend.Fail(500, "尚未选定施工单位");
        }
        JsonObject stage = b.find("brandContracts", "engineeringId", str(project, "engineeringId"));
        if (stage == null) {
            stage = b.insert("brandContracts", new JsonObject());
            stage.addProperty("engineeringId", str(project, "engineeringId"));
            stage.addProperty("name", str(project, "engineeringName"));
            stage.addProperty("isRead", "0");
            stage.addProperty("status", "1");
            SignUpContractRoutes.render(b, stage);
        }
    }

    private static JsonObject project(Backend b, Backend.Call call) throws Backend.Fail {
        return b.found("engineering", "engineeringId", projectParam(call));
    }

    /** The project id, which some calls send as id. */
    private static String projectParam(Backend.Call call) throws Backend.Fail {
        String id = call.param("projectId");
        return id == null || id.isEmpty() ? call.need("id") : id;
    }

    /** The address the project was created with ("name+detail"), as AddressListResponse. */
    private static JsonObject address(JsonObject project) {
        String text = str(project, "engineeringAddress");
        int plus = text.indexOf('+');
        JsonObject out = new JsonObject();
        out.addProperty("addressId", str(project, "addressId"));
        out.addProperty("remarks", plus < 0 ? text : text.substring(0, plus));
        out.addProperty("content", plus < 0 ? "" : text.substring(plus + 1));
        out.addProperty("latitude", str(project, "engineeringLatitude"));
        out.addProperty("longitude", str(project, "engineeringLongitude"));
        return out;
    }

    private static String dictName(Backend b, String type, String code) {
        List<JsonObject> found = b.where("dicts", eq("dictTypeCode", type, "code", code));
        return code.isEmpty() || found.isEmpty() ? code : str(found.get(0), "name");
    }

    /** The construction party chosen for the project (its sign-up in status 3), or null. */
    private static JsonObject chosenDept(Backend b, JsonObject project) {
        List<JsonObject> chosen = b.where("signUps", eq("engineeringId", str(project, "engineeringId"), "status", "3"));
        return chosen.isEmpty() ? null : deptOf(b, str(chosen.get(0), "deptId"));
    }

    /** A dept as the company lists read it; a user without one stands for its own dept. */
    private static JsonObject deptOf(Backend b, String deptId) {
        JsonObject dept = b.find("depts", "id", deptId);
        JsonObject user = b.find("users", "id", deptId);
        JsonObject out = new JsonObject();
        out.addProperty("deptId", deptId);
        out.addProperty("simpleName", dept != null ? str(dept, "simpleName") : user == null ? "" : str(user, "deptName"));
        out.addProperty("fullName", dept != null ? str(dept, "fullName") : user == null ? "" : str(user, "deptName"));
        out.addProperty("logo", dept == null ? "" : str(dept, "logo"));
        out.addProperty("area", dept == null ? "" : str(dept, "area"));
        out.addProperty("score", dept == null ? "" : EnterpriseRoutes.score(b, deptId));
        return out;
    }

    private static JsonObject node(Backend b, JsonObject project, String type, String name, String remark) {
        JsonObject node = b.insert("progress", new JsonObject());
        node.addProperty("progressId", str(node, "id"));
        node.addProperty("engineeringId", str(project, "engineeringId"));
        node.addProperty("type", type);
        node.addProperty("name", name);
        node.addProperty("describeRemake", remark);
        node.addProperty("createTime", now());
        return node;
    }

    private static Backend.Download csv(String name, List<JsonObject> rows, String... fields) {
        StringBuilder text = new StringBuilder(String.join(",", fields)).append('\n');
        for (JsonObject row : rows) {
            List<String> cells = new ArrayList<>();
            for (String field : fields) {
                cells.add(str(row, field).replace(",", " "));
            }
            text.append(String.join(",", cells)).append('\n');
        }
        return new Backend.Download(name + ".csv", text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Backend.Download drawings(Backend b, JsonObject project) throws Backend.Fail {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String fileId : str(project, "engineeringCadIds").split(",")) {
                Backend.Download file = fileId.isEmpty() ? null : b.download(fileId);
                if (file != null) {
                    out.putNextEntry(new ZipEntry(fileId + "_" + file.name.substring(file.name.lastIndexOf('/') + 1)));
                    out.write(file.bytes);
                    out.closeEntry();
                }
            }
        } catch (IOException e) {
            throw new Backend.Fail(500, e.toString());
        }
        return new Backend.Download("cad_" + str(project, "engineeringId") + ".zip", zip.toByteArray());
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat(TIME).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
