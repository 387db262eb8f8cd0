package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The paths of issue #3's screens: accounts, and the sections with their grades. */
class AccountApi {

    static void register(StubServer server) {
        JsonObject data = StubServer.load("account.json");
        for (JsonElement user : data.getAsJsonArray("users")) {
            server.users.put(user.getAsJsonObject().get("uid").getAsInt(), user.getAsJsonObject());
        }
        server.sections = data.getAsJsonArray("sections");
        server.handle("php/system/api/all_xueduan", request -> server.sections);
    }
}
