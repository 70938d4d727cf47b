// The stand-in of the app's server: the JSON shapes of users, rooms, messages and locations, computed
// from the state and seen from one viewer.
package app.whoo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Views {

    final State s;
    final String base;

    Views(State state, String base) {
        this.s = state;
        this.base = base;
    }

    /** An upload key becomes a URL this server serves; a full URL stays as it is. */
    String fileUrl(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty()) return null;
        if (keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")) return keyOrUrl;
        String key = keyOrUrl.startsWith("/") ? keyOrUrl.substring(1) : keyOrUrl;
        return base + "files/" + key;
    }

    String profileImage(State.User u) {
        String url = fileUrl(u.profileImage);
        return url != null ? url : base + "static/profiles/" + u.id + ".png";
    }

    JsonObject friendship(State.Friendship f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("friend_id", f.friendId);
        o.addProperty("user_id", f.userId);
        o.addProperty("state", f.state);
        o.addProperty("anniversary", f.acceptedAt == null ? null : f.acceptedAt.substring(0, 10));
        o.addProperty("holded_at", f.holdedAt);
        o.addProperty("hold", f.holdedAt != null);
        o.addProperty("non_pending_at", f.acceptedAt);
        o.addProperty("time_with_hours", hoursTogether(f.userId, f.friendId));
        return o;
    }

    /** A user as viewer sees it: friendship and block information are the ones between the two. */
    JsonObject user(State.User u, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("uid", u.uid);
        o.addProperty("username", u.username);
        o.addProperty("display_name", u.displayName);
        o.addProperty("profile_image", profileImage(u));
        o.addProperty("introduction", u.introduction);
        State.Location l = s.locations.get(u.id);
        o.addProperty("online", l != null && l.active);
        o.addProperty("created_at", u.createdAt);
        if (viewer != null && viewer.id != u.id) {
            JsonObject block = new JsonObject();
            block.addProperty("is_blocked", s.blocking(u.id, viewer.id));
            block.addProperty("is_blocking", s.blocking(viewer.id, u.id));
            o.add("block_information", block);
            State.Friendship f = s.friendship(viewer.id, u.id);
            o.add("friendship", f == null ? JsonNull.INSTANCE : friendship(f));
        } else {
            o.add("block_information", null);
            o.add("friendship", null);
        }
        o.addProperty("user_type", u.userType);
        o.addProperty("private_mode", u.privateMode);
        o.addProperty("allow_recommended_users", u.allowRecommendedUsers);
        o.addProperty("your_world_disclosure_scope", u.yourWorldDisclosureScope);
        o.addProperty("friend_count", s.friendsOf(u.id).size());
        o.addProperty("is_display_premium_badge", u.premiumExpiresAt != null && u.displayPremiumBadge);
        o.addProperty("birthday", u.birthday);
        o.addProperty("footprint_uuid", u.footprintUuid);
        JsonArray icons = new JsonArray();
        for (Long icon : u.appIcons) {
            JsonObject i = new JsonObject();
            i.addProperty("id", icon);
            JsonObject type = new JsonObject();
            type.addProperty("id", icon);
            i.add("app_icon", type);
            i.addProperty("icon_state", "unlocked");
            i.addProperty("check_conditions", true);
            icons.add(i);
        }
        o.add("user_app_icons", icons);
        o.addProperty("login_days", u.loginDays.size());
        o.addProperty("max_login_days", u.loginDays.size());
        o.addProperty("pop_points", popPoints(u.id));
        o.addProperty("world_rank", worldRank(u.id));
        o.addProperty("watch_count", watchCount(u.id));
        int timeWith = 0;
        for (State.User friend : s.friendsOf(u.id)) timeWith += hoursTogether(u.id, friend.id);
        o.addProperty("time_with", timeWith);
        o.addProperty("bump_count", s.bumps.getOrDefault(u.id, List.of()).size());
        o.addProperty("whats_up_count", whatsUpCount(u.id, viewer == null ? u.id : viewer.id));
        return o;
    }

    int hoursTogether(long a, long b) {
        return (int) (s.togetherMs.getOrDefault(State.pair(a, b), 0L) / 3_600_000);
    }

    /** Pops: the stamps a user was sent from the map and the reactions others put on the user's messages. */
    int popPoints(long userId) {
        int n = 0;
        for (int c : pops(userId).values()) n += c;
        return n;
    }

    /** A user's pops by giver: the stamps each sent the user from the map and the reactions each put on the user's messages. */
    private Map<Long, Integer> pops(long userId) {
        Map<Long, Integer> n = new LinkedHashMap<>();
        for (State.StampMessage sm : s.stampMessages) if (sm.receiverId == userId) n.merge(sm.senderId, sm.count, Integer::sum);
        for (State.Reaction r : s.reactions) {
            State.Message m = s.messages.get(r.messageId);
            if (m != null && m.userId == userId && r.userId != userId) n.merge(r.userId, 1, Integer::sum);
        }
        return n;
    }

    /** The givers of a user's pops, one entry a pop (the pops sheet counts and shows its entries), the giver of the most first. */
    List<State.User> popGivers(long userId) {
        List<State.User> list = new ArrayList<>();
        pops(userId).entrySet().stream().sorted(Map.Entry.<Long, Integer>comparingByValue().reversed()).forEach(e -> {
            State.User giver = s.users.get(e.getKey());
            if (giver != null) list.addAll(Collections.nCopies(e.getValue(), giver));
        });
        return list;
    }

    /** 1 for the most pops of all users, and one more for each user with more pops. */
    int worldRank(long userId) {
        int mine = popPoints(userId), rank = 1;
        for (State.User other : s.users.values()) if (popPoints(other.id) > mine) rank++;
        return rank;
    }

    /** The What's ups that user sent; seen by another user, the ones the two sent each other. */
    int whatsUpCount(long userId, long viewerId) {
        int n = 0;
        for (State.Message m : s.messages.values()) {
            if (m.messageType != 3 || m.cancel) continue;
            State.Room room = s.rooms.get(m.roomId);
            if (viewerId == userId ? m.userId == userId
                    : room != null && room.memberIds.contains(userId) && room.memberIds.contains(viewerId)
                        && (m.userId == userId || m.userId == viewerId)) n++;
        }
        return n;
    }

    int watchCount(long userId) {
        int n = 0;
        for (var e : s.watches.entrySet()) {
            if (e.getKey().equals(State.today() + ":" + userId)) for (int c : e.getValue().values()) n += c;
        }
        return n;
    }

    JsonArray users(List<State.User> users, State.User viewer) {
        JsonArray a = new JsonArray();
        for (State.User u : users) a.add(user(u, viewer));
        return a;
    }

    /** The owner's location as viewer may see it (a frozen viewer: the one from the time of freezing), or null when there is none. */
    JsonObject location(State.User owner, State.User viewer) {
        State.Location l = s.locations.get(owner.id);
        if (viewer != null && sharingType(owner.id, viewer.id) == 2) {
            for (State.Sharing sh : s.sharings) if (sh.ownerId == owner.id && sh.friendId == viewer.id) l = sh.location;
        }
        if (l == null) return null;
        JsonObject o = new JsonObject();
        o.add("user", user(owner, viewer));
        if (l.batteryLevel != null) {
            JsonObject b = new JsonObject();
            b.addProperty("level", l.batteryLevel);
            b.addProperty("state", l.batteryState == null ? 1 : l.batteryState);
            o.add("battery", b);
        } else {
            o.add("battery", null);
        }
        o.addProperty("latitude", l.latitude);
        o.addProperty("longitude", l.longitude);
        o.addProperty("stayed_at", l.stayedAt);
        o.addProperty("speed", l.speed);
        o.addProperty("sharing_type", sharingType(owner.id, viewer == null ? -1 : viewer.id));
        o.addProperty("horizontal_accuracy", l.horizontalAccuracy);
        o.addProperty("bearing", l.bearing);
        o.addProperty("last_checked_at", l.updatedAt);
        return o;
    }

    /** 0 normal, 1 ambiguous, 2 frozen: how owner shares with friend. */
    int sharingType(long ownerId, long friendId) {
        for (State.Sharing sh : s.sharings) {
            if (sh.ownerId != ownerId || sh.friendId != friendId) continue;
            if (sh.expiresAt != 0 && sh.expiresAt < System.currentTimeMillis()) continue;
            return "freeze".equals(sh.mode) || "frozen".equals(sh.mode) ? 2 : "ambiguous".equals(sh.mode) ? 1 : 0;
        }
        return 0;
    }

    JsonObject message(State.Message m, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        JsonArray medias = new JsonArray();
        State.User author = s.users.get(m.userId);
        for (State.Media media : m.medias) {
            JsonObject mm = new JsonObject();
            mm.addProperty("id", media.id);
            mm.add("media_messages", new JsonArray());
            mm.addProperty("message_type", 1);
            JsonObject t = new JsonObject();
            t.addProperty("id", 0);
            t.addProperty("body", "");
            mm.add("text_message", t);
            mm.addProperty("uid", m.uid + "-" + media.id);
            mm.add("user", author == null ? null : user(author, viewer));
            mm.addProperty("created_at", m.createdAt);
            mm.addProperty("media_type", media.mediaType);
            mm.addProperty("media", fileUrl(media.media));
            medias.add(mm);
        }
        o.add("media_messages", medias);
        o.addProperty("message_type", m.messageType);
        JsonObject text = new JsonObject();
        text.addProperty("id", m.textId);
        text.addProperty("body", m.cancel ? "" : m.body);
        o.add("text_message", text);
        o.addProperty("uid", m.uid);
        o.add("user", author == null ? null : user(author, viewer));
        o.addProperty("created_at", m.createdAt);
        o.addProperty("is_cancel", m.cancel);
        o.addProperty("is_reply_whatsup", m.replyWhatsup);
        o.addProperty("media_type", m.medias.isEmpty() ? null : m.medias.get(0).mediaType);
        o.addProperty("media", m.medias.isEmpty() ? null : fileUrl(m.medias.get(0).media));
        if (m.eventType != null) {
            JsonObject e = new JsonObject();
            e.addProperty("id", m.id);
            e.addProperty("event_type", m.eventType);
            o.add("event_message", e);
        } else {
            o.add("event_message", null);
        }
        if (m.stampId != null) {
            JsonObject st = new JsonObject();
            st.addProperty("id", m.stampId);
            st.addProperty("stamp_sheet_id", Catalogue.sheetOf(m.stampId));
            st.addProperty("image_url", Catalogue.stampUrl(base, m.stampId));
            st.addProperty("stamp_hash", Catalogue.stampHash(m.stampId));
            o.add("stamp_message", st);
        }
        o.addProperty("reply_message_id", m.replyMessageId);
        State.Message replied = m.replyMessageId == null ? null : s.messages.get(m.replyMessageId);
        if (replied != null) {
            JsonObject quoted = message(replied, viewer);
            quoted.remove("reply_message");
            o.add("reply_message", quoted);
        }
        JsonArray rs = new JsonArray();
        for (State.Reaction r : s.reactions) {
            if (r.messageId != m.id) continue;
            JsonObject ro = new JsonObject();
            ro.addProperty("id", r.id);
            ro.addProperty("user_id", r.userId);
            ro.addProperty("stamp_id", r.stampId);
            ro.addProperty("image_url", reactionUrl(r.stampId));
            rs.add(ro);
        }
        o.add("message_reactions", rs);
        return o;
    }

    String reactionUrl(long stampId) {
        return Catalogue.isStamp(stampId) ? Catalogue.stampUrl(base, stampId) : base + "static/reactions/" + stampId + ".png";
    }

    List<State.Message> roomMessages(long roomId) {
        List<State.Message> out = new ArrayList<>();
        for (State.Message m : s.messages.values()) if (m.roomId == roomId) out.add(m);
        out.sort(Comparator.comparingLong((State.Message m) -> m.id).reversed());
        return out;
    }

    int unreadCount(State.Room r, long userId) {
        String opened = r.openedAt.get(userId);
        int n = 0;
        for (State.Message m : s.messages.values()) {
            if (m.roomId != r.id || m.userId == userId) continue;
            if (opened == null || m.createdAt.compareTo(opened) > 0) n++;
        }
        return n;
    }

    JsonObject room(State.Room r, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("uid", r.uid);
        JsonArray members = new JsonArray();
        JsonArray status = new JsonArray();
        for (Long id : r.memberIds) {
            State.User u = s.users.get(id);
            if (u == null) continue;
            members.add(user(u, viewer));
            JsonObject st = new JsonObject();
            st.addProperty("user_id", id);
            st.addProperty("opened_at", r.openedAt.get(id));
            status.add(st);
        }
        o.add("users", members);
        o.add("user_status", status);
        List<State.Message> ms = roomMessages(r.id);
        o.add("last_message", ms.isEmpty() ? null : message(ms.get(0), viewer));
        o.addProperty("unread_count", viewer == null ? 0 : unreadCount(r, viewer.id));
        o.addProperty("pinned_at", viewer == null ? null : r.pinnedAt.get(viewer.id));
        o.addProperty("updated_at", r.updatedAt);
        o.addProperty("name", r.name);
        o.addProperty("icon_image", fileUrl(r.iconImage));
        o.addProperty("room_type", r.roomType);
        o.addProperty("state", r.state);
        return o;
    }

    JsonObject notification(State.Notification n, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("notification_type", n.type);
        State.User f = s.users.get(n.friendId);
        JsonObject friend = new JsonObject();
        friend.addProperty("id", n.friendId);
        friend.addProperty("display_name", f == null ? "" : f.displayName);
        friend.addProperty("profile_image", f == null ? "" : profileImage(f));
        o.add("friend", friend);
        State.Friendship fs = null;
        if (n.friendshipId != null) for (State.Friendship x : s.friendships) if (x.id == n.friendshipId) fs = x;
        if (fs != null) {
            JsonObject j = new JsonObject();
            j.addProperty("id", fs.id);
            j.addProperty("user_id", fs.userId);
            j.addProperty("friend_id", fs.friendId);
            j.addProperty("state", fs.state);
            j.addProperty("holded_at", fs.holdedAt);
            o.add("friendship", j);
        } else {
            o.add("friendship", null);
        }
        State.MonitoringSpot ms = n.monitoringSpotId == null ? null : s.monitoringSpots.get(n.monitoringSpotId);
        if (ms != null) {
            JsonObject j = new JsonObject();
            j.addProperty("id", ms.id);
            j.addProperty("spot_type", ms.spotType);
            o.add("monitoring_user_spot", j);
        } else {
            o.add("monitoring_user_spot", null);
        }
        o.addProperty("created_at", n.createdAt);
        return o;
    }

    static final String[] SPOT_TYPE_NAMES = {"house", "office", "school"};

    static String spotTypeName(int type) {
        return type >= 0 && type < SPOT_TYPE_NAMES.length ? SPOT_TYPE_NAMES[type] : "custom";
    }

    static int spotType(String value) {
        if (value == null) return 999;
        for (int i = 0; i < SPOT_TYPE_NAMES.length; i++) {
            if (SPOT_TYPE_NAMES[i].equalsIgnoreCase(value)) return i;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 999;
        }
    }

    JsonObject checkIn(State.CheckIn c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("spot_name", c.spotName == null ? "" : c.spotName);
        o.addProperty("latitude", c.latitude);
        o.addProperty("longitude", c.longitude);
        JsonObject cat = new JsonObject();
        cat.addProperty("value", c.spotCategory == null ? 0 : c.spotCategory);
        cat.addProperty("label", Catalogue.spotCategoryLabel(c.spotCategory));
        o.add("spot_category", cat);
        int count = 0, stays = 0;
        for (State.CheckIn x : s.checkIns.values()) {
            if (x.userId == c.userId && x.spotName != null && x.spotName.equals(c.spotName)) count++;
            // A stay at this place: the user's stay check-in within 100 m of this one.
            if (x.userId == c.userId && x.spotCategory != null && x.spotCategory == Places.CATEGORIES.indexOf("stay_checkin")
                    && Places.distance(x.latitude, x.longitude, c.latitude, c.longitude) <= 100) stays++;
        }
        o.addProperty("checkin_count", count);
        o.addProperty("question_checkin_count", 0);
        o.addProperty("myspot_checkin_count", 0);
        o.addProperty("stay_checkin_count", stays);
        o.addProperty("is_myspot_recommend", false);
        o.addProperty("status", c.status);
        State.Spot spot = c.userSpotId == null ? null : s.spots.get(c.userSpotId);
        if (spot != null) {
            JsonObject us = new JsonObject();
            us.addProperty("id", spot.id);
            us.addProperty("spot_type", spot.spotType);
            o.add("user_spot", us);
        } else {
            o.add("user_spot", null);
        }
        return o;
    }

    JsonObject checkInHistory(State.CheckIn c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("latitude", c.latitude);
        o.addProperty("longitude", c.longitude);
        JsonArray friends = new JsonArray();
        for (Long id : c.friendIds) {
            State.User u = s.users.get(id);
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("display_name", u == null ? null : u.displayName);
            friends.add(f);
        }
        o.add("friends", friends);
        o.addProperty("stayed_at", c.stayedAt);
        o.addProperty("left_at", c.leftAt);
        o.add("checkin", checkIn(c));
        return o;
    }

    JsonObject spot(State.Spot sp) {
        JsonObject o = new JsonObject();
        o.addProperty("id", sp.id);
        o.addProperty("latitude", sp.latitude);
        o.addProperty("longitude", sp.longitude);
        o.addProperty("name", sp.name);
        o.addProperty("spot_type", sp.spotType);
        return o;
    }
}
