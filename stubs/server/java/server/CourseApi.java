package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of issue #5's screens: subjects of a grade, courses, their lessons (resources),
 * teachers, collections and play records, and the videos of questions; from course.json.
 * A lesson marked "vip" has video addresses only for a VIP user (vip_info with vip_status 2 or 4
 * on the server's user); the others play for everyone. Video addresses point at this server and
 * carry the video's length in seconds as their "duration" parameter, where the player stand-in
 * reads it. Collections and play records are kept in memory per uid.
 */
class CourseApi {
    private final StubServer server;
    private final JsonObject data = StubServer.load("course.json");
    /** uid -> course id -> time collected (s). */
    private final Map<Integer, Map<Integer, Long>> collections = new HashMap<>();
    /** uid -> resource id -> time played (s), in the order played. */
    private final Map<Integer, LinkedHashMap<Integer, Long>> records = new HashMap<>();

    private CourseApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        CourseApi api = new CourseApi(server);
        server.handle("php/teacher/api/xueke_list", request -> api.subjects(request.getInt("nianji_id")));
        server.handle("php/course/api/course_list", api::courses);
        server.handle("php/course/api/course_info", request -> api.detail(api.course(request.getInt("id"))));
        server.handle("php/course/api/course_teacher_list", request -> api.teachers(api.course(request.getInt("course_id"))));
        server.handle("php/course/api/resource_list", request -> page(api.lessons(request.getInt("course_id")), request));
        server.handle("php/course/api/search_info", request -> api.offset(request.getInt("course_id"), request.getInt("resource_id")));
        server.handle("php/course/api/resource_info", request -> api.info(api.resource(request.getInt("id")), request.getInt("student_id", 0)));
        server.handle("php/course/api/check_course_collection", request -> api.collectionStatus(request.getInt("student_id", 0), request.getInt("course_id")));
        server.handle("php/course/api/course_collection_add", request -> api.collect(request.getInt("uid", 0), request.getInt("course_id"), true));
        server.handle("php/course/api/course_collection_del", request -> api.collect(request.getInt("uid", 0), request.getInt("course_id"), false));
        server.handle("php/course/api/course_collection_list", request -> page(api.collected(request.getInt("uid")), request));
        server.handle("php/course/api/resource_record_add", request -> api.record(request.getInt("resource_id"), request.getInt("uid", 0)));
        server.handle("php/course/api/resource_record_list", api::playRecords);
        server.handle("php/course/api/clear_resource_record", request -> api.clearRecords(request.getInt("uid")));
        server.handle("php/question/api/get_video_info", request -> api.questionVideo(request.get("vkname")));
    }

    /** The subjects taught in the section of the grade (none for a grade it doesn't know). */
    private JsonObject subjects(int gradeId) {
        int section = 0;
        for (JsonElement s : server.sections) {
            for (JsonElement grade : s.getAsJsonObject().getAsJsonArray("list")) {
                if (grade.getAsJsonObject().get("id").getAsInt() == gradeId) {
                    section = s.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement subject : data.getAsJsonArray("subjects")) {
            if (subject.getAsJsonObject().getAsJsonArray("sections").contains(new JsonPrimitive(section))) {
                list.add(subject.getAsJsonObject());
            }
        }
        return eList(list, 1, Math.max(1, list.size()), list.size());
    }

    /** Courses filtered by whichever of grade, section, module, subject and name the call names. */
    private JsonObject courses(StubServer.Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (matches(course, "nianji_id", request) && matches(course, "xueduan_id", request)
                    && matches(course, "module_id", request) && matches(course, "xueke_id", request)
                    && course.get("name").getAsString().contains(request.get("name", ""))) {
                list.add(detail(course));
            }
        }
        return page(list, request);
    }

    private static boolean matches(JsonObject course, String field, StubServer.Request request) {
        String wanted = request.params.get(field);
        return wanted == null || wanted.isEmpty() || course.get(field).getAsString().equals(wanted);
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
        for (JsonElement e : data.getAsJsonArray("resources")) {
            JsonObject resource = e.getAsJsonObject();
            if (resource.get("course_id").getAsInt() == courseId) {
                resource.add("teacher_info", teacher(resource.get("teacher_id").getAsInt()));
                list.add(resource);
            }
        }
        return list;
    }

    private JsonObject resource(int id) throws StubServer.ApiError {
        for (JsonElement resource : data.getAsJsonArray("resources")) {
            if (resource.getAsJsonObject().get("id").getAsInt() == id) {
                return resource.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(404, "课时不存在");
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
        String video = "http://localhost:" + StubServer.configuredPort() + "/video/r" + id;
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
        Long time = collections.getOrDefault(uid, new HashMap<>()).get(courseId);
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
        if (add) {
            courses.put(courseId, now());
        } else {
            courses.remove(courseId);
        }
        return null;
    }

    /** The user's collected courses, each with the lesson played last in it (0 for none). */
    private List<JsonObject> collected(int uid) throws StubServer.ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : collections.getOrDefault(uid, new HashMap<>()).entrySet()) {
            JsonObject course = course(entry.getKey());
            JsonObject collect = new JsonObject();
            collect.addProperty("id", list.size() + 1);
            collect.addProperty("uid", String.valueOf(uid));
            collect.addProperty("course_id", entry.getKey());
            for (String field : new String[]{"name", "icon", "bigimg", "bgimg", "remark"}) {
                collect.add(field, course.get(field));
            }
            collect.addProperty("time", String.valueOf(entry.getValue()));
            collect.addProperty("resource_id", 0);
            for (Integer resourceId : played(uid)) {
                JsonObject resource = resource(resourceId);
                if (resource.get("course_id").getAsInt() == entry.getKey() && collect.get("resource_id").getAsInt() == 0) {
                    collect.addProperty("resource_id", resourceId);
                    collect.add("resource_name", resource.get("name"));
                }
            }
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
        String[][] days = {{"today", "今天"}, {"yestoday", "昨天"}, {"more", "更早"}};
        long today = now() - now() % 86400;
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

    /** A question's video; a video not yet recorded (no length) has no addresses. */
    private JsonObject questionVideo(String vkname) throws StubServer.ApiError {
        for (JsonElement e : data.getAsJsonArray("question_videos")) {
            JsonObject video = e.getAsJsonObject();
            if (video.get("vkname").getAsString().equals(vkname)) {
                int length = video.get("duration").getAsInt();
                String address = "http://localhost:" + StubServer.configuredPort() + "/video/" + vkname;
                JsonObject detail = new JsonObject();
                detail.add("img", video.get("img"));
                detail.add("video_name", video.get("video_name"));
                detail.addProperty("video_url", length > 0 ? address + ".mp4?duration=" + length : "");
                detail.addProperty("video_bqurl", length > 0 ? address + "_480.mp4?duration=" + length : "");
                detail.addProperty("video_gqurl", length > 0 ? address + "_540.mp4?duration=" + length : "");
                detail.addProperty("video_cqurl", "");
                return detail;
            }
        }
        throw new StubServer.ApiError(404, "视频不存在");
    }

    /** The page that curr (from 1) and limits name, as the app's EList reads it. */
    private static JsonObject page(List<JsonObject> all, StubServer.Request request) {
        int limits = Math.max(1, request.getInt("limits", 50));
        int curr = Math.max(1, request.getInt("curr", 1));
        int from = Math.min(all.size(), (curr - 1) * limits);
        return eList(all.subList(from, Math.min(all.size(), from + limits)), curr, limits, all.size());
    }

    private static JsonObject eList(List<JsonObject> list, int curr, int limits, int total) {
        JsonObject page = new JsonObject();
        page.addProperty("curr", curr);
        page.addProperty("limits", limits);
        page.addProperty("total", total);
        page.add("list", StubServer.GSON.toJsonTree(list));
        return page;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
