/*
 * Lists promoted apps from ExploreAppItem entries, showing each name and icon in the splash row
 * layout. Tapping a row opens the app's link with ACTION_VIEW, and a toast appears if no app can
 * handle it. The click handler is set once per holder, while bindItem fills only the text and
 * icon. The constructor's list is kept as the caller's own, and replaceAds refills it in place,
 * then asks RecyclerView to rebind all rows.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weltevik.punjabivideostatus.R;
import com.weltevik.punjabivideostatus.splashexit.model.ExploreAppItem;

import java.util.ArrayList;

public class SplashAdAdapter extends RecyclerView.Adapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Holds only the last row inflated; each holder keeps its own reference.
     */
    View adView;
    ArrayList<ExploreAppItem> ads = new ArrayList<ExploreAppItem>();

    public SplashAdAdapter(Context context, ArrayList<ExploreAppItem> ads) {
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
        bindItem((SplashViewHolder) viewHolder, i);
    }

    public void bindItem(SplashViewHolder holder, final int position) {

        // Uses the position passed to this bind; nothing here is stored for the click handler.
        holder.titleText.setText(ads.get(position).getAppName());

        // centerCrop fills the icon view, and the launcher icon shows while the image loads.
        Glide.with(context)
                .load(ads.get(position).getIconUrl())
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.iconView);
    }

    class SplashViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconView;
        RelativeLayout container;

        public SplashViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView
                    .findViewById(R.id.txt_explore_app_name);
            // Selecting the title is what lets a TextView with marquee ellipsizing scroll a long
            // app name.
            titleText.setSelected(true);
            iconView = (ImageView) itemView.findViewById(R.id.img_explore_app_icon);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_explore_app_single_main);

            // The listener is set once per holder, so the link is read at click time from the
            // holder's current position through getAdapterPosition(), not a bound index.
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
        }
    }


    /**
     * Copies the given items before clearing, so passing this adapter's own list keeps them.
     */
    public void replaceAds(ArrayList<ExploreAppItem> ads) {
        ads = new ArrayList<ExploreAppItem>(ads);
        this.ads.clear();
        this.ads.addAll(ads);
        // Rebinds every row, because the adapter does not track which items changed.
        notifyDataSetChanged();
    }


    public SplashViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the row itself.
        adView = inflater.inflate(R.layout.ad_list_item_splash, viewGroup, false);
        return new SplashViewHolder(adView);
    }


}
