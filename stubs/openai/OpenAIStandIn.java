/*
 * OpenAI stand-in: not OpenAI. A small HTTP server on 127.0.0.1 (com.sun.net.httpserver, ephemeral
 * port) that answers OpenAI's chat-completions call (POST /v1/chat/completions) the mood recommender
 * makes. It reads the mood from the user message ("... feeling MOOD") and the titles after "Avoid
 * recommending these recently suggested movies:" from the system message, and answers, as the
 * assistant's message, a JSON array of 5 {title, reason} from the TMDB stand-in's catalogue: movies of
 * the mood's genres first, then the others, each by popularity, avoided titles left out. The API key
 * is not checked. Runs and tests point the openai.base.url setting at it.
 */
package openai;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OpenAIStandIn {
    private static final String AVOID = "Avoid recommending these recently suggested movies:";
    /** mood -> TMDB genre ids, and the words the reason uses for them. */
    private static final Map<String, Object[]> MOOD_GENRES = new LinkedHashMap<>();

    static {
        mood("happy", "comedy, music or romance", 35, 10402, 10749);
        mood("sad", "moving drama or family", 18, 10751);
        mood("excited", "action or adventure", 28, 12);
        mood("relaxed", "animated, family or comedy", 16, 10751, 35);
        mood("anxious", "light comedy or animation", 35, 16);
        mood("angry", "crime or action", 80, 28);
        mood("nostalgic", "adventure, family or fantasy", 12, 10751, 14);
        mood("confused", "mystery, science fiction or thriller", 9648, 878, 53);
        mood("motivated", "drama or history", 18, 36);
        mood("bored", "thriller, science fiction or adventure", 53, 878, 12);
    }

    private static void mood(String name, String words, Integer... genres) {
        MOOD_GENRES.put(name, new Object[] {words, Arrays.asList(genres)});
    }

    private final List<JsonObject> movies = new ArrayList<>();
    private HttpServer server;

    /** catalogue: the TMDB stand-in's catalogue (tmdb.TmdbServer.loadCatalogue()); its "movies" are picked from. */
    public OpenAIStandIn(JsonObject catalogue) {
        for (JsonElement movie : catalogue.getAsJsonArray("movies")) movies.add(movie.getAsJsonObject());
    }

    /** Starts serving on 127.0.0.1 and returns the value for openai.base.url. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/chat/completions", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String system = "";
        String user = "";
        // A body that is not JSON, or a message without role or content, makes this throw before
        // any response is written, so no JSON error comes back as OpenAI would send.
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement element : request.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            String content = message.get("content").getAsString();
            if ("system".equals(message.get("role").getAsString())) system = content; else user = content;
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        // The answer comes from fixed rules, not a model: the same mood, avoided titles and
        // catalogue always give the same array, sent as a JSON string in content.
        message.addProperty("content", recommend(moodOf(user), avoidedOf(system)).toString());
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonObject completion = new JsonObject();
        // Every completion gets this same id and no usage block; OpenAI gives each completion its
        // own id and reports token usage.
        completion.addProperty("id", "chatcmpl-standin");
        completion.addProperty("object", "chat.completion");
        completion.addProperty("created", System.currentTimeMillis() / 1000);
        completion.add("model", request.get("model"));
        JsonArray choices = new JsonArray();
        choices.add(choice);
        completion.add("choices", choices);
        byte[] body = new Gson().toJson(completion).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String moodOf(String user) {
        int at = user.lastIndexOf("feeling ");
        return (at < 0 ? user : user.substring(at + "feeling ".length())).trim().toLowerCase(Locale.ROOT);
    }

    /** ", "-separated titles, wrapped in ", " so that a title matches only as a whole entry. */
    private static String avoidedOf(String system) {
        int at = system.indexOf(AVOID);
        if (at < 0) return "";
        String line = system.substring(at + AVOID.length()).split("\n", 2)[0].trim();
        if (line.endsWith(".")) line = line.substring(0, line.length() - 1);
        return ", " + line + ", ";
    }

    @SuppressWarnings("unchecked")
    private JsonArray recommend(String mood, String avoided) {
        Object[] entry = null;
        for (Map.Entry<String, Object[]> e : MOOD_GENRES.entrySet()) {
            // The first mood in table order that the text contains wins, so "unhappy" picks happy
            // and "not sad" picks sad; text with no listed mood leaves entry null, all titles go
            // to others, matched stays 0 and each reason is the general one.
            if (mood.contains(e.getKey())) {
                entry = e.getValue();
                break;
            }
        }
        List<Integer> genres = entry == null ? new ArrayList<>() : (List<Integer>) entry[1];
        List<JsonObject> matching = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject movie : movies) {
            if (avoided.contains(", " + movie.get("title").getAsString() + ", ")) continue;
            boolean match = false;
            for (JsonElement id : movie.getAsJsonArray("genre_ids")) match |= genres.contains(id.getAsInt());
            (match ? matching : others).add(movie);
        }
        matching.sort((a, b) -> Double.compare(b.get("popularity").getAsDouble(), a.get("popularity").getAsDouble()));
        others.sort((a, b) -> Double.compare(b.get("popularity").getAsDouble(), a.get("popularity").getAsDouble()));
        int matched = matching.size();
        matching.addAll(others);
        JsonArray answer = new JsonArray();
        for (int i = 0; i < Math.min(5, matching.size()); i++) {
            JsonObject movie = matching.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("title", movie.get("title").getAsString());
            item.addProperty("reason", "For when you feel " + mood + ": "
                    + (i < matched ? "a " + entry[0] + " film." : "a popular film that suits many moods."));
            answer.add(item);
        }
        return answer;
    }
}
