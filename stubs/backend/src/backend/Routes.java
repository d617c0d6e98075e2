package backend;

import com.google.gson.JsonObject;

/**
 * The one table of the stand-in's routes (paths as net/APIService names them). Each work package
 * adds the routes its screens call.
 */
final class Routes {

    private Routes() {
    }

    static void register(Backend b) {
        // Login (WP1)
        b.openRoute("loginApi/obtainSms", call -> {
            JsonObject sent = new JsonObject();
            sent.addProperty("phone", call.need("phone"));
            sent.addProperty("smsCode", b.issueCode(call.need("phone")));
            return sent;
        });
        b.openRoute("loginApi/mobilelogin", call -> b.login(call.need("username"), call.param("sms")));
        b.route("loginApi/logout", call -> {
            b.logout(call.user().get("authorization").getAsString());
            return null;
        });
        b.route("mobileUser/getUser", Backend.Call::user);
        // The upload (Constants.UPLOAD_FILE): keeps the bytes, answers the file's id and address.
        b.route("info/upload", call -> b.upload(
                call.params.getOrDefault("file.filename", "file"), call.files.getOrDefault("file", new byte[0])));
    }
}
