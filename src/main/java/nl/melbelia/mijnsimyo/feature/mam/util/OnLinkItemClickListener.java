package nl.melbelia.mijnsimyo.feature.mam.util;

import android.view.View;

import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;

public interface OnLinkItemClickListener {

    public void onItemClick(View v, MAMService.LinkResult.Link child, int position);

}
