/*
 * Wraps the episodes array of a getEpisodes season response; it stays null if that key is absent.
 */
package adil.in.movie.Retrofit;

import adil.in.movie.Model.EpisodeModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpisodeResponse {
    @SerializedName("episodes")
    List<EpisodeModel> episodeList;

    public List<EpisodeModel> getEpisodeList() {
        return episodeList;
    }
}
