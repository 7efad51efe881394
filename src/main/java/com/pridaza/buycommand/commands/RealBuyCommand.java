/*
 * Handles ":buy <amount>": parses the second parameter, checks it against the range 1 to the
 * configured max_amount, and stores it in the user's stats cache under BuyCommand.BUY_AMOUNT_KEY.
 * Every path whispers feedback and returns true.
 */
package com.pridaza.buycommand.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.pridaza.buycommand.BuyCommand;

public class RealBuyCommand extends Command {

    public RealBuyCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] params) throws Exception {
        if (params.length == 2) {
            int amount = 0;
            try {
                // A value such as "abc", or one outside int range, lands in the catch and shows
                // the usage error.
                amount = Integer.parseInt(params[1]);
            } catch (Exception e) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("buy.cmd_buy.error"), RoomChatMessageBubbles.ALERT);
                return true;
            }
            // With the default max of 100, the values 0 and 101 are rejected while 1 through 100
            // pass.
            if (amount <= 0 || amount > Emulator.getConfig().getInt("buy.cmd_buy.max_amount")) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("buy.cmd_buy.max").replace("%amount%", Emulator.getConfig().getValue("buy.cmd_buy.max_amount")), RoomChatMessageBubbles.ALERT);
                return true;
            }

            // Replaces any amount stored earlier.
            gameClient.getHabbo().getHabboStats().cache.put(BuyCommand.BUY_AMOUNT_KEY, amount);
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("buy.cmd_buy.success").replace("%amount%", amount + ""));
        } else {
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("buy.cmd_buy.error"), RoomChatMessageBubbles.ALERT);
        }
        return true;
    }
}
