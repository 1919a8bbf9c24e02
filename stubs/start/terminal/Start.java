// The start: runs the real app on a stand-in POS terminal of one kind (topwise, sunmi, uzkassa, ipos or none)
// under Robolectric, its Android host, and plays the Dart side from standard input. Each line is
// `METHOD [JSON]`, a call on channel flagship_utils; `:scan VALUE` (or `:scan` alone, cancelled) answers the
// pending scan; `:grant` allows the pending permission request, `:deny` denies it. Robolectric runs code only
// inside its runner, so the session is one JUnit method run through JUnitCore; it is no test.
package terminal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

public final class Start {
    public static void main(String[] args) {
        System.setProperty("terminal.kind", args.length > 0 ? args[0] : "none");
        Result result = new JUnitCore().run(Request.method(Session.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Session {
        @Test
        public void run() throws Exception {
            Terminal terminal = new Terminal(System.getProperty("terminal.kind"), System.out);
            terminal.start();
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = input.readLine()) != null; ) {
                line = line.trim();
                String[] parts = line.split("\\s+", 2);
                if (line.isEmpty()) {
                    continue;
                } else if (parts[0].equals(":scan")) {
                    terminal.scan(parts.length > 1 ? parts[1] : null);
                } else if (parts[0].equals(":grant") || parts[0].equals(":deny")) {
                    terminal.grant(parts[0].equals(":grant"));
                } else {
                    System.out.println(terminal.call(parts[0], parts.length > 1 ? argument(parts[1]) : null));
                }
            }
        }
    }

    /** The JSON parsed into String, Map, List, number or boolean; text that is not JSON is that text. */
    static Object argument(String text) {
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            return tokener.more() ? text : plain(value);
        } catch (JSONException e) {
            return text;
        }
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
