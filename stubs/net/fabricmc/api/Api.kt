// Stand-in of Fabric Loader's API: the client entrypoint and the environment annotation.
package net.fabricmc.api

enum class EnvType { CLIENT, SERVER }

annotation class Environment(val value: EnvType)

fun interface ClientModInitializer { fun onInitializeClient() }
