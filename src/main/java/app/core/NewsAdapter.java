/*
 * RecyclerView adapter that lists news items, each row with a Picasso-loaded image and a clickable
 * title. onCreateViewHolder inflates the row layout and looks up its two views once, in
 * NewsViewHolder. onBindViewHolder fills those views for one position and attaches a
 * NewsOpenListener, so tapping the title opens that item's detail screen. The list is kept by
 * reference, and the context argument is not used.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.syrito.smalltask.R;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    public List<NewsItem> items;

    public NewsAdapter(List<NewsItem> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a NewsViewHolder.
        NewsViewHolder vh = (NewsViewHolder) holder;
        NewsItem item = items.get(position);

        Picasso.with(vh.image.getContext()).load(item.imageUrl).into(vh.image, null);
        vh.title.setText(item.title);
        vh.title.setOnClickListener(new NewsOpenListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_live_news, parent, false);
        return new NewsViewHolder(v);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public NewsViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.titleid);
            image = v.findViewById(R.id.imageid);
        }
    }
}
