// Emulator stand-in.
package com.eu.habbo.habbohotel.gameclients;

import com.eu.habbo.habbohotel.users.Habbo;

public class GameClient {
    private Habbo habbo = new Habbo();

    /**
     * Never null here, unlike before login.
     */
    public Habbo getHabbo() { return habbo; }
}
