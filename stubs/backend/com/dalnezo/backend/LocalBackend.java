// Stands in for the project's backend (ad config, tracker, gift codes, legal texts, push reg id,
// event log), which is not available here. A small HTTP server on 127.0.0.1 (the port of the
// ym.backend property, default 18089) that VolleyUtils points every request at. Its answers come
// from stubs/backend/backend-data.json (read relative to the project root) and from what it was
// sent: gift codes become used, requests are recorded and counted.
package com.dalnezo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalBackend {
    private static final String DATA_FILE = "stubs/backend/backend-data.json";
    // JVM-wide slot for the running server: a test runner may load this class more than once.
    private static final String SERVER_SLOT = "com.dalnezo.backend.server";

    private static HttpServer server;
    private static JSONObject data;
    private static final List<String[]> requests = new ArrayList<>();
    private static final Map<String, Object[]> nextAnswers = new LinkedHashMap<>();

    private LocalBackend() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            Object old = System.getProperties().get(SERVER_SLOT);
            if (old instanceof HttpServer) {
                ((HttpServer) old).stop(0);
            }
            load();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
            server.createContext("/", LocalBackend::handle);
            server.start();
            System.getProperties().put(SERVER_SLOT, server);
            System.out.println("[backend] local backend on 127.0.0.1:" + port());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("local backend failed to start", e);
        }
    }

    /** Reloads the data file and forgets recorded requests and prepared answers. */
    public static synchronized void reset() {
        try {
            load();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        requests.clear();
        nextAnswers.clear();
    }

    /** Number of requests received whose path starts with pathPrefix. */
    public static synchronized int count(String pathPrefix) {
        int n = 0;
        for (String[] r : requests) {
            if (r[0].startsWith(pathPrefix)) {
                n++;
            }
        }
        return n;
    }

    /** Body of the last request whose path starts with pathPrefix, or null. */
    public static synchronized String lastBody(String pathPrefix) {
        String body = null;
        for (String[] r : requests) {
            if (r[0].startsWith(pathPrefix)) {
                body = r[1];
            }
        }
        return body;
    }

    /** For tests: the next request whose path starts with pathPrefix gets this HTTP status and body. */
    public static synchronized void answerNext(String pathPrefix, int httpStatus, String body) {
        nextAnswers.put(pathPrefix, new Object[]{httpStatus, body});
    }

    /** For tests: the served ad config holds this value until reset(). */
    public static synchronized void setAdConfig(String key, Object value) {
        try {
            data.getJSONObject("adConfig").put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Whether the gift code has been exchanged or reported as sent. */
    public static synchronized boolean isCodeUsed(String code) {
        JSONObject gift = data.optJSONObject("giftCodes").optJSONObject(code);
        return gift != null && gift.optBoolean("used");
    }

    private static int port() {
        String backend = System.getProperty("ym.backend");
        int port = backend == null ? -1 : URI.create(backend).getPort();
        return port > 0 ? port : 18089;
    }

    private static void load() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        int status = 200;
        String answer;
        synchronized (LocalBackend.class) {
            requests.add(new String[]{path, body});
            Object[] prepared = null;
            for (Map.Entry<String, Object[]> e : nextAnswers.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    prepared = nextAnswers.remove(e.getKey());
                    break;
                }
            }
            if (prepared != null) {
                status = (Integer) prepared[0];
                answer = (String) prepared[1];
            } else {
                try {
                    answer = route(path, body.isEmpty() ? new JSONObject() : new JSONObject(body));
                } catch (JSONException e) {
                    answer = envelope(400, "bad request", null);
                }
                if (answer == null) {
                    status = 404;
                    answer = envelope(404, "not found", null);
                }
            }
        }
        String shown = answer.length() > 120 ? answer.substring(0, 120) + "..." : answer;
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " -> " + status + " " + shown);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for a path, or null for an HTTP 404. */
    private static String route(String path, JSONObject body) throws JSONException {
        String[] part = path.split("/");
        JSONObject codes = data.getJSONObject("giftCodes");
        if (path.equals("/adview-api/channel/vivo/adConfig")) {
            return envelope(200, "success", data.getJSONObject("adConfig"));
        } else if (path.startsWith("/adview-api/trackerApi/v1/getEvent/")) {
            return data.getJSONObject("tracker").toString();
        } else if (path.equals("/adview-api/trackerApi/v1/reportEvent")) {
            String type = body.optString("eventType");
            boolean known = type.equals("ACTIVATION") || type.equals("OTHER");
            return new JSONObject().put("errcode", known ? 0 : 1).put("errmsg", known ? "ok" : "unknown eventType").toString();
        } else if (path.equals("/adview-api/channel/vivo/checkGiftCode")) {
            JSONObject gift = codes.optJSONObject(body.optString("giftCode"));
            int codeStatus = gift != null && !gift.optBoolean("used") ? 1 : 0;
            return envelope(200, "success", new JSONObject().put("codeStatus", codeStatus));
        } else if (path.equals("/adview-api/channel/vivo/reportGiftCodeStatus")) {
            JSONObject gift = codes.optJSONObject(body.optString("giftCode"));
            int codeStatus = gift != null && !gift.optBoolean("used") ? 1 : 0;
            if (codeStatus == 1) {
                gift.put("used", true);
            }
            return envelope(200, "success", new JSONObject().put("codeStatus", codeStatus));
        } else if (path.startsWith("/adview-api/giftExchange/queryExchangeCode/") && part.length == 6) {
            // A known code is valid here; whether it is still unused is decided by the exchange.
            return envelope(200, "success", giftResult(part[5], codes.optJSONObject(part[5]), false));
        } else if (path.equals("/adview-api/giftExchange/exchange")) {
            String code = body.optString("code");
            JSONObject gift = codes.optJSONObject(code);
            JSONObject result = giftResult(code, gift, true);
            if (result.getInt("result") == 1002) {
                gift.put("used", true).put("userId", body.optString("userId"));
            }
            return envelope(200, "success", result);
        } else if (path.startsWith("/adview-api/legal/") && part.length == 7) {
            String text = data.getJSONObject("legal").optString(part[3], null);
            return text == null ? envelope(404, "not found", null)
                    : envelope(200, "success", new JSONObject().put("content", text));
        } else if (path.equals("/adview-api/pushApi/v1/reportRegId")) {
            boolean ok = !body.optString("regId").isEmpty();
            return envelope(ok ? 200 : 400, ok ? "success" : "regId missing", null);
        } else if (path.equals("/eventLog/v1/adEvent")) {
            return envelope(200, "success", null);
        } else if (path.equals("/generate_204") && data.optBoolean("googleReachable")) {
            // The defender's reachability check; unreachable answers 404.
            return "";
        }
        return null;
    }

    private static JSONObject giftResult(String code, JSONObject gift, boolean exchange) throws JSONException {
        JSONObject result = new JSONObject();
        if (gift == null) {
            return result.put("result", 1001).put("message", "兑换码不存在");
        }
        if (exchange && gift.optBoolean("used")) {
            return result.put("result", 1004).put("message", "兑换码已被使用");
        }
        return result.put("result", 1002).put("message", exchange ? "兑换成功" : "兑换码有效")
                .put("giftCode", code).put("giftName", gift.optString("giftName"))
                .put("exchangeCodeType", gift.optInt("exchangeCodeType"));
    }

    /** {code, message, data} with data the URL-encoded JSON text, as the listeners decode it. */
    private static String envelope(int code, String message, JSONObject payload) {
        try {
            String encoded = payload == null ? "" : URLEncoder.encode(payload.toString(), "UTF-8");
            return new JSONObject().put("code", code).put("message", message).put("data", encoded).toString();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
