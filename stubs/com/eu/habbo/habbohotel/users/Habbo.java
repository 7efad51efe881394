// Emulator stand-in. The user plays its own stats too.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;

import java.util.HashMap;
import java.util.Map;

public class Habbo {
    public Map<String, Object> cache = new HashMap<>();

    public Habbo getHabboStats() { return this; }

    /**
     * Prints to standard output instead of whispering in the room.
     */
    public void whisper(String message) { System.out.println(message); }

    public void whisper(String message, RoomChatMessageBubbles bubble) { System.out.println("[" + bubble + "] " + message); }
}
