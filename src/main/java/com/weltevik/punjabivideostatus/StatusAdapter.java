/*
 * Shows StatusItem entries as cards, each with the item's title and a Glide image loaded from its
 * video URL. A tap on a card reports the row position to an OnItemClickListener. Hidden items
 * still count toward getItemCount, but their card is set to GONE. The items list is the caller's
 * own, and a null list counts as empty.
 */
package com.weltevik.punjabivideostatus;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter {

    /**
     * This empty list is replaced by the constructor's argument, which may be null.
     */
    ArrayList<StatusItem> items = new ArrayList<StatusItem>();
    private static LayoutInflater inflater = null;
    Context context;
    /**
     * Scratch field overwritten on every bind, so it holds only the last row bound.
     */
    StatusItem selectedItem;
    OnItemClickListener listener;

    public StatusAdapter(Activity activity, ArrayList<StatusItem> data, OnItemClickListener listener) {
        this.items = data;
        context = activity;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((StatusViewHolder) viewHolder, i);
    }

    public void bindItem(StatusViewHolder holder, final int position) {
        try {
            selectedItem = items.get(position);

            // Visibility is set in both branches because holders are recycled; without the VISIBLE
            // branch, a card made GONE for a hidden item would stay GONE when reused.
            if (selectedItem.isHidden()) {
                holder.cardView.setVisibility(View.GONE);
            } else {
                holder.cardView.setVisibility(View.VISIBLE);
            }

            // The listener captures the position of this bind and is replaced on each rebind.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClicked(position);
                }
            });

            holder.nameText.setText(selectedItem.getTitle());
            Glide.with(context).load(Uri.
                    parse(selectedItem.getVideoUrl())).
                    into(holder.thumbnail);

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public StatusViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gridview_item, null));
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        CardView cardView;
        ImageView thumbnail;

        public StatusViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            thumbnail = (ImageView) itemView.findViewById(R.id.image);
        }
    }


    public interface OnItemClickListener {
        void onItemClicked(int position);
    }


}
