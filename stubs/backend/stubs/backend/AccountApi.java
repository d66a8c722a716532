// Stand-in for the cloud's account side: sign-in and token refresh, verification codes, sign-up, password reset, regions, profile, presigned uploads, app versions, push tokens, feedback and contacts.
package stubs.backend;

import static stubs.backend.Server.Auth.NONE;
import static stubs.backend.Server.Auth.OPTIONAL;

import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import stubs.backend.Server.ApiError;
import stubs.backend.Server.Req;

final class AccountApi {
    /**
     * Codes, and the credentials made from them, both expire 10 minutes (600,000 ms) after they
     * are created.
     */
    static final long CODE_LIFETIME = 10 * 60_000L;
    /**
     * Counted per email over the last 24 hours across both bizTypes, so a sixth code within a day
     * is refused.
     */
    static final int CODES_PER_DAY = 5;
    /**
     * The fifth wrong password in a row locks the account for LOCK_TIME (15 minutes) and resets
     * the counter to 0, so five more tries are counted after the lock ends.
     */
    static final int WRONG_PASSWORDS_BEFORE_LOCK = 5;
    static final long LOCK_TIME = 15 * 60_000L;
    /** sign-up and password reset, as the app sends them */
    static final String SIGN_UP = "100", RESET = "200";

    private final Server server;
    private final Store store;

    AccountApi(Server server) {
        this.server = server;
        this.store = server.store;
    }

    /**
     * Binds every account route to its handler; the lambdas cover handlers that need only the
     * member or nothing from the request.
     */
    void register() {
        server.route("GET", "/iot-global/oauth2/token", NONE, this::token);
        server.route("DELETE", "/iot-auth/oauth2/logout", this::logout);
        server.route("POST", "/iot-global/app-api/ses-code", NONE, this::sendCode);
        server.route("POST", "/iot-global/app-api/ses-code/check", NONE, this::checkCode);
        server.route("POST", "/iot-global/app-api/members/register", NONE, this::signUp);
        server.route("PUT", "/iot-global/app-api/members/rest_pwd", NONE, this::resetPassword);
        server.route("GET", "/iot-global/app-api/countries", NONE, r -> regions());
        server.route("GET", "/iot-ums/app-api/accounts/me", r -> store.personalInfo(r.member));
        server.route("PUT", "/iot-ums/app-api/accounts/nickname", this::nickname);
        server.route("PUT", "/iot-ums/app-api/accounts/password", this::changePassword);
        server.route("PUT", "/iot-ums/app-api/accounts/avatar", this::avatar);
        server.route("PUT", "/iot-ums/app-api/accounts/cancel", this::cancel);
        server.route("GET", "/iot-ums/file-auth", this::fileAuth);
        server.route("GET", "/iot-ums/file-auth/sts", this::fileAuthSts);
        server.route("GET", "/iot-ums/app-api/client-versions/upgrade", OPTIONAL, this::appUpgrade);
        server.route("POST", "/iot-msg/app-api/message/device_token", this::pushToken);
        server.route("GET", "/iot-ums/app-api/feedbacks/list", r -> feedbackTypes());
        server.route("POST", "/iot-ums/app-api/feedbacks", this::feedback);
        server.route("GET", "/iot-sys/app-api/contacts/{regionCode}", this::contacts);
        server.route("GET", "/iot-sys/app-api/currencies/list", r -> currencies());
    }

    // ---------------------------------------------------------------- sign-in

    private Object token(Req r) {
        // Two grants are accepted: refresh_token trades a live refresh token for a new pair, and
        // password checks email, region and password; any other grant_type fails with A0400.
        String grant = r.required("grant_type");
        long now = System.currentTimeMillis();
        if (grant.equals("refresh_token")) {
            // each refresh token is used once: the answer carries a new one, the old sign-in ends
            Store.Token old = null;
            // Linear scan of every token by its refresh value with no break, so if two matched,
            // the last one found is taken.
            for (Store.Token t : store.tokens.values()) if (t.refresh.equals(r.q("refresh_token"))) old = t;
            // Fails when no token matches, when it was revoked or has expired, or when its account
            // no longer exists.
            if (old == null || old.revoked || old.refreshExpires <= now || !store.accounts.containsKey(old.memberId)) {
                throw new ApiError("A0231", "refresh token is not valid, sign in again");
            }
            old.revoked = true;
            // The new pair keeps the old refreshExpires, so refreshing never extends a sign-in: a
            // sign-in at time T ends at T + refreshLifetime however often it is refreshed.
            return store.authModel(issue(old.memberId, old.refreshExpires));
        }
        if (!grant.equals("password")) throw new ApiError("A0400", "unsupported grant_type " + grant);
        Store.Account a = store.accountByEmail(r.required("username"));
        String country = r.q("country_code");
        // A missing or blank country_code skips the region check; otherwise it must match the
        // account's region ignoring case, and a mismatch gives the same error as an unknown email.
        if (a == null || (country != null && !country.isEmpty() && !country.equalsIgnoreCase(a.countryCode))) {
            throw new ApiError("A0201", "account does not exist in this region");
        }
        // The lock is checked before the password, so even the right password fails until
        // lockedUntil has passed.
        if (a.lockedUntil > now) throw new ApiError("A0211", "too many wrong passwords, try again later or reset the password");
        if (!a.password.equalsIgnoreCase(r.required("password"))) {
            // With failedLogins at 4, one more wrong password makes it 5, which sets lockedUntil
            // to now + 900,000 ms and failedLogins back to 0.
            if (++a.failedLogins >= WRONG_PASSWORDS_BEFORE_LOCK) {
                a.lockedUntil = now + LOCK_TIME;
                a.failedLogins = 0;
            }
            throw new ApiError("A0212", "email address or password is incorrect");
        }
        // A good password clears the count of wrong ones and records the udid, which may be null.
        a.failedLogins = 0;
        a.udid = r.q("udid");
        return store.authModel(issue(a.id, now + store.refreshLifetime));
    }

    /**
     * Creates a token keyed in store.tokens by its access value; the access part lives
     * accessLifetime from now, and the caller sets when the refresh part ends.
     */
    private Store.Token issue(long memberId, long refreshExpires) {
        Store.Token t = new Store.Token();
        t.memberId = memberId;
        t.access = store.secret(24);
        t.accessExpires = System.currentTimeMillis() + store.accessLifetime;
        t.refresh = store.secret(24);
        t.refreshExpires = refreshExpires;
        t.jti = store.secret(8);
        store.tokens.put(t.access, t);
        return t;
    }

    /** Every sign-in of the member ends (password reset, account cancelled). */
    void revokeAll(long memberId) {
        // Tokens are only marked revoked; they stay in store.tokens.
        for (Store.Token t : store.tokens.values()) if (t.memberId == memberId) t.revoked = true;
        server.mqtt.forget(memberId);
    }

    private Object logout(Req r) {
        // Only the token of this request is revoked, and the member's other tokens are left
        // unrevoked.
        r.token.revoked = true;
        server.mqtt.forget(r.member());
        return null;
    }

    // ---------------------------------------------------------------- codes, sign-up, reset

    private Object sendCode(Req r) {
        // The address is normalised by Store.email before the format check, and the account check
        // depends on bizType: sign-up needs no account, reset needs one.
        String email = Store.email(r.sRequired("email"));
        String biz = r.sRequired("bizType");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("A0400", "not an email address");
        Store.Account a = store.accountByEmail(email);
        if (biz.equals(SIGN_UP) && a != null) throw new ApiError("A0236", "an account with this email already exists");
        if (biz.equals(RESET) && a == null) throw new ApiError("A0201", "account does not exist");
        if (!biz.equals(SIGN_UP) && !biz.equals(RESET)) throw new ApiError("A0400", "unknown bizType " + biz);
        long now = System.currentTimeMillis();
        int today = 0;
        // Counts this email's codes issued within the last 86,400,000 ms, used or not and of both
        // bizTypes; at 5 the request fails.
        for (Store.Code c : store.codes) if (c.email.equals(email) && c.issued > now - 86_400_000L) today++;
        if (today >= CODES_PER_DAY) throw new ApiError("A0233", "too many verification codes today");
        Store.Code c = new Store.Code();
        c.email = email;
        c.bizType = biz;
        c.countryCode = r.s("countryCode");
        // Six digits with leading zeros kept, so nextInt returning 4271 gives "004271".
        c.code = String.format("%06d", store.random.nextInt(1_000_000));
        c.issued = now;
        c.expires = now + CODE_LIFETIME;
        // Earlier codes of the same email and bizType are marked used before the new one is added,
        // so only the newest code can pass checkCode.
        for (Store.Code old : store.codes) if (old.email.equals(email) && old.bizType.equals(biz)) old.used = true;
        store.codes.add(c);
        return null;
    }

    /** A right code gives a one-time credential for the sign-up or reset that follows. */
    private Object checkCode(Req r) {
        String email = Store.email(r.sRequired("email"));
        String biz = r.sRequired("bizType");
        String code = r.sRequired("code").trim();
        long now = System.currentTimeMillis();
        for (Store.Code c : store.codes) {
            // A code matches only when it is unused, has the same email and bizType, has not
            // expired and is equal after trimming; the first match is spent, so one code passes
            // only once.
            if (c.used || !c.email.equals(email) || !c.bizType.equals(biz) || c.expires <= now || !c.code.equals(code)) continue;
            c.used = true;
            Store.Credential cred = new Store.Credential();
            cred.value = store.secret(16);
            cred.email = email;
            cred.bizType = biz;
            cred.code = code;
            // The credential gets a fresh 10-minute window counted from the check, not from when
            // the code was sent.
            cred.expires = now + CODE_LIFETIME;
            store.credentials.put(cred.value, cred);
            // The credential value itself is the response data.
            return cred.value;
        }
        throw new ApiError("A0240", "verification code is incorrect or has expired");
    }

    /**
     * Shared by signUp and resetPassword. The credential must be unused, match this bizType and
     * email, not have expired, and equal the checked code after trimming when the request also
     * sends code; otherwise the call fails with A0242. It does not mark the credential used, which
     * the callers do.
     */
    private Store.Credential credential(Req r, String biz, String email) {
        Store.Credential c = store.credentials.get(r.sRequired("verifyCredential"));
        if (c == null || c.used || !c.bizType.equals(biz) || !c.email.equals(email) || c.expires <= System.currentTimeMillis()
                || (r.s("code") != null && !r.s("code").trim().equals(c.code))) {
            throw new ApiError("A0242", "verification has expired, request a new code");
        }
        return c;
    }

    private Object signUp(Req r) {
        String email = Store.email(r.sRequired("email"));
        // Checked again because an account may have been made with this email after the code was
        // sent.
        if (store.accountByEmail(email) != null) throw new ApiError("A0236", "an account with this email already exists");
        Store.Credential c = credential(r, SIGN_UP, email);
        String country = r.sRequired("countryCode");
        if (Store.regionName(country) == null) throw new ApiError("A0400", "unknown region " + country);
        // The credential is spent only after the region is accepted, so an unknown region leaves
        // it usable for another try.
        c.used = true;
        Store.Account a = new Store.Account();
        a.id = store.nextId();
        a.email = email;
        a.password = r.sRequired("password");
        a.nickName = r.s("nickName");
        // Stored upper case; the region check at sign-in ignores case, so any casing sent there
        // matches.
        a.countryCode = country.toUpperCase();
        Double tz = r.d("timeZone");
        // timeZone is read as a number and truncated, so 5.5 becomes 5; a missing value gives 0.
        a.timeZone = tz != null ? tz.intValue() : 0;
        a.createTime = System.currentTimeMillis();
        store.accounts.put(a.id, a);
        return String.valueOf(a.id);
    }

    private Object resetPassword(Req r) {
        String email = Store.email(r.sRequired("email"));
        Store.Account a = store.accountByEmail(email);
        if (a == null) throw new ApiError("A0201", "account does not exist");
        Store.Credential c = credential(r, RESET, email);
        c.used = true;
        // Clearing failedLogins and lockedUntil lifts any lock at once, and revokeAll then ends
        // every existing sign-in of the member.
        a.password = r.sRequired("password");
        a.failedLogins = 0;
        a.lockedUntil = 0;
        revokeAll(a.id);
        return null;
    }

    private static Map<String, Object> row(String... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Pairs each even-indexed key with the value after it, in insertion order; an odd number
        // of arguments throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) m.put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Object regions() {
        List<Object> out = new ArrayList<>();
        // Each Store.REGIONS row is read as id, code and name.
        for (String[] x : Store.REGIONS) out.add(row("id", x[0], "code", x[1], "name", x[2]));
        return out;
    }

    private static Object currencies() {
        List<Object> out = new ArrayList<>();
        for (String[] x : Store.CURRENCIES) out.add(row("id", x[0], "code", x[1], "symbol", x[2]));
        return out;
    }

    // ---------------------------------------------------------------- profile

    private Object nickname(Req r) {
        String name = r.required("nickname").trim();
        // The length is counted after trimming, in UTF-16 chars; a blank name or one over 32 chars
        // fails.
        if (name.isEmpty() || name.length() > 32) throw new ApiError("A0400", "nickname must have 1 to 32 characters");
        r.member.nickName = name;
        return null;
    }

    private Object changePassword(Req r) {
        // The old password is compared ignoring case, as at sign-in, and the new one is stored as
        // sent.
        if (!r.member.password.equalsIgnoreCase(r.required("oldPassword"))) throw new ApiError("A0203", "current password is incorrect");
        r.member.password = r.required("newPassword");
        return null;
    }

    private Object avatar(Req r) {
        String key = r.required("key");
        Store.FileObject f = store.files.get(key);
        // Only a key already in store.files and owned by this member can become the avatar; a key
        // that is only in store.uploads is refused.
        if (f == null || f.memberId != r.member()) throw new ApiError("A0400", "no uploaded file " + key);
        r.member.avatarUrl = Store.FILES_URL + "objects/" + key;
        return r.member.avatarUrl;
    }

    /** The account goes, with the plants it owns (and their devices) and its place in other plants. */
    private Object cancel(Req r) {
        long id = r.member();
        // Iterates over a copy because owned plants are removed from store.plants inside the loop.
        for (Store.Plant p : new ArrayList<>(store.plants.values())) {
            if (p.ownerId == id) {
                // The devices go through store.removeDevice before their plant is dropped.
                for (Store.Device d : store.devicesOf(p)) store.removeDevice(d);
                store.plants.remove(p.id);
            } else {
                p.members.remove(id);
            }
        }
        // Invites the member sent or received are removed, as are the member's messages.
        store.invites.values().removeIf(i -> i.inviteeId == id || i.inviterId == id);
        store.messages.values().removeIf(m -> m.memberId == id);
        revokeAll(id);
        store.accounts.remove(id);
        return null;
    }

    // ---------------------------------------------------------------- uploads

    static String sign(Store store, String key, long expires) {
        try {
            // HMAC-SHA256 over the key, a newline and the expiry, written as lower-case hex (64
            // characters); any failure is rethrown unchecked.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey(store), "HmacSHA256"));
            byte[] h = mac.doFinal((key + "\n" + expires).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte b : h) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Made once and then shared by every Store passed to sign, so one key signs all presigned
     * URLs.
     */
    private static byte[] signingKey;

    private static synchronized byte[] signingKey(Store store) {
        // The method is synchronized, so concurrent first calls make only one key, drawn from the
        // first caller's store.
        if (signingKey == null) signingKey = store.secret(32).getBytes(StandardCharsets.US_ASCII);
        return signingKey;
    }

    /** A presigned PUT URL on the file host, valid for 15 minutes, and the URL the object is read from. */
    private Map<String, Object> presign(long memberId, String bizType, String key) {
        // 15 minutes is 900,000 ms.
        long expires = System.currentTimeMillis() + 15 * 60_000L;
        Store.Upload up = new Store.Upload();
        up.key = key;
        up.bizType = bizType;
        up.expires = expires;
        up.memberId = memberId;
        // A key that is presigned again replaces its earlier Upload entry.
        store.uploads.put(key, up);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expiration", String.valueOf(expires));
        m.put("objectKey", key);
        // For key biz3/42/ab.png expiring at E, the URL is FILES_URL +
        // "objects/biz3/42/ab.png?expires=E&signature=" + sign(key, E).
        m.put("presignedUrl", Store.FILES_URL + "objects/" + key + "?expires=" + expires + "&signature=" + sign(store, key, expires));
        m.put("url", Store.FILES_URL + "objects/" + key);
        return m;
    }

    private Object fileAuth(Req r) {
        String biz = r.required("bizType");
        // Every character other than an ASCII letter or digit is stripped, so ".p n-g" becomes
        // "png"; an empty suffix still gives a key ending in a dot.
        String suffix = r.required("suffix").replaceAll("[^A-Za-z0-9]", "");
        // The key takes the form biz<bizType>/<memberId>/<random>.<suffix>.
        return presign(r.member(), biz, "biz" + biz + "/" + r.member() + "/" + store.secret(8) + "." + suffix);
    }

    /** Temporary credentials for the named object keys (the app's S3 client signs with them). */
    private Object fileAuthSts(Req r) {
        String biz = r.required("bizType");
        // One access key id is shared by every key of this request and stored on each Upload.
        String accessKeyId = "AKIA" + store.secret(8).toUpperCase();
        List<String> keys = new ArrayList<>();
        for (String k : r.list("keys")) {
            // Unlike fileAuth, the app names the keys here; any character other than a letter,
            // digit, dot, underscore or hyphen becomes an underscore.
            String key = "biz" + biz + "/" + r.member() + "/" + k.replaceAll("[^A-Za-z0-9._-]", "_");
            keys.add(key);
            presign(r.member(), biz, key);
            // presign has just stored this key, so get does not return null here.
            store.uploads.get(key).accessKeyId = accessKeyId;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessKeyId", accessKeyId);
        m.put("bucketName", S3.BUCKET);
        // Computed apart from presign's own expiry, so it can differ from the uploads' expiry by a
        // few milliseconds.
        m.put("expiration", String.valueOf(System.currentTimeMillis() + 15 * 60_000L));
        m.put("objectKeys", keys);
        m.put("region", S3.REGION);
        // The secret and session token are fresh random values and are not stored.
        m.put("secretAccessKey", store.secret(20));
        m.put("sessionToken", store.secret(32));
        return m;
    }

    // ---------------------------------------------------------------- app versions, push, feedback, contacts

    /** upgradeType of the newest release newer than the app's version; 0 and update=false when there is none. */
    private Object appUpgrade(Req r) {
        String version = r.q("version");
        Store.AppRelease newest = null;
        // Keeps the highest version among all releases; with no releases newest stays null and no
        // update is offered.
        for (Store.AppRelease a : store.releases) if (newest == null || Store.compareVersions(a.version, newest.version) > 0) newest = a;
        // A missing version also gives update=false.
        boolean update = version != null && newest != null && Store.compareVersions(newest.version, version) > 0;
        int type = 0;
        // The type is the highest over every release newer than the app, not just the newest:
        // against app 1.1, releases 1.2 (type 2) and 1.3 (type 1) give type 2.
        if (update) for (Store.AppRelease a : store.releases) if (Store.compareVersions(a.version, version) > 0) type = Math.max(type, a.upgradeType);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("desc", update ? newest.desc : null);
        m.put("filePath", update ? "https://play.google.com/store/apps/details?id=com.calnetro.energy" : null);
        // With no releases, the app's own version is sent back.
        m.put("newVersion", newest != null ? newest.version : version);
        m.put("update", update);
        m.put("upgradeMode", update ? 1 : 0);
        m.put("upgradeType", type);
        return m;
    }

    private Object pushToken(Req r) {
        // Replaces the member's single push token; udid may be null.
        r.member.pushToken = r.required("deviceToken");
        r.member.udid = r.q("udid");
        return null;
    }

    private static Object feedbackTypes() {
        List<Object> out = new ArrayList<>();
        for (String[] x : Store.FEEDBACK_TYPES) out.add(row("id", x[0], "identifier", x[1], "name", x[2]));
        return out;
    }

    private Object feedback(Req r) {
        String content = r.s("content");
        if (content == null || content.trim().isEmpty()) throw new ApiError("A0410", "missing field content");
        String type = r.s("typeIdentifier");
        boolean known = false;
        // The type must equal one row's identifier, and a null type matches none.
        for (String[] x : Store.FEEDBACK_TYPES) known |= x[1].equals(type);
        if (!known) throw new ApiError("A0400", "unknown feedback type " + type);
        Map<String, Object> f = new LinkedHashMap<>();
        // Every body field is copied as a string, and a JSON null is kept as null.
        for (Map.Entry<String, JsonElement> e : r.body().entrySet()) f.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        long id = store.nextId();
        // id, memberId and createTime are set after the copy, so body fields with those names are
        // overwritten.
        f.put("id", String.valueOf(id));
        f.put("memberId", String.valueOf(r.member()));
        f.put("createTime", Store.time(System.currentTimeMillis()));
        store.feedbacks.put(id, f);
        return String.valueOf(id);
    }

    private Object contacts(Req r) {
        // The region code from the path, upper-cased before it is looked up.
        String region = r.path(1).toUpperCase();
        if (Store.regionName(region) == null) throw new ApiError("A0400", "unknown region " + region);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("email", "service-" + region.toLowerCase() + "@iot-portal.example");
        String[] line = null;
        // The last SUPPORT_LINES row for the region wins; when there is none, phoneCode and
        // phoneNumber are null.
        for (String[] x : Store.SUPPORT_LINES) if (x[0].equals(region)) line = x;
        m.put("phoneCode", line != null ? line[1] : null);
        m.put("phoneNumber", line != null ? line[2] : null);
        m.put("regionCode", region);
        return m;
    }
}
