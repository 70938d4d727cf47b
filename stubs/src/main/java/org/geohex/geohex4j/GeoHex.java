/*
 * Stand-in for the geohex4j library (org.geohex.geohex4j), which no package registry serves here.
 * It does the real GeoHex v3 work: a position and a level give the code of the hexagonal cell
 * (zone) around it, and a code gives the zone back with the position of its centre.
 * Only the members the app calls are here: encode, decode and the zone's lat and lon.
 */
package org.geohex.geohex4j;

public final class GeoHex {

    /** The 52 letters whose pairs head every code; a pair stands for a number below 30 * 52. */
    private static final String KEY = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /** Half the circumference of the Mercator plane in metres. */
    private static final double BASE = 20037508.34;
    /** Slope of the grid's second axis: tan(30 degrees). */
    private static final double K = Math.tan(Math.PI * (30.0 / 180.0));

    private GeoHex() {
    }

    /** A cell of the grid: its code and the position of its centre. */
    public static final class Zone {
        public final double lat;
        public final double lon;
        public final String code;

        Zone(double lat, double lon, String code) {
            this.lat = lat;
            this.lon = lon;
            this.code = code;
        }
    }

    /** Code of the level-{@code level} zone (0 to 15) that holds the position. */
    public static String encode(double lat, double lon, int level) {
        return getZoneByLocation(lat, lon, level).code;
    }

    /** Zone of a code; its lat and lon are the centre of the cell. */
    public static Zone decode(String code) {
        return getZoneByCode(code);
    }

    public static Zone getZoneByLocation(double lat, double lon, int level) {
        if (level < 0 || level > 15) {
            throw new IllegalArgumentException("level must be 0 to 15: " + level);
        }
        if (lat < -90 || lat > 90) {
            throw new IllegalArgumentException("latitude out of range: " + lat);
        }
        if (lon < -180 || lon > 180) {
            throw new IllegalArgumentException("longitude out of range: " + lon);
        }
        double size = hexSize(level);
        double unitX = 6 * size;
        double unitY = 6 * size * K;
        double x = lonToX(lon);
        double y = latToY(lat);

        // Position in grid steps along the two skewed axes.
        double posX = (x + y / K) / unitX;
        double posY = (y - K * x) / unitY;
        long x0 = (long) Math.floor(posX);
        long y0 = (long) Math.floor(posY);
        double qx = posX - x0;
        double qy = posY - y0;
        long hx = Math.round(posX);
        long hy = Math.round(posY);

        // Rounding alone picks the wrong cell near the slanted edges of the rhombus of four
        // neighbours; these tests settle the cell from the point's place inside that rhombus.
        if (qy > -qx + 1) {
            if (qy < 2 * qx && qy > 0.5 * qx) {
                hx = x0 + 1;
                hy = y0 + 1;
            }
        } else if (qy < -qx + 1) {
            if (qy > 2 * qx - 1 && qy < 0.5 * qx + 0.5) {
                hx = x0;
                hy = y0;
            }
        }
        long[] xy = adjustXY(hx, hy, level);
        return getZoneByXY(xy[0], xy[1], level);
    }

    public static Zone getZoneByCode(String code) {
        if (code == null || code.length() < 2 || code.length() > 17) {
            throw new IllegalArgumentException("not a GeoHex code: " + code);
        }
        int level = code.length() - 2;
        long[] xy = getXYByCode(code, level);
        return getZoneByXY(xy[0], xy[1], level);
    }

    private static Zone getZoneByXY(long x, long y, int level) {
        double size = hexSize(level);
        double unitX = 6 * size;
        double unitY = 6 * size * K;
        double cy = (K * x * unitX + y * unitY) / 2;
        double cx = (cy - y * unitY) / K;
        double lat = yToLat(cy);
        double lon = xToLon(cx);

        long maxSteps = pow3(level + 2);
        long steps = Math.abs(x - y);
        if (steps == maxSteps) {
            // A cell on the 180th meridian: it is coded from its western copy.
            if (x > y) {
                long t = x;
                x = y;
                y = t;
            }
            lon = -180;
        }

        int digits = level + 3;
        int[] codeX = new int[digits];
        int[] codeY = new int[digits];
        long modX = x;
        long modY = y;
        for (int i = 0; i < digits; i++) {
            long p = pow3(level + 2 - i);
            long half = (p + 1) / 2;
            if (modX >= half) {
                codeX[i] = 2;
                modX -= p;
            } else if (modX <= -half) {
                codeX[i] = 0;
                modX += p;
            } else {
                codeX[i] = 1;
            }
            if (modY >= half) {
                codeY[i] = 2;
                modY -= p;
            } else if (modY <= -half) {
                codeY[i] = 0;
                modY += p;
            } else {
                codeY[i] = 1;
            }
            if (i == 2 && (lon == -180 || lon >= 0)) {
                // Two top-level cells on the eastern half share their digits with western ones;
                // the eastern copies take the free digit pairs instead.
                if (codeX[0] == 2 && codeY[0] == 1 && codeX[1] == codeY[1] && codeX[2] == codeY[2]) {
                    codeX[0] = 1;
                    codeY[0] = 2;
                } else if (codeX[0] == 1 && codeY[0] == 0 && codeX[1] == codeY[1] && codeX[2] == codeY[2]) {
                    codeX[0] = 0;
                    codeY[0] = 1;
                }
            }
        }

        // Each pair of base-3 digits is one base-9 digit; the first three of them, read as a
        // decimal number, become two letters.
        StringBuilder nine = new StringBuilder(digits);
        for (int i = 0; i < digits; i++) {
            nine.append(codeX[i] * 3 + codeY[i]);
        }
        int head = Integer.parseInt(nine.substring(0, 3));
        String code = "" + KEY.charAt(head / 30) + KEY.charAt(head % 30) + nine.substring(3);
        return new Zone(lat, lon, code);
    }

    private static long[] getXYByCode(String code, int level) {
        int first = KEY.indexOf(code.charAt(0));
        int second = KEY.indexOf(code.charAt(1));
        if (first < 0 || second < 0) {
            throw new IllegalArgumentException("not a GeoHex code: " + code);
        }
        String tail = code.substring(2);
        for (int i = 0; i < tail.length(); i++) {
            char c = tail.charAt(i);
            if (c < '0' || c > '8') {
                throw new IllegalArgumentException("not a GeoHex code: " + code);
            }
        }
        int head = first * 30 + second;
        if (head > 999) {
            throw new IllegalArgumentException("not a GeoHex code: " + code);
        }
        StringBuilder nine = new StringBuilder().append(head).append(tail);
        while (nine.length() < level + 3) {
            nine.insert(0, '0');
        }
        // The reverse of the eastern swap in getZoneByXY: a 5 or a 1 followed by two digits whose
        // x and y halves are equal (0, 4 or 8) stands for a 7 or a 3.
        char c0 = nine.charAt(0);
        if ((c0 == '1' || c0 == '5') && isTwin(nine.charAt(1)) && isTwin(nine.charAt(2))) {
            nine.setCharAt(0, c0 == '5' ? '7' : '3');
        }

        long x = 0;
        long y = 0;
        for (int i = 0; i < level + 3; i++) {
            int d = nine.charAt(i) - '0';
            long p = pow3(level + 2 - i);
            x += (d / 3 - 1) * p;
            y += (d % 3 - 1) * p;
        }
        return adjustXY(x, y, level);
    }

    private static boolean isTwin(char c) {
        return c == '0' || c == '4' || c == '8';
    }

    /** Folds a cell that lies past the 180th meridian back onto the grid. */
    private static long[] adjustXY(long x, long y, int level) {
        long maxSteps = pow3(level + 2);
        long steps = Math.abs(x - y);
        if (steps == maxSteps && x > y) {
            long t = x;
            x = y;
            y = t;
        } else if (steps > maxSteps) {
            long dif = steps - maxSteps;
            long difX = dif / 2;
            long difY = dif - difX;
            if (x > y) {
                long edgeX = y + difY;
                long edgeY = x - difX;
                x = edgeX + difX;
                y = edgeY - difY;
            } else if (y > x) {
                long edgeX = y - difY;
                long edgeY = x + difX;
                x = edgeX - difX;
                y = edgeY + difY;
            }
        }
        return new long[] {x, y};
    }

    private static double hexSize(int level) {
        return BASE / Math.pow(3, level + 3);
    }

    private static long pow3(int n) {
        long r = 1;
        for (int i = 0; i < n; i++) {
            r *= 3;
        }
        return r;
    }

    private static double lonToX(double lon) {
        return lon * BASE / 180;
    }

    private static double latToY(double lat) {
        return Math.log(Math.tan((90 + lat) * Math.PI / 360)) / (Math.PI / 180) * BASE / 180;
    }

    private static double xToLon(double x) {
        return x / BASE * 180;
    }

    private static double yToLat(double y) {
        double lat = y / BASE * 180;
        return 180 / Math.PI * (2 * Math.atan(Math.exp(lat * Math.PI / 180)) - Math.PI / 2);
    }
}
