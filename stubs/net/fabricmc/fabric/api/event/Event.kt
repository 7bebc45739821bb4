// Stand-in of the Fabric API event: listeners in order of registration, called by an invoker.
package net.fabricmc.fabric.api.event

class Event<T>(invokerFactory: (List<T>) -> T) {
    private val listeners = mutableListOf<T>()
    private val invoker = invokerFactory(listeners)

    fun register(listener: T) { listeners += listener }
    fun invoker(): T = invoker
}
