/*
 * One video entry, keeping only its key string.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

public class VideoModel {
    @SerializedName("key")
  String key;

    public String getKey() {
        return key;
    }
}
