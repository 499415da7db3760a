package com.chinamobile.iot.easiercharger.data.remote;

import com.google.gson.o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.a0;
import okhttp3.c0;

import retrofit2.m;

/**
 * 转换类
 *
 */

public final class GsonConverterFactory extends retrofit2.e_2.a {
    public static GsonConverterFactory create() {
        return create(new com.google.gson.d_2());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create(com.google.gson.d_2 gson) {
        return new GsonConverterFactory(gson);
    }

    private final com.google.gson.d_2 gson;

    private GsonConverterFactory(com.google.gson.d_2 gson) {
        // Fails at construction, so a null gson never reaches the converters.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public retrofit2.e_2<c0, ?> a(Type type,
                                  Annotation[] annotations, m retrofit) {
        // The adapter is looked up once, when the converter is created, for the full declared
        // type, and not on each call.
        o<?> adapter = gson.a(com.google.gson.r.a.a(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * The request side mirrors the response side; parameter and method annotations are ignored.
     */
    @Override
    public retrofit2.e_2<?, a0> a(Type type,
                                  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, m retrofit) {
        o<?> adapter = gson.a(com.google.gson.r.a.a(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
