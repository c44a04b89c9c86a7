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
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.AvatarView;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class ParentsLinksListAdapter extends BaseLinksListAdapter {

    public ParentsLinksListAdapter(Context context, ArrayList data) {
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
                convertView = inflater.inflate(
                        R.layout.mam_parent_linked_account_list_item, parent, false);
                holder.avatarView = convertView.findViewById(R.id.avatar);
                holder.iconOverlay = convertView.findViewById(R.id.img_overlay);
                holder.textView1 = convertView.findViewById(R.id.text_up);
                holder.textView2 = convertView.findViewById(R.id.text_down);
                holder.taglabel = convertView.findViewById(R.id.tag_label_new);
                holder.bottomContainer = convertView.findViewById(R.id.bottom_container);
                holder.iconView = convertView.findViewById(R.id.img_view);
                holder.iconRemove = convertView.findViewById(R.id.img_remove);
                holder.btnDecline = convertView.findViewById(R.id.btn_decline);
                holder.btnAccept = convertView.findViewById(R.id.btn_accept);

                holder.btnDecline.setStyle(CustomButtonView.Style.Secondary);


            } else {
                convertView = inflater.inflate(
                        R.layout.mam_list_item_separator, parent, false);
                holder.textView1 = convertView.findViewById(R.id.text);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (dataSet.get(position) instanceof GroupSeparator) {
            GroupSeparator s = (GroupSeparator) dataSet.get(position);
            if (s.getText() != null) {
                holder.textView1.setVisibility(View.VISIBLE);
                holder.textView1.setText(s.getText());

            } else {
                holder.textView1.setVisibility(View.GONE);
            }
        } else {
            if (type == 0 || type == 1) {
                MAMService.LinkResult.Link item = (MAMService.LinkResult.Link) dataSet.get(position);

                if (item.getStatus() == MAMService.Status.REQUESTED) {
                    holder.iconRemove.setVisibility(View.GONE);
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.bottomContainer.setVisibility(View.VISIBLE);
                    holder.taglabel.setVisibility(View.VISIBLE);


                    holder.iconView.setOnClickListener(view -> notifyListener(view, position));
                    holder.btnDecline.setOnClickListener(view -> notifyListener(view, position));
                    holder.btnAccept.setOnClickListener(view -> notifyListener(view, position));
                } else if (item.getStatus() == MAMService.Status.ACCEPTED) {
                    holder.iconRemove.setVisibility(View.VISIBLE);
                    holder.iconView.setVisibility(View.GONE);
                    holder.bottomContainer.setVisibility(View.GONE);
                    holder.taglabel.setVisibility(View.GONE);
                    holder.iconRemove.setOnClickListener(view -> notifyListener(view, position));
                }

                int padding = Utils.getPixelsFromDp(12, getContext());
                convertView.setBackground(convertView.getResources().getDrawable(getItemBackground(position)));
                convertView.setPadding(padding, padding, padding, padding);

                String nickName = null;
                if (item.getParentProfile() != null) {
                    nickName = item.getParentProfile().getNickName();
                }
                final int textColor = type == 0 ? R.color.arsenicGrey : R.color.taupeGrey;
                holder.textView1.setTextColor(convertView.getResources().getColor(textColor));
                holder.textView1.setText(TextUtils.isEmpty(nickName) ? item.getFirstName() : nickName);
                holder.textView2.setText(item.getPhoneNumber());
                holder.iconOverlay.setVisibility(View.GONE);
                holder.avatarView.setAvatarId(null);
                if (item.getParentProfile() != null) {
                    String avatarId = item.getParentProfile().getAvatarId();
                    boolean isCustom = !(TextUtils.isEmpty(avatarId) || "custom".equals(avatarId));
                    if (isCustom) {
                        holder.avatarView.setAvatarId(item.getParentProfile().getAvatarId());
                    }
                }
            } else {
                Log.d("ParentLinksListAdapter", "accessing unknown type at position:" + position);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconOverlay;
        TextView textView1, textView2;
        View taglabel, bottomContainer;
        View iconView;
        View iconRemove;
        ReliefButton btnDecline;
        View btnAccept;
        AvatarView avatarView;

    }


}
