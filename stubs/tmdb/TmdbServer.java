/*
 * TMDB stand-in: not TMDB. A small HTTP server on 127.0.0.1 (com.sun.net.httpserver, ephemeral port)
 * that answers the TMDB v3 calls the app makes, computed from its own catalogue, catalogue.json beside
 * this file (invented titles, people, videos and providers). Pages hold 5 results. The api_key is not
 * checked. Unknown ids and paths answer 404. Runs and tests point the tmdb.base.url setting at it.
 */
package tmdb;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class TmdbServer {

    static final int PAGE_SIZE = 5;

    private final JsonObject catalogue;
    private HttpServer server;

    public TmdbServer(JsonObject catalogue) {
        this.catalogue = catalogue;
    }

    /** The shipped catalogue; its path can be changed with the tmdb.catalogue setting. */
    public static JsonObject loadCatalogue() throws IOException {
        String path = System.getProperty("tmdb.catalogue", "stubs/tmdb/catalogue.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts serving on an ephemeral port; returns the base URL (ending in "/3/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/3/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/3/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body;
        try {
            String path = exchange.getRequestURI().getPath().substring("/3/".length());
            body = answer(path.split("/"), query(exchange.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            body = null;
        }
        int status = 200;
        if (body == null) {
            status = 404;
            body = new JsonObject();
            body.addProperty("success", false);
            body.addProperty("status_code", 34);
            body.addProperty("status_message", "The resource you requested could not be found.");
        }
        byte[] bytes = new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The JSON answer for a path below /3/, or null for 404. */
    JsonObject answer(String[] p, Map<String, String> q) {
        // The page is not range-checked: 0 or below gives empty results with that page echoed,
        // where TMDB rejects pages below 1, and a non-numeric page throws and ends as 404.
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        String today = LocalDate.now().toString();
        if (p.length == 2 && p[0].equals("search") && p[1].equals("movie")) {
            String text = q.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            // Only the title is searched, as a plain case-insensitive substring, most popular
            // first; TMDB's search also matches original and alternative titles.
            return page(select("movies", m -> !text.isEmpty()
                    && str(m, "title").toLowerCase(Locale.ROOT).contains(text), byNumber("popularity")), page);
        }
        if (p.length == 2 && p[0].equals("person")) {
            return person(Integer.parseInt(p[1]), q.getOrDefault("append_to_response", ""));
        }
        if (p.length < 2 || !(p[0].equals("movie") || p[0].equals("tv"))) return null;
        String kind = p[0].equals("movie") ? "movies" : "tv";
        String date = kind.equals("movies") ? "release_date" : "first_air_date";
        if (p.length == 2) {
            // These lists serve movies and TV alike, so tv/upcoming and movie/airing_today answer
            // here though TMDB has no such paths, while TMDB's tv/on_the_air gives 404.
            switch (p[1]) {
                case "popular":
                    return page(select(kind, m -> true, byNumber("popularity")), page);
                case "top_rated":
                    return page(select(kind, m -> str(m, date).compareTo(today) <= 0, byNumber("vote_average")), page);
                // Every released title, newest first, with no dates block; TMDB limits now_playing
                // and upcoming to a release window and returns that window as dates.
                case "now_playing":
                    return page(select(kind, m -> str(m, date).compareTo(today) <= 0,
                            Comparator.comparing((JsonObject m) -> str(m, date)).reversed()), page);
                case "upcoming":
                    return page(select(kind, m -> str(m, date).compareTo(today) > 0,
                            Comparator.comparing((JsonObject m) -> str(m, date))), page);
                case "airing_today":
                    // Matches the weekday's first three letters, e.g. MONDAY gives MON, against
                    // air_days in the server's own zone, not by the timezone parameter TMDB
                    // accepts.
                    String day = LocalDate.now().getDayOfWeek().name().substring(0, 3);
                    return page(select(kind, m -> m.has("air_days")
                            && m.getAsJsonArray("air_days").contains(new com.google.gson.JsonPrimitive(day)),
                            byNumber("popularity")), page);
                default:
                    return null;
            }
        }
        JsonObject title = find(kind, Integer.parseInt(p[1]));
        if (title == null) return null;
        String sub = p.length == 4 ? p[2] + "/" + p[3] : p.length == 3 ? p[2] : "";
        switch (sub) {
            // Both lists here come only from shared genres: recommendations by popularity, similar
            // by most genres in common and then higher vote average, never the title itself; TMDB
            // does not limit them to shared genres.
            case "recommendations":
                return page(select(kind, m -> shared(title, m) > 0, byNumber("popularity")), page);
            case "similar":
                return page(select(kind, m -> shared(title, m) > 0,
                        Comparator.comparingInt((JsonObject m) -> shared(title, m)).reversed()
                                .thenComparing(byNumber("vote_average"))), page);
            case "credits":
                return credits(title);
            case "videos":
                JsonObject videos = withId(title);
                videos.add("results", title.getAsJsonArray("videos"));
                return videos;
            case "watch/providers":
                return providers(title, kind);
            default:
                return null;
        }
    }

    private JsonObject find(String kind, int id) {
        for (JsonElement e : catalogue.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** List entries: the catalogue's fields without its cast, videos, providers and air days. */
    private List<JsonObject> select(String kind, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(kind)) {
            JsonObject m = e.getAsJsonObject();
            if (!keep.test(m)) continue;
            JsonObject entry = m.deepCopy();
            entry.remove("cast");
            entry.remove("videos");
            entry.remove("providers");
            entry.remove("air_days");
            out.add(entry);
        }
        out.sort(order);
        return out;
    }

    private static JsonObject page(List<JsonObject> all, int page) {
        JsonObject body = new JsonObject();
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            results.add(all.get(i));
        }
        body.addProperty("page", page);
        body.add("results", results);
        body.addProperty("total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        body.addProperty("total_results", all.size());
        return body;
    }

    /** Number of genres two titles share; a title shares none with itself. */
    private static int shared(JsonObject a, JsonObject b) {
        if (a.get("id").equals(b.get("id"))) return 0;
        int n = 0;
        for (JsonElement g : a.getAsJsonArray("genre_ids")) {
            if (b.getAsJsonArray("genre_ids").contains(g)) n++;
        }
        return n;
    }

    private static Comparator<JsonObject> byNumber(String key) {
        return Comparator.comparingDouble((JsonObject m) -> m.get(key).getAsDouble()).reversed();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject withId(JsonObject title) {
        JsonObject o = new JsonObject();
        o.add("id", title.get("id"));
        return o;
    }

    private JsonObject credits(JsonObject title) {
        JsonArray cast = new JsonArray();
        int order = 0;
        for (JsonElement e : title.getAsJsonArray("cast")) {
            JsonObject role = e.getAsJsonObject();
            JsonObject person = findPerson(role.get("id").getAsInt());
            JsonObject member = new JsonObject();
            member.add("id", role.get("id"));
            member.add("name", person.get("name"));
            member.add("character", role.get("character"));
            member.add("profile_path", person.get("profile_path"));
            member.addProperty("order", order++);
            cast.add(member);
        }
        JsonObject body = withId(title);
        body.add("cast", cast);
        // Crew is always empty here, unlike TMDB; a cast id missing from people throws above and
        // turns the whole answer into 404.
        body.add("crew", new JsonArray());
        return body;
    }

    private JsonObject providers(JsonObject title, String kind) {
        JsonObject results = new JsonObject();
        JsonObject countries = title.has("providers") ? title.getAsJsonObject("providers") : new JsonObject();
        JsonObject known = catalogue.getAsJsonObject("providers");
        for (Map.Entry<String, JsonElement> country : countries.entrySet()) {
            JsonObject detail = new JsonObject();
            detail.addProperty("link", "https://www.themoviedb.org/" + (kind.equals("movies") ? "movie" : "tv") + "/"
                    + title.get("id").getAsInt() + "/watch?locale=" + country.getKey());
            for (Map.Entry<String, JsonElement> offer : country.getValue().getAsJsonObject().entrySet()) {
                JsonArray list = new JsonArray();
                int priority = 1;
                for (JsonElement id : offer.getValue().getAsJsonArray()) {
                    JsonObject provider = known.getAsJsonObject(id.getAsString()).deepCopy();
                    provider.add("provider_id", id);
                    provider.addProperty("display_priority", priority++);
                    list.add(provider);
                }
                detail.add(offer.getKey(), list);
            }
            results.add(country.getKey(), detail);
        }
        JsonObject body = withId(title);
        body.add("results", results);
        return body;
    }

    private JsonObject findPerson(int id) {
        for (JsonElement e : catalogue.getAsJsonArray("people")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject person(int id, String append) {
        JsonObject person = findPerson(id);
        if (person == null) return null;
        JsonObject body = person.deepCopy();
        body.remove("external_ids");
        body.remove("images");
        List<String> parts = List.of(append.split(","));
        if (parts.contains("combined_credits")) {
            JsonArray cast = new JsonArray();
            for (String kind : new String[] {"movies", "tv"}) {
                boolean movie = kind.equals("movies");
                for (JsonElement e : catalogue.getAsJsonArray(kind)) {
                    JsonObject title = e.getAsJsonObject();
                    for (JsonElement r : title.getAsJsonArray("cast")) {
                        if (r.getAsJsonObject().get("id").getAsInt() != id) continue;
                        JsonObject credit = withId(title);
                        credit.add(movie ? "title" : "name", title.get(movie ? "title" : "name"));
                        credit.add("character", r.getAsJsonObject().get("character"));
                        credit.addProperty("media_type", movie ? "movie" : "tv");
                        credit.add("poster_path", title.get("poster_path"));
                        credit.add(movie ? "release_date" : "first_air_date",
                                title.get(movie ? "release_date" : "first_air_date"));
                        credit.addProperty("adult", false);
                        cast.add(credit);
                    }
                }
            }
            JsonObject credits = new JsonObject();
            credits.add("cast", cast);
            // Crew credits are always empty here, while TMDB lists them.
            credits.add("crew", new JsonArray());
            body.add("combined_credits", credits);
        }
        if (parts.contains("external_ids")) {
            JsonObject ids = person.getAsJsonObject("external_ids").deepCopy();
            ids.addProperty("id", id);
            body.add("external_ids", ids);
        }
        if (parts.contains("images")) {
            JsonArray profiles = new JsonArray();
            for (JsonElement path : person.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.add("file_path", path);
                // Every profile image reports the same fixed size and no vote fields, unlike
                // TMDB's real dimensions and votes.
                image.addProperty("width", 500);
                image.addProperty("height", 750);
                image.addProperty("aspect_ratio", 0.667);
                profiles.add(image);
            }
            JsonObject images = new JsonObject();
            images.add("profiles", profiles);
            body.add("images", images);
        }
        return body;
    }
}
