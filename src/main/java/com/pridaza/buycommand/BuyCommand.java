/*
 * Plugin that adds a :buy command, which stores an amount in the user's stats cache, and registers
 * a handler for an incoming packet. Setup runs once the emulator is ready. It runs either directly
 * from onEnable, when the emulator has already loaded, or from the EmulatorLoadedEvent listener
 * through the static INSTANCE. Setup registers the chat texts, a default for the max-amount
 * config, a permission column, the command and the packet handler. The cached amount lives under
 * BUY_AMOUNT_KEY and is removed when the user leaves a room.
 */
package com.pridaza.buycommand;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.eu.habbo.plugin.events.users.UserExitRoomEvent;
import com.pridaza.buycommand.commands.RealBuyCommand;
import com.pridaza.buycommand.events.CatalogBuyItemEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class BuyCommand extends HabboPlugin implements EventListener {
    /**
     * Set in onEnable; the static onEmulatorLoaded handler dereferences it, so it must be assigned
     * before that event is delivered.
     */
    public static BuyCommand INSTANCE = null;
    public static String BUY_AMOUNT_KEY = "buy.amount.key";

    @Override
    public void onEnable() throws Exception {
        BuyCommand.INSTANCE = this;
        Emulator.getPluginManager().registerEvents(this, this);

        // When the emulator is already running, setup runs here instead of waiting for the
        // EmulatorLoadedEvent listener.
        if (Emulator.isReady && !Emulator.isShuttingDown)
            this.enableCommands();

        Emulator.getLogging().logStart("[BuyCommand] Started Buy Command Plugin");
    }

    @Override
    public void onDisable() throws Exception {
        Emulator.getLogging().logShutdownLine("[BuyCommand] Stopped Buy Command Plugin");
    }

    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event) {
        BuyCommand.INSTANCE.enableCommands();
    }

    public boolean hasPermission(Habbo habbo, String permission) {
        return false;
    }

    private void enableCommands() {
        Emulator.getTexts().register("commands.description.cmd_buy", ":buy <amount>");

        Emulator.getTexts().register("buy.cmd_buy.keys", "buy");
        Emulator.getTexts().register("buy.cmd_buy.error", "Please fill in the amount of furniture you want to buy");
        Emulator.getTexts().register("buy.cmd_buy.success", "Successfully set the buy amount to %amount%");
        Emulator.getTexts().register("buy.cmd_buy.max", "The max amount to buy furniture is %amount%");
        // The default of 100 is the upper bound that RealBuyCommand checks amounts against and
        // quotes in its max message.
        Emulator.getConfig().register("buy.cmd_buy.max_amount", "100");

        // The call returns true only when the ALTER succeeds, since defaultReturn is false here,
        // so permissions are reloaded only when the column is newly added.
        boolean reloadPermissions = this.registerPermission("cmd_buy", "'0', '1'", "1", false);

        if (reloadPermissions) {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }

        // The keys text is semicolon-separated; the default "buy" yields the single key buy.
        CommandHandler.addCommand(new RealBuyCommand("cmd_buy", Emulator.getTexts().getValue("buy.cmd_buy.keys").split(";")));

        // Hook the plugin's handler into incoming packet 3492
        Emulator.getGameServer().getPacketManager().registerCallable(3492, new CatalogBuyItemEvent());
    }

    // Adds the permission column; if the statement fails (e.g. column already exists) defaultReturn is returned
    private boolean registerPermission(String name, String options, String defaultValue, boolean defaultReturn) {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + name + "` ENUM(  " + options + " ) NOT NULL DEFAULT  '" + defaultValue + "'")) {
            statement.execute();
            return true;
        } catch (SQLException e) {
            return defaultReturn;
        }
    }

    @EventHandler
    public static void onUserExitRoomEvent(UserExitRoomEvent event) {
        if (event.habbo != null) {
            // Removing the entry on room exit means a stored amount lasts only until the user
            // leaves their current room.
            if (event.habbo.getHabboStats().cache.containsKey(BUY_AMOUNT_KEY)) {
                event.habbo.getHabboStats().cache.remove(BUY_AMOUNT_KEY);
            }
        }
    }
}
