/*
 * Stores services by key: registering an existing key again replaces the old instance, and
 * resolving an unregistered key throws IllegalStateException.
 */
package com.unity3d.services.core.di

class ServicesRegistry {
    private val services = mutableMapOf<ServiceKey, Any>()

    fun registerService(key: ServiceKey, service: Any) {
        services[key] = service
    }

    fun resolveService(key: ServiceKey): Any =
        services[key] ?: throw IllegalStateException("No service registered for $key")
}
