/*
 * Exposes JsonUtils' shared Gson as a replaceable field and hands object-to-map conversion to
 * JsonUtils.toMap.
 */
package app;

import app.json.JsonUtils;

import com.google.gson.Gson;

import java.util.Map;

public class RetrofitConfig {
    public Gson converter = JsonUtils.gson;

    public Map<String, Object> toMap(Object obj) {
        return JsonUtils.toMap(obj);
    }
}
