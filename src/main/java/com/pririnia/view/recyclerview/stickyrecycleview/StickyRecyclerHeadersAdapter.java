package com.pririnia.view.recyclerview.stickyrecycleview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items are grouped under headers that StickyRecyclerHeadersDecoration draws.
 * Items with the same header id share one header; a negative id means the item has no header.
 *
 * Written in Java so that the Kotlin adapters may declare the header holder as nullable or not.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
