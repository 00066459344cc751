/*
 * Lists the seasons of one TV show as cards with poster, name and episode count, and opens the
 * episode screen for a tapped season. The show id given to the constructor is never displayed; it
 * only travels in the intent together with the season's number and name, so the next activity
 * knows which show and season to load.
 */
package adil.in.movie.Adapters;

import adil.in.movie.Activities.TVEpisodesActivity;
import adil.in.movie.Model.TVSeasonModel;
import adil.in.movie.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SVH> {
    List<TVSeasonModel> seasonList;
    LayoutInflater inflater;
    Context context;
    Typeface bold;
    Typeface regular;
    /**
     * Show id, passed through unchanged to TVEpisodesActivity under the "id" extra.
     */
    String id;
    public SeasonAdapter(Context context, List<TVSeasonModel> seasonList,String id) {
        this.context=context;
        this.id=id;
        this.seasonList=seasonList;
        inflater=LayoutInflater.from(context);
        this.regular=Typeface.createFromAsset(context.getAssets(),"varela_regular.ttf");
        this.bold=Typeface.createFromAsset(context.getAssets(),"nunito_bold.ttf");
    }

    @Override
    public SVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SVH(inflater.inflate(R.layout.single_card_season,parent,false));
    }

    @Override
    public void onBindViewHolder(SVH holder, final int position) {
        // Fonts are set on every bind, so recycled holders always carry the bold name and regular
        // episode text.
        holder.tvName.setTypeface(bold);
        holder.tvEpisodes.setTypeface(regular);
        // The poster path is appended to a fixed base address for 500-pixel-wide images and loaded
        // asynchronously by Picasso.
        Picasso.with(context).load("https://image.tmdb.org/t/p/w500"+seasonList.get(position).getPosterPath()).into(holder.ivImage);
        holder.tvName.setText(seasonList.get(position).getName());
        // The count is concatenated as text, e.g. 10 becomes "10 Episodes".
        holder.tvEpisodes.setText(seasonList.get(position).getEpisodeCount()+" Episodes");
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are "number" for the season number, "id" for the show id and "name" for
                // the season name; the receiving activity must read these same keys.
                context.startActivity(new Intent(context, TVEpisodesActivity.class).putExtra("number",seasonList.get(position).getSeasonNumber()).putExtra("id",id).putExtra("name",seasonList.get(position).getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return seasonList.size();
    }

    class SVH extends RecyclerView.ViewHolder{
        ImageView ivImage;
        CardView cardView;
        TextView tvName;
        TextView tvEpisodes;
        public SVH(View itemView) {
            super(itemView);
            tvEpisodes=itemView.findViewById(R.id.tvEpisodes);
            tvName=itemView.findViewById(R.id.tvName);
            ivImage=itemView.findViewById(R.id.ivImage);
            cardView=itemView.findViewById(R.id.card);
        }
    }
}
