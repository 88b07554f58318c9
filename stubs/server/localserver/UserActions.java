// Local server actions for users: registration, login (session cookie), passwords, profile and
// its pictures (avatar, background), personal pages, person labels, levels, props and lucky-card
// constants, locations, suggestions and the version check. LocationAction_GpsToBaiduLocation
// converts nothing: it returns the coordinates it is given, with the nearest stored place's address.
package localserver;

import static localserver.Store.code;
import static localserver.Store.obj;
import static localserver.Store.time;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.Action;
import localserver.LocalServer.Req;
import localserver.Store.Label;
import localserver.Store.Picture;
import localserver.Store.Suggestion;
import localserver.Store.User;

final class UserActions {
    private UserActions() {
    }

    static void register(Map<String, Action> a, Store s) {
        a.put("UserAction_isRegisted", r -> validPhone(r.s("phone"))
                ? obj("return_code", "1", "flg", s.byPhone(r.s("phone")) != null) : code("2"));
        a.put("UserAction_register1", r -> {
            if (!validPhone(r.s("phone")) || s.byPhone(r.s("phone")) != null) {
                return obj("return_code", "2", "description", "该手机号已注册或不正确");
            }
            if (r.s("password").isEmpty() || r.has("password_confirm") && !r.s("password").equals(r.s("password_confirm"))) {
                return obj("return_code", "2", "description", "两次输入的密码不一致");
            }
            User u = s.newUser();
            u.phone = r.s("phone");
            u.password = r.s("password");
            return obj("return_code", "1", "user_id", u.id);
        });
        a.put("RegisterAndLoginAction_register", r -> {
            if (!validPhone(r.s("phone")) || s.byPhone(r.s("phone")) != null || r.s("password").isEmpty()) {
                return obj("return_code", "2", "description", "该手机号已注册或不正确");
            }
            User u = s.newUser();
            u.phone = r.s("phone");
            u.password = r.s("password");
            updateProfile(u, r);
            if (r.files.containsKey("iconPhoto")) {
                u.icon = s.saveFile("user_icon/", r.files.get("iconPhoto"), r.fileNames.get("iconPhoto"));
            }
            r.loginUser = u.id;
            return obj("return_code", "1", "user_id", u.id, "user_icon", u.icon);
        });
        a.put("UserAction_login", r -> {
            User u = s.byPhone(r.s("phone"));
            if (u == null || !u.password.equals(r.s("password"))) {
                return obj("return_code", "2", "description", "手机号或密码错误");
            }
            r.loginUser = u.id;
            return login(u);
        });
        a.put("ThirdPartyAction_ThirdPartyLogin", r -> {
            if (r.s("third_party_id").isEmpty()) {
                return code("2");
            }
            User u = null;
            for (User each : s.users.values()) {
                u = each.thirdPartyId.equals(r.s("third_party_id")) ? each : u;
            }
            if (u == null) {
                u = s.newUser();
                u.thirdPartyId = r.s("third_party_id");
                updateProfile(u, r);
                u.icon = r.s("user_icon");
            }
            r.loginUser = u.id;
            return login(u);
        });
        a.put("UserAction_findPassword", r -> {
            User u = s.byPhone(r.s("phone"));
            if (u == null || r.s("password").isEmpty()) {
                return obj("return_code", "2", "description", "该手机号未注册");
            }
            u.password = r.s("password");
            return code("1");
        });
        a.put("UserAction_updatePassword", r -> {
            User u = s.users.get(r.user("id"));
            if (u == null || !u.password.equals(r.s("password"))) {
                return obj("return_code", "2", "description", "原密码错误");
            }
            if (r.s("password_new").isEmpty() || r.has("password_confirm") && !r.s("password_new").equals(r.s("password_confirm"))) {
                return obj("return_code", "3", "description", "两次输入的密码不一致");
            }
            u.password = r.s("password_new");
            return code("1");
        });
        a.put("User_infoAction_register2", r -> {
            User u = s.users.get(r.user("user_id"));
            if (u == null) {
                return code("2");
            }
            updateProfile(u, r);
            return obj("return_code", "1", "user_id", String.valueOf(u.id), "nickname", u.nickname,
                    "gender", String.valueOf(u.gender), "signature", u.signature, "birthday", u.birthday, "job", u.job,
                    "state", u.state, "personal_profile", u.profile);
        });
        a.put("User_infoAction_uploadUser_icon", r -> {
            User u = ownUser(s, r);
            if (u == null || !r.files.containsKey("logoPhoto")) {
                return code("2");
            }
            u.icon = s.saveFile("user_icon/", r.files.get("logoPhoto"), r.fileNames.get("logoPhoto"));
            return obj("return_code", "1", "user_icon", u.icon);
        });
        a.put("User_infoAction_uploadBackImage", r -> {
            User u = ownUser(s, r);
            if (u == null || !r.files.containsKey("logoPhoto")) {
                return code("2");
            }
            u.backImage = s.saveFile("user_backimage/", r.files.get("logoPhoto"), r.fileNames.get("logoPhoto"));
            return obj("return_code", "1", "user_backimage", u.backImage, "back_image", u.backImage);
        });
        Action page = r -> {
            User target = s.users.get(r.i("target_user_id") != 0 ? r.i("target_user_id") : r.user("user_id"));
            return target == null ? "0" : userPage(s, r.user("user_id"), target);
        };
        a.put("MainPageAction_getUser_infoByUserId", page);
        a.put("MainPageAction_UserPage", page);
        a.put("MainPageAction_getUserAllPictures", r -> {
            int target = r.i("target_user_id") != 0 ? r.i("target_user_id") : r.user("user_id");
            List<Object> list = new ArrayList<>();
            for (Picture p : Store.page(ownPictures(s, target), r.start(), r.length(10))) {
                list.add(s.pictureItem(p, r.user("user_id"), null, null));
            }
            return obj("return_code", "1", "pictures", list);
        });
        a.put("PersonLabelAction_addPersonlabel", r -> {
            String content = r.s("label_content").isEmpty() ? r.s("content") : r.s("label_content");
            if (!s.users.containsKey(r.i("user_id")) || content.isEmpty()) {
                return obj("return_code", "2", "msg", "标签不能为空", "id", 0, "list", new ArrayList<>());
            }
            Label l = new Label();
            l.id = s.id();
            l.owner = r.i("user_id");
            l.from = r.user("from_user_id");
            l.content = content;
            s.labels.put(l.id, l);
            return obj("return_code", "1", "msg", "", "id", l.id, "list", new ArrayList<>());
        });
        a.put("PersonLabelAction_deletePersonlabel", r -> {
            for (int id : PictureActions.ids(r.s("ids"))) {
                s.labels.remove(id);
            }
            return obj("return_code", "1", "msg", "", "id", 0, "list", new ArrayList<>());
        });
        a.put("LevelAction_getLevel", r -> {
            User u = s.users.containsKey(r.i("id")) ? s.user(r.i("id")) : s.user(r.user(""));
            return obj("return_code", "1", "level", u.level, "exp_now", u.exp, "exp", (u.level + 1) * 100);
        });
        a.put("LevelAction_levelPage", r -> {
            User u = s.users.containsKey(r.i("id")) ? s.user(r.i("id")) : s.user(r.user(""));
            String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + escape(u.nickname) + " LV."
                    + Math.max(1, u.level) + "</h3><p>经验值 " + u.exp + " / " + (u.level + 1) * 100
                    + "</p><p>每上传一张照片获得" + Store.EXP_FOR_PICTURE + "点经验值，每100点升一级。</p></body></html>";
            return new LocalServer.Raw("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });
        a.put("PropAction_getPropsByUserId", r -> {
            User u = s.user(r.user("user_id"));
            return obj("return_code", s.users.containsKey(u.id) ? "1" : "2", "gift_rest", u.gifts,
                    "card_rest", u.cards, "fragment_rest", u.fragments);
        });
        a.put("PropAction_getconstant_props", r -> obj("return_code", "1",
                "FRAGMENTS_FOR_EVERY_TIME", Store.FRAGMENTS_FOR_EVERY_TIME, "FRAGMENTS_FOR_PICTURE", Store.FRAGMENTS_FOR_PICTURE,
                "FRAGMENTS_FOR_SUOYAO", Store.FRAGMENTS_FOR_SUOYAO, "PROBABILITY_FOR_ONE_GIFT", "50%",
                "PROBABILITY_FOR_TWO_GIFT", "30%", "PROBABILITY_FOR_THREE_GIFT", "20%"));
        a.put("PropAction_updateProp", r -> {
            User u = s.users.get(r.user("user_id"));
            if (u == null) {
                return code("2");
            }
            u.fragments = r.has("fragment_rest") ? Math.max(0, r.i("fragment_rest")) : u.fragments;
            u.cards = r.has("card_rest") ? Math.max(0, r.i("card_rest")) : u.cards;
            u.gifts = r.has("gift_rest") ? Math.max(0, r.i("gift_rest")) : u.gifts;
            return code("1");
        });
        a.put("LocationAction_uploadLocation", r -> {
            User u = s.users.get(r.user("user_id"));
            if (u == null || r.d("longitude") == null || r.d("latitude") == null) {
                return code("2");
            }
            u.longitude = r.d("longitude");
            u.latitude = r.d("latitude");
            return code("1");
        });
        a.put("LocationAction_GpsToBaiduLocation", r -> {
            Store.Place near = null;
            for (Store.Place p : s.places.values()) {
                if (near == null || Store.distance(r.d("longitude"), r.d("latitude"), p.longitude, p.latitude)
                        < Store.distance(r.d("longitude"), r.d("latitude"), near.longitude, near.latitude)) {
                    near = p;
                }
            }
            return obj("return_code", "1", "longitude", r.s("longitude"), "latitude", r.s("latitude"),
                    "address", near == null ? "" : near.address);
        });
        a.put("SuggestionAction_addSuggestion", r -> {
            if (!s.users.containsKey(r.user("user_id")) || r.s("content").isEmpty()) {
                return code("2");
            }
            Suggestion g = new Suggestion();
            g.user = r.user("user_id");
            g.flg = r.has("flg") ? r.i("flg") : 1;
            g.content = r.s("content");
            g.time = System.currentTimeMillis();
            s.suggestions.add(g);
            return code("1");
        });
        a.put("SuggestionAction_getSuggestion", r -> {
            List<Object> list = new ArrayList<>();
            int me = r.user("user_id");
            for (Suggestion g : s.suggestions) {
                if (g.user == me) {
                    list.add(obj("content", g.content, "flg", g.flg, "in_time", time(g.time)));
                }
            }
            return list;
        });
        a.put("VersionAction_getVersion", r -> obj("return_code", "1", "version", s.version, "flg", s.versionFlg));
    }

    static boolean validPhone(String phone) {
        return phone.replace("-", "").matches("1\\d{10}");
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Double parseDouble(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Own images go to the session's user; without a session, to the user_id sent. */
    private static User ownUser(Store s, Req r) {
        return s.users.get(r.sessionUser != null ? r.sessionUser : r.i("user_id"));
    }

    private static void updateProfile(User u, Req r) {
        u.nickname = r.has("nickname") ? r.s("nickname") : u.nickname;
        u.gender = r.has("gender") ? r.i("gender") : u.gender;
        u.signature = r.has("signature") ? r.s("signature") : u.signature;
        u.birthday = r.has("birthday") ? r.s("birthday") : u.birthday;
        u.job = r.has("job") ? r.s("job") : u.job;
        u.state = r.has("state") ? r.s("state") : u.state;
        u.profile = r.has("personal_profile") ? r.s("personal_profile") : u.profile;
    }

    private static Map<String, Object> login(User u) {
        return obj("return_code", "1", "user_id", u.id, "nickname", u.nickname, "gender", u.gender,
                "signature", u.signature, "user_icon", u.icon, "back_image", u.backImage, "birthday", u.birthday,
                "level", u.level, "be_like_quantity", 0, "request_meet_quantity", 0);
    }

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.length() >= 10 ? birthday.substring(0, 10) : birthday),
                    LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The pictures a user took, newest first. */
    static List<Picture> ownPictures(Store s, int user) {
        List<Picture> list = new ArrayList<>();
        for (Picture p : s.pictures.values()) {
            if (p.from == user) {
                list.add(0, p);
            }
        }
        return list;
    }

    /** The personal page: profile, labels, the pictures by and of the user, who liked them. */
    static Map<String, Object> userPage(Store s, int viewer, User target) {
        List<Object> beipai = new ArrayList<>(), zipai = new ArrayList<>(), pairen = new ArrayList<>(),
                all = new ArrayList<>(), liked = new ArrayList<>(), labels = new ArrayList<>();
        List<Integer> likers = new ArrayList<>();
        for (Picture p : s.pictures.values()) {
            Map<String, Object> item = obj("picture", p.link, "picture_id", p.id);
            if (p.from == target.id || p.to == target.id || p.claims.contains(target.id)) {
                all.add(0, item);
            }
            if (p.from == target.id && p.to == target.id) {
                zipai.add(0, item);
            } else if (p.from == target.id) {
                pairen.add(0, item);
            } else if (p.to == target.id || p.claims.contains(target.id)) {
                beipai.add(0, item);
            }
            for (int liker : p.from == target.id ? p.likes : List.<Integer>of()) {
                if (!likers.contains(liker)) {
                    likers.add(liker);
                    liked.add(obj("user_icon", s.user(liker).icon, "user_id", liker));
                }
            }
        }
        for (Label l : s.labels.values()) {
            if (l.owner == target.id) {
                labels.add(obj("id", l.id, "content", l.content, "from_user_id", l.from, "form_user_id", l.from));
            }
        }
        return obj("return_code", "1", "user_id", target.id, "nickname", target.nickname, "gender", target.gender,
                "signature", target.signature, "user_icon", target.icon, "back_image", target.backImage,
                "birthday", target.birthday, "job", target.job, "state", target.state,
                "personal_profile", target.profile, "level", target.level,
                "isKnown", target.friends.contains(viewer), "isSuoyao", !s.user(viewer).askedPhotosOf.contains(target.id),
                "beipai", beipai, "zipai", zipai, "pairen", pairen, "picture_list", all, "likedUser", liked,
                "label", labels);
    }
}
