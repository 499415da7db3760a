package com.chinamobile.iot.easiercharger.data.remote;

import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.google.gson.o;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.c0;
import okhttp3.v;

/**
 * 返回值
 *
 */

final class GsonResponseBodyConverter<T> implements retrofit2.e_2<c0, T> {
    private final com.google.gson.d_2 gson;
    private final o<T> adapter;

    GsonResponseBodyConverter(com.google.gson.d_2 gson, o<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T a(c0 value) throws IOException {
        // The body is read once into a string so it can be parsed twice: first as ErrorResponse,
        // then as T.
        String response = value.p();
        LogUtil.logResponse(response);
        ErrorResponse error = gson.a(response, ErrorResponse.class);
        // Error bodies become ApiException. The body is closed here because the finally below is
        // never reached.
        if (error.isError()) {
            value.close();
            throw new ApiException(error.getCode(), error.getMessage(), error.getData());
        }
        v mediaType = value.l();
        Charset charset = mediaType != null ? mediaType.a(okhttp3.e0.c_2.j) : okhttp3.e0.c_2.j;
        InputStream is=new ByteArrayInputStream(response.getBytes());
        InputStreamReader isr=new InputStreamReader(is,charset);

        com.google.gson.stream.a jsonReader = gson.a(isr);
        try {
            return adapter.a(jsonReader);
        } finally {
            // Closes the body even when the adapter throws.
            value.close();
        }
    }
}
