package backend;

import static backend.EnterpriseRoutes.array;
import static backend.SignUpContractRoutes.contains;
import static backend.SignUpContractRoutes.dept;
import static backend.SignUpContractRoutes.eq;
import static backend.SignUpContractRoutes.str;
import static backend.PartyServiceRoutes.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The construction party's work on its projects and the messages.
 * A project (engineering) is the caller's work when one of its contracts in force (status 4)
 * is the caller's dept's; project status 8 lists as under construction (status "2"), 9 as in use
 * ("1"). A quantity of its bill ("quantities", by quantitiesId and engineeringId) is done once an
 * entry of the project's timeline ("progress", ProgressListResponse's fields, by progressId and
 * engineeringId) carries it (the quantity's progressId). The construction state read as "type":
 * "1" building, "2" every quantity done, "3" acceptance booked (a node of type 3, ProjectRoutes's
 * operationProgress), "4" accepted with the owner's opinion (a node of type 5). Equipment
 * ("technologies", by technologyId and engineeringId) has arrived once scanned (mobilizeTime).
 * "Messages" go from a dept (leftBrandId) to a dept (rightBrandId), messageStatus "0" until
 * the receiver reads them; the address book lists the other "depts" by their users' role;
 * "notices" are a user's (userId), isRead "0" unread; the service phone is the "platform" record's.
 */
final class ConstructionMessageRoutes {

    private ConstructionMessageRoutes() {
    }

    static void register(Backend b) {
        // ---- construction work ----
        b.route("engineeringContractor/constructionSchedule", call -> {
            String status = "1".equals(call.param("status")) ? "9" : "8";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject contract : b.where("contracts", eq("deptId", dept(call), "status", "4"))) {
                JsonObject p = b.find("engineering", "engineeringId", str(contract, "engineeringId"));
                if (p != null && status.equals(str(p, "status")) && contains(p, "engineeringName", call.param("name"))) {
                    list.add(work(b, p, contract));
                }
            }
            return Backend.page(list, call);
        });
        // type "1": the quantities still to build, "2": those done; name: a part of their name.
        b.route("engineeringContractor/stayConstruction", call -> {
            JsonObject p = b.found("engineering", "engineeringId", call.need("projectId"));
            JsonObject out = work(b, p, contract(b, call, str(p, "engineeringId")));
            boolean done = "2".equals(call.param("type"));
            JsonArray items = new JsonArray();
            for (JsonObject q : b.where("quantities", eq("engineeringId", str(p, "engineeringId")))) {
                if (str(q, "progressId").isEmpty() != done && contains(q, "name", call.param("name"))) {
                    items.add(q);
                }
            }
            out.add("quantities", items);
            return out;
        });
        // The chosen quantities are done, in one timeline entry with the remark and photos.
        b.route("engineeringContractor/completeAdd", call -> {
            String id = str(contract(b, call, call.need("engineeringId")), "engineeringId");
            List<JsonObject> items = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (String quantitiesId : call.need("quantitiesId").split(",")) {
                JsonObject q = b.found("quantities", "quantitiesId", quantitiesId);
                if (!id.equals(str(q, "engineeringId")) || !str(q, "progressId").isEmpty()) {
                    throw new Backend.Fail(500, "工程量已完工");
                }
                items.add(q);
                names.add(str(q, "name"));
            }
            JsonObject entry = progress(b, id, "1", String.join("、", names), call.param("remake"), files(call));
            for (JsonObject q : items) {
                q.addProperty("progressId", str(entry, "progressId"));
            }
            return null;
        });
        b.route("engineeringContractor/completeDetail", call -> {
            JsonObject entry = b.found("progress", "progressId", call.need("progressId"));
            JsonObject out = new JsonObject();
            out.addProperty("remake", str(entry, "describeRemake"));
            out.addProperty("time", str(entry, "createTime"));
            out.add("fileList", entry.get("pathList"));
            out.add("list", array(b.where("quantities", eq("progressId", str(entry, "progressId")))));
            return out;
        });
        // A construction plan: a timeline entry with its subject, content and photos.
        b.route("engineeringContractor/scanCode", call -> {
            String id = str(contract(b, call, call.need("engineeringId")), "engineeringId");
            progress(b, id, call.need("type"), call.need("name"), call.param("remake"), files(call));
            return null;
        });
        // A project's equipment, still to arrive (technologiesOne) and arrived (technologiesTwo).
        b.route("engineeringContractor/equipmentDetail", call -> {
            JsonArray pending = new JsonArray();
            JsonArray arrived = new JsonArray();
            for (JsonObject t : b.where("technologies", eq("engineeringId", call.need("projectId")))) {
                if (contains(t, "componentsDetailName", call.param("name")) || contains(t, "equipmentCode", call.param("name"))) {
                    (str(t, "mobilizeTime").isEmpty() ? pending : arrived).add(t);
                }
            }
            JsonObject out = new JsonObject();
            out.add("technologiesOne", pending);
            out.add("technologiesTwo", arrived);
            return out;
        });
        // The equipment's QR code names this address: scanning it on site registers its arrival.
        b.route("htmlFile/scanCode", call -> {
            JsonObject t = b.found("technologies", "technologyId", call.need("technologyId"));
            if (!str(t, "engineeringId").equals(call.need("engineeringId"))) {
                throw new Backend.Fail(500, "设备不属于该工程");
            }
            contract(b, call, str(t, "engineeringId"));
            if (str(t, "mobilizeTime").isEmpty()) {
                t.addProperty("mobilizeTime", now());
            }
            return null;
        });

        // ---- messages ----
        // The caller's conversations, newest first, each with its last message.
        b.route("mobileMessage/homeMessageList", call -> {
            String me = dept(call);
            List<JsonObject> all = b.where("messages", eq());
            Collections.reverse(all);
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject m : all) {
                boolean sent = me.equals(str(m, "leftBrandId"));
                if (sent || me.equals(str(m, "rightBrandId"))) {
                    JsonObject row = rows.computeIfAbsent(str(m, sent ? "rightBrandId" : "leftBrandId"), other -> {
                        JsonObject r = contact(b, other);
                        r.addProperty("rightBrandId", other);
                        r.addProperty("messageTime", str(m, "createTime"));
                        String type = str(m, "messageType");
                        r.addProperty("messageContant", "1".equals(type) ? str(m, "messageContant") : "2".equals(type) ? "[图片]" : "[文件]");
                        r.addProperty("messageStatus", "1");
                        return r;
                    });
                    if (!sent && "0".equals(str(m, "messageStatus"))) {
                        row.addProperty("messageStatus", "0");
                    }
                }
            }
            List<JsonObject> platform = b.records("platform");
            JsonObject out = new JsonObject();
            out.addProperty("phone", platform.isEmpty() ? null : str(platform.get(0), "phone"));
            out.addProperty("noticeNum", b.where("notices", eq("userId", str(call.user(), "id"), "isRead", "0")).size());
            out.add("messagesList", array(new ArrayList<>(rows.values())));
            return out;
        });
        // The conversation with a dept, oldest first; what it sent the caller is read now.
        b.route("mobileMessage/messageDetailList", call -> {
            String me = dept(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : chat(b, me, call.need("rightBrandId"))) {
                if (!me.equals(str(m, "leftBrandId"))) {
                    m.addProperty("messageStatus", "1");
                }
                JsonObject row = m.deepCopy();
                JsonObject from = contact(b, str(m, "leftBrandId"));
                row.add("simpleName", from.get("simpleName"));
                row.add("logo", from.get("logo"));
                out.add(row);
            }
            return out;
        });
        // type "1" text, "2" image, "3" file (the uploaded fileId).
        b.route("mobileMessage/messageAdd", call -> {
            JsonObject m = new JsonObject();
            m.addProperty("leftBrandId", dept(call));
            m.addProperty("rightBrandId", call.need("rightBrandId"));
            m.addProperty("messageType", call.need("type"));
            if ("1".equals(call.param("type"))) {
                m.addProperty("messageContant", call.need("messageContant"));
            } else {
                Backend.Download file = b.download(call.need("fileId"));
                if (file == null) {
                    throw new Backend.Fail(500, "文件不存在");
                }
                m.addProperty("fileId", call.param("fileId"));
                m.addProperty("path", b.fileUrl(call.param("fileId")));
                m.addProperty("finalName", file.name.substring(file.name.lastIndexOf('/') + 1));
                m.addProperty("fileSizeKb", String.valueOf((file.bytes.length + 1023) / 1024));
            }
            m.addProperty("createTime", now());
            m.addProperty("messageStatus", "0");
            return b.insert("messages", m);
        });
        // The other depts: construction units (communicationFour), equipment suppliers
        // (communicationTwo) and the others (communication); a search by a part of their name
        // answers every match in communication.
        b.route("mobileMessage/contactBookList", call -> {
            String me = dept(call);
            JsonObject out = new JsonObject();
            for (String group : new String[]{"communicationFour", "communicationTwo", "communication"}) {
                out.add(group, new JsonArray());
            }
            for (JsonObject d : b.where("depts", eq())) {
                if (!me.equals(str(d, "id")) && (contains(d, "simpleName", call.param("name")) || contains(d, "fullName", call.param("name")))) {
                    List<JsonObject> users = b.where("users", eq("deptId", str(d, "id")));
                    String role = users.isEmpty() ? "" : str(users.get(0), "type");
                    out.getAsJsonArray(EnterpriseRoutes.has(call, "name") ? "communication"
                            : "4".equals(role) ? "communicationFour" : "3".equals(role) ? "communicationTwo" : "communication")
                            .add(contact(b, str(d, "id")));
                }
            }
            return out;
        });
        // The caller's notices, newest first, one page.
        b.route("mobileNotice/noticeList", call -> {
            List<JsonObject> list = b.where("notices", eq("userId", str(call.user(), "id")));
            list.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
            JsonObject out = new JsonObject();
            out.add("records", Backend.page(list, call));
            return out;
        });
        // type "0": the notices (comma-joined noticeIds) are read, "1": they are deleted.
        b.route("mobileNotice/noticeUpdateOrDelete", call -> {
            String type = call.need("type");
            for (String id : call.need("ids").split(",")) {
                JsonObject n = b.found("notices", "noticeId", id);
                if (!str(n, "userId").equals(str(call.user(), "id"))) {
                    throw new Backend.Fail(500, "数据不存在");
                }
                if ("1".equals(type)) {
                    synchronized (b) {
                        b.records("notices").remove(n);
                    }
                } else {
                    n.addProperty("isRead", "1");
                }
            }
            return null;
        });
    }

    /**
     * The project as the construction screens read it: the owner's dept (phone, logo), progress
     * (%), contract and construction state (type) from the progress nodes (ProjectRoutes's types).
     */
    private static JsonObject work(Backend b, JsonObject p, JsonObject contract) {
        JsonObject out = p.deepCopy();
        String id = str(p, "engineeringId");
        List<JsonObject> items = b.where("quantities", eq("engineeringId", id));
        long done = items.stream().filter(q -> !str(q, "progressId").isEmpty()).count();
        out.addProperty("phone", str(p, "engineeringPhone"));
        out.add("logo", contact(b, str(p, "deptId")).get("logo"));
        out.addProperty("progress", items.isEmpty() ? "0" : String.valueOf(done * 100 / items.size()));
        if (str(contract, "contractPath").isEmpty()) {
            SignUpContractRoutes.render(b, contract);
        }
        out.addProperty("contractPath", str(contract, "contractPath"));
        out.addProperty("type", !items.isEmpty() && done == items.size() ? "2" : "1");
        for (JsonObject node : b.where("progress", eq("engineeringId", id))) {
            String remark = str(node, "describeRemake");
            if ("3".equals(str(node, "type"))) {
                out.addProperty("type", "3");
                out.addProperty("acceptanceTime", remark.substring(remark.indexOf('：') + 1));
            } else if ("5".equals(str(node, "type"))) {
                out.addProperty("type", "4");
                out.addProperty("remark", remark);
            }
        }
        return out;
    }

    /** The caller's contract in force for the project, or a 500 when the project is not its work. */
    private static JsonObject contract(Backend b, Backend.Call call, String engineeringId) throws Backend.Fail {
        List<JsonObject> found = b.where("contracts", eq("engineeringId", engineeringId, "deptId", dept(call), "status", "4"));
        if (found.isEmpty()) {
            throw new Backend.Fail(500, "数据不存在");
        }
        return found.get(0);
    }

    /** A new entry of the project's timeline, with the addresses of the uploaded files. */
    private static JsonObject progress(Backend b, String engineeringId, String type, String name, String remark,
                                       List<String> fileIds) {
        JsonObject entry = b.insert("progress", new JsonObject());
        JsonArray paths = new JsonArray();
        for (String fileId : fileIds) {
            if (b.fileUrl(fileId) != null) {
                JsonObject path = new JsonObject();
                path.addProperty("path", b.fileUrl(fileId));
                paths.add(path);
            }
        }
        synchronized (b) {
            entry.addProperty("progressId", str(entry, "id"));
            entry.addProperty("engineeringId", engineeringId);
            entry.addProperty("type", type);
            entry.addProperty("name", name);
            entry.addProperty("describeRemake", remark);
            entry.addProperty("createTime", now());
            entry.add("pathList", paths);
        }
        return entry;
    }

    /** The fileIds of a JSON body's "list" (the app sends null for its empty photo cell). */
    private static List<String> files(Backend.Call call) {
        List<String> out = new ArrayList<>();
        JsonElement list = call.body != null && call.body.isJsonObject() ? call.body.getAsJsonObject().get("list") : null;
        if (list != null && list.isJsonArray()) {
            for (JsonElement id : list.getAsJsonArray()) {
                if (!id.isJsonNull()) {
                    out.add(id.getAsString());
                }
            }
        }
        return out;
    }

    /**
     * uploadTable (ProjectRoutes's route) with a brandId, type "4": the caller's conversation with that
     * dept as a text file.
     */
    static Backend.Download chatFile(Backend b, Backend.Call call) throws Backend.Fail {
        if (!"4".equals(call.param("type"))) {
            throw new Backend.Fail(500, "不支持的文件类型");
        }
        String other = call.need("brandId");
        StringBuilder text = new StringBuilder();
        for (JsonObject m : chat(b, dept(call), other)) {
            String content = "1".equals(str(m, "messageType")) ? str(m, "messageContant") : str(m, "finalName") + " " + str(m, "path");
            text.append(str(m, "createTime")).append(' ').append(str(contact(b, str(m, "leftBrandId")), "simpleName"))
                    .append(": ").append(content.trim()).append('\n');
        }
        return new Backend.Download("聊天记录_" + str(contact(b, other), "simpleName") + ".txt",
                text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The messages between two depts, oldest first. */
    private static List<JsonObject> chat(Backend b, String me, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : b.where("messages", eq())) {
            String from = str(m, "leftBrandId");
            String to = str(m, "rightBrandId");
            if (from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me)) {
                out.add(m);
            }
        }
        return out;
    }

    /** A dept as a contact: id, simpleName, fullName, logo (only the id for an unknown one). */
    private static JsonObject contact(Backend b, String deptId) {
        JsonObject d = b.find("depts", "id", deptId);
        JsonObject out = new JsonObject();
        out.addProperty("id", deptId);
        for (String field : new String[]{"simpleName", "fullName", "logo"}) {
            out.addProperty(field, d == null ? null : str(d, field));
        }
        return out;
    }
}
