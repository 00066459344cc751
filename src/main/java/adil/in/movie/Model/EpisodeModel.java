/*
 * Describes one episode from a getEpisodes season response, reached through EpisodeResponse;
 * fields are filled by their JSON keys, and any absent key leaves its field null.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

public class EpisodeModel {
    @SerializedName("air_date")
    String airDate;
    @SerializedName("name")
    String name;

    public String getAirDate() {
        return airDate;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    @SerializedName("overview")
    String overview;
    @SerializedName("still_path")
    String stillPath;
    /**
     * Kept as a String, so a numeric rating such as 7.5 is read as its text "7.5".
     */
    @SerializedName("vote_average")
    String voteAverage;
}
