/*
 * Stores and reads settings in one private SharedPreferences file. The typed accessor is picked
 * from the runtime class of the value, and other objects are kept as JSON text. init must run
 * before any other call, since every method uses the static prefs it sets.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.json.JsonUtils;

/**
 * 简单配置文件
 */
public class PrefsUtils {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("share_date",
                Context.MODE_PRIVATE);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 读取配置，非基本类型按JSON读取
     */
    public static Object get(String key, Object def) {
        // A null default returns null without reading, since its class is needed to pick the type.
        if (def == null) return null;
        // The simple class name chooses the accessor. A Double, or any class not listed, is read
        // as JSON text, with the JSON of def as the default, and parsed back into def's class.
        String type = def.getClass().getSimpleName();
        if ("String".equals(type)) return prefs.getString(key, (String) def);
        if ("Integer".equals(type)) return prefs.getInt(key, (Integer) def);
        if ("Boolean".equals(type)) return prefs.getBoolean(key, (Boolean) def);
        if ("Float".equals(type)) return prefs.getFloat(key, (Float) def);
        if ("Long".equals(type)) return prefs.getLong(key, (Long) def);
        return JsonUtils.fromJson(prefs.getString(key, JsonUtils.toJson(def)),def.getClass());
    }

    public static void put(String key, Object obj) {
        // Putting null deletes the key, so a later get returns its default.
        if (obj == null) {
            remove(key);
            return;
        }
        String type = obj.getClass().getSimpleName();
        SharedPreferences.Editor editor = prefs.edit();
        if ("String".equals(type)) editor.putString(key, (String) obj);
        else if ("Integer".equals(type)) editor.putInt(key, (Integer) obj);
        else if ("Boolean".equals(type)) editor.putBoolean(key, (Boolean) obj);
        else if ("Float".equals(type)) editor.putFloat(key, (Float) obj);
        else if ("Long".equals(type)) editor.putLong(key, (Long) obj);
        else editor.putString(key, JsonUtils.toJson(obj));
        // apply writes to disk in the background, while the in-memory value is visible to get at
        // once.
        editor.apply();
    }

}
