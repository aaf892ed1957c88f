// Stand-in for the app's backend server (not served): the home tab's endpoints (area check,
// categories, banner, goods strip, nearby merchants) and the start-up coupon popup.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.BackendServer.expired;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

class HomeApi {

    static void register(BackendServer s) {
        final Store st = s.store;

        // {province, city, area} -> ResultModel{result}: served when an open agent covers the area
        s.route("/app/merchant/isAgentOpen", r -> {
            String province = r.req("province"), city = r.req("city"), area = r.req("area");
            boolean open = false;
            for (JsonObject a : st.objects(st.list("agents"))) {
                if (a.get("province").getAsString().equals(province) && a.get("city").getAsString().equals(city)
                        && a.getAsJsonArray("areas").contains(new JsonPrimitive(area))) {
                    open = a.get("open").getAsBoolean();
                    break;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("result", open);
            return ok(data);
        });

        // GroupModel<TraderTypeModel> / MerchantType.DataBeanX
        s.route("/app/category/topList", r -> ok(Store.group(st.objects(st.list("categories")), st.list("categories").size())));

        // GroupModel<AdvertModel>
        s.route("/app/ad/list", r -> ok(Store.group(st.objects(st.list("ads")), st.list("ads").size())));

        // {longitude, latitude} -> Goods.DataBeanX: the goods strip of the merchants near the position, nearest first
        s.route("/app/commodity/firstCleanVegetable", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject m : st.nearbyMerchants(r.dbl("latitude"), r.dbl("longitude"))) {
                for (JsonObject g : st.objects(m.getAsJsonArray("goods"))) {
                    if (g.has("firstCleanVegetable") && g.get("firstCleanVegetable").getAsBoolean()) {
                        JsonObject v = g.deepCopy();
                        v.remove("firstCleanVegetable");
                        v.add("merchantId", m.get("merchantId"));
                        goods.add(v);
                    }
                }
            }
            return ok(Store.group(goods, goods.size()));
        });

        // {longitude, latitude, pageSize, offset} -> GroupModel<TraderModel>, nearest first, dist in metres
        s.route("/app/merchant/nearbyList", r -> {
            double lat = r.dbl("latitude"), lng = r.dbl("longitude");
            List<JsonObject> all = st.nearbyMerchants(lat, lng);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject m : Store.page(all, r)) {
                page.add(merchantView(st, m, lat, lng));
            }
            return ok(Store.group(page, all.size()));
        });

        // {token} -> Coupon.DataBeanX: the claimable coupons the user does not have (all of them without a token)
        s.route("/app/coupon/getCoupons", r -> {
            JsonObject user = st.user(r);
            if (Store.hasToken(r) && user == null) {
                return expired();
            }
            Set<Long> had = user == null ? new HashSet<>() : couponIds(user);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.objects(st.list("coupons"))) {
                if (c.get("claimable").getAsBoolean() && !had.contains(c.get("couponId").getAsLong())) {
                    JsonObject v = c.deepCopy();
                    v.remove("claimable");
                    v.addProperty("isReceived", 0);
                    out.add(v);
                }
            }
            return ok(Store.group(out, out.size()));
        });

        // {token, couponIdList "1,2"} -> the user now has these coupons
        s.route("/app/coupon/saveList", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            Set<Long> ids = new LinkedHashSet<>();
            for (String id : r.req("couponIdList").split(",")) {
                JsonObject c = st.find(st.list("coupons"), "couponId", id.trim());
                if (c == null || !c.get("claimable").getAsBoolean()) {
                    return fail(-1, "优惠券不可领取：" + id);
                }
                ids.add(c.get("couponId").getAsLong());
            }
            ids.removeAll(couponIds(user));
            for (Long id : ids) {
                user.getAsJsonArray("couponIds").add(id);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", ids.size());
            return ok(data);
        });
    }

    static Set<Long> couponIds(JsonObject user) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement e : user.getAsJsonArray("couponIds")) {
            ids.add(e.getAsLong());
        }
        return ids;
    }

    /** A merchant as TraderModel reads it: no goods, dist in metres from the position, coordinates as strings. */
    static JsonObject merchantView(Store st, JsonObject m, double lat, double lng) {
        JsonObject v = m.deepCopy();
        v.remove("goods");
        v.remove("goodsCategories");
        v.addProperty("dist", Math.round(Store.distance(m, lat, lng)));
        v.addProperty("latitude", m.get("latitude").getAsString());
        v.addProperty("longitude", m.get("longitude").getAsString());
        JsonObject cat = st.find(st.list("categories"), "categoryCode", m.get("topCategroyCode").getAsString());
        if (cat != null) {
            v.addProperty("topCategoryName", cat.get("name").getAsString());
        }
        return v;
    }
}
