/*
 * Serves the dictionary screens from dictionary.json. It issues a token numbered per call and
 * lists each dictionary, sorted by type, with its entries whose name matches the word regardless
 * of case, all in one page. It also gives a pronunciation address, or a 404 for an unknown word.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The paths of the dictionary's screens: the dictionary service's token, a word's entries in each of
 * its seven dictionaries (by type "1" to "7") and the address of a word's pronunciation.
 */
class DictionaryApi {
    /** Every entry carries these, empty when the dictionary has none (the result header reads them). */
    private static final String[] HEADER = {"sound", "strokes", "formation", "radicals"};

    static void register(StubServer server) {
        JsonObject data = StubServer.load("dictionary.json");
        List<JsonObject> dictionaries = new ArrayList<>();
        for (JsonElement dictionary : data.getAsJsonArray("dictionaries")) {
            dictionaries.add(dictionary.getAsJsonObject());
        }
        dictionaries.sort(Comparator.comparing(dictionary -> dictionary.get("type").getAsString()));
        int[] issued = {0};
        server.handle("pm/token", request -> {
            JsonObject token = new JsonObject();
            token.addProperty("access_token", "pm-" + request.get("u_code") + "-" + (++issued[0]));
            return token;
        });
        server.handle("pm/dictions", request -> {
            String word = request.get("word");
            JsonArray list = new JsonArray();
            for (JsonObject dictionary : dictionaries) {
                JsonArray content = new JsonArray();
                for (JsonElement entry : dictionary.getAsJsonArray("entries")) {
                    if (entry.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(word)) {
                        JsonObject found = entry.getAsJsonObject().deepCopy();
                        for (String field : HEADER) {
                            if (!found.has(field)) {
                                found.addProperty(field, "");
                            }
                        }
                        content.add(found);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("name", dictionary.get("name"));
                result.add("type", dictionary.get("type"));
                result.add("content", content);
                list.add(result);
            }
            JsonObject page = new JsonObject();
            page.addProperty("curr", 1);
            page.addProperty("limits", list.size());
            page.addProperty("total", list.size());
            page.add("list", list);
            return page;
        });
        server.handle("pm/audio", request -> {
            JsonElement url = data.getAsJsonObject("audio").get(request.get("word"));
            if (url == null) {
                throw new StubServer.ApiError(404, "暂无该字词的读音");
            }
            JsonObject audio = new JsonObject();
            audio.addProperty("url", server.url(url.getAsString()));
            return audio;
        });
    }
}
