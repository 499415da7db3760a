package com.chinamobile.iot.easiercharger.data.remote;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlinx.coroutines.m0;

import retrofit2.m;

public class DeferredCallAdapterFactory extends retrofit2.c_2.a{
    @Override
    public retrofit2.c_2<?, ?> a(Type returnType, Annotation[] annotations, m retrofit) {
        // Declines, by returning null, any return type whose raw type is not m0.
        if (retrofit2.c_2.a.a(returnType) != m0.class) return null;

        // A raw m0 is rejected, because the response type is read from its first type argument.
        if (!(returnType instanceof ParameterizedType))
            throw new IllegalStateException("Deferred return type must be parameterized"
                    + " as Deferred<Foo> or Deferred<out Foo>");
        Type responseType = retrofit2.c_2.a.a(0, (ParameterizedType) returnType);
        return new CoroutineCallAdapter<>(responseType);
    }
}
