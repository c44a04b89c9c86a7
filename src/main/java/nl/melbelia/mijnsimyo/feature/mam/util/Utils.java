package nl.melbelia.mijnsimyo.feature.mam.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;

public final class Utils {


    public static MAMService.LinkResult.Link FindLinkById(ArrayList searchList, long id) {
        if (searchList == null) {
            return null;
        }

        for (Object obj : searchList) {
            if (obj instanceof MAMService.LinkResult.Link) {
                MAMService.LinkResult.Link link = (MAMService.LinkResult.Link) obj;
                if (link.getId() == id) {
                    return link;
                }
            }
        }
        return null;
    }

    public static void SortLinksByStatusFirst(ArrayList<MAMService.LinkResult.Link> searchList, MAMService.Status status) {
        if (searchList == null) {
            return;
        }
        Collections.sort(searchList, (l, r) -> {
            if (l.getStatus() == status) {
                return r.getStatus() == status ? 0 : -1;
            } else {
                return r.getStatus() == status ? 1 : 0;
            }
        });
    }

    public static void FilterOutLinksByStatus(ArrayList<MAMService.LinkResult.Link> searchList, MAMService.Status status) {
        if (searchList == null) {
            return;
        }

        Iterator<MAMService.LinkResult.Link> iter = searchList.iterator();

        while (iter.hasNext()) {
            if (iter.next().getStatus() == status) {
                iter.remove();
            }
        }
    }

    public static int GetStatusOccurrences(List<MAMService.LinkResult.Link> items, MAMService.Status status) {
        if (items == null) {
            return 0;
        }
        int statusCount = 0;
        for (MAMService.LinkResult.Link item : items) {
            if (item != null) {
                if (item.getStatus() == status) {
                    statusCount++;
                }
            }
        }
        return statusCount;
    }
}
