/*
 * Answers requests by path: image requests get the fixed PNG, root-path requests go to the OMDb
 * imitation, and /3/movie, /3/tv and /3/person requests are built from the JSON data, with paged
 * lists for the named list routes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in server for the movie-data API (paths under /3/), its image host (/t/p/w500/...) and
 * OMDb (/?i=...), for the start command and the tests. Each answer is computed from
 * stubs/data.json and the request; every image is stubs/image.png.
 */
public class StubServer extends Dispatcher {
    /**
     * The real API returns 20 results per page. Here a page holds only 3, so the paging arithmetic
     * in page() changes pages after three items.
     */
    static final int PAGE_SIZE = 3;
    final JsonObject data;
    final byte[] image;

    StubServer() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/data.json")), "UTF-8")).getAsJsonObject();
        image = Files.readAllBytes(Paths.get("stubs/image.png"));
    }

    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new StubServer());
        server.start();
        return server;
    }

    public static String address(MockWebServer server) {
        return "http://" + server.getHostName() + ":" + server.getPort();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        if (path.get(0).equals("t")) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
        if (path.get(0).isEmpty()) return omdb(url.queryParameter("i"), url.queryParameter("apikey"));
        if (url.queryParameter("api_key") == null) return json(401, wrap("status_message", new JsonPrimitive("Invalid API key.")));
        JsonElement answer = path.size() > 2 && path.get(0).equals("3") && List.of("movie", "tv", "person").contains(path.get(1)) ? answer(path.subList(1, path.size()), url) : null;
        return answer == null ? json(404, wrap("status_message", new JsonPrimitive("Not found."))) : json(200, answer);
    }

    JsonElement answer(List<String> path, HttpUrl url) {
        String kind = path.get(0), id = path.get(1), append = String.valueOf(url.queryParameter("append_to_response"));
        String list = kind.equals("movie") ? "movies" : kind.equals("tv") ? "tv" : "people";
        List<JsonObject> items = all(list);
        String today = LocalDate.now().toString();
        switch (kind.equals("person") ? "" : id) {
            case "popular":
                items.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("popularity").getAsDouble()));
                return page(items, url);
            case "top_rated":
                items.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("vote_average").getAsDouble()));
                return page(items, url);
            // The real API's latest route returns one title object, the newest added. Here it
            // returns a page of all titles sorted by release or first-air date, newest first.
            case "latest":
                items.sort(Comparator.comparing(StubServer::date).reversed());
                return page(items, url);
            case "upcoming":
                items.removeIf(o -> date(o).compareTo(today) <= 0);
                items.sort(Comparator.comparing(StubServer::date));
                return page(items, url);
            case "on_the_air":
            case "airing_today":
                items.removeIf(o -> !o.has(id));
                return page(items, url);
        }
        JsonObject item = find(list, id);
        String more = path.size() > 2 ? path.get(2) : "";
        if (item == null) return null;
        if (more.isEmpty()) return list.equals("people") ? bio(item, append.contains("images")) : detail(item, append.contains("credits"));
        if (more.endsWith("_credits")) {
            JsonArray cast = new JsonArray();
            for (JsonObject title : all(more.equals("tv_credits") ? "tv" : "movies")) {
                for (JsonElement role : title.getAsJsonArray("cast")) {
                    if (id(role).equals(id)) cast.add(with(title, "character", role.getAsJsonObject().get("character")));
                }
            }
            return wrap("cast", cast);
        }
        if (more.equals("videos")) return wrap("results", item.get("videos"));
        for (JsonElement season : more.equals("season") && path.size() == 4 ? item.getAsJsonArray("seasons") : new JsonArray()) {
            if (season.getAsJsonObject().get("season_number").getAsString().equals(path.get(3))) return season;
        }
        return null;
    }

    JsonObject bio(JsonObject person, boolean images) {
        JsonArray profiles = new JsonArray();
        for (JsonElement photo : person.getAsJsonArray("photos")) profiles.add(wrap("file_path", photo));
        return images ? with(person, "images", wrap("profiles", profiles)) : person;
    }

    JsonObject detail(JsonObject title, boolean credits) {
        JsonObject detail = with(title, "cast", null);
        JsonArray cast = new JsonArray(), seasons = new JsonArray();
        for (JsonElement role : title.getAsJsonArray("cast")) {
            cast.add(with(find("people", id(role)), "character", role.getAsJsonObject().get("character")));
        }
        if (credits) detail.add("credits", wrap("cast", cast));
        if (!title.has("seasons")) return detail;
        for (JsonElement season : title.getAsJsonArray("seasons")) {
            JsonObject summary = with(season.getAsJsonObject(), "episodes", null);
            summary.addProperty("episode_count", season.getAsJsonObject().getAsJsonArray("episodes").size());
            seasons.add(summary);
        }
        detail.add("seasons", seasons);
        return detail;
    }

    JsonObject page(List<JsonObject> items, HttpUrl url) {
        String asked = url.queryParameter("page");
        int page = asked == null ? 1 : Integer.parseInt(asked);
        JsonArray results = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(items.size(), page * PAGE_SIZE); i++) results.add(items.get(i));
        JsonObject answer = wrap("results", results);
        answer.addProperty("page", page);
        answer.addProperty("total_pages", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return answer;
    }

    MockResponse omdb(String imdbId, String key) {
        for (JsonObject movie : all("movies")) {
            // OMDb answers a known IMDb id even when the rating is missing, giving an "N/A"
            // rating. Here a movie without imdb_rating falls through to the "Incorrect IMDb ID."
            // error.
            if (key != null && movie.has("imdb_rating") && movie.get("imdb_id").getAsString().equals(imdbId)) {
                JsonObject answer = wrap("Title", movie.get("title"));
                answer.add("imdbRating", movie.get("imdb_rating"));
                answer.addProperty("Response", "True");
                return json(200, answer);
            }
        }
        JsonObject error = wrap("Error", new JsonPrimitive(key == null ? "No API key provided." : "Incorrect IMDb ID."));
        error.addProperty("Response", "False");
        return json(key == null ? 401 : 200, error);
    }

    List<JsonObject> all(String kind) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(kind)) items.add(item.getAsJsonObject());
        return items;
    }

    JsonObject find(String kind, String id) {
        for (JsonObject item : all(kind)) if (id(item).equals(id)) return item;
        return null;
    }

    static String id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsString();
    }

    static String date(JsonObject title) {
        JsonElement date = title.has("release_date") ? title.get("release_date") : title.get("first_air_date");
        return date == null ? "" : date.getAsString();
    }

    /**
     * A copy of item with key set to value, or left out for null.
     */
    static JsonObject with(JsonObject item, String key, JsonElement value) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) copy.add(entry.getKey(), entry.getValue());
        if (value == null) copy.remove(key); else copy.add(key, value);
        return copy;
    }

    static JsonObject wrap(String key, JsonElement value) {
        return with(new JsonObject(), key, value);
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
