/* Stand-in for the shortened JSON stream reader (stubs/): Gson's JsonReader over a character stream. */
package a.c.a.d;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class b_2 extends JsonReader {
    public b_2(Reader in) {
        super(in);
    }
}
