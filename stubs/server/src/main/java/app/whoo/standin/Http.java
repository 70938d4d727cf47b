// The stand-in of the app's server: one HTTP request as the routes read it, and the answers they give.
package app.whoo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Parses one RecordedRequest into the method, the path segments with any leading "api" segments
 * dropped, the decoded query, and a body read as a JSON object, as url-encoded or multipart
 * fields, or as multipart files. Routes match with is, where "*" stands for any one segment. id
 * gives -1 when a segment is not a number. param looks first in the form fields, then the query,
 * then the JSON. The static builders give JSON answers that keep nulls, 204s, raw bytes and the
 * {"errors":[...]} shape.
 */
final class Http {

    /** Nulls are written: several of the app's models need their keys present even when empty. */
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final String method;
    /** The path without its query and without any leading /api segments, split on '/'. */
    final List<String> segments;
    final Map<String, String> query = new LinkedHashMap<>();
    /** Form fields of a url-encoded or multipart body, in order; repeated names keep every value. */
    final List<String[]> fields = new ArrayList<>();
    /** Files of a multipart body by field name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final String contentType;
    final String authorization;
    final byte[] body;
    JsonObject json;
    /** The signed-in user, once the token is checked. */
    State.User user;

    Http(RecordedRequest request) {
        method = request.getMethod();
        String target = request.getPath() == null ? "/" : request.getPath();
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) parts.add(decode(s));
        while (!parts.isEmpty() && parts.get(0).equals("api")) parts.remove(0);
        segments = parts;
        authorization = request.getHeader("Authorization");
        String type = request.getHeader("Content-Type");
        contentType = type == null ? "" : type.toLowerCase();
        body = request.getBody().readByteArray();
        parseBody(type);
    }

    private void parseBody(String type) {
        if (body.length == 0 || type == null) return;
        try {
            if (contentType.startsWith("application/json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    fields.add(new String[]{decode(eq < 0 ? pair : pair.substring(0, eq)),
                            eq < 0 ? "" : decode(pair.substring(eq + 1))});
                }
            } else if (contentType.startsWith("multipart/")) {
                String boundary = null;
                for (String p : type.split(";")) {
                    p = p.trim();
                    if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
                }
                if (boundary == null) return;
                try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
                    MultipartReader.Part part;
                    while ((part = reader.nextPart()) != null) {
                        String disposition = part.headers().get("Content-Disposition");
                        String name = param(disposition, "name");
                        byte[] value = part.body().readByteArray();
                        if (name == null) continue;
                        if (param(disposition, "filename") != null) files.put(name, value);
                        else fields.add(new String[]{name, new String(value, StandardCharsets.UTF_8)});
                    }
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // A body the stand-in cannot read counts as no body.
        }
    }

    private static String param(String header, String key) {
        if (header == null) return null;
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String seg(int i) {
        return i < segments.size() ? segments.get(i) : null;
    }

    boolean is(String verb, String pattern) {
        if (!method.equals(verb)) return false;
        String[] p = pattern.isEmpty() ? new String[0] : pattern.split("/");
        if (p.length != segments.size()) return false;
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) continue;
            if (!p[i].equals(segments.get(i))) return false;
        }
        return true;
    }

    long id(int i) {
        try {
            return Long.parseLong(seg(i));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A form field, a query value, or a top-level or one-level nested JSON value: user[name] finds {"user":{"name":..}}. */
    String param(String name) {
        for (String[] f : fields) if (f[0].equals(name)) return f[1];
        if (query.containsKey(name)) return query.get(name);
        if (json != null) {
            int open = name.indexOf('[');
            JsonElement e;
            if (open > 0 && name.endsWith("]")) {
                JsonElement outer = json.get(name.substring(0, open));
                e = outer != null && outer.isJsonObject()
                        ? outer.getAsJsonObject().get(name.substring(open + 1, name.length() - 1)) : null;
            } else {
                e = json.get(name);
            }
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    List<String> params(String name) {
        List<String> out = new ArrayList<>();
        for (String[] f : fields) if (f[0].equals(name)) out.add(f[1]);
        return out;
    }

    JsonObject object(String name) {
        if (json == null) return null;
        JsonElement e = json.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body));
    }

    static MockResponse ok(Object body) {
        return json(200, body);
    }

    static MockResponse noContent() {
        return new MockResponse().setResponseCode(204);
    }

    /** The error body the app reads everywhere: {"errors":[message]}. */
    static MockResponse error(int code, String message) {
        JsonObject o = new JsonObject();
        o.add("errors", GSON.toJsonTree(List.of(message)));
        return json(code, o);
    }

    static MockResponse bytes(String type, byte[] data) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", type).setBody(new Buffer().write(data));
    }
}
