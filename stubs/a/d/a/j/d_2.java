/* Stand-in for the shortened request parameters (stubs/): ordered name/value pairs. */
package a.d.a.j;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    public final Map<String, String> urlParams = new LinkedHashMap<>();

    public d_2 a(String key, String value) {
        urlParams.put(key, value);
        return this;
    }
}
