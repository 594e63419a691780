// Stand-in for the app's server (the API at EndPoints.BASE_URL_FIX), which can't be had here.
// A small HTTP server on this machine that keeps what it is sent in memory and answers from it.
// Start: java stubs/api/emonev/ApiStandIn.java 8080, then point the app at
// http://127.0.0.1:8080/emonev/api_baru with the system property emonev.url.
package emonev;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class ApiStandIn {
    public static final String PATH = "/emonev/api_baru/";

    private final HttpServer server;
    private final Map<String, Map<String, String>> volunteers = new LinkedHashMap<>();
    private final List<Map<String, String>> received = new ArrayList<>();

    public ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn api = new ApiStandIn(Integer.parseInt(args.length > 0 ? args[0] : "8080"));
        System.out.println("API stand-in at " + api.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH.substring(0, PATH.length() - 1);
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests stored so far, each with its path under "_path" beside its parameters. */
    public synchronized List<Map<String, String>> received() {
        return new ArrayList<>(received);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        Map<String, String> params = form(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A"));
        String answer;
        boolean stored = true;
        if (path.equals("CekEmail")) {
            Map<String, String> volunteer = byEmail(params.get("email"));
            answer = volunteer == null ? "no" : user(volunteer);
            stored = false;
        } else if (path.equals("PostProfil")) {
            if (byEmail(params.get("email")) != null) {
                answer = "no";
                stored = false;
            } else {
                params.put("id", String.valueOf(volunteers.size() + 1));
                volunteers.put(params.get("id"), params);
                answer = user(params);
            }
        } else if (path.equals("UpdateProfil")) {
            Map<String, String> volunteer = volunteers.get(params.get("id"));
            if (volunteer == null) {
                answer = "no";
                stored = false;
            } else {
                volunteer.putAll(params);
                answer = user(volunteer);
            }
        } else if (path.startsWith("GetProfilByID/") && volunteers.containsKey(path.substring(14))) {
            Map<String, String> v = volunteers.get(path.substring(14));
            answer = json("in_nama", v.get("nm"), "in_gender", v.get("jk"), "in_hp", v.get("hp"), "id_prov", v.get("ipo"),
                    "id_kab", v.get("ika"), "id_kec", v.get("ike"), "id_ref_desa", v.get("ide"),
                    "in_type_relawan", v.get("jabatan"), "photo", v.get("photo"));
            stored = false;
        } else if (path.equals("PostWarga") || path.equals("PostKyai") || path.equals("PostTokoh")) {
            answer = "Data tersimpan";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (stored) {
            System.out.println("stored " + path + " " + params.keySet());
            params.put("_path", path);
            received.add(params);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, String> byEmail(String email) {
        for (Map<String, String> volunteer : volunteers.values()) {
            if (volunteer.get("email").equals(email)) {
                return volunteer;
            }
        }
        return null;
    }

    private static Map<String, String> form(Scanner body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (body.hasNext()) {
            for (String pair : body.next().split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String user(Map<String, String> v) {
        return json("id", v.get("id"), "nama", v.get("nm"), "email", v.get("email"), "photo", v.get("photo"));
    }

    private static String json(String... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(keysAndValues[i]).append("\":\"");
            String value = keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1];
            for (char c : value.toCharArray()) {
                json.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            json.append('"');
        }
        return json.append('}').toString();
    }
}
