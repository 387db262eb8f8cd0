/*
 * Serves the oral assessment screens from oral.json, with its routes bound in the constructor.
 * Scores are kept in memory, keyed by the token's account uid (or else by the token itself), then
 * by book and content id, with a new score replacing the old. Progress figures (completion,
 * average score, stars and locks) are recomputed on each request from those scores: tally feeds
 * the course list, which feeds the unit and book summaries. A course is unlocked when every
 * content item of the course before it in its unit is scored, and when it is free or the account
 * has VIP status 2 or 4. Book summaries count the user as VIP.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The paths of the oral assessment's screens: the publishers, textbooks and special packs, their units
 * and courses with the sentences and words to read (oral.json), and each user's scores, stars and
 * statistics, computed from the scores that the app submits. A unit's first course is open; each
 * next one opens when the one before is read through, and a course that is not free needs VIP.
 */
class OralApi {
    private final StubServer server;
    private final JsonObject data;
    /** user -> book id -> content id -> the latest score */
    private final Map<String, Map<String, Map<Integer, Integer>>> scores = new HashMap<>();
    /** user -> the books with a finished course (add_oral) */
    private final Map<String, Set<String>> learned = new HashMap<>();
    private int learnings;

    static void register(StubServer server) {
        new OralApi(server, StubServer.load("oral.json"));
    }

    private OralApi(StubServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        server.handle("php/learning/api/get_version_list", this::versions);
        server.handle("php/learning/api/get_han_books", this::books);
        server.handle("php/learning/api/get_catalog", this::packs);
        server.handle("php/learning/api/get_book_info", this::bookInfo);
        server.handle("php/learning/api/get_watch_lesson", this::lessons);
        server.handle("php/learning/api/get_course_list", this::courses);
        server.handle("php/learning/api/add_tm", this::addScore);
        server.handle("php/learning/api/add_oral", this::addLesson);
        server.handle("php/learning/api/get_statistics", this::statistics);
    }

    private Object versions(StubServer.Request request) {
        JsonArray versions = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("versions")) {
            for (JsonElement book : data.getAsJsonArray("books")) {
                if (matches(book.getAsJsonObject(), request, "0") && book.getAsJsonObject().get("banben").getAsString()
                        .equals(v.getAsJsonObject().get("id").getAsString())) {
                    versions.add(v);
                    break;
                }
            }
        }
        return versions;
    }

    private Object books(StubServer.Request request) throws StubServer.ApiError {
        String user = user(request);
        JsonArray list = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("books")) {
            if (matches(b.getAsJsonObject(), request, request.get("banben_id", "0"))) {
                list.add(summary(user, b.getAsJsonObject()));
            }
        }
        return StubServer.eList(list, request);
    }

    private Object packs(StubServer.Request request) throws StubServer.ApiError {
        String user = user(request);
        JsonArray list = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("packs")) {
            list.add(summary(user, p.getAsJsonObject()));
        }
        return StubServer.eList(list, request);
    }

    private Object bookInfo(StubServer.Request request) throws StubServer.ApiError {
        JsonObject info = summary(user(request), book(request));
        info.addProperty("is_bind", 0);
        return info;
    }

    private Object lessons(StubServer.Request request) throws StubServer.ApiError {
        String user = user(request);
        JsonObject book = book(request);
        boolean vip = vip(request);
        JsonArray result = new JsonArray();
        for (JsonElement u : units(book)) {
            JsonArray courses = courses(user, book, u.getAsJsonObject(), vip);
            int done = 0, scoreSum = 0, scored = 0, sentences = 0, words = 0;
            for (JsonElement c : courses) {
                JsonObject course = c.getAsJsonObject();
                done += course.get("complete").getAsInt() == 100 ? 1 : 0;
                if (course.get("complete").getAsInt() > 0) {
                    scoreSum += course.get("score").getAsInt();
                    scored++;
                }
                for (JsonElement item : course.getAsJsonArray("content")) {
                    if (item.getAsJsonObject().get("cotent_type").getAsInt() == 1) {
                        sentences++;
                    } else {
                        words++;
                    }
                }
            }
            JsonObject lesson = new JsonObject();
            lesson.addProperty("id", u.getAsJsonObject().get("id").getAsInt());
            lesson.addProperty("name", u.getAsJsonObject().get("name").getAsString());
            lesson.addProperty("complete", done * 100 / courses.size() + "%");
            lesson.addProperty("is_ok", done == courses.size() ? 1 : 0);
            int score = scored == 0 ? 0 : Math.round((float) scoreSum / scored);
            lesson.addProperty("score", score);
            lesson.addProperty("star", scored == 0 ? 0 : stars(score));
            lesson.addProperty("has_sentence", sentences > 0 ? 1 : 0);
            lesson.addProperty("has_word", words > 0 ? 1 : 0);
            lesson.addProperty("is_lock", 0);
            result.add(lesson);
        }
        JsonObject lessons = new JsonObject();
        lessons.addProperty("is_learn", learned.getOrDefault(user, new HashSet<>()).contains(bookId(book)) ? 1 : 0);
        lessons.add("result", result);
        return lessons;
    }

    private Object courses(StubServer.Request request) throws StubServer.ApiError {
        JsonObject book = book(request);
        return courses(user(request), book, unit(book, request.getInt("lesson_id")), vip(request));
    }

    private Object addScore(StubServer.Request request) throws StubServer.ApiError {
        JsonObject book = book(request);
        JsonObject course = course(book, request.getInt("course_id"));
        int contentId = request.getInt("content_id");
        boolean found = false;
        for (JsonElement item : course.getAsJsonArray("content")) {
            found |= item.getAsJsonObject().get("id").getAsInt() == contentId;
        }
        int score = request.getInt("score");
        if (!found || score < 0 || score > 100) {
            throw new StubServer.ApiError(400, found ? "分数无效" : "评测内容不存在");
        }
        scores.computeIfAbsent(user(request), k -> new HashMap<>())
                .computeIfAbsent(bookId(book), k -> new HashMap<>()).put(contentId, score);
        JsonObject star = new JsonObject();
        star.addProperty("star", stars(score));
        return star;
    }

    private Object addLesson(StubServer.Request request) throws StubServer.ApiError {
        String user = user(request);
        JsonObject book = book(request);
        JsonObject course = course(book, request.getInt("course_id"));
        try {
            Float.parseFloat(request.get("score"));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "分数无效");
        }
        learned.computeIfAbsent(user, k -> new HashSet<>()).add(bookId(book));
        JsonArray content = course.getAsJsonArray("content");
        JsonObject added = new JsonObject();
        added.addProperty("unit", request.getInt("lesson_id"));
        added.addProperty("pages", tally(user, book, content)[0] + "/" + content.size());
        added.addProperty("watch_learning_id", ++learnings);
        return added;
    }

    private Object statistics(StubServer.Request request) throws StubServer.ApiError {
        JsonObject book = book(request);
        JsonObject course = course(book, request.getInt("course_id"));
        int type = request.getInt("content_type", 0);
        Map<Integer, Integer> mine = scores(user(request), book);
        int[] stars = new int[6];
        int total = 0, starSum = 0;
        for (JsonElement item : course.getAsJsonArray("content")) {
            JsonObject content = item.getAsJsonObject();
            Integer score = mine.get(content.get("id").getAsInt());
            if (score != null && (type == 0 || content.get("cotent_type").getAsInt() == type)) {
                total++;
                starSum += stars(score);
                stars[stars(score)]++;
            }
        }
        JsonObject statistics = new JsonObject();
        // The average star level, which the score screen's rating bar shows.
        statistics.addProperty("avarage", total == 0 ? 0 : Math.round((float) starSum / total));
        statistics.addProperty("total", total);
        for (int i = 0; i < stars.length; i++) {
            statistics.addProperty("star" + i, stars[i]);
        }
        return statistics;
    }

    /** The courses of one unit, with the user's score, stars, progress and lock. */
    private JsonArray courses(String user, JsonObject book, JsonObject unit, boolean vip) {
        JsonArray courses = new JsonArray();
        boolean previousDone = true;
        for (JsonElement c : unit.getAsJsonArray("courses")) {
            JsonObject course = c.getAsJsonObject().deepCopy();
            JsonArray content = course.getAsJsonArray("content");
            int[] tally = tally(user, book, content);
            int scored = tally[0];
            int score = scored == 0 ? 0 : Math.round((float) tally[1] / scored);
            course.addProperty("complete", scored * 100 / content.size());
            course.addProperty("score", score);
            course.addProperty("star", scored == 0 ? 0 : stars(score));
            boolean open = previousDone && (course.get("free").getAsBoolean() || vip);
            course.addProperty("is_lock", open ? 0 : 1);
            course.remove("free");
            for (JsonElement item : content) {
                JsonObject audio = item.getAsJsonObject();
                audio.addProperty("english_radio", server.url(audio.get("english_radio").getAsString()));
            }
            previousDone = scored == content.size();
            courses.add(course);
        }
        return courses;
    }

    /** How many of the contents the user has scored, and the sum of those scores. */
    private int[] tally(String user, JsonObject book, JsonArray content) {
        Map<Integer, Integer> mine = scores(user, book);
        int[] tally = new int[2];
        for (JsonElement item : content) {
            Integer score = mine.get(item.getAsJsonObject().get("id").getAsInt());
            if (score != null) {
                tally[0]++;
                tally[1] += score;
            }
        }
        return tally;
    }

    /** A book or pack as the lists and the book screen show it, with the user's progress. */
    private JsonObject summary(String user, JsonObject book) {
        JsonObject summary = book.deepCopy();
        summary.remove("units");
        int courses = 0, done = 0, scoreSum = 0, scored = 0;
        for (JsonElement u : units(book)) {
            for (JsonElement c : courses(user, book, u.getAsJsonObject(), true)) {
                courses++;
                int complete = c.getAsJsonObject().get("complete").getAsInt();
                done += complete == 100 ? 1 : 0;
                if (complete > 0) {
                    scoreSum += c.getAsJsonObject().get("score").getAsInt();
                    scored++;
                }
            }
        }
        int score = scored == 0 ? 0 : Math.round((float) scoreSum / scored);
        summary.addProperty("lesson_count", units(book).size());
        summary.addProperty("mulu_count", courses);
        summary.addProperty("completes", done);
        summary.addProperty("complete", done * 100 / courses + "%");
        summary.addProperty("score", score);
        summary.addProperty("star", scored == 0 ? 0 : stars(score));
        return summary;
    }

    private boolean matches(JsonObject book, StubServer.Request request, String banben) {
        return any(request.get("nianji_id", "0"), book.get("nianji").getAsString())
                && any(request.get("xueduan_id", "0"), book.get("xueduan").getAsString())
                && any(request.get("xueke_id", "0"), book.get("xueke").getAsString())
                && any(banben, book.get("banben").getAsString());
    }

    /** "0" asks for all. */
    private static boolean any(String wanted, String value) {
        return "0".equals(wanted) || wanted.equals(value);
    }

    private JsonObject book(StubServer.Request request) throws StubServer.ApiError {
        String id = request.get("book_id");
        for (String kind : new String[]{"books", "packs"}) {
            for (JsonElement b : data.getAsJsonArray(kind)) {
                if (b.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return b.getAsJsonObject();
                }
            }
        }
        throw new StubServer.ApiError(404, "教材不存在");
    }

    private static String bookId(JsonObject book) {
        return book.get("id").getAsString();
    }

    private JsonArray units(JsonObject book) {
        return data.getAsJsonObject("units").getAsJsonArray(book.get("units").getAsString());
    }

    private JsonObject unit(JsonObject book, int lessonId) throws StubServer.ApiError {
        for (JsonElement u : units(book)) {
            if (u.getAsJsonObject().get("id").getAsInt() == lessonId) {
                return u.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(404, "单元不存在");
    }

    private JsonObject course(JsonObject book, int courseId) throws StubServer.ApiError {
        for (JsonElement u : units(book)) {
            for (JsonElement c : u.getAsJsonObject().getAsJsonArray("courses")) {
                if (c.getAsJsonObject().get("id").getAsInt() == courseId) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new StubServer.ApiError(404, "课程不存在");
    }

    private Map<Integer, Integer> scores(String user, JsonObject book) {
        return scores.getOrDefault(user, new HashMap<>()).getOrDefault(bookId(book), new HashMap<>());
    }

    /** The signed-in user the token belongs to, else the guest token itself. */
    private String user(StubServer.Request request) {
        JsonObject account = account(request);
        return account != null ? "uid " + account.get("uid").getAsInt() : request.get("access_token", "");
    }

    private JsonObject account(StubServer.Request request) {
        String token = request.get("access_token", "");
        for (JsonObject user : server.users.values()) {
            if (user.has("access_token") && token.equals(user.get("access_token").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** VIP: the account has a trial (2) or effective (4) VIP entry. */
    private boolean vip(StubServer.Request request) {
        JsonObject account = account(request);
        if (account != null && account.has("vip_info")) {
            for (JsonElement info : account.getAsJsonArray("vip_info")) {
                int status = info.getAsJsonObject().has("vip_status") ? info.getAsJsonObject().get("vip_status").getAsInt() : 0;
                if (status == 2 || status == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stars for a score, as the app draws them. */
    private static int stars(int score) {
        return score >= 91 ? 5 : score >= 81 ? 4 : score >= 71 ? 3 : score >= 66 ? 2 : score >= 60 ? 1 : 0;
    }
}
