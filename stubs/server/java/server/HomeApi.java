package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The paths of issue #4's screens: the home banners, the course lists (by module, grade, stage,
 * subject, category and name), the wish page's address, the user's info and the main screen's
 * start-up report. Courses and banners come from home.json; a course's teachers are named there by
 * key and sent whole.
 */
class HomeApi {

    static void register(StubServer server) {
        JsonObject data = StubServer.load("home.json");
        JsonObject teachers = data.getAsJsonObject("teachers");
        JsonArray courses = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            JsonArray teacher = new JsonArray();
            for (JsonElement key : course.getAsJsonArray("teacher")) {
                teacher.add(teachers.get(key.getAsString()));
            }
            course.add("teacher", teacher);
            courses.add(course);
        }
        Map<Integer, Integer> reports = new HashMap<>();

        server.handle("php/system/api/all_banner", request -> data.getAsJsonArray("banners"));
        server.handle("php/course/api/course_list", request -> {
            String name = request.get("name", "");
            return page(courses, request.getInt("curr"), request.getInt("limits"), course ->
                    matches(course, "nianji_id", request) && matches(course, "xueduan_id", request)
                            && matches(course, "module_id", request) && matches(course, "xueke_id", request)
                            && course.get("name").getAsString().contains(name));
        });
        server.handle("php/course/api/subject_course_list", request -> {
            JsonElement subject = new JsonPrimitive(request.getInt("subject_id"));
            return page(courses, request.getInt("curr"), request.getInt("limits"),
                    course -> course.getAsJsonArray("subject_ids").contains(subject));
        });
        server.handle("php/student/api/is_volunteer", request -> {
            int uid = user(server, request.getInt("uid")).get("uid").getAsInt();
            JsonObject url = new JsonObject();
            url.addProperty("url", data.get("volunteer_url").getAsString() + "?uid=" + uid + "&type=" + request.getInt("type"));
            return url;
        });
        server.handle("php/student/api/my_info", request -> {
            JsonObject user = user(server, request.getInt("uid")).deepCopy();
            user.remove("password");
            JsonObject info = new JsonObject();
            info.add("info", user);
            return info;
        });
        server.handle("php/login/api/organ_id_count", request -> {
            int uid = user(server, request.getInt("uid")).get("uid").getAsInt();
            JsonObject count = new JsonObject();
            count.addProperty("count", reports.merge(uid, 1, Integer::sum));
            return count;
        });
    }

    private static JsonObject user(StubServer server, int uid) throws StubServer.ApiError {
        JsonObject user = server.users.get(uid);
        if (user == null) {
            throw new StubServer.ApiError(404, "用户不存在");
        }
        return user;
    }

    /** A filter that the request sets with a positive id; an absent one lets every course through. */
    private static boolean matches(JsonObject course, String field, StubServer.Request request) {
        int id = request.getInt(field, 0);
        return id <= 0 || course.get(field).getAsInt() == id;
    }

    /** One page (curr counts from 1) of the courses that pass, as EList reads it. */
    private static JsonObject page(JsonArray courses, int curr, int limits, Predicate<JsonObject> filter) {
        JsonArray found = new JsonArray();
        for (JsonElement course : courses) {
            if (filter.test(course.getAsJsonObject())) {
                found.add(course);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (curr - 1) * limits); i < Math.min(found.size(), curr * limits); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("curr", curr);
        page.addProperty("limits", limits);
        page.addProperty("total", found.size());
        page.add("list", list);
        return page;
    }
}
