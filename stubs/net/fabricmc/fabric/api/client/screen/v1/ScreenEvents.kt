// Stand-in of the Fabric API screen events. As in the real API, a screen's own events (remove,
// key press) are made anew each time it is initialised.
package net.fabricmc.fabric.api.client.screen.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_310
import net.minecraft.class_437
import java.util.WeakHashMap

object ScreenEvents {
    fun interface BeforeInit { fun beforeInit(client: class_310, screen: class_437, scaledWidth: Int, scaledHeight: Int) }
    fun interface AfterInit { fun afterInit(client: class_310, screen: class_437, scaledWidth: Int, scaledHeight: Int) }
    fun interface Remove { fun onRemove(screen: class_437) }

    @JvmField val BEFORE_INIT = Event<BeforeInit> { ls -> BeforeInit { c, s, w, h -> ls.forEach { it.beforeInit(c, s, w, h) } } }
    @JvmField val AFTER_INIT = Event<AfterInit> { ls -> AfterInit { c, s, w, h -> ls.forEach { it.afterInit(c, s, w, h) } } }

    private val removes = WeakHashMap<class_437, Event<Remove>>()

    /**
     * For a screen that has never been initialised, getOrPut makes a fresh remove event here;
     * Fabric throws an IllegalStateException in that case.
     */
    @JvmStatic fun remove(screen: class_437): Event<Remove> =
        removes.getOrPut(screen) { Event { ls -> Remove { s -> ls.forEach { it.onRemove(s) } } } }

    fun fireBeforeInit(client: class_310, screen: class_437, w: Int, h: Int) {
        removes.remove(screen)
        ScreenKeyboardEvents.reset(screen)
        BEFORE_INIT.invoker().beforeInit(client, screen, w, h)
    }

    fun fireAfterInit(client: class_310, screen: class_437, w: Int, h: Int) = AFTER_INIT.invoker().afterInit(client, screen, w, h)

    fun fireRemove(screen: class_437) = removes[screen]?.invoker()?.onRemove(screen)
}

object ScreenKeyboardEvents {
    fun interface AllowKeyPress { fun allowKeyPress(screen: class_437, key: Int, scancode: Int, modifiers: Int): Boolean }

    private val allows = WeakHashMap<class_437, Event<AllowKeyPress>>()

    @JvmStatic fun allowKeyPress(screen: class_437): Event<AllowKeyPress> =
        allows.getOrPut(screen) { Event { ls -> AllowKeyPress { s, k, sc, m -> ls.all { it.allowKeyPress(s, k, sc, m) } } } }

    fun reset(screen: class_437) { allows.remove(screen) }
}
