package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Movie detail: the summary with run time, genres, IMDb id and, when asked for, credits.
 */
public class MovieModel extends ItemModel {
    @SerializedName("runtime")
    Integer runtime;
    @SerializedName("genres")
    List<GenreModel> genres;
    @SerializedName("imdb_id")
    String imdbId;
    @SerializedName("credits")
    CreditModel credits;

    public Integer getRuntime() {
        return runtime;
    }

    public List<GenreModel> getGenres() {
        return genres;
    }

    public String getImdbId() {
        return imdbId;
    }

    public CreditModel getCredits() {
        return credits;
    }
}
