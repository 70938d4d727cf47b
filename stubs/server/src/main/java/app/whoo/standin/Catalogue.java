// The stand-in of the app's server: the product data a fresh server starts with (stamps, reactions,
// spot categories, a survey) and the plain pictures it serves for them.
package app.whoo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

final class Catalogue {

    static final String[] SHEET_NAMES = {"Basic", "Feelings", "Greetings"};
    static final int STAMPS_PER_SHEET = 8;
    static final String[] REACTION_CATEGORIES = {"people", "food", "activity", "symbol", "other"};
    static final int REACTIONS_PER_CATEGORY = 4;
    static final long FIRST_REACTION_ID = 1001;
    /** The reaction that a double tap on a message sends; the app names it by this id. */
    static final long DOUBLE_TAP_REACTION_ID = 87;
    static final String[][] SPOT_CATEGORIES = {
            {"1", "Cafe"}, {"2", "Restaurant"}, {"3", "Shop"}, {"4", "Park"}, {"5", "Station"}, {"999", "Other"}};

    private Catalogue() {
    }

    static boolean isStamp(long id) {
        return id >= 1 && id <= (long) SHEET_NAMES.length * STAMPS_PER_SHEET;
    }

    static boolean isReaction(long id) {
        return id == DOUBLE_TAP_REACTION_ID || id >= FIRST_REACTION_ID && id < FIRST_REACTION_ID + (long) REACTION_CATEGORIES.length * REACTIONS_PER_CATEGORY;
    }

    static String stampUrl(String base, long id) {
        return base + "static/stamps/" + id + ".png";
    }

    /** A stamp's number on its sheet, from 1: the app reads it as a number to pick the stamp's sound. */
    static String stampHash(long id) {
        return String.valueOf((id - 1) % STAMPS_PER_SHEET + 1);
    }

    static long sheetOf(long stampId) {
        return (stampId - 1) / STAMPS_PER_SHEET + 1;
    }

    static JsonObject stamp(String base, long id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("priority", id);
        o.addProperty("image_url", stampUrl(base, id));
        o.addProperty("stamp_hash", stampHash(id));
        o.add("stamp_sound", null);
        o.addProperty("file_extension", "png");
        return o;
    }

    static JsonObject sheet(String base, int index) {
        JsonObject o = new JsonObject();
        long sheetId = index + 1;
        o.addProperty("id", sheetId);
        o.addProperty("name", SHEET_NAMES[index]);
        o.addProperty("priority", sheetId);
        JsonArray stamps = new JsonArray();
        for (int i = 1; i <= STAMPS_PER_SHEET; i++) stamps.add(stamp(base, (long) index * STAMPS_PER_SHEET + i));
        o.add("stamps", stamps);
        return o;
    }

    static JsonArray sheets(String base) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < SHEET_NAMES.length; i++) a.add(sheet(base, i));
        return a;
    }

    /** A sheet as a store product; every sheet is free here and none is bought. */
    static JsonObject product(String base, int index, boolean obtained) {
        JsonObject sheet = sheet(base, index);
        sheet.addProperty("thumbnail_image_url", stampUrl(base, (long) index * STAMPS_PER_SHEET + 1));
        sheet.addProperty("dot_image_url", stampUrl(base, (long) index * STAMPS_PER_SHEET + 1));
        sheet.addProperty("description", SHEET_NAMES[index] + " stamps");
        sheet.add("expires_at", null);
        sheet.addProperty("copyright", "");
        JsonObject author = new JsonObject();
        author.addProperty("id", 1);
        author.addProperty("name", "Stand-in");
        author.addProperty("uuid", "author-1");
        sheet.add("author", author);
        JsonObject o = new JsonObject();
        o.addProperty("id", index + 1);
        o.addProperty("identifier", "stamp_sheet_" + (index + 1));
        o.addProperty("is_free", true);
        o.addProperty("is_japan_only", false);
        o.addProperty("is_purchased", obtained);
        o.addProperty("is_purchasable", !obtained);
        o.add("stamp_sheet", sheet);
        return o;
    }

    static JsonObject reaction(String base, long id) {
        JsonObject o = new JsonObject();
        int n = (int) (id - FIRST_REACTION_ID);
        o.addProperty("id", id);
        o.addProperty("priority", n + 1);
        o.addProperty("image_url", base + "static/reactions/" + id + ".png");
        o.addProperty("category", REACTION_CATEGORIES[n / REACTIONS_PER_CATEGORY]);
        return o;
    }

    static JsonArray reactions(String base, String word) {
        JsonArray a = new JsonArray();
        int count = REACTION_CATEGORIES.length * REACTIONS_PER_CATEGORY;
        for (int n = 0; n < count; n++) {
            JsonObject r = reaction(base, FIRST_REACTION_ID + n);
            if (word == null || word.isEmpty() || r.get("category").getAsString().contains(word.toLowerCase())) a.add(r);
        }
        return a;
    }

    static JsonArray defaultReactions(String base) {
        JsonArray a = new JsonArray();
        for (int n = 0; n < 6; n++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", FIRST_REACTION_ID + n * 3L);
            r.addProperty("image_url", base + "static/reactions/" + (FIRST_REACTION_ID + n * 3L) + ".png");
            a.add(r);
        }
        return a;
    }

    static String spotCategoryLabel(Long key) {
        if (key == null) return "";
        for (String[] c : SPOT_CATEGORIES) if (c[0].equals(String.valueOf(key))) return c[1];
        return "";
    }

    static final long SURVEY_ID = 1;
    static final List<String> SURVEY_QUESTIONS = List.of("How often do you open the map?", "What would you like to see next?");

    static JsonObject survey(String base) {
        JsonObject company = new JsonObject();
        company.addProperty("id", 1);
        company.addProperty("name", "Stand-in");
        company.addProperty("logo_image", base + "static/pictures/logo.png");
        JsonObject o = new JsonObject();
        o.addProperty("id", SURVEY_ID);
        o.addProperty("title", "A short survey");
        o.addProperty("question_count", SURVEY_QUESTIONS.size());
        o.addProperty("start_image_url", base + "static/pictures/survey_start.png");
        o.addProperty("thanks_image_url", base + "static/pictures/survey_thanks.png");
        o.add("company", company);
        return o;
    }

    static JsonArray surveyQuestions() {
        JsonArray a = new JsonArray();
        JsonObject choice = new JsonObject();
        choice.addProperty("id", 1);
        choice.addProperty("question_number", 1);
        choice.addProperty("title", SURVEY_QUESTIONS.get(0));
        choice.addProperty("question_type", "select");
        choice.add("medias", new JsonArray());
        choice.add("text_max_count", null);
        JsonArray boxes = new JsonArray();
        String[] options = {"Every day", "Every week", "Less often"};
        for (int i = 0; i < options.length; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", i + 1);
            b.addProperty("body", options[i]);
            b.addProperty("display_index", i);
            boxes.add(b);
        }
        choice.add("selectboxes", boxes);
        a.add(choice);
        JsonObject text = new JsonObject();
        text.addProperty("id", 2);
        text.addProperty("question_number", 2);
        text.addProperty("title", SURVEY_QUESTIONS.get(1));
        text.addProperty("question_type", "text");
        text.add("medias", new JsonArray());
        text.addProperty("text_max_count", 200);
        text.add("selectboxes", new JsonArray());
        a.add(text);
        return a;
    }

    /** A plain round picture whose colour follows the name, so different names look different. */
    static byte[] picture(String name) {
        System.setProperty("java.awt.headless", "true");
        int size = 96;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        float hue = (name.hashCode() & 0xffff) / 65535f;
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.95f));
        g.fillOval(4, 4, size - 8, size - 8);
        g.setColor(Color.getHSBColor(hue, 0.8f, 0.6f));
        g.fillOval(size / 3, size / 3, size / 3, size / 3);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
