/*
 * Declares the HTTP endpoints that Retrofit turns into calls: paged movie and TV lists, details
 * for a movie, show or person, a person's credits, show videos, a season's episodes, and a lookup
 * on a second service. Each method returns an unexecuted Call, which the caller runs once with
 * execute or enqueue. The response body is converted to the declared type.
 */
package adil.in.movie.Retrofit;

import adil.in.movie.Model.BioModel;
import adil.in.movie.Model.ImdbModel;
import adil.in.movie.Model.MovieModel;
import adil.in.movie.Model.PersonItemModel;
import adil.in.movie.Model.PersonTVModel;
import adil.in.movie.Model.ResultModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Relative paths resolve against the Retrofit base URL, and api_key and page become query
     * parameters; page 2, for example, gives movie/popular?api_key=...&page=2.
     */
    @GET("movie/popular")
    Call<ResponseModel> getPopularMovie(@Query("api_key") String key, @Query("page") int page);

    @GET("movie/latest")
    Call<ResponseModel> getLatestMovie(@Query("api_key") String key, @Query("page") int page);

    @GET("movie/upcoming")
    Call<ResponseModel> getUpcomingMovie(@Query("api_key") String key, @Query("page") int page);
    @GET("tv/on_the_air")
    Call<TVResponseModel> getOnAirTV(@Query("api_key") String key, @Query("page") int page);

    @GET("tv/popular")
    Call<TVResponseModel> getPopularTV(@Query("api_key") String key, @Query("page") int page);
    @GET("tv/top_rated")
    Call<TVResponseModel> getTopRatedTV(@Query("api_key") String key, @Query("page") int page);

    @GET("tv/airing_today")
    Call<TVResponseModel> getArrivingTodayTV(@Query("api_key") String key, @Query("page") int page);

    /**
     * append_to_response asks the server to embed extra sub-resources in the same reply, such as
     * credits for TVDetailResponseModel or images for BioModel.
     */
    @GET("movie/{movie_id}")
    Call<MovieModel> getMovie(@Path("movie_id") String id,@Query("api_key") String key,@Query("append_to_response")String append);

    @GET("tv/{tv_id}")
    Call<TVDetailResponseModel> getShow(@Path("tv_id") String id,@Query("api_key") String key,@Query("append_to_response")String append);

    @GET("person/{person_id}")
    Call<BioModel> getBio(@Path("person_id") String id,@Query("api_key") String key,@Query("append_to_response")String append);

    @GET("person/{person_id}/tv_credits")
    Call<PersonTVModel> getPersonTV(@Path("person_id") String id,@Query("api_key") String key);

    @GET("person/{person_id}/movie_credits")
    Call<PersonItemModel> getPersonMovies(@Path("person_id") String id,@Query("api_key") String key);

    @GET("movie/top_rated")
    Call<ResponseModel> getTopRatedMovie(@Query("api_key") String key, @Query("page") int page);

    @GET("tv/{tv_id}/videos")
    Call<ResultModel> getTVVideo(@Path("tv_id") String tvId,@Query("api_key") String key);
    /**
     * Both path values are Strings, so a season number taken from TVSeasonModel can be passed in
     * unchanged.
     */
    @GET("tv/{tv_id}/season/{season_number}")
    Call<EpisodeResponse> getEpisodes(@Path("tv_id") String tvId,@Path("season_number") String seasonNumber,@Query("api_key") String key);
    /**
     * This absolute URL replaces the base URL for this call only; i carries the id, such as the
     * imdb id from BioModel.
     */
    @GET("http://www.omdbapi.com")
    Call<ImdbModel> getImdb(@Query("i") String id,@Query("apikey") String key);
}
