/*
 * Holds the cast entries of a person's movie credits, as returned by getPersonMovies.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonItemModel {
    @SerializedName("cast")
    List<ItemModel> itemList;

    public List<ItemModel> getItemList() {
        return itemList;
    }
}
