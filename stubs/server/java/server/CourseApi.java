package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The course catalogue that every screen reads (the home tab, the search, the course tab, the
 * players, the collections and play records of the mine tab): courses, their lessons (resources)
 * and teachers, and each user's collections and play records; from course.json, which holds the
 * lessons of some courses (the others' are made from the course, see the constructor).
 * A lesson marked "vip" has video addresses only for a VIP user (vip_info with vip_status 2 or 4
 * on the server's user); the others play for everyone. Video addresses point at this server and
 * carry the video's length in seconds as their "duration" parameter, where the player stand-in
 * reads it. Collections and play records are kept in memory per uid, seeded from course.json: a
 * seeded play is given by its time, or by its age in days for the recent ones (today's and
 * yesterday's groups). A collection's last lesson, study time and progress come from the plays.
 */
class CourseApi {
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final StubServer server;
    private final JsonObject data = StubServer.load("course.json");
    /** uid -> course id -> time collected (s), in the order collected. */
    private final Map<Integer, LinkedHashMap<Integer, Long>> collections = new HashMap<>();
    /** uid -> resource id -> time played (s), in the order played. */
    private final Map<Integer, LinkedHashMap<Integer, Long>> records = new HashMap<>();
    /** The lessons by id, each with its teacher, in the catalogue's order. */
    private final Map<Integer, JsonObject> resources = new LinkedHashMap<>();

    private CourseApi(StubServer server) {
        this.server = server;
        for (JsonElement e : data.getAsJsonArray("resources")) {
            JsonObject resource = e.getAsJsonObject();
            resource.add("teacher_info", teacher(resource.get("teacher_id").getAsInt()));
            resources.put(resource.get("id").getAsInt(), resource);
        }
        // A course whose lessons course.json doesn't hold gets as many as its resource_count says,
        // made from its own fields: its name, teacher and picture; the first free, the rest for VIP.
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            int courseId = course.get("id").getAsInt();
            if (!course.has("resource_count") || !lessons(courseId).isEmpty()) {
                continue;
            }
            for (int n = 1; n <= course.get("resource_count").getAsInt(); n++) {
                JsonObject lesson = new JsonObject();
                lesson.addProperty("id", courseId * 100 + n);
                lesson.addProperty("course_id", courseId);
                lesson.addProperty("name", "第" + n + "课时 " + course.get("name").getAsString().replaceFirst("^.*：", ""));
                lesson.addProperty("hits", course.get("learn_cont").getAsString());
                lesson.add("bigimg", course.get("bigimg"));
                lesson.addProperty("duration", 300 + 60 * (n % 6));
                lesson.addProperty("vip", n > 1);
                lesson.add("teacher_id", course.getAsJsonArray("teacher_ids").get(0));
                lesson.add("teacher_info", teacher(lesson.get("teacher_id").getAsInt()));
                resources.put(courseId * 100 + n, lesson);
            }
        }
        long now = now();
        for (Map.Entry<String, JsonElement> seed : data.getAsJsonObject("collections").entrySet()) {
            LinkedHashMap<Integer, Long> courses = collections.computeIfAbsent(Integer.valueOf(seed.getKey()), k -> new LinkedHashMap<>());
            for (JsonElement e : newestLast(seed.getValue().getAsJsonArray())) {
                courses.put(e.getAsJsonObject().get("course_id").getAsInt(), seconds(e.getAsJsonObject().get("time").getAsString()));
            }
        }
        for (Map.Entry<String, JsonElement> seed : data.getAsJsonObject("records").entrySet()) {
            LinkedHashMap<Integer, Long> played = records.computeIfAbsent(Integer.valueOf(seed.getKey()), k -> new LinkedHashMap<>());
            List<JsonElement> plays = newestLast(seed.getValue().getAsJsonArray());
            for (int i = 0; i < plays.size(); i++) {
                JsonObject play = plays.get(i).getAsJsonObject();
                played.put(play.get("resource_id").getAsInt(), play.has("days_ago")
                        ? now - play.get("days_ago").getAsInt() * 86400L - (plays.size() - 1 - i) : seconds(play.get("time").getAsString()));
            }
        }
    }

    static void register(StubServer server) {
        CourseApi api = new CourseApi(server);
        server.handle("php/course/api/course_list", api::courses);
        server.handle("php/course/api/subject_course_list", request -> {
            JsonPrimitive subject = new JsonPrimitive(request.getInt("subject_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : api.data.getAsJsonArray("courses")) {
                JsonArray subjects = e.getAsJsonObject().getAsJsonArray("subject_ids");
                if (subjects != null && subjects.contains(subject)) {
                    list.add(e.getAsJsonObject());
                }
            }
            return api.details(StubServer.eList(list, request));
        });
        server.handle("php/course/api/course_info", request -> api.detail(api.course(request.getInt("id"))));
        server.handle("php/course/api/course_teacher_list", request -> api.teachers(api.course(request.getInt("course_id"))));
        server.handle("php/course/api/resource_list", request -> StubServer.eList(api.lessons(request.getInt("course_id")), request));
        server.handle("php/course/api/search_info", request -> api.offset(request.getInt("course_id"), request.getInt("resource_id")));
        server.handle("php/course/api/resource_info", request -> api.info(api.resource(request.getInt("id")), request.getInt("student_id", 0)));
        server.handle("php/course/api/check_course_collection", request -> api.collectionStatus(request.getInt("student_id", 0), request.getInt("course_id")));
        server.handle("php/course/api/course_collection_add", request -> api.collect(request.getInt("uid", 0), request.getInt("course_id"), true));
        server.handle("php/course/api/course_collection_del", request -> api.collect(request.getInt("uid", 0), request.getInt("course_id"), false));
        server.handle("php/course/api/course_collection_list", request -> StubServer.eList(api.collected(request.getInt("uid")), request));
        server.handle("php/course/api/resource_record_add", request -> api.record(request.getInt("resource_id"), request.getInt("uid", 0)));
        server.handle("php/course/api/resource_record_list", api::playRecords);
        server.handle("php/course/api/clear_resource_record", request -> api.clearRecords(request.getInt("uid")));
    }

    /** Courses filtered by whichever of grade, section, module, subject and name the call names. */
    private JsonObject courses(StubServer.Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (matches(course, "nianji_id", request) && matches(course, "xueduan_id", request)
                    && matches(course, "module_id", request) && matches(course, "xueke_id", request)
                    && course.get("name").getAsString().contains(request.get("name", ""))) {
                list.add(course);
            }
        }
        return details(StubServer.eList(list, request));
    }

    /** The page with each of its courses in detail. */
    private JsonObject details(JsonObject page) {
        JsonArray list = new JsonArray();
        for (JsonElement course : page.getAsJsonArray("list")) {
            list.add(detail(course.getAsJsonObject()));
        }
        page.add("list", list);
        return page;
    }

    /** A filter that the request sets with a positive id; an absent one lets every course through. */
    private static boolean matches(JsonObject course, String field, StubServer.Request request) {
        int id = request.getInt(field, 0);
        return id <= 0 || course.get(field).getAsInt() == id;
    }

    private JsonObject course(int id) throws StubServer.ApiError {
        for (JsonElement course : data.getAsJsonArray("courses")) {
            if (course.getAsJsonObject().get("id").getAsInt() == id) {
                return course.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(404, "课程不存在");
    }

    private JsonObject detail(JsonObject course) {
        JsonObject detail = course.deepCopy();
        detail.add("teacher", StubServer.GSON.toJsonTree(teachers(course)));
        detail.addProperty("resource_count", lessons(course.get("id").getAsInt()).size());
        return detail;
    }

    private List<JsonObject> teachers(JsonObject course) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : course.getAsJsonArray("teacher_ids")) {
            list.add(teacher(id.getAsInt()));
        }
        return list;
    }

    private JsonObject teacher(int id) {
        for (JsonElement teacher : data.getAsJsonArray("teachers")) {
            if (teacher.getAsJsonObject().get("id").getAsInt() == id) {
                return teacher.getAsJsonObject();
            }
        }
        return null;
    }

    /** The course's lessons in order, each with its teacher. */
    private List<JsonObject> lessons(int courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject resource : resources.values()) {
            if (resource.get("course_id").getAsInt() == courseId) {
                list.add(resource);
            }
        }
        return list;
    }

    private JsonObject resource(int id) throws StubServer.ApiError {
        JsonObject resource = resources.get(id);
        if (resource == null) {
            throw new StubServer.ApiError(404, "课时不存在");
        }
        return resource;
    }

    /** Where the lesson stands in its course, counted from 1. */
    private JsonObject offset(int courseId, int resourceId) throws StubServer.ApiError {
        List<JsonObject> lessons = lessons(courseId);
        for (int i = 0; i < lessons.size(); i++) {
            if (lessons.get(i).get("id").getAsInt() == resourceId) {
                JsonObject offset = new JsonObject();
                offset.addProperty("offset", i + 1);
                return offset;
            }
        }
        throw new StubServer.ApiError(404, "课时不存在");
    }

    private JsonObject info(JsonObject resource, int uid) {
        JsonObject info = new JsonObject();
        int id = resource.get("id").getAsInt();
        info.addProperty("id", id);
        info.addProperty("name", resource.get("name").getAsString());
        info.addProperty("bigimg", resource.get("bigimg").getAsString());
        boolean playable = !resource.get("vip").getAsBoolean() || isVip(uid);
        String video = server.url("video/r" + id);
        String length = ".mp4?duration=" + resource.get("duration").getAsInt();
        info.addProperty("video_url", playable ? video + length : "");
        info.addProperty("video_bqurl", playable ? video + "_480" + length : "");
        info.addProperty("video_gqurl", playable ? video + "_540" + length : "");
        info.addProperty("video_cqurl", playable ? video + "_720" + length : "");
        return info;
    }

    private boolean isVip(int uid) {
        JsonObject user = server.users.get(uid);
        if (user != null && user.has("vip_info")) {
            for (JsonElement vip : user.getAsJsonArray("vip_info")) {
                int status = vip.getAsJsonObject().get("vip_status").getAsInt();
                if (status == 2 || status == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject collectionStatus(int uid, int courseId) {
        Long time = collections.getOrDefault(uid, new LinkedHashMap<>()).get(courseId);
        JsonObject status = new JsonObject();
        status.addProperty("time", time == null ? 0 : time);
        status.addProperty("is_collection", time != null);
        return status;
    }

    private Object collect(int uid, int courseId, boolean add) throws StubServer.ApiError {
        if (!server.users.containsKey(uid)) {
            throw new StubServer.ApiError(400, "请先登录");
        }
        course(courseId);
        Map<Integer, Long> courses = collections.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        courses.remove(courseId);
        if (add) {
            courses.put(courseId, now());
        }
        return null;
    }

    /**
     * The user's collected courses, newest first, each with the lesson played last in it (0 for
     * none), when the user studied it last (else when it was collected) and the share of its lessons played.
     */
    private List<JsonObject> collected(int uid) throws StubServer.ApiError {
        List<JsonObject> list = new ArrayList<>();
        Map<Integer, Long> courses = collections.getOrDefault(uid, new LinkedHashMap<>());
        List<Integer> newest = new ArrayList<>(courses.keySet());
        Collections.reverse(newest);
        for (Integer courseId : newest) {
            JsonObject course = course(courseId);
            JsonObject collect = new JsonObject();
            collect.addProperty("id", list.size() + 1);
            collect.addProperty("uid", String.valueOf(uid));
            collect.addProperty("course_id", courseId);
            for (String field : new String[]{"name", "icon", "bigimg", "bgimg", "remark"}) {
                collect.add(field, course.get(field));
            }
            collect.addProperty("time", String.valueOf(courses.get(courseId)));
            collect.addProperty("resource_id", 0);
            collect.addProperty("study_time", minutes(courses.get(courseId)));
            int lessons = 0;
            for (Integer resourceId : played(uid)) {
                JsonObject resource = resource(resourceId);
                if (resource.get("course_id").getAsInt() == courseId && lessons++ == 0) {
                    collect.addProperty("resource_id", resourceId);
                    collect.add("resource_name", resource.get("name"));
                    collect.addProperty("study_time", minutes(records.get(uid).get(resourceId)));
                }
            }
            collect.addProperty("speed", lessons == 0 ? 0 : (float) lessons / lessons(courseId).size());
            list.add(collect);
        }
        return list;
    }

    /** A play of the lesson: one more hit, and the newest play record of a signed-in user. */
    private Object record(int resourceId, int uid) throws StubServer.ApiError {
        JsonObject resource = resource(resourceId);
        resource.addProperty("hits", String.valueOf(Integer.parseInt(resource.get("hits").getAsString()) + 1));
        if (server.users.containsKey(uid)) {
            LinkedHashMap<Integer, Long> played = records.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            played.remove(resourceId);
            played.put(resourceId, now());
        }
        return null;
    }

    /** The lessons that the user played, latest first. */
    private List<Integer> played(int uid) {
        List<Integer> played = new ArrayList<>(records.getOrDefault(uid, new LinkedHashMap<>()).keySet());
        Collections.reverse(played);
        return played;
    }

    private Object clearRecords(int uid) {
        records.remove(uid);
        return null;
    }

    /** The user's play records, latest first, a page of them grouped under today, yesterday and before. */
    private JsonObject playRecords(StubServer.Request request) throws StubServer.ApiError {
        List<Integer> played = played(request.getInt("uid"));
        int limits = Math.max(1, request.getInt("limits", 50));
        int from = Math.min(played.size(), (Math.max(1, request.getInt("curr", 1)) - 1) * limits);
        String[][] days = {{"today", "今天"}, {"yestoday", "昨天"}, {"more", "更多"}};
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        JsonObject result = new JsonObject();
        for (int day = 0; day < days.length; day++) {
            JsonArray list = new JsonArray();
            for (Integer resourceId : played.subList(from, Math.min(played.size(), from + limits))) {
                long time = records.get(request.getInt("uid")).get(resourceId);
                int age = time >= today ? 0 : time >= today - 86400 ? 1 : 2;
                if (age == day) {
                    JsonObject resource = resource(resourceId);
                    JsonObject course = course(resource.get("course_id").getAsInt());
                    JsonObject show = new JsonObject();
                    show.add("bigimg", resource.get("bigimg"));
                    show.add("course_name", course.get("name"));
                    show.add("course_id", course.get("id"));
                    show.add("resource_name", resource.get("name"));
                    show.addProperty("resource_id", resourceId);
                    list.add(show);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("title", days[day][1]);
            group.add("list", list);
            result.add(days[day][0], group);
        }
        return result;
    }


    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A seed list, newest first in course.json, in the order of its events. */
    private static List<JsonElement> newestLast(JsonArray seeds) {
        List<JsonElement> list = new ArrayList<>();
        seeds.forEach(list::add);
        Collections.reverse(list);
        return list;
    }

    /** "2024-11-18 19:40" in this machine's zone, as seconds. */
    private static long seconds(String time) {
        return LocalDateTime.parse(time, MINUTES).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String minutes(long seconds) {
        return MINUTES.format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }
}
