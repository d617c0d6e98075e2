package backend;

import static backend.SignUpContractRoutes.eq;
import static backend.SignUpContractRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Routes of the enterprise screens (profile, album, company page, members, engineers) and of
 * the saved addresses. A user belongs to the enterprise ("depts") named by its deptId;
 * engineers ("workers"), cases ("deptCases", resultsType 1 engineering / 2 service), ratings
 * ("scores"), album photos ("files" of upload type 16) and addresses carry the id they belong to.
 */
final class EnterpriseRoutes {

    private EnterpriseRoutes() {
    }

    static void register(Backend b) {
        // The upload as Routes has it, and the file is kept as a record of "files" with its form
        // type and uploader's enterprise: the album lists those of type 16.
        b.route("info/upload", call -> {
            JsonObject file = b.upload(call.params.getOrDefault("file.filename", "file"), call.files.getOrDefault("file", new byte[0]));
            JsonObject record = new JsonObject();
            record.addProperty("fileId", file.get("fileId").getAsString());
            record.addProperty("finalName", file.get("name").getAsString());
            record.addProperty("path", file.get("file").getAsString());
            record.addProperty("type", call.param("type"));
            record.addProperty("userId", call.user().get("id").getAsString());
            record.addProperty("deptId", str(call.user(), "deptId"));
            b.insert("files", record);
            return file;
        });

        // Own enterprise (getEnterpriseInfo; getDepartment reads the same answer)
        b.route("mobileUser/getDept", call -> {
            JsonObject dept = dept(b, call);
            JsonObject out = dept.deepCopy();
            String score = score(b, str(dept, "id"));
            out.addProperty("deptId", str(dept, "id"));
            out.addProperty("number", b.where("scores", eq("deptId", str(dept, "id"))).size());
            out.addProperty("score", score == null ? "0" : score);
            return out;
        });
        // editEnterpriseInfo sends logo (a fileId) and address (an addressId); editEnterpriseInfoMap
        // sends simpleName and description. Only the fields given change.
        b.route("mobileUser/deptUpdate", call -> {
            JsonObject dept = dept(b, call);
            if (has(call, "logo")) {
                String logo = b.fileUrl(call.param("logo"));
                if (logo == null) {
                    throw new Backend.Fail(500, "文件不存在");
                }
                dept.addProperty("logo", logo);
            }
            if (has(call, "address")) {
                JsonObject address = own(b, call, "addresses", call.param("address"));
                dept.addProperty("addressId", str(address, "addressId"));
                dept.addProperty("addressRemark", str(address, "remarks"));
                dept.addProperty("address", str(address, "content"));
            }
            for (String field : new String[]{"simpleName", "description"}) {
                if (has(call, field)) {
                    dept.addProperty(field, call.param(field));
                }
            }
            return null;
        });
        b.route("mobileUser/deptPhotoAlbum", call ->
                b.where("files", eq("type", "16", "deptId", str(dept(b, call), "id"))));
        b.route("info/deleteFile", call -> {
            JsonObject file = b.found("files", "id", call.need("id"));
            if (!str(file, "deptId").equals(str(dept(b, call), "id"))) {
                throw new Backend.Fail(500, "无权删除");
            }
            synchronized (b) {
                b.records("files").remove(file);
            }
            return null;
        });

        // Any enterprise's page: paramType 1 header and engineers, 2 cases, 3 ratings, 4 profile.
        b.route("mobileUser/deptDetail", call -> {
            JsonObject dept = b.found("depts", "id", call.need("deptId"));
            String deptId = str(dept, "id");
            String score = score(b, deptId);
            JsonObject out = "4".equals(call.param("paramType")) || "1".equals(call.param("paramType"))
                    ? dept.deepCopy() : new JsonObject();
            out.addProperty("deptId", deptId);
            switch (call.need("paramType")) {
                case "1":
                    out.addProperty("score", score == null ? "暂无评分" : score);
                    out.add("list", array(b.where("workers", eq("deptId", deptId))));
                    break;
                case "2":
                    out.add("list", array(b.where("deptCases", eq("deptId", deptId, "resultsType", "1"))));
                    out.add("sceneList", array(b.where("deptCases", eq("deptId", deptId, "resultsType", "2"))));
                    break;
                case "3":
                    String own = str(call.user(), "deptId");
                    boolean rated = !b.where("scores", eq("deptId", deptId, "fromDeptId", own)).isEmpty();
                    out.addProperty("score", score == null ? "暂无评分" : score);
                    out.addProperty("isScore", own.isEmpty() || own.equals(deptId) || rated ? "0" : "1");
                    out.add("list", array(b.where("scores", eq("deptId", deptId))));
                    break;
                default:
                    break;
            }
            return out;
        });
        // A rating of an enterprise by the caller's enterprise: once each, not of its own.
        b.route("evaluation/markScore", call -> {
            JsonObject from = dept(b, call);
            String deptId = b.found("depts", "id", call.need("deptId")).get("id").getAsString();
            if (deptId.equals(str(from, "id"))
                    || !b.where("scores", eq("deptId", deptId, "fromDeptId", str(from, "id"))).isEmpty()) {
                throw new Backend.Fail(500, "不能重复评分");
            }
            JsonObject score = new JsonObject();
            score.addProperty("deptId", deptId);
            score.addProperty("fromDeptId", str(from, "id"));
            score.addProperty("deptName", str(from, "fullName"));
            score.addProperty("score", call.need("score"));
            score.addProperty("isAnonymous", call.param("isAnonymous"));
            score.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return b.insert("scores", score);
        });

        // Members: the users of the caller's enterprise.
        b.route("mobileUser/memberList", call -> {
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject user : b.where("users", eq("deptId", str(dept(b, call), "id")))) {
                JsonObject member = user.deepCopy();
                member.addProperty("userId", str(user, "id"));
                member.remove("authorization");
                if (!member.has("status")) {
                    member.addProperty("status", "1");
                }
                members.add(member);
            }
            JsonObject out = new JsonObject();
            out.add("userList", Backend.page(members, call));
            return out;
        });
        // With a userId: that member's name, email and status change; without: a new member joins.
        b.route("mobileUser/memberUpdateOrAdd", call -> {
            JsonObject dept = dept(b, call);
            JsonObject user;
            if (has(call, "userId")) {
                user = b.found("users", "id", call.param("userId"));
                if (!str(user, "deptId").equals(str(dept, "id"))) {
                    throw new Backend.Fail(500, "该用户不是本企业成员");
                }
            } else {
                if (b.find("users", "phone", call.need("phone")) != null) {
                    throw new Backend.Fail(500, "该手机号已注册");
                }
                user = new JsonObject();
                user.addProperty("phone", call.param("phone"));
                user.addProperty("account", call.param("phone"));
                user.addProperty("type", str(call.user(), "type"));
                user.addProperty("deptId", str(dept, "id"));
                user.addProperty("deptName", str(dept, "fullName"));
                user.addProperty("status", "1");
                b.insert("users", user);
            }
            synchronized (b) {
                user.addProperty("name", call.need("name"));
                if (call.param("emile") != null) {
                    user.addProperty("email", call.param("emile"));
                }
                if (has(call, "status")) {
                    user.addProperty("status", call.param("status"));
                }
            }
            return null;
        });
        // The invitation to the caller's enterprise: its name, logo, QR image and the link shared.
        // The QR image, of the link, is made once and kept as an upload.
        b.route("mobileUser/getCode", call -> {
            JsonObject dept = dept(b, call);
            String link = b.url() + "h5/register.html?deptId=" + str(dept, "id");
            if (str(dept, "qrcode").isEmpty()) {
                dept.addProperty("qrcode", str(b.upload("invite_" + str(dept, "id") + ".png", qr(link)), "file"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("simpleName", str(dept, "simpleName"));
            out.addProperty("logo", str(dept, "logo"));
            out.addProperty("path", str(dept, "qrcode"));
            out.addProperty("sharePath", link);
            return out;
        });
        // The engineers of the caller's enterprise; with phone, that engineer only.
        b.route("mobileScene/sceneWorksList", call ->
                b.where("workers", eq("deptId", str(dept(b, call), "id"), "phone", call.param("phone"))));

        // Saved addresses, each the caller's own; one default at most.
        b.route("mobileUser/getAddrssList", call -> b.where("addresses", eq("userId", str(call.user(), "id"))));
        b.route("mobileUser/addressUpdateOrAdd", call -> {
            JsonObject address;
            if (has(call, "addressId")) {
                address = own(b, call, "addresses", call.param("addressId"));
            } else {
                address = b.insert("addresses", new JsonObject());
                synchronized (b) {
                    address.addProperty("addressId", str(address, "id"));
                    address.addProperty("userId", str(call.user(), "id"));
                }
            }
            synchronized (b) {
                for (String field : new String[]{"content", "remarks", "latitude", "longitude", "isDefault"}) {
                    address.addProperty(field, call.param(field));
                }
                if ("1".equals(call.param("isDefault"))) {
                    for (JsonObject other : b.where("addresses", eq("userId", str(address, "userId")))) {
                        if (other != address) {
                            other.addProperty("isDefault", "2");
                        }
                    }
                }
            }
            return address;
        });
        b.route("mobileUser/addressDel", call -> {
            JsonObject address = own(b, call, "addresses", call.need("addressId"));
            synchronized (b) {
                b.records("addresses").remove(address);
            }
            return null;
        });
    }

    /** The caller's enterprise, or a 500 when the caller has joined none. */
    static JsonObject dept(Backend b, Backend.Call call) throws Backend.Fail {
        String deptId = str(call.user(), "deptId");
        if (deptId.isEmpty()) {
            throw new Backend.Fail(500, "您还未加入企业");
        }
        return b.found("depts", "id", deptId);
    }

    /** The caller's record of a collection by id, or a 500 for another user's or none. */
    static JsonObject own(Backend b, Backend.Call call, String collection, String id) throws Backend.Fail {
        JsonObject record = b.found(collection, "id", id);
        if (!str(record, "userId").equals(str(call.user(), "id"))) {
            throw new Backend.Fail(500, "数据不存在");
        }
        return record;
    }

    /** The average of an enterprise's ratings to one decimal, or null when it has none. */
    static String score(Backend b, String deptId) {
        List<JsonObject> scores = b.where("scores", eq("deptId", deptId));
        if (scores.isEmpty()) {
            return null;
        }
        double sum = 0;
        for (JsonObject score : scores) {
            sum += Double.parseDouble(str(score, "score"));
        }
        return String.format(Locale.ROOT, "%.1f", sum / scores.size());
    }

    /** A PNG of the text as a QR code. */
    static byte[] qr(String text) throws Backend.Fail {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "PNG", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new Backend.Fail(500, e.getMessage());
        }
    }

    static boolean has(Backend.Call call, String name) {
        return call.param(name) != null && !call.param(name).isEmpty();
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        records.forEach(out::add);
        return out;
    }
}
