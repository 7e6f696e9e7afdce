/*
 * Lists promoted apps from ExploreAppItem entries, showing each app's name and icon. Tapping the
 * row or its button opens the app's link with ACTION_VIEW, and a toast appears if nothing can
 * handle it. Click handlers are set once per holder and look up the item from the holder's current
 * adapter position. bindItem only fills the text, icon and background. The list from the
 * constructor is shared with the caller, and replaceAds refills it in place before asking
 * RecyclerView to rebind every row.
 */
package com.weltevik.punjabivideostatus.splashexit.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weltevik.punjabivideostatus.R;
import com.weltevik.punjabivideostatus.splashexit.model.ExploreAppItem;

import java.util.ArrayList;

public class ExitAdAdapter extends RecyclerView.Adapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Holds only the most recently inflated row; each holder keeps its own view.
     */
    View adView;
    ArrayList<ExploreAppItem> ads = new ArrayList<ExploreAppItem>();

    public ExitAdAdapter(Context context, ArrayList<ExploreAppItem> ads) {
        this.context = context;
        this.ads = ads;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ExitViewHolder) viewHolder, i);
    }

    public void bindItem(ExitViewHolder holder, final int position) {

        holder.titleText.setText(ads.get(position).getAppName());

        // Only the first three rows get a shadow background; a recycled holder loses it.
        if (position == 0)
            holder.container.setBackgroundResource(R.drawable.ad_shadow_4);
        else if (position == 1)
            holder.container.setBackgroundResource(R.drawable.ad_shadow_5);
        else if (position == 2)
            holder.container.setBackgroundResource(R.drawable.ad_shadow_6);
        else
            holder.container.setBackgroundResource(0);

        // centerCrop fills the icon view, and the launcher icon shows until the image arrives.
        Glide.with(context)
                .load(ads.get(position).getIconUrl())
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.iconView);
    }

    class ExitViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconView;
        RelativeLayout container;
        Button button;

        public ExitViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView
                    .findViewById(R.id.txt_explore_app_name);
            // A TextView only scrolls a marquee-ellipsized title while it is selected, so this
            // lets long names scroll.
            titleText.setSelected(true);
            iconView = (ImageView) itemView.findViewById(R.id.img_explore_app_icon);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_explore_app_single_main);
            button = (Button) itemView.findViewById(R.id.btn);

            // Row and button share the same handler logic; each reads the link at click time from
            // the holder's current position via getAdapterPosition().
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        context.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(ads.get(getAdapterPosition()).getAppLink())));
                    } catch (ActivityNotFoundException anfe) {
                        android.widget.Toast.makeText(
                                context,
                                "You don't have Google Play installed",
                                android.widget.Toast.LENGTH_LONG).show();
                    }
                }
            });

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        context.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(ads.get(getAdapterPosition()).getAppLink())));
                    } catch (ActivityNotFoundException anfe) {
                        android.widget.Toast.makeText(
                                context,
                                "You don't have Google Play installed",
                                android.widget.Toast.LENGTH_LONG).show();
                    }
                }
            });

        }
    }


    /**
     * Refills the list shared since the constructor, so the caller's list changes too; the items
     * are copied first, so passing this.ads itself keeps them.
     */
    public void replaceAds(ArrayList<ExploreAppItem> ads) {
        ads = new ArrayList<ExploreAppItem>(ads);
        this.ads.clear();
        this.ads.addAll(ads);
        // One full refresh rebinds every row, since no per-item changes are tracked.
        notifyDataSetChanged();
    }


    public ExitViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        adView = inflater.inflate(R.layout.ad_list_item_exit, viewGroup, false);
        return new ExitViewHolder(adView);
    }


}
