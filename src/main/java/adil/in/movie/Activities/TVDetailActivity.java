/*
 * Shows a show passed whole as the Parcelable "object" extra at once. It then starts two
 * independent requests by the show's id. The detail request, with credits, fills the run time,
 * genres, cast and a horizontal season list. The video request reveals the trailer control. Either
 * may finish first, and if the detail request fails, the summary from the extra stays on screen.
 */
package adil.in.movie.Activities;

import adil.in.movie.Adapters.SeasonAdapter;
import adil.in.movie.Model.TVModel;
import adil.in.movie.R;
import adil.in.movie.Retrofit.ApiClient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A show from its "object" extra, then its run time, genres, seasons and cast; the trailer control
 * shows once the show has a clip.
 */
public class TVDetailActivity extends DetailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TVModel show = getIntent().getParcelableExtra("object");
        show(show);
        ApiClient.enqueue(api.getShow(show.getId(), ApiClient.KEY, "credits"), this, body -> {
            // The answer carries a list of run times; the first is shown, and an empty list passes
            // null so no run time is written.
            details(body.getRunTime().isEmpty() ? null : body.getRunTime().get(0), body.getGenresList(), body.getCreditModel());
            RecyclerView rvSeasons = findViewById(R.id.rvSeasons);
            rvSeasons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // SeasonAdapter gets the show id along with the seasons.
            rvSeasons.setAdapter(new SeasonAdapter(this, body.getSeasonList(), show.getId()));
        });
        ApiClient.enqueue(api.getTVVideo(show.getId(), ApiClient.KEY), this, body -> {
            // With no videos, the trailer control stays as the layout has it.
            if (body.getResults().isEmpty()) return;
            View trailer = findViewById(R.id.btnTrailer);
            trailer.setVisibility(View.VISIBLE);
            // Opens the first video's key as a YouTube watch address through whatever app handles
            // ACTION_VIEW.
            trailer.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=" + body.getResults().get(0).getKey()))));
        });
    }
}
