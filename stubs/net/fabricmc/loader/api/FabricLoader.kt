// Stand-in of Fabric Loader: the config folder only.
package net.fabricmc.loader.api

import java.nio.file.Path
import java.nio.file.Paths

interface FabricLoader {
    /** The folder named by the system property fabric.configDir, else "config" in the working folder. */
    fun getConfigDir(): Path

    companion object {
        private val INSTANCE = object : FabricLoader {
            override fun getConfigDir(): Path = Paths.get(System.getProperty("fabric.configDir", "config"))
        }

        @JvmStatic fun getInstance(): FabricLoader = INSTANCE
    }
}
