package adil.in.movie.Activities;

import adil.in.movie.R;
import adil.in.movie.Retrofit.ApiClient;

import android.os.Bundle;

/**
 * The movie of the "id" extra with its credits, then its IMDb rating from OMDb.
 */
public class MovieDetailActivity extends DetailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiClient.enqueue(api.getMovie(getIntent().getStringExtra("id"), ApiClient.KEY, "credits"), this, movie -> {
            show(movie);
            details(movie.getRuntime(), movie.getGenres(), movie.getCredits());
            ApiClient.enqueue(api.getImdb(movie.getImdbId(), ApiClient.OMDB_KEY), this, imdb -> {
                // OMDb answers an unknown id with an error object and no rating.
                if (imdb.getImdbRating() == null) ApiClient.failed(this); else text(R.id.tvImdb, "IMDb " + imdb.getImdbRating());
            });
        });
    }
}
