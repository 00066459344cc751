/*
 * Holds the video list from the getTVVideo response; each entry carries only a key.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultModel {
    @SerializedName("results")
   List<VideoModel> results;

    public List<VideoModel> getResults() {
        return results;
    }
}
