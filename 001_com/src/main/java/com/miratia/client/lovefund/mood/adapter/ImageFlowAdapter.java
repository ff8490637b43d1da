package com.miratia.client.lovefund.mood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.mood.ui.ImageModel;
import com.miratia.client.thutils.api.ImageLoaderProvider;

import java.util.LinkedList;

/**
 * Cards of one mood wheel (ImageFlowView): the mood picture with its name. The wheel can only
 * centre an item that has as many items on either side as there are children beside the centre,
 * so setBorder_position pads the list with that many empty border cards at both ends. The padding
 * goes into the list passed in, so positions of the wheel index that list directly.
 */
public class ImageFlowAdapter extends RecyclerView.Adapter<ImageFlowAdapter.MoodViewHolder> {

    private final LinkedList<ImageModel> mModels;
    private final LayoutInflater mInflater;
    private int border_position = 0;

    public ImageFlowAdapter(LinkedList<ImageModel> models, Context context) {
        this.mModels = models;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Pads the list with border cards so that it starts and ends with borderPosition of them.
     * Padding already there is kept.
     */
    public void setBorder_position(int borderPosition) {
        if (borderPosition <= border_position) {
            return;
        }
        for (int i = border_position; i < borderPosition; i++) {
            mModels.addFirst(new ImageModel(true));
            mModels.addLast(new ImageModel(true));
        }
        border_position = borderPosition;
        notifyDataSetChanged();
    }

    @Override
    public MoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoodViewHolder(mInflater.inflate(R.layout.item_mood_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MoodViewHolder holder, int position) {
        ImageModel model = mModels.get(position);
        // Border cards keep their space but show nothing.
        if (model == null || model.isBorder) {
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.nameTextView.setText("");
            holder.iconImageView.setImageDrawable(null);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.nameTextView.setText(model.getName());
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(model.getMoodFigure(), holder.iconImageView,
                ImageLoaderProvider.getInstance().getmLoadImageOptions());
    }

    @Override
    public int getItemCount() {
        return mModels == null ? 0 : mModels.size();
    }

    static class MoodViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImageView;
        TextView nameTextView;

        MoodViewHolder(View itemView) {
            super(itemView);
            iconImageView = (ImageView) itemView.findViewById(R.id.imgIcon);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
        }
    }
}
