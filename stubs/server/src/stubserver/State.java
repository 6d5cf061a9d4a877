package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the stub server knows, in memory. Tests read it (e.g. lastSmsCode) and may change it.
 * A module keeps its own state in a class of its own, got with part(ItsState.class).
 */
public class State {
    /** A stored upload. */
    public static class StoredFile {
        public final String fileId;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String fileId, String fileName, String contentType, byte[] bytes) {
            this.fileId = fileId;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** By userId. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Session token to userId; removing a token ends that session ("5000" on its next call). */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Phone number to the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Slider captcha codeId to the answer: the gap's left edge as a fraction of the picture's width. */
    public final Map<String, Double> captchas = new ConcurrentHashMap<>();
    /** captchaSuccessIds handed out for solved captchas, not yet used for an SMS. */
    public final Map<String, Boolean> captchaPasses = new ConcurrentHashMap<>();
    /** mobileVerifyId to the phone number whose SMS code it proves. */
    public final Map<String, String> mobileVerifyIds = new ConcurrentHashMap<>();
    public final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    /** false: getVerificationCode answers captchaOnOff "00" and the SMS needs no solved slider. */
    public volatile boolean captchaOn = true;
    public volatile String lastCaptchaId;
    /** The reply of getAppActivitySkin; null = no skin. */
    public volatile Object activitySkin;

    private final Map<String, String[]> forcedReplies = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> parts = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the last one sent to phone; it is used up then. */
    public boolean takeSmsCode(String phone, String code) {
        return phone != null && code != null && smsCodes.remove(phone, code);
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.telephoneNum.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : users.get(userId);
    }

    /** Opens a new session for the user; its token is also put in user.accessToken. */
    public String login(User user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userId);
        user.accessToken = token;
        return token;
    }

    public StoredFile storeFile(String fileName, String contentType, byte[] bytes) {
        StoredFile file = new StoredFile(newId(), fileName, contentType, bytes);
        files.put(file.fileId, file);
        return file;
    }

    /** The next call of path (e.g. "ctepapp/user/getPersonalInfo") is answered with this returnCode and msg. */
    public void replyOnce(String path, String returnCode, String msg) {
        forcedReplies.put(path, new String[]{returnCode, msg});
    }

    String[] takeForcedReply(String path) {
        return forcedReplies.remove(path);
    }

    /** A module's own state, made on first use with its no-argument constructor. */
    @SuppressWarnings("unchecked")
    public <T> T part(Class<T> type) {
        return (T) parts.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
