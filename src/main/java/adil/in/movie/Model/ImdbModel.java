package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

/**
 * OMDb answer; the rating is null when OMDb does not know the id.
 */
public class ImdbModel {
    @SerializedName("imdbRating")
    String imdbRating;

    public String getImdbRating() {
        return imdbRating;
    }
}
