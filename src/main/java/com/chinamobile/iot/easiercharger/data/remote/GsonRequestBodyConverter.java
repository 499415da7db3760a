/*
 * Serializes a request object into a UTF-8 JSON request body labelled application/json, and logs
 * the object before writing it.
 */
package com.chinamobile.iot.easiercharger.data.remote;

import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * 将请求对象转换成json
 *
 */

final class GsonRequestBodyConverter<T> implements retrofit2.Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final com.google.gson.Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public RequestBody convert(T value) throws IOException {
        LogUtil.log(value);
        okio.Buffer buffer = new okio.Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the buffered OutputStreamWriter into the okio buffer;
        // without this the body could be empty or cut short.
        jsonWriter.close();

        // The bytes are taken out of the buffer as an immutable ByteString, so the request body
        // can be written again if the call is retried.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
