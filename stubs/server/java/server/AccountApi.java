package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The paths of the account screens: accounts, and the school's sections, grades and subjects, which
 * every area reads (account.json holds them and the users, one set for all areas). SMS codes are made
 * per request and checked once; log-in issues a fresh token, and binding a phone needs the user's
 * current one. No password or token is seeded: a user has a password once registered or reset (or
 * a test sets one), and registration grants no VIP trial. The education-cloud authorisation is a
 * plain stand-in page (edu/auth): a user whose "cert_required" is set is answered 10429 with its
 * address until the user agrees there; the SMS code of such a log-in stays good for the log-in after
 * it. The education platform's ticket log-in is a plain stand-in: account.json gives a user its ticket.
 */
public class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Each server's sent SMS codes by code id, in the order sent. */
    private static final Map<StubServer, Map<String, Code>> CODES = Collections.synchronizedMap(new WeakHashMap<>());

    /** One SMS code that get_phone_code sent. */
    private static class Code {
        final String phone;
        final String code;
        final String type;

        Code(String phone, String code, String type) {
            this.phone = phone;
            this.code = code;
            this.type = type;
        }
    }

    static void register(StubServer server) {
        JsonObject data = StubServer.load("account.json");
        for (JsonElement user : data.getAsJsonArray("users")) {
            server.users.put(user.getAsJsonObject().get("uid").getAsInt(), user.getAsJsonObject());
        }
        server.sections = data.getAsJsonArray("sections");
        server.subjects = data.getAsJsonArray("subjects");
        server.handle("php/system/api/all_xueduan", request -> server.sections);
        // The grades of a section, or of all sections when none is named.
        server.handle("php/system/api/all_nianji", request -> {
            String section = request.get("xueduan_id", "");
            JsonArray grades = new JsonArray();
            for (JsonElement s : server.sections) {
                String id = s.getAsJsonObject().get("id").getAsString();
                if (section.isEmpty() || section.equals(id)) {
                    for (JsonElement g : s.getAsJsonObject().getAsJsonArray("list")) {
                        JsonObject grade = g.getAsJsonObject().deepCopy();
                        grade.addProperty("xueduan_id", id);
                        grades.add(grade);
                    }
                }
            }
            return grades;
        });
        // The subjects that a grade learns, as an EList of tags.
        server.handle("php/teacher/api/xueke_list", request -> {
            JsonPrimitive grade = new JsonPrimitive(request.getInt("nianji_id"));
            JsonArray list = new JsonArray();
            for (JsonElement element : server.subjects) {
                JsonObject subject = element.getAsJsonObject();
                if (subject.getAsJsonArray("grades").contains(grade)) {
                    JsonObject tag = new JsonObject();
                    tag.add("id", subject.get("id"));
                    tag.add("title", subject.get("title"));
                    tag.add("full_name", subject.get("title"));
                    list.add(tag);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("curr", 1);
            page.addProperty("limits", Math.max(1, list.size()));
            page.addProperty("total", list.size());
            page.add("list", list);
            return page;
        });

        Map<String, Code> codes = new LinkedHashMap<>();
        CODES.put(server, codes);
        server.handle("php/login/api/get_phone_code", request -> {
            String phone = request.get("phone");
            String type = request.get("type", "");
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.ApiError(400, "请输入正确的手机号");
            }
            if ("register".equals(type) && byPhone(server, phone) != null) {
                throw new StubServer.ApiError(400, "该手机号已注册，请直接登录");
            }
            String id = Long.toHexString(RANDOM.nextLong());
            Code code = new Code(phone, String.format("%06d", RANDOM.nextInt(1_000_000)), type);
            codes.put(id, code);
            JsonObject authCode = new JsonObject();
            authCode.addProperty("verifycode", code.code);
            authCode.addProperty("verifycode_id", id);
            return authCode;
        });

        server.handle("php/login/api/add_user", request -> {
            String phone = request.get("phone");
            String password = request.get("password");
            if (byPhone(server, phone) != null) {
                throw new StubServer.ApiError(400, "该手机号已注册，请直接登录");
            }
            checkPassword(password);
            checkCode(codes, request, phone, "register");
            int uid = 1001;
            while (server.users.containsKey(uid)) {
                uid++;
            }
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("id", uid);
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("username", phone);
            user.addProperty("realname", "");
            user.addProperty("nickname", "");
            user.addProperty("sex", "1");
            user.addProperty("type", 1);
            user.addProperty("icon", "");
            user.addProperty("watch_id", 0);
            user.addProperty("is_volunteer", 0);
            user.addProperty("certUrl", "");
            user.addProperty("vip_time", "");
            user.add("vip_info", new JsonArray());
            server.users.put(uid, user);
            return signedIn(user);
        });

        server.handle("php/login/api/login", request -> {
            JsonObject user;
            Code spent = null;
            if (request.params.containsKey("verifycode_id")) {
                String phone = request.get("phone");
                spent = checkCode(codes, request, phone, "");
                user = byPhone(server, phone);
                if (user == null) {
                    throw new StubServer.ApiError(400, "该手机号未注册");
                }
            } else {
                String account = request.get("username");
                user = byPhone(server, account);
                for (JsonObject each : server.users.values()) {
                    if (user == null && account.equals(text(each, "username"))) {
                        user = each;
                    }
                }
                if (user == null || !request.get("password").equals(text(user, "password"))) {
                    throw new StubServer.ApiError(400, "账号或密码错误");
                }
            }
            if (user.has("cert_required") && user.get("cert_required").getAsBoolean()) {
                JsonObject cert = new JsonObject();
                cert.addProperty("certUrl", server.url("edu/auth?uid=" + user.get("uid").getAsInt()));
                if (spent != null) {
                    codes.put(request.get("verifycode_id"), spent); // good for the log-in after the authorisation
                }
                throw new StubServer.ApiError(10429, "请先完成教育云授权", cert);
            }
            return signedIn(user);
        });

        // The education platform's hand-back (a sign-in service): the ticket that the data gives a user logs it in.
        server.handle("php/login/api/country_login", request -> {
            String ticket = request.get("ticket");
            for (JsonObject user : server.users.values()) {
                if (ticket.equals(text(user, "ticket"))) {
                    return signedIn(user);
                }
            }
            throw new StubServer.ApiError(400, "登录凭证无效或已过期");
        });

        server.handle("php/user/api/update_password", request -> {
            String phone = request.get("phone");
            String password = request.get("password");
            JsonObject user = byPhone(server, phone);
            if (user == null) {
                throw new StubServer.ApiError(400, "该手机号未注册");
            }
            checkPassword(password);
            checkCode(codes, request, phone, "");
            user.addProperty("password", password);
            return new JsonObject();
        });

        server.handle("php/user/api/binding_phone", request -> {
            JsonObject user = server.users.get(request.getInt("uid"));
            if (user == null || !request.get("access_token", "").equals(text(user, "access_token"))) {
                throw new StubServer.ApiError(10464, "登录已失效，请重新登录");
            }
            String phone = request.get("phone");
            JsonObject owner = byPhone(server, phone);
            if (owner != null && owner != user) {
                throw new StubServer.ApiError(400, "该手机号已绑定其他账号");
            }
            checkCode(codes, request, phone, "");
            user.addProperty("phone", phone);
            return new JsonObject();
        });

        // The education cloud's authorisation, a sign-in service: its page asks, and agreeing
        // records the authorisation and ends on about:blank, which the app's web view waits for.
        server.page("edu/auth", request -> "<html><head><meta charset=\"utf-8\"><title>教育云授权</title></head><body>"
                + "<p>学乐佳申请使用你的教育云账号信息</p>"
                + "<a href=\"" + server.url("edu/auth/agree?uid=" + request.getInt("uid")) + "\">同意授权</a></body></html>");
        server.page("edu/auth/agree", request -> {
            JsonObject user = server.users.get(request.getInt("uid"));
            if (user == null) {
                throw new StubServer.ApiError(400, "没有这个用户");
            }
            user.addProperty("cert_required", false);
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=about:blank\"></head><body>授权成功</body></html>";
        });
    }

    /** The SMS that server sent to phone last: its code, as the user reads it on the phone. */
    public static String lastCode(StubServer server, String phone) {
        String last = null;
        synchronized (server) {
            for (Code code : CODES.get(server).values()) {
                last = code.phone.equals(phone) ? code.code : last;
            }
        }
        return last;
    }

    /** Uses up the code that the request names, and returns it; it must be the one sent to phone (and of type, if given). */
    private static Code checkCode(Map<String, Code> codes, StubServer.Request request, String phone, String type)
            throws StubServer.ApiError {
        Code code = codes.get(request.get("verifycode_id", ""));
        if (code == null || !code.phone.equals(phone) || !code.code.equals(request.get("verifycode", ""))
                || (!type.isEmpty() && !type.equals(code.type))) {
            throw new StubServer.ApiError(400, "验证码错误或已失效");
        }
        return codes.remove(request.get("verifycode_id"));
    }

    private static void checkPassword(String password) throws StubServer.ApiError {
        if (password.length() < 6 || password.length() > 12) {
            throw new StubServer.ApiError(400, "密码应为6-12位字符");
        }
    }

    private static JsonObject byPhone(StubServer server, String phone) {
        for (JsonObject user : server.users.values()) {
            if (phone.equals(text(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A fresh token for user; the reply is the user as the app reads it, without the password. */
    private static JsonObject signedIn(JsonObject user) {
        user.addProperty("access_token", "user-" + user.get("uid").getAsInt() + "-" + Long.toHexString(RANDOM.nextLong()));
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        reply.remove("cert_required");
        reply.remove("ticket");
        return reply;
    }
}
