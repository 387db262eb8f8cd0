package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The paths of the home screens that no other area serves: the home banners, the wish page's
 * address and the main screen's start-up report (home.json, which keeps the banner images and web
 * pages as paths under this server's address). The home tab's and the search's
 * course lists are CourseApi's catalogue; the user's info is MineApi's.
 */
class HomeApi {

    static void register(StubServer server) {
        JsonObject data = StubServer.load("home.json");
        Map<Integer, Integer> reports = new HashMap<>();

        // A banner's image, and the page that a type 4 banner opens, at this server's address.
        server.handle("php/system/api/all_banner", request -> {
            JsonArray banners = data.getAsJsonArray("banners").deepCopy();
            for (JsonElement element : banners) {
                JsonObject banner = element.getAsJsonObject();
                banner.addProperty("imgurl", server.url(banner.get("imgurl").getAsString()));
                if (banner.get("type").getAsInt() == 4) {
                    banner.addProperty("value", server.url(banner.get("value").getAsString()));
                }
            }
            return banners;
        });
        server.handle("php/student/api/is_volunteer", request -> {
            int uid = server.user(request.getInt("uid")).get("uid").getAsInt();
            JsonObject url = new JsonObject();
            url.addProperty("url", server.url(data.get("volunteer_url").getAsString()) + "?uid=" + uid + "&type=" + request.getInt("type"));
            return url;
        });
        server.handle("php/login/api/organ_id_count", request -> {
            int uid = server.user(request.getInt("uid")).get("uid").getAsInt();
            JsonObject count = new JsonObject();
            count.addProperty("count", reports.merge(uid, 1, Integer::sum));
            return count;
        });
    }
}
