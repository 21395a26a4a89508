/*
 * Stand-in for every outside server the app calls (its own backend, the scorecard, quotes and
 * rankings feeds, YQL, the player-stats API, the id converter, the news and comment servers and
 * the image host): one HTTP server on 127.0.0.1 that the app reaches through the JVM's
 * http.proxyHost/http.proxyPort settings, so no URL in the app changes. Requests arrive in proxy
 * form (absolute URI), so the host and path name the resource:
 * - a request answers the file stubs/data/<host><path> (a trailing slash dropped); with a query,
 *   the file named by the first parameter's value in that folder;
 * - the news list (a page by the posted index), singleNews, postComment, the id converter and
 *   YQL are computed from the form and the data;
 * - anything else gets 404.
 */
package dataserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataServer {
    static final String NEWS_LIST = "sportsfeed.example/cricket/index.php/apin/news";
    static final String SINGLE_NEWS = "sportsfeed.example/cricket/index.php/apin/singleNews";
    static final String COMMENTS = "comments.example/cricket/comments.json";
    static final String POST_COMMENT = "comments.example/cricket/index.php/apin/postComment";
    static final String ID_CONVERTER = "cricketdata.example/Cricket/apis/v1/YahooToCricAPI.php";
    static final String ID_TABLE = "cricketdata.example/Cricket/apis/v1/idtable.json";
    static final String YQL = "query.yahooapis.com/v1/public/yql";
    static final String YQL_TEAMS = "query.yahooapis.com/v1/public/teamprofile/";
    static final int NEWS_PAGE = 5;

    private final File root;
    private final HttpServer server;
    private final Gson gson = new Gson();
    /** Comments by news id: the stored ones, then those posted since the start. */
    private Map<String, JsonArray> comments;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public DataServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port and points the app's http traffic at it. */
    public static DataServer startForApp(File root) throws IOException {
        DataServer dataServer = new DataServer(root, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(dataServer.getPort()));
        return dataServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Each request so far, as "METHOD host+path?query". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DataServer dataServer = new DataServer(new File(args.length > 1 ? args[1] : "stubs/data"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("data server on 127.0.0.1:" + dataServer.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
        String resource = host + uri.getRawPath();
        Map<String, String> query = parseForm(uri.getRawQuery());
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        requests.add(exchange.getRequestMethod() + " " + resource + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        try {
            String answer;
            if (resource.equals(NEWS_LIST)) {
                answer = newsPage(form);
            } else if (resource.equals(SINGLE_NEWS)) {
                answer = singleNews(form);
            } else if (resource.equals(POST_COMMENT)) {
                answer = postComment(form);
            } else if (resource.equals(ID_CONVERTER)) {
                answer = convertId(form);
            } else if (resource.equals(YQL)) {
                answer = teamProfile(query.get("q"));
            } else {
                File file = resourceFile(resource, query);
                if (file == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private File resourceFile(String resource, Map<String, String> query) {
        String path = resource.endsWith("/") ? resource.substring(0, resource.length() - 1) : resource;
        if (!query.isEmpty()) {
            path = path + "/" + query.values().iterator().next();
        }
        File file = new File(root, path);
        return file.isFile() && !path.contains("..") ? file : null;
    }

    private JsonElement readJson(String path) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(new File(root, path).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }

    private synchronized Map<String, JsonArray> comments() {
        if (comments == null) {
            comments = new HashMap<>();
            JsonElement stored = readJson(COMMENTS);
            if (stored != null) {
                for (Map.Entry<String, JsonElement> entry : stored.getAsJsonObject().entrySet()) {
                    comments.put(entry.getKey(), entry.getValue().getAsJsonArray());
                }
            }
        }
        return comments;
    }

    /** The page of the news list that the posted index names (the first without one), NEWS_PAGE news a page. */
    private String newsPage(Map<String, String> form) {
        JsonElement list = readJson(NEWS_LIST);
        if (list == null) {
            return null;
        }
        JsonObject answer = list.getAsJsonObject().deepCopy();
        JsonArray all = answer.getAsJsonArray("contents");
        int from = Integer.parseInt(form.getOrDefault("index", "0")) * NEWS_PAGE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + NEWS_PAGE); i++) {
            page.add(all.get(i));
        }
        answer.add("contents", page);
        return gson.toJson(answer);
    }

    /** The news of the posted id with its comments, or status "0" for an unknown id. */
    private String singleNews(Map<String, String> form) {
        JsonObject answer = new JsonObject();
        JsonElement list = readJson(NEWS_LIST);
        String id = form.get("id");
        if (list != null && id != null) {
            for (JsonElement news : list.getAsJsonObject().getAsJsonArray("contents")) {
                if (id.equals(news.getAsJsonObject().get("id").getAsString())) {
                    JsonArray contents = new JsonArray();
                    contents.add(news);
                    answer.addProperty("status", "1");
                    answer.add("contents", contents);
                    synchronized (this) {
                        JsonArray newsComments = comments().get(id);
                        answer.add("comments", newsComments == null ? new JsonArray() : newsComments.deepCopy());
                    }
                    return gson.toJson(answer);
                }
            }
        }
        answer.addProperty("status", "0");
        answer.addProperty("msg", "No news with id " + id);
        return gson.toJson(answer);
    }

    /** Stores the comment under its postid, so the next singleNews of that news shows it. */
    private String postComment(Map<String, String> form) {
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"name", "comment", "postid"}) {
            String value = form.get(field);
            if (value == null || value.isEmpty()) {
                answer.addProperty("status", "0");
                answer.addProperty("msg", field + " is missing");
                return gson.toJson(answer);
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("name", form.get("name"));
        comment.addProperty("comment", form.get("comment"));
        comment.addProperty("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        synchronized (this) {
            comments().computeIfAbsent(form.get("postid"), key -> new JsonArray()).add(comment);
        }
        answer.addProperty("status", "1");
        answer.addProperty("msg", "Comment posted");
        return gson.toJson(answer);
    }

    /** The players whose yahooID is the posted "yahoo" id, from the id table. */
    private String convertId(Map<String, String> form) {
        JsonArray content = new JsonArray();
        JsonElement table = readJson(ID_TABLE);
        if (table != null) {
            for (JsonElement row : table.getAsJsonArray()) {
                JsonElement yahooId = row.getAsJsonObject().get("yahooID");
                if (yahooId != null && yahooId.getAsString().equals(form.get("yahoo"))) {
                    content.add(row);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.add("content", content);
        return gson.toJson(answer);
    }

    /** The team profile that the YQL statement's team_id names. */
    private String teamProfile(String statement) {
        // Only the team_id in the statement is read, and a statement without one gets 404, whereas
        // Yahoo's YQL service ran the whole statement against its tables.
        Matcher matcher = Pattern.compile("team_id\\s*=\\s*'?(\\d+)").matcher(statement == null ? "" : statement);
        if (!matcher.find()) {
            return null;
        }
        JsonElement team = readJson(YQL_TEAMS + matcher.group(1) + ".json");
        return team == null ? null : gson.toJson(team);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            return "image/png";
        }
        return name.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
