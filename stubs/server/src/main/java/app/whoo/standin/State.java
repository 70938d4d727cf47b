// The stand-in of the app's server: everything it knows, kept in memory and optionally saved to a JSON file.
package app.whoo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class State {

    static final class User {
        long id;
        long uid;
        String username;
        String displayName;
        String email;
        String passwordHash;
        /** An upload key (profile_images/images/x.jpeg) or a full URL. */
        String profileImage;
        String introduction;
        String birthday;
        String createdAt;
        String userType = "normal";
        boolean privateMode;
        boolean allowRecommendedUsers = true;
        int yourWorldDisclosureScope;
        String footprintUuid;
        String fcmToken;
        /** Other user[...] values the app sends (permissions and the like). */
        Map<String, String> settings = new LinkedHashMap<>();
        boolean displayPremiumBadge;
        /** Set when a subscription the store confirmed was posted; null for a free user. */
        String premiumStartsAt;
        String premiumExpiresAt;
        Map<String, String> notificationSettings = new LinkedHashMap<>();
        Set<Long> appIcons = new LinkedHashSet<>();
        Set<String> loginDays = new LinkedHashSet<>();
        /** Feature flags on for this user, by the server's name (new_whoo_ui and the like). */
        Set<String> featureFlags = new LinkedHashSet<>();
    }

    /** user_id asked friend_id; state 0 requested, 1 friends. */
    static final class Friendship {
        long id;
        long userId;
        long friendId;
        int state;
        String holdedAt;
        String createdAt;
        String acceptedAt;
    }

    static final class Block {
        long blockerId;
        long blockedId;
    }

    static final class Location {
        double latitude;
        double longitude;
        double speed;
        String stayedAt;
        Double batteryLevel;
        Integer batteryState;
        Double bearing;
        Double horizontalAccuracy;
        Integer gettingLocationType;
        boolean active;
        String updatedAt;
    }

    /** A friend's location shown ambiguously or frozen by its owner, until expiresAt (epoch ms, 0 = always). */
    static final class Sharing {
        long ownerId;
        long friendId;
        String mode;
        long expiresAt;
        /** The owner's location when the sharing was set (null: none yet): what a frozen friend sees. */
        Location location;
    }

    static final class Room {
        long id;
        long uid;
        String clientUid;
        String name;
        String iconImage;
        int roomType;
        int state;
        List<Long> memberIds = new ArrayList<>();
        String createdAt;
        String updatedAt;
        Map<Long, String> pinnedAt = new HashMap<>();
        Set<Long> hiddenFor = new LinkedHashSet<>();
        Map<Long, String> openedAt = new HashMap<>();
    }

    static final class Media {
        long id;
        String media;
        int mediaType;
    }

    /** message_type 0 text, 1 media, 2 multi, 3 whatsup, 4 stamp, 5 event. */
    static final class Message {
        long id;
        long roomId;
        String uid;
        long userId;
        int messageType;
        long textId;
        String body = "";
        List<Media> medias = new ArrayList<>();
        Long stampId;
        Long replyMessageId;
        boolean cancel;
        boolean replyWhatsup;
        String eventType;
        String createdAt;
    }

    static final class Reaction {
        long id;
        long messageId;
        long userId;
        long stampId;
    }

    static final class StampMessage {
        long id;
        long senderId;
        long receiverId;
        long stampId;
        int count;
        String createdAt;
    }

    static final class CheckIn {
        long id;
        long userId;
        double latitude;
        double longitude;
        String stayedAt;
        String leftAt;
        String spotName;
        Long spotCategory;
        List<Long> friendIds = new ArrayList<>();
        Long userSpotId;
        boolean highlight;
        String status = "active";
    }

    static final class Spot {
        long id;
        long userId;
        double latitude;
        double longitude;
        String name;
        int spotType;
    }

    static final class MonitoringSpot {
        long id;
        long ownerId;
        long targetUserId;
        double latitude;
        double longitude;
        String name;
        String spotType = "custom";
        Long userSpotId;
        boolean enable = true;
    }

    static final class Notification {
        long id;
        long userId;
        String type;
        long friendId;
        Long friendshipId;
        Long monitoringSpotId;
        String createdAt;
        boolean seen;
    }

    static final class SurveyAnswer {
        long surveyId;
        long userId;
        long questionId;
        Long selectboxId;
        String text;
    }

    static final class WhatsOnYou {
        long id;
        long userId;
        String body;
        double latitude;
        double longitude;
        String postedAt;
        Set<Long> readBy = new LinkedHashSet<>();
        Set<Long> hiddenFor = new LinkedHashSet<>();
        Map<Long, Long> reactions = new LinkedHashMap<>();
    }

    static final class Blob {
        String contentType;
        String base64;
    }

    long nextId = 1;
    boolean maintenance;
    /** Blob uploads still to refuse, and how long each upload waits for its answer (stand-in/uploads). */
    int uploadFailures;
    long uploadDelayMs;
    /** The sign-up gate of android/register. */
    int maxRegistrations = 1_000_000;
    Map<Long, User> users = new LinkedHashMap<>();
    Map<String, Long> tokens = new HashMap<>();
    Map<String, Long> resetTokens = new HashMap<>();
    List<Friendship> friendships = new ArrayList<>();
    List<Block> blocks = new ArrayList<>();
    Map<Long, Location> locations = new HashMap<>();
    List<Sharing> sharings = new ArrayList<>();
    Map<Long, Room> rooms = new LinkedHashMap<>();
    Map<Long, Message> messages = new LinkedHashMap<>();
    List<Reaction> reactions = new ArrayList<>();
    List<StampMessage> stampMessages = new ArrayList<>();
    Map<Long, CheckIn> checkIns = new LinkedHashMap<>();
    Map<Long, Spot> spots = new LinkedHashMap<>();
    Map<Long, MonitoringSpot> monitoringSpots = new LinkedHashMap<>();
    List<Notification> notifications = new ArrayList<>();
    List<SurveyAnswer> surveyAnswers = new ArrayList<>();
    Map<Long, Integer> surveyRates = new HashMap<>();
    Map<Long, WhatsOnYou> whatsOnYou = new LinkedHashMap<>();
    /** Bump: who bumped whom, newest last. */
    Map<Long, List<Long>> bumps = new HashMap<>();
    /** Profile views: "yyyy-MM-dd:watchedUserId" -> watcher id -> count that day. */
    Map<String, Map<Long, Integer>> watches = new HashMap<>();
    Map<Long, Set<Long>> favoritePlaces = new HashMap<>();
    /** Time two friends' posted locations were together, in ms, by "lowerId:higherId"; and since when they are. */
    Map<String, Long> togetherMs = new HashMap<>();
    Map<String, Long> togetherSince = new HashMap<>();
    Set<Long> premiumRecommended = new LinkedHashSet<>();
    /** Uploaded files by "bucket/key". */
    Map<String, Blob> blobs = new LinkedHashMap<>();
    /** Pushes the server would send, per user id, oldest first. */
    Map<Long, List<Map<String, Object>>> pushes = new HashMap<>();

    long newId() {
        return nextId++;
    }

    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByName(String username) {
        for (User u : users.values()) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    Friendship friendship(long a, long b) {
        for (Friendship f : friendships) {
            if ((f.userId == a && f.friendId == b) || (f.userId == b && f.friendId == a)) return f;
        }
        return null;
    }

    boolean friends(long a, long b) {
        Friendship f = friendship(a, b);
        return f != null && f.state == 1;
    }

    List<User> friendsOf(long id) {
        List<User> out = new ArrayList<>();
        for (Friendship f : friendships) {
            if (f.state != 1) continue;
            long other = f.userId == id ? f.friendId : f.friendId == id ? f.userId : -1;
            if (other >= 0 && users.containsKey(other)) out.add(users.get(other));
        }
        return out;
    }

    static String pair(long a, long b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    boolean blocking(long blocker, long blocked) {
        for (Block b : blocks) if (b.blockerId == blocker && b.blockedId == blocked) return true;
        return false;
    }

    boolean blockedEitherWay(long a, long b) {
        return blocking(a, b) || blocking(b, a);
    }

    void push(long userId, Map<String, Object> push) {
        pushes.computeIfAbsent(userId, k -> new ArrayList<>()).add(push);
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("stand-in:" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The API's date format: yyyy-MM-dd HH:mm:ss +0000, UTC. */
    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss +0000");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    static String today() {
        return now().substring(0, 10);
    }

    private static final Gson FILE_GSON = new GsonBuilder().setPrettyPrinting().create();

    static State load(Path file) throws IOException {
        if (file == null || !Files.exists(file)) return new State();
        State s = FILE_GSON.fromJson(Files.readString(file), State.class);
        return s == null ? new State() : s;
    }

    void save(Path file) {
        if (file == null) return;
        try {
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, FILE_GSON.toJson(this));
            Files.move(tmp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("stand-in server: could not save state: " + e.getMessage());
        }
    }
}
