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
        // Login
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
        // The rest, by area (each path once; the upload, Constants.UPLOAD_FILE, is in EnterpriseRoutes):
        SettingsHomeRoutes.register(b); // login, settings, home screens
        EnterpriseRoutes.register(b); // enterprise, company page, members, addresses, upload
        ProjectRoutes.register(b); // owner's projects, tender, contract, progress
        SupplierShopRoutes.register(b); // supplier selection, quotations, shop
        SignUpContractRoutes.register(b); // take orders, sign-ups, construction contracts
        ConstructionMessageRoutes.register(b); // construction work, equipment, messages
        PartyServiceRoutes.register(b); // party services
        EngineerTaskRoutes.register(b); // engineer tasks
    }
}
