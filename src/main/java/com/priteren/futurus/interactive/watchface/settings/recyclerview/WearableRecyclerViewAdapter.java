/*
 * Binds ListViewItemR rows to the list_item layout and reports a tap on a row to one optional
 * listener as that row's adapter position. The list is held by reference, so getItemCount and
 * onBindViewHolder read its current contents. Each holder listens for clicks on its whole row
 * view.
 */
package com.priteren.futurus.interactive.watchface.settings.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priteren.futurus.interactive.watchface.R;

import java.util.List;

/**
 * Shows each ListViewItemR as a row with its icon and text, and reports taps by row position.
 * The list is read live, so rows the screen adds before the first layout are shown.
 */
public class WearableRecyclerViewAdapter extends RecyclerView.Adapter<WearableRecyclerViewAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Not copied. Changes to the caller's list after the first layout still need a notify call
     * before they are shown.
     */
    private List<ListViewItemR> items;
    private OnItemClickListener listener;

    public WearableRecyclerViewAdapter(Context context, List<ListViewItemR> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and always lies in 0..getItemCount()-1.
        ListViewItemR item = items.get(position);
        holder.icon.setImageResource(item.drawable);
        holder.text.setText(item.text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView text;

        ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.item_icon);
            text = (TextView) view.findViewById(R.id.item_text);
            // The whole row reacts to taps, not only its icon or text.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so rows that moved since they were bound report
            // their current index.
            int position = getAdapterPosition();
            // Taps are dropped when no listener is set or when the row is being removed or rebound
            // (NO_POSITION).
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        }
    }
}
