/*
 * Handles a catalog purchase packet only when the user's stats cache holds a buy amount. In that
 * case it cancels the handler, reads the page id, item id and extra data string from the packet in
 * that order, and buys that many of the item. Otherwise it leaves the packet unread and untouched.
 */
package com.pridaza.buycommand.events;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.catalog.CatalogItem;
import com.eu.habbo.habbohotel.catalog.CatalogPage;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.ICallable;
import com.eu.habbo.messages.incoming.MessageHandler;
import com.pridaza.buycommand.BuyCommand;

public class CatalogBuyItemEvent implements ICallable {
    @Override
    public void call(MessageHandler handler) {
        Habbo habbo = handler.client.getHabbo();
        if (habbo.getHabboStats().cache.containsKey(BuyCommand.BUY_AMOUNT_KEY)) {
            handler.isCancelled = true;
            CatalogPage page = Emulator.getGameEnvironment().getCatalogManager().catalogPages.get(handler.packet.readInt());
            CatalogItem item = page.getCatalogItem(handler.packet.readInt());
            String extraData = handler.packet.readString();
            // The cached amount is cast to int, so it must be an Integer. It is not removed here,
            // so it applies to every later purchase while the key stays in the cache.
            Emulator.getGameEnvironment().getCatalogManager().purchaseItem(page, item, habbo, (int) habbo.getHabboStats().cache.get(BuyCommand.BUY_AMOUNT_KEY), extraData, false);
        }
    }
}
