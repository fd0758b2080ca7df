/*
 * Wraps one Gson instance to create JSON writers, write a JSON null into a writer, and serialize
 * objects by a given Type.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/** The app's Gson under the names PreferenceStore calls. */
public final class DefaultConfig {
    private final Gson gson = new Gson();

    public JsonWriter newWriter(Writer writer) throws IOException { return gson.newJsonWriter(writer); }

    public void writeNull(JsonWriter writer) { gson.toJson(JsonNull.INSTANCE, writer); }

    /**
     * Passing the Type keeps generic arguments such as List<String>, which value.getClass() would
     * lose to erasure.
     */
    public String serialize(Object value, Type type) { return gson.toJson(value, type); }
}
