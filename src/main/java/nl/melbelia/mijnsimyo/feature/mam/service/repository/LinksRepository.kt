/*
 * Wraps three MAMService.MAMApi calls (list all links, accept a link by id, delete a link by id)
 * so that each request runs on the RxJava io scheduler and its result or error reaches the
 * caller's consumers on the Android main thread. Each method returns the subscription's
 * Disposable, which the caller can dispose to stop the callbacks.
 */
package nl.melbelia.mijnsimyo.feature.mam.service.repository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService

class LinksRepository(val apiServices: MAMService.MAMApi) {

    fun getAllLinks(onSuccess: Consumer<MAMService.GetAllLinksResponse>, onError: Consumer<Throwable>): Disposable {
        return apiServices.getAllLinks(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (onSuccess, onError)
    }

    fun acceptLink(id: Long, onSuccess: Consumer<MAMService.Response>, onError: Consumer<Throwable>): Disposable {
        // Accept sends the id inside a PutLinkParams body, while delete passes the bare id to the
        // API.
        return apiServices.acceptLink(MAMService.PutLinkParams(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (onSuccess, onError)
    }

    fun deleteLink(id: Long, onSuccess: Consumer<MAMService.Response>, onError: Consumer<Throwable>): Disposable {
        return apiServices.deleteLink(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (onSuccess, onError)
    }
}
