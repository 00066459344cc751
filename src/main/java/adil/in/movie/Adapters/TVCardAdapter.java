/*
 * Shows TV shows as cards in a paged list with an optional loading row at the end. All rows live
 * in one list; add, addAll, remove and clear change it and send matching insert or remove
 * notifications. While another page loads, addLoadingFooter appends an empty TVModel and sets
 * isLoadingAdded, which makes getItemViewType report the last position as LOADING, and
 * removeLoadingFooter takes that row off again. Tapping a card opens the detail screen with the
 * show and a shared image transition.
 */
package adil.in.movie.Adapters;

import adil.in.movie.Activities.TVDetailActivity;
import adil.in.movie.Model.TVModel;
import adil.in.movie.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TVCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * True only while the last list entry is the placeholder footer; it decides the view type of
     * that position.
     */
    private boolean isLoadingAdded = false;
    LayoutInflater inflater;
    Context context;
    List<TVModel>itemList;
    Typeface bold ,regular;
    public TVCardAdapter(Context context,List<TVModel>itemList) {
        inflater=LayoutInflater.from(context);
        this.context=context;
        this.itemList=itemList;
        bold=Typeface.createFromAsset(context.getAssets(),"nunito_bold.ttf");
        regular=Typeface.createFromAsset(context.getAssets(),"varela_regular.ttf");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                viewHolder = new LoadingVH(inflater.inflate(R.layout.item_progress, parent, false));
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new TVCardHolder(inflater.inflate(R.layout.home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read for every position, including the footer, whose model is an empty TVModel.
        final TVModel result = itemList.get(position);

        String date="";
        switch (getItemViewType(position)) {
            case ITEM:
                final TVCardHolder ch=(TVCardHolder)holder;
                String strDate = itemList.get(position).getFirst_air_date();
                // The stored date, year-month-day with dashes, is rewritten as two-digit day,
                // short month name and year; a null date or one that fails to parse leaves the
                // text empty.
                SimpleDateFormat givenFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat myFormat = new SimpleDateFormat("dd MMM yyyy");
                if ( strDate!= null) {
                    try {
                        date = myFormat.format(givenFormat.parse(strDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                ch.tvName.setTypeface(bold);
                ch.tvName.setText(result.getOriginal_name());
                // Concatenating with an empty string turns the numeric vote average into its text
                // form.
                ch.tvRating.setText(""+result.getVote_average());
                ch.tvRelease.setText(date);
                ch.tvRelease.setTypeface(bold);
                ch.tvRating.setTypeface(bold);
                ch.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,TVDetailActivity.class);
                        intent.putExtra("object",result);
                        // The cast requires context to be an Activity; "myImage" is the
                        // shared-element name the detail screen's image must match for the
                        // transition.
                        ActivityOptionsCompat options=ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,ch.ivImage,"myImage");
                        context.startActivity(intent,options.toBundle());

                    }
                });
                Picasso.with(context).load("https://image.tmdb.org/t/p/w500"+itemList.get(position).getBackdrop_path()).into(ch.ivImage);
                break;
            case LOADING:
                // Nothing to bind for the loading footer
                break;
        }



    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five entries and the footer added, position 4 is LOADING and 0 to 3 are
        // ITEM; once the flag is false, every position is ITEM.
        return (position == itemList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(TVModel r) {
        itemList.add(r);
        // Only the new last position is notified, so existing rows are not rebound.
        notifyItemInserted(itemList.size() - 1);
    }

    public void addAll(List<TVModel> results) {
        for (TVModel result : results) {
            add(result);
        }
    }

    public void remove(TVModel r) {
        // indexOf matches by equals, so only the first matching entry is removed; a model not in
        // the list is ignored.
        int position = itemList.indexOf(r);
        if (position > -1) {
            itemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset first so that no row is typed as the footer while rows go away; index
        // 0 is then removed until the list is empty, each removal with its own notice.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new TVModel());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Expects at least one entry; on an empty list getItem throws IndexOutOfBoundsException.
        int position = itemList.size() - 1;
        TVModel result = getItem(position);

        // Removes the last entry whatever it holds, as long as it is not null.
        if (result != null) {
            itemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public TVModel getItem(int position) {
        return itemList.get(position);
    }


    class TVCardHolder extends RecyclerView.ViewHolder{
        ImageView ivImage;
        TextView tvName;
        TextView tvRating;
        TextView tvRelease;
        CardView card;
        public TVCardHolder(View itemView) {
            super(itemView);
            ivImage=itemView.findViewById(R.id.ivImage);
            tvName=itemView.findViewById(R.id.tvName);
            tvRating=itemView.findViewById(R.id.tvRating);
            tvRelease=itemView.findViewById(R.id.tvRelease);
            card=itemView.findViewById(R.id.card);
        }
    }


    class LoadingVH extends RecyclerView.ViewHolder {


        public LoadingVH(View itemView) {
            super(itemView);
        }

    }
}
