/*
 * Holds a person's details read from the getBio response: birthday, biography text, place of
 * birth, an external id, and a nested image list that is filled only when images are appended to
 * the request.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

public class BioModel {
    @SerializedName("birthday")
    String birthday;
    @SerializedName("biography")
    String bio;
    @SerializedName("images")
    ImageModel imageModel;
    @SerializedName("place_of_birth")
    String placeOfBirth;
    @SerializedName("imdb_id")
    String imdbId;


    public String getBirthday() {
        return birthday;
    }


    public ImageModel getImageModel() {
        return imageModel;
    }

    public String getBio() {
        return bio;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getImdbId() {
        return imdbId;
    }
}
