package adil.in.movie.Retrofit;

import adil.in.movie.Model.TVModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of shows, with the number of pages the category has.
 */
public class TVResponseModel {
    @SerializedName("total_pages")
    int totalPages;
    @SerializedName("results")
    List<TVModel> results;

    public int getTotalPages() {
        return totalPages;
    }

    public List<TVModel> getResults() {
        return results;
    }
}
