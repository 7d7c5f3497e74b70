/* Stand-in for the shortened JSON reader entry (stubs/): reads a value of a given type from a JSON stream, handing on to Gson. */
package a.c.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class q {
    private final Gson gson = new Gson();

    public <T> T a(a.c.a.d.b_2 reader, Type type) {
        return gson.fromJson(reader, type);
    }

    public <T> T a(a.c.a.d.b_2 reader, Class<T> clazz) {
        return gson.fromJson(reader, clazz);
    }
}
