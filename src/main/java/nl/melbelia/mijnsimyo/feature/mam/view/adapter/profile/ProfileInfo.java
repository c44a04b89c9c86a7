/*
 * Holds the display data for one profile row and builds it from either a stored Account or a link
 * returned by the MAM service. Both factories return an empty instance for null input and fill in
 * the name and phone number. The picture is set as either an image URI or an avatar id, never both
 * from the same source. The selected, parent and newly-accepted flags stay false until the caller
 * sets them.
 */
package nl.melbelia.mijnsimyo.feature.mam.view.adapter.profile;

import android.text.TextUtils;

import nl.melbelia.mijnsimyo.data.db.entity.Account;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;

public class ProfileInfo {

    private String name;
    private String phoneNumber;
    private boolean isParent;
    private boolean isSelected;
    private String avatarId;
    private String imageUri;
    private boolean isNewlyAccepted;

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getImageUri() {
        return imageUri;
    }

    public boolean isParent() {
        return isParent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isNewlyAccepted() {
        return isNewlyAccepted;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setSelected(boolean active) {
        isSelected = active;
    }

    public void setAvatarId(String avatar) {
        avatarId = avatar;
    }

    public void setImageUri(String uri) {
        imageUri = uri;
    }

    public void setNewlyAccepted(boolean value) {
        isNewlyAccepted = value;
    }

    public static ProfileInfo newInstanceFrom(Account account) {
        ProfileInfo profile = new ProfileInfo();
        if (account == null) return profile;
        // The user name is used when it is non-empty; otherwise the first name is shown.
        profile.name = TextUtils.isEmpty(account.getUserName()) ? account.getFirstName() : account.getUserName();
        profile.phoneNumber = account.getPhoneNumber();
        // A picture URI is used when the avatar id is "custom", or when there is no avatar id but
        // a picture URI exists. For example, an empty avatar id with a URI set fills imageUri,
        // while an empty avatar id with an empty URI stores that empty avatar id instead.
        boolean isDefaultOrTemporary = "custom".equals(account.getAvatarId()) || (TextUtils.isEmpty(account.getAvatarId()) && !TextUtils.isEmpty(account.getPictureURI()));
        if (isDefaultOrTemporary) {
            profile.imageUri = account.getPictureURI();
        } else { // set predefined avatar
            profile.avatarId = account.getAvatarId();
        }
        return profile;
    }

    public static ProfileInfo newInstanceFrom(MAMService.LinkResult.Link accountLink) {
        ProfileInfo profile = new ProfileInfo();
        if (accountLink == null) return profile;
        // A link without a child profile gets no nickname and no avatar id, so its first name is
        // shown and only the avatar path is left unset.
        String nickName = accountLink.getChildProfile() != null ? accountLink.getChildProfile().getNickName() : null;
        profile.name = TextUtils.isEmpty(nickName) ? accountLink.getFirstName() : nickName;
        profile.phoneNumber = accountLink.getPhoneNumber();
        profile.avatarId = accountLink.getChildProfile() != null ? accountLink.getChildProfile().getAvatarId() : null;
        return profile;
    }
}
