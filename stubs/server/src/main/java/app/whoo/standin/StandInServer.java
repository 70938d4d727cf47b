// The stand-in of the app's server: a small working replacement of its REST API and ActionCable websocket,
// on localhost, with real state in memory. Start: mvn -q -f stubs/server/pom.xml compile exec:java
// (flags: --port N, default 8765; --state FILE to keep the state in a JSON file; --public-url URL for the
// URLs it hands out). In a test: new StandInServer().start(port) ... close().
package app.whoo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer implements AutoCloseable {

    public static final int DEFAULT_PORT = 8765;

    private final Path stateFile;
    private String publicUrl;
    final State state;
    Views views;
    private MockWebServer web;
    private Cable cable;
    private final List<Routes> routes = new ArrayList<>();

    /** One area of the API: answers the requests it knows, null for the others. */
    interface Routes {
        MockResponse route(Http r) throws Exception;
    }

    public StandInServer() {
        this(null, null);
    }

    /** stateFile may be null (memory only); publicUrl may be null (http://localhost:port/). */
    public StandInServer(Path stateFile, String publicUrl) {
        this.stateFile = stateFile;
        this.publicUrl = publicUrl;
        try {
            this.state = State.load(stateFile);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + stateFile, e);
        }
        routes.add(new Accounts(this));
        routes.add(new Social(this));
        routes.add(new Chat(this));
        routes.add(new Places(this));
        routes.add(new Extras(this));
    }

    public synchronized StandInServer start(int port) throws IOException {
        web = new MockWebServer();
        cable = new Cable(this);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // MockWebServer keeps every request for takeRequest(); the stand-in needs none of them.
                try {
                    web.takeRequest(0, TimeUnit.NANOSECONDS);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                return StandInServer.this.dispatch(request);
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), port);
        if (publicUrl == null) publicUrl = "http://localhost:" + web.getPort() + "/";
        if (!publicUrl.endsWith("/")) publicUrl += "/";
        views = new Views(state, publicUrl);
        return this;
    }

    public int port() {
        return web.getPort();
    }

    /** The base URL the app should use, ending with '/'. */
    public String url() {
        return publicUrl;
    }

    /** Set by tests only: whether the store confirms the subscriptions posted to the server (false: none is verified). */
    public volatile boolean storeConfirmsPurchases;

    /** Set by tests only: how long a room's first page of messages waits before it is read and answered, as on a busy server. */
    public volatile long firstPageLateMs;

    /** Read by tests: how many rooms' first pages of messages were asked for (counted as each request arrives). */
    public final AtomicInteger firstPagesAsked = new AtomicInteger();

    /** Turns the feature flag name (as the server names it, such as new_whoo_ui) on or off for the user userId. */
    public void featureFlag(long userId, String name, boolean on) {
        synchronized (state) {
            if (on) state.users.get(userId).featureFlags.add(name);
            else state.users.get(userId).featureFlags.remove(name);
        }
    }

    public synchronized void shutdown() throws IOException {
        if (cable != null) cable.shutdown();
        if (web != null) web.shutdown();
        synchronized (state) {
            state.save(stateFile);
        }
    }

    @Override
    public void close() throws IOException {
        shutdown();
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")) && path.split("\\?")[0].replaceAll("/+$", "").endsWith("/cable")) {
            return new MockResponse().withWebSocketUpgrade(cable.listener());
        }
        Http r = new Http(request);
        try {
            if (r.is("GET", "rooms/*/messages") && "1".equals(r.param("page"))) {
                firstPagesAsked.incrementAndGet();
                Thread.sleep(firstPageLateMs);
            }
            synchronized (state) {
                MockResponse answer = route(r);
                if (!r.method.equals("GET")) state.save(stateFile);
                return answer;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Http.error(500, "stand-in server error: " + e);
        }
    }

    private MockResponse route(Http r) throws Exception {
        if ("static".equals(r.seg(0)) && r.method.equals("GET")) {
            return handsOut(r) ? Http.bytes("image/png", Catalogue.picture(String.join("/", r.segments))) : Http.error(404, "No such picture.");
        }
        MockResponse open = Extras.open(this, r);
        if (open != null) return open;
        String auth = r.authorization;
        r.user = auth != null && auth.startsWith("Bearer ") ? state.userByToken(auth.substring(7).trim()) : null;
        boolean publicPath = Accounts.isPublic(r);
        if (r.user == null && !publicPath) return Http.error(401, "Unauthorized");
        if (r.user != null) r.user.loginDays.add(State.today());
        for (Routes routes : this.routes) {
            MockResponse answer = routes.route(r);
            if (answer != null) return answer;
        }
        return Http.error(404, "Not found: " + r.method + " /" + String.join("/", r.segments));
    }

    /** Whether static/... is a picture this server hands out: a held user's default one, a place's, a stamp's, a reaction's or the survey's. */
    private boolean handsOut(Http r) {
        String name = r.segments.size() == 3 ? r.seg(2) : "";
        long id = name.matches("\\d{1,18}\\.png") ? Long.parseLong(name.substring(0, name.length() - 4)) : -1;
        return switch (String.valueOf(r.seg(1))) {
            case "profiles" -> state.users.containsKey(id);
            case "places" -> Places.places(state).contains(state.checkIns.get(id));
            case "stamps" -> Catalogue.isStamp(id);
            case "reactions" -> Catalogue.isReaction(id);
            case "pictures" -> List.of("logo.png", "survey_start.png", "survey_thanks.png").contains(name);
            default -> false;
        };
    }

    // --- events the routes raise ---------------------------------------------------------------

    /** A push the server would send to user; the Firebase Messaging stand-in fetches it from /stand-in/pushes. */
    void push(State.User to, String name, String payload, Long id, String title, String body) {
        Map<String, Object> push = new LinkedHashMap<>();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("name", name);
        if (payload != null) data.put("payload", payload);
        if (id != null) data.put("id", String.valueOf(id));
        push.put("data", data);
        if (title != null) {
            Map<String, String> n = new LinkedHashMap<>();
            n.put("title", title);
            n.put("body", body == null ? "" : body);
            push.put("notification", n);
        }
        push.put("created_at", State.now());
        state.push(to.id, push);
    }

    void friendEvent(State.User to, String actionType) {
        JsonObject o = new JsonObject();
        o.addProperty("action_type", actionType);
        cable.broadcast("FriendsChannel", to.uid, o);
    }

    void roomsChanged(State.Room room) {
        for (Long id : room.memberIds) roomChanged(room, id);
    }

    /** Tells the user userId on RoomsChannel that room changed for them. */
    void roomChanged(State.Room room, long userId) {
        State.User u = state.users.get(userId);
        if (u == null) return;
        JsonObject o = new JsonObject();
        o.addProperty("room_id", room.id);
        o.addProperty("state", "updated");
        cable.broadcast("RoomsChannel", u.uid, o);
    }

    /** A RoomChannel event: {"text": text, "state": kind} (or {"data":...} for unread counts). */
    void roomEvent(State.Room room, String key, JsonElement text, String kind) {
        JsonObject o = new JsonObject();
        o.add(key, text);
        o.addProperty("state", kind);
        cable.broadcast("RoomChannel", room.uid, o);
    }

    /** The user's new location goes to every friend who may see it: socket and push. */
    void locationChanged(State.User owner) {
        for (State.User friend : state.friendsOf(owner.id)) {
            if (state.blockedEitherWay(owner.id, friend.id)) continue;
            if (views.sharingType(owner.id, friend.id) == 2) continue;
            JsonObject location = views.location(owner, friend);
            if (location == null) continue;
            cable.broadcast("LocationsChannel", friend.uid, location);
            push(friend, "location", Http.GSON.toJson(location), owner.id, null, null);
        }
    }

    boolean canSubscribe(String channel, long uid, long userId) {
        synchronized (state) {
            if (channel.equals("RoomChannel")) {
                for (State.Room room : state.rooms.values()) {
                    if (room.uid == uid) return userId < 0 || room.memberIds.contains(userId);
                }
                return false;
            }
            for (State.User u : state.users.values()) if (u.uid == uid) return true;
            return false;
        }
    }

    /** A client's perform: typing ("received") is echoed to the room; "read" marks the room read. */
    void perform(String channel, long uid, long userId, JsonObject data) {
        synchronized (state) {
            if (!channel.equals("RoomChannel")) return;
            State.Room room = null;
            for (State.Room x : state.rooms.values()) if (x.uid == uid) room = x;
            if (room == null) return;
            String action = data.has("action") ? data.get("action").getAsString() : "";
            if (action.equals("read") && userId >= 0) {
                Chat.markRead(this, room, userId);
                return;
            }
            cable.broadcast("RoomChannel", uid, data);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = DEFAULT_PORT;
        Path file = null;
        String url = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--state" -> file = Path.of(args[++i]);
                case "--public-url" -> url = args[++i];
                default -> {
                    System.err.println("usage: StandInServer [--port N] [--state FILE] [--public-url URL]");
                    System.exit(2);
                }
            }
        }
        StandInServer server = new StandInServer(file, url).start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.shutdown();
            } catch (IOException ignored) {
                // Stopping anyway.
            }
        }));
        System.out.println("stand-in server on " + server.url() + " (websocket " + server.url().replaceFirst("^http", "ws") + "cable)");
        Thread.currentThread().join();
    }
}
