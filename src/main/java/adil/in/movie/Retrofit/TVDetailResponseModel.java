/*
 * Holds the parts of a getShow detail response that are read here: run times, genres, seasons and
 * the cast.
 */
package adil.in.movie.Retrofit;

import adil.in.movie.Model.CreditModel;
import adil.in.movie.Model.GenreModel;
import adil.in.movie.Model.TVSeasonModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TVDetailResponseModel {
    @SerializedName("episode_run_time")
   List<Integer> runTime;
    @SerializedName("genres")
   List<GenreModel> genresList;
    /**
     * Filled only when the getShow append value includes credits; otherwise it stays null.
     */
    @SerializedName("credits")
   CreditModel creditModel;
    @SerializedName("seasons")
   List<TVSeasonModel> seasonList;

    public List<Integer> getRunTime() {
        return runTime;
    }

    public List<GenreModel> getGenresList() {
        return genresList;
    }

    public List<TVSeasonModel> getSeasonList() {
        return seasonList;
    }

    public CreditModel getCreditModel() {
        return creditModel;
    }
}
