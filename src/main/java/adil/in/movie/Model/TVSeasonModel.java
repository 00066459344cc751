/*
 * Describes one season from the seasons array of a show detail response, as held in
 * TVDetailResponseModel.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

public class TVSeasonModel {
    @SerializedName("air_date")
    String airDate;
    @SerializedName("episode_count")
    int episodeCount;
    @SerializedName("name")
    String name;
    @SerializedName("poster_path")
    String posterPath;
    /**
     * Kept as a String, so a numeric season_number such as 2 arrives as "2" and can go straight
     * into the season path parameter of getEpisodes.
     */
    @SerializedName("season_number")
    String seasonNumber;

    public String getAirDate() {
        return airDate;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }
}
