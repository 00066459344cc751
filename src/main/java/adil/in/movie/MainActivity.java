/*
 * Home screen. One stored type picks movies or TV, and showType rebuilds the category strip and
 * loads the first category. Each movie category loads a single page into a new MovieAdapter. TV
 * categories share one adapter, which is cleared on each switch and grown a page at a time from
 * the scroll listener. All requests share one slot, so each new request cancels the previous one.
 */
package adil.in.movie;

import adil.in.movie.Adapters.MovieAdapter;
import adil.in.movie.Adapters.MovieCategoryAdapter;
import adil.in.movie.Adapters.TVCardAdapter;
import adil.in.movie.Model.TVModel;
import adil.in.movie.Retrofit.ApiClient;
import adil.in.movie.Retrofit.ApiInterface;
import adil.in.movie.Retrofit.ResponseModel;
import adil.in.movie.Retrofit.TVResponseModel;
import adil.in.movie.Utils.Preferences;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The category strip for the stored type (0 movies, else TV) above the chosen category's list.
 * TV pages load while the list is scrolled to its end, until the last page.
 */
public class MainActivity extends Activity {
    Preferences preferences;
    ApiInterface api;
    RecyclerView rvCat, rvList;
    Button btnType;
    TVCardAdapter tvAdapter;
    /**
     * The request whose answer is still wanted.
     */
    Call<?> current;
    /**
     * True while a TV page is in flight, so scrolling does not ask for the same page twice.
     */
    boolean loading;
    /**
     * category is the TV category in use; page is the last TV page loaded and totalPages the count
     * from its answer, both 0 until the first page arrives.
     */
    int category, page, totalPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = new Preferences(this);
        api = ApiClient.get(this);
        rvCat = findViewById(R.id.rvCat);
        rvList = findViewById(R.id.rvList);
        btnType = findViewById(R.id.btnType);
        rvCat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        tvAdapter = new TVCardAdapter(this, new ArrayList<TVModel>());
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, with page 2 of 3 loaded and the last of six rows visible, page 3 is
                // requested; once page equals totalPages, nothing more is asked, and a movie list
                // never pages.
                if (!loading && rvList.getAdapter() == tvAdapter && page < totalPages
                        && manager.findLastVisibleItemPosition() == tvAdapter.getItemCount() - 1) {
                    loadTV(page + 1);
                }
            }
        });
        btnType.setOnClickListener(v -> {
            // Flips between 0 and 1 and stores the value, so the next start opens on the same
            // type.
            preferences.setType(preferences.getType() == 0 ? 1 : 0);
            showType();
        });
        showType();
    }

    void showType() {
        int type = preferences.getType();
        btnType.setText(type == 0 ? R.string.show_tv : R.string.show_movies);
        rvCat.setAdapter(new MovieCategoryAdapter(this, type));
        if (type == 0) switchCategoryMovie(0); else switchCategoryTV(0);
    }

    /**
     * Only the newest call is answered: starting one cancels the one before, and a new TV
     * category clears the list, footer included.
     */
    <T> void enqueue(Call<T> call, ApiClient.Done<T> done, Runnable failed) {
        if (current != null) current.cancel();
        current = call;
        ApiClient.enqueue(call, this, done, failed);
    }

    public void switchCategoryMovie(int i) {
        String key = ApiClient.KEY;
        // Index 0 is popular, 1 upcoming and any other index top rated; only page 1 is fetched.
        Call<ResponseModel> call = i == 0 ? api.getPopularMovie(key, 1) : i == 1 ? api.getUpcomingMovie(key, 1) : api.getTopRatedMovie(key, 1);
        // A failed movie request has no failure callback, so the list shown before stays.
        enqueue(call, body -> rvList.setAdapter(new MovieAdapter(this, body.getResults())), null);
    }

    public void switchCategoryTV(int i) {
        category = i;
        // Zeroing totalPages keeps the scroll listener idle until page 1 answers.
        page = totalPages = 0;
        // Clearing before the request keeps rows and any footer from the previous category out of
        // the new list.
        tvAdapter.clear();
        rvList.setAdapter(tvAdapter);
        loadTV(1);
    }

    void loadTV(final int next) {
        String key = ApiClient.KEY;
        int i = category;
        // Index 0 is popular, 1 arriving today, 2 on the air and any other index top rated.
        Call<TVResponseModel> call = i == 0 ? api.getPopularTV(key, next) : i == 1 ? api.getArrivingTodayTV(key, next)
                : i == 2 ? api.getOnAirTV(key, next) : api.getTopRatedTV(key, next);
        loading = true;
        // Only later pages get the footer row; page 1 loads into an empty list.
        if (next > 1) tvAdapter.addLoadingFooter();
        enqueue(call, body -> {
            // end runs on both success and failure, so loading is released and the footer removed
            // before new rows are added.
            end(next);
            // page moves forward only on success, so a failed page is asked for again on the next
            // scroll to the end.
            page = next;
            totalPages = body.getTotalPages();
            tvAdapter.addAll(body.getResults());
        }, () -> end(next));
    }

    /**
     * A cancelled call reaches neither path, so end does not run for it.
     */
    void end(int next) {
        loading = false;
        if (next > 1) tvAdapter.removeLoadingFooter();
    }
}
