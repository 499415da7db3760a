/*
 * Reads a reply into the type Retrofit asked for, after first checking it for a server error. The
 * whole body is read into a string, logged, and parsed once as ErrorResponse; if that reports an
 * error, an ApiException is thrown. Otherwise the same text is encoded again and parsed with the
 * target type's adapter.
 */
package com.chinamobile.iot.easiercharger.data.remote;

import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.google.gson.TypeAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

/**
 * 返回值
 *
 */

final class GsonResponseBodyConverter<T> implements retrofit2.Converter<ResponseBody, T> {
    private final com.google.gson.Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // string() reads the whole reply into memory, which is what lets both parses below use it.
        String response = value.string();
        LogUtil.logResponse(response);
        ErrorResponse error = gson.fromJson(response, ErrorResponse.class);
        if (error.isError()) {
            // The body is closed before throwing, because the throw skips the finally block below.
            value.close();
            throw new ApiException(error.getCode(), error.getMessage(), error.getData());
        }
        MediaType mediaType = value.contentType();
        // The charset from Content-Type, or UTF-8 if there is none, is used for both encoding and
        // decoding, so the text comes through the round trip unchanged.
        Charset charset = mediaType != null ? mediaType.charset(okhttp3.internal.Util.UTF_8) : okhttp3.internal.Util.UTF_8;
        InputStream is=new ByteArrayInputStream(response.getBytes(charset));
        InputStreamReader isr=new InputStreamReader(is,charset);

        com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(isr);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
