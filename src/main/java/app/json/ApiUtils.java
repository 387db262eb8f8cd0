package app.json;

import h.v;

public final class ApiUtils {

    public static v mediaTypeOf(String path) {
        String[] arr = path.split("\\.");
        switch (arr[arr.length - 1].toLowerCase()) {
            case "png":
                return v.d("image/png");
            case "jpg":
            case "jpeg":
                return v.d("image/jpeg");
            case "bmp":
                return v.d("image/bmp");
            default:
                return v.d("application/octet-stream");
        }
    }

    public static <T> void checkApiInterface(Class<T> api) {

        if (!api.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (api.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }
}
