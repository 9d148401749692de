package app.network.gson;

import ac.r_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import hf.c0_2;
import hf.j0_2;
import hf.l0_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import oe.o_2;

import retrofit2.Converter;

import zf.j_2;
import zf.m_2;

/**
 * Writes a value as UTF-8 JSON into an in-memory buffer using the given adapter, then pairs the
 * content with MEDIA_TYPE.
 */
public final class GsonRequestBodyConverter implements Converter {
    public static final c0_2 MEDIA_TYPE;
    public final Gson gson;
    public final TypeAdapter typeAdapter;

    static {
        o_2 companion = c0_2.d;
        // Built once when the class loads and shared by every converted value.
        MEDIA_TYPE = r_2.F("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        j_2 buffer = new j_2();
        OutputStreamWriter writer = new OutputStreamWriter(new j5.j_2(buffer), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);
        // Closing the JSON writer also closes and flushes the stream writer. Without it,
        // characters still held in that writer would be missing from the content read next.
        jsonWriter.close();
        m_2 content = buffer.g(buffer.n);
        int ignored = l0_2.a;
        return new j0_2(MEDIA_TYPE, content);
    }
}
