package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The paths of the question bank's screens: textbook editions, the catalogs of the books with their
 * chapters, the knowledge trees, the question bank (random questions of a catalog or knowledge
 * point), the videos of the exam points with the addresses that the question player plays, and
 * each user's wrong-question book, which it keeps in memory (seeded from question.json). The images
 * of a question's HTML are kept as paths (src="files/...") and answered at this server's address.
 */
class QuestionApi {

    static void register(StubServer server) {
        JsonObject data = StubServer.load("question.json");
        JsonArray questions = data.getAsJsonArray("questions");
        Map<Integer, List<JsonObject>> wrongBooks = new HashMap<>();
        int[] lastWrongId = {0};
        Random random = new Random();

        for (JsonElement seed : data.getAsJsonArray("wrongs")) {
            JsonObject wrong = seed.getAsJsonObject();
            JsonObject question = find(questions, "id", wrong.get("question_id").getAsInt());
            addWrong(wrongBooks, lastWrongId, wrong.get("uid").getAsInt(), bankQuestion(question),
                    wrong.get("create_time").getAsLong());
        }

        server.handle("php/system/api/all_edition", request -> data.get("editions"));

        // The books of a section and subject; nianji and banben narrow them when sent (nianji 0: all grades).
        server.handle("php/question/api/get_catalog_list", request -> {
            int xueduan = request.getInt("xueduan");
            int xueke = request.getInt("xueke");
            int grade = request.getInt("nianji", 0);
            int edition = request.getInt("banben", -1);
            List<JsonElement> books = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("catalogs")) {
                JsonObject book = element.getAsJsonObject();
                if (book.get("xueduan").getAsInt() == xueduan && book.get("xueke").getAsInt() == xueke
                        && (grade <= 0 || book.get("nianji").getAsInt() == grade)
                        && (edition == -1 || book.get("banben").getAsInt() == edition)) {
                    books.add(book);
                }
            }
            JsonObject catalog = new JsonObject();
            catalog.addProperty("Count", books.size());
            catalog.add("Result", slice(books, request.getInt("page", 1), request.getInt("num", 50)));
            return catalog;
        });

        // All chapters and sections of one book (mid), flat; parent_id 0 marks a chapter.
        server.handle("php/question/api/get_catalogson_list", request -> {
            JsonElement details = data.getAsJsonObject("catalog_details").get(request.get("mid"));
            return details == null ? new JsonArray() : details;
        });

        // The top knowledge points of a subject in a grade.
        server.handle("php/question/api/getKnowledgeList", request -> {
            int xueke = request.getInt("xueke");
            int grade = request.getInt("nianji");
            List<JsonElement> roots = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("knowledge")) {
                JsonObject point = element.getAsJsonObject();
                if (point.get("parent_id").getAsInt() == 0 && point.get("xueke_id").getAsInt() == xueke
                        && point.get("nianji_id").getAsInt() == grade) {
                    roots.add(point);
                }
            }
            return slice(roots, request.getInt("page", 1), request.getInt("num", 50));
        });

        server.handle("php/question/api/getKnowledgeSon", request -> {
            int parent = request.getInt("pid");
            JsonArray children = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("knowledge")) {
                if (element.getAsJsonObject().get("parent_id").getAsInt() == parent) {
                    children.add(element);
                }
            }
            return children;
        });

        // m_type 1: related_id is a knowledge point, 2: a catalog section.
        server.handle("php/question/api/get_random_question", request -> {
            String key = request.getInt("m_type") == 1 ? "zsd_ids" : "catalog_ids";
            return withImages(server, randomQuestions(questions, request.get("type"), key,
                    Collections.singleton(request.get("related_id")), request.getInt("quantity"), random));
        });

        // zsd: knowledge points, comma-separated.
        server.handle("php/question/api/get_random_question_ifwk", request -> withImages(server,
                randomQuestions(questions, request.get("type"), "zsd_ids",
                        new HashSet<>(Arrays.asList(request.get("zsd").split(","))), request.getInt("quantity"), random)));

        // The videos of an exam point: topics_id is a knowledge point, or a question whose points count.
        server.handle("php/question/api/get_video_list", request -> {
            int topic = request.getInt("topics_id");
            Set<String> points = new HashSet<>();
            points.add(String.valueOf(topic));
            JsonObject question = find(questions, "id", topic);
            if (question != null) {
                for (JsonElement point : question.getAsJsonArray("zsd_ids")) {
                    points.add(point.getAsString());
                }
            }
            List<JsonElement> videos = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("videos")) {
                if (points.contains(element.getAsJsonObject().get("zhishidian_id").getAsString())) {
                    videos.add(element);
                }
            }
            return slice(videos, request.getInt("page", 1), request.getInt("num", 50));
        });

        // One video's addresses for the question player; a video not yet recorded (no length) has none.
        server.handle("php/question/api/get_video_info", request -> {
            String vkname = request.get("vkname");
            for (JsonElement element : data.getAsJsonArray("videos")) {
                JsonObject video = element.getAsJsonObject();
                if (video.get("vkname").getAsString().equals(vkname)) {
                    int length = video.get("time").getAsInt();
                    String address = server.url("video/" + vkname);
                    JsonObject detail = new JsonObject();
                    detail.add("img", video.get("img"));
                    detail.add("video_name", video.get("name"));
                    detail.addProperty("video_url", length > 0 ? address + ".mp4?duration=" + length : "");
                    detail.addProperty("video_bqurl", length > 0 ? address + "_480.mp4?duration=" + length : "");
                    detail.addProperty("video_gqurl", length > 0 ? address + "_540.mp4?duration=" + length : "");
                    detail.addProperty("video_cqurl", "");
                    return detail;
                }
            }
            throw new StubServer.ApiError(404, "视频不存在");
        });

        // The subjects of a user's wrong-question book that hold questions, with their counts.
        server.handle("php/other/api/xueke_list", request -> {
            List<JsonObject> book = wrongBook(server, wrongBooks, request.getInt("uid"));
            JsonArray subjects = new JsonArray();
            for (JsonElement element : server.subjects) {
                JsonObject subject = new JsonObject();
                subject.add("id", element.getAsJsonObject().get("id"));
                subject.add("tk_id", element.getAsJsonObject().get("id"));
                subject.add("title", element.getAsJsonObject().get("title"));
                int count = 0;
                for (JsonObject wrong : book) {
                    count += wrong.get("xueke_id").getAsInt() == subject.get("tk_id").getAsInt() ? 1 : 0;
                }
                if (count > 0) {
                    subject.addProperty("num", count);
                    subjects.add(subject);
                }
            }
            return subjects;
        });

        // A page of one subject's wrong questions, newest first.
        server.handle("php/other/api/wrong_list", request -> {
            int subject = request.getInt("xueke_id");
            int curr = request.getInt("curr");
            int limits = request.getInt("limits");
            if (curr < 1 || limits < 1) {
                throw new StubServer.ApiError(400, "分页参数错误");
            }
            List<JsonElement> wrongs = new ArrayList<>();
            for (JsonObject wrong : wrongBook(server, wrongBooks, request.getInt("uid"))) {
                if (wrong.get("xueke_id").getAsInt() == subject) {
                    wrongs.add(wrong);
                }
            }
            return withImages(server, StubServer.eList(wrongs, curr, limits));
        });

        // content is the question as JSON; a question already in the book is moved to the top.
        server.handle("php/other/api/add_wrong", request -> {
            int uid = request.getInt("uid");
            wrongBook(server, wrongBooks, uid);
            JsonObject content;
            try {
                content = JsonParser.parseString(request.get("content")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new StubServer.ApiError(400, "题目内容格式错误");
            }
            content.addProperty("id", request.getInt("question_id"));
            content.addProperty("xueke_id", request.getInt("xueke_id"));
            addWrong(wrongBooks, lastWrongId, uid, content, System.currentTimeMillis() / 1000);
            return null;
        });

        server.handle("php/other/api/del_wrong", request -> {
            int id = request.getInt("id");
            for (List<JsonObject> book : wrongBooks.values()) {
                if (book.removeIf(wrong -> wrong.get("id").getAsInt() == id)) {
                    return null;
                }
            }
            throw new StubServer.ApiError(404, "错题不存在或已删除");
        });
    }

    /** Puts the question on top of the user's book (newest first), replacing an earlier entry of it. */
    private static void addWrong(Map<Integer, List<JsonObject>> books, int[] lastId, int uid, JsonObject question, long time) {
        List<JsonObject> book = books.computeIfAbsent(uid, key -> new ArrayList<>());
        int questionId = question.get("id").getAsInt();
        book.removeIf(wrong -> wrong.get("question_id").getAsInt() == questionId);
        JsonObject wrong = new JsonObject();
        wrong.addProperty("id", ++lastId[0]);
        wrong.addProperty("question_id", questionId);
        wrong.addProperty("xueke_id", question.get("xueke_id").getAsInt());
        wrong.addProperty("create_time", time);
        wrong.add("content", question);
        int at = 0;
        while (at < book.size() && book.get(at).get("create_time").getAsLong() > time) {
            at++;
        }
        book.add(at, wrong);
    }

    private static List<JsonObject> wrongBook(StubServer server, Map<Integer, List<JsonObject>> books, int uid)
            throws StubServer.ApiError {
        if (!server.users.containsKey(uid)) {
            throw new StubServer.ApiError(400, "用户不存在");
        }
        return books.computeIfAbsent(uid, key -> new ArrayList<>());
    }

    /** Up to quantity questions of the given types (e.g. "1,9") linked by key to one of the ids, in random order. */
    private static JsonArray randomQuestions(JsonArray questions, String types, String key, Set<String> ids,
                                             int quantity, Random random) {
        Set<String> typeIds = new HashSet<>(Arrays.asList(types.split(",")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            if (!typeIds.contains(question.get("type_id").getAsString())) {
                continue;
            }
            for (JsonElement id : question.getAsJsonArray(key)) {
                if (ids.contains(id.getAsString())) {
                    found.add(question);
                    break;
                }
            }
        }
        Collections.shuffle(found, random);
        JsonArray result = new JsonArray();
        for (JsonObject question : found.subList(0, Math.min(quantity, found.size()))) {
            result.add(bankQuestion(question));
        }
        return result;
    }

    /** A copy of questions whose HTML images (src="files/...", as JSON text writes them) are at server's address. */
    private static JsonElement withImages(StubServer server, JsonElement questions) {
        return JsonParser.parseString(questions.toString().replace("src=\\\"files/", "src=\\\"" + server.url("files/")));
    }

    /** A question as the app reads it: without the bank's links to catalogs and knowledge points. */
    private static JsonObject bankQuestion(JsonObject question) {
        JsonObject copy = question.deepCopy();
        copy.remove("catalog_ids");
        copy.remove("zsd_ids");
        return copy;
    }

    private static JsonObject find(JsonArray items, String key, int value) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsInt() == value) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray slice(List<? extends JsonElement> items, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < Math.min(items.size(), Math.max(page, 1) * size); i++) {
            result.add(items.get(i));
        }
        return result;
    }
}
