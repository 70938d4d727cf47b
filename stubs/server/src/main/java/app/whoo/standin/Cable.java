// The stand-in of the app's server: the ActionCable websocket on /cable (welcome, pings, subscriptions,
// performs and broadcasts for LocationsChannel, FriendsChannel, RoomsChannel and RoomChannel).
package app.whoo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class Cable {

    static final Set<String> CHANNELS = Set.of("LocationsChannel", "FriendsChannel", "RoomsChannel", "RoomChannel");

    /** One subscription: the socket, the identifier string as the client sent it, and its parsed form. */
    private static final class Subscription {
        final WebSocket socket;
        final String identifier;
        final String channel;
        final long uid;
        final long userId;

        Subscription(WebSocket socket, String identifier, String channel, long uid, long userId) {
            this.socket = socket;
            this.identifier = identifier;
            this.channel = channel;
            this.uid = uid;
            this.userId = userId;
        }
    }

    private final StandInServer server;
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-cable-ping");
        t.setDaemon(true);
        return t;
    });

    Cable(StandInServer server) {
        this.server = server;
        pinger.scheduleAtFixedRate(this::ping, 3, 3, TimeUnit.SECONDS);
    }

    WebSocketListener listener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.add(webSocket);
                webSocket.send("{\"type\":\"welcome\"}");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handle(webSocket, text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                drop(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                drop(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                drop(webSocket);
            }
        };
    }

    private void drop(WebSocket socket) {
        sockets.remove(socket);
        subscriptions.removeIf(s -> s.socket == socket);
    }

    private void ping() {
        String ping = "{\"type\":\"ping\",\"message\":" + System.currentTimeMillis() / 1000 + "}";
        for (WebSocket s : sockets) s.send(ping);
    }

    void shutdown() {
        pinger.shutdownNow();
        // Each socket is closed with code 1001 and gets no message first. An ActionCable server
        // that restarts first sends each client a disconnect message with reason server_restart
        // and reconnect true, then closes it.
        for (WebSocket s : sockets) s.close(1001, "server stopping");
        sockets.clear();
        subscriptions.clear();
    }

    private void handle(WebSocket socket, String text) {
        JsonObject command;
        JsonObject identifier;
        String id;
        try {
            command = JsonParser.parseString(text).getAsJsonObject();
            id = command.get("identifier").getAsString();
            identifier = JsonParser.parseString(id).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String kind = command.has("command") ? command.get("command").getAsString() : "";
        String channel = identifier.has("channel") ? identifier.get("channel").getAsString() : "";
        switch (kind) {
            case "subscribe" -> {
                long uid = number(identifier, "uid");
                long userId = number(identifier, "user_id");
                if (!CHANNELS.contains(channel) || uid < 0 || !server.canSubscribe(channel, uid, userId)) {
                    socket.send(reply(id, "reject_subscription"));
                    return;
                }
                subscriptions.removeIf(s -> s.socket == socket && s.identifier.equals(id));
                subscriptions.add(new Subscription(socket, id, channel, uid, userId));
                socket.send(reply(id, "confirm_subscription"));
            }
            case "unsubscribe" -> subscriptions.removeIf(s -> s.socket == socket && s.identifier.equals(id));
            case "message" -> {
                JsonObject data;
                try {
                    data = JsonParser.parseString(command.get("data").getAsString()).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                boolean subscribed = subscriptions.stream().anyMatch(s -> s.socket == socket && s.identifier.equals(id));
                if (subscribed) server.perform(channel, number(identifier, "uid"), number(identifier, "user_id"), data);
            }
            default -> {
            }
        }
    }

    private static long number(JsonObject o, String key) {
        try {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? -1 : e.getAsLong();
        } catch (RuntimeException ex) {
            return -1;
        }
    }

    private static String reply(String identifier, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("identifier", identifier);
        o.addProperty("type", type);
        return o.toString();
    }

    /** Sends message to every subscription of channel whose uid is uid. */
    void broadcast(String channel, long uid, JsonElement message) {
        List<Subscription> targets = new ArrayList<>();
        for (Subscription s : subscriptions) if (s.channel.equals(channel) && s.uid == uid) targets.add(s);
        for (Subscription s : targets) {
            JsonObject o = new JsonObject();
            o.addProperty("identifier", s.identifier);
            o.add("message", message);
            s.socket.send(o.toString());
        }
    }
}
