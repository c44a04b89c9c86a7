/*
 * Binds a list of ProfileInfo entries to RecyclerView rows. Each row shows a name, a phone number,
 * owner and new labels, a selection mark, and either a picture or an avatar. Every row is created
 * from one layout, and each ViewHolder acts as its row's click handler: it looks up the entry at
 * its current position and passes it to the listener set through setOnItemClickListener.
 * setDataSet swaps the whole list and redraws every row.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.adapter.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.core.AvatarView;

public class ProfileInfoListAdapter extends RecyclerView.Adapter<ProfileInfoListAdapter.ViewHolder>
        implements AnalyticsTrackable {

    private ArrayList<ProfileInfo> mDataSet;
    private OnItemClickListener mOnItemClickListener;

    public ProfileInfoListAdapter(ArrayList<ProfileInfo> dataSet) {
        mDataSet = dataSet;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Inner, non-static class so that click handling can read the adapter's current list and
     * listener at the moment of the tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        TextView phoneNumber;
        ImageView imageActive;
        AvatarView avatarView;
        View labelOwner;
        View labelNew;
        Context context;

        /**
         * The context is kept only so onBindViewHolder can load profile images for this row.
         */
        ViewHolder(View v, Context context) {
            super(v);
            this.context = context;
            v.setOnClickListener(this);
            name = v.findViewById(R.id.text_up);
            phoneNumber = v.findViewById(R.id.text_down);
            avatarView = v.findViewById(R.id.avatar);
            imageActive = v.findViewById(R.id.img_active);
            labelOwner = v.findViewById(R.id.label_owner);
            labelNew = v.findViewById(R.id.label_new);
        }

        @Override
        public void onClick(View v) {
            // The layout position is NO_POSITION while a row is being removed or is not yet laid
            // out, and such clicks are dropped. Clicks are also dropped when no listener is set or
            // the entry is null.
            int position = getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) return;
            if (mOnItemClickListener != null) {
                ProfileInfo data = mDataSet.get(position);
                if (data != null) mOnItemClickListener.onItemClicked(v, data, position);
            }
        }
    }

    @Override
    public ProfileInfoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mam_profile_info_list_item, parent, false);

        // The application context is handed to the holder, so holders keep no reference to the
        // hosting activity.
        return new ProfileInfoListAdapter.ViewHolder(v, parent.getContext().getApplicationContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProfileInfo data = mDataSet.get(position);
        if (data != null) {
            holder.name.setText(data.getName());
            holder.phoneNumber.setText(data.getPhoneNumber());
            holder.labelOwner.setVisibility(data.isParent() ? View.VISIBLE : View.GONE);
            holder.labelNew.setVisibility(data.isNewlyAccepted() ? View.VISIBLE : View.GONE);
            // A non-empty image URI takes priority, and its bitmap is loaded and shown. Otherwise
            // the avatar id is passed on, since ProfileInfo fills at most one of the two.
            if (!TextUtils.isEmpty(data.getImageUri())) {
                Bitmap avatar = Utils.getUserProfileImage(holder.context, data.getImageUri());
                holder.avatarView.setPicture(avatar);
            } else {
                holder.avatarView.setAvatarId(data.getAvatarId());
            }
            holder.imageActive.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Stores the given list reference itself and redraws all rows, because no finer-grained change
     * information is known.
     */
    public void setDataSet(ArrayList<ProfileInfo> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "";
    }

    public interface OnItemClickListener {
        void onItemClicked(View srcView, ProfileInfo data, int position);
    }

}
