/*
 * One profile image, keeping only its file_path string.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

public class PersonImageModel {
    @SerializedName("file_path")
    String pic;

    public String getPic() {
        return pic;
    }
}
