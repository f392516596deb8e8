/*
 * Creates an AndroidExecuteAdViewerRequest from three services looked up in a ServicesRegistry: an
 * IO dispatcher, an HttpClient and a GetCachedAsset.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

/**
 * As a function type, it can stand wherever a factory lambda yielding ExecuteAdViewerRequest is
 * expected.
 */
internal class ExecuteAdViewerRequestProvider(
    private val servicesRegistry: ServicesRegistry
) : () -> ExecuteAdViewerRequest {
    override fun invoke(): ExecuteAdViewerRequest {
        // Each invoke resolves all three again; a result of another type makes its cast throw
        // ClassCastException.
        return AndroidExecuteAdViewerRequest(
            servicesRegistry.resolveService(
                ServiceKey(
                    "io_dispatcher",
                    CoroutineDispatcher::class
                )
            ) as CoroutineDispatcher,
            servicesRegistry.resolveService(
                ServiceKey(
                    "",
                    HttpClient::class
                )
            ) as HttpClient,
            servicesRegistry.resolveService(
                ServiceKey(
                    "",
                    GetCachedAsset::class
                )
            ) as GetCachedAsset
        )
    }
}
