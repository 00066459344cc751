package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Movie summary, bound as a TV card: its title and release date stand for a show's name and date.
 */
public class ItemModel extends TVModel {
    @SerializedName("title")
    String title;
    @SerializedName("release_date")
    String releaseDate;

    @Override
    public String getOriginal_name() {
        return title;
    }

    @Override
    public String getFirst_air_date() {
        return releaseDate;
    }
}
