/*
 * Shows saved creations, given as file paths, as rows with a Glide thumbnail, the file name and a
 * readable size. Tapping the thumbnail asks the system to open the file as a video. The share,
 * delete and set-as buttons pass the row's bound position to the ActionListener, which handles the
 * actual change. The paths list is the caller's own object, so the count and each row reflect that
 * list as it stands when RecyclerView next binds.
 */
package com.weltevik.punjabivideostatus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter {

    /**
     * Binary units: sizes are divided by 1024 or 1048576, so the labels are KiB and MiB rather
     * than decimal kB and MB.
     */
    private static long MEGABYTE = 1024L * 1024L;
    private static long KILOBYTE = 1024L;
    /**
     * Prints at most two decimals and drops trailing zeros, so 1.50 prints as 1.5 and 2.00 as 2.
     */
    private static DecimalFormat sizeFormat = new DecimalFormat("#.##");

    Context context;
    ActionListener listener;

    /**
     * Each callback gets the position captured when the row was bound; the adapter itself never
     * edits paths.
     */
    public interface ActionListener {
        void onDelete(int pos);

        void onShare(int pos);

        void onSetAsWallpaper(int pos);
    }

    /**
     * paths is kept as passed in, not copied; getItemCount and every bind read it directly.
     */
    ArrayList<String> paths, emptyPaths = new ArrayList<String>();
    SparseBooleanArray selectedItems;

    public class CreationViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail, shareButton, deleteButton, setAsButton;
        TextView nameText, sizeText;

        public CreationViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_creationimage);
            shareButton = (ImageView) itemView.findViewById(R.id.imgShare);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
            setAsButton = (ImageView) itemView.findViewById(R.id.imgSetAS);
            sizeText = (TextView) itemView.findViewById(R.id.img_size);
            nameText = (TextView) itemView.findViewById(R.id.txtTitle);
        }
    }

    public CreationAdapter(Context context, ActionListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
        this.selectedItems = new SparseBooleanArray(this.emptyPaths.size());
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((CreationViewHolder) viewHolder, i);
    }


    public String formatFileSize(File file) {

        // Throws for a missing path or a directory; bindItem shows "-" for a file gone since listing.
        if (!file.isFile()) {
            throw new IllegalArgumentException("Expected a file");
        }
        // Kept as a double so the divisions below give fractions instead of truncating.
        final double length = file.length();

        // The comparisons are strict: 1536 bytes gives "1.5 KiB" and 1500000 bytes gives "1.43
        // MiB". Exactly 1024 bytes stays "1024 B", exactly 1048576 shows as "1024 KiB", and an
        // empty file gives "0 B".
        if (length > MEGABYTE) {
            return sizeFormat.format(length / MEGABYTE) + " MiB";
        } else if (length > KILOBYTE) {
            return sizeFormat.format(length / KILOBYTE) + " KiB";
        } else {
            return sizeFormat.format(length) + " B";
        }
    }

    /**
     * All listeners are set again on every bind, so a recycled holder reports the position it was
     * last bound to.
     */
    public void bindItem(CreationViewHolder holder, final int position) {

        // The thumbnail shows the placeholder until Glide has loaded the file at this path.
        Glide.with(context)
                .load(paths.get(position))
                .placeholder(R.mipmap.pip)
                .into(holder.thumbnail);


        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file goes out as a file Uri with a video MIME type, so the system picks the
                // viewing app.
                File file = new File(paths.get(position));

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "video/*");
                context.startActivity(intent);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShare(position);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(position);
            }
        });

        holder.setAsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSetAsWallpaper(position);
            }
        });

        // Only the last path segment is shown, not the folder.
        holder.nameText.setText("Name  :  " + new File(paths.get(position)).getName());

        try {
            // For example, a 2048-byte file reads "Size  :  2 KiB".
            holder.sizeText.setText("Size  :  " + formatFileSize(new File(paths.get(position))));
        } catch (IllegalArgumentException gone) {
            holder.sizeText.setText("Size  :  -");
        }
    }

    /**
     * The row is inflated against the parent for its layout params but not attached, since
     * RecyclerView attaches rows itself.
     */
    public CreationViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_item, parent, false);
        return new CreationViewHolder(v);
    }


}
