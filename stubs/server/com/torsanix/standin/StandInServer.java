// Stand-in for the two servers the app talks to and that can't be had here: the app's own back end
// (sign-in, billing, playlist and content look-ups under /tv_smart/ and /secure/) and the IPTV panel
// (Xtream-codes style /player_api.php and the stream paths). The JDK's HTTP server on 127.0.0.1 with a
// free port; every answer is computed from the request and from the data file standin-data.json.
package com.torsanix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torsanix.utils.AppEndpoint;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter PANEL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern STREAM = Pattern.compile("/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)\\.(\\w+)");

    /**
     * One device's account at the back end: its entry in the data's "devices" holds what the web
     * portal and the billing record keep ("activated"; "start_date" and "end_date", null for a
     * client never billed; "playlist": false for a client without one); nothing here writes them
     * but a reset, which deactivates.
     */
    private static final class Account {
        final int clientId;
        final String mac, user;
        final LocalDate created;
        final JsonObject entry;
        String code;
        int resets;

        Account(int clientId, String mac, String user, LocalDate created, JsonObject entry) {
            this.clientId = clientId;
            this.mac = mac;
            this.user = user;
            this.created = created;
            this.entry = entry;
            this.code = newCode();
        }

        boolean activated() {
            return entry.has("activated") && entry.get("activated").getAsBoolean();
        }

        LocalDate date(String key, LocalDate otherwise) {  // null: a key set to null, no billing record
            if (!entry.has(key)) return otherwise;
            return entry.get(key).isJsonNull() ? null : LocalDate.parse(entry.get(key).getAsString());
        }

        String newCode() {  // six digits that follow from the device, its client id and its resets
            long bits = UUID.nameUUIDFromBytes((mac + "#" + clientId + "#" + resets).getBytes(StandardCharsets.UTF_8)).getLeastSignificantBits();
            return String.valueOf(100000 + Math.floorMod(bits, 900000));
        }
    }

    private record Reply(int status, String type, byte[] body) {
        static Reply json(JsonElement e) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Reply status(int status) {
            return new Reply(status, "text/plain", String.valueOf(status).getBytes(StandardCharsets.UTF_8));
        }
    }

    private final JsonObject data, panel, backend;
    private final HttpServer http;
    private final String base;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Account> accounts = new LinkedHashMap<>();  // by upper-case MAC
    private int nextClientId;

    /** Starts on the default data (system property standin.data, the class path, or stubs/server/). */
    public StandInServer() throws IOException {
        this(null, 0);
    }

    /** Starts on the given data file (null: the default) and port (0: a free one). */
    public StandInServer(Path dataFile, int port) throws IOException {
        data = loadData(dataFile);
        panel = data.getAsJsonObject("panel");
        backend = data.getAsJsonObject("backend");
        nextClientId = backend.get("first_client_id").getAsInt();
        for (JsonObject d : list("devices")) {
            register(str(d, "mac"), d.get("client_id").getAsInt(), str(d, "user"), LocalDate.parse(str(d, "created")), d);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    /** Starts the server (on the port of args[0], if given) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(new StandInServer(null, args.length > 0 ? Integer.parseInt(args[0]) : 0).base());
    }

    // ---- API for tests and the start command ----

    /** "http://127.0.0.1:PORT", no trailing slash: also the panel's address (xserver). */
    public String base() {
        return base;
    }

    /** Points the app's AppEndpoint at this server. */
    public void pointApp() {
        AppEndpoint.serverApi = base + "/tv_smart/";
        AppEndpoint.serverApiPhp = base + "/secure/";
        AppEndpoint.serverBase = base + "/";
    }

    /** Every request received so far, as path?query (raw, in order of arrival). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        requests.clear();
    }

    public void stop() {
        http.stop(0);
    }

    public String panelUser() {
        return str(panel, "username");
    }

    public String panelPass() {
        return str(panel, "password");
    }

    /** The client id of the device's account, creating the account (not activated) if it is new. */
    public synchronized int clientIdOf(String mac) {
        return accountFor(mac).clientId;
    }

    /** The device's current activation code, creating the account if it is new. */
    public synchronized String codeOf(String mac) {
        return accountFor(mac).code;
    }

    /**
     * The device's entry in the data (creating the account, not activated, if the device is new),
     * where the web portal's activation and the billing dates are kept.
     */
    public synchronized JsonObject device(String mac) {
        return accountFor(mac).entry;
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath(), rawQuery = ex.getRequestURI().getRawQuery();
            requests.add(rawQuery == null ? path : path + "?" + rawQuery);
            Reply reply;
            try {
                reply = route(path, query(rawQuery));
            } catch (RuntimeException e) {
                reply = Reply.status(500);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), reply.body().length);
            ex.getResponseBody().write(reply.body());
        } finally {
            ex.close();
        }
    }

    private Reply route(String path, Map<String, String> q) {
        Matcher m = STREAM.matcher(path);
        if (path.startsWith("/tv_smart/api/")) return backend(path.substring("/tv_smart/api/".length()), q);
        if (path.equals("/secure/api/auth/heartbeat")) return Reply.json(one(known(q.get("clientId"), "HEARTBEAT RECEIVED")));
        if (path.equals("/player_api.php")) return Reply.json(panelApi(q));
        if (m.matches()) return stream(m.group(1), decode(m.group(2)), decode(m.group(3)), m.group(4), m.group(5));
        if (path.endsWith(".png")) return png(path);
        return Reply.status(404);
    }

    // ---- the app's back end ----

    private synchronized Reply backend(String name, Map<String, String> q) {
        switch (name) {
            case "address":
                return Reply.json(one(obj("id", 1, "endpoint_storage_movie", base + "/storage/",
                        "check_heartbeat", backend.get("check_heartbeat"), "check_subscription", backend.get("check_subscription"))));
            case "account": {
                String mac = q.getOrDefault("mac", "").trim();
                if (mac.isEmpty()) return Reply.json(one(obj("id", 400, "Status", "NO MAC ADDRESS GIVEN")));
                Account a = accountFor(mac);
                return Reply.json(one(obj("id", 202, "Status", a.activated() ? "ACCOUNT ACTIVE" : "WAITING FOR ACTIVATION",
                        "ClientCrm", a.clientId, "ClientOtp", a.code, "ClientUser", a.user, "ClientOtpActive", a.activated())));
            }
            case "account/reset": {
                Account a = byClient(intOr(q.get("clientId"), -1));
                if (a == null) return Reply.json(one(obj("id", 404, "Status", "ACCOUNT NOT FOUND")));
                a.resets++;
                a.code = a.newCode();
                a.entry.addProperty("activated", false);
                return Reply.json(one(obj("id", 202, "Status", "ACCOUNT RESET")));
            }
            case "subs": {
                Account a = byClient(intOr(q.get("client"), -1));
                String mac = q.getOrDefault("mac", "").trim();
                if (a == null && !mac.isEmpty()) a = accountFor(mac);
                return Reply.json(a == null ? new JsonArray() : one(subscription(a)));
            }
            case "playlist": {
                Account a = byClient(intOr(q.get("userId"), -1));
                if (a == null || a.entry.has("playlist") && !a.entry.get("playlist").getAsBoolean()) {
                    return Reply.json(one(obj("id", 404, "client_id", 0)));
                }
                return Reply.json(one(obj("id", a.clientId, "client_id", a.clientId, "playlist_name", backend.get("playlist_name"),
                        "xserver", base, "xuser", panelUser(), "xpass", panelPass(), "active", true, "demo", false,
                        "full_address", base + "/get.php?username=" + panelUser() + "&password=" + panelPass(),
                        "date_created", a.created + "T00:00:00")));
            }
            case "auth/demands":
                return Reply.json(one(known(q.get("clientId"), "DEMANDS RECEIVED")));
            default:
                return content(name, q);
        }
    }

    private synchronized JsonObject known(String clientId, String received) {
        return byClient(intOr(clientId, -1)) == null ? obj("id", 404, "Status", "UNKNOWN CLIENT") : obj("id", 202, "Status", received);
    }

    /** The content look-ups answer from the panel's data for the panel named by srv, user and pass. */
    private Reply content(String name, Map<String, String> q) {
        boolean ok = q.getOrDefault("srv", "").replaceAll("/+$", "").equals(base)
                && panelUser().equals(q.get("user")) && panelPass().equals(q.get("pass"));
        JsonArray out = new JsonArray();
        if (!name.matches("mov/cat|mov/info|mov/new/rand|live/chs|ser/season|ser/episode")) return Reply.status(404);
        if (!ok) return Reply.json(out);  // another panel or wrong credentials: an empty list
        switch (name) {
            case "mov/cat" -> list("vod_categories").forEach(out::add);
            case "mov/info" -> where("movies", "stream_id", q.get("streamId")).forEach(m -> out.add(obj("info", movieInfo(m))));
            case "mov/new/rand" -> {
                List<JsonObject> movies = where("movies", "category_id", q.get("langCat"));
                Collections.shuffle(movies);
                movies.forEach(m -> out.add(movie(m)));
            }
            case "live/chs" -> where("channels", "category_id", q.get("cat")).forEach(c -> out.add(channel(c)));
            case "ser/season" -> where("series", "series_id", q.get("serId")).forEach(s -> out.addAll(seasons(s)));
            case "ser/episode" -> where("series", "series_id", q.get("serId")).forEach(s -> arr(s, "seasons").stream()
                    .filter(season -> season.get("season_number").getAsString().equals(q.get("seasonId")))
                    .forEach(season -> out.addAll(episodes(s, season, true))));
            default -> { }
        }
        return Reply.json(out);
    }

    private JsonObject subscription(Account a) {
        LocalDate today = LocalDate.now();
        LocalDate start = a.date("start_date", today.minusDays(backend.get("lapsed_start_days_ago").getAsInt()));
        LocalDate end = a.date("end_date", today.minusDays(backend.get("lapsed_end_days_ago").getAsInt()));
        return obj("id", a.clientId, "mac_address", a.mac, "otp_code", a.code, "otp_activated", a.activated(),
                "active_account", start != null && !today.isBefore(start) && !today.isAfter(end), "enable_popcorn", false,
                "date_created", a.created + "T00:00:00", "start_date", start == null ? null : start + "T00:00:00",
                "end_date", end == null ? null : end + "T00:00:00",
                "subscryption_name", backend.get("subscription_name"), "demo", false, "playlist_name", backend.get("playlist_name"));
    }

    private Account accountFor(String mac) {
        Account a = accounts.get(mac.toUpperCase());
        if (a != null) return a;
        JsonObject entry = obj("mac", mac.toUpperCase(), "client_id", nextClientId, "user", "tv-" + nextClientId, "created", LocalDate.now().toString());
        data.getAsJsonArray("devices").add(entry);
        return register(mac, nextClientId, "tv-" + nextClientId, LocalDate.now(), entry);
    }

    private Account register(String mac, int clientId, String user, LocalDate created, JsonObject entry) {
        Account a = new Account(clientId, mac.toUpperCase(), user, created, entry);
        accounts.put(a.mac, a);
        nextClientId = Math.max(nextClientId, clientId + 1);
        return a;
    }

    private Account byClient(int clientId) {
        return accounts.values().stream().filter(a -> a.clientId == clientId).findFirst().orElse(null);
    }

    // ---- the IPTV panel ----

    private JsonElement panelApi(Map<String, String> q) {
        if (!panelUser().equals(q.get("username")) || !panelPass().equals(q.get("password"))) {
            // as a panel answers wrong credentials: the login says auth 0, an action lists nothing
            return q.getOrDefault("action", "").isEmpty() ? obj("user_info", obj("auth", 0)) : new JsonArray();
        }
        String cat = q.get("category_id");
        JsonArray out = new JsonArray();
        switch (q.getOrDefault("action", "")) {
            case "" -> { return login(); }
            case "get_live_categories" -> list("live_categories").forEach(out::add);
            case "get_vod_categories" -> list("vod_categories").forEach(out::add);
            case "get_series_categories" -> list("series_categories").forEach(out::add);
            case "get_live_streams" -> inCategory("channels", cat).forEach(c -> out.add(channel(c)));
            case "get_vod_streams" -> inCategory("movies", cat).forEach(m -> out.add(movie(m)));
            case "get_series" -> inCategory("series", cat).forEach(s -> out.add(series(s)));
            case "get_vod_info" -> {
                JsonObject o = new JsonObject();
                for (JsonObject m : where("movies", "stream_id", q.get("vod_id"))) {
                    JsonObject movieData = movie(m);
                    List.of("num", "stream_type", "stream_icon", "rating", "rating_5based").forEach(movieData::remove);
                    o = obj("info", movieInfo(m), "movie_data", movieData);
                }
                return o;
            }
            case "get_series_info" -> {
                JsonObject o = new JsonObject();
                for (JsonObject s : where("series", "series_id", q.get("series_id"))) {
                    JsonObject episodes = new JsonObject();
                    arr(s, "seasons").forEach(season -> episodes.add(str(season, "season_number"), episodes(s, season, false)));
                    o = obj("seasons", seasons(s), "info", series(s), "episodes", episodes);
                }
                return o;
            }
            case "get_short_epg" -> { return shortEpg(q.get("stream_id"), intOr(q.get("limit"), 4)); }
            default -> { }
        }
        return out;
    }

    private JsonObject login() {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(str(panel, "timezone")));
        JsonObject user = obj("username", panelUser(), "password", panelPass(), "message", "", "auth", 1, "status", "Active",
                "exp_date", String.valueOf(now.plusDays(panel.get("days_left").getAsInt()).toEpochSecond()),
                "is_trial", "0", "active_cons", "0", "created_at", epoch(str(panel, "created")),
                "max_connections", str(panel, "max_connections"), "allowed_output_formats", List.of("m3u8", "ts"));
        JsonObject server = obj("url", "127.0.0.1", "port", String.valueOf(http.getAddress().getPort()), "server_protocol", "http",
                "timezone", str(panel, "timezone"), "timestamp_now", now.toEpochSecond(), "time_now", now.format(PANEL_TIME));
        return obj("user_info", user, "server_info", server);
    }

    /** The channel's programmes repeat from midnight in the panel's time zone; listed from the current one. */
    private JsonObject shortEpg(String streamId, int limit) {
        JsonArray listings = new JsonArray();
        for (JsonObject c : where("channels", "stream_id", streamId)) {
            List<JsonObject> programmes = arr(c, "epg");
            if (programmes.isEmpty()) continue;  // a channel without a guide: no listings
            ZonedDateTime now = ZonedDateTime.now(ZoneId.of(str(panel, "timezone")));
            ZonedDateTime start = now.toLocalDate().atStartOfDay(now.getZone());
            int i = 0;
            while (!start.plusMinutes(programmes.get(i).get("minutes").getAsInt()).isAfter(now)) {
                start = start.plusMinutes(programmes.get(i).get("minutes").getAsInt());
                i = (i + 1) % programmes.size();
            }
            for (int n = 0; n < limit; n++, i = (i + 1) % programmes.size()) {
                JsonObject p = programmes.get(i);
                ZonedDateTime end = start.plusMinutes(p.get("minutes").getAsInt());
                listings.add(obj("id", streamId + n, "epg_id", streamId, "title", b64(str(p, "title")), "lang", "en",
                        "start", start.format(PANEL_TIME), "end", end.format(PANEL_TIME), "description", b64(str(p, "description")),
                        "channel_id", epgChannelId(c), "start_timestamp", panelSeconds(start),
                        "stop_timestamp", panelSeconds(end)));
                start = end;
            }
        }
        return obj("epg_listings", listings);
    }

    /** A time on the panel's time line, as its EPG timestamps give it: its wall clock in seconds, counted as if UTC. */
    private static String panelSeconds(ZonedDateTime time) {
        return String.valueOf(time.toLocalDateTime().toEpochSecond(ZoneOffset.UTC));
    }

    /** A stream the player opens: known ids of the right kind with the panel's credentials only. */
    private Reply stream(String kind, String user, String pass, String id, String ext) {
        if (!panelUser().equals(user) || !panelPass().equals(pass)) return Reply.status(403);
        boolean known = switch (kind) {
            case "live" -> !where("channels", "stream_id", id).isEmpty();
            case "movie" -> !where("movies", "stream_id", id).isEmpty();
            default -> list("series").stream().flatMap(s -> arr(s, "seasons").stream().flatMap(season ->
                    episodes(s, season, true).asList().stream())).anyMatch(e -> str(e.getAsJsonObject(), "id").equals(id));
        };
        if (!known) return Reply.status(404);
        if (ext.equals("m3u8")) {  // a live HLS playlist of one short segment: the same stream as .ts
            String m3u8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:2.0,\n" + id + ".ts\n";
            return new Reply(200, "application/vnd.apple.mpegurl", m3u8.getBytes(StandardCharsets.UTF_8));
        }
        if (ext.equals("ts")) {  // one MPEG-TS null packet: sync byte 0x47, PID 0x1FFF, stuffing
            byte[] packet = new byte[188];
            Arrays.fill(packet, (byte) 0xFF);
            packet[0] = 0x47;
            packet[1] = 0x1F;
            packet[3] = 0x10;
            return new Reply(200, "video/mp2t", packet);
        }
        byte[] ftyp = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};  // an MP4 file-type box
        return new Reply(200, ext.equals("mkv") ? "video/x-matroska" : "video/mp4", ftyp);
    }

    /** A small picture (logos, posters, backdrops) whose colour follows from its path. */
    private static Reply png(String path) {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0x7F7F7F);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 160; x++) image.setRGB(x, y, y < 140 ? rgb : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return Reply.status(500);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ---- the panel's objects, built from the data ----

    private JsonObject channel(JsonObject c) {
        return obj("num", list("channels").indexOf(c) + 1, "name", c.get("name"), "stream_type", "live",
                "stream_id", c.get("stream_id"), "stream_icon", image("live", str(c, "stream_id")), "epg_channel_id", epgChannelId(c),
                "added", epoch(str(c, "added")), "category_id", c.get("category_id"), "custom_sid", "", "tv_archive", 0,
                "direct_source", "", "tv_archive_duration", 0);
    }

    private JsonObject movie(JsonObject m) {
        return obj("num", list("movies").indexOf(m) + 1, "name", m.get("name"), "stream_type", "movie",
                "stream_id", m.get("stream_id"), "stream_icon", image("movie", str(m, "stream_id")), "rating", m.get("rating"),
                "rating_5based", m.get("rating").getAsDouble() / 2, "added", epoch(str(m, "added")),
                "category_id", m.get("category_id"), "container_extension", m.get("container_extension"),
                "custom_sid", "", "direct_source", "");
    }

    private JsonObject movieInfo(JsonObject m) {
        String id = str(m, "stream_id");
        JsonObject info = m.getAsJsonObject("info").deepCopy();
        int secs = info.get("duration_secs").getAsInt();
        obj("name", m.get("name"), "o_name", m.get("name"), "movie_image", image("movie", id), "cover_big", image("movie", id),
                "backdrop_path", List.of(image("movie", id + "-backdrop")),
                "duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                "description", info.get("plot"), "actors", info.get("cast"), "rating", m.get("rating"))
                .entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
        return info;
    }

    private JsonObject series(JsonObject s) {
        String id = str(s, "series_id");
        JsonObject o = s.deepCopy();
        o.remove("seasons");
        o.remove("container_extension");
        obj("num", list("series").indexOf(s) + 1, "cover", image("series", id),
                "backdrop_path", List.of(image("series", id + "-backdrop")),
                "last_modified", epoch(str(s, "releaseDate")), "rating_5based", s.get("rating").getAsDouble() / 2)
                .entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private JsonArray seasons(JsonObject s) {
        JsonArray out = new JsonArray();
        for (JsonObject season : arr(s, "seasons")) {
            int number = season.get("season_number").getAsInt();
            String cover = image("series", str(s, "series_id") + "-s" + number);
            out.add(obj("id", s.get("series_id").getAsInt() * 100 + number, "name", season.get("name"),
                    "episode_count", season.getAsJsonArray("episodes").size(), "season_number", number,
                    "overview", season.get("overview"), "air_date", season.get("air_date"), "cover", cover, "cover_big", cover));
        }
        return out;
    }

    /**
     * A season's episodes, ids series_id * 1000 + season * 100 + episode number. Flat (the back end's
     * api/ser/episode): details at the top level, duration in minutes. Otherwise the panel's
     * get_series_info form: details in an "info" object with duration_secs.
     */
    private JsonArray episodes(JsonObject s, JsonObject season, boolean flat) {
        JsonArray out = new JsonArray();
        int seasonNumber = season.get("season_number").getAsInt(), minutes = s.get("episode_run_time").getAsInt();
        JsonArray titles = season.getAsJsonArray("episodes");
        for (int n = 1; n <= titles.size(); n++) {
            String id = String.valueOf(s.get("series_id").getAsInt() * 1000 + seasonNumber * 100 + n);
            String title = titles.get(n - 1).getAsString();
            JsonObject info = obj("movie_image", image("episode", id), "rating", s.get("rating"),
                    "plot", str(s, "name") + ", season " + seasonNumber + ", episode " + n + ": " + title + ".");
            JsonObject e = obj("id", id, "episode_num", n, "title", title,
                    "container_extension", s.get("container_extension"), "season", seasonNumber);
            if (flat) {
                info.entrySet().forEach(en -> e.add(en.getKey(), en.getValue()));
                e.addProperty("duration", minutes);
            } else {
                info.addProperty("duration_secs", minutes * 60);
                info.addProperty("duration", String.format("%02d:%02d:00", minutes / 60, minutes % 60));
                info.add("releasedate", season.get("air_date"));
                obj("info", info, "custom_sid", "", "added", epoch(str(season, "air_date")), "direct_source", "")
                        .entrySet().forEach(en -> e.add(en.getKey(), en.getValue()));
            }
            out.add(e);
        }
        return out;
    }

    // ---- small helpers ----

    /** A JSON object from key, value pairs (strings, numbers, booleans, lists or JSON elements). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private List<JsonObject> list(String key) {
        return arr(data, key);
    }

    private static List<JsonObject> arr(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        o.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> where(String key, String field, String value) {
        return list(key).stream().filter(o -> str(o, field).equals(value)).collect(Collectors.toList());
    }

    private List<JsonObject> inCategory(String key, String category) {
        return category == null || category.isEmpty() ? list(key) : where(key, "category_id", category);
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private String image(String kind, String name) {
        return base + "/img/" + kind + "/" + name + ".png";
    }

    private static String epgChannelId(JsonObject c) {
        return str(c, "name").toLowerCase().replaceAll("[^a-z0-9]+", "") + ".standin";
    }

    private static String epoch(String isoDate) {
        return String.valueOf(LocalDate.parse(isoDate).atStartOfDay().toEpochSecond(ZoneOffset.UTC));
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static int intOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Parses a query such as "&client=12&mac=AA:BB" (empty parts are skipped). */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int eq = part.indexOf('=');
            if (!part.isEmpty()) q.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return q;
    }

    private static JsonObject loadData(Path file) throws IOException {
        if (file == null && System.getProperty("standin.data") != null) file = Path.of(System.getProperty("standin.data"));
        InputStream resource = file == null ? StandInServer.class.getResourceAsStream("/standin-data.json") : null;
        try (Reader r = resource != null ? new InputStreamReader(resource, StandardCharsets.UTF_8)
                : Files.newBufferedReader(file != null ? file : Path.of("stubs", "server", "standin-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
