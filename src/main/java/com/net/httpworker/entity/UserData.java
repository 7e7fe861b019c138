/*
 * Holds the account answer of the login and user-info calls as public fields whose names match the
 * JSON keys, with a nested profile (User) and level record (UserLevelsInfo). saveUser moves an
 * answer into the UserInfo store: the token first, then the profile fields.
 */
package com.net.httpworker.entity;

import android.text.TextUtils;

import app.prefs.UserInfo;

/**
 * The logged-in account as the backend returns it (login and user info), JSON names as fields.
 */
public class UserData {
    public String token;
    public User user;
    public boolean isRegister;
    public int diamonds;
    public boolean is_vip;
    public int card_num;
    public boolean vip_entrance;
    public String vip_expire_time;
    public boolean isDisplayInviteCode;
    public String invite_code;
    public UserLevelsInfo user_levels_info;
    public boolean is_card_flag;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public boolean isIs_card_flag() {
        return is_card_flag;
    }

    /** Stores the account in UserInfo: the token when one came with it, and the profile. */
    public static void saveUser(UserData data) {
        UserInfo info = UserInfo.getInstance();
        // A null or empty token leaves the stored token untouched, so an answer that carries none
        // keeps the current session token.
        if (!TextUtils.isEmpty(data.token)) info.setToken(data.token);
        User user = data.user;
        // Without a profile the method stops after the token, so the stored name, photo, gender,
        // login type and role keep their old values.
        if (user == null) return;
        // The numeric id is stored as text by string concatenation, for example 42 becomes "42".
        info.setId("" + user.id);
        info.setName(user.nickname);
        info.setPhoto(user.avatar);
        info.setGender(user.gender);
        info.setLoginType(user.login_type);
        info.setRole(user.role);
    }

    public static class User {
        public long id;
        public String nickname;
        public String avatar;
        public String avatar_verify;
        public int gender;
        public int login_type;
        public int role;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getRole() {
            return role;
        }
    }

    public static class UserLevelsInfo {
        public int user_levels;
        public int empirical_value;
        public String empirical_cur;
    }
}
