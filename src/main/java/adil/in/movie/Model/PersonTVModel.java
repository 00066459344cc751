/*
 * Holds the cast entries of a person's TV credits, as returned by getPersonTV, as TVModel items.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonTVModel {
    @SerializedName("cast")
    List<TVModel> tvList;

    public List<TVModel> getTvList() {
        return tvList;
    }
}
