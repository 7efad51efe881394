// Emulator stand-in.
package com.eu.habbo.plugin;

public abstract class HabboPlugin {
    public abstract void onEnable() throws Exception;

    public abstract void onDisable() throws Exception;
}
