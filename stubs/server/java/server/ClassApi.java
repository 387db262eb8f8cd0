package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The paths of the class tab's screens: the schools and their classes with their members, the class
 * notices with each member's read state, and the class homework with its questions and the
 * members' submissions (answer photos are the server's uploads). Seeded from class.json (the
 * classmates' accounts are in server.users); joins, exits, reads and submissions are kept in
 * memory.
 */
class ClassApi {

    static void register(StubServer server) {
        JsonObject data = StubServer.load("class.json");
        Map<Integer, JsonObject> classes = byId(data.getAsJsonArray("classes"), "class_id");
        Map<Integer, JsonObject> members = byId(data.getAsJsonArray("members"), "uid");
        Map<Integer, JsonObject> homework = byId(data.getAsJsonArray("homework"), "homework_id");
        List<JsonObject> notices = list(data.getAsJsonArray("notices"));
        notices.sort(Comparator.comparing((JsonObject n) -> n.get("push_time").getAsString()).reversed());
        Map<String, JsonObject> submissions = new HashMap<>();
        for (JsonObject submission : list(data.getAsJsonArray("submissions"))) {
            submissions.put(submission.get("homework_id") + "/" + submission.get("uid"), submission);
        }
        Map<Integer, JsonObject> schools = byId(data.getAsJsonArray("schools"), "school_id");

        server.handle("php/classes/api/index", request -> {
            int uid = request.getInt("uid");
            JsonObject member = members.get(uid);
            JsonObject index = new JsonObject();
            if (member == null) {
                index.addProperty("classname", "");
                index.addProperty("show_all", false);
                index.add("notice_list", JsonNull.INSTANCE);
                return index;
            }
            List<JsonObject> own = classNotices(notices, member);
            JsonObject cls = classes.get(member.get("class_id").getAsInt());
            index.addProperty("classname", gradeTitle(server, cls.get("nianji_id").getAsInt()) + cls.get("class").getAsString());
            index.addProperty("show_all", own.size() > 1);
            index.add("notice_list", own.isEmpty() ? new JsonObject() : notice(own.get(0), uid));
            return index;
        });
        server.handle("php/classes/api/my_class", request -> {
            int uid = request.getInt("uid");
            JsonObject member = member(members, uid);
            JsonObject cls = classes.get(member.get("class_id").getAsInt());
            JsonObject user = server.users.get(uid);
            JsonObject info = new JsonObject();
            info.add("realname", member.get("realname"));
            info.addProperty("sex", member.get("sex").getAsInt() == 2 ? "女" : "男");
            info.add("xuehao", member.get("xuehao"));
            info.addProperty("icon", user == null || !user.has("icon") ? "" : user.get("icon").getAsString());
            info.add("class_id", cls.get("class_id"));
            info.add("class", cls.get("class"));
            info.add("school_id", cls.get("school_id"));
            info.add("school", schools.get(cls.get("school_id").getAsInt()).get("school"));
            info.add("nianji_id", cls.get("nianji_id"));
            info.addProperty("nianji", gradeTitle(server, cls.get("nianji_id").getAsInt()));
            JsonObject myClass = new JsonObject();
            myClass.add("info", info);
            return myClass;
        });
        server.handle("php/classes/api/join_class", request -> {
            int uid = request.getInt("uid");
            JsonObject cls = classes.get(request.getInt("class_id", 0));
            if (cls == null) {
                throw new StubServer.ApiError(400, "班级不存在，请核对班级编号");
            }
            if (members.containsKey(uid)) {
                throw new StubServer.ApiError(400, "你已加入班级，请先退出当前班级");
            }
            JsonObject member = new JsonObject();
            member.addProperty("uid", uid);
            member.add("class_id", cls.get("class_id"));
            member.addProperty("realname", request.get("realname"));
            member.addProperty("sex", request.getInt("sex", 1));
            member.addProperty("xuehao", request.get("xuehao", ""));
            members.put(uid, member);
            JsonObject user = server.users.get(uid);
            if (user != null) {
                user.add("realname", member.get("realname"));
                user.addProperty("sex", member.get("sex").getAsString());
            }
            return null;
        });
        server.handle("php/classes/api/exit_class", request -> {
            int uid = request.getInt("uid");
            JsonObject member = members.get(uid);
            if (member == null || member.get("class_id").getAsInt() != request.getInt("class_id")) {
                throw new StubServer.ApiError(400, "你不在该班级中");
            }
            members.remove(uid);
            return null;
        });
        server.handle("php/classes/api/school_class", request -> {
            int schoolId = request.getInt("school_id", -1);
            int gradeId = request.getInt("nianji_id", -1);
            JsonArray names = new JsonArray();
            for (JsonObject cls : classes.values()) {
                if (cls.get("school_id").getAsInt() == schoolId && cls.get("nianji_id").getAsInt() == gradeId) {
                    JsonObject name = new JsonObject();
                    name.add("name", cls.get("class"));
                    names.add(name);
                }
            }
            JsonObject classList = new JsonObject();
            classList.add("list", names);
            return classList;
        });
        server.handle("php/other/api/class_notice", request -> {
            int uid = request.getInt("uid");
            List<JsonObject> own = classNotices(notices, member(members, uid));
            int curr = request.getInt("curr", 1);
            int limits = request.getInt("limits", 50);
            JsonArray page = new JsonArray();
            for (int i = (curr - 1) * limits; i >= 0 && i < own.size() && i < curr * limits; i++) {
                page.add(notice(own.get(i), uid));
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("total", own.size());
            bean.addProperty("curr", curr);
            bean.addProperty("limits", String.valueOf(limits));
            bean.add("notice_list", page);
            return bean;
        });
        server.handle("php/other/api/read", request -> {
            int uid = request.getInt("uid");
            int noticeId = request.getInt("notice_id");
            for (JsonObject notice : classNotices(notices, member(members, uid))) {
                if (notice.get("notice_id").getAsInt() == noticeId) {
                    if (!readBy(notice, uid)) {
                        notice.getAsJsonArray("read_by").add(uid);
                    }
                    return null;
                }
            }
            throw new StubServer.ApiError(400, "通知不存在");
        });
        server.handle("php/homework/api/homework_list_student_new", request -> {
            int uid = request.getInt("uid");
            int classId = member(members, uid).get("class_id").getAsInt();
            boolean done = request.getInt("type") == 2;
            int subjectId = request.getInt("xueke_id", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject work : homework.values()) {
                JsonObject submission = submissions.get(work.get("homework_id") + "/" + uid);
                if (work.get("class_id").getAsInt() == classId && (submission != null) == done
                        && (subjectId == 0 || work.get("xueke_id").getAsInt() == subjectId)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"homework_id", "title", "time", "xueke_id", "is_general"}) {
                        item.add(key, work.get(key));
                    }
                    item.addProperty("xueke", subjectTitle(server, work.get("xueke_id").getAsInt()));
                    item.add("rate", submission == null ? null : submission.get("rate"));
                    item.add("comment", submission == null ? null : submission.get("comment"));
                    found.add(item);
                }
            }
            found.sort(Comparator.comparing((JsonObject w) -> w.get("homework_id").getAsInt()).reversed());
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return StubServer.eList(all, request);
        });
        server.handle("php/homework/api/show_homework", request -> {
            int uid = request.getInt("uid");
            JsonObject work = homework(homework, members, request.getInt("homework_id"), uid);
            JsonObject submission = submissions.get(work.get("homework_id") + "/" + uid);
            JsonObject refer = new JsonObject();
            JsonArray values = new JsonArray();
            if (submission != null) {
                for (JsonElement element : submission.getAsJsonArray("value_new")) {
                    values.add(referValue(server, element.getAsJsonObject()));
                }
            }
            refer.addProperty("use_time", submission == null ? 0 : submission.get("use_time").getAsInt());
            refer.add("value_new", values);
            JsonObject shown = new JsonObject();
            // A video resource's address is kept as a path and answered at this server's address.
            JsonArray info = work.getAsJsonArray("info").deepCopy();
            for (JsonElement item : info) {
                JsonObject resource = item.getAsJsonObject().getAsJsonObject("resource");
                if (resource != null) {
                    resource.addProperty("video_url", server.url(resource.get("video_url").getAsString()));
                }
            }
            shown.add("info", info);
            shown.add("homework_refer", refer);
            return shown;
        });
        server.handle("php/homework/api/submit", request -> {
            int uid = request.getInt("uid");
            JsonObject work = homework(homework, members, request.getInt("homework_id"), uid);
            String key = work.get("homework_id") + "/" + uid;
            if (submissions.containsKey(key)) {
                throw new StubServer.ApiError(400, "作业已提交，请勿重复提交");
            }
            JsonArray values = JsonParser.parseString(request.get("value_new")).getAsJsonArray();
            JsonArray info = work.getAsJsonArray("info");
            if (values.size() != info.size()) {
                throw new StubServer.ApiError(400, "还有题目没有作答");
            }
            int choices = 0;
            int right = 0;
            for (int i = 0; i < info.size(); i++) {
                JsonElement question = info.get(i).getAsJsonObject().get("question");
                JsonElement options = question == null ? null : question.getAsJsonObject().get("options");
                if (options != null && options.isJsonArray()) {
                    choices++;
                    Set<Integer> answer = new HashSet<>();
                    for (int o = 0; o < options.getAsJsonArray().size(); o++) {
                        if (options.getAsJsonArray().get(o).getAsJsonObject().get("is_answer").getAsInt() == 1) {
                            answer.add(o);
                        }
                    }
                    if (answer.equals(chosen(values.get(i).getAsJsonObject()))) {
                        right++;
                    }
                }
            }
            JsonObject submission = new JsonObject();
            submission.add("homework_id", work.get("homework_id"));
            submission.addProperty("uid", uid);
            submission.addProperty("use_time", request.getInt("use_time", 0));
            submission.addProperty("rate", choices == 0 ? 0 : right * 100 / choices);
            submission.add("comment", JsonNull.INSTANCE);
            submission.add("value_new", values);
            submissions.put(key, submission);
            return null;
        });
    }

    private static Map<Integer, JsonObject> byId(JsonArray array, String key) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject object : list(array)) {
            map.put(object.get(key).getAsInt(), object);
        }
        return map;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    private static JsonObject member(Map<Integer, JsonObject> members, int uid) throws StubServer.ApiError {
        JsonObject member = members.get(uid);
        if (member == null) {
            throw new StubServer.ApiError(400, "你还没有加入班级");
        }
        return member;
    }

    /** A homework of the class that uid is in, else the refusal. */
    private static JsonObject homework(Map<Integer, JsonObject> homework, Map<Integer, JsonObject> members, int id, int uid)
            throws StubServer.ApiError {
        JsonObject work = homework.get(id);
        if (work == null || work.get("class_id").getAsInt() != member(members, uid).get("class_id").getAsInt()) {
            throw new StubServer.ApiError(403, "无权查看该作业");
        }
        return work;
    }

    /** The notices of member's class, newest first. */
    private static List<JsonObject> classNotices(List<JsonObject> notices, JsonObject member) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject notice : notices) {
            if (notice.get("class_id").equals(member.get("class_id"))) {
                own.add(notice);
            }
        }
        return own;
    }

    /** A notice as uid sees it: status 1 unread, 2 read. */
    private static JsonObject notice(JsonObject notice, int uid) {
        JsonObject shown = new JsonObject();
        for (String key : new String[]{"notice_id", "title", "content", "push_time"}) {
            shown.add(key, notice.get(key));
        }
        shown.addProperty("status", readBy(notice, uid) ? 2 : 1);
        return shown;
    }

    private static boolean readBy(JsonObject notice, int uid) {
        for (JsonElement reader : notice.getAsJsonArray("read_by")) {
            if (reader.getAsInt() == uid) {
                return true;
            }
        }
        return false;
    }

    /** The options that one submitted answer ({type, value}) chose. */
    private static Set<Integer> chosen(JsonObject value) {
        Set<Integer> chosen = new HashSet<>();
        JsonElement picked = value.get("value");
        if (picked != null && picked.isJsonPrimitive()) {
            chosen.add(picked.getAsInt());
        } else if (picked != null && picked.isJsonArray()) {
            picked.getAsJsonArray().forEach(option -> chosen.add(option.getAsInt()));
        }
        return chosen;
    }

    /** A submitted answer as show_homework gives it back: {type, text, options, img (photo urls)}. */
    private static JsonObject referValue(StubServer server, JsonObject value) {
        JsonObject refer = new JsonObject();
        refer.add("type", value.get("type"));
        JsonElement written = value.get("value");
        if (written != null && written.isJsonObject()) {
            refer.add("text", written.getAsJsonObject().get("text"));
            JsonArray urls = new JsonArray();
            JsonElement images = written.getAsJsonObject().get("img");
            if (images != null && images.isJsonArray()) {
                images.getAsJsonArray().forEach(name -> urls.add(server.url("uploads/" + name.getAsString())));
            }
            refer.add("img", urls);
        } else {
            JsonArray options = new JsonArray();
            chosen(value).forEach(options::add);
            refer.add("options", options);
        }
        return refer;
    }

    private static String subjectTitle(StubServer server, int subjectId) {
        for (JsonObject subject : list(server.subjects)) {
            if (subject.get("id").getAsInt() == subjectId) {
                return subject.get("title").getAsString();
            }
        }
        return "";
    }

    private static String gradeTitle(StubServer server, int gradeId) {
        for (JsonElement section : server.sections) {
            for (JsonElement grade : section.getAsJsonObject().getAsJsonArray("list")) {
                if (grade.getAsJsonObject().get("id").getAsInt() == gradeId) {
                    return grade.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        return "";
    }
}
