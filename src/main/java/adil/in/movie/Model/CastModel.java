package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One cast member of a credits object; id is the person's id.
 */
public class CastModel {
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("character")
    String character;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }
}
