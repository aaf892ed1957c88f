// Stand-in for the app's backend server (not served): the user endpoints of the start (login with
// password, auto-login, member info, push binding, first-start statistic).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.BackendServer.expired;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

class UserApi {

    static void register(BackendServer s) {
        final Store st = s.store;

        // {userName, passWord} -> LoginModel with a new token; cookies [userName, passWord] for MyApplication.initWithCookie
        s.route("/app/user/login", r -> login(st, r.req("userName"), r.req("passWord"), "账号或密码错误"));
        s.route("/app/user/autoLogin", r -> login(st, r.get("userName"), r.get("passWord"), "自动登录失败，请重新登录"));

        // {token} -> UserModel
        s.route("/app/user/info", r -> {
            JsonObject user = st.user(r);
            return user == null ? expired() : ok(userView(user));
        });

        // {token, registrationId}: the user's pushes go to this device
        s.route("/app/user/jpushBind", r -> {
            JsonObject user = st.user(r);
            if (user == null) {
                return expired();
            }
            user.addProperty("registrationId", r.req("registrationId"));
            JsonObject data = new JsonObject();
            data.add("registrationId", user.get("registrationId"));
            return ok(data);
        });

        // {province, city, area}: counts first starts per area
        s.route("/app/user/activeAmountStat", r -> {
            String key = "activeAmount/" + r.req("province") + "/" + r.req("city") + "/" + r.req("area");
            st.counters.merge(key, 1, Integer::sum);
            JsonObject data = new JsonObject();
            data.addProperty("count", st.counters.get(key));
            return ok(data);
        });
    }

    private static JsonObject login(Store st, String userName, String passWord, String failMsg) {
        JsonObject user = st.checkPassword(userName, passWord);
        if (user == null) {
            return fail(-1, failMsg);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        data.addProperty("token", st.login(user));
        JsonArray cookies = new JsonArray();
        for (String v : new String[]{userName, passWord}) {
            JsonObject c = new JsonObject();
            c.addProperty("value", v);
            cookies.add(c);
        }
        JsonObject answer = ok(data);
        answer.add("cookies", cookies);
        return answer;
    }

    /** The member as UserModel reads it (userName is the nickname). */
    static JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("passWord");
        v.remove("couponIds");
        v.remove("registrationId");
        v.remove("payPwd");
        return v;
    }
}
