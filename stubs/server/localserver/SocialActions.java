// Local server actions between users: friends and friend requests, the two blacklist APIs,
// chat permission, photo requests (suoyao), notices (likes, flowers, comments ...) with their
// unread counts, the pictures sent to likely users ("maybe") and their grades (pingjia).
package localserver;

import static localserver.Store.code;
import static localserver.Store.obj;
import static localserver.Store.time;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import localserver.LocalServer.Action;
import localserver.LocalServer.Req;
import localserver.Store.Delivery;
import localserver.Store.FriendRequest;
import localserver.Store.Notice;
import localserver.Store.Picture;
import localserver.Store.User;

final class SocialActions {
    /** The first character of each pinyin initial in Chinese collation order (none begins with I, U or V). */
    private static final String PINYIN_BOUNDS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String PINYIN_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private SocialActions() {
    }

    static void register(Map<String, Action> a, Store s) {
        a.put("FriendAction_findFriends", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int me = r.user("user_id");
            for (int id : s.user(me).friends) {
                User f = s.user(id);
                String letter = f.nickname.isEmpty() ? "#" : f.nickname.substring(0, 1).toUpperCase();
                letter = letter.matches("[A-Z]") ? letter : initial(letter);
                long last = 0;
                for (Notice n : s.notices.values()) {
                    last = between(n, me, id) ? Math.max(last, n.time) : last;
                }
                list.add(obj("user_id", id, "nickname", f.nickname, "name", f.nickname, "icon", f.icon,
                        "signature", f.signature, "pinyin", letter, "sortLetters", letter,
                        "lastMessageDate", last == 0 ? "" : time(last), "isCheck", false));
            }
            list.sort((x, y) -> ((String) x.get("pinyin")).replace("#", "\uffff")
                    .compareTo(((String) y.get("pinyin")).replace("#", "\uffff")));
            return obj("return_code", "1", "friend_list", list);
        });
        a.put("FriendAction_AddFriend", r -> {
            int from = r.user("from_user_id"), to = r.i("to_user_id");
            if (!s.users.containsKey(from) || !s.users.containsKey(to) || from == to || s.user(from).friends.contains(to)) {
                return code("2");
            }
            if (s.blocked(from, to)) {
                return code("3");
            }
            FriendRequest back = waiting(s, to, from);
            if (back != null) {
                answer(s, back, true);
                return code("1");
            }
            FriendRequest q = waiting(s, from, to);
            if (q == null) {
                q = new FriendRequest();
                q.id = s.id();
                q.from = from;
                q.to = to;
                s.requests.put(q.id, q);
                s.notice(to, from, 3, 0, "请求加你为好友");
            }
            q.content = r.s("content");
            q.time = System.currentTimeMillis();
            return code("1");
        });
        a.put("FriendAction_isFriend", r -> {
            int from = r.user("from_user_id"), to = r.i("to_user_id");
            return code(s.user(from).friends.contains(to) ? "1"
                    : s.blocked(from, to) || waiting(s, from, to) != null ? "3" : "2");
        });
        a.put("FriendAction_getRequestByUserId", r -> {
            List<Object> list = new ArrayList<>();
            int me = r.user("user_id");
            for (FriendRequest q : s.requests.values()) {
                if (q.state == 0 && q.to == me) {
                    User f = s.user(q.from);
                    list.add(0, obj("id", q.id, "user_id", q.from, "nickname", f.nickname, "signature", f.signature,
                            "icon", f.icon, "content", q.content, "in_time", time(q.time)));
                }
            }
            return obj("return_code", "1", "friend_list", list);
        });
        a.put("FriendAction_ResponseFriend", r -> {
            FriendRequest q = s.requests.get(r.i("id"));
            if (q == null || q.state != 0 || r.i("flg") != 1 && r.i("flg") != 2) {
                return code("2");
            }
            answer(s, q, r.i("flg") == 1);
            return code("1");
        });
        a.put("FriendAction_deleteFriend", r -> {
            int from = r.user("from_user_id"), to = r.i("to_user_id");
            boolean was = s.user(from).friends.remove(to);
            s.user(to).friends.remove(from);
            return code(was ? "1" : "2");
        });
        a.put("BlacklistAction_getBlacklist", r -> {
            List<Object> list = new ArrayList<>();
            for (int id : s.user(r.user("user_id")).blacklist) {
                list.add(obj("id", id, "nickname", s.user(id).nickname, "icon", s.user(id).icon));
            }
            return Store.page(list, r.start(), r.length(10000));
        });
        a.put("BlacklistAction_addBlacklist", r -> block(s, r.user("user_id"), r.i("target_user"), true));
        a.put("BlacklistAction_deleteBlacklist", r -> block(s, r.user("user_id"), r.i("target_user"), false));
        a.put("FriendAction_getBlackList", r -> {
            List<Object> list = new ArrayList<>();
            for (int id : s.user(r.user("user_id")).blacklist) {
                User b = s.user(id);
                list.add(obj("id", id, "user_id", id, "nickname", b.nickname, "icon", b.icon, "signature", b.signature));
            }
            return obj("return_code", "1", "black", list);
        });
        a.put("FriendAction_updateBlacklist", r -> block(s, r.user("from_user_id"), r.i("to_user_id"),
                (r.has("flg") ? r.i("flg") : r.i("flag")) == 3));
        Action talk = r -> {
            int from = r.user("from_user_id"), to = r.i("to_user_id");
            User u = s.user(from);
            return code(s.blocked(from, to) ? "2" : u.friends.contains(to) || u.talkedWith.contains(to) ? "1" : "3");
        };
        a.put("CommunicationAction_doCommunication", talk);
        a.put("CommunicationAction_isCommunicated", talk);
        a.put("MessageAction_suoyao", r -> {
            int from = r.user("from_user_id"), to = r.i("to_user_id");
            if (!s.users.containsKey(from) || !s.users.containsKey(to) || from == to || s.blocked(from, to)
                    || !s.user(from).askedPhotosOf.add(to)) {
                return code("2");
            }
            s.notice(to, from, 4, 0, "向你索要照片");
            return code("1");
        });
        a.put("MessageAction_getMessageByUser", r -> {
            int me = r.user("user_id"), other = r.i("target_user_id");
            List<Object> list = new ArrayList<>();
            for (Notice n : s.notices.values()) {
                if (between(n, me, other)) {
                    list.add(0, notice(s, n));
                }
            }
            return obj("return_code", "1", "isKnown", s.user(me).friends.contains(other),
                    "result", Store.page(list, r.start(), r.length(100)));
        });
        a.put("MessageAction_getMessageList", r -> {
            int me = r.user("user_id");
            Map<Integer, Notice> latest = new LinkedHashMap<>();
            Set<Integer> unread = new HashSet<>();
            for (Notice n : s.notices.values()) {
                int other = n.user == me ? n.from : n.from == me ? n.user : 0;
                if (other != 0) {
                    latest.remove(other);
                    latest.put(other, n);
                }
                if (n.user == me && !n.read) {
                    unread.add(n.from);
                }
            }
            List<Object> list = new ArrayList<>();
            latest.forEach((other, n) -> list.add(0, obj("id", n.id, "user_id", other, "in_time", time(n.time),
                    "content", n.content, "signature", s.user(other).signature, "nickname", s.user(other).nickname,
                    "isread", unread.contains(other) ? 2 : 1, "icon", s.user(other).icon)));
            return obj("return_code", "1", "result", Store.page(list, r.start(), r.length(15)));
        });
        a.put("MessageAction_isRead", r -> {
            int me = r.user("user_id"), other = r.i("target_user_id");
            for (Notice n : s.notices.values()) {
                n.read |= n.user == me && n.from == other;
            }
            return code("1");
        });
        a.put("MessageAction_getMessageByType", r -> {
            Set<Integer> types = PictureActions.ids(r.s("typeList"));
            List<Object> list = new ArrayList<>();
            int me = r.user("user_id");
            for (Notice n : s.notices.values()) {
                if (n.user == me && types.contains(n.type)) {
                    list.add(0, notice(s, n));
                }
            }
            return obj("return_code", "1", "result", Store.page(list, r.start(), r.length(10)));
        });
        a.put("MessageAction_deleteMessage", r -> code(s.notices.remove(r.i("id")) != null ? "1" : "2"));
        a.put("MessageAction_isReadList", r -> {
            Set<Integer> types = PictureActions.ids(r.s("idList"));
            int me = r.user("user_id");
            for (Notice n : s.notices.values()) {
                n.read |= n.user == me && types.contains(n.type);
            }
            return code("1");
        });
        a.put("MessageAction_getUnReadCount", r -> {
            int me = r.user("user_id");
            int[] byType = new int[8];
            for (Notice n : s.notices.values()) {
                byType[n.type] += n.user == me && !n.read ? 1 : 0;
            }
            int requests = 0, invites = 0, grades = 0;
            for (FriendRequest q : s.requests.values()) {
                requests += q.to == me && q.state == 0 ? 1 : 0;
            }
            for (Delivery d : s.deliveries.values()) {
                invites += d.user == me && !d.read ? 1 : 0;
                grades += s.pictures.get(d.picture).from == me && d.flg > 0 && !d.gradeRead ? 1 : 0;
            }
            return obj("return_code", "1", "discuss_count", byType[1], "flower_count", byType[2] + byType[6],
                    "comment_count", byType[5], "friend_request_count", requests, "invite_grade_count", invites,
                    "my_grade_count", grades);
        });
        a.put("MaybeAction_findMaybe", r -> {
            List<Object> list = new ArrayList<>();
            for (Delivery d : deliveries(s, r.user("user_id"), false)) {
                Picture p = s.pictures.get(d.picture);
                list.add(obj("id", d.id, "picture_id", d.picture, "picture_link", p.link, "in_time", time(d.time),
                        "content", "有人在" + (p.address.isEmpty() ? "附近" : p.address) + "拍到了可能是你的照片。",
                        "isread", d.read ? 1 : 2));
            }
            return Store.page(list, r.start(), r.length(10));
        });
        a.put("PingjiaAction_getPingjiaListByUid", r -> {
            List<Object> list = new ArrayList<>();
            for (Delivery d : deliveries(s, r.user("user_id"), false)) {
                Picture p = s.pictures.get(d.picture);
                list.add(obj("id", d.id, "picture_id", p.id, "picture_link", p.link, "icon", s.user(p.from).icon,
                        "nickname", s.user(p.from).nickname, "in_time", time(d.time), "flg", d.flg));
                d.read = true;
            }
            return obj("return_code", "1", "pingjiaList", list);
        });
        a.put("PingjiaAction_getPingjiaByPictureFromUid", r -> {
            List<Object> list = new ArrayList<>();
            for (Delivery d : deliveries(s, r.user("user_id"), true)) {
                list.add(grade(s, d));
                d.gradeRead = true;
            }
            return obj("return_code", "1", "pingjiaList", list);
        });
        a.put("PingjiaAction_getPingjiaListByPid", r -> {
            List<Object> list = new ArrayList<>();
            for (Delivery d : s.deliveries.values()) {
                if (d.picture == r.i("picture_id") && d.flg > 0) {
                    list.add(0, grade(s, d));
                }
            }
            return obj("return_code", "1", "status_code", 0, "count", list.size(), "count_string",
                    list.size() + "人评价过", "pingjiaList", list, "tab_labels", list);
        });
        a.put("PingjiaAction_getCountPingjia", r -> {
            Delivery d = s.deliveries.get(r.i("id"));
            Picture p = d != null ? s.pictures.get(d.picture) : s.pictures.get(r.i("id"));
            if (p == null) {
                return code("2");
            }
            User owner = s.user(p.from);
            return obj("return_code", "1", "id", d == null ? 0 : d.id, "picture_id", p.id, "picture_link", p.link,
                    "address", p.address, "content", p.content, "nickname", owner.nickname, "user_icon", owner.icon,
                    "in_time", time(d != null && d.flg > 0 ? d.gradeTime : p.time), "count", s.gradeCount(p.id),
                    "flg", d == null ? 0 : d.flg);
        });
        a.put("PingjiaAction_doMark", r -> {
            Delivery d = s.deliveries.get(r.i("id"));
            if (d == null || d.flg != 0 || r.i("flg") < 1 || r.i("flg") > 3) {
                return code("2");
            }
            d.flg = r.i("flg");
            d.address = r.s("address");
            d.gradeTime = System.currentTimeMillis();
            d.read = true;
            if (s.gradeCount(d.picture) == 10) {
                User owner = s.user(s.pictures.get(d.picture).from);
                owner.fragments += 100;
                s.addExp(owner, 50);
            }
            return code("1");
        });
    }

    /** The pinyin initial of a Chinese character, else "#". */
    private static String initial(String c) {
        if (Character.UnicodeScript.of(c.codePointAt(0)) != Character.UnicodeScript.HAN) {
            return "#";
        }
        Collator china = Collator.getInstance(Locale.CHINA);
        int i = PINYIN_BOUNDS.length() - 1;
        while (i > 0 && china.compare(c, PINYIN_BOUNDS.substring(i, i + 1)) < 0) {
            i--;
        }
        return PINYIN_LETTERS.substring(i, i + 1);
    }

    private static boolean between(Notice n, int a, int b) {
        return n.user == a && n.from == b || n.user == b && n.from == a;
    }

    private static FriendRequest waiting(Store s, int from, int to) {
        for (FriendRequest q : s.requests.values()) {
            if (q.state == 0 && q.from == from && q.to == to) {
                return q;
            }
        }
        return null;
    }

    private static void answer(Store s, FriendRequest q, boolean accept) {
        q.state = accept ? 1 : 2;
        if (accept) {
            s.user(q.from).friends.add(q.to);
            s.user(q.to).friends.add(q.from);
        }
    }

    private static Map<String, Object> block(Store s, int owner, int target, boolean add) {
        if (!s.users.containsKey(owner) || !s.users.containsKey(target) || owner == target) {
            return code("2");
        }
        if (!add) {
            return code(s.user(owner).blacklist.remove(target) ? "1" : "2");
        }
        s.user(owner).blacklist.add(target);
        s.user(owner).friends.remove(target);
        s.user(target).friends.remove(owner);
        return code("1");
    }

    private static Map<String, Object> notice(Store s, Notice n) {
        Picture p = s.pictures.get(n.picture);
        return obj("id", n.id, "from_user_id", n.from, "from_user_nickname", s.user(n.from).nickname,
                "from_user_icon", s.user(n.from).icon, "in_time", time(n.time), "content", n.content,
                "picture_id", n.picture, "picture_link", p == null ? "" : p.link, "message_type", n.type,
                "suoyao_type", n.type == 4 ? 1 : 0, "isread", n.read ? 1 : 2);
    }

    /** Pictures sent to the user (or, for owner, the graded ones of the user's pictures), newest first. */
    private static List<Delivery> deliveries(Store s, int user, boolean owner) {
        List<Delivery> list = new ArrayList<>();
        for (Delivery d : s.deliveries.values()) {
            if (owner ? s.pictures.get(d.picture).from == user && d.flg > 0 : d.user == user) {
                list.add(0, d);
            }
        }
        return list;
    }

    private static Map<String, Object> grade(Store s, Delivery d) {
        User grader = s.user(d.user);
        Picture p = s.pictures.get(d.picture);
        return obj("id", d.id, "picture_id", p.id, "picture_link", p.link, "icon", grader.icon,
                "nickname", grader.nickname, "address", d.address, "in_time", time(d.gradeTime), "flg", d.flg);
    }
}
