/*
 * Shows movies with the TV card binding, but replaces the tap so it opens MovieDetailActivity with
 * the movie's id as the "id" extra.
 */
package adil.in.movie.Adapters;

import adil.in.movie.Activities.MovieDetailActivity;
import adil.in.movie.Model.ItemModel;
import adil.in.movie.Model.TVModel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Movie rows: bound as TV cards, but a tap opens the movie's detail with its "id".
 */
public class MovieAdapter extends TVCardAdapter {
    public MovieAdapter(Context context, List<ItemModel> movies) {
        // The movies are copied into a new TVModel list, which works because ItemModel extends
        // TVModel.
        super(context, new ArrayList<TVModel>(movies));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener set after the base binding replaces any listener that binding put on the
        // card.
        super.onBindViewHolder(holder, position);
        ((TVCardHolder) holder).card.setOnClickListener(v ->
                context.startActivity(new Intent(context, MovieDetailActivity.class).putExtra("id", getItem(position).getId())));
    }
}
