/*
 * One genre in a detail answer; only its name is read.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

public class GenreModel {
    @SerializedName("name")
    String name;

    public String getName() {
        return name;
    }
}
