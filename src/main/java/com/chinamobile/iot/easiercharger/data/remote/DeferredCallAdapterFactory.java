package com.chinamobile.iot.easiercharger.data.remote;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlinx.coroutines.Deferred;

import retrofit2.Retrofit;

public class DeferredCallAdapterFactory extends retrofit2.CallAdapter.Factory{
    @Override
    public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Declines, by returning null, any return type whose raw type is not Deferred.
        if (getRawType(returnType) != Deferred.class) return null;

        // A raw Deferred is rejected, because the response type is read from its first type argument.
        if (!(returnType instanceof ParameterizedType))
            throw new IllegalStateException("Deferred return type must be parameterized"
                    + " as Deferred<Foo> or Deferred<out Foo>");
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CoroutineCallAdapter<>(responseType);
    }
}
