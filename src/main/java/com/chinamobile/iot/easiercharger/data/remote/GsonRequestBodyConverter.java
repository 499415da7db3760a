package com.chinamobile.iot.easiercharger.data.remote;

import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.google.gson.o;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.a0;
import okhttp3.v;

/**
 * 将请求对象转换成json
 *
 */

final class GsonRequestBodyConverter<T> implements retrofit2.e_2<T, a0> {
    private static final v MEDIA_TYPE = v.a("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final com.google.gson.d_2 gson;
    private final o<T> adapter;

    GsonRequestBodyConverter(com.google.gson.d_2 gson, o<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public a0 a(T value) throws IOException {
        LogUtil.log(value);
        okio.c_2 buffer = new okio.c_2();
        // The writer encodes UTF-8, so the bytes match the charset named in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.i(), UTF_8);
        com.google.gson.stream.b_2 jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        // Close this before reading the buffer, so characters the writers still hold are flushed
        // into it.
        jsonWriter.close();

        return a0.a(MEDIA_TYPE, buffer.l());
    }
}
