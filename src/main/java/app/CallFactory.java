/*
 * Builds the pieces of each HTTP call. buildBody makes a form body that starts with the session's
 * access token (when there is one), client type, user type and app version code, then adds the
 * method's own parameters. buildRequest moves a built request onto the scheme, host and port of
 * BuildConfig.SERVER_URL. resolveUrl returns the string it is given. None of the three reads
 * serviceTag, and buildBody ignores charset.
 */
package app;

import app.json.JsonUtils;
import app.session.Session;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Adds the session's common parameters to every form request and sends each request to the server
 * that the build names (BuildConfig.SERVER_URL) instead of the host written on the API interface.
 */
public class CallFactory {

    public RequestBody buildBody(String serviceTag, String charset, Map<String, Object> params) {
        FormBody.Builder body = new FormBody.Builder();
        String token = Session.getAccessToken();
        // A null token leaves the access_token field out, rather than sending it empty.
        if (token != null) {
            body.add("access_token", token);
        }
        body.add("client_type", String.valueOf(Session.getClientType()));
        body.add("user_type", String.valueOf(Session.getUserType()));
        body.add("version_code", String.valueOf(Session.getAppVersionCode()));
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Strings, numbers, booleans and characters are sent as their toString text, so 3
            // becomes "3". Anything else, such as a list or a bean, goes through JsonUtils.toJson;
            // a null value is not plain either, so it also goes there.
            boolean plain = value instanceof String || value instanceof Number || value instanceof Boolean
                    || value instanceof Character;
            body.add(entry.getKey(), plain ? value.toString() : JsonUtils.toJson(value));
        }
        return body.build();
    }

    public Request buildRequest(String serviceTag, Request request) {
        // HttpUrl.get throws IllegalArgumentException when SERVER_URL is not a well-formed http or
        // https URL.
        HttpUrl server = HttpUrl.get(BuildConfig.SERVER_URL);
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port())
                .build();
        // newBuilder carries the method, headers and body over from the original request.
        return request.newBuilder().url(url).build();
    }

    public String resolveUrl(String serviceTag, String body) {
        return body;
    }
}
