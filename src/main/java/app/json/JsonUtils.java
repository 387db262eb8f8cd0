package app.json;

import c.e.a.f_2;
import c.e.a.g_2;
import c.e.a.l;
import c.e.a.q;
import c.e.a.a0.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils {

  public static f_2 gson = new g_2().b();

  public static String toJson(Object entity) {
    return gson.t(entity);
  }

  public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
    List<T> mList = new ArrayList<>();
    try {
      for (l elem : new q().c(json).c()) {
        mList.add(gson.g(elem, cls));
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
    return gson != null ? gson.l(json, new a_2<Map<String, Object>>() {
    }.e()) : null;
  }

  public static <T> T fromJson(String json, Class<T> cls) {
    return gson != null ? gson.k(json, cls) : null;
  }
}
