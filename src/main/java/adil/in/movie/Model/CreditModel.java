/*
 * Wraps the cast array of a credits object, as embedded in TVDetailResponseModel.
 */
package adil.in.movie.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditModel {
    @SerializedName("cast")
   List<CastModel> castList;

    public List<CastModel> getCastList() {
        return castList;
    }
}
