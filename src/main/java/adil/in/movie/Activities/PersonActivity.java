/*
 * Shows a person from the "id" and "name" extras. The three lists get their layout managers first.
 * Three independent requests then fill the bio text and photo grid, the TV credits and the movie
 * credits, each as its answer arrives, in any order. A failed request leaves its part empty and
 * shows the failure message through ApiClient.enqueue.
 */
package adil.in.movie.Activities;

import adil.in.movie.Adapters.MovieAdapter;
import adil.in.movie.Adapters.PicAdapter;
import adil.in.movie.Adapters.TVCardAdapter;
import adil.in.movie.R;
import adil.in.movie.Retrofit.ApiClient;
import adil.in.movie.Retrofit.ApiInterface;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * The person of the "id" extra: birthday, place of birth, biography and photos, then the shows and
 * movies they played in.
 */
public class PersonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // The title comes from the extra, so it is set before any answer arrives.
        setTitle(getIntent().getStringExtra("name"));
        String id = getIntent().getStringExtra("id");
        // Three photos to a grid row.
        RecyclerView rvPics = list(R.id.rvPics, new GridLayoutManager(this, 3));
        RecyclerView rvTV = list(R.id.rvTV, new LinearLayoutManager(this));
        RecyclerView rvMovies = list(R.id.rvMovies, new LinearLayoutManager(this));
        ApiInterface api = ApiClient.get(this);
        ApiClient.enqueue(api.getBio(id, ApiClient.KEY, "images"), this, bio -> {
            ((TextView) findViewById(R.id.tvBirthday)).setText(bio.getBirthday());
            ((TextView) findViewById(R.id.tvPlace)).setText(bio.getPlaceOfBirth());
            ((TextView) findViewById(R.id.tvBio)).setText(bio.getBio());
            // The photo grid gets its adapter only when the bio answer, requested with "images",
            // arrives.
            rvPics.setAdapter(new PicAdapter(this, bio.getImageModel().getPersonImageList()));
        });
        ApiClient.enqueue(api.getPersonTV(id, ApiClient.KEY), this, body -> rvTV.setAdapter(new TVCardAdapter(this, body.getTvList())));
        // Movie credits bind through MovieAdapter, so tapping a row opens MovieDetailActivity
        // rather than the TV card's own target.
        ApiClient.enqueue(api.getPersonMovies(id, ApiClient.KEY), this, body -> rvMovies.setAdapter(new MovieAdapter(this, body.getItemList())));
    }

    /**
     * Gives the RecyclerView with this id its layout manager and returns it, so a callback can set
     * the adapter later.
     */
    RecyclerView list(int id, RecyclerView.LayoutManager manager) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(manager);
        return rv;
    }
}
