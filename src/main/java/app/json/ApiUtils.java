/*
 * Static helpers that pick an upload media type from a file extension and check that an API
 * declaration is a standalone interface.
 */
package app.json;

import okhttp3.MediaType;

public final class ApiUtils {

    public static MediaType mediaTypeOf(String path) {
        // The text after the last dot, lowercased, picks the type: "photo.JPG" gives image/jpeg,
        // while a name with no dot or an unknown extension gets application/octet-stream.
        String[] arr = path.split("\\.");
        switch (arr[arr.length - 1].toLowerCase()) {
            case "png":
                return MediaType.parse("image/png");
            case "jpg":
            case "jpeg":
                return MediaType.parse("image/jpeg");
            case "bmp":
                return MediaType.parse("image/bmp");
            default:
                return MediaType.parse("application/octet-stream");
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
