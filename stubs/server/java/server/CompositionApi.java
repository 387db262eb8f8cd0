package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The paths of the composition library's screens: the composition categories of a section, the children of a
 * category, and the tree under a composition (its four detail pages with their entries). The
 * compositions are one list of nodes joined by parent_id.
 */
class CompositionApi {

    static void register(StubServer server) {
        JsonArray nodes = StubServer.load("composition.json").getAsJsonArray("compositions");
        server.handle("php/question/api/get_composition_list", request ->
                children(nodes, 0, request.getInt("xueduan"), request.getInt("xueke", 0), false));
        server.handle("php/question/api/get_composition_son", request ->
                children(nodes, request.getInt("pid"), 0, 0, false));
        server.handle("php/question/api/get_new_composition_tree", request ->
                children(nodes, request.getInt("pid"), request.getInt("xueduan"), request.getInt("xueke"), true));
    }

    /** The nodes under pid, of the section and subject when given (not 0); a tree nests each one's own under "son". */
    private static JsonArray children(JsonArray nodes, int pid, int xueduan, int xueke, boolean tree) {
        JsonArray list = new JsonArray();
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            if (node.get("parent_id").getAsInt() != pid
                    || xueduan != 0 && node.get("xueduan").getAsInt() != xueduan
                    || xueke != 0 && node.get("xueke").getAsInt() != xueke) {
                continue;
            }
            JsonObject copy = node.deepCopy();
            JsonArray son = tree ? children(nodes, node.get("id").getAsInt(), 0, 0, true) : new JsonArray();
            if (son.size() > 0) {
                copy.add("son", son);
            }
            list.add(copy);
        }
        return list;
    }
}
