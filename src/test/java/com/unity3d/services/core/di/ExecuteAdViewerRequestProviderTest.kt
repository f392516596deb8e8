/*
 * Checks that ExecuteAdViewerRequestProvider builds AndroidExecuteAdViewerRequest objects from the
 * services in a ServicesRegistry, and that a service of the wrong type or a missing service makes
 * the call throw. JUnit creates a new test instance for each test, so each test starts with its
 * own registry seeded with the three dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test

class ExecuteAdViewerRequestProviderTest {
    private val dispatcherKey = ServiceKey("io_dispatcher", CoroutineDispatcher::class)
    private val httpClient = HttpClient()
    private val getCachedAsset = GetCachedAsset()
    private val registry = ServicesRegistry().apply {
        registerService(dispatcherKey, Dispatchers.IO)
        registerService(ServiceKey("", HttpClient::class), httpClient)
        registerService(ServiceKey("", GetCachedAsset::class), getCachedAsset)
    }

    @Test
    fun buildsNewRequestFromRegisteredServicesOnEachCall() {
        val provider = ExecuteAdViewerRequestProvider(registry)
        val request = provider() as AndroidExecuteAdViewerRequest
        assertSame(Dispatchers.IO, request.ioDispatcher)
        assertSame(httpClient, request.httpClient)
        assertSame(getCachedAsset, request.getCachedAsset)
        // A second call must return a different instance, so the provider cannot cache its result.
        assertNotSame(request, provider())
    }

    @Test
    fun failsOnWrongTypeOrMissingService() {
        // Replacing the dispatcher with an HttpClient under the same key should make the cast
        // fail, while an empty registry should fail on lookup instead.
        registry.registerService(dispatcherKey, httpClient)
        assertThrows(ClassCastException::class.java) { ExecuteAdViewerRequestProvider(registry)() }
        assertThrows(IllegalStateException::class.java) { ExecuteAdViewerRequestProvider(ServicesRegistry())() }
    }
}
