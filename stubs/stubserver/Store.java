// Stand-in for the app's backend server (not served): its state, held in memory. Seeded from the
// classpath resource stubserver/seed.json (agents, categories, merchants with goods and specs, ads,
// coupons, users); logins add tokens, claims add coupons to a user.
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public final JsonObject seed;
    /** token -> user object of seed.users. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Uploaded pictures (/res/upload): resource id -> its address, and the path of that address -> the picture's bytes. */
    public final Map<String, String> resources = new HashMap<>();
    public final Map<String, byte[]> pictures = new java.util.concurrent.ConcurrentHashMap<>();
    /** Named counters (e.g. first starts per area). */
    public final Map<String, Integer> counters = new HashMap<>();

    Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store fromSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the class path");
            }
            return new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The objects of a seed list, for loops. */
    public List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first object of a list whose member equals the value, or null. */
    public JsonObject find(JsonArray array, String member, String value) {
        for (JsonObject o : objects(array)) {
            if (o.has(member) && o.get(member).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- users and tokens

    /** A new random token for the user. */
    public String login(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), user);
        return sb.toString();
    }

    /** The token is no longer valid. */
    public void logout(String token) {
        tokens.remove(token);
    }

    /** The user whose name and password match, or null. */
    public JsonObject checkPassword(String userName, String passWord) {
        JsonObject user = find(list("users"), "mobilePhone", userName);
        return user != null && user.get("passWord").getAsString().equals(passWord) ? user : null;
    }

    /** The user of the request's token, or null for an absent or unknown token. */
    public JsonObject user(BackendServer.Request r) {
        String token = r.get("token");
        return token == null ? null : tokens.get(token);
    }

    /** Whether the request carries a token at all (an empty token counts as none). */
    public static boolean hasToken(BackendServer.Request r) {
        return r.get("token") != null && !r.get("token").isEmpty();
    }

    // ---------------------------------------------------------------- places

    /** Great-circle distance in metres (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double distance(JsonObject merchant, double lat, double lng) {
        return distance(lat, lng, merchant.get("latitude").getAsDouble(), merchant.get("longitude").getAsDouble());
    }

    /** Whether the position lies inside the merchant's delivery area (busScopeList, the corners of a polygon). */
    public static boolean delivers(JsonObject merchant, double lat, double lng) {
        JsonArray c = merchant.getAsJsonArray("busScopeList");
        boolean inside = false;
        for (int i = 0, j = c.size() - 1; i < c.size(); j = i++) {
            JsonObject a = c.get(i).getAsJsonObject(), b = c.get(j).getAsJsonObject();
            double latA = a.get("lat").getAsDouble(), lngA = a.get("lng").getAsDouble();
            double latB = b.get("lat").getAsDouble(), lngB = b.get("lng").getAsDouble();
            if ((latA > lat) != (latB > lat) && lng < (lngB - lngA) * (lat - latA) / (latB - latA) + lngA) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** Merchants within seed.nearbyMeters of the position, nearest first. */
    public List<JsonObject> nearbyMerchants(final double lat, final double lng) {
        double max = seed.get("nearbyMeters").getAsDouble();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objects(list("merchants"))) {
            if (distance(m, lat, lng) <= max) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingDouble(m -> distance(m, lat, lng)));
        return out;
    }

    // ---------------------------------------------------------------- paging

    /**
     * One page of the list, as the caller asks: offset + pageSize, or page / pageNum (from 1) with
     * rows / pageSize. Without any, the first 20.
     */
    public static <T> List<T> page(List<T> all, BackendServer.Request r) {
        int size = r.intOr("pageSize", r.intOr("rows", 20));
        int pageNo = r.intOr("pageNum", r.intOr("page", 1));
        int from = r.intOr("offset", (pageNo - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** {data:[...], total} as GroupModel and the v3 DataBeanX classes read it. */
    public static JsonObject group(List<? extends JsonElement> items, int total) {
        JsonArray data = new JsonArray();
        for (JsonElement e : items) {
            data.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", total);
        return o;
    }
}
