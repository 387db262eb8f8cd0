package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The paths of issue #8's screens: the user's profile and avatar upload, study cards, orders, VIP
 * packs and school cards with their grades and classes, course collections, play records and study
 * time. Payments are never completed here (no payment service answers), so an order stays 待支付 and
 * no user becomes VIP; study cards are checked by a card service that refuses every card.
 */
class MineApi {

    static void register(StubServer server) {
        JsonObject data = StubServer.load("mine.json");
        for (JsonElement user : data.getAsJsonArray("users")) {
            server.users.put(user.getAsJsonObject().get("uid").getAsInt(), user.getAsJsonObject());
        }
        JsonObject orders = data.getAsJsonObject("orders");
        JsonObject collections = data.getAsJsonObject("collections");
        JsonObject records = data.getAsJsonObject("records");
        Map<Integer, Integer> studyTimes = new HashMap<>();
        int[] counter = {0};

        // The home helper's MainActivity reads it too: the user as the server keeps it.
        server.handle("php/student/api/my_info", request -> {
            JsonObject info = new JsonObject();
            info.add("info", user(server, request.getInt("uid")));
            return info;
        });
        server.handle("php/student/api/edit_info", request -> {
            JsonObject user = user(server, request.getInt("uid"));
            user.addProperty("realname", request.get("realname"));
            user.addProperty("sex", request.get("sex"));
            String icon = request.get("icon", "");
            if (!icon.isEmpty()) {
                if (!server.files.containsKey("uploads/" + icon)) {
                    throw new StubServer.ApiError(400, "头像文件不存在");
                }
                user.addProperty("_icon", icon);
                user.addProperty("icon", server.url("uploads/" + icon));
            }
            return null;
        });
        server.handle("php/open/upload/upload_qiniu", request -> {
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                throw new StubServer.ApiError(400, "没有收到文件");
            }
            String saveName = "img" + (++counter[0]) + "_" + Long.toHexString(System.nanoTime()) + ".jpg";
            server.files.put("uploads/" + saveName, file);
            JsonObject upload = new JsonObject();
            upload.addProperty("url", server.url("uploads/" + saveName));
            upload.addProperty("saveName", saveName);
            upload.addProperty("size", file.length);
            return upload;
        });

        server.handle("php/user/api/card_list", request -> listOf(data.getAsJsonObject("study_cards"), user(server, request.getInt("uid"))));
        server.handle("php/user/api/activate_card", request -> {
            request.get("card");
            request.get("password");
            throw new StubServer.ApiError(400, "卡号或密码错误，激活失败");
        });
        server.handle("php/user/api/uid_order_list", request -> listOf(orders, user(server, request.getInt("uid"))));
        server.handle("php/vip/api/all_vip_pack", request -> data.getAsJsonArray("vip_packs"));
        server.handle("php/order/api/app_pay", request -> {
            JsonObject user = user(server, request.getInt("uid"));
            int payType = request.getInt("pay_type");
            if (payType != 1 && payType != 2) {
                throw new StubServer.ApiError(400, "不支持的支付方式");
            }
            String packId = request.get("pack_id");
            String cardId = request.get("card_id", null);
            JsonObject goods = cardId == null ? find(data.getAsJsonArray("vip_packs"), "id", packId)
                    : find(data.getAsJsonArray("school_cards"), "crad_id", cardId);
            if (goods == null) {
                throw new StubServer.ApiError(400, "商品不存在");
            }
            Date now = new Date();
            String tradeNo = "XLJ" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now) + user.get("uid").getAsInt() + (++counter[0]);
            JsonObject order = new JsonObject();
            order.addProperty("id", 8000 + counter[0]);
            order.addProperty("name", goods.get("name").getAsString());
            order.addProperty("out_trade_no", tradeNo);
            order.addProperty("real_pay", goods.get("present_price").getAsFloat());
            order.addProperty("status", "待支付");
            order.addProperty("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(now));
            listOf(orders, user).add(order);

            JsonObject pay = new JsonObject();
            pay.addProperty("out_trade_no", tradeNo);
            if (payType == 2) {
                pay.addProperty("order_info", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2"
                        + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + goods.get("present_price").getAsString()
                        + "\",\"subject\":\"" + goods.get("name").getAsString() + "\"}&sign=unsigned");
            } else {
                JsonObject parameters = new JsonObject();
                parameters.addProperty("appid", "YOUR_WECHAT_APP_ID");
                parameters.addProperty("partnerid", "YOUR_WECHAT_PARTNER_ID");
                parameters.addProperty("prepayid", "wx" + tradeNo);
                parameters.addProperty("key", "Sign=WXPay");
                parameters.addProperty("noncestr", Long.toHexString(now.getTime()));
                parameters.addProperty("timestamp", String.valueOf(now.getTime() / 1000));
                parameters.addProperty("sign", "unsigned");
                pay.add("parameters", parameters);
            }
            return pay;
        });
        server.handle("php/order/api/group_buying", request -> {
            user(server, request.getInt("uid"));
            JsonObject card = find(data.getAsJsonArray("school_cards"), "serial", request.get("serial"));
            if (card == null) {
                throw new StubServer.ApiError(400, "序列号无效，请核对后重新输入");
            }
            return card;
        });
        // Also read by other screens (grade lists); the class helper may answer school_class too.
        server.handle("php/system/api/all_nianji", request -> {
            String section = request.get("xueduan_id", null);
            JsonArray grades = new JsonArray();
            for (JsonElement s : server.sections) {
                String id = s.getAsJsonObject().get("id").getAsString();
                if (section == null || section.equals(id)) {
                    for (JsonElement g : s.getAsJsonObject().getAsJsonArray("list")) {
                        JsonObject grade = g.getAsJsonObject().deepCopy();
                        grade.addProperty("xueduan_id", id);
                        grades.add(grade);
                    }
                }
            }
            return grades;
        });
        server.handle("php/classes/api/school_class", request -> {
            JsonObject grade = null;
            for (JsonElement s : server.sections) {
                JsonObject found = find(s.getAsJsonObject().getAsJsonArray("list"), "id", request.get("nianji_id"));
                grade = found != null ? found : grade;
            }
            JsonElement count = data.getAsJsonObject("school_classes").get(request.get("school_id"));
            JsonArray list = new JsonArray();
            for (int i = 1; grade != null && count != null && i <= count.getAsInt(); i++) {
                JsonObject classs = new JsonObject();
                classs.addProperty("name", grade.get("title").getAsString() + "(" + i + ")班");
                list.add(classs);
            }
            JsonObject classes = new JsonObject();
            classes.add("list", list);
            return classes;
        });

        server.handle("php/course/api/course_collection_list", request -> {
            JsonArray all = listOf(collections, user(server, request.getInt("uid")));
            int curr = request.getInt("curr");
            int limits = request.getInt("limits");
            JsonArray page = new JsonArray();
            for (int i = (curr - 1) * limits; i >= 0 && i < Math.min(all.size(), curr * limits); i++) {
                page.add(all.get(i));
            }
            JsonObject list = new JsonObject();
            list.addProperty("curr", curr);
            list.addProperty("limits", limits);
            list.add("list", page);
            list.addProperty("total", all.size());
            return list;
        });
        server.handle("php/course/api/course_collection_del", request -> {
            JsonArray all = listOf(collections, user(server, request.getInt("uid")));
            JsonObject collect = find(all, "course_id", request.get("course_id"));
            if (collect == null) {
                throw new StubServer.ApiError(400, "未收藏该课程");
            }
            all.remove(collect);
            return null;
        });
        server.handle("php/course/api/resource_record_list", request -> {
            JsonArray all = listOf(records, user(server, request.getInt("uid")));
            int curr = request.getInt("curr");
            int limits = request.getInt("limits");
            String[] titles = {"今天", "昨天", "更多"};
            String[] keys = {"today", "yestoday", "more"};
            JsonObject list = new JsonObject();
            for (int i = (curr - 1) * limits; i >= 0 && i < Math.min(all.size(), curr * limits); i++) {
                JsonObject record = all.get(i).getAsJsonObject();
                int day = Math.min(2, record.get("days_ago").getAsInt());
                if (!list.has(keys[day])) {
                    JsonObject group = new JsonObject();
                    group.addProperty("title", titles[day]);
                    group.add("list", new JsonArray());
                    list.add(keys[day], group);
                }
                list.getAsJsonObject(keys[day]).getAsJsonArray("list").add(record);
            }
            return list;
        });
        server.handle("php/course/api/clear_resource_record", request -> {
            records.add(String.valueOf(user(server, request.getInt("uid")).get("uid").getAsInt()), new JsonArray());
            return null;
        });
        server.handle("php/user/api/add_study_time", request -> {
            int uid = user(server, request.getInt("uid")).get("uid").getAsInt();
            int id = request.getInt("id", 0);
            if (id == 0) {
                id = 600 + (++counter[0]);
                studyTimes.put(id, uid);
            } else if (studyTimes.remove(id) == null) {
                throw new StubServer.ApiError(400, "学习记录不存在");
            }
            JsonObject time = new JsonObject();
            time.addProperty("id", id);
            return time;
        });
    }

    private static JsonObject user(StubServer server, int uid) throws StubServer.ApiError {
        JsonObject user = server.users.get(uid);
        if (user == null) {
            throw new StubServer.ApiError(10464, "用户不存在，请重新登录");
        }
        return user;
    }

    /** The user's list under their uid in byUser, created empty on first use. */
    private static JsonArray listOf(JsonObject byUser, JsonObject user) {
        String uid = user.get("uid").getAsString();
        if (!byUser.has(uid)) {
            byUser.add(uid, new JsonArray());
        }
        return byUser.getAsJsonArray(uid);
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
