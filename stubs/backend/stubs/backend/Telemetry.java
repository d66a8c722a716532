// Stand-in for the inverters' cloud data: readings worked out from each device's state (model, serial number, bind time, settings, plant time zone) and the time, so every answer is the same for the same device and moment.
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Powers in W, energies in kWh, SOC in %. A sunny-day curve scaled by a per-day weather factor from
 * the serial number, a household load with a morning and an evening peak, a 10 kWh battery that
 * charges from the solar surplus and discharges at night between its stop SOCs, and the grid for the
 * rest (positive = import). Devices produce data from their bind time on.
 */
final class Telemetry {
    static final double BATTERY_WH = 10_000;
    static final long STEP = 5 * 60_000L;
    private static final long DAY = 86_400_000L;

    private Telemetry() {}

    static double ratedPower(String modelCode) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(K?)").matcher(modelCode == null ? "" : modelCode);
        if (!m.find()) return 5000;
        double n = Double.parseDouble(m.group(1));
        return m.group(2).isEmpty() ? (n < 100 ? n * 1000 : n) : n * 1000;
    }

    static boolean threePhase(String modelCode) {
        return modelCode != null && modelCode.matches("(?i).*(\\d+T(-.*)?|-T[SG]\\d.*)");
    }

    static int pvCount(String modelCode) {
        return ratedPower(modelCode) >= 10_000 ? 4 : 2;
    }

    static long epochDay(long t, int timeZone) {
        return Math.floorDiv(t / 1000 + timeZone, 86_400L);
    }

    static double localHours(long t, int timeZone) {
        return Math.floorMod(t / 1000 + timeZone, 86_400L) / 3600.0;
    }

    /** Start of the local day epochDay as epoch millis. */
    static long dayStart(long epochDay, int timeZone) {
        return (epochDay * 86_400L - timeZone) * 1000;
    }

    static double weather(String serial, long epochDay) {
        long h = (serial + ":" + epochDay).hashCode() * 0x9E3779B97F4A7C15L;
        return 0.55 + 0.45 * ((h >>> 11) / (double) (1L << 53));
    }

    private static double bump(double h, double centre, double width) {
        double x = (h - centre) / width;
        return Math.exp(-x * x);
    }

    static double generation(Store.Device d, long t) {
        if (t < d.bindTime) return 0;
        double h = localHours(t, d.timeZone);
        double sun = h > 6 && h < 18 ? Math.sin(Math.PI * (h - 6) / 12) : 0;
        return round(ratedPower(d.modelCode) * 0.85 * weather(d.serialNumber, epochDay(t, d.timeZone)) * sun, 1);
    }

    static double load(Store.Device d, long t) {
        if (t < d.bindTime) return 0;
        double h = localHours(t, d.timeZone);
        return round(260 + 420 * bump(h, 7.5, 1.2) + 950 * bump(h, 19.5, 2.2) + 160 * bump(h, 13, 3), 1);
    }

    private static double stopSoc(Store.Device d, String key, double fallback) {
        Object v = d.settings.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : fallback;
    }

    /** Charges from the discharge stop SOC at 08:00 to its day's high at 15:00, then falls back until 08:00. */
    static double soc(Store.Device d, long t) {
        double low = Math.max(5, stopSoc(d, "DischargStopSOC", 20));
        double top = Math.max(low, Math.min(100, stopSoc(d, "ChargeStopSOC", 100)));
        double h = localHours(t, d.timeZone);
        long day = epochDay(t, d.timeZone);
        if (h >= 8 && h < 15) {
            double high = low + (top - low) * weather(d.serialNumber, day);
            double x = (h - 8) / 7;
            return low + (high - low) * x * x * (3 - 2 * x);
        }
        long chargedDay = h >= 15 ? day : day - 1;
        double high = low + (top - low) * weather(d.serialNumber, chargedDay);
        double since = h >= 15 ? h - 15 : h + 9;
        return high - (high - low) * since / 17;
    }

    /** Positive while discharging. */
    static double battery(Store.Device d, long t) {
        if (t < d.bindTime) return 0;
        double perHour = (soc(d, t + 60_000) - soc(d, t - 60_000)) * 30;
        return round(-perHour / 100 * BATTERY_WH, 1);
    }

    static double grid(Store.Device d, long t) {
        return round(load(d, t) - generation(d, t) - battery(d, t), 1);
    }

    static double power(String field, Store.Device d, long t) {
        switch (field) {
            case "GenerationPower": return generation(d, t);
            case "TotalLoadPower": return load(d, t);
            case "BatteryPower": return battery(d, t);
            case "GridTotalPower": return grid(d, t);
            case "GENPower": return 0;
            case "SOC": return t < d.bindTime ? 0 : Math.round(soc(d, t));
            default:
                if (isCounter(field)) return Double.NaN;
                Object v = instant(d, t, false).get(field);
                return v instanceof Number ? ((Number) v).doubleValue() : Double.NaN;
        }
    }

    /** Energy counters: Daily/Monthly/Yearly/Total/Cumulative of a flow. */
    static boolean isCounter(String field) {
        return field.matches("(Daily|Monthly|Yearly|Total|Cumulative)(Production|Product|Charging|Discharging|Consumption|GridFeedIn|EnergyPurchased).*");
    }

    /** kWh of a flow between two times (5-minute trapezoids), from the bind time on. */
    static double energy(String flow, Store.Device d, long from, long to) {
        from = Math.max(from, d.bindTime);
        if (to - from <= DAY) return integrate(flow, d, from, to);
        double kwh = 0;
        for (long s = from; s < to; ) {
            long dayEnd = dayStart(epochDay(s, d.timeZone) + 1, d.timeZone);
            long e = Math.min(dayEnd, to);
            if (s == dayStart(epochDay(s, d.timeZone), d.timeZone) && e == dayEnd) {
                final long start = s;
                kwh += DAY_TOTALS.computeIfAbsent(d.id + ":" + flow + ":" + s + ":" + d.timeZone + ":" + d.settings.hashCode(),
                        k -> integrate(flow, d, start, dayEnd));
            } else {
                kwh += integrate(flow, d, s, e);
            }
            s = e;
        }
        return kwh;
    }

    /** Whole past days, which never change for the same device settings. */
    private static final Map<String, Double> DAY_TOTALS = new java.util.concurrent.ConcurrentHashMap<>();

    private static double integrate(String flow, Store.Device d, long from, long to) {
        double wh = 0;
        for (long t = from; t < to; t += STEP) {
            long next = Math.min(to, t + STEP);
            wh += (flowPower(flow, d, t) + flowPower(flow, d, next)) / 2 * (next - t) / 3_600_000.0;
        }
        return wh / 1000;
    }

    private static double flowPower(String flow, Store.Device d, long t) {
        switch (flow) {
            case "production": return generation(d, t);
            case "charging": return Math.max(0, -battery(d, t));
            case "discharging": return Math.max(0, battery(d, t));
            case "load": return load(d, t);
            case "feedIn": return Math.max(0, -grid(d, t));
            case "purchase": return Math.max(0, grid(d, t));
            default: throw new IllegalArgumentException(flow);
        }
    }

    static long monthStart(long t, int timeZone) {
        java.time.LocalDate date = java.time.LocalDate.ofEpochDay(epochDay(t, timeZone)).withDayOfMonth(1);
        return dayStart(date.toEpochDay(), timeZone);
    }

    static long yearStart(long t, int timeZone) {
        java.time.LocalDate date = java.time.LocalDate.ofEpochDay(epochDay(t, timeZone)).withDayOfYear(1);
        return dayStart(date.toEpochDay(), timeZone);
    }

    static long nextMonth(long start, int timeZone) {
        return dayStart(java.time.LocalDate.ofEpochDay(epochDay(start, timeZone)).plusMonths(1).toEpochDay(), timeZone);
    }

    static long nextYear(long start, int timeZone) {
        return dayStart(java.time.LocalDate.ofEpochDay(epochDay(start, timeZone)).plusYears(1).toEpochDay(), timeZone);
    }

    static final String[] COUNTERS = {"DailyProductionActive", "MonthlyProductActive", "YearlyProductActive", "CumulativeProductionActive",
            "DailyChargingEnergy", "MonthlyChargingEnergy", "YearlyChargingEnergy", "TotalChargingEnergy",
            "DailyDischargingEnergy", "MonthlyDischargingEnergy", "YearlyDischargingEnergy", "TotalDischargingEnergy"};

    /** An energy counter the device keeps (kWh): Daily/Monthly/Yearly from the start of that period, else since the bind time. */
    static double counter(String field, Store.Device d, long t) {
        int tz = d.timeZone;
        long from = field.startsWith("Daily") ? dayStart(epochDay(t, tz), tz)
                : field.startsWith("Monthly") ? monthStart(t, tz)
                : field.startsWith("Yearly") ? yearStart(t, tz) : d.bindTime;
        return energy(flowOf(field), d, from, t);
    }

    static Map<String, Object> counters(Store.Device d, long t) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String field : COUNTERS) m.put(field, round(counter(field, d, t), 2));
        return m;
    }

    /** One property report, PascalCase as MqttInverterPropertyModel declares, with the settings the device holds. */
    static Map<String, Object> report(Store.Device d, long t, boolean faulty) {
        Map<String, Object> m = instant(d, t, faulty);
        m.putAll(counters(d, t));
        m.putAll(d.settings);
        return m;
    }

    /** The readings of one moment (no counters, no settings). */
    static Map<String, Object> instant(Store.Device d, long t, boolean faulty) {
        Map<String, Object> m = new LinkedHashMap<>();
        double gen = generation(d, t), load = load(d, t), bat = battery(d, t), grid = grid(d, t);
        double rated = ratedPower(d.modelCode);
        boolean three = threePhase(d.modelCode);
        int pvs = pvCount(d.modelCode);
        m.put("SerialNumber", d.serialNumber);
        m.put("InverterModel", d.modelCode);
        m.put("DeviceType", three ? 2 : 0);
        m.put("RatedPower", rated);
        m.put("DeviceStatus", faulty ? 3 : startDelay(d, t) > 0 ? 0 : 1);
        m.put("StartDelayTime", startDelay(d, t));
        m.put("GenerationPower", gen);
        m.put("BatteryPower", bat);
        m.put("GENPower", 0.0);
        m.put("TotalLoadPower", load);
        m.put("GridTotalPower", grid);
        m.put("TotalActivePower", round(gen + bat, 1));
        m.put("TotalACOutputPowerActive", round(gen + bat, 1));
        m.put("ReactivePower", 0.0);
        m.put("PowerFactor", 1.0);
        m.put("OutputPowerPercentage", (int) Math.round(100 * Math.abs(gen + bat) / rated));
        m.put("PvNumber", String.valueOf(pvs));
        for (int i = 1; i <= pvs; i++) {
            double p = round(gen / pvs, 1);
            double v = gen > 0 ? round(320 + 60 * gen / rated + i, 1) : 0;
            m.put("Pv" + i + "Voltage", v);
            m.put("Pv" + i + "Current", v > 0 ? round(p / v, 2) : 0.0);
            m.put("Pv" + i + "Power", p);
        }
        m.put("AcType", three ? "3" : "1");
        String[] phases = three ? new String[]{"R", "S", "T"} : new String[]{"R"};
        for (String ph : phases) {
            double p = round((gen + bat) / phases.length, 1);
            m.put(ph + "Voltage", 230.0);
            m.put(ph + "Current", round(Math.abs(p) / 230, 2));
            m.put(ph + "Power", p);
        }
        m.put("Frequency", 50.0);
        double soc = Math.round(soc(d, t));
        m.put("SOC", (int) soc);
        m.put("SOH", 98);
        m.put("BatteryType", 1);
        m.put("BatteryStatus", bat < -1 ? 1 : bat > 1 ? 2 : 0);
        double voltage = round(48 + 6 * soc / 100, 1);
        m.put("BatteryVoltage", voltage);
        m.put("BatteryCurrent", round(bat / voltage, 2));
        m.put("BatteryTemperature", round(22 + 6 * Math.abs(bat) / BATTERY_WH * 2, 1));
        m.put("InvTemp", round(28 + 20 * gen / rated, 1));
        m.put("IsoResistance", 2000);
        m.put("TotalSoftwareVersion", d.firmwareVersion);
        m.put("version", d.firmwareVersion);
        return m;
    }

    /** Seconds the inverter switched on again still waits before it connects to the grid (0 when connected). */
    static int startDelay(Store.Device d, long t) {
        return d.startingUntil > t ? (int) ((d.startingUntil - t + 999) / 1000) : 0;
    }

    /** The PowerMonitorPassThrough function's map (MqttInverterFunctionMapModel). */
    static Map<String, Object> passThrough(Store.Device d, long t, boolean faulty) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("DeviceStatus", faulty ? 3 : startDelay(d, t) > 0 ? 0 : 1);
        m.put("StartDelayTime", startDelay(d, t));
        m.put("BatteryPower", battery(d, t));
        m.put("GenerationPower", generation(d, t));
        m.put("TotalLoadPower", load(d, t));
        m.put("GridTotalPower", grid(d, t));
        m.put("SOC", (int) Math.round(soc(d, t)));
        m.put("GENPower", 0.0);
        return m;
    }

    /** Points of one field over [start, stop]: intervalUnit 0 = 5-minute readings, 2 = per day, 3 = per month, 4 = per year. */
    static List<double[]> series(String field, List<Store.Device> devices, int intervalUnit, long start, long stop, long now) {
        List<double[]> out = new java.util.ArrayList<>();
        if (devices.isEmpty()) return out;
        int tz = devices.get(0).timeZone;
        long first = devices.stream().mapToLong(x -> x.bindTime).min().getAsLong();
        long end = Math.min(stop, now);
        if (intervalUnit == 0) {
            for (long t = Math.max(start, first) / STEP * STEP; t <= end; t += STEP) {
                if (t < start) continue;
                out.add(new double[]{t, round(value(field, devices, t, tz), 2)});
            }
            return out;
        }
        long from = intervalUnit == 2 ? dayStart(epochDay(start, tz), tz) : intervalUnit == 3 ? monthStart(start, tz) : yearStart(start, tz);
        for (long s = from; s <= end; ) {
            long e = intervalUnit == 2 ? s + DAY : intervalUnit == 3 ? nextMonth(s, tz) : nextYear(s, tz);
            if (e > first) {
                double sum = 0;
                String flow = flowOf(field);
                for (Store.Device d : devices) sum += energy(flow, d, s, Math.min(e, now));
                out.add(new double[]{s, round(sum, 2)});
            }
            s = e;
        }
        return out;
    }

    private static String flowOf(String field) {
        if (field.contains("Discharg")) return "discharging";
        if (field.contains("Charging")) return "charging";
        if (field.contains("Consumption")) return "load";
        if (field.contains("FeedIn")) return "feedIn";
        if (field.contains("Purchased")) return "purchase";
        return "production";
    }

    /** A plant's (or one device's) value of a field at t: powers and energies add up, SOC is the average. */
    static double value(String field, List<Store.Device> devices, long t, int tz) {
        double sum = 0;
        for (Store.Device d : devices) {
            double p = power(field, d, t);
            sum += Double.isNaN(p) ? counter(field, d, t) : p;
        }
        return "SOC".equals(field) ? Math.round(sum / devices.size()) : sum;
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }
}
