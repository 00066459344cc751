/*
 * Lists the episodes of one season in a scroll view built in code. The "name" extra titles the
 * screen, and the "id" and "number" extras choose the season to fetch. When the answer arrives,
 * one single_episode row per episode is inflated. Each row is filled with the name, air date,
 * rating, overview and still image, and appended in the order received.
 */
package adil.in.movie.Activities;

import adil.in.movie.Model.EpisodeModel;
import adil.in.movie.R;
import adil.in.movie.Retrofit.ApiClient;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * The episodes of season "number" of show "id", titled with the season's "name".
 */
public class TVEpisodesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        // The rows go into this LinearLayout, because a ScrollView holds only one child.
        final LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        String id = getIntent().getStringExtra("id"), number = getIntent().getStringExtra("number");
        ApiClient.enqueue(ApiClient.get(this).getEpisodes(id, number, ApiClient.KEY), this, body -> {
            for (EpisodeModel episode : body.getEpisodeList()) {
                // Inflating against list with attach false gives the row LinearLayout params, and
                // addView then attaches it once.
                View row = getLayoutInflater().inflate(R.layout.single_episode, list, false);
                ((TextView) row.findViewById(R.id.tvName)).setText(episode.getName());
                ((TextView) row.findViewById(R.id.tvRelease)).setText(episode.getAirDate());
                ((TextView) row.findViewById(R.id.tvRating)).setText(episode.getVoteAverage());
                ((TextView) row.findViewById(R.id.tvOverview)).setText(episode.getOverview());
                // The still path is appended to ApiClient.IMAGE.
                Picasso.with(this).load(ApiClient.IMAGE + episode.getStillPath()).into((ImageView) row.findViewById(R.id.ivImage));
                list.addView(row);
            }
        });
    }
}
