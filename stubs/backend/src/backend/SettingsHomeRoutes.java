package backend;

import static backend.EnterpriseRoutes.has;
import static backend.SignUpContractRoutes.eq;
import static backend.SignUpContractRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Registration and settings and the home screens. Collections: dicts (dictionary
 * entries by dictTypeCode: "nature", "scale"), feedback, appVersions (one record: mandatoryVersion,
 * currentVersion), banners (BannerResponse by type: 1 owner home, 2 construction home, 3 engineer
 * home), cases (the case showcase: type 1 engineering, 2 service), notices (a user's notices,
 * isRead "0" unread). A user's enterprise is the "depts" record of its deptId, and its role the
 * user's type. Projects (engineering) belong to the enterprise of their deptId; deposits are those
 * of the caller's sign-ups (signUps) and service orders (sceneLogs) that carry a margin.
 */
final class SettingsHomeRoutes {

    /** The texts of a sign-up's status, as the deposit list shows them (SignUpContractRoutes's statuses). */
    private static final String[] SIGN_UP = {"", "审核中", "报名成功", "已中标", "未中标", "审核失败"};

    private SettingsHomeRoutes() {
    }

    static void register(Backend b) {
        // ---- registration and settings ----
        b.route("mobileDict/getDict", b.list("dicts", "dictTypeCode"));
        // The caller's enterprise is created (or edited when it has one); the caller takes its role.
        b.route("mobileUser/organizationAdd", call -> {
            JsonObject user = b.found("users", "id", call.need("id"));
            String name = call.need("name"), type = call.need("type");
            JsonObject dept = str(user, "deptId").isEmpty()
                    ? b.insert("depts", new JsonObject()) : b.found("depts", "id", str(user, "deptId"));
            synchronized (b) {
                dept.addProperty("fullName", name);
                for (String field : new String[]{"simpleName", "type", "nature", "scale"}) {
                    dept.addProperty(field, call.param(field));
                }
                dept.addProperty("logo", has(call, "logo") ? b.fileUrl(call.param("logo")) : null);
                dept.addProperty("business", has(call, "business") ? b.fileUrl(call.param("business")) : null);
                user.addProperty("deptId", str(dept, "id"));
                user.addProperty("deptName", str(dept, "fullName"));
                user.addProperty("type", type);
            }
            return null;
        });
        // Leaving the enterprise leaves its role too: the next login asks for one.
        b.route("mobileUser/exitDept", call -> {
            JsonObject user = call.user();
            EnterpriseRoutes.dept(b, call);
            synchronized (b) {
                user.remove("deptId");
                user.remove("deptName");
                user.addProperty("type", "0");
            }
            return null;
        });
        // Only the fields given change.
        b.route("mobileUser/userUpdate", call -> {
            JsonObject user = call.user();
            synchronized (b) {
                for (String field : new String[]{"name", "email", "messageNotice", "serviceNotice"}) {
                    if (has(call, field)) {
                        user.addProperty(field, call.param(field));
                    }
                }
            }
            return null;
        });
        // The new number, with the code sent to it, becomes the account; the answer is a new token.
        b.route("mobileUser/updatePhone", call -> {
            JsonObject user = call.user();
            String phone = call.need("phone");
            if (!call.need("sms").equals(b.smsCode(phone))) {
                throw new Backend.Fail(500, "验证码错误");
            }
            JsonObject other = b.find("users", "phone", phone);
            if (other != null && other != user) {
                throw new Backend.Fail(500, "该手机号已注册");
            }
            String old = str(user, "authorization");
            synchronized (b) {
                user.addProperty("phone", phone);
                user.addProperty("account", phone);
            }
            String token = b.login(phone, call.param("sms")).get("authorization").getAsString();
            b.logout(old);
            return token;
        });
        b.route("mobileUser/feedback", call -> {
            JsonObject feedback = call.body.getAsJsonObject().deepCopy();
            call.need("content");
            feedback.addProperty("userId", str(call.user(), "id"));
            feedback.addProperty("createTime", now());
            return b.insert("feedback", feedback);
        });
        // The one-key sign-in's token check: the sign-in service is not rebuilt, so it always refuses.
        b.openRoute("loginTokenVerify", call -> {
            throw new Backend.Fail(8001, "认证失败");
        });

        // ---- home screens ----
        b.route("mobileUser/getAppVersion", call -> first(b, "appVersions"));
        b.route("mobileEngineering/caseList", b.list("cases", "type"));
        // The owner's home: banners, the enterprise's projects (the one of projectId becomes the
        // current one), the showcase's first cases, and the red dots of the message and service tabs.
        b.route("mobileUser/index", call -> {
            JsonObject dept = EnterpriseRoutes.dept(b, call);
            List<JsonObject> projects = b.where("engineering", eq("deptId", str(dept, "id")));
            if (has(call, "projectId")) {
                b.found("engineering", "engineeringId", call.param("projectId"));
                synchronized (b) {
                    for (JsonObject project : projects) {
                        project.addProperty("current", call.param("projectId").equals(str(project, "engineeringId")) ? "1" : "0");
                    }
                }
            }
            JsonObject out = home(b, call, "1");
            out.addProperty("simpleName", str(dept, "simpleName"));
            out.add("list", EnterpriseRoutes.array(projects));
            out.add("engineering", firstPage(b, "1"));
            out.add("service", firstPage(b, "2"));
            out.addProperty("scene", unread(b.where("sceneLogs", eq("userId", str(call.user(), "id")))));
            return out;
        });
        // The construction party's home: banners, and the red dots of the message and order tabs
        // (service orders waiting for a taker, status 3, not read yet).
        b.route("mobileUser/secondIndex", call -> {
            JsonObject out = home(b, call, "2");
            List<JsonObject> open = b.where("sceneLogs", eq("status", "3"));
            open.removeIf(r -> !str(r, "pickDeptId").isEmpty());
            out.addProperty("scene", unread(open));
            return out;
        });
        // The engineer's home: banners, and the caller's own engineer record (by phone).
        b.route("mobileUser/workersIndex", call -> {
            JsonObject out = home(b, call, "3");
            JsonObject worker = b.found("workers", "phone", str(call.user(), "phone"));
            out.add("workers", worker);
            out.addProperty("distance", str(worker, "distance"));
            return out;
        });
        // The deposits the caller paid: its enterprise's sign-ups and its own service orders.
        b.route("mobileEngineering/marginList", call -> {
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject signUp : b.where("signUps", eq("deptId", SignUpContractRoutes.dept(call)))) {
                JsonObject project = b.find("engineering", "engineeringId", str(signUp, "engineeringId"));
                if (project != null && !str(signUp, "margin").isEmpty()) {
                    JsonObject row = margin(signUp, project, "engineeringId", "engineeringNumber", "engineeringName", "deptName", "logo");
                    row.addProperty("status", SIGN_UP[Backend.parse(str(signUp, "status"), 0) % SIGN_UP.length]);
                    list.add(row);
                    total = total.add(new BigDecimal(str(signUp, "margin")));
                }
            }
            for (JsonObject order : b.where("sceneLogs", eq("userId", str(call.user(), "id")))) {
                if (!str(order, "margin").isEmpty()) {
                    JsonObject row = margin(order, order, "sceneLogId", "sceneNumber", "sceneName", "detailName", "deptName", "icon");
                    row.addProperty("status", "0".equals(str(order, "status")) ? "待支付" : "已缴纳");
                    list.add(row);
                    total = total.add(new BigDecimal(str(order, "margin")));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("margin", total.toPlainString());
            out.addProperty("number", String.valueOf(list.size()));
            out.add("list", list);
            return out;
        });
        // The owner's contracts of a project: those in force (4) are done, the others still open.
        b.route("mobileEngineeringContract/ownerContractList", call -> {
            JsonArray open = new JsonArray(), done = new JsonArray();
            for (JsonObject contract : b.where("contracts", eq("engineeringId", call.need("projectId")))) {
                JsonObject row = contract.deepCopy();
                row.addProperty("engineeringContractId", str(contract, "id"));
                ("4".equals(str(contract, "status")) ? done : open).add(row);
            }
            JsonObject out = new JsonObject();
            out.add("constructionList", open);
            out.add("completeList", done);
            return out;
        });
    }

    /** A home's banners of the type and its message dot ("1": the caller has unread notices). */
    private static JsonObject home(Backend b, Backend.Call call, String type) throws Backend.Fail {
        JsonObject out = new JsonObject();
        out.add("bannerList", EnterpriseRoutes.array(b.where("banners", eq("type", type))));
        out.addProperty("bool", unread(b.where("notices", eq("userId", str(call.user(), "id")))));
        return out;
    }

    /** "1" when one of the records is unread (isRead "0"), else "0". */
    private static String unread(List<JsonObject> records) {
        return records.stream().anyMatch(r -> "0".equals(str(r, "isRead"))) ? "1" : "0";
    }

    private static JsonArray firstPage(Backend b, String type) {
        List<JsonObject> cases = b.where("cases", eq("type", type));
        return EnterpriseRoutes.array(cases.subList(0, Math.min(10, cases.size())));
    }

    /** A deposit row: the record's margin and time with the named fields of its subject. */
    private static JsonObject margin(JsonObject record, JsonObject subject, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.addProperty(field, str(subject, field));
        }
        row.addProperty("margin", str(record, "margin"));
        row.addProperty("createTime", str(record, "createTime"));
        return row;
    }

    private static JsonObject first(Backend b, String collection) throws Backend.Fail {
        List<JsonObject> records = b.records(collection);
        if (records.isEmpty()) {
            throw new Backend.Fail(500, "数据不存在");
        }
        return records.get(0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
