// Stand-in for the app's backend server (not served): the account endpoints (SMS codes, login by code,
// WeChat/QQ login and binding, phone, passwords, nickname, avatar, logout), picture upload for every
// screen (kept in the Store and served at the address it answers) and the update check.
// SMS codes are issued here and checked once; the text sent to a phone is put in the system property
// stub.sms.<phone>, that phone's inbox (a system property, so every test sandbox of the JVM reads it).
// WeChat auth codes and QQ openids are told apart by stubserver/seed-account.json (known WeChat codes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static stubserver.BackendServer.expired;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

class AccountApi {

    private final Store st;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    /** "purpose/phone" -> the code last sent there. */
    private final Map<String, String> codes = new HashMap<>();
    /** bindToken -> {kind: openId|qqopenId, id}: a social account waiting for a phone. */
    private final Map<String, String[]> pendingBinds = new HashMap<>();

    private AccountApi(Store st) {
        this.st = st;
        try (InputStream in = AccountApi.class.getClassLoader().getResourceAsStream("stubserver/seed-account.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(BackendServer s) {
        final AccountApi a = new AccountApi(s.store);
        final Store st = s.store;

        // {mobilePhone, msgToken}: a login / reset code to that phone
        s.route("/app/user/sendMsgCode.json", r -> a.send("login", a.phone(r.req("mobilePhone"))));
        // {mobilePhone, msgCode, portSource, [province, city, area], [bindToken]}: unknown numbers are registered
        s.route("/app/user/mobileLogin", r -> {
            String phone = r.req("mobilePhone");
            if (!a.check("login", phone, r.req("msgCode"))) {
                return fail(-1, "验证码错误");
            }
            JsonObject user = st.find(st.list("users"), "mobilePhone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mobilePhone", phone);
                user.addProperty("passWord", a.digits(12));
                user.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
                user.addProperty("balance", 0);
                user.add("couponIds", new JsonArray());
                st.list("users").add(user);
            }
            if (r.get("bindToken") != null) {
                String[] social = a.pendingBinds.remove(r.get("bindToken"));
                if (social == null) {
                    return fail(-1, "绑定已失效，请重新登录");
                }
                user.addProperty(social[0], social[1]);
            }
            return a.loggedIn(user, "登录成功");
        });

        // {code}: WeChat's auth code -> login, or status 2 with a bindToken when no user has that WeChat
        s.route("/app/user/wechatLogin", r -> {
            String openId = a.wechatOpenId(r.req("code"));
            return openId == null ? fail(-1, "微信授权失败") : a.socialLogin("openId", openId);
        });
        s.route("/app/user/qqLogin", r -> {
            r.req("access_token");
            return a.socialLogin("qqopenId", r.req("openid"));
        });

        s.route("/app/user/wechatbind", r -> a.withUser(r, user -> {
            String openId = a.wechatOpenId(r.req("code"));
            return openId == null ? fail(-1, "微信授权失败") : a.bind(user, "openId", openId, "该微信已绑定其他账号");
        }));
        s.route("/app/user/qqbind", r -> a.withUser(r, user -> {
            r.req("access_token");
            return a.bind(user, "qqopenId", r.req("openid"), "该QQ已绑定其他账号");
        }));
        s.route("/app/user/removeWechatbind", r -> a.withUser(r, user -> a.unbind(user, "openId", "未绑定微信")));
        s.route("/app/user/removeQQbind", r -> a.withUser(r, user -> a.unbind(user, "qqopenId", "未绑定QQ")));

        // {token, mobilePhone}: a code to the new phone, which no other user may have
        s.route("/app/user/sendMsgCodeAtChangeMobilePhone", r -> a.withUser(r, user -> {
            String phone = a.phone(r.req("mobilePhone"));
            return st.find(st.list("users"), "mobilePhone", phone) != null ? fail(-1, "该手机号已被使用")
                    : a.send("phone", phone);
        }));
        s.route("/app/user/updateMobilePhone", r -> a.withUser(r, user -> {
            String phone = r.req("mobilePhone");
            if (!a.check("phone", phone, r.req("msgCode"))) {
                return fail(-1, "验证码错误");
            }
            user.addProperty("mobilePhone", phone);
            return ok(UserApi.userView(user));
        }));

        // {mobilePhone, passWord, msgCode}: forgotten password
        s.route("/app/user/resetPwd", r -> {
            String phone = r.req("mobilePhone");
            JsonObject user = st.find(st.list("users"), "mobilePhone", phone);
            if (user == null) {
                return fail(-1, "该手机号未注册");
            }
            if (!a.check("login", phone, r.req("msgCode"))) {
                return fail(-1, "验证码错误");
            }
            user.addProperty("passWord", r.req("passWord"));
            return ok(UserApi.userView(user));
        });
        s.route("/app/user/updatePwd", r -> a.withUser(r, user -> {
            if (!user.get("passWord").getAsString().equals(r.req("oldPwd"))) {
                return fail(-1, "原密码错误");
            }
            user.addProperty("passWord", r.req("pwd"));
            return ok(UserApi.userView(user));
        }));

        // {token}: a code to the user's own phone; then {token, payPwd (6 digits), msgCode}
        s.route("/app/user/sendMsgCodeAtSetPayPwd", r -> a.withUser(r,
                user -> a.send("payPwd", user.get("mobilePhone").getAsString())));
        s.route("/app/user/updatePayPwd", r -> a.withUser(r, user -> {
            String payPwd = r.req("payPwd");
            if (!payPwd.matches("\\d{6}")) {
                return fail(-1, "支付密码为6位数字");
            }
            if (!a.check("payPwd", user.get("mobilePhone").getAsString(), r.req("msgCode"))) {
                return fail(-1, "验证码错误");
            }
            user.addProperty("payPwd", payPwd);
            return ok(UserApi.userView(user));
        }));

        s.route("/app/user/updateUserName", r -> a.withUser(r, user -> {
            user.addProperty("userName", r.req("userName"));
            return ok(UserApi.userView(user));
        }));

        // multipart upload with {token} in the query -> ResourceModel; the file is kept and served at an address under /res/
        s.route("/res/upload", r -> a.withUser(r, user -> {
            if (r.file == null) {
                return fail(-1, "请选择图片");
            }
            String id = "res" + a.digits(10);
            st.resources.put(id, s.baseUrl() + "res/" + id + ".jpg");
            st.pictures.put("/res/" + id + ".jpg", r.file);
            JsonObject data = new JsonObject();
            data.addProperty("resourceId", id);
            return ok(data);
        }));
        s.route("/app/user/udpateHeadImage", r -> a.withUser(r, user -> {
            String id = r.req("headImageResId");
            if (!st.resources.containsKey(id)) {
                return fail(-1, "图片不存在");
            }
            user.addProperty("headImageUrl", st.resources.get(id));
            return ok(UserApi.userView(user));
        }));

        // {token}: the token is no longer valid
        s.route("/app/user/logout", r -> a.withUser(r, user -> {
            st.logout(r.get("token"));
            return ok(new JsonObject());
        }));

        // GET: the latest published version, as autoupdate/UpdateChecker reads it
        s.route("/version/customer", r -> {
            JsonObject v = a.seed.getAsJsonObject("version").deepCopy();
            v.addProperty("url", s.baseUrl() + "app/onemoreagain-" + v.get("versionName").getAsString() + ".apk");
            return v;
        });
    }

    private interface UserAction {
        JsonObject run(JsonObject user);
    }

    private JsonObject withUser(BackendServer.Request r, UserAction action) {
        JsonObject user = st.user(r);
        return user == null ? expired() : action.run(user);
    }

    private String phone(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new BackendServer.BadRequest("mobilePhone");
        }
        return phone;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Sends a new 6-digit code to the phone (its inbox) for one purpose. */
    private JsonObject send(String purpose, String phone) {
        String code = digits(6);
        codes.put(purpose + "/" + phone, code);
        System.setProperty("stub.sms." + phone, "【下一单】您的验证码是" + code + "，5分钟内有效。");
        return ok(new JsonObject());
    }

    /** Whether the code is the one sent to the phone for that purpose; a right code is used up. */
    private boolean check(String purpose, String phone, String code) {
        return codes.remove(purpose + "/" + phone, code);
    }

    private String wechatOpenId(String code) {
        JsonObject known = seed.getAsJsonObject("wechatCodes");
        return known.has(code) ? known.get(code).getAsString() : null;
    }

    private JsonObject socialLogin(String kind, String id) {
        JsonObject user = st.find(st.list("users"), kind, id);
        if (user != null) {
            return loggedIn(user, "登录成功");
        }
        String bindToken = "bind" + digits(16);
        pendingBinds.put(bindToken, new String[]{kind, id});
        JsonObject data = new JsonObject();
        data.addProperty("status", 2);
        data.addProperty("result", bindToken);
        return ok(data);
    }

    /** LoginModel with a new token, msg, and cookies [mobilePhone, passWord] for the auto-login. */
    private JsonObject loggedIn(JsonObject user, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        data.addProperty("token", st.login(user));
        JsonArray cookies = new JsonArray();
        for (String k : new String[]{"mobilePhone", "passWord"}) {
            JsonObject c = new JsonObject();
            c.add("value", user.get(k));
            cookies.add(c);
        }
        JsonObject answer = ok(data);
        answer.addProperty("msg", msg);
        answer.add("cookies", cookies);
        return answer;
    }

    private JsonObject bind(JsonObject user, String kind, String id, String takenMsg) {
        JsonObject other = st.find(st.list("users"), kind, id);
        if (other != null && other != user) {
            return fail(-1, takenMsg);
        }
        user.addProperty(kind, id);
        return ok(new JsonObject());
    }

    private JsonObject unbind(JsonObject user, String kind, String notBoundMsg) {
        if (!user.has(kind)) {
            return fail(-1, notBoundMsg);
        }
        user.remove(kind);
        return ok(new JsonObject());
    }
}
