// Stand-in for the app's backend server (not served): the group-buy endpoints (app/assemble/*), and the help-order dish search. A member
// starts a timed group under a merchant's group-buy activity and rule; others join it until it holds the
// rule's count (success) or its end passes (failed). Seeded from stubserver/seed-assemble.json, whose
// times are minutes/days from the server's start.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.BackendServer.expired;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

class AssembleApi {

    static final int RUNNING = 0, SUCCEEDED = 1, FAILED = 2;

    static void register(BackendServer s) {
        final Store st = s.store;
        load(st);

        // {token, status?, pageSize, offset} -> List<AssInfo>: the groups the user is in, newest first
        s.route("/app/assemble/assembleList", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            int status = r.intOr("status", -1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject g : st.objects(st.list("assembleGroups"))) {
                if (member(g, userId(st, user)) != null && (status == -1 || status(st, g) == status)) {
                    mine.add(0, assInfo(st, g, user));
                }
            }
            JsonArray out = new JsonArray();
            Store.page(mine, r).forEach(out::add);
            return ok(out);
        });

        // {token?, longitude, latitude, pageSize, offset} -> NearAss: running groups of nearby merchants, nearest first
        s.route("/app/assemble/nearAssembleList", r -> {
            if (Store.hasToken(r) && st.user(r) == null) {
                return expired();
            }
            double lat = r.dbl("latitude"), lng = r.dbl("longitude");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.nearbyMerchants(lat, lng)) {
                for (JsonObject g : st.objects(st.list("assembleGroups"))) {
                    if (activity(st, g).get("merchantId").getAsLong() == m.get("merchantId").getAsLong() && status(st, g) == RUNNING) {
                        out.add(nearView(st, g, m));
                    }
                }
            }
            return ok(Store.group(Store.page(out, r), out.size()));
        });

        // {token?, merchantId, assembleUserId} -> AssInfo of one group (reached from a shared link too)
        s.route("/app/assemble/shareAssembleDetail", r -> {
            JsonObject user = st.user(r);
            if (Store.hasToken(r) && user == null) {
                return expired();
            }
            JsonObject g = group(st, r.req("assembleUserId"));
            if (g == null || !activity(st, g).get("merchantId").getAsString().equals(r.req("merchantId"))) {
                return fail(-1, "拼团不存在");
            }
            return ok(assInfo(st, g, user));
        });

        // {token, assembleUserId} -> AssingDetail: the group the user joined, count = people still needed
        s.route("/app/assemble/assemblingDetail", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            JsonObject g = group(st, r.req("assembleUserId"));
            JsonObject me = g == null ? null : member(g, userId(st, user));
            if (me == null) {
                return fail(-1, "未参加该拼团");
            }
            JsonObject info = assInfo(st, g, user);
            JsonObject d = new JsonObject();
            d.add("count", info.get("count"));
            d.add("endDate", info.get("endDate"));
            d.add("isAssembled", info.get("isAssembled"));
            d.addProperty("inCount", g.getAsJsonArray("members").size());
            d.add("orderId", me.get("orderId"));
            d.add("isShare", info.get("isShare"));
            d.add("userList", info.get("assembleUserList"));
            return ok(d);
        });

        // {token, merchantId} -> AssembleDetail: the merchant's group-buy activity and its rules
        s.route("/app/assemble/assembleDetail", r -> {
            if (st.user(r) == null) {
                return expired();
            }
            JsonObject a = st.find(st.list("assembles"), "merchantId", r.req("merchantId"));
            if (a == null) {
                return fail(-1, "该商家暂无拼团活动");
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"assembleId", "assembleResId", "assembleName", "aging", "startDate", "endDate", "ruleList"}) {
                d.add(k, a.get(k));
            }
            return ok(d);
        });

        // {token, merchantId, assembleId, assembleRuleId, startDate, endDate, isShared, ...} -> AssembleCreate; the user leads it
        s.route("/app/assemble/createAssemble", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            JsonObject a = st.find(st.list("assembles"), "assembleId", r.req("assembleId"));
            if (a == null || !a.get("merchantId").getAsString().equals(r.req("merchantId"))) {
                return fail(-1, "拼团活动不存在");
            }
            if (st.find(a.getAsJsonArray("ruleList"), "assembleRuleId", r.req("assembleRuleId")) == null) {
                return fail(-1, "拼团规则不存在");
            }
            Date start = parse(r.req("startDate")), end = parse(r.req("endDate"));
            if (!end.after(start) || end.getTime() - start.getTime() > a.get("aging").getAsLong() * 60000
                    || end.after(parse(a.get("endDate").getAsString()))) {
                return fail(-1, "拼团时间不正确");
            }
            JsonObject g = new JsonObject();
            g.addProperty("assembleUserId", 501 + st.list("assembleGroups").size());
            g.add("assembleId", a.get("assembleId"));
            g.addProperty("assembleRuleId", Long.parseLong(r.req("assembleRuleId")));
            g.addProperty("isShared", Boolean.parseBoolean(r.req("isShared")));
            g.addProperty("startDate", r.req("startDate"));
            g.addProperty("endDate", r.req("endDate"));
            g.addProperty("createDate", format(new Date()));
            g.add("members", new JsonArray());
            JsonObject leader = new JsonObject();
            leader.addProperty("userId", userId(st, user));
            leader.addProperty("isLeader", true);
            leader.addProperty("orderId", 0);
            g.getAsJsonArray("members").add(leader);
            st.list("assembleGroups").add(g);

            JsonObject m = st.find(st.list("merchants"), "merchantId", a.get("merchantId").getAsString());
            JsonObject c = new JsonObject();
            for (String k : new String[]{"assembleUserId", "assembleId", "assembleRuleId", "startDate", "endDate", "createDate", "isShared"}) {
                c.add(k, g.get(k));
            }
            for (String k : new String[]{"merchantId", "assembleResId", "assembleName", "assembleResUrl"}) {
                c.add(k, a.get(k));
            }
            c.addProperty("inCount", 1);
            c.addProperty("isAssemble", false);
            c.addProperty("longitude", m.get("longitude").getAsString());
            c.addProperty("latitude", m.get("latitude").getAsString());
            return ok(c);
        });
        // help-order: {token, minPrice, maxPrice, longitude, latitude, pageSize, offset} -> Transfer.DataBeanX:
        // dishes of nearby merchants within the price range, nearest merchant first
        s.route("/app/takeOrder/transferOrder", r -> {
            if (st.user(r) == null) {
                return expired();
            }
            double min = r.dbl("minPrice"), max = r.dbl("maxPrice");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.nearbyMerchants(r.dbl("latitude"), r.dbl("longitude"))) {
                for (JsonObject g : st.objects(m.getAsJsonArray("goods"))) {
                    double price = g.get("price").getAsDouble();
                    if (price >= min && price <= max) {
                        JsonObject d = new JsonObject();
                        for (String k : new String[]{"commodityId", "name", "price", "coverUrl", "salesVolume"}) {
                            d.add(k, g.get(k));
                        }
                        d.add("merchantId", m.get("merchantId"));
                        d.addProperty("cutleryCost", 0);
                        d.addProperty("goodQuantity", g.get("salesVolume").getAsInt() / 10);
                        out.add(d);
                    }
                }
            }
            return ok(Store.group(Store.page(out, r), out.size()));
        });
    }

    /**
     * Puts the user in the group with the order that paid for it (for the order endpoints): null when
     * done, else the refusal. A full, ended or unknown group takes nobody; a member is not taken twice.
     */
    static JsonObject join(Store st, JsonObject user, String assembleUserId, long orderId) {
        JsonObject refusal = refusal(st, user, assembleUserId);
        if (refusal != null) {
            return refusal;
        }
        JsonObject g = group(st, assembleUserId);
        JsonObject me = member(g, userId(st, user));
        if (me == null) {
            me = new JsonObject();
            me.addProperty("userId", userId(st, user));
            me.addProperty("isLeader", false);
            g.getAsJsonArray("members").add(me);
        }
        me.addProperty("orderId", orderId);
        me.addProperty("joinDate", format(new Date()));
        return null;
    }

    /** Why the user can't join the group (join's refusal), or null: the order endpoints ask before an order is made. */
    static JsonObject refusal(Store st, JsonObject user, String assembleUserId) {
        JsonObject g = group(st, assembleUserId);
        if (g == null || status(st, g) != RUNNING) {
            return fail(-1, g == null ? "拼团不存在" : status(st, g) == SUCCEEDED ? "该拼团人数已满" : "该拼团已结束");
        }
        JsonObject me = member(g, userId(st, user));
        return me != null && !me.get("isLeader").getAsBoolean() ? fail(-1, "您已参加该拼团") : null;
    }

    // ---------------------------------------------------------------- state

    private static void load(Store st) {
        JsonObject seed;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/seed-assemble.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = System.currentTimeMillis(), day = 86400000L, minute = 60000L;
        for (JsonObject a : st.objects(seed.getAsJsonArray("assembles"))) {
            a.addProperty("startDate", format(new Date(now - a.remove("startedDaysAgo").getAsLong() * day)));
            a.addProperty("endDate", format(new Date(now + a.remove("endsInDays").getAsLong() * day)));
        }
        for (JsonObject g : st.objects(seed.getAsJsonArray("assembleGroups"))) {
            long started = now - g.remove("startedMinutesAgo").getAsLong() * minute;
            g.addProperty("startDate", format(new Date(started)));
            g.addProperty("createDate", format(new Date(started)));
            g.addProperty("endDate", format(new Date(now + g.remove("endsInMinutes").getAsLong() * minute)));
            for (JsonObject m : st.objects(g.getAsJsonArray("members"))) {
                m.addProperty("joinDate", format(new Date(started)));
            }
        }
        st.seed.add("assembles", seed.get("assembles"));
        st.seed.add("assembleGroups", seed.get("assembleGroups"));
    }

    static JsonObject group(Store st, String assembleUserId) {
        return st.find(st.list("assembleGroups"), "assembleUserId", assembleUserId);
    }

    static JsonObject activity(Store st, JsonObject g) {
        return st.find(st.list("assembles"), "assembleId", g.get("assembleId").getAsString());
    }

    static JsonObject rule(Store st, JsonObject g) {
        return st.find(activity(st, g).getAsJsonArray("ruleList"), "assembleRuleId", g.get("assembleRuleId").getAsString());
    }

    /** A user's id: their place in seed.users, from 1. */
    static long userId(Store st, JsonObject user) {
        return user == null ? -1 : st.objects(st.list("users")).indexOf(user) + 1;
    }

    static JsonObject member(JsonObject g, long userId) {
        for (JsonElement e : g.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Full: succeeded; past its end short of members: failed; else running. */
    static int status(Store st, JsonObject g) {
        if (g.getAsJsonArray("members").size() >= rule(st, g).get("count").getAsInt()) {
            return SUCCEEDED;
        }
        return new Date().after(parse(g.get("endDate").getAsString())) ? FAILED : RUNNING;
    }

    // ---------------------------------------------------------------- views

    /** AssInfo as the app reads it; count is the number of people still needed. */
    static JsonObject assInfo(Store st, JsonObject g, JsonObject user) {
        JsonObject a = activity(st, g), rule = rule(st, g);
        int total = rule.get("count").getAsInt(), status = status(st, g);
        JsonObject me = member(g, userId(st, user));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"assembleResUrl", "assembleName", "merchantId"}) {
            v.add(k, a.get(k));
        }
        v.add("assembleUserId", g.get("assembleUserId"));
        v.add("assembleRuleId", g.get("assembleRuleId"));
        v.add("endDate", g.get("endDate"));
        v.addProperty("totalCount", total);
        v.addProperty("count", Math.max(0, total - g.getAsJsonArray("members").size()));
        v.add("disCount", rule.get("discount"));
        v.addProperty("status", status);
        v.addProperty("isAssembled", status == SUCCEEDED);
        v.addProperty("isAssembling", me != null);
        v.addProperty("isShare", g.get("isShared").getAsBoolean() && status == RUNNING);
        v.addProperty("orderId", me == null ? 0 : me.get("orderId").getAsLong());
        JsonArray users = new JsonArray();
        for (JsonObject m : st.objects(g.getAsJsonArray("members"))) {
            users.add(memberView(st, g, m));
        }
        v.add("assembleUserList", users);
        v.add("comList", comList(st, a));
        return v;
    }

    static JsonObject memberView(Store st, JsonObject g, JsonObject m) {
        JsonObject v = m.deepCopy();
        long id = m.get("userId").getAsLong();
        List<JsonObject> users = st.objects(st.list("users"));
        if (id >= 1 && id <= users.size()) {
            v.add("userName", users.get((int) id - 1).get("userName"));
            v.add("userCoverResUrl", users.get((int) id - 1).get("headImageUrl"));
        }
        v.add("assembleUserId", g.get("assembleUserId"));
        v.add("assembleId", g.get("assembleId"));
        return v;
    }

    /** The activity's goods, one of each at its first spec. */
    static JsonArray comList(Store st, JsonObject a) {
        JsonObject m = st.find(st.list("merchants"), "merchantId", a.get("merchantId").getAsString());
        JsonArray out = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("commodityIds")) {
            JsonObject goods = st.find(m.getAsJsonArray("goods"), "commodityId", id.getAsString());
            JsonObject spec = goods.getAsJsonArray("specList").get(0).getAsJsonObject();
            JsonObject c = new JsonObject();
            c.add("commodityId", goods.get("commodityId"));
            c.add("commodityName", goods.get("name"));
            c.add("coverUrl", goods.get("coverUrl"));
            c.add("unitPrice", spec.get("price"));
            c.add("price", spec.get("price"));
            c.addProperty("quantity", 1);
            c.add("specName", spec.get("specName"));
            c.add("propertyList", new JsonArray());
            c.add("addMeteriaList", new JsonArray());
            out.add(c);
        }
        return out;
    }

    static JsonObject nearView(Store st, JsonObject g, JsonObject merchant) {
        JsonObject a = activity(st, g), rule = rule(st, g);
        JsonObject v = new JsonObject();
        for (String k : new String[]{"assembleUserId", "assembleId", "assembleRuleId", "startDate", "endDate", "createDate", "isShared"}) {
            v.add(k, g.get(k));
        }
        for (String k : new String[]{"merchantId", "assembleResId", "assembleName", "assembleResUrl"}) {
            v.add(k, a.get(k));
        }
        v.addProperty("inCount", g.getAsJsonArray("members").size());
        v.addProperty("isAssemble", false);
        v.addProperty("longitude", merchant.get("longitude").getAsString());
        v.addProperty("latitude", merchant.get("latitude").getAsString());
        JsonObject rv = new JsonObject();
        rv.add("count", rule.get("count"));
        rv.add("discount", rule.get("discount"));
        v.add("rule", rv);
        JsonObject leader = memberView(st, g, st.objects(g.getAsJsonArray("members")).get(0));
        v.add("leaderName", leader.get("userName"));
        v.add("leaderCoverUrl", leader.get("userCoverResUrl"));
        v.add("comList", comList(st, a));
        return v;
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
    }

    private static Date parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s);
        } catch (ParseException e) {
            throw new BackendServer.BadRequest("date " + s);
        }
    }
}
