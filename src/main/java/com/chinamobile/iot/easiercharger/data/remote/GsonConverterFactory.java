/*
 * Gives Retrofit Gson-backed converters in both directions. For each request or response type it
 * asks the one Gson instance for a TypeAdapter and wraps it in GsonRequestBodyConverter or
 * GsonResponseBodyConverter. It never returns null, so every type that reaches it is handled by
 * Gson.
 */
package com.chinamobile.iot.easiercharger.data.remote;

import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * 转换类
 *
 */

public final class GsonConverterFactory extends retrofit2.Converter.Factory {
    public static GsonConverterFactory create() {
        // The no-argument form uses a default Gson with no custom adapters or field naming policy.
        return create(new com.google.gson.Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create(com.google.gson.Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final com.google.gson.Gson gson;

    private GsonConverterFactory(com.google.gson.Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                  Annotation[] annotations, Retrofit retrofit) {
        // Retrofit asks for converters once per method when it builds that method's call, not on
        // every request.
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type,
                                  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
