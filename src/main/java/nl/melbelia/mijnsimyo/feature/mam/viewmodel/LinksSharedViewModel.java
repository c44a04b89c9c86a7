/*
 * Holds the linked-account state shared by the account-link screens and fetches it through a
 * LinksRepository built on the shared ApiClient. downloadAllLinks fills two raw LiveData lists and
 * the pending-request limit. deleteLink and acceptLink call the repository and, on a successful
 * result, chain into downloadAllLinks so the lists are fetched again. Observers read either the
 * raw lists or the transformed views, which copy, filter and reorder each emitted list.
 * isLoadingData goes true when each request starts and goes false in each failure path or when the
 * download finishes.
 */
package nl.melbelia.mijnsimyo.feature.mam.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.feature.mam.service.repository.LinksRepository;
import nl.melbelia.mijnsimyo.feature.mam.util.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;
import nl.melbelia.mijnsimyo.utils.events.OneTimeLifeData;

public class LinksSharedViewModel extends AndroidViewModel {

    public LinksSharedViewModel(Application app) {
        super(app);
    }

    /**
     * Every request below goes through this repository, and its callbacks update LiveData with
     * setValue, which requires the callbacks to run on the main thread.
     */
    private LinksRepository repository = new LinksRepository(ApiClient.getInstance().getMultiAccountManagementApi());

    /**
     * Stays at Integer.MAX_VALUE until the first successful downloadAllLinks replaces it with the
     * response's value, so a caller that reads it earlier sees no limit.
     */
    private int maxNumberOfPendingRequests = Integer.MAX_VALUE;

    public int getMaxNumberOfPendingRequests() {
        return maxNumberOfPendingRequests;
    }

    private final MutableLiveData<ArrayList<MAMService.LinkResult.Link>> childrenAccountsList = new MutableLiveData<>();

    private final MutableLiveData<ArrayList<MAMService.LinkResult.Link>> parentAccountsList = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isLoadingData = new MutableLiveData<>();


    public LiveData<ArrayList<MAMService.LinkResult.Link>> getChildrenList() {
        return childrenAccountsList;
    }

    public LiveData<ArrayList<MAMService.LinkResult.Link>> getParentsList() {
        return parentAccountsList;
    }

    public LiveData<Boolean> getLoading() {
        return isLoadingData;
    }

    /**
     * Set to true only in acceptLink's success path, right after the refetch is started.
     */
    private final MutableLiveData<Boolean> inviteAccepted = new OneTimeLifeData<>();

    public LiveData<Boolean> getInvitationAccepted() {
        return inviteAccepted;
    }

    /**
     * Each call returns a new mapped LiveData on top of childrenAccountsList, and the mapping runs
     * again on every emission of that source.
     */
    public LiveData<ArrayList<MAMService.LinkResult.Link>> getTransformedChildrenList() {
        return Transformations.map(childrenAccountsList,
                (Function<ArrayList<MAMService.LinkResult.Link>, ArrayList<MAMService.LinkResult.Link>>) linkslist -> {

                    // The return values of the filter and sort calls are not used, so they work on
                    // this copy in place, and the list held by childrenAccountsList is left
                    // unchanged.
                    ArrayList<MAMService.LinkResult.Link> linkRes = new ArrayList<>(linkslist);

                    // An empty list is returned as an empty copy, with no filtering or sorting.
                    if (linkslist.size() > 0) {
                        Utils.FilterOutLinksByStatus(linkRes, MAMService.Status.DECLINED);
                        Utils.SortLinksByStatusFirst(linkRes, MAMService.Status.REQUESTED);
                    }

                    return linkRes;
                }

        );
    }


    /**
     * Same copy, filter and sort pipeline as getTransformedChildrenList, applied to
     * parentAccountsList.
     */
    public LiveData<ArrayList<MAMService.LinkResult.Link>> getTransformedParentList() {
        return Transformations.map(parentAccountsList,
                (Function<ArrayList<MAMService.LinkResult.Link>, ArrayList<MAMService.LinkResult.Link>>) linkslist -> {

                    ArrayList<MAMService.LinkResult.Link> linkRes = new ArrayList<>(linkslist);

                    if (linkslist.size() > 0) {
                        Utils.FilterOutLinksByStatus(linkRes, MAMService.Status.DECLINED);
                        Utils.SortLinksByStatusFirst(linkRes, MAMService.Status.REQUESTED);
                    }

                    return linkRes;
                }

        );
    }

    /**
     * Returns the repository's Disposable so the caller can cancel the request. The loading flag
     * goes true now and goes false in whichever callback runs.
     */
    public Disposable downloadAllLinks() {
        isLoadingData.setValue(true);

        return repository.getAllLinks(
                allLinksResponse -> {
                    isLoadingData.setValue(false);
                    maxNumberOfPendingRequests = allLinksResponse.getMaxNumberOfPendingRequests();
                    childrenAccountsList.setValue(new ArrayList<>(allLinksResponse.getParentResult().getResult()));
                    parentAccountsList.setValue(new ArrayList<>(allLinksResponse.getChildResult().getResult()));
                },

                throwable -> {
                    Log.e("LinksSharedViewModel", "getAllLinks error:" + throwable.getMessage());
                    isLoadingData.setValue(false);
                });
    }

    /**
     * On success the loading flag is not lowered here. downloadAllLinks raises it again and its
     * own callbacks lower it, so loading stays true through the delete and the refetch. A null
     * result, or one without success, is logged with its error ("unknown" for null) and ends
     * loading.
     */
    public Disposable deleteLink(long linkId) {
        isLoadingData.setValue(true);

        return repository.deleteLink(linkId,

                linkResult -> {
                    if (linkResult != null && linkResult.getSuccess()) {
                        downloadAllLinks();
                    } else {
                        Log.e("LinksSharedViewModel", "DeleteLink error:" + (linkResult != null ? linkResult.getError() : "unknown"));
                        isLoadingData.setValue(false);
                    }
                },

                throwable -> {
                    Log.e("LinksSharedViewModel", "DeleteLink error:" + throwable.getMessage());
                    isLoadingData.setValue(false);
                });
    }

    /**
     * Works like deleteLink, but on success it also sets inviteAccepted as soon as the refetch
     * starts, before the new lists arrive.
     */
    public Disposable acceptLink(long linkId) {
        isLoadingData.setValue(true);

        return repository.acceptLink(linkId,

                linkResult -> {
                    if (linkResult != null && linkResult.getSuccess()) {
                        downloadAllLinks();
                        inviteAccepted.setValue(true);
                    } else {
                        Log.e("LinksSharedViewModel", "AcceptLink error:" + (linkResult != null ? linkResult.getError() : "unknown"));
                        isLoadingData.setValue(false);
                    }
                },

                throwable -> {
                    Log.e("LinksSharedViewModel", "AcceptLink error:" + throwable.getMessage());
                    isLoadingData.setValue(false);
                });
    }

}
