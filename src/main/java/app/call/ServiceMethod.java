/*
 * Turns one annotated interface method into a ready HTTP request wrapped in a CallObservable. The
 * constructor takes the first type argument of the method's generic return type as the response
 * type, then reads its annotations: base URL plus path form relativeUrl, Get or ApiPath sets the
 * HTTP method, and Headers, BaseUrl and ServiceTag fall back to the declaring interface. toCall
 * maps call arguments to named parameters with parseParameters, builds a multipart or form POST
 * from them, and lets the call factory finish the request before wrapping it. Only POST methods
 * produce a request; any other method makes toCall return null.
 */
package app.call;

import app.CallFactory;
import app.Retrofit;
import app.RetrofitConfig;
import app.annotation.ApiPath;
import app.annotation.BaseUrl;
import app.annotation.Field;
import app.annotation.FieldMap;
import app.annotation.FilePart;
import app.annotation.Get;
import app.annotation.Headers;
import app.annotation.Query;
import app.annotation.ServiceTag;
import app.annotation.field.BooleanField;
import app.annotation.field.ByteField;
import app.annotation.field.CharField;
import app.annotation.field.DefaultParam;
import app.annotation.field.DoubleField;
import app.annotation.field.FloatField;
import app.annotation.field.LongField;
import app.annotation.field.ShortField;

import app.observable.Observable;
import app.json.ApiUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceMethod<T> {
    public OkHttpClient client;
    public CallFactory callFactory;
    /**
     * Set by parseMethodAnnotations from a Get or ApiPath annotation; stays null when the method
     * has neither.
     */
    public HttpMethod httpMethod;
    public Headers headers;
    public Annotation[][] parameterAnnotations;
    public RetrofitConfig retrofit;
    public String relativeUrl;
    public Type responseType;
    public ServiceTag urlAnnotation;

    public ServiceMethod(Retrofit retrofit, Method method) {
        this.client = retrofit.client();
        this.callFactory = retrofit.callFactory;
        this.retrofit = retrofit.config;
        parseResponseType(method);
        parseMethodAnnotations(method);
    }

    /**
     * Each File value becomes a file part named by its key, typed by what ApiUtils.mediaTypeOf
     * derives from its path; any other value is sent as its toString text. No headers are added
     * and the call factory does not build this body.
     */
    public final Request buildMultipartRequest(Map<String, Object> map) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                multipartBuilder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(ApiUtils.mediaTypeOf(file.getPath()), file));
            } else {
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue().toString());
            }
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.relativeUrl);
        requestBuilder.post(multipartBuilder.build());
        return requestBuilder.build();
    }

    /**
     * The body comes from the call factory, given the service tag and the parameter map. Each
     * collected header must be a full "Name: value" line, as Headers.Builder.add(String) expects.
     */
    public final Request buildFormRequest(Map<String, Object> map, Object[] args) {
        okhttp3.Headers requestHeaders;
        RequestBody buildBody = this.callFactory.buildBody(getUrl(), null, map);
        if (collectHeaders(args).size() > 0) {
            okhttp3.Headers.Builder headersBuilder = new okhttp3.Headers.Builder();
            for (Object obj : collectHeaders(args)) {
                headersBuilder.add((String) obj);
            }
            requestHeaders = headersBuilder.build();
        } else {
            requestHeaders = null;
        }
        Request.Builder requestBuilder = new Request.Builder();
        if (requestHeaders != null) {
            requestBuilder.headers(requestHeaders);
        }
        requestBuilder.url(this.relativeUrl);
        requestBuilder.post(buildBody);
        return requestBuilder.build();
    }

    /**
     * String arguments of Query-annotated parameters are collected as header lines, non-String
     * ones are skipped. Declared Headers are used only when none are found, so a single Query
     * argument replaces them all: one Query argument "X-Token: abc" yields just that line even if
     * Headers lists two.
     */
    public final List<String> collectHeaders(Object[] args) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            Annotation[][] annotations = this.parameterAnnotations;
            if (i >= annotations.length) {
                break;
            }
            for (Annotation annotation : annotations[i]) {
                if ((annotation instanceof Query) && (args[i] instanceof String)) {
                    arrayList.add((String) args[i]);
                }
            }
            i++;
        }
        // fall back to the headers declared on the method or its interface
        if (arrayList.size() == 0) {
            Headers headers2 = this.headers;
            if (headers2 != null) {
                arrayList.addAll(Arrays.asList(headers2.value()));
            }
        }
        return arrayList;
    }

    /**
     * Null when neither the method nor its interface carries ServiceTag; this value is what the
     * call factory receives.
     */
    public String getUrl() {
        ServiceTag serviceTag = this.urlAnnotation;
        return serviceTag == null ? null : serviceTag.value();
    }

    // primitive parameters equal to their annotation's ignore value are left out
    public final Map<String, Object> parseParameters(Object[] args) {
        HashMap hashMap = new HashMap();
        int i = 0;
        while (true) {
            Annotation[][] annotations = this.parameterAnnotations;
            if (i >= annotations.length) {
                return hashMap;
            }
            // Every annotation on a parameter is checked, and a later key overwrites an earlier
            // one in the map. Field skips null and empty strings, FieldMap merges the map built
            // from the object, and FilePart also flags POST as multipart and throws for any other
            // method. The primitive cases unbox directly, so arguments must be the matching
            // wrapper type.
            for (Annotation annotation : annotations[i]) {
                if ((annotation instanceof Field) && args[i] != null) {
                    if (!(args[i] instanceof String) || !((String) args[i]).isEmpty()) {
                        hashMap.put(((Field) annotation).value(), args[i]);
                    }
                } else if ((annotation instanceof FieldMap) && args[i] != null) {
                    hashMap.putAll(this.retrofit.toMap(args[i]));
                } else if (annotation instanceof DefaultParam) {
                    DefaultParam defaultParam = (DefaultParam) annotation;
                    // Example: a DefaultParam with ignore 0 and argument 0 adds nothing, while
                    // argument 7 adds its value name mapped to 7.
                    if (defaultParam.ignore() != ((Integer) args[i]).intValue()) {
                        hashMap.put(defaultParam.value(), args[i]);
                    }
                } else if ((annotation instanceof FilePart) && args[i] != null) {
                    hashMap.put(((FilePart) annotation).value(), args[i]);
                    if (this.httpMethod == HttpMethod.POST) {
                        this.httpMethod.setMultipart(true);
                    } else {
                        throw new IllegalArgumentException("the @Multipart must use the @POST");
                    }
                } else if (annotation instanceof ShortField) {
                    ShortField shortField = (ShortField) annotation;
                    if (shortField.ignore() != ((Short) args[i]).shortValue()) {
                        hashMap.put(shortField.value(), args[i]);
                    }
                } else if (annotation instanceof LongField) {
                    LongField longField = (LongField) annotation;
                    if (longField.ignore() != ((Long) args[i]).longValue()) {
                        hashMap.put(longField.value(), args[i]);
                    }
                } else if (annotation instanceof ByteField) {
                    ByteField byteField = (ByteField) annotation;
                    if (byteField.ignore() != ((Byte) args[i]).byteValue()) {
                        hashMap.put(byteField.value(), args[i]);
                    }
                } else if (!(annotation instanceof CharField)) {
                    if (annotation instanceof FloatField) {
                        FloatField floatField = (FloatField) annotation;
                        if (floatField.ignore() != ((Float) args[i]).floatValue()) {
                            hashMap.put(floatField.value(), args[i]);
                        }
                    } else if (annotation instanceof DoubleField) {
                        DoubleField doubleField = (DoubleField) annotation;
                        if (doubleField.ignore() != ((Double) args[i]).doubleValue()) {
                            hashMap.put(doubleField.value(), args[i]);
                        }
                    } else if (annotation instanceof BooleanField) {
                        BooleanField booleanField = (BooleanField) annotation;
                        if (booleanField.ignore() != ((Boolean) args[i]).booleanValue()) {
                            hashMap.put(booleanField.value(), args[i]);
                        }
                    }
                } else if (((CharField) annotation).ignore() != ((Character) args[i]).charValue()) {
                    hashMap.put(((CharField) annotation).value(), args[i]);
                }
            }
            i++;
        }
    }

    public Observable<T> toCall(Object[] args) {
        // Parameters are parsed before the switch, so the FilePart check can throw even for a
        // method that would then return null.
        Map<String, Object> parseParameters = parseParameters(args);
        Request request;
        switch (this.httpMethod) {
            case POST:
                // Multipart is chosen when any parameter carries FilePart, even if that argument
                // was null and never reached the map.
                if (isMultipart()) {
                    request = buildMultipartRequest(parseParameters);
                } else {
                    request = buildFormRequest(parseParameters, args);
                }
                break;
            default:
                request = null;
                break;
        }
        if (request == null) {
            return null;
        }
        CallObservable<T> callObservable = new CallObservable<>(this.client, this);
        // The call factory gets the service tag and the built request and returns the request
        // actually sent; the observable keeps this ServiceMethod to parse the response.
        callObservable.setRequestBody(this.callFactory.buildRequest(getUrl(), request));
        return callObservable;
    }

    public final boolean isMultipart() {
        int i = 0;
        while (true) {
            Annotation[][] annotations = this.parameterAnnotations;
            if (i >= annotations.length) {
                return false;
            }
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof FilePart) {
                    return true;
                }
            }
            i++;
        }
    }

    public final void parseMethodAnnotations(Method method) {
        BaseUrl baseUrl = method.getAnnotation(BaseUrl.class);
        if (baseUrl == null) {
            baseUrl = method.getDeclaringClass().getAnnotation(BaseUrl.class);
        }
        String value = baseUrl != null ? baseUrl.value() : "";
        String str = "";
        // If both Get and ApiPath are present, the one later in getAnnotations order wins. The
        // base is concatenated with no slash added: base "/v1" and path "/login" give "/v1/login".
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof Get) {
                str = ((Get) annotation).value();
                this.httpMethod = HttpMethod.GET;
            } else if (annotation instanceof ApiPath) {
                str = ((ApiPath) annotation).value();
                this.httpMethod = HttpMethod.POST;
            }
        }
        this.relativeUrl = value + str;
        // Indexed in parameter order, matching the args arrays the other methods receive.
        this.parameterAnnotations = method.getParameterAnnotations();
        Headers headers2 = method.getAnnotation(Headers.class);
        if (headers2 == null) {
            headers2 = method.getDeclaringClass().getAnnotation(Headers.class);
        }
        this.headers = headers2;
        this.urlAnnotation = method.getAnnotation(ServiceTag.class);
        if (this.urlAnnotation == null) {
            this.urlAnnotation = method.getDeclaringClass().getAnnotation(ServiceTag.class);
        }
    }

    public final void parseResponseType(Method method) {
        // Example: a return type of Observable<User> gives User; a return type without type
        // arguments fails here with ClassCastException.
        this.responseType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
    }
}
