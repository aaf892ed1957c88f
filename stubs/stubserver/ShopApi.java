// Stand-in for the app's backend server (not served): the shopping endpoints (special offers, search,
// merchant page, goods, reviews, favourites, merchant reports). Merchants and goods come
// from the Store; offers, hot tags, must-select goods, goods options, merchant photos and reviews from
// the classpath resource stubserver/seed-shop.json, which also adds goods to merchants and options (properties, add-ons) to goods.
// Goods of a merchant's group-buys (seed-assemble.json's commodityIds) are group goods (isAssembled 2). Favourites are kept per
// user, reports in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.BackendServer.expired;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

class ShopApi {

    static void register(BackendServer s) {
        final Store st = s.store;
        final JsonObject shop = load();
        final JsonArray reports = new JsonArray();
        // the offers are priced in orders too (OrderApi.offer)
        st.seed.add("offers", shop.get("offers"));
        for (String id : shop.getAsJsonObject("moreGoods").keySet()) {
            st.find(st.list("merchants"), "merchantId", id).getAsJsonArray("goods").addAll(shop.getAsJsonObject("moreGoods").getAsJsonArray(id));
        }
        for (String id : shop.getAsJsonObject("options").keySet()) {
            JsonObject options = shop.getAsJsonObject("options").getAsJsonObject(id);
            for (String k : options.keySet()) {
                goods(st, id)[1].add(k, options.get(k));
            }
        }

        // {categoryId (merchant category code), latitude, longitude} -> GroupModel<GoodsModel>: offered goods nearby
        s.route("/app/commodity/teJiaCatch", r -> {
            String code = r.req("categoryId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.nearbyMerchants(r.dbl("latitude"), r.dbl("longitude"))) {
                if (m.get("topCategroyCode").getAsString().equals(code)) {
                    for (JsonObject g : st.objects(m.getAsJsonArray("goods"))) {
                        if (offer(shop, g) != null) {
                            out.add(goodsView(st, shop, m, g, null));
                        }
                    }
                }
            }
            return ok(Store.group(out, out.size()));
        });

        // GroupModel<String>
        s.route("/app/merchant/hotTagList", r -> ok(Store.group(strings(shop.getAsJsonArray("hotTags")), shop.getAsJsonArray("hotTags").size())));

        // {shopName (the key), province, city, latitude, longitude, offset, pageSize} -> SearchNewModel:
        // merchants of the city whose name has the key, and goods whose name has it, nearest merchant first
        s.route("/app/merchant/search", r -> {
            String key = r.req("shopName");
            double lat = r.dbl("latitude"), lng = r.dbl("longitude");
            List<JsonObject> merchants = new ArrayList<>(), goods = new ArrayList<>();
            for (JsonObject m : inCity(st, r, lat, lng)) {
                if (m.get("shopName").getAsString().contains(key)) {
                    merchants.add(HomeApi.merchantView(st, m, lat, lng));
                }
                for (JsonObject g : st.objects(m.getAsJsonArray("goods"))) {
                    if (g.get("name").getAsString().contains(key)) {
                        goods.add(goodsView(st, shop, m, g, null));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", array(Store.page(merchants, r)));
            data.add("comListData", array(Store.page(goods, r)));
            data.addProperty("total", merchants.size());
            return ok(data);
        });

        // {categroyCode, province, city, latitude, longitude, order, offset, pageSize} -> GroupModel<TraderModel>;
        // order absent: as listed, 2 nearest, 5 most sold, 1 best rated
        s.route("/app/merchant/list", r -> {
            String code = r.req("categroyCode");
            final double lat = r.dbl("latitude"), lng = r.dbl("longitude");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : st.objects(st.list("merchants"))) {
                if (m.get("topCategroyCode").getAsString().equals(code) && m.get("province").getAsString().equals(r.req("province"))
                        && m.get("city").getAsString().equals(r.req("city"))) {
                    all.add(m);
                }
            }
            int order = r.intOr("order", 0);
            if (order == 2) {
                all.sort(Comparator.comparingDouble(m -> Store.distance(m, lat, lng)));
            } else if (order == 5) {
                all.sort(Comparator.comparingInt((JsonObject m) -> m.get("salesVolume").getAsInt()).reversed());
            } else if (order == 1) {
                all.sort(Comparator.comparingDouble((JsonObject m) -> m.get("overallScore").getAsDouble()).reversed());
            }
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject m : Store.page(all, r)) {
                page.add(HomeApi.merchantView(st, m, lat, lng));
            }
            return ok(Store.group(page, all.size()));
        });

        // {merchantId, token?, latitude?, longitude?} -> TraderModel with the user's favourite mark and the review scores
        s.route("/app/merchant/detail", r -> {
            JsonObject m = merchant(st, r);
            if (Store.hasToken(r) && st.user(r) == null) {
                return expired();
            }
            boolean at = r.get("latitude") != null && !r.get("latitude").isEmpty();
            JsonObject v = HomeApi.merchantView(st, m, at ? r.dbl("latitude") : m.get("latitude").getAsDouble(),
                    at ? r.dbl("longitude") : m.get("longitude").getAsDouble());
            v.addProperty("collectStatus", collected(st.user(r), "merchant", m.get("merchantId").getAsLong()) ? "1" : "0");
            List<JsonObject> reviews = reviews(shop, m.get("merchantId").getAsLong());
            v.addProperty("shopTasteScore", average(reviews, "shopTasteScore"));
            v.addProperty("shopPackScore", average(reviews, "shopPackScore"));
            return ok(v);
        });

        // {merchantId} -> GroupModel<ActiveModel>
        s.route("/app/activity/merchantList", r -> {
            JsonObject m = merchant(st, r);
            return ok(Store.group(st.objects(m.getAsJsonArray("activityList")), m.getAsJsonArray("activityList").size()));
        });

        // {merchantId} -> GroupModel<GoodsModel>: the two best-selling goods
        s.route("/app/commodity/hot", r -> {
            JsonObject m = merchant(st, r);
            List<JsonObject> goods = st.objects(m.getAsJsonArray("goods"));
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("salesVolume").getAsInt()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goods.subList(0, Math.min(2, goods.size()))) {
                out.add(goodsView(st, shop, m, g, st.user(r)));
            }
            return ok(Store.group(out, out.size()));
        });

        // {merchantId, token?} -> GroupModel<GoodsModel>: the merchant's goods that every order must hold
        s.route("/app/commodity/findIsSelected", r -> {
            JsonObject m = merchant(st, r);
            if (Store.hasToken(r) && st.user(r) == null) {
                return expired();
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.objects(m.getAsJsonArray("goods"))) {
                if (shop.getAsJsonArray("mustSelect").contains(g.get("commodityId"))) {
                    out.add(goodsView(st, shop, m, g, st.user(r)));
                }
            }
            return ok(Store.group(out, out.size()));
        });

        // {merchantId} -> GroupModel<GoodsModel>: the goods of the merchant's group-buys (isAssembled 2)
        s.route("/app/assemble/assembleComList", r -> {
            JsonObject m = merchant(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.objects(m.getAsJsonArray("goods"))) {
                JsonObject v = goodsView(st, shop, m, g, null);
                if (v.has("isAssembled")) {
                    out.add(v);
                }
            }
            return ok(Store.group(out, out.size()));
        });

        // {merchantId} -> GroupModel<CategoryModel>
        s.route("/app/merchant/categoryList", r -> {
            JsonObject m = merchant(st, r);
            return ok(Store.group(st.objects(m.getAsJsonArray("goodsCategories")), m.getAsJsonArray("goodsCategories").size()));
        });

        // {merchantId, token?} -> GroupModel<GoodsModel>: all goods, with offers, options and the user's favourite marks
        s.route("/app/commodity/list", r -> {
            JsonObject m = merchant(st, r);
            if (Store.hasToken(r) && st.user(r) == null) {
                return expired();
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.objects(m.getAsJsonArray("goods"))) {
                out.add(goodsView(st, shop, m, g, st.user(r)));
            }
            return ok(Store.group(out, out.size()));
        });

        // {commodityId, token?} -> GoodsModel
        s.route("/app/commodity/detail", r -> {
            if (Store.hasToken(r) && st.user(r) == null) {
                return expired();
            }
            JsonObject[] mg = goods(st, r.req("commodityId"));
            return mg == null ? fail(-1, "商品不存在") : ok(goodsView(st, shop, mg[0], mg[1], st.user(r)));
        });

        // {merchantId, commodityId} -> GroupModel<GoodsModel>: the merchant's other goods, best-selling first
        s.route("/app/commodity/guessLike", r -> {
            JsonObject m = merchant(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.objects(m.getAsJsonArray("goods"))) {
                if (!g.get("commodityId").getAsString().equals(r.req("commodityId"))) {
                    out.add(goodsView(st, shop, m, g, null));
                }
            }
            out.sort(Comparator.comparingInt((JsonObject g) -> g.get("salesVolume").getAsInt()).reversed());
            return ok(Store.group(out, out.size()));
        });

        // {token, merOrComId, group merchant|commodity}: kept in the user's favourites
        s.route("/app/collect/add", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            JsonObject fav = favourite(st, r);
            if (fav == null) {
                return fail(-1, "收藏对象不存在");
            }
            if (collected(user, r.req("group"), fav.get("id").getAsLong())) {
                return fail(-1, "已收藏");
            }
            favourites(user).add(fav);
            return ok(new JsonObject());
        });
        s.route("/app/collect/cancle", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            JsonObject fav = favourite(st, r);
            if (fav == null || !favourites(user).remove(fav)) {
                return fail(-1, "未收藏");
            }
            return ok(new JsonObject());
        });

        // {merchantId} -> GroupModel<String>: the merchant's photos
        s.route("/app/res/merchant", r -> {
            JsonObject m = merchant(st, r);
            JsonArray photos = shop.getAsJsonObject("merchantPhotos").getAsJsonArray(m.get("merchantId").getAsString());
            List<JsonElement> out = photos == null ? new ArrayList<>() : strings(photos);
            return ok(Store.group(out, out.size()));
        });

        // {token?, merchantId, select 0 all|1 with photos|2 good (score>=4)|3 bad (score<3), offset, pageSize} -> GroupModel<EvaluateTraderModel>
        s.route("/app/comment/merchantList", r -> {
            if (Store.hasToken(r) && st.user(r) == null) {
                return expired();
            }
            JsonObject m = merchant(st, r);
            int select = r.intOr("select", 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : reviews(shop, m.get("merchantId").getAsLong())) {
                if (select == 0 || select == 1 && c.getAsJsonArray("photoUrlList").size() > 0
                        || select == 2 && c.get("score").getAsDouble() >= 4 || select == 3 && c.get("score").getAsDouble() < 3) {
                    all.add(reviewView(st, c));
                }
            }
            return ok(Store.group(Store.page(all, r), all.size()));
        });

        // {token?, merchantId} -> EvaluateCount.DataBean (a BaseBean2 answer)
        s.route("/app/comment/merchantAppraiseCount", r -> {
            if (Store.hasToken(r) && st.user(r) == null) {
                return expired();
            }
            int all = 0, pictures = 0, good = 0, bad = 0;
            for (JsonObject c : reviews(shop, merchant(st, r).get("merchantId").getAsLong())) {
                all++;
                pictures += c.getAsJsonArray("photoUrlList").size() > 0 ? 1 : 0;
                good += c.get("score").getAsDouble() >= 4 ? 1 : 0;
                bad += c.get("score").getAsDouble() < 3 ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("allNum", all);
            data.addProperty("pictureNum", pictures);
            data.addProperty("goodNum", good);
            data.addProperty("badNum", bad);
            return ok(data);
        });

        // {commodityId, offset, pageSize} -> EvaluateFoodModel {total, pageSize, data}: what reviewers said of the goods, newest first
        s.route("/app/comment/getCommodityAppraser", r -> {
            String id = r.req("commodityId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : st.objects(shop.getAsJsonArray("reviews"))) {
                for (JsonObject g : st.objects(c.getAsJsonArray("goods"))) {
                    if (g.get("commodityId").getAsString().equals(id)) {
                        JsonObject v = new JsonObject();
                        v.addProperty("orderCommodityId", c.get("orderId").getAsLong() * 100 + all.size());
                        v.add("userComment", g.get("userComment"));
                        v.add("commodityComment", g.get("commodityComment"));
                        v.add("headImageResUrl", c.get("userHeadImageUrl"));
                        v.add("appraiseDate", c.get("appraiseDate"));
                        v.add("userName", c.get("userName"));
                        all.add(v);
                    }
                }
            }
            all.sort(Comparator.comparing((JsonObject v) -> v.get("appraiseDate").getAsString()).reversed());
            JsonObject data = Store.group(Store.page(all, r), all.size());
            data.addProperty("pageSize", r.intOr("pageSize", 20));
            return ok(data);
        });

        // {token, offset, pageSize} -> GroupModel<EvaluateModel>: the user's own reviews, newest first
        s.route("/app/comment/myComment", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : st.objects(shop.getAsJsonArray("reviews"))) {
                if (c.get("mobilePhone").getAsString().equals(user.get("mobilePhone").getAsString())) {
                    JsonObject v = reviewView(st, c);
                    JsonObject m = st.find(st.list("merchants"), "merchantId", c.get("merchantId").getAsString());
                    v.add("shopName", m.get("shopName"));
                    v.add("shopHeadImageUrl", m.get("headImageUrl"));
                    all.add(v);
                }
            }
            all.sort(Comparator.comparing((JsonObject v) -> v.get("appraiseDate").getAsString()).reversed());
            return ok(Store.group(Store.page(all, r), all.size()));
        });

        // multipart {file} with query {token} -> ResourceModel: a new resource id for the user's upload

        // {token, merchantId, merchantName, phone?, content?, inform1..5 + informDetail1..5, resource1Id..3Id}: kept as a report
        s.route("/app/inform/informSubmit", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            JsonObject m = merchant(st, r);
            JsonObject report = new JsonObject();
            report.add("merchantId", m.get("merchantId"));
            report.add("mobilePhone", user.get("mobilePhone"));
            JsonArray informs = new JsonArray(), photos = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                if (r.get("inform" + i) != null) {
                    informs.add(r.get("inform" + i));
                }
                String res = r.get("resource" + i + "Id");
                if (res != null && i <= 3) {
                    if (!st.resources.containsKey(res)) {
                        return fail(-1, "图片不存在：" + res);
                    }
                    photos.add(res);
                }
            }
            if (informs.size() == 0 && r.get("content") == null) {
                return fail(-1, "请选择举报原因");
            }
            report.add("informs", informs);
            report.add("photos", photos);
            report.addProperty("content", r.get("content"));
            report.addProperty("phone", r.get("phone"));
            reports.add(report);
            return ok(new JsonObject());
        });
    }

    private static JsonObject load() {
        try (InputStream in = ShopApi.class.getClassLoader().getResourceAsStream("stubserver/seed-shop.json")) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject merchant(Store st, BackendServer.Request r) {
        JsonObject m = st.find(st.list("merchants"), "merchantId", r.req("merchantId"));
        if (m == null) {
            throw new BackendServer.BadRequest("merchantId");
        }
        return m;
    }

    /** {merchant, goods} of the goods id, or null. */
    private static JsonObject[] goods(Store st, String commodityId) {
        for (JsonObject m : st.objects(st.list("merchants"))) {
            JsonObject g = st.find(m.getAsJsonArray("goods"), "commodityId", commodityId);
            if (g != null) {
                return new JsonObject[]{m, g};
            }
        }
        return null;
    }

    private static List<JsonObject> inCity(Store st, BackendServer.Request r, double lat, double lng) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.objects(st.list("merchants"))) {
            if (m.get("province").getAsString().equals(r.req("province")) && m.get("city").getAsString().equals(r.req("city"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingDouble(m -> Store.distance(m, lat, lng)));
        return out;
    }

    private static JsonObject offer(JsonObject shop, JsonObject g) {
        for (JsonElement e : shop.getAsJsonArray("offers")) {
            if (e.getAsJsonObject().get("commodityId").equals(g.get("commodityId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Goods as GoodsModel reads them: its merchant, offer (zheKouRate in tenths), group-buy mark, options and the user's favourite mark. */
    private static JsonObject goodsView(Store st, JsonObject shop, JsonObject m, JsonObject g, JsonObject user) {
        JsonObject v = g.deepCopy();
        v.remove("firstCleanVegetable");
        v.add("merchantId", m.get("merchantId"));
        v.add("shopName", m.get("shopName"));
        for (JsonObject spec : st.objects(v.getAsJsonArray("specList"))) {
            spec.add("merchantId", m.get("merchantId"));
            spec.add("commodityId", g.get("commodityId"));
        }
        JsonObject offer = offer(shop, g);
        if (offer != null) {
            v.add("zheKouRate", offer.get("zheKouRate"));
            v.addProperty("zheKouPrice", Math.round(g.get("price").getAsDouble() * offer.get("zheKouRate").getAsDouble() * 10) / 100.0);
            v.add("catchNumber", offer.get("catchNumber"));
            v.add("inventory", offer.get("inventory"));
        }
        for (JsonObject a : st.objects(st.list("assembles"))) {
            if (a.get("merchantId").equals(m.get("merchantId")) && a.getAsJsonArray("commodityIds").contains(g.get("commodityId"))) {
                v.addProperty("isAssembled", 2);
            }
        }
        v.addProperty("collectStatus", collected(user, "commodity", g.get("commodityId").getAsLong()) ? "1" : "0");
        return v;
    }

    private static List<JsonObject> reviews(JsonObject shop, long merchantId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : shop.getAsJsonArray("reviews")) {
            if (e.getAsJsonObject().get("merchantId").getAsLong() == merchantId) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject c) -> c.get("appraiseDate").getAsString()).reversed());
        return out;
    }

    private static double average(List<JsonObject> reviews, String member) {
        double sum = 0;
        for (JsonObject c : reviews) {
            sum += c.get(member).getAsDouble();
        }
        return reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10.0;
    }

    /** A review as EvaluateTraderModel / EvaluateModel read it, the goods named. */
    private static JsonObject reviewView(Store st, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("goods");
        v.remove("mobilePhone");
        v.addProperty("haveReply", c.has("replyContent"));
        JsonArray comList = new JsonArray();
        for (JsonObject g : st.objects(c.getAsJsonArray("goods"))) {
            JsonObject item = new JsonObject();
            item.add("comName", goods(st, g.get("commodityId").getAsString())[1].get("name"));
            item.addProperty("isGood", g.get("userComment").getAsInt() == 1);
            comList.add(item);
        }
        v.add("comList", comList);
        return v;
    }

    private static JsonArray favourites(JsonObject user) {
        if (!user.has("favourites")) {
            user.add("favourites", new JsonArray());
        }
        return user.getAsJsonArray("favourites");
    }

    private static boolean collected(JsonObject user, String group, long id) {
        JsonObject fav = new JsonObject();
        fav.addProperty("group", group);
        fav.addProperty("id", id);
        return user != null && favourites(user).contains(fav);
    }

    /** {group, id} of a request's merOrComId when such a merchant or goods exists, else null. */
    private static JsonObject favourite(Store st, BackendServer.Request r) {
        String group = r.req("group"), id = r.req("merOrComId");
        boolean exists = "merchant".equals(group) ? st.find(st.list("merchants"), "merchantId", id) != null
                : "commodity".equals(group) && goods(st, id) != null;
        if (!exists) {
            return null;
        }
        JsonObject fav = new JsonObject();
        fav.addProperty("group", group);
        fav.addProperty("id", Long.parseLong(id));
        return fav;
    }

    private static List<JsonElement> strings(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
