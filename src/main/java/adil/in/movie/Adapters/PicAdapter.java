/*
 * Shows each entry of a list of PersonImageModel objects as one image item, loading the picture
 * with Picasso.
 */
package adil.in.movie.Adapters;

import adil.in.movie.Model.PersonImageModel;
import adil.in.movie.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PVH>{
    List<PersonImageModel> imageList;
    Context context;
    LayoutInflater inflater;
    public PicAdapter(Context context, List<PersonImageModel> imageList) {
        this.context=context;
        // The list is kept as given, not copied, so the item count and the bound images follow
        // that same list object.
        this.imageList=imageList;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public PVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PVH(inflater.inflate(R.layout.single_pic,parent,false));
    }

    @Override
    public void onBindViewHolder(PVH holder, int position) {
        // The value from getPic() is appended to a fixed base address for 500-pixel-wide images,
        // and Picasso loads the result asynchronously into the holder's ImageView.
        Picasso.with(context).load("https://image.tmdb.org/t/p/w500"+imageList.get(position).getPic()).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class PVH extends RecyclerView.ViewHolder{
        ImageView iv;
        public PVH(View itemView) {
            super(itemView);
            iv=itemView.findViewById(R.id.ivImage);
        }
    }
}
