/*
 * Each overview flow emits a loading marker, then the remote fetch result, then a loading-off
 * marker, and the work upstream of flowOn runs on the IO dispatcher.
 */
package nl.melbelia.mijnsimyo.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import nl.melbelia.mijnsimyo.data.DataResult

class OverviewRepository(private val remoteDataSource: OverviewRemoteDataSource) {
    fun getPostpaidOverview() = flow<DataResult> {
        emit(DataResult.Loading(loading = true))
        emit(remoteDataSource.fetchPostpaidOverview())
        emit(DataResult.Loading(loading = false))
    }.flowOn(Dispatchers.IO)

    fun getPrepaidOverview() = flow<DataResult> {
        emit(DataResult.Loading(loading = true))
        emit(remoteDataSource.fetchPrepaidOverview())
        emit(DataResult.Loading(loading = false))
    }.flowOn(Dispatchers.IO)
}
