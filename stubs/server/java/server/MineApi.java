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
 * The paths of the mine tab's screens: the user's info and profile, study cards, orders, VIP packs,
 * school cards and study time (mine.json); the avatar is one of the server's uploads, and the
 * collections and play records are CourseApi's. Payments are never completed here (no payment
 * service answers), so an order stays 待支付 and no user becomes VIP; study cards are checked by a
 * card service that refuses every card.
 */
class MineApi {

    static void register(StubServer server) {
        JsonObject data = StubServer.load("mine.json");
        JsonObject orders = data.getAsJsonObject("orders");
        Map<Integer, Integer> studyTimes = new HashMap<>();
        int[] counter = {0};

        // The main screen reads it too: the user as the server keeps it, without the password.
        server.handle("php/student/api/my_info", request -> {
            JsonObject user = server.user(request.getInt("uid")).deepCopy();
            user.remove("password");
            JsonObject info = new JsonObject();
            info.add("info", user);
            return info;
        });
        server.handle("php/student/api/edit_info", request -> {
            JsonObject user = server.user(request.getInt("uid"));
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

        server.handle("php/user/api/card_list", request -> listOf(data.getAsJsonObject("study_cards"), server.user(request.getInt("uid"))));
        server.handle("php/user/api/activate_card", request -> {
            request.get("card");
            request.get("password");
            throw new StubServer.ApiError(400, "卡号或密码错误，激活失败");
        });
        server.handle("php/user/api/uid_order_list", request -> listOf(orders, server.user(request.getInt("uid"))));
        server.handle("php/vip/api/all_vip_pack", request -> data.getAsJsonArray("vip_packs"));
        server.handle("php/order/api/app_pay", request -> {
            JsonObject user = server.user(request.getInt("uid"));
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
            // Both branches return placeholder app and partner ids with sign=unsigned, so the
            // Alipay or WeChat Pay SDK on the device cannot start a real payment with them. A live
            // payment backend instead returns order parameters signed with the merchant's key,
            // because both services require a valid signature.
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
            server.user(request.getInt("uid"));
            JsonObject card = find(data.getAsJsonArray("school_cards"), "serial", request.get("serial"));
            if (card == null) {
                throw new StubServer.ApiError(400, "序列号无效，请核对后重新输入");
            }
            return card;
        });
        server.handle("php/user/api/add_study_time", request -> {
            int uid = server.user(request.getInt("uid")).get("uid").getAsInt();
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
