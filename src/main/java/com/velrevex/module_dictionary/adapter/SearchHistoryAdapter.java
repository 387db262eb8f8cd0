/*
 * Shows a clear row followed by one row per history entry, and reports taps to two listeners set
 * by the host. Rows are offset by one from histories. The view type is the layout id itself, so
 * onCreateViewHolder inflates it without a lookup.
 */
package com.velrevex.module_dictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.lib_common.bean.SearchHistoryBean;
import com.velrevex.module_dictionary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: row 0 clears it, row p shows histories[p-1]. HistoryFragment lays the list
 * out reversed, so the newest word is on top and the clear row at the bottom.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClearListener {
        void clear();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    public List<SearchHistoryBean> histories = new ArrayList<>();
    public OnClearListener clearListener;
    public OnItemClickListener itemClickListener;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setHistories(List<SearchHistoryBean> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    public void setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, the clear row included. Three entries give 4 rows,
        // with rows 1 to 3 showing histories[0] to histories[2].
        return histories.isEmpty() ? 0 : histories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? R.layout.dic_item_history_clear : R.layout.dic_item_history;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The clear listener must be set before this row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener empties the list that this adapter shows.
                    clearListener.clear();
                    // Once the listener has emptied the list, this redraws with getItemCount at 0,
                    // so the clear row disappears as well.
                    notifyDataSetChanged();
                }
            });
            return;
        }
        SearchHistoryBean history = histories.get(position - 1);
        ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(history.getValue());
        ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText(history.getType());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row position read at tap time, not the histories index. Tapping row 1
                // reports 1 for histories[0], so histories[position - 1] is the entry tapped.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
