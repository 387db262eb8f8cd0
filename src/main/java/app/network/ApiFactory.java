/*
 * Builds one Retrofit over a new OkHttpClient and makes the student, dictionary and learning API
 * proxies from it. The proxies are kept in static fields. init must run before any getter, since
 * until then each getter returns null. Calling init again replaces all three with proxies on a
 * fresh client.
 */
package app.network;

import app.CallFactory;
import app.Retrofit;
import app.RetrofitConfig;
import app.kit.main.core.api.PmServiceApi;
import app.kit.main.core.api.LearningApi;
import app.kit.main.core.api.StudentApi;

import okhttp3.OkHttpClient;

/**
 * The app's API interfaces, built once by init.
 */
public class ApiFactory {
    private static StudentApi platformApi;
    private static PmServiceApi pmServiceApi;
    private static LearningApi learningApi;

    public static void init() {
        // All three proxies share this client, CallFactory and config, as well as the Retrofit's
        // ServiceMethod cache.
        Retrofit retrofit = new Retrofit(new OkHttpClient(), new CallFactory(), new RetrofitConfig());
        platformApi = retrofit.create(StudentApi.class);
        pmServiceApi = retrofit.create(PmServiceApi.class);
        learningApi = retrofit.create(LearningApi.class);
    }

    public static StudentApi getPlatformApi() {
        return platformApi;
    }

    public static PmServiceApi getPmServiceApi() {
        return pmServiceApi;
    }

    public static LearningApi getLearningApi() {
        return learningApi;
    }
}
