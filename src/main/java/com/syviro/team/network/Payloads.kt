/*
 * Wire formats of the team panel: OpenPlasmaTeamPayload carries a name, text lines and action
 * labels, and PlasmaTeamActionPayload carries one action and a value. Each reads its fields in its
 * buffer constructor in the order write puts them, and its Reg companion registers both functions
 * under the id string.
 */
package com.syviro.team.network

import com.syviro.network.Reg
import com.syviro.network.readStrings
import com.syviro.network.writeStrings
import net.minecraft.class_8710
import net.minecraft.class_9129

data class OpenPlasmaTeamPayload(val name: String, val lines: List<String>, val actions: List<String>) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.readStrings(), b.readStrings())
    fun write(b: class_9129) { b.method_10814(name); b.writeStrings(lines); b.writeStrings(actions) }
    override fun method_56479() = TYPE
    companion object : Reg<OpenPlasmaTeamPayload>("team/open_plasma_team", OpenPlasmaTeamPayload::write, ::OpenPlasmaTeamPayload)
}

data class PlasmaTeamActionPayload(val action: String, val value: String) : class_8710 {
    constructor(b: class_9129) : this(b.method_19772(), b.method_19772())
    fun write(b: class_9129) { b.method_10814(action); b.method_10814(value) }
    override fun method_56479() = TYPE
    companion object : Reg<PlasmaTeamActionPayload>("team/plasma_team_action", PlasmaTeamActionPayload::write, ::PlasmaTeamActionPayload)
}
