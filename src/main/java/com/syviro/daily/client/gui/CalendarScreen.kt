/*
 * Client screen showing the daily rewards as a grid of cards, seven per row. It marks the current
 * day, ticks the days already claimed, and opens a claim screen when today's unclaimed card is
 * clicked. Drawing and the click test share the x and y helpers, so the hit box always matches the
 * card drawn.
 */
package com.syviro.daily.client.gui

import com.syviro.daily.network.OpenCalendarPayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class CalendarScreen(private val payload: OpenCalendarPayload) : class_437(class_2561.method_43470("Calendrier")) {
    /**
     * The grid has 7 columns, 66 apart, with 64 px cards. For i = 8, the card is at column 1, row
     * 1: x = centre - 164 and y = 70.
     */
    private fun x(i: Int) = field_22789 / 2 - 230 + i % 7 * 66
    private fun y(i: Int) = 26 + i / 7 * 44

    override fun method_25394(g: class_332, mx: Int, my: Int, delta: Float) {
        super.method_25394(g, mx, my, delta)
        g.method_27534(field_22793, field_22785, field_22789 / 2, 10, -1)
        payload.cards.forEachIndexed { i, c ->
            val x = x(i); val y = y(i); val day = i + 1
            g.method_25294(x, y, x + 64, y + 42, 0xC0101822.toInt())
            if (day == payload.day) g.method_49601(x, y, 64, 42, 0xFFFFD700.toInt())
            g.method_51433(field_22793, "§7$day", x + 3, y + 3, -1, false)
            // Earlier days are always ticked. Today is ticked only once claimed.
            if (day < payload.day || day == payload.day && payload.claimedToday)
                g.method_51433(field_22793, "§a✔", x + 54, y + 3, -1, false)
            g.method_51433(field_22793, c.displayName, x + 3, y + 16, -1, false)
            if (c.count > 1) g.method_51433(field_22793, "§7x${c.count}", x + 3, y + 28, -1, false)
        }
    }

    override fun method_25402(mx: Double, my: Double, button: Int): Boolean {
        // Only today's card can be clicked, and only while it is unclaimed and in range. Clicks
        // elsewhere go to the superclass.
        val i = payload.day - 1
        if (!payload.claimedToday && i in payload.cards.indices && mx >= x(i) && mx < x(i) + 64 && my >= y(i) && my < y(i) + 42) {
            // Passes this screen along with today's card, the day and the cycle length.
            field_22787?.method_1507(DailyClaimScreen(payload.cards[i], payload.day, payload.cycleLength, this))
            return true
        }
        return super.method_25402(mx, my, button)
    }
}
