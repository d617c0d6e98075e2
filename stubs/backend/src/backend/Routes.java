package backend;

import com.google.gson.JsonObject;

/**
 * The table of the stand-in's routes (paths as net/APIService names them): login here, then each
 * area's routes from its own file, every path registered once.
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
        // The rest, by area (each path once; the upload, Constants.UPLOAD_FILE, is in RoutesB):
        RoutesA.register(b); // login, settings, home screens (WP1, WP2)
        RoutesB.register(b); // enterprise, company page, members, addresses, upload (WP3, WP14)
        RoutesC.register(b); // owner's projects, tender, contract, progress (WP4, WP6)
        RoutesD.register(b); // supplier selection, quotations, shop (WP5, WP11)
        RoutesE.register(b); // take orders, sign-ups, construction contracts (WP7, WP8)
        RoutesF.register(b); // construction work, equipment, messages (WP9, WP13)
        RoutesG.register(b); // party services (WP10)
        RoutesH.register(b); // engineer tasks (WP12)
    }
}
