// Stand-in for the app's backend server (not served): the order endpoints (price check, add, list,
// detail, cancel, confirm, remind, after-sales, group-buy orders (joined when paid), comments with uploaded photos, WeChat/Alipay orders,
// errand orders (seeded) with their balance payment and comments). Prices come from the
// merchants' goods (spec, add-ons), the offers of seed-shop.json, activities and delivery areas in seed.json and the user's coupons; the
// addresses of seed-order.json join their users' addresses (served by PersonApi); its takeout orders
// (the group-buys' orders among them) are held with their lines priced as an order's.
// An order stays unpaid until a payment notice arrives (/notify/paid, sent in the pay service's place).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.BackendServer.expired;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

public class OrderApi {

    static final int UNPAY = 1, ORDERED = 2, WAIT_DIST = 4, USER_CANCELED = 8, DISTING = 16, FINISHED = 64,
            AWAIT_RETURN = 128, SENDED = 2048;

    final Store st;
    final JsonObject seed;
    /** orderId -> order, as BillDetailTakeOutModel reads it (plus the owner's mobilePhone). */
    final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    long nextOrderId = 10001;

    OrderApi(Store st) {
        this.st = st;
        try (InputStreamReader in = new InputStreamReader(
                OrderApi.class.getClassLoader().getResourceAsStream("stubserver/seed-order.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            st.list("users").add(u);
        }
        // the seeded addresses are kept with their users, where the address endpoints (PersonApi) keep them
        for (JsonObject a : st.objects(seed.getAsJsonArray("addresses"))) {
            JsonObject v = a.deepCopy();
            v.remove("mobilePhone");
            PersonApi.addresses(st.find(st.list("users"), "mobilePhone", a.get("mobilePhone").getAsString())).add(v);
        }
        for (JsonObject e : st.objects(seed.getAsJsonArray("errands"))) {
            e.addProperty("errand", true);
            e.addProperty("isComment", false);
            setStatus(e, e.get("status").getAsInt());
            orders.put(e.get("orderId").getAsLong(), e);
        }
        for (JsonObject o : st.objects(seed.getAsJsonArray("orders"))) {
            seedOrder(o);
        }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static void register(BackendServer s) {
        final OrderApi o = new OrderApi(s.store);
        final Store st = s.store;

        // Not called by the app: the pay service's notice that an order is paid (tests send it in
        // WeChat's or Alipay's place), and the merchant's and rider's side moving an order on.
        s.route("/notify/paid", r -> {
            JsonObject order = o.orders.get(Long.parseLong(r.req("orderId")));
            if (order == null || order.get("status").getAsInt() != UNPAY) {
                return fail(-1, "订单不存在或不是待支付");
            }
            o.setStatus(order, ORDERED);
            order.addProperty("paySource", r.req("paySource"));
            if (order.has("assembleUserId")) {
                AssembleApi.join(st, o.userOf(order), order.get("assembleUserId").getAsString(), order.get("orderId").getAsLong());
            }
            return ok(new JsonObject());
        });
        s.route("/notify/merchant", r -> {
            JsonObject order = o.orders.get(Long.parseLong(r.req("orderId")));
            if (order == null) {
                return fail(-1, "订单不存在");
            }
            o.setStatus(order, r.intOr("status", FINISHED));
            if (r.intOr("status", FINISHED) == FINISHED) {
                order.addProperty("orderFinishDate", now());
            }
            return ok(new JsonObject());
        });
        s.route("/app/order/checkAndGetPrice", r -> o.withUser(r, user -> {
            JsonObject price = o.price(user, r);
            return price.has("status") ? price : ok(price);
        }));
        s.route("/app/order/add", r -> o.withUser(r, user -> o.add(user, r)));
        // A group-buy order: a member starting or joining a group; the member is put in the group when it is paid.
        s.route("/app/order/checkPriceOnAssemble", r -> o.withUser(r, user -> {
            JsonObject price = o.assemblePrice(user, r);
            return price.has("status") ? price : ok(price);
        }));
        s.route("/app/order/insertAssemble", r -> o.withUser(r, user -> o.add(user, r, o.assemblePrice(user, r))));
        s.route("/app/order/takeoutList", r -> o.withUser(r, user -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : o.orders.values()) {
                if (order.get("userMobilePhone").getAsString().equals(user.get("mobilePhone").getAsString()) && !order.has("errand")) {
                    mine.add(0, order);
                }
            }
            return ok(Store.group(Store.page(mine, r), mine.size()));
        }));
        s.route("/app/order/takeoutDetail", r -> o.withOrder(r, order -> ok(order)));
        s.route("/app/order/errandDetail", r -> o.withOrder(r, order -> order.has("errand") ? ok(order) : fail(-1, "订单不存在")));
        s.route("/app/order/payUseBalance", r -> o.withOrder(r, order -> {
            JsonObject user = o.userOf(order);
            JsonElement pwd = o.seed.getAsJsonObject("payPwds").get(user.get("mobilePhone").getAsString());
            if (pwd == null || !pwd.getAsString().equals(r.req("payPwd"))) {
                return fail(-1, "支付密码错误");
            } else if (order.get("status").getAsInt() != UNPAY) {
                return fail(-1, "订单已支付或已关闭");
            } else if (user.get("balance").getAsDouble() < order.get("payMoney").getAsDouble()) {
                return fail(-1, "余额不足");
            }
            user.addProperty("balance", round(user.get("balance").getAsDouble() - order.get("payMoney").getAsDouble()));
            o.setStatus(order, ORDERED);
            order.addProperty("paySource", "余额支付");
            return ok(new JsonObject());
        }));
        s.route("/app/comment/errandAdd", r -> o.withOrder(r, order -> {
            if (!order.has("errand") || order.get("status").getAsInt() != FINISHED || order.get("isComment").getAsBoolean()) {
                return fail(-1, "订单完成后才能评价，且只能评价一次");
            }
            JsonObject c = new JsonObject();
            c.addProperty("score", r.dbl("score"));
            c.addProperty("comment", r.get("comment"));
            order.add("comment", c);
            order.addProperty("isComment", true);
            return ok(new JsonObject());
        }));
        s.route("/app/order/getLocation", r -> o.withOrder(r, order -> {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"fromLng", "fromLat", "deliverLng", "deliverLat", "receiveLongitude", "receiveLatitude"}) {
                v.add(k, order.get(k));
            }
            v.addProperty("distanceStr", Math.round(Store.distance(order.get("deliverLat").getAsDouble(), order.get("deliverLng").getAsDouble(),
                    order.get("receiveLatitude").getAsDouble(), order.get("receiveLongitude").getAsDouble())));
            return ok(v);
        }));
        s.route("/app/order/userCancle", r -> o.withOrder(r, order -> {
            int status = order.get("status").getAsInt();
            if (status != UNPAY && status != ORDERED && status != WAIT_DIST) {
                return fail(-1, "订单当前状态不能取消");
            }
            o.setStatus(order, USER_CANCELED);
            order.addProperty("userCancleReason", r.req("userCancleReason"));
            order.addProperty("userCancleDate", now());
            if (order.has("couponId")) {
                o.userOf(order).getAsJsonArray("couponIds").add(new JsonPrimitive(order.get("couponId").getAsLong()));
            }
            return ok(new JsonObject());
        }));
        s.route("/app/order/userAffirm", r -> o.withOrder(r, order -> {
            int status = order.get("status").getAsInt();
            if (status != DISTING && status != SENDED) {
                return fail(-1, "订单还未配送");
            }
            o.setStatus(order, FINISHED);
            order.addProperty("orderFinishDate", now());
            return ok(new JsonObject());
        }));
        s.route("/app/order/remind", r -> o.withOrder(r, order -> {
            if (order.get("status").getAsInt() != WAIT_DIST) {
                return fail(-1, "商家接单后才能催单");
            }
            order.addProperty("remindStatus", 1);
            order.addProperty("remindDate", now());
            return ok(new JsonObject());
        }));
        s.route("/app/order/userReturn", r -> o.withOrder(r, order -> {
            if (order.get("status").getAsInt() != FINISHED) {
                return fail(-1, "订单完成后才能申请售后");
            }
            o.setStatus(order, AWAIT_RETURN);
            order.addProperty("applyReturnReason", r.req("returnReason"));
            order.addProperty("applyReturnDate", now());
            return ok(new JsonObject());
        }));
        s.route("/app/order/getWechatOrder", r -> o.withOrder(r, order -> {
            if (order.get("status").getAsInt() != UNPAY) {
                return fail(-1, "订单已支付或已关闭");
            }
            JsonObject p = new JsonObject();
            p.addProperty("appId", o.seed.get("wechatAppId").getAsString());
            p.addProperty("partnerId", "1900000109");
            p.addProperty("prepayId", "wx" + order.get("orderId").getAsLong());
            p.addProperty("packageValue", "Sign=WXPay");
            p.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", Integer.toHexString(p.toString().hashCode()));
            JsonObject v = new JsonObject();
            v.addProperty("result", p.toString());
            return ok(v);
        }));
        s.route("/app/order/getAlipayOrder", r -> o.withOrder(r, order -> {
            if (order.get("status").getAsInt() != UNPAY) {
                return fail(-1, "订单已支付或已关闭");
            }
            JsonObject v = new JsonObject();
            v.addProperty("result", "out_trade_no=" + order.get("orderId").getAsLong() + "&total_amount=" + order.get("payMoney").getAsString());
            return ok(v);
        }));
        s.route("/app/comment/add", r -> o.withOrder(r, order -> {
            if (order.get("status").getAsInt() != FINISHED || order.get("isComment").getAsBoolean()) {
                return fail(-1, "订单完成后才能评价，且只能评价一次");
            }
            JsonObject c = new JsonObject();
            c.addProperty("shopTasteScore", r.dbl("shopTasteScore"));
            c.addProperty("shopPackScore", r.dbl("shopPackScore"));
            c.addProperty("content", r.get("content"));
            JsonArray photos = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                String id = r.get("photoResId" + i);
                if (id != null && !id.isEmpty()) {
                    if (!st.resources.containsKey(id)) {
                        return fail(-1, "图片不存在");
                    }
                    photos.add(id);
                }
            }
            c.add("photoResIds", photos);
            c.add("commoditys", new JsonParser().parse(r.req("commoditys")));
            order.add("comment", c);
            order.addProperty("isComment", true);
            return ok(new JsonObject());
        }));
    }

    interface UserStep {
        JsonObject run(JsonObject user);
    }

    JsonObject withUser(BackendServer.Request r, UserStep step) {
        JsonObject user = st.user(r);
        return user == null ? expired() : step.run(user);
    }

    JsonObject withOrder(BackendServer.Request r, UserStep step) {
        return withUser(r, user -> {
            JsonObject order = orders.get(Long.parseLong(r.req("orderId")));
            if (order == null || !order.get("userMobilePhone").getAsString().equals(user.get("mobilePhone").getAsString())) {
                return fail(-1, "订单不存在");
            }
            return step.run(order);
        });
    }

    List<JsonObject> addresses(JsonObject user) {
        return st.objects(PersonApi.addresses(user));
    }

    JsonObject userOf(JsonObject order) {
        return st.find(st.list("users"), "mobilePhone", order.get("userMobilePhone").getAsString());
    }

    void setStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("statusLabel", seed.getAsJsonObject("statusLabels").get(String.valueOf(status)).getAsString());
    }

    /**
     * checkAndGetPriceModel for the goods of the request: goods at the seed's (spec) prices, one unit
     * at its offer (offer()), delivery fee, the merchant's 满减 and 新用户 activities, the user's best
     * coupon (couponType 1) and red packet (couponType 2). An error answer when an input is wrong.
     */
    JsonObject price(JsonObject user, BackendServer.Request r) {
        JsonObject m = st.find(st.list("merchants"), "merchantId", r.req("merchantId"));
        if (m == null) {
            return fail(-1, "商家不存在");
        }
        JsonObject address = null;
        for (JsonObject a : addresses(user)) {
            if (a.get("userRecvAddressId").getAsString().equals(r.req("userRecvAddressId"))) {
                address = a;
            }
        }
        if (address == null) {
            return fail(-1, "收货地址不存在");
        }
        double distance = Store.distance(m, address.get("latitude").getAsDouble(), address.get("longitude").getAsDouble());
        if (!Store.delivers(m, address.get("latitude").getAsDouble(), address.get("longitude").getAsDouble())) {
            return fail(-1, "收货地址超出商家配送范围");
        }
        JsonArray lines = new JsonArray();
        double comPrice = 0;
        for (JsonElement e : new JsonParser().parse(r.req("commodityList")).getAsJsonArray()) {
            JsonObject line = line(m, e.getAsJsonObject());
            if (line.has("status")) {
                return line;
            }
            comPrice += line.get("price").getAsDouble();
            lines.add(line);
        }
        if (lines.size() == 0) {
            return fail(-1, "请选择商品");
        }
        JsonObject offer = offer(lines);
        double offerMoney = offer == null ? 0 : offer.get("money").getAsDouble();
        comPrice -= offerMoney;
        // a group order (assemblePrice) starts at the merchant's group start price, as the merchant page's cart does
        String start = r.get("assembleUserId") == null ? "startPrice" : "assembleStartPrice";
        if (comPrice < m.get(start).getAsDouble()) {
            return fail(-1, "未达到起送价¥" + m.get(start).getAsString());
        }
        JsonObject p = new JsonObject();
        p.add("merchantId", m.get("merchantId"));
        p.addProperty("distance", Math.round(distance));
        p.addProperty("comPrice", round(comPrice));
        p.addProperty("cutleryCost", 0);
        p.add("deliveryCust", m.get("deliveryCost"));
        p.addProperty("deliveryKindLabel", "商家配送");
        double dec = offerMoney;
        if (offer != null) {
            p.add(offer.get("rate").getAsDouble() < 5 ? "teJiaActivityId" : "zheKouActivityId", offer.get("activityId"));
            p.add("zheKouTitle", offer.get("title"));
            p.addProperty("zheKouPrice", new java.math.BigDecimal(String.valueOf(offerMoney)).stripTrailingZeros().toPlainString());
            p.add("rate", offer.get("rate"));
            p.add("activityCommodityId", offer.get("commodityId"));
        }
        for (JsonObject a : st.objects(m.getAsJsonArray("activityList"))) {
            Matcher full = Pattern.compile("满(\\d+)减(\\d+)").matcher(a.get("title").getAsString());
            Matcher fresh = Pattern.compile("新用户立减(\\d+)").matcher(a.get("title").getAsString());
            if (full.find() && comPrice >= Double.parseDouble(full.group(1))) {
                p.add("manjianActivityId", a.get("activityId"));
                p.add("manjianTitle", a.get("title"));
                p.addProperty("manjianDecMoney", Double.parseDouble(full.group(2)));
                dec += Double.parseDouble(full.group(2));
            } else if (fresh.find() && isNewUser(user)) {
                p.add("xinkeActivityId", a.get("activityId"));
                p.add("xinkeTitle", a.get("title"));
                p.addProperty("xinkeDecMoney", Double.parseDouble(fresh.group(1)));
                dec += Double.parseDouble(fresh.group(1));
            }
        }
        p.addProperty("isNewUser", isNewUser(user));
        for (int type = 1; type <= 2; type++) {
            JsonObject best = null;
            for (JsonElement id : user.getAsJsonArray("couponIds")) {
                JsonObject c = st.find(st.list("coupons"), "couponId", id.getAsString());
                if (c.get("couponType").getAsInt() == type && comPrice >= c.get("leastCost").getAsDouble()
                        && (best == null || c.get("reduceCost").getAsDouble() > best.get("reduceCost").getAsDouble())) {
                    best = c;
                }
            }
            if (best != null) {
                String key = type == 1 ? "coupon" : "redPacket";
                p.addProperty(key + "Id", best.get("couponId").getAsString());
                p.addProperty(key + "Money", best.get("reduceCost").getAsString());
                dec += best.get("reduceCost").getAsDouble();
            }
        }
        double total = comPrice + offerMoney + m.get("deliveryCost").getAsDouble();
        p.addProperty("totalPrice", round(total));
        p.addProperty("decPrice", round(Math.min(dec, total)));
        p.addProperty("payMoney", round(Math.max(total - dec, 0)));
        p.add("lines", lines);
        p.add("address", address);
        return p;
    }

    /**
     * price() for a group the user may join (or leads), of the group's goods only, less the group's
     * discount on the goods (assembleDecMoney).
     */
    JsonObject assemblePrice(JsonObject user, BackendServer.Request r) {
        JsonObject refusal = AssembleApi.refusal(st, user, r.req("assembleUserId"));
        if (refusal != null) {
            return refusal;
        }
        JsonObject g = AssembleApi.group(st, r.req("assembleUserId")), a = AssembleApi.activity(st, g);
        if (!a.get("merchantId").getAsString().equals(r.req("merchantId")) || !g.get("assembleId").getAsString().equals(r.req("assembleId"))
                || !g.get("assembleRuleId").getAsString().equals(r.req("assembleRuleId"))) {
            return fail(-1, "拼团不存在");
        }
        JsonObject p = price(user, r);
        if (p.has("status")) {
            return p;
        }
        for (JsonElement line : p.getAsJsonArray("lines")) {
            if (!a.getAsJsonArray("commodityIds").contains(line.getAsJsonObject().get("commodityId"))) {
                return fail(-1, line.getAsJsonObject().get("commodityName").getAsString() + "不参加拼团");
            }
        }
        double dec = round(p.get("comPrice").getAsDouble() * (100 - AssembleApi.rule(st, g).get("discount").getAsDouble()) / 100);
        p.addProperty("assembleDecMoney", dec);
        p.add("assembleUserId", g.get("assembleUserId"));
        p.add("assembleId", g.get("assembleId"));
        p.addProperty("decPrice", round(Math.min(p.get("decPrice").getAsDouble() + dec, p.get("totalPrice").getAsDouble())));
        p.addProperty("payMoney", round(Math.max(p.get("payMoney").getAsDouble() - dec, 0)));
        return p;
    }

    JsonObject add(JsonObject user, BackendServer.Request r) {
        return add(user, r, price(user, r));
    }

    /** Adds the order priced p (price() or assemblePrice()); a group order keeps its group. */
    JsonObject add(JsonObject user, BackendServer.Request r, JsonObject p) {
        if (p.has("status")) {
            return p;
        }
        if (Math.abs(p.get("payMoney").getAsDouble() - Double.parseDouble(r.req("payMoney"))) > 0.005) {
            return fail(-1, "订单价格已变动，请重新确认");
        }
        JsonObject m = st.find(st.list("merchants"), "merchantId", r.req("merchantId"));
        JsonObject a = p.getAsJsonObject("address");
        long id = nextOrderId++;
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id);
        order.add("userMobilePhone", user.get("mobilePhone"));
        order.add("userName", user.get("userName"));
        setStatus(order, UNPAY);
        order.addProperty("orderDate", now());
        order.addProperty("remark", r.get("remark") == null ? "" : r.get("remark"));
        order.addProperty("appointmentTime", r.get("appointmentTime"));
        order.addProperty("isAppointment", r.get("appointmentTime") != null);
        order.add("receiveName", a.get("linkName"));
        order.add("receiveMobilePhone", a.get("linkPhone"));
        order.addProperty("receiveAddress", a.get("address").getAsString());
        order.add("receiveLongitude", a.get("longitude"));
        order.add("receiveLatitude", a.get("latitude"));
        order.add("deliveryCost", p.get("deliveryCust"));
        order.add("payMoney", p.get("payMoney"));
        for (String k : new String[]{"assembleUserId", "assembleId", "assembleDecMoney"}) {
            if (p.has(k)) {
                order.add(k, p.get(k));
            }
        }
        if (p.has("activityCommodityId")) {
            order.add("rate", p.get("rate"));
            order.add(p.has("teJiaActivityId") ? "teJia" : "zheKou", p.get("zheKouTitle"));
        }
        for (String k : new String[]{"manjian", "xinke"}) {
            if (p.has(k + "ActivityId")) {
                order.add(k, p.get(k + "Title"));
                order.add(k + "Money", p.get(k + "DecMoney"));
            }
        }
        for (String k : new String[]{"coupon", "redPacket"}) {
            if (p.has(k + "Id")) {
                // a request naming none (the help-order steps send none) takes the one priced
                if (r.get(k + "Id") != null && !p.get(k + "Id").getAsString().equals(r.get(k + "Id"))) {
                    return fail(-1, "优惠券已变动，请重新确认");
                }
                order.add(k + "Id", p.get(k + "Id"));
                order.add(k + "Money", p.get(k + "Money"));
                user.getAsJsonArray("couponIds").remove(new JsonPrimitive(p.get(k + "Id").getAsLong()));
            }
        }
        fill(order, m, p.getAsJsonArray("lines"));
        JsonObject v = new JsonObject();
        v.addProperty("result", id);
        return ok(v);
    }

    /**
     * The line of an item of an order's commodityList as the app sends it (commodityId, specId, quantity, propertyList
     * by commodityProId, addMeteriaList by addMeteriaId): the goods at its spec's price plus its add-ons, each unit,
     * its properties named. An error answer when the merchant has no such goods, spec, property or add-on.
     */
    JsonObject line(JsonObject m, JsonObject item) {
        JsonObject goods = st.find(m.getAsJsonArray("goods"), "commodityId", item.get("commodityId").getAsString());
        int quantity = item.get("quantity").getAsInt();
        if (goods == null || quantity <= 0) {
            return fail(-1, "商品已下架");
        }
        double unit = goods.get("price").getAsDouble();
        String specName = null;
        if (item.has("specId") && item.get("specId").getAsLong() != 0) {
            JsonObject spec = st.find(goods.getAsJsonArray("specList"), "commoditySpecId", item.get("specId").getAsString());
            if (spec == null) {
                return fail(-1, "商品规格已变动");
            }
            unit = spec.get("price").getAsDouble();
            specName = spec.get("specName").getAsString();
        }
        JsonArray properties = new JsonArray(), addOns = new JsonArray();
        for (JsonObject p : members(item, "propertyList")) {
            JsonObject named = null;
            for (JsonObject title : members(goods, "propertyList")) {
                JsonObject name = st.find(title.getAsJsonArray("propertyNameList"), "commodityPropertyId", p.get("commodityProId").getAsString());
                if (name != null) {
                    named = new JsonObject();
                    named.add("commodityProId", name.get("commodityPropertyId"));
                    named.add("properTitle", title.get("propertyTitle"));
                    named.add("propertyName", name.get("propertyName"));
                }
            }
            if (named == null) {
                return fail(-1, "商品规格已变动");
            }
            properties.add(named);
        }
        for (JsonObject a : members(item, "addMeteriaList")) {
            JsonObject addOn = goods.has("materiaList")
                    ? st.find(goods.getAsJsonArray("materiaList"), "commodityProId", a.get("addMeteriaId").getAsString()) : null;
            if (addOn == null) {
                return fail(-1, "商品规格已变动");
            }
            unit += addOn.get("addMoney").getAsDouble();
            JsonObject v = new JsonObject();
            v.add("commodityId", goods.get("commodityId"));
            v.add("addMeteriaId", addOn.get("commodityProId"));
            v.add("addMeteriaName", addOn.get("propertyName"));
            v.addProperty("addMoney", addOn.get("addMoney").getAsString());
            addOns.add(v);
        }
        JsonObject line = new JsonObject();
        line.add("commodityId", goods.get("commodityId"));
        line.add("commodityName", goods.get("name"));
        line.add("coverUrl", goods.get("coverUrl"));
        line.addProperty("specId", item.has("specId") ? item.get("specId").getAsLong() : 0);
        line.addProperty("specName", specName);
        line.add("propertyList", properties);
        line.add("addMeteriaList", addOns);
        line.addProperty("quantity", quantity);
        line.addProperty("unitPrice", round(unit));
        line.addProperty("price", round(unit * quantity));
        return line;
    }

    /**
     * The offer on the lines (seed-shop.json's offers), as the app's cart prices it: one unit per order, of the first
     * line at a special price (under 5折) or, when there is none, of the first discounted line; that line's price drops
     * by the unit's discount (its add-ons stay). {activityId, commodityId, rate, title, money} or null.
     */
    JsonObject offer(JsonArray lines) {
        JsonObject best = null, line = null;
        for (JsonObject l : st.objects(lines)) {
            JsonObject o = st.find(st.list("offers"), "commodityId", l.get("commodityId").getAsString());
            if (o != null && (best == null || o.get("zheKouRate").getAsDouble() < 5 && best.get("zheKouRate").getAsDouble() >= 5)) {
                best = o;
                line = l;
            }
        }
        if (best == null) {
            return null;
        }
        double unit = line.get("unitPrice").getAsDouble(), rate = best.get("zheKouRate").getAsDouble();
        for (JsonObject a : members(line, "addMeteriaList")) {
            unit -= a.get("addMoney").getAsDouble();
        }
        double money = round(unit - round(unit * rate / 10));
        line.addProperty("price", round(line.get("price").getAsDouble() - money));
        JsonObject offer = new JsonObject();
        offer.add("activityId", best.get("activityId"));
        offer.add("commodityId", line.get("commodityId"));
        offer.addProperty("rate", rate);
        offer.addProperty("title", rate < 5 ? "特价商品" : "折扣商品");
        offer.addProperty("money", money);
        return offer;
    }

    /** The objects of a member list, none when it is absent. */
    List<JsonObject> members(JsonObject o, String member) {
        return o.has(member) ? st.objects(o.getAsJsonArray(member)) : new ArrayList<>();
    }

    /** Completes an order with its merchant's fields and its numbered lines, and holds it. */
    void fill(JsonObject order, JsonObject m, JsonArray lines) {
        long id = order.get("orderId").getAsLong();
        order.add("merchantId", m.get("merchantId"));
        order.add("shopName", m.get("shopName"));
        order.add("headImageUrl", m.get("headImageUrl"));
        order.add("shopMobilePhone", m.get("orderingPhone"));
        order.add("merchantPhone", m.get("orderingPhone"));
        order.add("shopAddress", m.get("address"));
        order.add("fromLng", m.get("longitude"));
        order.add("fromLat", m.get("latitude"));
        order.add("deliverLng", m.get("longitude"));
        order.add("deliverLat", m.get("latitude"));
        order.addProperty("distance", Math.round(Store.distance(m, order.get("receiveLatitude").getAsDouble(), order.get("receiveLongitude").getAsDouble())));
        order.addProperty("cutleryCost", 0);
        order.addProperty("isComment", false);
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            line.addProperty("orderCommodityId", id * 100 + i);
            line.addProperty("orderId", id);
            line.addProperty("userComment", 0);
        }
        order.add("commodityList", lines);
        orders.put(id, order);
    }

    /**
     * A takeout order of seed-order.json: its lines (as the app sends them) priced, paying the goods and
     * delivery less its discounts (manjianMoney, assembleDecMoney), placed minutesAgo (or on its orderDate).
     */
    void seedOrder(JsonObject o) {
        JsonObject m = st.find(st.list("merchants"), "merchantId", o.get("merchantId").getAsString());
        JsonArray lines = new JsonArray();
        double pay = m.get("deliveryCost").getAsDouble();
        for (JsonObject item : st.objects(o.remove("commodityList").getAsJsonArray())) {
            JsonObject line = line(m, item);
            lines.add(line);
            pay += line.get("price").getAsDouble();
        }
        for (String k : new String[]{"manjianMoney", "assembleDecMoney"}) {
            pay -= o.has(k) ? o.get(k).getAsDouble() : 0;
        }
        o.addProperty("payMoney", round(pay));
        o.add("deliveryCost", m.get("deliveryCost"));
        if (o.has("minutesAgo")) {
            o.addProperty("orderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - o.remove("minutesAgo").getAsLong() * 60000)));
        }
        if (o.get("status").getAsInt() == FINISHED) {
            o.addProperty("orderFinishDate", now());
        }
        setStatus(o, o.get("status").getAsInt());
        fill(o, m, lines);
    }

    boolean isNewUser(JsonObject user) {
        for (JsonObject order : orders.values()) {
            if (order.get("userMobilePhone").getAsString().equals(user.get("mobilePhone").getAsString())
                    && order.get("status").getAsInt() != UNPAY && order.get("status").getAsInt() != USER_CANCELED) {
                return false;
            }
        }
        return true;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
