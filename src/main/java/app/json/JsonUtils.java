/*
 * Gson-based helpers that share one default-configured Gson instance to turn objects into JSON,
 * JSON into objects or lists, and objects into generic maps.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils {

  /**
   * Public and non-final, so reassigning it changes every helper here.
   */
  public static Gson gson = new GsonBuilder().create();

  public static String toJson(Object entity) {
    return gson.toJson(entity);
  }

  public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
    List<T> mList = new ArrayList<>();
    try {
      // Text that parses but is not a JSON array makes getAsJsonArray throw IllegalStateException,
      // which is logged, and an empty list is returned.
      for (JsonElement elem : new JsonParser().parse(json).getAsJsonArray()) {
        mList.add(gson.fromJson(elem, cls));
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    return mList;
  }

  public static Map<String, Object> toMap(Object obj) {
    String json = "";
    if (gson != null) {
      json = JsonUtils.toJson(obj);
    }
    // Round-trips through JSON, so with default Gson settings numbers come back as Double; an int
    // field 3 becomes 3.0.
    return gson != null ? gson.fromJson(json, new TypeToken<Map<String, Object>>() {
    }.getType()) : null;
  }

  public static <T> T fromJson(String json, Class<T> cls) {
    return gson != null ? gson.fromJson(json, cls) : null;
  }
}
