// Emulator stand-in: one object plays all its managers, a second its settings.
package com.eu.habbo;

import com.eu.habbo.habbohotel.catalog.*;
import com.eu.habbo.habbohotel.commands.*;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.incoming.MessageHandler;
import com.eu.habbo.plugin.*;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.eu.habbo.plugin.events.users.UserExitRoomEvent;
import org.mariadb.jdbc.MariaDbDataSource;

import javax.sql.DataSource;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.*;

public class Emulator {
    public static boolean isReady, isShuttingDown;
    private static final Emulator EMULATOR = new Emulator(), CONFIG = new Emulator();

    Map<String, String> values = new HashMap<>();
    Map<Method, EventListener> handlers = new HashMap<>();
    Map<Integer, List<ICallable>> callables = new HashMap<>();
    public Map<Integer, CatalogPage> catalogPages = new HashMap<>();

    public static Emulator getPluginManager() { return EMULATOR; }
    public static Emulator getLogging() { return EMULATOR; }
    public static Emulator getTexts() { return EMULATOR; }
    public static Emulator getConfig() { return CONFIG; }
    public static Emulator getGameEnvironment() { return EMULATOR; }
    public static Emulator getGameServer() { return EMULATOR; }
    public static Emulator getDatabase() { return EMULATOR; }
    public Emulator getPermissionsManager() { return this; }
    public Emulator getCatalogManager() { return this; }
    public Emulator getPacketManager() { return this; }

    public void registerEvents(EventListener listener, HabboPlugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
    }

    private void fire(Object event) throws Exception {
        for (Map.Entry<Method, EventListener> handler : handlers.entrySet())
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) handler.getKey().invoke(handler.getValue(), event);
    }

    public void logStart(String line) { System.out.println(line); }
    public void logShutdownLine(String line) { System.out.println(line); }
    /**
     * This stub only prints a line, whereas the emulator's permissions manager reloads the
     * permission data.
     */
    public void reload() { System.out.println("Permissions reloaded"); }

    public void register(String key, String value) { values.putIfAbsent(key, value); }
    public String getValue(String key) { return values.get(key); }
    public int getInt(String key) { return Integer.parseInt(values.get(key)); }

    public void registerCallable(int header, ICallable callable) { callables.computeIfAbsent(header, h -> new ArrayList<>()).add(callable); }

    /**
     * This stub only prints the amount and item name, whereas the emulator's purchase charges the
     * user and delivers the items.
     */
    public void purchaseItem(CatalogPage page, CatalogItem item, Habbo habbo, int amount, String extraData, boolean free) {
        System.out.println("Bought " + amount + " x " + item.name);
    }

    public DataSource getDataSource() throws SQLException { return new MariaDbDataSource("jdbc:mariadb://localhost/habbo?user=habbo&password=habbo"); }

    public static void main(String[] args) throws Exception {
        String json = new Scanner(Emulator.class.getResourceAsStream("/plugin.json")).useDelimiter("\\Z").next();
        HabboPlugin plugin = (HabboPlugin) Class.forName(json.split("\"main\": \"")[1].split("\"")[0]).newInstance();
        plugin.onEnable();
        isReady = true;
        EMULATOR.fire(new EmulatorLoadedEvent());
        CatalogPage page = new CatalogPage();
        page.put(1, new CatalogItem("chair"));
        page.put(2, new CatalogItem("table"));
        EMULATOR.catalogPages.put(1, page);
        GameClient client = new GameClient();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            if (words[0].startsWith(":")) {
                words[0] = words[0].substring(1);
                for (Command command : CommandHandler.commands)
                    if (Arrays.asList(command.keys).contains(words[0])) command.handle(client, words);
            } else if (words[0].equals("buy")) {
                MessageHandler handler = new MessageHandler();
                handler.client = client;
                handler.packet = new ClientMessage(Integer.parseInt(words[1]), Integer.parseInt(words[2]), "", 1);
                for (ICallable callable : EMULATOR.callables.getOrDefault(3492, new ArrayList<>())) callable.call(handler);
                if (!handler.isCancelled) {
                    CatalogPage bought = EMULATOR.catalogPages.get(handler.packet.readInt());
                    CatalogItem item = bought.getCatalogItem(handler.packet.readInt());
                    handler.packet.readString();
                    EMULATOR.purchaseItem(bought, item, client.getHabbo(), handler.packet.readInt(), "", false);
                }
            } else if (words[0].equals("leave")) {
                EMULATOR.fire(new UserExitRoomEvent(client.getHabbo()));
            }
        }
        plugin.onDisable();
    }
}
