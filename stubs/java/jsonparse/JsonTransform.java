// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (Firebase is not served): ObjectParser reads one value
// of a report, parseObject reads a JSON object into a map.
package jsonparse;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonTransform {
    public static Object parseObject(JsonReader jsonReader) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            result.put(jsonReader.nextName(), parseValue(jsonReader));
        }
        jsonReader.endObject();
        return result;
    }

    private static Object parseValue(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case BEGIN_OBJECT:
                return parseObject(jsonReader);
            case BEGIN_ARRAY:
                List<Object> values = new ArrayList<>();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    values.add(parseValue(jsonReader));
                }
                jsonReader.endArray();
                return values;
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            // Numbers fall to nextString and come back as strings, whereas Crashlytics reads each
            // report field as its own type.
            default:
                return jsonReader.nextString();
        }
    }

    public interface ObjectParser {
        Object parseJson(JsonReader jsonReader) throws IOException;
    }
}
