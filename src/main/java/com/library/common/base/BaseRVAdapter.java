/*
 * Holds the rows in mList and inflates each row from getLayoutId. On bind it sets the row's tap
 * handler before onBindItemView fills the row. addAll and clear change mList and tell the view
 * which rows changed.
 */
package com.library.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.library.common.holder.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mList: subclasses give each row's layout (getLayoutId) and fill it
 * (onBindItemView); a tap on a row calls onItemViewClick with its item, unless onBindItemView sets its own.
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected List<T> mList = new ArrayList<>();
    protected Context mContext;

    public BaseRVAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBindItemView(SuperViewHolder holder, int position);

    public void onItemViewClick(int position, T item) {
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Null or empty lists are ignored. New rows go at the end: with 3 rows and 2 added, rows 3 and
     * 4 are reported as inserted.
     */
    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, since rows inserted above can move this one after
            // it was bound. A row being removed gives NO_POSITION and is skipped.
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && pos < mList.size()) onItemViewClick(pos, mList.get(pos));
        });
        onBindItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
