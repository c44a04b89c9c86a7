/*
 * Builds a flow that runs a remote call, stretches its duration to a minimum cool-down, optionally
 * maps a successful payload, and emits the result between loading markers.
 */
package nl.melbelia.mijnsimyo.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import nl.melbelia.mijnsimyo.data.DataResult

abstract class Repository {
    /**
     * onStart and onCompletion are applied after flowOn, so the loading markers are emitted in the
     * collector's context, while the call and the delay run on IO.
     */
    fun createFlow(
        remoteCallback: suspend () -> DataResult,
        coolDown: Long = Params.NoCoolDownPeriod,
        mapper: Mapper? = null
    ) = flow {

        // Getting data from the api should take coolDown milliseconds.
        // If that happens in a shorter timeframe the data is returned with a delay.
        val startTime = System.currentTimeMillis()
        var result = remoteCallback.invoke()
        val endTime = System.currentTimeMillis()
        val execution = endTime - startTime
        // For example, with coolDown 300 and a call taking 120, the delay is 180; NoCoolDownPeriod
        // (-1) fails the first test and adds no delay.
        if (coolDown > 0 && execution < coolDown) {
            // Delay execution
            delay(coolDown - execution)
        }

        // Only Success results are mapped; Error results pass through unchanged.
        if (result is DataResult.Success<*> && mapper != null) {
            val mappedResult = mapper.map(result.data)
            result = DataResult.Success(mappedResult)
        }

        emit(result)
    }.flowOn(Dispatchers.IO)
        .onStart { emit(DataResult.Loading(loading = true)) }
        .onCompletion { emit(DataResult.Loading(loading = false)) }

    /**
     * Takes Any? because Success data is not typed at this point.
     */
    interface Mapper {
        fun map(input: Any?): Any?
    }
}
