// The stand-in of the app's server: friends, friend requests, friendships, users, blocks, bumps,
// location sharing modes, notifications and the watch log.
package app.whoo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class Social implements StandInServer.Routes {

    static final int PAGE_SIZE = 20;

    private final StandInServer server;

    Social(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse route(Http r) {
        State s = server.state;
        Views v = server.views;
        State.User me = r.user;
        if (me == null) return null;
        if (r.is("POST", "friends")) return request(me, r.param("user_id"));
        if (r.is("GET", "friends")) {
            String name = r.param("name");
            List<State.User> list = new ArrayList<>();
            for (State.User u : s.friendsOf(me.id)) if (matches(u, name)) list.add(u);
            JsonObject o = friends(list, me, null);
            if ("monitoring_user".equals(r.param("required_type"))) {
                JsonArray ids = new JsonArray();
                for (State.MonitoringSpot m : s.monitoringSpots.values()) {
                    if (m.ownerId == me.id && !contains(ids, m.targetUserId)) ids.add(m.targetUserId);
                }
                o.add("monitored_user_ids", ids);
            }
            return Http.ok(o);
        }
        if (r.is("GET", "friends/history")) {
            List<State.Friendship> fs = new ArrayList<>();
            for (State.Friendship f : s.friendships) if (f.state == 1 && (f.userId == me.id || f.friendId == me.id)) fs.add(f);
            fs.sort(Comparator.comparing((State.Friendship f) -> Accounts.nz(f.acceptedAt)).reversed());
            List<State.User> list = new ArrayList<>();
            for (State.Friendship f : fs) list.add(s.users.get(f.userId == me.id ? f.friendId : f.userId));
            return Http.ok(friends(list, me, null));
        }
        if (r.is("GET", "friends/best")) {
            List<State.User> list = s.friendsOf(me.id);
            Map<Long, Integer> counts = new LinkedHashMap<>();
            for (State.Message m : s.messages.values()) {
                State.Room room = s.rooms.get(m.roomId);
                if (room == null || room.roomType != 0 || !room.memberIds.contains(me.id)) continue;
                for (Long id : room.memberIds) if (id != me.id) counts.merge(id, 1, Integer::sum);
            }
            list.sort(Comparator.comparing((State.User u) -> counts.getOrDefault(u.id, 0)).reversed());
            return Http.ok(friends(list.subList(0, Math.min(list.size(), 10)), me, null));
        }
        if (r.is("GET", "friends/location_sharings")) return Http.ok(sharings(me, List.of()));
        if (r.is("PATCH", "friends/location_sharings")) return updateSharings(r, me);
        if (r.is("GET", "friends/recommend")) {
            List<State.User> list = new ArrayList<>();
            for (State.User u : s.users.values()) {
                if (u.id == me.id || s.friendship(me.id, u.id) != null || s.blockedEitherWay(me.id, u.id)) continue;
                if (!u.allowRecommendedUsers || u.privateMode) continue;
                list.add(u);
            }
            list.sort(Comparator.comparing((State.User u) -> -mutualCount(me.id, u.id)));
            return Http.ok(page(list, pageParam(r), me));
        }
        if (r.is("GET", "friends/requested")) {
            List<State.User> list = new ArrayList<>();
            for (State.Friendship f : s.friendships) {
                if (f.state == 0 && f.friendId == me.id && f.holdedAt == null) list.add(s.users.get(f.userId));
            }
            return Http.ok(friends(list, me, null));
        }
        if (r.is("GET", "friends/search")) {
            // Any user by ID or name, friend or not (the ID search of add friend offers the request from here);
            // not the caller, nor a user who blocks the caller.
            String name = r.param("display_name");
            List<State.User> list = new ArrayList<>();
            for (State.User u : s.users.values()) {
                if (u.id == me.id || s.blocking(u.id, me.id) || name == null || name.isBlank()) continue;
                if (matches(u, name)) list.add(u);
            }
            return Http.ok(friends(list, me, null));
        }
        if (r.is("DELETE", "friends/*")) {
            State.User other = s.users.get(r.id(1));
            State.Friendship f = other == null ? null : s.friendship(me.id, other.id);
            if (f == null) return Http.error(404, "Not a friend.");
            s.friendships.remove(f);
            server.friendEvent(other, "delete");
            return Http.noContent();
        }
        if (r.is("GET", "friendships/list")) {
            String state = Accounts.nz(r.param("state"));
            List<State.User> list = new ArrayList<>();
            for (State.Friendship f : s.friendships) {
                if (f.state != 0) continue;
                if (state.startsWith("hold") && f.friendId == me.id && f.holdedAt != null) list.add(s.users.get(f.userId));
                if (state.startsWith("request") && f.userId == me.id) list.add(s.users.get(f.friendId));
            }
            return Http.ok(page(list, pageParam(r), me));
        }
        if (r.is("PATCH", "friendships/*/hold")) {
            State.Friendship f = friendshipById(r.id(1));
            if (f == null || f.friendId != me.id || f.state != 0) return Http.error(404, "No such friend request.");
            f.holdedAt = State.now();
            return Http.noContent();
        }
        if (r.is("DELETE", "friendships/*/reject")) {
            State.Friendship f = friendshipById(r.id(1));
            if (f == null || f.friendId != me.id || f.state != 0) return Http.error(404, "No such friend request.");
            s.friendships.remove(f);
            return Http.noContent();
        }
        if (r.is("DELETE", "friendships/*/retire")) {
            // The app sends the other user's id; a friendship id of the caller's own request works too.
            State.Friendship f = s.friendship(me.id, r.id(1));
            if (f == null || f.state != 0) {
                State.Friendship byId = friendshipById(r.id(1));
                f = byId != null && byId.state == 0 && (byId.userId == me.id || byId.friendId == me.id) ? byId : null;
            }
            if (f == null || f.state != 0) return Http.error(404, "No such friend request.");
            s.friendships.remove(f);
            State.User other = s.users.get(f.userId == me.id ? f.friendId : f.userId);
            if (other != null) server.friendEvent(other, "delete");
            return Http.noContent();
        }
        if (r.is("GET", "users/*/username")) {
            State.User u = s.userByName(r.seg(1));
            if (u == null || s.blocking(u.id, me.id)) return Http.error(404, "User not found.");
            return Http.ok(detail(u, me, false));
        }
        if (r.is("GET", "users/*") || r.is("GET", "v2/users/*")) {
            boolean v2 = r.seg(0).equals("v2");
            State.User u = s.users.get(r.id(v2 ? 2 : 1));
            if (u == null) return Http.error(404, "User not found.");
            if (u.id != me.id) s.watches.computeIfAbsent(State.today() + ":" + u.id, k -> new LinkedHashMap<>()).merge(me.id, 1, Integer::sum);
            return Http.ok(detail(u, me, v2));
        }
        if (r.is("GET", "users/*/friends")) {
            State.User u = s.users.get(r.id(1));
            if (u == null) return Http.error(404, "User not found.");
            if (!canSeeFriends(u, me)) return Http.ok(friends(List.of(), me, null));
            return Http.ok(userFriends(s.friendsOf(u.id), Accounts.parseInt(Accounts.nz(r.param("page")), 0), me));
        }
        if (r.is("GET", "users/*/your_world")) {
            State.User u = s.users.get(r.id(1));
            if (u == null) return Http.error(404, "User not found.");
            JsonObject o = new JsonObject();
            o.addProperty("footprint_uuid", Accounts.nz(u.footprintUuid));
            JsonArray checkins = new JsonArray();
            if (u.id == me.id || s.friends(u.id, me.id)) {
                for (State.CheckIn c : s.checkIns.values()) if (c.userId == u.id) checkins.add(v.checkIn(c));
            }
            o.add("user_checkins", checkins);
            return Http.ok(o);
        }
        if (r.is("GET", "users/*/room")) {
            State.User u = s.users.get(r.id(1));
            if (u == null) return Http.error(404, "User not found.");
            JsonObject o = new JsonObject();
            if (!s.friends(u.id, me.id) && u.id != me.id) {
                o.add("room", null);
                o.add("errors", Http.GSON.toJsonTree(List.of("You can talk with friends only.")));
            } else {
                o.add("room", v.room(Chat.directRoom(server, me, u), me));
                o.add("errors", new JsonArray());
            }
            return Http.ok(o);
        }
        if (r.is("GET", "users/*/pops") || r.is("GET", "users/*/leader_board")) {
            State.User u = s.users.get(r.id(1));
            if (u == null) return Http.error(404, "User not found.");
            List<State.User> list = !canSeeFriends(u, me) ? List.of() : r.seg(2).equals("pops") ? v.popGivers(u.id) : s.friendsOf(u.id);
            int limit = Accounts.parseInt(Accounts.nz(r.param("limit")), PAGE_SIZE);
            int page = Accounts.parseInt(Accounts.nz(r.param("page")), 1);
            return Http.ok(page(list, page, limit, me));
        }
        if (r.is("POST", "users/*/block")) {
            State.User u = s.users.get(r.id(1));
            if (u == null || u.id == me.id) return Http.error(404, "User not found.");
            if (!s.blocking(me.id, u.id)) {
                State.Block b = new State.Block();
                b.blockerId = me.id;
                b.blockedId = u.id;
                s.blocks.add(b);
            }
            State.Friendship f = s.friendship(me.id, u.id);
            if (f != null) {
                s.friendships.remove(f);
                server.friendEvent(u, "delete");
            }
            return Http.noContent();
        }
        if (r.is("DELETE", "users/*/block_release")) {
            s.blocks.removeIf(b -> b.blockerId == me.id && b.blockedId == r.id(1));
            return Http.noContent();
        }
        if (r.is("GET", "user/blocks")) {
            List<State.User> list = new ArrayList<>();
            for (State.Block b : s.blocks) if (b.blockerId == me.id && s.users.containsKey(b.blockedId)) list.add(s.users.get(b.blockedId));
            JsonObject p = page(list, pageParam(r), me);
            JsonObject o = new JsonObject();
            o.add("users", p.get("friends"));
            o.add("next_page", p.get("next_page"));
            return Http.ok(o);
        }
        if (r.is("POST", "user/app_icons/*")) {
            me.appIcons.add(r.id(2));
            return Http.noContent();
        }
        if (r.is("POST", "user/bump")) {
            for (String id : Accounts.nz(r.param("user[friend_ids]")).split(",")) {
                long other = Accounts.parseInt(id, -1);
                if (other < 0 || !s.friends(me.id, other)) continue;
                List<Long> list = s.bumps.computeIfAbsent(other, k -> new ArrayList<>());
                list.remove(me.id);
                list.add(me.id);
                server.push(s.users.get(other), "focus_friend", null, me.id, me.displayName, "bumped you");
            }
            return Http.noContent();
        }
        if (r.is("GET", "user/bump")) {
            List<State.User> list = new ArrayList<>();
            for (Long id : s.bumps.getOrDefault(me.id, List.of())) if (s.users.containsKey(id)) list.add(0, s.users.get(id));
            JsonObject o = new JsonObject();
            o.add("users", v.users(list, me));
            return Http.ok(o);
        }
        if (r.is("GET", "notifications")) {
            List<State.Notification> list = new ArrayList<>();
            for (State.Notification n : s.notifications) if (n.userId == me.id && s.users.containsKey(n.friendId)) list.add(0, n);
            int page = Math.max(1, Accounts.parseInt(Accounts.nz(r.param("page")), 1));
            int from = (page - 1) * PAGE_SIZE;
            JsonArray items = new JsonArray();
            for (int i = from; i < Math.min(list.size(), from + PAGE_SIZE); i++) {
                items.add(v.notification(list.get(i), me));
                list.get(i).seen = true;
            }
            JsonObject o = new JsonObject();
            o.add("user_notifications", items);
            o.addProperty("next_page", from + PAGE_SIZE < list.size() ? page + 1 : null);
            return Http.ok(o);
        }
        if (r.is("GET", "notifications/new")) {
            boolean any = s.notifications.stream().anyMatch(n -> n.userId == me.id && !n.seen);
            JsonObject o = new JsonObject();
            o.addProperty("has_new_notification", any);
            return Http.ok(o);
        }
        if (r.is("GET", "watch_log")) {
            Map<Long, Integer> watchers = s.watches.getOrDefault(State.today() + ":" + me.id, Map.of());
            int total = 0;
            JsonArray users = new JsonArray();
            for (Map.Entry<Long, Integer> e : watchers.entrySet()) {
                total += e.getValue();
                State.User u = s.users.get(e.getKey());
                if (u == null) continue;
                JsonObject w = new JsonObject();
                w.addProperty("id", u.id);
                w.addProperty("display_name", u.displayName);
                w.addProperty("username", u.username);
                w.addProperty("profile_image", v.profileImage(u));
                w.addProperty("watch_count", e.getValue());
                users.add(w);
            }
            JsonObject o = new JsonObject();
            o.addProperty("watch_count", total);
            o.addProperty("watch_user_count", users.size());
            o.add("watch_users", users);
            return Http.ok(o);
        }
        return null;
    }

    /** Sends a friend request to userId, or accepts the one userId sent. */
    private MockResponse request(State.User me, String userId) {
        State s = server.state;
        State.User other = s.users.get((long) Accounts.parseInt(Accounts.nz(userId), -1));
        JsonObject o = new JsonObject();
        if (other == null || other.id == me.id) return Http.error(404, "User not found.");
        if (s.blockedEitherWay(me.id, other.id)) {
            o.add("friend", server.views.user(other, me));
            o.add("errors", Http.GSON.toJsonTree(List.of("You cannot add this user.")));
            return Http.ok(o);
        }
        State.Friendship f = s.friendship(me.id, other.id);
        if (f == null) {
            f = new State.Friendship();
            f.id = s.newId();
            f.userId = me.id;
            f.friendId = other.id;
            f.state = 0;
            f.createdAt = State.now();
            s.friendships.add(f);
            notify(other, "request_friendship", me, f);
            server.push(other, "friend", null, me.id, me.displayName, "sent you a friend request");
            server.friendEvent(other, "request");
        } else if (f.state == 0 && f.friendId == me.id) {
            f.state = 1;
            f.acceptedAt = State.now();
            notify(other, "accept_friendship", me, f);
            server.push(other, "friend", null, me.id, me.displayName, "accepted your friend request");
            server.friendEvent(other, "accept");
            server.friendEvent(me, "accept");
        }
        o.add("friend", server.views.user(other, me));
        o.add("errors", new JsonArray());
        return Http.ok(o);
    }

    private void notify(State.User to, String type, State.User from, State.Friendship f) {
        State.Notification n = new State.Notification();
        n.id = server.state.newId();
        n.userId = to.id;
        n.type = type;
        n.friendId = from.id;
        n.friendshipId = f == null ? null : f.id;
        n.createdAt = State.now();
        server.state.notifications.add(n);
    }

    private JsonObject sharings(State.User me, List<String> errors) {
        JsonArray ambiguous = new JsonArray();
        JsonArray freeze = new JsonArray();
        for (State.User f : server.state.friendsOf(me.id)) {
            int type = server.views.sharingType(me.id, f.id);
            if (type == 1) ambiguous.add(f.id);
            if (type == 2) freeze.add(f.id);
        }
        JsonObject o = new JsonObject();
        o.add("ambiguous", ambiguous);
        o.add("freeze", freeze);
        o.add("errors", Http.GSON.toJsonTree(errors));
        return o;
    }

    private MockResponse updateSharings(Http r, State.User me) {
        State s = server.state;
        int mode = Accounts.parseInt(Accounts.nz(r.param("location_sharing[mode]")), 0);
        String expire = r.param("location_sharing[expire_time_in_ms]");
        // No limit comes as 0, as no time does.
        long expiresAt = expire == null || Long.parseLong(expire.trim()) == 0 ? 0 : System.currentTimeMillis() + Long.parseLong(expire.trim());
        for (String id : Accounts.nz(r.param("location_sharing[user_ids]")).split(",")) {
            long friendId = Accounts.parseInt(id, -1);
            if (friendId < 0) continue;
            s.sharings.removeIf(x -> x.ownerId == me.id && x.friendId == friendId);
            if (mode == 0) continue;
            State.Sharing sh = new State.Sharing();
            sh.ownerId = me.id;
            sh.friendId = friendId;
            sh.mode = mode == 1 ? "ambiguous" : "freeze";
            sh.expiresAt = expiresAt;
            State.Location now = s.locations.get(me.id);
            sh.location = now == null ? null : Http.GSON.fromJson(Http.GSON.toJson(now), State.Location.class);
            s.sharings.add(sh);
        }
        return Http.ok(sharings(me, List.of()));
    }

    private JsonObject detail(State.User u, State.User me, boolean v2) {
        State s = server.state;
        JsonObject o = new JsonObject();
        o.add("user", server.views.user(u, me));
        List<State.User> friends = canSeeFriends(u, me) ? s.friendsOf(u.id) : List.of();
        JsonObject first = userFriends(friends, 0, me);
        o.add("friends", first.get("friends"));
        if (v2) {
            o.add("next_page", first.get("next_page"));
            o.addProperty("total_count", friends.size());
            o.addProperty("mutual_total_count", mutualCount(me.id, u.id));
        }
        return o;
    }

    private boolean canSeeFriends(State.User u, State.User me) {
        return u.id == me.id || server.state.friends(u.id, me.id);
    }

    private int mutualCount(long a, long b) {
        int n = 0;
        for (State.User u : server.state.friendsOf(a)) if (server.state.friends(u.id, b)) n++;
        return n;
    }

    private State.Friendship friendshipById(long id) {
        for (State.Friendship f : server.state.friendships) if (f.id == id) return f;
        return null;
    }

    private static boolean matches(State.User u, String name) {
        if (name == null || name.isEmpty()) return true;
        String n = name.toLowerCase();
        return u.displayName.toLowerCase().contains(n) || u.username.toLowerCase().contains(n);
    }

    private static boolean contains(JsonArray a, long id) {
        for (var e : a) if (e.getAsLong() == id) return true;
        return false;
    }

    private static int pageParam(Http r) {
        return Accounts.parseInt(Accounts.nz(r.param("page")), 1);
    }

    private JsonObject friends(List<State.User> list, State.User me, Integer nextPage) {
        JsonObject o = new JsonObject();
        o.add("friends", server.views.users(list, me));
        o.addProperty("next_page", nextPage);
        return o;
    }

    /** A user's friends as the user page pages them: page 0 is the detail's, page N the next; next_page counts alike. */
    private JsonObject userFriends(List<State.User> list, int page, State.User me) {
        JsonObject o = page(list, page + 1, me);
        if (!o.get("next_page").isJsonNull()) o.addProperty("next_page", page + 1);
        return o;
    }

    /** Pages count from 1; page 0 is the first page too. next_page is null on the last page. */
    JsonObject page(List<State.User> list, int page, State.User me) {
        return page(list, page, PAGE_SIZE, me);
    }

    JsonObject page(List<State.User> list, int page, int size, State.User me) {
        int p = Math.max(page, 1);
        int from = Math.min(list.size(), (p - 1) * size);
        int to = Math.min(list.size(), from + size);
        return friends(list.subList(from, to), me, to < list.size() ? p + 1 : null);
    }
}
