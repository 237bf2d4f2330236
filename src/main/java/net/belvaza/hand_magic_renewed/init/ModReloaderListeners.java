/*
 * Adds the mana filling recipe manager to the game's data reload listeners, so its data is loaded
 * along with other server data.
 */
package net.belvaza.hand_magic_renewed.init;

import net.belvaza.hand_magic_renewed.recipe.ManaFillingRecipeManager;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModReloaderListeners {

    @SubscribeEvent
    public static void onReload(final AddReloadListenerEvent event) {
        // A new manager is made each time the event fires, so no state carries over between
        // reloads.
        event.addListener(new ManaFillingRecipeManager());
    }
}
