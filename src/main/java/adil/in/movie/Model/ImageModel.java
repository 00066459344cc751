/*
 * Wraps a person's profiles image array, reached through BioModel when images are appended to the
 * bio request.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageModel {
    @SerializedName("profiles")
    List<PersonImageModel> personImageList;

    public List<PersonImageModel> getPersonImageList() {
        return personImageList;
    }
}
