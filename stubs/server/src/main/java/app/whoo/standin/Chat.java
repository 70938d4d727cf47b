// The stand-in of the app's server: rooms, messages, read marks, reactions, stamps and the stamp-sheet store.
package app.whoo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

final class Chat implements StandInServer.Routes {

    static final int MESSAGES_PER_PAGE = 30;
    static final int ROOMS_PER_PAGE = 50;

    private final StandInServer server;

    Chat(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse route(Http r) {
        State s = server.state;
        Views v = server.views;
        State.User me = r.user;
        if (me == null) return null;
        if (r.is("GET", "rooms") || r.is("GET", "rooms/search")) return rooms(r, me);
        if (r.is("POST", "rooms/pins")) {
            State.Room room = memberRoom(Long.parseLong(Accounts.nz(r.param("room_id")).isEmpty() ? "-1" : r.param("room_id")), me);
            if (room == null) return Http.error(404, "Room not found.");
            room.pinnedAt.put(me.id, State.now());
            return Http.noContent();
        }
        if (r.is("DELETE", "rooms/pins/*")) {
            State.Room room = memberRoom(r.id(2), me);
            if (room == null) return Http.error(404, "Room not found.");
            room.pinnedAt.remove(me.id);
            return Http.noContent();
        }
        if (r.is("POST", "rooms")) return saveRoom(r, me, null);
        if (r.segments.size() >= 2 && r.seg(0).equals("rooms")) {
            State.Room room = memberRoom(r.id(1), me);
            if (r.segments.size() == 2 && !r.method.equals("GET") && !r.method.equals("PATCH") && !r.method.equals("DELETE")) return null;
            if (room == null) return Http.error(404, "Room not found.");
            if (r.is("GET", "rooms/*")) return roomResponse(room, me, List.of());
            if (r.is("PATCH", "rooms/*")) return saveRoom(r, me, room);
            if (r.is("DELETE", "rooms/*")) {
                if (room.roomType == 1) {
                    room.memberIds.remove(me.id);
                    if (room.memberIds.isEmpty()) room.state = 1;
                    server.roomsChanged(room);
                } else {
                    room.hiddenFor.add(me.id);
                }
                return Http.noContent();
            }
            if (r.is("POST", "rooms/*/hide")) {
                room.hiddenFor.add(me.id);
                return Http.noContent();
            }
            if (r.is("GET", "rooms/*/messages")) return messages(r, room, me);
            if (r.is("POST", "rooms/*/messages")) return post(r, room, me);
            if (r.is("POST", "rooms/*/whatsup")) {
                State.Message m = newMessage(room, me, r.param("message[uid]"));
                m.messageType = 3;
                m.replyWhatsup = true;
                delivered(room, me, m);
                JsonObject o = new JsonObject();
                o.add("message", v.message(m, me));
                o.add("errors", new JsonArray());
                return Http.ok(o);
            }
            return null;
        }
        if (r.is("PATCH", "messages/*/cancel")) {
            State.Message m = s.messages.get(r.id(1));
            if (m == null || m.userId != me.id) return Http.error(404, "Message not found.");
            m.cancel = true;
            State.Room room = s.rooms.get(m.roomId);
            JsonObject text = new JsonObject();
            text.addProperty("message_id", m.id);
            server.roomEvent(room, "text", text, "cancel");
            server.roomsChanged(room);
            return Http.noContent();
        }
        if (r.is("GET", "messages/reactions/default")) {
            JsonObject o = new JsonObject();
            o.add("stamps", Catalogue.defaultReactions(server.url()));
            return Http.ok(o);
        }
        if (r.is("GET", "messages/reactions")) {
            JsonObject o = new JsonObject();
            o.add("stamps", Catalogue.reactions(server.url(), r.param("word")));
            return Http.ok(o);
        }
        if (r.is("POST", "messages/*/reactions")) return react(r, me);
        if (r.is("DELETE", "messages/*/reactions/*")) {
            State.Message m = s.messages.get(r.id(1));
            State.Room room = m == null ? null : memberRoom(m.roomId, me);
            if (room == null) return Http.error(404, "Message not found.");
            boolean removed = s.reactions.removeIf(x -> x.id == r.id(3) && x.userId == me.id);
            if (!removed) return Http.error(404, "Reaction not found.");
            JsonObject text = new JsonObject();
            text.addProperty("message_id", m.id);
            text.addProperty("reaction_user_id", me.id);
            server.roomEvent(room, "text", text, "delete_reaction");
            return Http.noContent();
        }
        if (r.is("POST", "stamp_messages")) {
            long stampId = Accounts.parseInt(Accounts.nz(r.param("message[stamp_id]")), -1);
            State.User to = s.users.get((long) Accounts.parseInt(Accounts.nz(r.param("message[user_id]")), -1));
            if (to == null || !Catalogue.isStamp(stampId) || !s.friends(me.id, to.id)) return Http.error(422, "Cannot send this stamp.");
            State.StampMessage sm = new State.StampMessage();
            sm.id = s.newId();
            sm.senderId = me.id;
            sm.receiverId = to.id;
            sm.stampId = stampId;
            sm.count = Math.max(1, Accounts.parseInt(Accounts.nz(r.param("message[stamp_count]")), 1));
            sm.createdAt = State.now();
            s.stampMessages.add(sm);
            server.push(to, "stamp", null, me.id, me.displayName, "sent you stamps");
            return Http.noContent();
        }
        if (r.is("GET", "stamp_sheets")) {
            JsonObject o = new JsonObject();
            o.add("stamp_sheets", Catalogue.sheets(server.url()));
            return Http.ok(o);
        }
        if (r.is("GET", "stamp_sheet_products")) {
            boolean purchased = "purchased".equals(r.param("type"));
            JsonArray items = new JsonArray();
            for (int i = 0; i < Catalogue.SHEET_NAMES.length; i++) {
                boolean obtained = me.settings.containsKey("stamp_sheet_obtained_" + (i + 1));
                if (!purchased || obtained) items.add(Catalogue.product(server.url(), i, obtained));
            }
            JsonObject o = new JsonObject();
            o.add("stamp_sheet_products", Accounts.parseInt(Accounts.nz(r.param("page")), 0) <= 1 ? items : new JsonArray());
            o.add("next_page", null);
            return Http.ok(o);
        }
        if (r.is("GET", "stamp_sheet_products/*") || r.is("GET", "stamp_sheets/*/product")) {
            int index = (int) r.id(1) - 1;
            JsonObject o = new JsonObject();
            if (index < 0 || index >= Catalogue.SHEET_NAMES.length) return Http.error(404, "Product not found.");
            o.add("stamp_sheet_product", Catalogue.product(server.url(), index, me.settings.containsKey("stamp_sheet_obtained_" + (index + 1))));
            return Http.ok(o);
        }
        if (r.is("POST", "stamp_sheets/obtain")) {
            int id = Accounts.parseInt(Accounts.nz(r.param("product_id")), -1);
            if (id < 1 || id > Catalogue.SHEET_NAMES.length) return Http.error(404, "Product not found.");
            me.settings.put("stamp_sheet_obtained_" + id, State.now());
            return Http.noContent();
        }
        if (r.is("POST", "android/stamp_sheets/connect") || r.is("POST", "stamp_sheets/purchase")) {
            // Store purchases cannot be verified here, so none is accepted.
            return Http.error(422, "The purchase could not be verified.");
        }
        return null;
    }

    private State.Room memberRoom(long id, State.User me) {
        State.Room room = server.state.rooms.get(id);
        return room != null && room.memberIds.contains(me.id) ? room : null;
    }

    private MockResponse rooms(Http r, State.User me) {
        State s = server.state;
        String keyword = r.param("keyword");
        boolean includeDisabled = "true".equals(r.param("include_disabled_rooms"));
        List<State.Room> list = new ArrayList<>();
        for (State.Room room : s.rooms.values()) {
            if (!room.memberIds.contains(me.id) || room.hiddenFor.contains(me.id)) continue;
            if (room.state != 0 && !includeDisabled) continue;
            if (keyword != null && !keyword.isEmpty() && !roomMatches(room, me, keyword.toLowerCase())) continue;
            list.add(room);
        }
        list.sort(Comparator.comparing((State.Room x) -> x.pinnedAt.containsKey(me.id) ? 1 : 0)
                .thenComparing(x -> Accounts.nz(x.updatedAt)).reversed());
        String lastId = r.param("last_id");
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) if (String.valueOf(list.get(i).id).equals(lastId)) from = i + 1;
        }
        int limit = r.param("limit") == null ? (r.query.isEmpty() ? Integer.MAX_VALUE : ROOMS_PER_PAGE)
                : Accounts.parseInt(r.param("limit"), ROOMS_PER_PAGE);
        JsonArray rooms = new JsonArray();
        for (int i = from; i < list.size() && rooms.size() < limit; i++) rooms.add(server.views.room(list.get(i), me));
        boolean unread = false;
        for (State.Room room : list) unread |= server.views.unreadCount(room, me.id) > 0;
        JsonObject o = new JsonObject();
        o.add("rooms", rooms);
        o.addProperty("has_unread_messages_count", unread);
        return Http.ok(o);
    }

    private boolean roomMatches(State.Room room, State.User me, String keyword) {
        if (room.name != null && room.name.toLowerCase().contains(keyword)) return true;
        for (Long id : room.memberIds) {
            State.User u = server.state.users.get(id);
            if (u != null && u.id != me.id && (u.displayName.toLowerCase().contains(keyword) || u.username.toLowerCase().contains(keyword))) return true;
        }
        return false;
    }

    private MockResponse roomResponse(State.Room room, State.User me, List<String> errors) {
        JsonObject o = new JsonObject();
        o.add("room", room == null ? null : server.views.room(room, me));
        o.add("errors", Http.GSON.toJsonTree(errors));
        return Http.ok(o);
    }

    /** POST rooms (room == null) or PATCH rooms/{id}: body {room:{name, icon_image, add_user_ids, remove_user_ids, uid}}. */
    private MockResponse saveRoom(Http r, State.User me, State.Room room) {
        State s = server.state;
        JsonObject body = r.object("room");
        if (body == null) body = new JsonObject();
        Set<Long> add = ids(body.get("add_user_ids"));
        Set<Long> remove = ids(body.get("remove_user_ids"));
        for (Long id : add) {
            if (!s.users.containsKey(id) || (id != me.id && !s.friends(me.id, id))) {
                return roomResponse(null, me, List.of("You can add friends only."));
            }
        }
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString() : null;
        String icon = body.has("icon_image") && !body.get("icon_image").isJsonNull() ? body.get("icon_image").getAsString() : null;
        if (room == null) {
            String clientUid = body.has("uid") ? body.get("uid").getAsString() : null;
            for (State.Room x : s.rooms.values()) {
                if (clientUid != null && clientUid.equals(x.clientUid) && x.memberIds.contains(me.id)) return roomResponse(x, me, List.of());
            }
            add.remove(me.id);
            if (add.isEmpty()) return roomResponse(null, me, List.of("Choose at least one friend."));
            if (add.size() == 1 && (name == null || name.isEmpty())) {
                return roomResponse(directRoom(server, me, s.users.get(add.iterator().next())), me, List.of());
            }
            room = newRoom(s, 1);
            room.clientUid = clientUid;
            room.memberIds.add(me.id);
            room.memberIds.addAll(add);
        } else {
            for (Long id : add) if (!room.memberIds.contains(id)) room.memberIds.add(id);
            room.memberIds.removeAll(remove);
            if (room.memberIds.isEmpty()) room.state = 1;
        }
        if (name != null) room.name = name;
        if (icon != null) room.iconImage = icon;
        room.updatedAt = State.now();
        server.roomsChanged(room);
        return roomResponse(room, me, List.of());
    }

    private static Set<Long> ids(JsonElement e) {
        Set<Long> out = new LinkedHashSet<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsLong());
        return out;
    }

    static State.Room newRoom(State s, int type) {
        State.Room room = new State.Room();
        room.id = s.newId();
        room.uid = 500_000 + room.id;
        room.roomType = type;
        room.createdAt = State.now();
        room.updatedAt = room.createdAt;
        s.rooms.put(room.id, room);
        return room;
    }

    /** The direct room of a and b, made on first use. */
    static State.Room directRoom(StandInServer server, State.User a, State.User b) {
        State s = server.state;
        for (State.Room room : s.rooms.values()) {
            if (room.roomType == 0 && room.memberIds.size() == 2 && room.memberIds.contains(a.id) && room.memberIds.contains(b.id)) {
                room.hiddenFor.remove(a.id);
                return room;
            }
        }
        State.Room room = newRoom(s, 0);
        room.memberIds.add(a.id);
        if (b.id != a.id) room.memberIds.add(b.id);
        return room;
    }

    private MockResponse messages(Http r, State.Room room, State.User me) {
        List<State.Message> all = server.views.roomMessages(room.id);
        int page = Math.max(1, Accounts.parseInt(Accounts.nz(r.param("page")), 1));
        int from = Math.min(all.size(), (page - 1) * MESSAGES_PER_PAGE);
        int to = Math.min(all.size(), from + MESSAGES_PER_PAGE);
        JsonArray items = new JsonArray();
        for (State.Message m : all.subList(from, to)) items.add(server.views.message(m, me));
        if (page == 1) markRead(server, room, me.id);
        JsonObject o = new JsonObject();
        o.add("messages", items);
        o.addProperty("next_page", to < all.size() ? page + 1 : null);
        o.addProperty("prev_page", page > 1 ? page - 1 : null);
        o.add("room", server.views.room(room, me));
        return Http.ok(o);
    }

    /** userId has now seen every message of room: the members hear of it on RoomChannel, the reader on RoomsChannel. */
    static void markRead(StandInServer server, State.Room room, long userId) {
        String now = State.now();
        room.openedAt.put(userId, now);
        server.roomChanged(room, userId);
        JsonObject text = new JsonObject();
        text.addProperty("user_id", userId);
        text.addProperty("opened_at", now);
        server.roomEvent(room, "text", text, "read");
        List<State.Message> all = server.views.roomMessages(room.id);
        if (!all.isEmpty()) {
            State.Message last = all.get(0);
            int unread = 0;
            for (Long id : room.memberIds) {
                String opened = room.openedAt.get(id);
                if (id != last.userId && (opened == null || opened.compareTo(last.createdAt) < 0)) unread++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("message_id", last.id);
            data.addProperty("unread_users_count", unread);
            server.roomEvent(room, "data", data, "unread");
        }
    }

    private State.Message newMessage(State.Room room, State.User me, String uid) {
        State s = server.state;
        State.Message m = new State.Message();
        m.id = s.newId();
        m.roomId = room.id;
        m.uid = uid == null || uid.isEmpty() ? java.util.UUID.randomUUID().toString() : uid;
        m.userId = me.id;
        m.textId = m.id;
        m.createdAt = State.now();
        s.messages.put(m.id, m);
        return m;
    }

    private MockResponse post(Http r, State.Room room, State.User me) {
        State s = server.state;
        JsonObject o = new JsonObject();
        if (room.state != 0) {
            o.add("errors", Http.GSON.toJsonTree(List.of("This room is closed.")));
            return Http.ok(o);
        }
        if (room.roomType == 0) {
            for (Long id : room.memberIds) {
                if (id != me.id && (!s.friends(me.id, id) || s.blockedEitherWay(me.id, id))) {
                    o.add("errors", Http.GSON.toJsonTree(List.of("You can talk with friends only.")));
                    return Http.ok(o);
                }
            }
        }
        String uid = r.param("message[uid]");
        for (State.Message m : s.messages.values()) {
            if (m.roomId == room.id && uid != null && uid.equals(m.uid)) {
                o.add("errors", new JsonArray());
                return Http.ok(o);
            }
        }
        String body = r.param("message[body]");
        String stamp = r.param("message[stamp_id]");
        List<String> medias = r.params("message[media_messages][][media]");
        List<String> types = r.params("message[media_messages][][media_type]");
        if ((body == null || body.isEmpty()) && stamp == null && medias.isEmpty()) {
            o.add("errors", Http.GSON.toJsonTree(List.of("The message is empty.")));
            return Http.ok(o);
        }
        State.Message m = newMessage(room, me, uid);
        m.body = body == null ? "" : body;
        if (stamp != null) {
            m.stampId = (long) Accounts.parseInt(stamp, 0);
            m.messageType = 4;
        }
        for (int i = 0; i < medias.size(); i++) {
            State.Media media = new State.Media();
            media.id = s.newId();
            media.media = medias.get(i);
            media.mediaType = i < types.size() ? Accounts.parseInt(types.get(i), 0) : 0;
            m.medias.add(media);
        }
        if (!m.medias.isEmpty()) m.messageType = m.medias.size() == 1 ? 1 : 2;
        String reply = r.param("message[reply_message_id]");
        if (reply != null) m.replyMessageId = (long) Accounts.parseInt(reply, 0);
        delivered(room, me, m);
        o.add("errors", new JsonArray());
        return Http.ok(o);
    }

    /** A new message: the room moves up, the sender has read it, members hear of it and get a push. */
    private void delivered(State.Room room, State.User me, State.Message m) {
        room.updatedAt = m.createdAt;
        room.hiddenFor.clear();
        room.openedAt.put(me.id, m.createdAt);
        JsonObject text = new JsonObject();
        text.addProperty("user_id", me.id);
        text.addProperty("display_name", me.displayName);
        text.addProperty("profile_image", server.views.profileImage(me));
        text.addProperty("message", m.body);
        server.roomEvent(room, "text", text, "new_message");
        server.roomsChanged(room);
        for (Long id : room.memberIds) {
            State.User u = server.state.users.get(id);
            if (u == null || u.id == me.id) continue;
            String shown = m.messageType == 4 ? "sent a stamp" : m.medias.isEmpty() ? m.body : "sent a photo";
            server.push(u, "room", null, room.id, me.displayName, shown);
        }
    }

    private MockResponse react(Http r, State.User me) {
        State s = server.state;
        State.Message m = s.messages.get(r.id(1));
        State.Room room = m == null ? null : memberRoom(m.roomId, me);
        if (room == null) return Http.error(404, "Message not found.");
        long stampId = Accounts.parseInt(Accounts.nz(r.param("message_reaction[stamp_id]")), -1);
        if (!Catalogue.isReaction(stampId) && !Catalogue.isStamp(stampId)) return Http.error(422, "Unknown reaction.");
        s.reactions.removeIf(x -> x.messageId == m.id && x.userId == me.id);
        State.Reaction reaction = new State.Reaction();
        reaction.id = s.newId();
        reaction.messageId = m.id;
        reaction.userId = me.id;
        reaction.stampId = stampId;
        s.reactions.add(reaction);
        JsonObject text = new JsonObject();
        text.addProperty("message_id", m.id);
        text.addProperty("reaction_user_id", me.id);
        text.addProperty("stamp_id", stampId);
        text.addProperty("message_reaction_id", reaction.id);
        text.addProperty("stamp_url", server.views.reactionUrl(stampId));
        server.roomEvent(room, "text", text, "add_reaction");
        JsonObject o = new JsonObject();
        JsonObject mr = new JsonObject();
        mr.addProperty("id", reaction.id);
        mr.addProperty("message_id", m.id);
        mr.addProperty("stamp_id", stampId);
        mr.addProperty("image_url", server.views.reactionUrl(stampId));
        o.add("message_reaction", mr);
        return Http.ok(o);
    }
}
