package backend;

import java.util.HashMap;
import java.util.Map;

/** An account of the backend stand-in. Areas keep their own per-account state in extra. */
public final class Account {
    public final long id;
    public String token;
    /** "loginType:token" for visitor and social logins. */
    public String socialKey;
    public String email;
    public String password;
    public boolean cancelled;

    public String nickname;
    public String avatar = "";
    public String introduction = "";
    public String birthday = "";
    public int gender = 3;
    public int role = 1;
    /** The backend's own codes: 1 Google, 2 Facebook, 4 password, 7 visitor. */
    public int loginType;
    public String favLanguage;

    public int diamonds;
    public int cards;
    public int seconds;
    public int secondsReward;
    public boolean vip;
    public String vipExpireTime = "";
    public int level;

    public final Map<String, Object> extra = new HashMap<>();

    Account(long id) {
        this.id = id;
    }
}
