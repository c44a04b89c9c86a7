/*
 * Builds a FirebaseObservable from this Observable and an optional screen name.
 */
package nl.melbelia.mijnsimyo.utils.extensions

import io.reactivex.Observable

fun <T> Observable<T>.screenName(screenName: String?) = FirebaseObservable<T>(this, screenName)
