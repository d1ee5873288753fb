@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal object ChannelFlowOperatorCollectWithContextUndispatched {
    // Suspending block that hands the collector over to the operator
    suspend fun <S, T> collectWithContextUndispatched(channelFlowOperator: ChannelFlowOperator<S, T>, flowCollector: FlowCollector<T>) {
        // Hands the collector straight to the operator in the caller's coroutine.
        channelFlowOperator.flowCollect(flowCollector)
    }
}
