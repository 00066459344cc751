/*
 * Fills the shared detail layout for a show or movie subclass. onCreate sets up the layout and the
 * api before the subclass's own onCreate continues. show writes the summary fields and the
 * backdrop. details runs once the detail answer arrives and adds the run time, the joined genre
 * names and one tappable row per cast member. Subclasses must call super.onCreate first, because
 * text, show and details look up views in activity_detail and use api.
 */
package adil.in.movie.Activities;

import adil.in.movie.Model.CastModel;
import adil.in.movie.Model.CreditModel;
import adil.in.movie.Model.GenreModel;
import adil.in.movie.Model.TVModel;
import adil.in.movie.R;
import adil.in.movie.Retrofit.ApiClient;
import adil.in.movie.Retrofit.ApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * What the show and movie detail screens share: the layout, the summary, run time, genres and
 * cast, each member of which opens the person screen.
 */
public abstract class DetailActivity extends Activity {
    /**
     * Set in onCreate; subclasses build their requests from it.
     */
    ApiInterface api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        api = ApiClient.get(this);
    }

    void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    void show(TVModel item) {
        setTitle(item.getOriginal_name());
        text(R.id.tvName, item.getOriginal_name());
        text(R.id.tvOverview, item.getOverview());
        // Joining with "" turns the rating into a String, so setText shows the value itself.
        text(R.id.tvRating, "" + item.getVote_average());
        text(R.id.tvRelease, item.getFirst_air_date());
        // The backdrop path is appended to ApiClient.IMAGE; ApiClient.get in onCreate has already
        // set up the Picasso instance used here.
        Picasso.with(this).load(ApiClient.IMAGE + item.getBackdrop_path()).into((ImageView) findViewById(R.id.ivImage));
    }

    void details(Integer runTime, List<GenreModel> genres, CreditModel credits) {
        // A null run time leaves tvRunTime as the layout has it; 45 becomes "45 min".
        if (runTime != null) text(R.id.tvRunTime, runTime + " min");
        StringBuilder names = new StringBuilder();
        // The separator goes before every name but the first, so Drama and Mystery give "Drama,
        // Mystery" and an empty list gives "".
        for (GenreModel genre : genres) names.append(names.length() == 0 ? "" : ", ").append(genre.getName());
        text(R.id.tvGenres, names.toString());
        LinearLayout cast = findViewById(R.id.llCast);
        // Each call appends one row per cast member to llCast.
        for (final CastModel member : credits.getCastList()) {
            TextView tv = new TextView(this);
            tv.setPadding(0, 16, 0, 16);
            tv.setText(member.getName() + " as " + member.getCharacter());
            // Passes the person's id and name as the "id" and "name" extras that PersonActivity
            // reads.
            tv.setOnClickListener(v -> startActivity(new Intent(this, PersonActivity.class).putExtra("id", member.getId()).putExtra("name", member.getName())));
            cast.addView(tv);
        }
    }
}
