package backend;

import static backend.SignUpContractRoutes.contains;
import static backend.SignUpContractRoutes.eq;
import static backend.SignUpContractRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The owner's supplier selection and quotations and the shop.
 * Collections: components (what a project buys, by componentsId and projectId; type 2 equipment,
 * 1 parts, 3 materials; amount, unit), depts (EnterpriseRoutes's enterprises; suppliers carry supplyType 3
 * equipment, 2 parts, 5 materials), quotes (a supplier brandId asked to quote one component:
 * status 1 waits for its quote, 2 quoted, 3 chosen; price, offerTime and the quoted items
 * componentsList), otherComponents ("other" items of a project, by otherId), otherCatalog (the
 * names an other item may take), constructionDetails (a project's construction quote, by
 * projectId), goods (shop goods by goodsId, with their variants detailList). Projects are the
 * engineering records: submitting the suppliers moves one to status 4, confirming the chosen
 * ones to 5, confirming the construction party to 7.
 */
final class SupplierShopRoutes {

    private SupplierShopRoutes() {
    }

    static void register(Backend b) {
        // ---- choosing suppliers ----
        b.route("mobileComponents/list", call -> {
            List<Object> components = new ArrayList<>();
            for (JsonObject c : b.where("components", eq("projectId", call.need("projectId"), "type", call.param("type")))) {
                if (contains(c, "componentsName", call.param("name"))) {
                    List<JsonObject> depts = new ArrayList<>();
                    for (JsonObject q : quotes(b, c)) {
                        JsonObject dept = supplier(b, str(q, "brandId"));
                        if (dept != null) {
                            depts.add(dept);
                        }
                    }
                    components.add(obj("componentsId", str(c, "componentsId"), "componentsName", str(c, "componentsName"),
                            "amount", str(c, "amount"), "deptList", depts));
                }
            }
            return obj("components", components,
                    "otherComponents", b.where("otherComponents", eq("projectId", call.param("projectId"))));
        });
        b.route("mobileComponents/componentsOtherList", call -> b.records("otherCatalog"));
        b.route("mobileComponents/componentsOtherAddorUpdate", call -> {
            String projectId = call.need("projectId");
            JsonObject other = call.param("otherId") == null ? null
                    : one(b, "otherComponents", eq("projectId", projectId, "otherId", call.need("otherId")));
            if (other == null) {
                other = b.insert("otherComponents", new JsonObject());
                other.addProperty("otherId", str(other, "id"));
                other.addProperty("projectId", projectId);
            }
            for (String field : new String[]{"otherName", "otherAmount", "remarks"}) {
                other.addProperty(field, call.need(field));
            }
            return null;
        });
        b.route("mobileComponents/componentsOtherDel", call -> {
            b.records("otherComponents").remove(
                    one(b, "otherComponents", eq("projectId", call.need("projectId"), "otherId", call.need("otherId"))));
            return null;
        });
        // Suppliers of a kind (type; with componentsId, the kind of that component: equipment 3,
        // parts 2, materials 5), by a part of their short name.
        b.route("mobileUser/brandList", call -> {
            List<JsonObject> out = new ArrayList<>();
            String type = call.param("componentsId") == null ? call.need("type")
                    : Map.of("2", "3", "1", "2", "3", "5").get(str(component(b, call), "type"));
            for (JsonObject d : b.where("depts", eq("supplyType", type))) {
                if (contains(d, "simpleName", call.param("name"))) {
                    out.add(supplier(b, str(d, "id")));
                }
            }
            return out;
        });
        // Asks the suppliers of brandLists to quote a component: addType 1 makes them the whole
        // list (others leave it), 2 adds them to it.
        b.route("mobileComponents/componentsBandAdd", call -> {
            JsonObject c = component(b, call);
            List<String> ids = new ArrayList<>();
            for (JsonElement id : call.body.getAsJsonObject().getAsJsonArray("brandLists")) {
                ids.add(id.getAsString());
            }
            if (ids.isEmpty()) {
                throw new Backend.Fail(500, "请选择供应商");
            }
            if ("1".equals(call.param("addType"))) {
                List<JsonObject> left = quotes(b, c);
                left.removeIf(q -> ids.contains(str(q, "brandId")));
                b.records("quotes").removeAll(left);
            }
            for (String id : ids) {
                if (quote(b, c, id) == null) {
                    JsonObject q = b.insert("quotes", new JsonObject());
                    q.addProperty("projectId", str(c, "projectId"));
                    q.addProperty("componentsId", str(c, "componentsId"));
                    q.addProperty("brandId", id);
                    q.addProperty("status", "1");
                }
            }
            return null;
        });
        // Sends the project out for quotation once every component has a supplier.
        b.route("mobileComponents/componentsCheck", call -> {
            JsonObject project = b.found("engineering", "engineeringId", call.need("projectId"));
            for (JsonObject c : b.where("components", eq("projectId", call.need("projectId")))) {
                if (quotes(b, c).isEmpty()) {
                    throw new Backend.Fail(500, "请为" + str(c, "componentsName") + "选择供应商");
                }
            }
            project.addProperty("status", "4");
            return null;
        });

        // ---- quotations ----
        // Components with their suppliers' count (alternative), quotes (checkNum) and the chosen
        // quote; status 1 leaves out the components that have one. equipmentPrice sums the chosen,
        // constructionPrice is the construction quote's total, totalPrice both; ProjectRoutes adds the
        // construction tender's fields.
        b.route("mobileEngineering/selectComponentsOfferList", call -> {
            b.found("engineering", "engineeringId", call.need("projectId"));
            List<Object> offers = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject c : b.where("components", eq("projectId", call.need("projectId")))) {
                JsonObject chosen = chosen(b, c);
                Map<String, Object> row = obj("componentsId", str(c, "componentsId"), "componentsName", str(c, "componentsName"),
                        "amount", str(c, "amount"), "unit", str(c, "unit"), "alternative", quotes(b, c).size(),
                        "checkNum", quotes(b, c).stream().filter(q -> !"1".equals(str(q, "status"))).count());
                if (chosen != null) {
                    JsonObject dept = supplier(b, str(chosen, "brandId"));
                    row.putAll(obj("status", "3", "price", str(chosen, "price"),
                            "logo", dept == null ? "" : str(dept, "logo"), "simpleName", dept == null ? "" : str(dept, "simpleName")));
                    total = total.add(new BigDecimal(str(chosen, "price")));
                }
                if (contains(c, "componentsName", call.param("name")) && !("1".equals(call.param("status")) && chosen != null)) {
                    offers.add(row);
                }
            }
            JsonObject construction = b.find("constructionDetails", "projectId", call.need("projectId"));
            BigDecimal constructionPrice = new BigDecimal(construction == null ? "0" : str(construction, "totalPrice"));
            Map<String, Object> out = obj("offerList", offers, "equipmentPrice", total.stripTrailingZeros().toPlainString(),
                    "constructionPrice", constructionPrice.stripTrailingZeros().toPlainString(),
                    "totalPrice", total.add(constructionPrice).stripTrailingZeros().toPlainString());
            ProjectRoutes.tender(b, call).entrySet().forEach(e -> out.put(e.getKey(), e.getValue()));
            return out;
        });
        // A component's suppliers: with a quote (offerList) and still without one.
        b.route("mobileEngineering/selectComponentsBrandList", call -> {
            JsonObject c = component(b, call);
            List<Object> offers = new ArrayList<>();
            List<Object> waiting = new ArrayList<>();
            for (JsonObject q : quotes(b, c)) {
                JsonObject dept = supplier(b, str(q, "brandId"));
                ("1".equals(str(q, "status")) ? waiting : offers).add(obj("componentsId", str(c, "componentsId"),
                        "brandId", str(q, "brandId"), "fullName", dept == null ? "" : str(dept, "fullName"),
                        "logo", dept == null ? "" : str(dept, "logo"), "price", str(q, "price"),
                        "offerTime", str(q, "offerTime"), "status", str(q, "status")));
            }
            return obj("offerList", offers, "noQuotationList", waiting);
        });
        // Chooses one quoted supplier for a component; the one chosen before goes back to quoted.
        b.route("mobileEngineering/componentsBrandCheck", call -> {
            JsonObject c = component(b, call);
            JsonObject q = quote(b, c, call.need("brandId"));
            if (q == null || "1".equals(str(q, "status"))) {
                throw new Backend.Fail(500, "该供应商尚未报价");
            }
            JsonObject before = chosen(b, c);
            if (before != null) {
                before.addProperty("status", "2");
            }
            q.addProperty("status", "3");
            return null;
        });
        // One supplier's quote for a component: its items (by a part of their name), total, supplier.
        b.route("mobileEngineering/selectComponentsBrandDetail", call -> {
            JsonObject c = component(b, call);
            JsonObject q = quote(b, c, call.need("brandId"));
            if (q == null) {
                throw new Backend.Fail(500, "数据不存在");
            }
            List<JsonElement> items = new ArrayList<>();
            if (q.has("componentsList")) {
                for (JsonElement item : q.getAsJsonArray("componentsList")) {
                    if (contains(item.getAsJsonObject(), "componentsDetailName", call.param("name"))) {
                        items.add(item);
                    }
                }
            }
            return obj("price", str(q, "price"), "unit", str(c, "unit"), "componentsNum", str(c, "amount"),
                    "dept", supplier(b, str(q, "brandId")), "componentsList", items);
        });
        // type 1: the owner confirms the chosen suppliers (every component needs one); type 2: the
        // construction party (ProjectRoutes starts its contract).
        b.route("electricContract/signing", call -> {
            JsonObject project = b.found("engineering", "engineeringId", call.need("projectId"));
            String type = call.need("type");
            if ("1".equals(type)) {
                for (JsonObject c : b.where("components", eq("projectId", call.need("projectId")))) {
                    if (chosen(b, c) == null) {
                        throw new Backend.Fail(500, "请选定" + str(c, "componentsName") + "的供应商");
                    }
                }
            }
            if ("2".equals(type)) {
                ProjectRoutes.contractStage(b, project);
            }
            project.addProperty("status", "1".equals(type) ? "5" : "7");
            return null;
        });
        // type 2: the equipment price, the chosen quote of each component (by a part of its name);
        // type 1: ProjectRoutes's technical documents.
        b.route("mobileEngineering/technologyList", call -> {
            if ("1".equals(call.param("type"))) {
                return ProjectRoutes.technologies(b, call);
            }
            List<Object> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject c : b.where("components", eq("projectId", call.need("id")))) {
                JsonObject q = chosen(b, c);
                if (q != null) {
                    JsonObject dept = supplier(b, str(q, "brandId"));
                    total = total.add(new BigDecimal(str(q, "price")));
                    if (contains(c, "componentsName", call.param("name"))) {
                        rows.add(obj("componentsId", str(c, "componentsId"), "componentsName", str(c, "componentsName"),
                                "deptId", str(q, "brandId"), "simpleName", dept == null ? "" : str(dept, "simpleName"),
                                "price", str(q, "price"), "amount", str(c, "amount"), "unit", str(c, "unit")));
                    }
                }
            }
            return obj("equipmentPrice", total.stripTrailingZeros().toPlainString(), "list", rows);
        });
        // The project's construction quote, its items by a part of their name.
        b.route("mobileEngineering/constructionDetail", call -> {
            JsonObject detail = b.found("constructionDetails", "projectId", call.need("projectId")).deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement item : detail.has("list") ? detail.getAsJsonArray("list") : new JsonArray()) {
                if (contains(item.getAsJsonObject(), "name", call.param("name"))) {
                    items.add(item);
                }
            }
            detail.add("list", items);
            return detail;
        });

        // ---- shop ----
        b.route("mobileScene/sceneGoodsList", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : b.records("goods")) {
                if (contains(g, "name", call.param("name"))) {
                    out.add(g);
                }
            }
            return out;
        });
        b.route("mobileScene/sceneGoodsDetail", call -> b.found("goods", "goodsId", call.need("goodsId")));
    }

    /** The component of the call's projectId and componentsId. */
    private static JsonObject component(Backend b, Backend.Call call) throws Backend.Fail {
        return one(b, "components", eq("projectId", call.need("projectId"), "componentsId", call.need("componentsId")));
    }

    private static List<JsonObject> quotes(Backend b, JsonObject component) {
        return b.where("quotes", eq("projectId", str(component, "projectId"), "componentsId", str(component, "componentsId")));
    }

    private static JsonObject quote(Backend b, JsonObject component, String brandId) {
        for (JsonObject q : quotes(b, component)) {
            if (brandId.equals(str(q, "brandId"))) {
                return q;
            }
        }
        return null;
    }

    private static JsonObject chosen(Backend b, JsonObject component) {
        for (JsonObject q : quotes(b, component)) {
            if ("3".equals(str(q, "status"))) {
                return q;
            }
        }
        return null;
    }

    /** A supplier as the lists show it: its enterprise (depts) with deptId and rating; null if none. */
    static JsonObject supplier(Backend b, String id) {
        JsonObject dept = b.find("depts", "id", id);
        if (dept == null) {
            return null;
        }
        JsonObject out = dept.deepCopy();
        out.addProperty("deptId", id);
        String score = EnterpriseRoutes.score(b, id);
        if (score != null) {
            out.addProperty("score", score);
        }
        return out;
    }

    /** The first record matching every pair, or the 500 the server answers for unknown ids. */
    private static JsonObject one(Backend b, String collection, Map<String, String> equal) throws Backend.Fail {
        List<JsonObject> found = b.where(collection, equal);
        if (found.isEmpty()) {
            throw new Backend.Fail(500, "数据不存在");
        }
        return found.get(0);
    }

    /** An answer object from name/value pairs. */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put((String) pairs[i], pairs[i + 1]);
        }
        return out;
    }
}
