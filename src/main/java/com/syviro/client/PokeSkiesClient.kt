/*
 * Wires the client side of the mod's networking at startup. onInitializeClient registers each
 * payload type with its stream codec: S2C types for what the server sends and C2S types for what
 * screens send back. It then attaches a receiver to every S2C type. Each receiver does its work
 * inside the client's execute, and it does one of three things: opens a new screen, pushes fresh
 * data into the screen already shown, or updates a HUD or controller object. Several screen
 * classes serve more than one module. ClientMenuScreen, BoutiqueCardsScreen and RankingScreen are
 * reused by the generic, kit, rankup and arena flows, which are told apart only by the callbacks
 * handed to each screen. In every section, each payload type is registered before its receiver is
 * attached.
 */
package com.syviro.client

import com.syviro.builder.client.gui.PokeBuilderScreen
import com.syviro.builder.network.ClosePokeBuilderPayload
import com.syviro.builder.network.OpenPokeBuilderPayload
import com.syviro.builder.network.PokeBuilderActionPayload
import com.syviro.builder.network.PokeBuilderStatePayload
import com.syviro.builder.network.SelectPokemonPayload
import com.syviro.cosmetics.client.gui.CosmeticsSelectorScreen
import com.syviro.cosmetics.network.CosmeticActionPayload
import com.syviro.cosmetics.network.OpenCosmeticsPayload
import com.syviro.crates.client.gui.CrateOpenScreen
import com.syviro.crates.client.gui.CratePreviewScreen
import com.syviro.crates.network.CrateOpenPayload
import com.syviro.crates.network.CratePreviewPayload
import com.syviro.daily.client.gui.CalendarScreen
import com.syviro.daily.network.DailyClaimPayload
import com.syviro.daily.network.OpenCalendarPayload
import com.syviro.dex.client.gui.DexCategoryScreen
import com.syviro.dex.client.gui.DexMainScreen
import com.syviro.dex.client.gui.DexMilestonesScreen
import com.syviro.dex.network.DexActionPayload
import com.syviro.dex.network.OpenDexCategoryPayload
import com.syviro.dex.network.OpenDexMainPayload
import com.syviro.dex.network.OpenDexMilestonesPayload
import com.syviro.factory.network.BattleFactoryHudPayload
import com.syviro.gts.client.gui.GtsBankScreen
import com.syviro.gts.client.gui.GtsScreen
import com.syviro.gts.network.BuyGtsListingPayload
import com.syviro.gts.network.CancelListingPayload
import com.syviro.gts.network.OpenBankPayload
import com.syviro.gts.network.OpenGtsPayload
import com.syviro.gts.network.RequestBankPagePayload
import com.syviro.gts.network.RequestGtsPagePayload
import com.syviro.gts.network.WithdrawBankPayload
import com.syviro.guis.client.gui.BoutiqueCardsScreen
import com.syviro.guis.client.gui.ClientMenuScreen
import com.syviro.guis.client.gui.RankingScreen
import com.syviro.guis.network.CloseMenuPayload
import com.syviro.guis.network.MenuClickPayload
import com.syviro.guis.network.OpenClientMenuPayload
import com.syviro.guis.network.OpenRankingPayload
import com.syviro.guis.network.RankingCategoryClickPayload
import com.syviro.hunts.network.HuntActionPayload
import com.syviro.hunts.network.OpenBreedMenuPayload
import com.syviro.hunts.network.OpenHuntsMenuPayload
import com.syviro.items.network.PokemonRevealPayload
import com.syviro.kits.network.CloseKitMenuPayload
import com.syviro.kits.network.KitMenuClickPayload
import com.syviro.kits.network.OpenClientKitMenuPayload
import com.syviro.legendary.network.LegendaryAnnouncePayload
import com.syviro.legendary.network.LegendaryTimersPayload
import com.syviro.legendary.network.OpenLegendaryMenuPayload
import com.syviro.pass.client.gui.BattlePassScreen
import com.syviro.pass.network.BattlePassActionPayload
import com.syviro.pass.network.OpenBattlePassPayload
import com.syviro.psl.client.gui.PslMenuScreen
import com.syviro.psl.network.PslInfoPayload
import com.syviro.shop.client.gui.ShopScreen
import com.syviro.shop.network.OpenShopPayload
import com.syviro.shop.network.ShopActionPayload
import com.syviro.skin.network.EnterPlacementModePayload
import com.syviro.skin.network.PlacePreviewPayload
import com.syviro.skin.network.SyncAspectsPayload
import com.syviro.team.client.gui.PlasmaTeamScreen
import com.syviro.team.network.OpenPlasmaTeamPayload
import com.syviro.team.network.PlasmaTeamActionPayload
import com.syviro.towns.network.OpenCreateTownPayload
import com.syviro.towns.network.OpenTownPayload
import com.syviro.towns.network.TownActionPayload
import com.syviro.warps.network.OpenWarpsListPayload
import com.syviro.warps.network.WarpActionPayload

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.class_1109
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3414

/**
 * Entrypoint client Fabric : enregistrement des payloads et connexion
 * des receivers aux écrans.
 *
 * Chaque `register` est protégé par `runCatching` pour ne pas planter
 * si le payload a déjà été enregistré.
 */
@Environment(EnvType.CLIENT)
object PokeSkiesClient : ClientModInitializer {

    /**
     * Son joué à l'ouverture de [com.syviro.items.client.gui.PokemonRevealScreen],
     * repris de Cobblemon (`evolution.notification`).
     */
    private val EVOLUTION_SOUND: class_3414 =
        class_3414.method_47908(
            class_2960.method_60655("cobblemon", "evolution.notification"),
        )

    /**
     * Son joué à l'ouverture d'une caisse (module items).
     */
    private val CRATE_OPEN_SOUND: class_3414 =
        class_3414.method_47908(
            class_2960.method_60655("minecraft", "block.ender_chest.open"),
        )

    /**
     * Fabric calls this once when the client starts, and every statement runs in source order on
     * that single call. Screen scaling and parent-menu return are set up first. After that, each
     * module follows the same pattern. Its payload types are registered inside runCatching, which
     * discards any exception from the registry, so one failed registration does not stop the
     * modules after it. Then its receivers are attached, turning incoming payloads into screen,
     * HUD or controller changes.
     */
    override fun onInitializeClient() {
        // Échelle adaptative des Screens.
        MenuGuiScale.register()
        // Retour au menu parent à la fermeture d'un sous-menu.
        MenuReturn.register()

        // --- Battle Factory HUD (S2C) ------------------------------------
        runCatching {
            // The battle factory HUD state arrives from the server with this codec, and the
            // receiver just below is attached for this same TYPE.
            PayloadTypeRegistry.playS2C().register(
                BattleFactoryHudPayload.TYPE,
                BattleFactoryHudPayload.STREAM_CODEC,
            )
        }
        // Each payload hands its state to BattleFactoryHud.setState inside execute; no screen is
        // opened or replaced, so whatever menu the player has open stays shown.
        ClientPlayNetworking.registerGlobalReceiver(BattleFactoryHudPayload.TYPE) { payload, context ->
            context.client().execute {
                com.syviro.factory.client.BattleFactoryHud.setState(payload)
            }
        }
        // Enregistre le callback HUD.
        com.syviro.factory.client.BattleFactoryHud.register()

        // --- PSL ---------------------------------------------------------------
        runCatching {
            // The PSL type is S2C only; no PSL payload is registered for sending in this method.
            PayloadTypeRegistry.playS2C().register(
                PslInfoPayload.TYPE,
                PslInfoPayload.STREAM_CODEC,
            )
        }
        ClientPlayNetworking.registerGlobalReceiver(PslInfoPayload.TYPE) { payload, context ->
            val mc = context.client()
            // A fresh PslMenuScreen is always built from the payload, so a PSL screen already open
            // is replaced by a new instance rather than updated.
            mc.execute { mc.method_1507(PslMenuScreen(payload)) }
        }

        // --- Towns -------------------------------------------------------------
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                OpenTownPayload.TYPE,
                OpenTownPayload.STREAM_CODEC,
            )
        }
        runCatching {
            // TownActionPayload is registered for the client-to-server direction only, and no
            // receiver is attached for it here; its codec is what lets the town screens send it.
            PayloadTypeRegistry.playC2S().register(
                TownActionPayload.TYPE,
                TownActionPayload.STREAM_CODEC,
            )
        }
        ClientPlayNetworking.registerGlobalReceiver(OpenTownPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // field_1755 is the screen currently shown; checking its class decides between
                // refreshing that instance and opening a new one.
                val current = mc.field_1755
                if (current is com.syviro.towns.client.gui.TownScreen) {
                    // When a TownScreen is already open, the same instance takes the new data
                    // through updatePayload. For example, a second OpenTownPayload arriving while
                    // the town screen is up changes its contents without rebuilding the screen.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(com.syviro.towns.client.gui.TownScreen(payload))
                }
            }
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                OpenCreateTownPayload.TYPE,
                OpenCreateTownPayload.STREAM_CODEC,
            )
        }
        // The incoming payload is ignored (the parameter is `_`), so each packet opens a blank
        // CreateTownScreen that takes no server data.
        ClientPlayNetworking.registerGlobalReceiver(OpenCreateTownPayload.TYPE) { _, context ->
            val mc = context.client()
            mc.execute {
                mc.method_1507(com.syviro.towns.client.gui.CreateTownScreen())
            }
        }

        // --- Menu Légendaires + Announce + Timers HUD ------------------------
        runCatching {
            // Two legendary S2C types are registered together here; the timers type follows
            // separately after the announce HUD is set up.
            PayloadTypeRegistry.playS2C().register(
                OpenLegendaryMenuPayload.TYPE,
                OpenLegendaryMenuPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                LegendaryAnnouncePayload.TYPE,
                LegendaryAnnouncePayload.STREAM_CODEC,
            )
        }
        ClientPlayNetworking.registerGlobalReceiver(OpenLegendaryMenuPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Every legendary menu payload builds a new LegendaryMenuScreen; unlike towns, an
                // open one is not reused.
                mc.method_1507(com.syviro.legendary.client.gui.LegendaryMenuScreen(payload))
            }
        }
        ClientPlayNetworking.registerGlobalReceiver(LegendaryAnnouncePayload.TYPE) { payload, context ->
            context.client().execute {
                // Announcements go to LegendaryAnnounceHud.push and never touch the current
                // screen, so they can appear while any menu is open.
                com.syviro.legendary.client.LegendaryAnnounceHud.push(payload)
            }
        }
        // The announce HUD's own register call comes after its receiver is attached and runs once,
        // on this single initialisation.
        com.syviro.legendary.client.LegendaryAnnounceHud.register()

        runCatching {
            PayloadTypeRegistry.playS2C().register(
                LegendaryTimersPayload.TYPE,
                LegendaryTimersPayload.STREAM_CODEC,
            )
        }
        ClientPlayNetworking.registerGlobalReceiver(LegendaryTimersPayload.TYPE) { payload, context ->
            context.client().execute {
                // Timer payloads go to LegendaryTimersHud.update, which is a separate HUD object
                // from the announce one, with its own register on the next statement.
                com.syviro.legendary.client.LegendaryTimersHud.update(payload)
            }
        }
        com.syviro.legendary.client.LegendaryTimersHud.register()

        // --- HUD positionnable ---------------------------------------------
        // On charge les positions du HUD et on enregistre l'ouverture de
        // l'écran d'édition.
        com.syviro.client.hud.HudPositions.load()
        // HudPositions.load runs on the line before, so the stored positions are already loaded by
        // the time the edit-screen opener is registered.
        com.syviro.client.hud.HudEditOpener.register()

        // --- Menus génériques ------------------------------------------------
        runCatching {
            // Generic menus: only the open payload comes from the server and gets a receiver
            // further down. MenuClickPayload and CloseMenuPayload are registered in the C2S
            // direction so their codecs exist when screens send them.
            PayloadTypeRegistry.playS2C().register(
                OpenClientMenuPayload.TYPE,
                OpenClientMenuPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                MenuClickPayload.TYPE,
                MenuClickPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                CloseMenuPayload.TYPE,
                CloseMenuPayload.STREAM_CODEC,
            )
        }

        // --- Ranking ---------------------------------------------------------
        runCatching {
            // The generic ranking open type is received, and the category click type is sent. The
            // rankup module registers its own separate pair of these types later in this method.
            PayloadTypeRegistry.playS2C().register(
                OpenRankingPayload.TYPE,
                OpenRankingPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                RankingCategoryClickPayload.TYPE,
                RankingCategoryClickPayload.STREAM_CODEC,
            )
        }

        // --- Kits menu ------------------------------------------------------
        runCatching {
            // Kit menus arrive as their own S2C type but are shown in the generic
            // ClientMenuScreen; the click and close types registered next are what that screen
            // sends back for kits.
            PayloadTypeRegistry.playS2C().register(
                OpenClientKitMenuPayload.TYPE,
                OpenClientKitMenuPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                KitMenuClickPayload.TYPE,
                KitMenuClickPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                CloseKitMenuPayload.TYPE,
                CloseKitMenuPayload.STREAM_CODEC,
            )
        }

        // --- Crates ----------------------------------------------------------
        runCatching {
            // The crates module's open and preview types are registered here. The items module has
            // a different CrateOpenPayload type, registered in the next block and handled by its
            // own receiver.
            PayloadTypeRegistry.playS2C().register(
                CrateOpenPayload.TYPE,
                CrateOpenPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                CratePreviewPayload.TYPE,
                CratePreviewPayload.STREAM_CODEC,
            )
        }

        // --- Crates (items) — CrateOpenScreen ---------------------------------
        runCatching {
            // This CrateOpenPayload belongs to the items package and is a separate type from the
            // crates one above despite the shared simple name; it is written fully qualified to
            // avoid the import clash.
            PayloadTypeRegistry.playS2C().register(
                com.syviro.items.network.CrateOpenPayload.TYPE,
                com.syviro.items.network.CrateOpenPayload.STREAM_CODEC,
            )
        }

        // --- Pokemon reveal ------------------------------------------------------
        runCatching {
            // The reveal type has no C2S partner; its receiver only plays a sound and opens a
            // screen.
            PayloadTypeRegistry.playS2C().register(
                PokemonRevealPayload.TYPE,
                PokemonRevealPayload.STREAM_CODEC,
            )
        }

        // --- Hunts / Breed menu payloads ----------------------------------------
        runCatching {
            // The hunts and breed payloads both feed one screen class, HuntsMenuScreen, and
            // HuntActionPayload is the single C2S type that screen uses for both.
            PayloadTypeRegistry.playS2C().register(
                OpenHuntsMenuPayload.TYPE,
                OpenHuntsMenuPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                OpenBreedMenuPayload.TYPE,
                OpenBreedMenuPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                HuntActionPayload.TYPE,
                HuntActionPayload.STREAM_CODEC,
            )
        }

        // --- Daily login calendar ------------------------------------------------
        runCatching {
            // The calendar receives one open type and sends one claim type.
            PayloadTypeRegistry.playS2C().register(
                OpenCalendarPayload.TYPE,
                OpenCalendarPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                DailyClaimPayload.TYPE,
                DailyClaimPayload.STREAM_CODEC,
            )
        }

        // --- PokéDex Screens -----------------------------------------------------
        runCatching {
            // The PokéDex registers three S2C screen types but only one C2S action type, shared by
            // all three screens.
            PayloadTypeRegistry.playS2C().register(
                OpenDexMainPayload.TYPE,
                OpenDexMainPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                OpenDexCategoryPayload.TYPE,
                OpenDexCategoryPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                OpenDexMilestonesPayload.TYPE,
                OpenDexMilestonesPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                DexActionPayload.TYPE,
                DexActionPayload.STREAM_CODEC,
            )
        }

        // --- Battle Pass -------------------------------------------------------
        runCatching {
            // The battle pass follows the open-and-action pair pattern; its receiver below reuses
            // an open BattlePassScreen.
            PayloadTypeRegistry.playS2C().register(
                OpenBattlePassPayload.TYPE,
                OpenBattlePassPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                BattlePassActionPayload.TYPE,
                BattlePassActionPayload.STREAM_CODEC,
            )
        }

        // --- PlasmaTeam Screens ----------------------------------------------
        runCatching {
            // PlasmaTeam follows the same open-and-action pair pattern.
            PayloadTypeRegistry.playS2C().register(
                OpenPlasmaTeamPayload.TYPE,
                OpenPlasmaTeamPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                PlasmaTeamActionPayload.TYPE,
                PlasmaTeamActionPayload.STREAM_CODEC,
            )
        }

        // --- Cosmetics Screens -----------------------------------------------
        runCatching {
            // Cosmetics and shop, in the next block, both follow the open-and-action pair pattern
            // with in-place refresh.
            PayloadTypeRegistry.playS2C().register(
                OpenCosmeticsPayload.TYPE,
                OpenCosmeticsPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                CosmeticActionPayload.TYPE,
                CosmeticActionPayload.STREAM_CODEC,
            )
        }

        // --- Shop Screens --------------------------------------------------------
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                OpenShopPayload.TYPE,
                OpenShopPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                ShopActionPayload.TYPE,
                ShopActionPayload.STREAM_CODEC,
            )
        }

        // --- GTS (Global Trade System) Screens ----------------------------------
        runCatching {
            // GTS receives one S2C type carrying a page of listings. It sends three C2S types:
            // page requests, purchases and cancellations.
            PayloadTypeRegistry.playS2C().register(
                OpenGtsPayload.TYPE,
                OpenGtsPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                RequestGtsPagePayload.TYPE,
                RequestGtsPagePayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                BuyGtsListingPayload.TYPE,
                BuyGtsListingPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                CancelListingPayload.TYPE,
                CancelListingPayload.STREAM_CODEC,
            )
        }

        // --- GTS Bank Screens ----------------------------------------------------
        runCatching {
            // The GTS bank mirrors GTS with one S2C page type. Its C2S types are a page request
            // and a withdrawal.
            PayloadTypeRegistry.playS2C().register(
                OpenBankPayload.TYPE,
                OpenBankPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                RequestBankPagePayload.TYPE,
                RequestBankPagePayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                WithdrawBankPayload.TYPE,
                WithdrawBankPayload.STREAM_CODEC,
            )
        }

        // --- Rankup : client menus / ranking ---------------------------------------
        runCatching {
            // Rankup registers its own copies of the menu and ranking types under its own package.
            // Their receivers convert them with toSkiesPayload so the generic screens can show
            // them, while clicks go back as rankup payloads.
            PayloadTypeRegistry.playS2C().register(
                com.syviro.rankup.network.OpenClientMenuPayload.TYPE,
                com.syviro.rankup.network.OpenClientMenuPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                com.syviro.rankup.network.OpenRankingPayload.TYPE,
                com.syviro.rankup.network.OpenRankingPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                com.syviro.rankup.network.MenuClickPayload.TYPE,
                com.syviro.rankup.network.MenuClickPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                com.syviro.rankup.network.RankingCategoryClickPayload.TYPE,
                com.syviro.rankup.network.RankingCategoryClickPayload.STREAM_CODEC,
            )
        }

        // --- Arena : client menus -------------------------------------------------
        runCatching {
            // Arena registers only a menu open type and a click type, with no ranking or close
            // type.
            PayloadTypeRegistry.playS2C().register(
                com.syviro.arena.network.OpenClientMenuPayload.TYPE,
                com.syviro.arena.network.OpenClientMenuPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                com.syviro.arena.network.MenuClickPayload.TYPE,
                com.syviro.arena.network.MenuClickPayload.STREAM_CODEC,
            )
        }

        // --- Receivers ↔ screens -------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenClientMenuPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // renderStyle is lowercased before the match, so "Cards", "CARDS" and "cards" all
                // select BoutiqueCardsScreen, and every other value falls back to
                // ClientMenuScreen. No click or close callback is passed on this generic path.
                mc.method_1507(when (payload.renderStyle.lowercase()) {
                    "cards" -> BoutiqueCardsScreen(payload)
                    else -> ClientMenuScreen(payload)
                })
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(OpenClientKitMenuPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // The kit payload is copied field by field into a generic OpenClientMenuPayload.
                // menuId, title, rows and renderStyle pass through unchanged, and each kit entry
                // becomes an Entry of its itemKey, slot and stack, in the same list order.
                val mapped = OpenClientMenuPayload(
                    menuId = payload.menuId,
                    title = payload.title,
                    rows = payload.rows,
                    items = payload.items.map { kit ->
                        OpenClientMenuPayload.Entry(kit.itemKey, kit.slot, kit.stack)
                    },
                    renderStyle = payload.renderStyle,
                )
                // Kit menus always open ClientMenuScreen, whatever renderStyle holds. The
                // callbacks send KitMenuClickPayload and CloseKitMenuPayload tagged with the kit
                // payload's menuId. For example, clicking key "k" with button 0 in menu "m" sends
                // KitMenuClickPayload("m", "k", 0) instead of a generic click.
                mc.method_1507(ClientMenuScreen(
                    payload = mapped,
                    onClick = { key, buttonEnum ->
                        ClientPlayNetworking.send(
                            KitMenuClickPayload(payload.menuId, key, buttonEnum),
                        )
                    },
                    onClose = {
                        ClientPlayNetworking.send(CloseKitMenuPayload(payload.menuId))
                    },
                ))
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(OpenRankingPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val current = mc.field_1755
                // A RankingScreen opened through the rankup receiver (it has a category callback)
                // is replaced, so clicks go to the generic handler.
                if (current is RankingScreen && current.onCategoryChange == null) {
                    current.updatePayload(payload)
                } else {
                    // The replacement screen has no category callback. So if a rankup
                    // RankingScreen is open and a generic OpenRankingPayload arrives, a new
                    // callback-free RankingScreen takes its place, and later generic payloads
                    // update that new one.
                    mc.method_1507(RankingScreen(payload))
                }
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(CrateOpenPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Every field of the crates payload is passed by name, with spinDuration feeding
                // the spinTicks parameter. This receiver plays no sound and always opens a new
                // screen.
                mc.method_1507(
                    CrateOpenScreen(
                        crateName = payload.crateName,
                        winIndex = payload.winIndex,
                        rewards = payload.rewards,
                        introTicks = payload.introTicks,
                        spinTicks = payload.spinDuration,
                        settleTicks = payload.settleTicks,
                        resultDelay = payload.resultDelay,
                        autoCloseTicks = payload.autoCloseTicks,
                    ),
                )
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(CratePreviewPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // The preview screen gets only the crate name and the reward list; a new instance
                // is opened for every preview payload.
                mc.method_1507(CratePreviewScreen(payload.crateName, payload.rewards))
            }
        }

        // --- Pokemon reveal ------------------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(
            PokemonRevealPayload.TYPE,
        ) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Joue le son d'évolution, puis ouvre la PokemonRevealScreen.
                // A new sound instance is built for each packet from EVOLUTION_SOUND, which is
                // resolved only once, when the object is initialised. The sound starts before the
                // reveal screen is set.
                mc.method_1483().method_4873(
                    class_1109.method_4758(
                        EVOLUTION_SOUND, 1.0f,
                    ),
                )
                // The reveal screen is built from only the species and the shiny flag of the
                // payload.
                mc.method_1507(
                    com.syviro.items.client.gui.PokemonRevealScreen(
                        payload.species,
                        payload.shiny,
                    ),
                )
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(OpenHuntsMenuPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // The hunts screen is looked up first so hunts and breed data can land on the same
                // open instance.
                val current = mc.field_1755
                if (current is com.syviro.hunts.client.gui.HuntsMenuScreen) {
                    // An open HuntsMenuScreen gets only its hunts data replaced through
                    // updateHunts. Otherwise a new screen is opened, with the hunts payload as its
                    // first constructor argument.
                    current.updateHunts(payload)
                } else {
                    mc.method_1507(com.syviro.hunts.client.gui.HuntsMenuScreen(payload))
                }
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(OpenBreedMenuPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val current = mc.field_1755
                if (current is com.syviro.hunts.client.gui.HuntsMenuScreen) {
                    // Breed data uses updateBreeds on an open HuntsMenuScreen. For example, with
                    // the hunts list already shown, a breed payload updates that same screen
                    // instead of opening a second one.
                    current.updateBreeds(payload)
                } else {
                    // With no hunts screen open, a new one is built with only breedPayload, passed
                    // by name, leaving its other constructor parameters at their defaults.
                    mc.method_1507(com.syviro.hunts.client.gui.HuntsMenuScreen(
                        breedPayload = payload,
                    ))
                }
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(OpenCalendarPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Each calendar payload opens a new CalendarScreen; an open calendar is replaced,
                // not updated.
                mc.method_1507(CalendarScreen(payload))
            }
        }

        // --- PokéDex receivers -----------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenDexMainPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // The main and category dex screens are always rebuilt from their payloads; only
                // the milestones screen below is refreshed in place.
                mc.method_1507(DexMainScreen(payload))
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(OpenDexCategoryPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                mc.method_1507(DexCategoryScreen(payload))
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(OpenDexMilestonesPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val current = mc.field_1755
                if (current is DexMilestonesScreen) {
                    // An open DexMilestonesScreen keeps its instance and takes the new data
                    // through updatePayload; any other current screen, including another dex
                    // screen, is replaced.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(DexMilestonesScreen(payload))
                }
            }
        }

        // --- Battle Pass receiver ---------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenBattlePassPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val current = mc.field_1755
                if (current is BattlePassScreen) {
                    // The battle pass uses the refresh-or-open rule: updatePayload on an open
                    // BattlePassScreen, otherwise a new one.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(BattlePassScreen(payload))
                }
            }
        }

        // --- PlasmaTeam receiver ----------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenPlasmaTeamPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val current = mc.field_1755
                if (current is PlasmaTeamScreen) {
                    // PlasmaTeamScreen uses the same refresh-or-open rule through updatePayload.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(PlasmaTeamScreen(payload))
                }
            }
        }

        // --- items: CrateOpenScreen (items module) -------------------------------
        ClientPlayNetworking.registerGlobalReceiver(
            com.syviro.items.network.CrateOpenPayload.TYPE,
        ) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Joue un son de déverrouillage, puis ouvre l'écran d'animation.
                mc.method_1483().method_4873(
                    class_1109.method_4758(
                        CRATE_OPEN_SOUND, 1.0f,
                    ),
                )
                mc.method_1507(
                    com.syviro.items.client.gui.CrateOpenScreen(
                        payload.crateName,
                        payload.winIndex,
                        payload.rewards,
                    ),
                )
            }
        }

        // --- Cosmetics receiver ----------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenCosmeticsPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val current = mc.field_1755
                if (current is CosmeticsSelectorScreen) {
                    // Cosmetics use the refresh-or-open rule, so a selector already open keeps its
                    // instance across payloads.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(CosmeticsSelectorScreen(payload))
                }
            }
        }

        // --- Shop receiver ---------------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenShopPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val current = mc.field_1755
                if (current is ShopScreen) {
                    // ShopScreen is refreshed in place when open and created otherwise, like
                    // cosmetics.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(ShopScreen(payload))
                }
            }
        }

        // --- GTS receiver ----------------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenGtsPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Each GTS payload prints its listing count, total and page to standard output
                // before any screen is changed.
                println("[GTS DEBUG] Received OpenGtsPayload: listings=${payload.listings.size}, total=${payload.totalListings}, page=${payload.currentPage}")
                val current = mc.field_1755
                if (current is GtsScreen) {
                    // An open GtsScreen takes the whole payload, while a new one is built from
                    // four fields: listings, totalListings, currentPage and pageSize.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(GtsScreen(
                        listings = payload.listings,
                        totalListings = payload.totalListings,
                        currentPage = payload.currentPage,
                        pageSize = payload.pageSize,
                    ))
                }
            }
        }

        // --- Rankup / Arena : client menus / ranking ----------------------------------
        ClientPlayNetworking.registerGlobalReceiver(
            com.syviro.rankup.network.OpenClientMenuPayload.TYPE,
        ) { payload, context ->
            val mc = context.client()
            mc.execute {
                // The rankup payload is first converted by toSkiesPayload. The screen lambda then
                // applies the same "cards" choice as the generic receiver, but with a click
                // callback, which the generic path does not pass.
                val mapped = payload.toSkiesPayload()
                val screen = { onClick: (String, Int) -> Unit ->
                    when (mapped.renderStyle.lowercase()) {
                        "cards" -> BoutiqueCardsScreen(mapped, onClick)
                        else -> ClientMenuScreen(mapped, onClick)
                    }
                }
                // Clicks go back as a rankup MenuClickPayload built from mapped.menuId, key and
                // button. No close callback is given on this path.
                mc.method_1507(screen(
                    { key, buttonEnum ->
                        ClientPlayNetworking.send(
                            com.syviro.rankup.network.MenuClickPayload(
                                mapped.menuId, key, buttonEnum,
                            ),
                        )
                    },
                ))
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(
            com.syviro.arena.network.OpenClientMenuPayload.TYPE,
        ) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Arena menus repeat the rankup flow with the arena payload types: convert with
                // toSkiesPayload, choose the screen by renderStyle, and send an arena
                // MenuClickPayload on click.
                val mapped = payload.toSkiesPayload()
                val screen = { onClick: (String, Int) -> Unit ->
                    when (mapped.renderStyle.lowercase()) {
                        "cards" -> BoutiqueCardsScreen(mapped, onClick)
                        else -> ClientMenuScreen(mapped, onClick)
                    }
                }
                mc.method_1507(screen(
                    { key, buttonEnum ->
                        ClientPlayNetworking.send(
                            com.syviro.arena.network.MenuClickPayload(
                                mapped.menuId, key, buttonEnum,
                            ),
                        )
                    },
                ))
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(
            com.syviro.rankup.network.OpenRankingPayload.TYPE,
        ) { payload, context ->
            val mc = context.client()
            mc.execute {
                // The rankup ranking is converted before either branch, so updatePayload and the
                // new screen both receive the generic form.
                val mapped = payload.toSkiesPayload()
                val current = mc.field_1755
                // Only a RankingScreen opened here (with the category callback below) is given new
                // data; one opened by the generic ranking receiver is replaced.
                if (current is RankingScreen && current.onCategoryChange != null) {
                    current.updatePayload(mapped)
                } else {
                    // The new screen's category callback sends a rankup
                    // RankingCategoryClickPayload with this mapped menuId and the chosen category.
                    // That callback being set is what lets the next rankup ranking update this
                    // screen in place.
                    mc.method_1507(RankingScreen(
                        payload = mapped,
                        onCategoryChange = { category ->
                            ClientPlayNetworking.send(
                                com.syviro.rankup.network.RankingCategoryClickPayload(
                                    mapped.menuId, category,
                                ),
                            )
                        },
                    ))
                }
            }
        }
        // --- GTS Bank receiver ----------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenBankPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Each bank payload prints its entry count, total and page to standard output
                // before the screen is handled.
                println("[GTS BANK DEBUG] Received OpenBankPayload: entries=${payload.entries.size}, total=${payload.totalEntries}, page=${payload.currentPage}")
                val current = mc.field_1755
                if (current is GtsBankScreen) {
                    // An open GtsBankScreen takes the whole payload; a new one is built from
                    // entries, totalEntries, currentPage and pageSize.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(GtsBankScreen(
                        entries = payload.entries,
                        totalEntries = payload.totalEntries,
                        currentPage = payload.currentPage,
                        pageSize = payload.pageSize,
                    ))
                }
            }
        }

        // --- PokeBuilder S2C -------------------------------------------------------
        runCatching {
            // PokeBuilder has two S2C types: the open payload builds the screen, and the state
            // payload updates it.
            PayloadTypeRegistry.playS2C().register(
                OpenPokeBuilderPayload.TYPE,
                OpenPokeBuilderPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                PokeBuilderStatePayload.TYPE,
                PokeBuilderStatePayload.STREAM_CODEC,
            )
        }

        // --- PokeBuilder C2S ----------------------------------------------------
        runCatching {
            // PokeBuilder sends three C2S types: selection, action and close.
            PayloadTypeRegistry.playC2S().register(
                SelectPokemonPayload.TYPE,
                SelectPokemonPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                PokeBuilderActionPayload.TYPE,
                PokeBuilderActionPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                ClosePokeBuilderPayload.TYPE,
                ClosePokeBuilderPayload.STREAM_CODEC,
            )
        }

        // --- PokeBuilder receivers --------------------------------------------
        ClientPlayNetworking.registerGlobalReceiver(OpenPokeBuilderPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                // Every open payload builds a new PokeBuilderScreen, replacing any builder already
                // shown.
                mc.method_1507(PokeBuilderScreen(payload))
            }
        }

        ClientPlayNetworking.registerGlobalReceiver(PokeBuilderStatePayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val screen = mc.field_1755
                // State payloads are applied only while a PokeBuilderScreen is current. If the
                // player has closed the builder when one arrives, nothing happens and no screen
                // opens, so state needs an open payload first.
                if (screen is PokeBuilderScreen) {
                    screen.applyState(payload)
                }
            }
        }

        // --- Warps ---------------------------------------------------------------
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                OpenWarpsListPayload.TYPE,
                OpenWarpsListPayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playC2S().register(
                WarpActionPayload.TYPE,
                WarpActionPayload.STREAM_CODEC,
            )
        }
        ClientPlayNetworking.registerGlobalReceiver(OpenWarpsListPayload.TYPE) { payload, context ->
            val mc = context.client()
            mc.execute {
                val current = mc.field_1755
                if (current is com.syviro.warps.client.gui.WarpsListScreen) {
                    // An open WarpsListScreen is refreshed through updatePayload; otherwise a new
                    // list screen opens.
                    current.updatePayload(payload)
                } else {
                    mc.method_1507(com.syviro.warps.client.gui.WarpsListScreen(payload))
                }
            }
        }

        // --- Skin : payloads S2C ---------------------------------------------
        runCatching {
            // The skin module receives two S2C types that both carry the aspect list; only
            // EnterPlacementModePayload also changes the placement state.
            PayloadTypeRegistry.playS2C().register(
                EnterPlacementModePayload.TYPE,
                EnterPlacementModePayload.STREAM_CODEC,
            )
        }
        runCatching {
            PayloadTypeRegistry.playS2C().register(
                SyncAspectsPayload.TYPE,
                SyncAspectsPayload.STREAM_CODEC,
            )
        }
        // Payload C2S du module skin.
        runCatching {
            // PlacePreviewPayload is registered only for sending and has no receiver here.
            PayloadTypeRegistry.playC2S().register(
                PlacePreviewPayload.TYPE,
                PlacePreviewPayload.STREAM_CODEC,
            )
        }

        // SyncAspects : met à jour le cache d'aspects du contrôleur.
        ClientPlayNetworking.registerGlobalReceiver(SyncAspectsPayload.TYPE) { payload, context ->
            context.client().execute {
                // The controller's aspects are replaced by the payload's list through a plain
                // assignment, with no merge with earlier values.
                com.syviro.skin.client.PlasmaLookupController.aspects = payload.aspects
            }
        }

        // EnterPlacementMode (toggle) : met à jour le cache d'aspects, inverse
        // l'état actif du mode placement, puis affiche le nouvel état au joueur.
        ClientPlayNetworking.registerGlobalReceiver(EnterPlacementModePayload.TYPE) { payload, context ->
            context.client().execute {
                // Aspects are refreshed before the toggle, so the controller holds the latest list
                // whichever state placement mode ends in.
                com.syviro.skin.client.PlasmaLookupController.aspects = payload.aspects
                // The payload carries no target state, so each packet flips the flag. Starting
                // inactive, a first packet turns it on and shows the "activé" message; a second
                // packet turns it off with "désactivé".
                com.syviro.skin.client.PlasmaLookupController.placementActive =
                    !com.syviro.skin.client.PlasmaLookupController.placementActive

                // The message is chosen after the flip, so it reports the new state; the § codes
                // set the chat colours.
                val msg = if (com.syviro.skin.client.PlasmaLookupController.placementActive)
                    "§bMode placement activé §7— clic droit sur un bloc pour ouvrir le menu"
                else
                    "§7Mode placement désactivé"
                // If context.player() returns null, the message is skipped, but the toggle and the
                // aspect update above have already been applied.
                context.player()?.method_7353(
                    class_2561.method_43470(msg),
                    /* overlay */ true,
                )
            }
        }

        // Contrôleur du module skin (mode placement).
        com.syviro.skin.client.PlasmaLookupController.register()
    }
}
