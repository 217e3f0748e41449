/*
 * RecyclerView adapter that lists players, each row showing an id, a name and a coin count as
 * text. onCreateViewHolder inflates the row layout and finds its three TextViews once, in
 * PlayerViewHolder. onBindViewHolder copies one PlayerItem's fields into those views. The list is
 * held by reference, and the context argument is ignored.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrito.smalltask.R;

import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter {

    public List<PlayerItem> items;

    public PlayerAdapter(List<PlayerItem> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast, since onCreateViewHolder returns nothing but PlayerViewHolder instances.
        PlayerViewHolder vh = (PlayerViewHolder) holder;
        PlayerItem item = items.get(position);

        vh.idText.setText(item.id);
        vh.nameText.setText(item.name);
        vh.coinText.setText(item.coins);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_layout2, parent, false);
        return new PlayerViewHolder(v);
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView idText, nameText, coinText;

        public PlayerViewHolder(View v) {
            super(v);
            idText = v.findViewById(R.id.idtextviewid);
            nameText = v.findViewById(R.id.nametextviewid);
            coinText = v.findViewById(R.id.cointextid);
        }
    }
}
