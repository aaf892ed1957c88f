// Stand-in for the app's backend server (not served): the personal centre's endpoints (addresses with one
// default per user, areas, coupons and red packs with expired ones apart, favourites, messages, feedback,
// merchant entry with its photo uploads). A user's addresses and favourites are kept in the user object
// ("addresses", "favourites" {group, id}), where other endpoints can read them. Extra seed data (one more
// user and what is his): stubserver/seed-person.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static stubserver.BackendServer.expired;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

class PersonApi {

    private final Store st;
    private final JsonObject seed;
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> entries = new ArrayList<>();
    private long nextAddressId = 1001, nextResourceId = 1;

    private PersonApi(Store st) {
        this.st = st;
        try (InputStreamReader in = new InputStreamReader(
                PersonApi.class.getClassLoader().getResourceAsStream("stubserver/seed-person.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed-person.json", e);
        }
        st.list("users").addAll(seed.getAsJsonArray("users"));
    }

    static void register(BackendServer s) {
        final PersonApi p = new PersonApi(s.store);
        s.route("/app/address/list", r -> p.withUser(r, u -> ok(Store.group(p.addressList(u), p.addressList(u).size()))));
        s.route("/app/address/add", r -> p.withUser(r, u -> p.saveAddress(u, r, new JsonObject())));
        s.route("/app/address/update", r -> p.withUser(r, u -> {
            JsonObject a = p.address(u, r.req("userRecvAddressId"));
            return a == null ? fail(-1, "地址不存在") : p.saveAddress(u, r, a);
        }));
        s.route("/app/address/delete", r -> p.withUser(r, u -> {
            JsonObject a = p.address(u, r.req("userRecvAddressId"));
            if (a == null) {
                return fail(-1, "地址不存在");
            }
            JsonArray list = addresses(u);
            list.remove(a);
            if (a.get("isDefault").getAsBoolean() && list.size() > 0) {
                list.get(0).getAsJsonObject().addProperty("isDefault", true);
            }
            return ok(new JsonObject());
        }));

        s.route("/app/area/provinceList", r -> ok(p.areas("0")));
        s.route("/app/area/cityList", r -> ok(p.areas(r.req("parentId"))));
        s.route("/app/area/areaList", r -> ok(p.areas(r.req("parentId"))));

        // the coupons still valid: the claimable ones (isReceived "0") and the user's own ("1")
        s.route("/app/coupon/listAll", r -> p.withUser(r, u -> {
            Set<Long> had = HomeApi.couponIds(u);
            had.addAll(p.seedIds(u, "userCoupons", "couponId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : p.coupons()) {
                long id = c.get("couponId").getAsLong();
                if (!expiredBy(c, "endDateStr") && (had.contains(id) || c.get("claimable").getAsBoolean())) {
                    out.add(couponView(c, had.contains(id) ? "1" : "0"));
                }
            }
            return ok(Store.group(Store.page(out, r), out.size()));
        }));
        s.route("/app/coupon/listInvalid", r -> p.withUser(r, u -> {
            Set<Long> had = HomeApi.couponIds(u);
            had.addAll(p.seedIds(u, "userCoupons", "couponId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : p.coupons()) {
                if (had.contains(c.get("couponId").getAsLong()) && expiredBy(c, "endDateStr")) {
                    out.add(couponView(c, "1"));
                }
            }
            return ok(Store.group(Store.page(out, r), out.size()));
        }));
        // status 0: the user's red packs still valid; 2: the expired ones
        s.route("/app/redPacket/redPacketList", r -> p.withUser(r, u -> {
            boolean wantExpired = r.intOr("status", 0) == 2;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rp : p.mine(u, "redPackets")) {
                if (expiredBy(rp, "endTime") == wantExpired) {
                    JsonObject v = rp.deepCopy();
                    v.remove("mobilePhone");
                    v.addProperty("descMoney", rp.get("money").getAsString() + "元");
                    out.add(v);
                }
            }
            return ok(Store.group(Store.page(out, r), out.size()));
        }));

        // {token, merOrComId, group merchant|commodity}: kept in the user's favourites
        // CollectMerModel: the favourite merchants, dist in metres from the position sent (none without one)
        s.route("/app/collect/findMerchantCollect", r -> p.withUser(r, u -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st(p).objects(st(p).list("merchants"))) {
                if (isCollected(u, "merchant", m.get("merchantId").getAsLong())) {
                    boolean located = r.get("latitude") != null && !r.get("latitude").isEmpty();
                    JsonObject v = HomeApi.merchantView(st(p), m, located ? r.dbl("latitude") : m.get("latitude").getAsDouble(),
                            located ? r.dbl("longitude") : m.get("longitude").getAsDouble());
                    if (!located) {
                        v.remove("dist");
                    }
                    out.add(v);
                }
            }
            return ok(Store.group(out, out.size()));
        }));
        // CollectGoodsModel: the favourite goods with their merchant; number 1 when that merchant delivers to the position sent
        s.route("/app/collect/findCommodityCollect", r -> p.withUser(r, u -> {
            List<JsonObject> out = new ArrayList<>();
            boolean located = r.get("latitude") != null && !r.get("latitude").isEmpty();
            for (JsonObject m : st(p).objects(st(p).list("merchants"))) {
                boolean inRange = !located || Store.distance(m, r.dbl("latitude"), r.dbl("longitude"))
                        <= st(p).seed.get("nearbyMeters").getAsDouble();
                for (JsonObject g : st(p).objects(m.getAsJsonArray("goods"))) {
                    if (isCollected(u, "commodity", g.get("commodityId").getAsLong())) {
                        JsonObject v = g.deepCopy();
                        v.add("merchantId", m.get("merchantId"));
                        v.add("shopName", m.get("shopName"));
                        v.addProperty("collectStatus", "1");
                        v.addProperty("number", inRange ? 1 : 0);
                        out.add(v);
                    }
                }
            }
            return ok(Store.group(out, out.size()));
        }));

        // the user's messages, newest first; none for a guest (no token)
        s.route("/app/user/msglist", r -> !Store.hasToken(r) ? ok(Store.group(new ArrayList<JsonObject>(), 0)) : p.withUser(r, u -> {
            List<JsonObject> out = p.mine(u, "messages");
            out.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
            return ok(Store.group(Store.page(out, r), out.size()));
        }));

        // {token, feedbackContent, feedbackType1..3}, text or a type: kept; answers how many the user has sent
        s.route("/app/user/userFeedback", r -> p.withUser(r, u -> {
            JsonObject f = new JsonObject();
            f.addProperty("mobilePhone", phone(u));
            String content = r.get("feedbackContent") == null ? "" : r.get("feedbackContent").trim();
            f.addProperty("feedbackContent", content);
            for (int i = 1; i <= 3; i++) {
                if (r.get("feedbackType" + i) != null) {
                    f.addProperty("feedbackType" + i, r.intOr("feedbackType" + i, 0));
                }
            }
            if (content.isEmpty() && !f.has("feedbackType1")) {
                return fail(-1, "请填写反馈信息");
            }
            p.feedbacks.add(f);
            JsonObject data = new JsonObject();
            data.addProperty("count", p.mine(u, p.feedbacks).size());
            return ok(data);
        }));

        // an account name is free when no merchant entry has taken it
        s.route("/app/merchant/checkUserName", r -> p.withUser(r, u ->
                p.entry(r.req("userName")) != null ? fail(-1, "该账号已被注册") : ok(new JsonObject())));
        // multipart photo: a new resource id
        s.route("/res/m/upload.json", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("resourceId", p.nextResourceId++);
            data.addProperty("uploadDate", LocalDate.now().toString());
            return ok(data);
        });
        s.route("/app/merchant/regist.json", r -> p.withUser(r, u -> {
            JsonObject e = new JsonObject();
            for (String k : new String[]{"userName", "realName", "idCard", "name", "topCategroyCode", "mobilePhone",
                    "province", "city", "area", "address", "startPrice", "businessTime", "headImageResId",
                    "idcardFrontResId", "idcardContraryResId", "businessLicenseResId", "foodResId"}) {
                e.addProperty(k, r.req(k));
                if (k.endsWith("ResId") && Long.parseLong(r.req(k)) >= p.nextResourceId) {
                    return fail(-1, "图片未上传：" + k);
                }
            }
            if (p.entry(r.req("userName")) != null) {
                return fail(-1, "该账号已被注册");
            }
            e.addProperty("applicant", phone(u));
            p.entries.add(e);
            JsonObject data = new JsonObject();
            data.addProperty("count", p.entries.size());
            return ok(data);
        }));
    }

    // ---------------------------------------------------------------- helpers

    private static Store st(PersonApi p) {
        return p.st;
    }

    private JsonObject withUser(BackendServer.Request r, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonObject u = st.user(r);
        return u == null ? expired() : f.apply(u);
    }

    private static String phone(JsonObject u) {
        return u.get("mobilePhone").getAsString();
    }

    private static boolean expiredBy(JsonObject o, String dateMember) {
        return LocalDate.parse(o.get(dateMember).getAsString().substring(0, 10)).isBefore(LocalDate.now());
    }

    private static JsonObject couponView(JsonObject c, String isReceived) {
        JsonObject v = c.deepCopy();
        v.remove("claimable");
        v.addProperty("isReceived", isReceived);
        return v;
    }

    private List<JsonObject> coupons() {
        List<JsonObject> all = st.objects(st.list("coupons"));
        all.addAll(st.objects(seed.getAsJsonArray("coupons")));
        return all;
    }

    private List<JsonObject> mine(JsonObject u, String seedList) {
        return mine(u, st.objects(seed.getAsJsonArray(seedList)));
    }

    private List<JsonObject> mine(JsonObject u, List<JsonObject> all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (o.get("mobilePhone").getAsString().equals(phone(u))) {
                out.add(o);
            }
        }
        return out;
    }

    private Set<Long> seedIds(JsonObject u, String seedList, String member) {
        Set<Long> ids = new java.util.HashSet<>();
        for (JsonObject o : mine(u, seedList)) {
            ids.add(o.get(member).getAsLong());
        }
        return ids;
    }

    /** The user's favourites, {group, id} each; the merchant page reads the same list for its collectStatus. */
    static JsonArray favourites(JsonObject u) {
        if (!u.has("favourites")) {
            u.add("favourites", new JsonArray());
        }
        return u.getAsJsonArray("favourites");
    }

    private static boolean isCollected(JsonObject u, String group, long id) {
        JsonObject fav = new JsonObject();
        fav.addProperty("group", group);
        fav.addProperty("id", id);
        return favourites(u).contains(fav);
    }

    private JsonObject entry(String userName) {
        for (JsonObject e : entries) {
            if (e.get("userName").getAsString().equals(userName)) {
                return e;
            }
        }
        return null;
    }

    private JsonObject areas(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.objects(seed.getAsJsonArray("areas"))) {
            if (a.get("parentId").getAsString().equals(parentId)) {
                out.add(a);
            }
        }
        return Store.group(out, out.size());
    }

    /** The user's addresses in the order added (kept in the user; orders can look them up here). */
    static JsonArray addresses(JsonObject u) {
        if (!u.has("addresses")) {
            u.add("addresses", new JsonArray());
        }
        return u.getAsJsonArray("addresses");
    }

    /** The user's addresses, the default one first. */
    private List<JsonObject> addressList(JsonObject u) {
        List<JsonObject> out = st.objects(addresses(u));
        out.sort((a, b) -> Boolean.compare(b.get("isDefault").getAsBoolean(), a.get("isDefault").getAsBoolean()));
        return out;
    }

    private JsonObject address(JsonObject u, String id) {
        for (JsonObject a : addressList(u)) {
            if (a.get("userRecvAddressId").getAsString().equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Fills the address from the request; a new default clears the old one, and the first address is the default. */
    private JsonObject saveAddress(JsonObject u, BackendServer.Request r, JsonObject a) {
        for (String k : new String[]{"linkName", "linkPhone", "province", "city", "area", "address"}) {
            a.addProperty(k, r.req(k));
        }
        a.addProperty("linkSex", r.intOr("linkSex", 1));
        a.addProperty("longitude", r.dbl("longitude"));
        a.addProperty("latitude", r.dbl("latitude"));
        a.addProperty("areaAddress", r.req("province") + r.req("city") + r.req("area"));
        List<JsonObject> list = st.objects(addresses(u));
        if (!a.has("userRecvAddressId")) {
            a.addProperty("userRecvAddressId", nextAddressId++);
            a.addProperty("isDefault", false);
            addresses(u).add(a);
            list.add(a);
        }
        boolean makeDefault = "true".equals(r.get("isDefault")) || list.size() == 1;
        if (makeDefault) {
            for (JsonObject o : list) {
                o.addProperty("isDefault", o == a);
            }
        } else if (a.get("isDefault").getAsBoolean()) {
            // the default is given up: the earliest other address takes it
            a.addProperty("isDefault", false);
            for (JsonObject o : list) {
                if (o != a) {
                    o.addProperty("isDefault", true);
                    break;
                }
            }
            if (list.size() == 1) {
                a.addProperty("isDefault", true);
            }
        }
        return ok(a);
    }
}
