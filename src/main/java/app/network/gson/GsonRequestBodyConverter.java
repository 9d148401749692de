/*
 * Turns a value into a JSON request body. The TypeAdapter writes through a Gson JsonWriter into an
 * in-memory okio Buffer as UTF-8, and the buffered bytes become a RequestBody tagged with the JSON
 * media type.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE;
    public final Gson gson;
    public final TypeAdapter typeAdapter;

    static {
        MediaType.Companion companion = MediaType.Companion;
        // The declared UTF-8 charset matches the encoding of the writer used in convert.
        MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);
        // Closing the JsonWriter also flushes and closes the OutputStreamWriter beneath it;
        // without this, characters still held in the writer would never reach the buffer and the
        // body could be cut short.
        jsonWriter.close();
        // Reads every buffered byte, which leaves the buffer empty.
        ByteString content = buffer.readByteString(buffer.size());
        return RequestBody.create(MEDIA_TYPE, content);
    }
}
