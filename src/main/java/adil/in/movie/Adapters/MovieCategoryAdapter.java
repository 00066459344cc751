/*
 * Shows a row of category chips for movies or TV and keeps one highlighted as the current choice.
 * Tapping a chip stores its index, rebinds every row so the highlight moves, then tells
 * MainActivity to switch category.
 */
package adil.in.movie.Adapters;

import adil.in.movie.MainActivity;
import adil.in.movie.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MovieCategoryAdapter extends RecyclerView.Adapter<MovieCategoryAdapter.VH> {
    /**
     * Index of the highlighted chip; 0 means the first label is selected before any tap.
     */
    int pos=0;
    int type=0;
    Context context;
    LayoutInflater inflater;
    Typeface regular ,bold;
    String[] movieLabels ,tvLabels,labels;
    MainActivity mainActivity;
    public MovieCategoryAdapter(Context context,final int type) {
        this.context=context;
        this.type=type;
        inflater=LayoutInflater.from(context);
        movieLabels=new String[]{"Popular","Upcoming","Top Rated"};
        tvLabels=new String[]{"Popular","Arriving Today","On the Air","Top Rated"};
        // Type 0 selects the three movie labels, any other value the four TV labels; getItemCount
        // and binding both read this array.
        if(type==0){labels=movieLabels;}else{labels=tvLabels;}
        regular=Typeface.createFromAsset(context.getAssets(),"varela_regular.ttf");
        bold=Typeface.createFromAsset(context.getAssets(),"nunito_bold.ttf");
        // The context must be a MainActivity or this cast throws ClassCastException.
        mainActivity=(MainActivity)context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new VH(inflater.inflate(R.layout.single_cat,parent,false));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos=position;
                // Both the old and the new chip change style, so all rows are rebound; e.g. with
                // type 1, tapping position 2 highlights "On the Air" and then calls
                // switchCategoryTV(2).
                notifyDataSetChanged();
                if(type==0){
                    // The index passed on matches the label's index in labels.
                    mainActivity.switchCategoryMovie(position);
                }else
                    mainActivity.switchCategoryTV(position); }
        });
        // Both branches set card color, text color and font, so a recycled holder never keeps
        // another row's look.
        if(position==pos){
            holder.cardView.setCardBackgroundColor(Color.parseColor("#3ac0f5"));
            holder.tvCat.setTextColor(Color.WHITE);
            holder.tvCat.setTypeface(bold);
        }else {
            holder.cardView.setCardBackgroundColor(Color.WHITE);
            holder.tvCat.setTextColor(Color.parseColor("#4f5458"));
            holder.tvCat.setTypeface(regular);
        }
        holder.tvCat.setText(labels[position]);

    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

     class VH extends RecyclerView.ViewHolder{
        TextView tvCat;
         CardView cardView;
        public VH(View itemView) {
            super(itemView);
            tvCat=itemView.findViewById(R.id.tvCat);
            cardView=itemView.findViewById(R.id.cardView);
        }
    }
}
