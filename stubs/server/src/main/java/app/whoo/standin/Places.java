// The stand-in of the app's server: locations, check-ins, my spots, monitored spots and places.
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

final class Places implements StandInServer.Routes {

    /** The category identifiers the app sends; a check-in keeps the index of its own (0 = unknown). */
    static final List<String> CATEGORIES = List.of("unknown", "question_checkin", "myspot_checkin", "stay_checkin",
            "checkined", "cafe", "restaurant", "izakaya", "bar", "park", "cinema", "amusement_park", "aquarium", "zoo", "museum",
            "station", "airport", "busstop", "supermarket", "convenience_store", "shopping_mall", "clothing_store",
            "variety_store", "hotel", "bank", "hospital", "beauty_salon", "nail_salon", "ski_resort", "camp", "hot_springs",
            "sauna", "other");

    private final StandInServer server;

    Places(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse route(Http r) {
        State s = server.state;
        Views v = server.views;
        State.User me = r.user;
        if (me == null) return null;
        if (r.is("GET", "locations")) {
            Set<Long> only = null;
            if (r.param("user_ids") != null) {
                only = new LinkedHashSet<>();
                for (String id : r.param("user_ids").split(",")) only.add((long) Accounts.parseInt(id, -1));
            }
            JsonArray list = new JsonArray();
            for (State.User f : s.friendsOf(me.id)) {
                if (only != null && !only.contains(f.id)) continue;
                if (s.blockedEitherWay(me.id, f.id)) continue;
                JsonObject l = v.location(f, me);
                if (l != null) list.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("locations", list);
            return Http.ok(o);
        }
        if (r.is("PATCH", "user/location")) return updateLocation(r, me);
        if (r.is("GET", "checkins")) {
            JsonArray list = new JsonArray();
            for (State.CheckIn c : s.checkIns.values()) if (c.userId == me.id) list.add(checkIn(c));
            JsonObject o = new JsonObject();
            o.add("user_checkins", list);
            return Http.ok(o);
        }
        if (r.is("GET", "checkins/spot_categories")) {
            JsonArray list = new JsonArray();
            for (String[] c : Catalogue.SPOT_CATEGORIES) {
                JsonObject o = new JsonObject();
                o.addProperty("key", Long.parseLong(c[0]));
                o.addProperty("label", c[1]);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("SpotCategories", list);
            return Http.ok(o);
        }
        if (r.is("POST", "checkins")) {
            JsonObject body = r.object("user_checkin");
            if (body == null || !body.has("latitude") || !body.has("longitude")) return checkedIn(null, List.of("A location is needed."));
            State.CheckIn c = new State.CheckIn();
            c.id = s.newId();
            c.userId = me.id;
            c.latitude = body.get("latitude").getAsDouble();
            c.longitude = body.get("longitude").getAsDouble();
            c.stayedAt = string(body, "stayed_at") != null ? string(body, "stayed_at") : State.now();
            applyCheckIn(c, body);
            s.checkIns.put(c.id, c);
            return checkedIn(c, List.of());
        }
        if (r.is("PATCH", "checkins/*")) {
            State.CheckIn c = own(r.id(1), me);
            if (c == null) return Http.error(404, "Check-in not found.");
            JsonObject body = r.object("user_checkin");
            if (body != null) applyCheckIn(c, body);
            return checkedIn(c, List.of());
        }
        if (r.is("DELETE", "checkins/*")) {
            State.CheckIn c = own(r.id(1), me);
            if (c == null) return Http.error(404, "Check-in not found.");
            s.checkIns.remove(c.id);
            c.status = "deleted";
            return Http.ok(checkIn(c));
        }
        if (r.is("PATCH", "user/*")) {
            State.CheckIn c = own(r.id(1), me);
            if (c == null) return Http.error(404, "Check-in not found.");
            State.Location l = s.locations.get(me.id);
            if (l != null) {
                c.latitude = l.latitude;
                c.longitude = l.longitude;
            }
            return Http.noContent();
        }
        if (r.is("PATCH", "checkins/*/adjust_location")) {
            State.CheckIn c = own(r.id(1), me);
            JsonObject body = r.object("user_checkin");
            if (c == null) return Http.error(404, "Check-in not found.");
            if (body != null && body.has("latitude")) c.latitude = body.get("latitude").getAsDouble();
            if (body != null && body.has("longitude")) c.longitude = body.get("longitude").getAsDouble();
            return Http.ok(checkIn(c));
        }
        if (r.is("POST", "checkins/*/spots")) {
            State.CheckIn c = own(r.id(1), me);
            if (c == null) return Http.error(404, "Check-in not found.");
            State.Spot sp = new State.Spot();
            sp.id = s.newId();
            sp.userId = me.id;
            sp.latitude = c.latitude;
            sp.longitude = c.longitude;
            sp.spotType = Views.spotType(r.param("user_spot[spot_type]"));
            sp.name = c.spotName;
            s.spots.put(sp.id, sp);
            c.userSpotId = sp.id;
            JsonObject spot = v.spot(sp);
            spot.addProperty("user_checkin_id", c.id);
            JsonObject o = new JsonObject();
            o.add("spot", spot);
            o.add("errors", null);
            return Http.ok(o);
        }
        if (r.is("POST", "checkins/*/highlights")) {
            State.CheckIn c = own(r.id(1), me);
            if (c == null) return Http.error(404, "Check-in not found.");
            JsonObject body = r.object("user_checkin");
            c.highlight = true;
            if (body != null) {
                if (string(body, "stayed_at") != null) c.stayedAt = string(body, "stayed_at");
                if (body.has("friend_ids")) c.friendIds = friendIds(body.get("friend_ids"));
            }
            JsonObject o = new JsonObject();
            o.add("checkin_history", history(c));
            o.add("errors", new JsonArray());
            return Http.ok(o);
        }
        if (r.is("GET", "checkin/checkin_highlights")) {
            JsonArray list = new JsonArray();
            for (State.CheckIn c : s.checkIns.values()) {
                if (c.highlight && (c.userId == me.id || c.friendIds.contains(me.id))) list.add(history(c));
            }
            JsonObject o = new JsonObject();
            o.add("checkin_histories", list);
            return Http.ok(o);
        }
        if (r.is("GET", "user/spots")) {
            JsonArray list = new JsonArray();
            for (State.Spot sp : s.spots.values()) if (sp.userId == me.id) list.add(userSpot(sp));
            JsonObject o = new JsonObject();
            o.add("spots", list);
            return Http.ok(o);
        }
        if (r.is("POST", "user/spots")) {
            State.Spot sp = new State.Spot();
            sp.id = s.newId();
            sp.userId = me.id;
            sp.latitude = Double.parseDouble(Accounts.nz(r.param("user_spot[latitude]")).isEmpty() ? "0" : r.param("user_spot[latitude]"));
            sp.longitude = Double.parseDouble(Accounts.nz(r.param("user_spot[longitude]")).isEmpty() ? "0" : r.param("user_spot[longitude]"));
            sp.spotType = Views.spotType(r.param("user_spot[spot_type]"));
            sp.name = r.param("user_spot[name]");
            s.spots.put(sp.id, sp);
            return Http.ok(userSpot(sp));
        }
        if (r.is("PATCH", "user/spots/*")) {
            State.Spot sp = s.spots.get(r.id(2));
            if (sp == null || sp.userId != me.id) return Http.error(404, "Spot not found.");
            JsonObject body = r.object("user_spot");
            if (body != null) {
                if (body.has("latitude")) sp.latitude = body.get("latitude").getAsDouble();
                if (body.has("longitude")) sp.longitude = body.get("longitude").getAsDouble();
                if (string(body, "spot_type") != null) sp.spotType = Views.spotType(string(body, "spot_type"));
                if (body.has("name")) sp.name = string(body, "name");
            }
            JsonObject o = new JsonObject();
            o.add("spot", v.spot(sp));
            return Http.ok(o);
        }
        if (r.is("DELETE", "user/spots/*")) {
            State.Spot sp = s.spots.get(r.id(2));
            if (sp == null || sp.userId != me.id) return Http.error(404, "Spot not found.");
            s.spots.remove(sp.id);
            return Http.noContent();
        }
        if (r.segments.size() >= 4 && r.seg(0).equals("whoo_premium") && r.seg(1).equals("users") && r.seg(3).equals("monitoring_user_spots")) {
            return monitoring(r, me);
        }
        if (r.is("GET", "location_places")) {
            double lat = parse(r.param("latitude")), lng = parse(r.param("longitude"));
            List<State.CheckIn> places = places(s);
            places.sort(Comparator.comparingDouble(c -> distance(lat, lng, c.latitude, c.longitude)));
            int page = Math.max(1, Accounts.parseInt(Accounts.nz(r.param("page")), 1));
            int from = Math.min(places.size(), (page - 1) * Social.PAGE_SIZE), to = Math.min(places.size(), from + Social.PAGE_SIZE);
            JsonArray list = new JsonArray();
            for (State.CheckIn c : places.subList(from, to)) list.add(place(c, lat, lng));
            JsonObject o = new JsonObject();
            o.add("location_places", list);
            o.addProperty("next_page", to < places.size() ? page + 1 : null);
            return Http.ok(o);
        }
        if (r.is("GET", "location_places/*")) {
            for (State.CheckIn c : places(s)) {
                if (!String.valueOf(c.id).equals(r.seg(1))) continue;
                JsonObject p = place(c, c.latitude, c.longitude);
                p.addProperty("emoji", "");
                p.addProperty("address", "");
                for (String unknown : List.of("phone", "instagram_location_url", "instagram_account_url", "url")) p.add(unknown, null);
                p.add("regular_business_hours", new JsonArray());
                p.addProperty("is_favorite", server.state.favoritePlaces.getOrDefault(me.id, Set.of()).contains(c.id));
                p.add("instagram_posts", new JsonArray());
                JsonObject o = new JsonObject();
                o.add("location_place", p);
                return Http.ok(o);
            }
            return Http.error(404, "Place not found.");
        }
        if (r.is("POST", "user/favorite_places")) {
            long id = Accounts.parseInt(Accounts.nz(r.param("user_favorite_place[location_place_id]")), -1);
            s.favoritePlaces.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(id);
            return Http.noContent();
        }
        if (r.is("DELETE", "user/favorite_places/*")) {
            s.favoritePlaces.getOrDefault(me.id, new LinkedHashSet<>()).remove(r.id(2));
            return Http.noContent();
        }
        return null;
    }

    private MockResponse updateLocation(Http r, State.User me) {
        State s = server.state;
        JsonObject loc = r.object("user_location");
        if (loc == null || !loc.has("latitude") || !loc.has("longitude")) return Http.error(422, "A location is needed.");
        State.Location l = s.locations.computeIfAbsent(me.id, k -> new State.Location());
        double lat = loc.get("latitude").getAsDouble(), lng = loc.get("longitude").getAsDouble();
        boolean moved = distance(l.latitude, l.longitude, lat, lng) > 100;
        l.latitude = lat;
        l.longitude = lng;
        l.speed = loc.has("speed") && !loc.get("speed").isJsonNull() ? Math.max(0, loc.get("speed").getAsDouble()) : 0;
        String stayed = string(loc, "stayed_at");
        l.stayedAt = stayed != null ? stayed : moved || l.stayedAt == null ? State.now() : l.stayedAt;
        l.bearing = number(loc, "bearing");
        l.horizontalAccuracy = number(loc, "horizontal_accuracy");
        Double type = number(loc, "getting_location_type");
        l.gettingLocationType = type == null ? null : type.intValue();
        JsonObject battery = r.object("user_battery");
        if (battery != null) {
            l.batteryLevel = number(battery, "level");
            Double state = number(battery, "state");
            l.batteryState = state == null ? null : state.intValue();
        }
        JsonObject app = r.object("app_state");
        l.active = app != null && app.has("active") && app.get("active").getAsBoolean();
        l.updatedAt = State.now();
        together(s, me, l);
        server.locationChanged(me);
        JsonObject o = new JsonObject();
        o.addProperty("updating", true);
        o.addProperty("distance_filter", 20.0);
        o.addProperty("stop_distance_filter", 50.0);
        o.addProperty("run_distance_filter", 100.0);
        o.addProperty("exit_distance", 150.0);
        return Http.ok(o);
    }

    private MockResponse monitoring(Http r, State.User me) {
        State s = server.state;
        long target = r.id(2);
        if (!s.friends(me.id, target) && target != me.id) return Http.error(404, "User not found.");
        if (r.is("GET", "whoo_premium/users/*/monitoring_user_spots")) {
            JsonArray list = new JsonArray();
            for (State.MonitoringSpot m : s.monitoringSpots.values()) {
                if (m.ownerId != me.id || m.targetUserId != target) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("latitude", m.latitude);
                o.addProperty("longitude", m.longitude);
                o.addProperty("spot_type", m.spotType);
                o.addProperty("name", m.name);
                o.addProperty("enable", m.enable);
                o.addProperty("user_spot_id", m.userSpotId);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("monitoring_user_spots", list);
            return Http.ok(o);
        }
        JsonObject body = r.object("monitoring_user_spot");
        if (r.is("PATCH", "whoo_premium/users/*/monitoring_user_spots/update_spot")) {
            if (body == null) return Http.error(422, "monitoring_user_spot is needed.");
            long spotId = body.get("user_spot_id").getAsLong();
            State.MonitoringSpot found = null;
            for (State.MonitoringSpot m : s.monitoringSpots.values()) {
                if (m.ownerId == me.id && m.targetUserId == target && m.userSpotId != null && m.userSpotId == spotId) found = m;
            }
            if (found == null) {
                State.Spot sp = s.spots.get(spotId);
                if (sp == null || sp.userId != target) return Http.error(404, "Spot not found.");
                found = new State.MonitoringSpot();
                found.id = s.newId();
                found.ownerId = me.id;
                found.targetUserId = target;
                found.latitude = sp.latitude;
                found.longitude = sp.longitude;
                found.spotType = Views.spotTypeName(sp.spotType);
                found.userSpotId = sp.id;
                found.name = sp.name;
                s.monitoringSpots.put(found.id, found);
            }
            found.enable = body.has("enable") && body.get("enable").getAsBoolean();
            return Http.noContent();
        }
        if (r.is("POST", "whoo_premium/users/*/monitoring_user_spots")) {
            if (body == null) return Http.error(422, "monitoring_user_spot is needed.");
            State.MonitoringSpot m = new State.MonitoringSpot();
            m.id = s.newId();
            m.ownerId = me.id;
            m.targetUserId = target;
            applyMonitoring(m, body);
            s.monitoringSpots.put(m.id, m);
            return Http.noContent();
        }
        State.MonitoringSpot m = r.segments.size() == 5 ? s.monitoringSpots.get(r.id(4)) : null;
        if (m == null || m.ownerId != me.id) return Http.error(404, "Spot not found.");
        if (r.is("PATCH", "whoo_premium/users/*/monitoring_user_spots/*")) {
            if (body != null) applyMonitoring(m, body);
            return Http.noContent();
        }
        if (r.is("DELETE", "whoo_premium/users/*/monitoring_user_spots/*")) {
            s.monitoringSpots.remove(m.id);
            return Http.noContent();
        }
        return null;
    }

    private static void applyMonitoring(State.MonitoringSpot m, JsonObject body) {
        if (body.has("latitude")) m.latitude = body.get("latitude").getAsDouble();
        if (body.has("longitude")) m.longitude = body.get("longitude").getAsDouble();
        if (body.has("name")) m.name = string(body, "name");
    }

    private JsonObject userSpot(State.Spot sp) {
        JsonObject o = server.views.spot(sp);
        // GET and POST user/spots decode spotType by enum constant name; other spot payloads read spot_type.
        o.addProperty("spotType", Views.spotTypeName(sp.spotType).toUpperCase());
        return o;
    }

    private MockResponse checkedIn(State.CheckIn c, List<String> errors) {
        JsonObject o = new JsonObject();
        o.add("user_checkin", c == null ? null : checkIn(c));
        o.add("errors", Http.GSON.toJsonTree(errors));
        return Http.ok(o);
    }

    private void applyCheckIn(State.CheckIn c, JsonObject body) {
        if (body.has("spot_name")) c.spotName = string(body, "spot_name");
        if (string(body, "spot_category") != null) c.spotCategory = (long) Math.max(0, CATEGORIES.indexOf(string(body, "spot_category")));
        if (body.has("friend_ids")) c.friendIds = friendIds(body.get("friend_ids"));
    }

    /** A check-in as the app reads it: its category is the app's identifier (CheckInCategoryType). */
    private JsonObject checkIn(State.CheckIn c) {
        JsonObject o = server.views.checkIn(c);
        String category = CATEGORIES.get(c.spotCategory == null || c.spotCategory >= CATEGORIES.size() ? 0 : c.spotCategory.intValue());
        JsonObject cat = new JsonObject();
        cat.addProperty("value", category);
        cat.addProperty("label", category);
        o.add("spot_category", cat);
        return o;
    }

    private JsonObject history(State.CheckIn c) {
        JsonObject o = server.views.checkInHistory(c);
        o.add("checkin", checkIn(c));
        return o;
    }

    private static List<Long> friendIds(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsLong());
        } else {
            for (String id : e.getAsString().split(",")) if (!id.isBlank()) out.add((long) Accounts.parseInt(id, -1));
        }
        return out;
    }

    private State.CheckIn own(long id, State.User me) {
        State.CheckIn c = server.state.checkIns.get(id);
        return c != null && c.userId == me.id ? c : null;
    }

    /** Places are the named check-ins (one per name), the only place data this server has. */
    static List<State.CheckIn> places(State s) {
        List<State.CheckIn> out = new ArrayList<>();
        Set<String> names = new LinkedHashSet<>();
        for (State.CheckIn c : s.checkIns.values()) {
            if (c.spotName != null && !c.spotName.isEmpty() && names.add(c.spotName)) out.add(c);
        }
        return out;
    }

    private JsonObject place(State.CheckIn c, double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("uid", String.valueOf(c.id));
        o.addProperty("latitude", c.latitude);
        o.addProperty("longitude", c.longitude);
        o.addProperty("name", c.spotName);
        o.addProperty("first_image_url", server.url() + "static/places/" + c.id + ".png");
        o.add("budget_ranges", new JsonArray());
        o.add("rating", null);
        // In kilometres, which the app reads (and shows in metres).
        o.addProperty("distance", distance(lat, lng, c.latitude, c.longitude) / 1000);
        return o;
    }

    /** Metres between two points on a sphere. */
    /** Adds the time since the last fix to each friend whose location is within 100 m of this one. */
    private static void together(State s, State.User me, State.Location l) {
        long now = System.currentTimeMillis();
        for (State.User friend : s.friendsOf(me.id)) {
            State.Location fl = s.locations.get(friend.id);
            String pair = State.pair(me.id, friend.id);
            Long since = s.togetherSince.remove(pair);
            if (fl == null || distance(l.latitude, l.longitude, fl.latitude, fl.longitude) > 100) continue;
            if (since != null) s.togetherMs.merge(pair, now - since, Long::sum);
            s.togetherSince.put(pair, now);
        }
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? null : e.getAsDouble();
        } catch (RuntimeException ex) {
            return null;
        }
    }
}
