// Stand-in for the map provider's Geocoding service (GET /maps/api/geocode/json on the maps host, pointed here by the hosts file):
// "latlng" finds the nearest known place, "address" the places whose address holds the text; the known places are a small
// gazetteer and the addresses of the plants the stand-in holds. Answers in the service's own JSON (status, results).
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the place list afresh on each call from the table and every plant that has an address and
 * a non-zero position; no key parameter is read, whereas the real service answers a request
 * without a valid key with REQUEST_DENIED.
 */
final class Geocode {
    static final String PATH = "/maps/api/geocode/json";

    /** {formatted address, latitude, longitude, type} */
    static final String[][] PLACES = {
            {"Hauptstraße 1, 10827 Berlin, Germany", "52.4862", "13.3523", "street_address"},
            {"Marienplatz 8, 80331 München, Germany", "48.1374", "11.5755", "street_address"},
            {"Königstraße 10, 70173 Stuttgart, Germany", "48.7784", "9.1800", "street_address"},
            {"Damrak 1, 1012 LM Amsterdam, Netherlands", "52.3760", "4.8952", "street_address"},
            {"10 Downing Street, London SW1A 2AA, United Kingdom", "51.5034", "-0.1276", "street_address"},
            {"Rue de Rivoli 99, 75001 Paris, France", "48.8606", "2.3376", "street_address"},
            {"Calle de Alcalá 50, 28014 Madrid, Spain", "40.4189", "-3.6977", "street_address"},
            {"George Street 200, Sydney NSW 2000, Australia", "-33.8634", "151.2079", "street_address"},
            {"Long Street 100, Cape Town 8001, South Africa", "-33.9214", "18.4184", "street_address"}};

    private final Store store;

    Geocode(Store store) {
        this.store = store;
    }

    Map<String, Object> answer(Map<String, List<String>> query) {
        List<Object[]> places = new ArrayList<>();
        for (String[] p : PLACES) places.add(new Object[]{p[0], Double.parseDouble(p[1]), Double.parseDouble(p[2]), p[3]});
        for (Store.Plant p : store.plants.values()) {
            if (p.address != null && !p.address.isEmpty() && p.latitude != null && p.longitude != null && (p.latitude != 0 || p.longitude != 0)) {
                places.add(new Object[]{p.address, p.latitude, p.longitude, "premise"});
            }
        }
        List<Object> results = new ArrayList<>();
        // A latlng query here gives at most one result, while the real service can give several
        // for one point.
        if (query.containsKey("latlng")) {
            String[] ll = query.get("latlng").get(0).split(",");
            double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
            Object[] nearest = null;
            double best = Double.MAX_VALUE;
            for (Object[] p : places) {
                double d = Math.hypot((double) p[1] - lat, ((double) p[2] - lng) * Math.cos(Math.toRadians(lat)));
                if (d < best) {
                    best = d;
                    nearest = p;
                }
            }
            // within about 50 km; farther away the service knows no address here
            if (nearest != null && best < 0.5) results.add(result(nearest));
        } else if (query.containsKey("address")) {
            String text = query.get("address").get(0).trim().toLowerCase(Locale.ROOT);
            for (Object[] p : places) {
                if (!text.isEmpty() && ((String) p[0]).toLowerCase(Locale.ROOT).contains(text)) results.add(result(p));
            }
        } else {
            return status("INVALID_REQUEST", results);
        }
        return status(results.isEmpty() ? "ZERO_RESULTS" : "OK", results);
    }

    private static Map<String, Object> status(String status, List<Object> results) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("results", results);
        m.put("status", status);
        return m;
    }

    private static Map<String, Object> result(Object[] p) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", p[1]);
        location.put("lng", p[2]);
        Map<String, Object> geometry = new LinkedHashMap<>();
        geometry.put("location", location);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("formatted_address", p[0]);
        m.put("geometry", geometry);
        m.put("place_id", "place-" + Integer.toHexString(((String) p[0]).hashCode()));
        m.put("types", List.of(p[3]));
        return m;
    }
}
