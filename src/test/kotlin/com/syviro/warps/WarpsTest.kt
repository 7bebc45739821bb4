package com.syviro.warps

import com.syviro.Game
import com.syviro.warps.network.OpenWarpsListPayload
import com.syviro.warps.network.OpenWarpsListPayload.Warp
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WarpsTest {
    @Test fun warps() {
        Game.reset()
        Game.packet(OpenWarpsListPayload(listOf(Warp("spawn", "Spawn"))))
        assertTrue("WarpActionPayload(action=teleport, value=spawn)" in Game.click("Spawn").joinToString())
        Game.packet(OpenWarpsListPayload(listOf(Warp("arene", "Arène"))))
        assertTrue("WarpActionPayload(action=teleport, value=arene)" in Game.click("Arène").joinToString())
    }
}
