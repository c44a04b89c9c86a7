package nl.melbelia.mijnsimyo.feature.mam.service.model;

import nl.melbelia.mijnsimyo.utils.BaseErrorObject;

public class LinkErrorObject extends BaseErrorObject {

    public static final int ERROR_REQUEST_FAILED = 0;

    public static final int ERROR_EXISTING_LINK = 10;

    public static final int ERROR_PHONE_NUMBER_NOT_FOUND = 20;

    public static final int ERROR_SAME_PARENT_AND_CHILD = 30;

    public static final int ERROR_REQUESTED_LIMIT = 40;

    public static final int ERROR_GENERIC = 90;

    public LinkErrorObject(int errorCode, String message) {
        super(errorCode, message);
    }
}
