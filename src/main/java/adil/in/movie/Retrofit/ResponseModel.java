/*
 * One page of movie summaries from the category requests; MainActivity binds its results directly.
 */
package adil.in.movie.Retrofit;

import adil.in.movie.Model.ItemModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of movies.
 */
public class ResponseModel {
    @SerializedName("results")
    List<ItemModel> results;

    public List<ItemModel> getResults() {
        return results;
    }
}
