/*
 * Makes proxy implementations of API interfaces. create checks the interface with ApiUtils first.
 * After that, each call on the proxy finds or builds a ServiceMethod for the invoked Method and
 * returns what its toCall makes of the arguments. The cache of ServiceMethods is shared by every
 * proxy this Retrofit creates. Each ServiceMethod is given this Retrofit, through which the
 * client, CallFactory and config held here are reachable.
 */
package app;

import app.call.ServiceMethod;
import app.json.ApiUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * Turns an API interface into a proxy whose methods return the Observable of one HTTP call.
 */
public class Retrofit {
    public CallFactory callFactory;
    public RetrofitConfig config;
    private final OkHttpClient client;
    /**
     * Keyed by Method, so each interface method is parsed once per Retrofit; a concurrent map so
     * lookups from several threads do not corrupt it.
     */
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public Retrofit(OkHttpClient client, CallFactory callFactory, RetrofitConfig config) {
        this.client = client;
        this.callFactory = callFactory;
        this.config = config;
    }

    public OkHttpClient client() {
        return client;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        ApiUtils.checkApiInterface(api);
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString run on the handler object itself and never become
                // HTTP calls.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                ServiceMethod serviceMethod = serviceMethods.get(method);
                // The first call of a method builds its ServiceMethod, and later calls reuse the
                // cached one.
                if (serviceMethod == null) {
                    serviceMethod = new ServiceMethod(Retrofit.this, method);
                    serviceMethods.put(method, serviceMethod);
                }
                // The proxy passes null args for a method without parameters, so toCall gets an
                // empty array instead.
                return serviceMethod.toCall(args == null ? new Object[0] : args);
            }
        });
    }
}
