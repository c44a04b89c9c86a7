package nl.melbelia.mijnsimyo.feature.mam.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;
import nl.melbelia.mijnsimyo.view.core.AvatarView;

public class ChildrenLinksListAdapter extends BaseLinksListAdapter {

    public ChildrenLinksListAdapter(Context context, ArrayList data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof MAMService.LinkResult.Link) {
            MAMService.LinkResult.Link item = (MAMService.LinkResult.Link) getItem(position);
            if (item != null) {

                if (item.getStatus() == MAMService.Status.ACCEPTED) {
                    return 0;
                } else {
                    return 1;
                }

            }
        }
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        System.out.println("getView " + position + " " + convertView + " type = " + type);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            if (type == 0 || type == 1) {
                convertView = getInflater().inflate(
                        R.layout.mam_child_linked_account_list_item, parent, false);
                holder.iconOverlay = convertView.findViewById(R.id.img_overlay);
                holder.avatarView = convertView.findViewById(R.id.avatar);
                holder.textContainer = convertView.findViewById(R.id.text_container);
                holder.textView1 = convertView.findViewById(R.id.text_up);
                holder.textView2 = convertView.findViewById(R.id.text_down);
                holder.textViewSingle = convertView.findViewById(R.id.text_single);
                holder.statusLabel = convertView.findViewById(R.id.status);
                holder.imgRemove = convertView.findViewById(R.id.img_remove);

                holder.iconOverlay.setVisibility(View.GONE);
            } else {
                convertView = getInflater().inflate(
                        R.layout.mam_list_item_separator, parent, false);
                holder.textView1 = convertView.findViewById(R.id.text);

            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == 2) {
            if (dataSet.get(position) instanceof GroupSeparator) {
                GroupSeparator s = (GroupSeparator) dataSet.get(position);
                if (s.getText() != null) {
                    holder.textView1.setVisibility(View.VISIBLE);
                    holder.textView1.setText(s.getText());

                } else {
                    holder.textView1.setVisibility(View.GONE);
                }
            }
        } else {
            if (type == 0 || type == 1) {
                if (dataSet.get(position) instanceof MAMService.LinkResult.Link) {
                    MAMService.LinkResult.Link item = (MAMService.LinkResult.Link) dataSet.get(position);
                    // Bound per position, as a recycled row shows another link.
                    holder.imgRemove.setOnClickListener(view -> notifyListener(view, position));

                    if (item.getStatus() == MAMService.Status.REQUESTED) {
                        holder.textContainer.setVisibility(View.GONE);
                        holder.textViewSingle.setVisibility(View.VISIBLE);
                        holder.textViewSingle.setText(item.getPhoneNumber());
                        holder.statusLabel.setVisibility(View.VISIBLE);
                    } else {
                        String nickName = item.getChildProfile() != null ? item.getChildProfile().getNickName() : null;
                        holder.textContainer.setVisibility(View.VISIBLE);
                        holder.textViewSingle.setVisibility(View.GONE);
                        holder.textView1.setText(TextUtils.isEmpty(nickName) ? item.getFirstName() : nickName);
                        holder.textView2.setText(item.getPhoneNumber());
                        holder.statusLabel.setVisibility(View.GONE);
                    }
                    holder.avatarView.setAvatarId(null);
                    if (item.getChildProfile() != null) {
                        String avatarId = item.getChildProfile().getAvatarId();
                        boolean isCustom = !(TextUtils.isEmpty(avatarId) || "custom".equals(avatarId));
                        if (isCustom) {
                            holder.avatarView.setAvatarId(avatarId);
                        }
                    }
                }

            } else {
                Log.d("ChildLinksListAdapter", "accessing unknown type at position:" + position);
                return convertView;
            }

            int padding = Utils.getPixelsFromDp(12, getContext());
            convertView.setBackground(convertView.getResources().getDrawable(getItemBackground(position)));
            convertView.setPadding(padding, padding, padding, padding);
            final int textColor = type == 0 ? R.color.arsenicGrey : R.color.taupeGrey;
            holder.textView1.setTextColor(convertView.getResources().getColor(textColor));
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconOverlay;
        TextView textView1, textView2, textViewSingle;
        View textContainer, statusLabel;
        View imgRemove;
        AvatarView avatarView;
    }


}
