/*
 * Represents one TV show, filled by JSON key from list responses and credit lists, and can travel
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel copy the
 * same fields in one fixed order. CREATOR rebuilds instances from a Parcel by calling that
 * constructor.
 */
package adil.in.movie.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TVModel implements Parcelable {
    /**
     * Leaves every field at its default: null for the strings and the list, zero for the numbers.
     */
    public TVModel() {
    }

    @SerializedName("popularity")
    float popularity;
    /**
     * Declared before vote_average but parcelled after it; only the Parcel order has to stay
     * fixed.
     */
    @SerializedName("vote_count")
    int vote_count;
    @SerializedName("vote_average")
    float vote_average;
    /**
     * Kept as a String, so a numeric id such as 42 arrives as "42", ready for the String path
     * parameters in ApiInterface.
     */
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("poster_path")
    String poster_path;
    @SerializedName("backdrop_path")
    String backdrop_path;
    @SerializedName("original_language")
    String original_language;
    @SerializedName("original_name")
    String original_name;
    @SerializedName("overview")
    String overview;
    @SerializedName("first_air_date")
    String first_air_date;
    @SerializedName("genre_ids")
    List<String> genre_ids;

    public TVModel(float popularity, int vote_count, float vote_average, String id, String name, String poster_path, String backdrop_path, String original_language, String original_name, String overview, String first_air_date, List<String> genre_ids) {
        this.popularity = popularity;
        this.vote_count = vote_count;
        this.vote_average = vote_average;
        this.id = id;
        this.name = name;
        this.poster_path = poster_path;
        this.backdrop_path = backdrop_path;
        this.original_language = original_language;
        this.original_name = original_name;
        this.overview = overview;
        this.first_air_date = first_air_date;
        this.genre_ids = genre_ids;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: two floats, one int, eight
     * strings, then the string list. Reading in any other order would assign values to the wrong
     * fields or misread the Parcel.
     */
    protected TVModel(Parcel in) {
        popularity = in.readFloat();
        vote_average = in.readFloat();
        vote_count=in.readInt();
        id = in.readString();
        name = in.readString();
        poster_path = in.readString();
        backdrop_path = in.readString();
        original_language = in.readString();
        original_name = in.readString();
        overview = in.readString();
        first_air_date = in.readString();
        // Pairs with writeStringList, so the genre ids come back as a new ArrayList.
        genre_ids = in.createStringArrayList();
    }

    /**
     * Parcelable needs this so the platform can rebuild TVModel objects and arrays from a Parcel.
     */
    public static final Creator<TVModel> CREATOR = new Creator<TVModel>() {
        @Override
        public TVModel createFromParcel(Parcel in) {
            return new TVModel(in);
        }

        @Override
        public TVModel[] newArray(int size) {
            return new TVModel[size];
        }
    };

    public float getPopularity() {
        return popularity;
    }

    public float getVote_average() {
        return vote_average;
    }


    public int getVote_count() {
        return vote_count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public String getOriginal_language() {
        return original_language;
    }

    public String getOriginal_name() {
        return original_name;
    }

    public String getOverview() {
        return overview;
    }

    public String getFirst_air_date() {
        return first_air_date;
    }

    public List<String> getGenre_ids() {
        return genre_ids;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the Parcel layout that the Parcel constructor reads, so a new field must
     * be written and read at the same position in both. Null strings are written, and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(popularity);
        dest.writeFloat(vote_average);
        dest.writeInt(vote_count);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(poster_path);
        dest.writeString(backdrop_path);
        dest.writeString(original_language);
        dest.writeString(original_name);
        dest.writeString(overview);
        dest.writeString(first_air_date);
        dest.writeStringList(genre_ids);
    }
}
