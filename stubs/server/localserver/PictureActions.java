// Local server actions for pictures: uploads (sent on to the nearest likely users), the square,
// nearby, collected, friends', weekly hot and own lists (distances from the coordinates sent),
// picture details, likes, comments, want-to-know flowers, claims, reports, deletion, the share
// page, watermarks with their elements, and addresses with the place search.
package localserver;

import static localserver.Store.code;
import static localserver.Store.obj;
import static localserver.Store.time;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localserver.LocalServer.Action;
import localserver.LocalServer.Req;
import localserver.Store.Comment;
import localserver.Store.Contest;
import localserver.Store.Delivery;
import localserver.Store.Picture;
import localserver.Store.Place;
import localserver.Store.User;
import localserver.Store.Wantknow;

final class PictureActions {
    private PictureActions() {
    }

    static void register(Map<String, Action> a, Store s) {
        a.put("PictureAction_uploadPicture", r -> upload(s, r));
        a.put("NearAction_uploadPicture", r -> upload(s, r));
        a.put("NearAction_square", r -> pictures(s, r, visible(s, r.user("user_id")), null, null));
        a.put("NearAction_myPic", r -> pictures(s, r, UserActions.ownPictures(s, r.user("user_id")), null, null));
        a.put("NearAction_findMyPictures", r -> pictures(s, r, UserActions.ownPictures(s, r.user("user_id")), null, null));
        a.put("NearAction_getPictures", r -> {
            // Nearby means pictures with a place, around the place sent: none without one.
            Set<Integer> skip = ids(r.s("idList"));
            Double lon = r.d("longitude"), lat = r.d("latitude");
            List<Picture> list = new ArrayList<>();
            if (lon != null && lat != null) {
                for (Picture p : visible(s, r.user("user_id"))) {
                    if (!skip.contains(p.id) && p.longitude != null && p.latitude != null) {
                        list.add(p);
                    }
                }
            }
            return pictures(s, r, s.byDistance(list, lon, lat), lon, lat);
        });
        a.put("NearAction_getPicturesById", r -> {
            List<Picture> list = new ArrayList<>();
            for (int id : ids(r.s("idList"))) {
                if (s.pictures.containsKey(id)) {
                    list.add(s.pictures.get(id));
                }
            }
            return pictures(s, r, list, r.d("longitude"), r.d("latitude"));
        });
        a.put("NearAction_getFriendPicture", r -> {
            List<Picture> list = new ArrayList<>();
            Set<Integer> friends = s.user(r.user("user_id")).friends;
            for (Picture p : visible(s, r.user("user_id"))) {
                if (friends.contains(p.from)) {
                    list.add(p);
                }
            }
            return pictures(s, r, list, null, null);
        });
        a.put("NearAction_hotWeek", r -> {
            List<Picture> list = new ArrayList<>();
            for (Picture p : visible(s, r.user("user_id"))) {
                if (p.time > System.currentTimeMillis() - 7L * 24 * 3600 * 1000) {
                    list.add(p);
                }
            }
            list.sort((x, y) -> y.likes.size() - x.likes.size());
            return pictures(s, r, list, null, null);
        });
        Action details = r -> {
            Picture p = s.pictures.get(r.i("id") != 0 ? r.i("id") : r.i("picture_id"));
            if (p == null) {
                return obj("return_code", "2", "status_code", 1, "description", "此照片已被删除");
            }
            Double lon = r.d("person_longitude") != null ? r.d("person_longitude") : r.d("longitude");
            Double lat = r.d("person_latitude") != null ? r.d("person_latitude") : r.d("latitude");
            return details(s, r, p, r.user("user_id"), lon, lat);
        };
        a.put("NearAction_getPictureById", details);
        a.put("PictureAction_getPictureInfoById", details);
        a.put("NearAction_getBelikedNameListById", r -> {
            Picture p = s.pictures.get(r.i("id") != 0 ? r.i("id") : r.i("picture_id"));
            List<Object> list = new ArrayList<>();
            for (int liker : p == null ? Set.<Integer>of() : p.likes) {
                list.add(0, person(s, liker));
            }
            list = Store.page(list, r.start(), r.length(1000));
            return obj("return_code", "1", "status_code", 0, "data_list", list, "nicknameList", list);
        });
        a.put("BelikeAction_doBelike", r -> {
            Picture p = s.pictures.get(r.i("picture_id"));
            int user = r.user("user_id");
            if (p == null || !s.users.containsKey(user) || !p.likes.add(user)) {
                return code("2");
            }
            s.notice(p.from, user, 1, p.id, "喜欢了你的照片");
            return code("1");
        });
        a.put("CommentAction_addComment", r -> {
            Picture p = s.pictures.get(r.i("picture_id"));
            int from = r.user("from_user_id");
            if (p == null || !s.users.containsKey(from) || r.s("content").isEmpty()) {
                return code("2");
            }
            Comment c = new Comment();
            c.id = s.id();
            c.picture = p.id;
            c.from = from;
            c.to = r.i("to_user_id");
            c.content = r.s("content");
            c.time = System.currentTimeMillis();
            s.comments.put(c.id, c);
            s.notice(p.from, from, 5, p.id, c.content);
            if (c.to != p.from) {
                s.notice(c.to, from, 5, p.id, c.content);
            }
            return obj("return_code", "1", "id", c.id);
        });
        a.put("CommentAction_findCommentsByPictureId", r -> {
            List<Object> list = new ArrayList<>();
            int picture = r.i("picture_id");
            for (Comment c : s.comments.values()) {
                if (c.picture == picture) {
                    list.add(0, obj("id", c.id, "picture_id", c.picture, "from_user_id", c.from,
                            "from_user_icon", s.user(c.from).icon, "from_user_nickname", s.user(c.from).nickname,
                            "to_user_id", c.to, "to_user_nickname", s.user(c.to).nickname, "content", c.content,
                            "in_time", time(c.time)));
                }
            }
            list = Store.page(list, r.start(), r.length(1000));
            return obj("return_code", "1", "status_code", 0, "pinglun", list, "data_list", list);
        });
        a.put("CommentAction_deleteComment", r -> code(s.comments.remove(r.i("id")) != null ? "1" : "2"));
        a.put("WantknowAction_doWantknow", r -> {
            User from = s.users.get(r.user("from_user_id"));
            Picture p = s.pictures.get(r.i("picture_id"));
            int to = r.i("user_id") != 0 ? r.i("user_id") : p != null ? p.from
                    : nearest(s, r, from == null ? 0 : from.id, r.i("message_flg") + 1);
            if (from == null || !s.users.containsKey(to) || to == from.id || from.gifts <= 0 || s.blocked(from.id, to)) {
                return code("2");
            }
            from.gifts--;
            Wantknow w = new Wantknow();
            w.id = s.id();
            w.picture = p == null ? 0 : p.id;
            w.from = from.id;
            w.to = to;
            w.content = r.s("content");
            w.time = System.currentTimeMillis();
            s.wantknows.put(w.id, w);
            s.notice(to, from.id, 2, w.picture, w.content.isEmpty() ? "给你送了一朵花，想认识你" : w.content);
            return code("1");
        });
        a.put("WantknowAction_getWantknowListByPictureId", r -> {
            List<Object> list = new ArrayList<>();
            int picture = r.i("picture_id");
            for (Wantknow w : s.wantknows.values()) {
                if (w.picture == picture) {
                    User from = s.user(w.from);
                    list.add(0, obj("id", w.id, "user_id", w.from, "from_user_id", w.from,
                            "from_user_nickname", from.nickname, "nickname", from.nickname, "icon", from.icon,
                            "content", w.content, "isread", w.read ? 1 : 0, "waiting_for_confirm", w.answered ? 1 : 0));
                }
            }
            list = Store.page(list, r.start(), r.length(1000));
            return obj("return_code", "1", "status_code", 0, "data_list", list, "result", list);
        });
        a.put("WantknowAction_ResponseWantknow", r -> {
            Wantknow w = s.wantknows.get(r.i("id"));
            if (w == null) {
                return code("2");
            }
            w.read = true;
            w.answered = true;
            s.user(w.from).talkedWith.add(w.to);
            s.user(w.to).talkedWith.add(w.from);
            s.notice(w.from, w.to, 6, w.picture, "回应了你送的花");
            return code("1");
        });
        a.put("RenlingAction_doRenling", r -> {
            Picture p = s.pictures.get(r.i("picture_id"));
            int user = r.user("user_id");
            if (p == null || !s.users.containsKey(user)) {
                return "0";
            }
            if (user == p.from || !p.claims.add(user)) {
                return code("2");
            }
            p.to = p.to == 0 ? user : p.to;
            s.user(user).talkedWith.add(p.from);
            s.user(p.from).talkedWith.add(user);
            return code("1");
        });
        a.put("JubaoAction_jubao", r -> {
            if (!s.pictures.containsKey(r.i("picture_id"))) {
                return code("2");
            }
            s.reports.add(obj("user_id", r.user("user_id"), "picture_id", r.i("picture_id"), "type", r.i("type"), "qq", r.s("qq")));
            return code("1");
        });
        a.put("PictureAction_deletePicture", r -> {
            Picture p = s.pictures.get(r.i("id") != 0 ? r.i("id") : r.i("picture_id"));
            if (p == null) {
                return code("3");
            }
            User owner = s.user(p.from);
            if (owner.fragments < Store.FRAGMENTS_TO_DELETE) {
                return obj("return_code", "2", "description", "碎片不足");
            }
            owner.fragments -= Store.FRAGMENTS_TO_DELETE;
            s.pictures.remove(p.id);
            s.files.remove("picture_small/" + p.link);
            s.files.remove("picture_large/" + p.link);
            s.comments.values().removeIf(c -> c.picture == p.id);
            s.wantknows.values().removeIf(w -> w.picture == p.id);
            s.deliveries.values().removeIf(d -> d.picture == p.id);
            s.notices.values().removeIf(n -> n.picture == p.id);
            for (Contest c : s.contests.values()) {
                c.entries.remove(p.id);
            }
            return code("1");
        });
        a.put("PictureAction_toSharePage", r -> {
            Picture p = s.pictures.get(r.i("id"));
            String body = p == null ? "<p>此照片已被删除</p>"
                    : "<h3>" + s.user(p.from).nickname.replace("<", "&lt;") + "</h3><img src=\"picture_large/" + p.link
                    + "\"/><p>" + p.content.replace("<", "&lt;") + "</p>";
            return new LocalServer.Raw("text/html; charset=UTF-8",
                    ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
        a.put("SquareAction_getSquareMessages", r -> {
            List<Object> list = new ArrayList<>();
            for (Picture p : Store.page(visible(s, r.user("user_id")), r.start(), r.length(20))) {
                User u = s.user(p.from);
                list.add(obj("id", p.id, "picture_id", p.id, "from_user_id", p.from, "in_time", time(p.time),
                        "picture_link", p.link, "user_nickname", u.nickname, "user_signature", u.signature,
                        "user_icon", u.icon, "juli", Store.distance(r.d("longitude"), r.d("latitude"), p.longitude, p.latitude),
                        "content", p.to == p.from ? "上传了自拍照片" : "上传了照片", "picture_wantknow", s.flowerCount(p.id),
                        "picture_belike", p.likes.size(), "message_type", p.to == p.from ? 2 : 1));
            }
            return obj("return_code", "1", "messages", list);
        });
        a.put("WatermarkAction_Watermarklist", r -> s.watermarks);
        a.put("ElementAction_ElementsByWid", r -> obj("return_code", s.elements.containsKey(r.i("wid")) ? "1" : "2",
                "result", s.elements.getOrDefault(r.i("wid"), List.of())));
        a.put("AddressAction_addAddress", r -> {
            String name = r.s("name").isEmpty() ? r.s("address") : r.s("name");
            User u = s.user(r.user("user_id"));
            Double lon = r.d("longitude") != null ? r.d("longitude") : u.longitude;
            Double lat = r.d("latitude") != null ? r.d("latitude") : u.latitude;
            if (name.isEmpty() || lon == null || lat == null) {
                return code("2");
            }
            Place p = place(s, name, r.s("address").isEmpty() ? name : r.s("address"), lon, lat);
            p.category = r.s("category").isEmpty() ? r.s("type") : r.s("category");
            return obj("return_code", "1", "id", p.id);
        });
        a.put("AddressAction_getAddressList", r -> places(s, r, new ArrayList<>(s.places.values()), r.d("longitude"),
                r.d("latitude"), r.start(), r.length(20)));
        a.put("place/v2/search", r -> {
            String[] at = r.s("location").split(",");
            Double lat = at.length == 2 ? UserActions.parseDouble(at[0]) : null;
            Double lon = at.length == 2 ? UserActions.parseDouble(at[1]) : null;
            List<Place> found = new ArrayList<>();
            for (Place p : s.places.values()) {
                boolean near = lat == null || r.i("radius") <= 0
                        || Store.distance(lon, lat, p.longitude, p.latitude) <= r.i("radius");
                for (String term : r.s("query").split("\\$")) {
                    if (near && !term.isEmpty() && !found.contains(p)
                            && (p.name.contains(term) || p.address.contains(term) || p.category.contains(term))) {
                        found.add(p);
                    }
                }
            }
            int size = r.i("page_size") > 0 ? r.i("page_size") : 10;
            return places(s, r, found, lon, lat, Math.max(0, r.i("page_num")) * size, size);
        });
    }

    /** Stores the picture and sends it on to the users most likely to be in it. */
    private static Object upload(Store s, Req r) {
        User u = s.users.get(r.user("from_user_id"));
        byte[] data = r.files.get("picture");
        if (u == null || data == null || data.length == 0) {
            return code("2");
        }
        Picture p = new Picture();
        p.id = s.id();
        p.from = u.id;
        p.to = r.i("to_user_id");
        p.gender = r.i("gender");
        p.longitude = r.d("longitude");
        p.latitude = r.d("latitude");
        p.content = r.s("content");
        p.address = r.s("address");
        p.retention = r.i("retention_time");
        p.flg = r.i("flg");
        p.time = System.currentTimeMillis();
        p.link = s.saveFile("picture_small/", data, r.fileNames.get("picture"));
        s.files.put("picture_large/" + p.link, data);
        s.pictures.put(p.id, p);
        if (p.longitude != null && p.latitude != null) {
            u.longitude = p.longitude;
            u.latitude = p.latitude;
            if (!p.address.isEmpty()) {
                place(s, p.address, p.address, p.longitude, p.latitude);
            }
        }
        u.fragments += Store.FRAGMENTS_FOR_PICTURE;
        s.addExp(u, Store.EXP_FOR_PICTURE);
        List<User> likely = new ArrayList<>();
        if (p.to != 0 && p.to != u.id && s.users.containsKey(p.to)) {
            likely.add(s.user(p.to));
        } else if (p.longitude != null && p.latitude != null) {
            for (User other : s.users.values()) {
                if (other.id != u.id && other.longitude != null && !s.blocked(u.id, other.id)
                        && (p.to != 0 || p.gender == 0 || other.gender == p.gender)) {
                    likely.add(other);
                }
            }
            likely.sort((x, y) -> Double.compare(Store.distance(p.longitude, p.latitude, x.longitude, x.latitude),
                    Store.distance(p.longitude, p.latitude, y.longitude, y.latitude)));
        }
        likely = Store.page(likely, 0, Store.DELIVERY_COUNT);
        for (User other : likely) {
            Delivery d = new Delivery();
            d.id = s.id();
            d.picture = p.id;
            d.user = other.id;
            d.time = p.time;
            s.deliveries.put(d.id, d);
        }
        return obj("return_code", "1", "pCount", likely.size(), "fragments_for_picture", Store.FRAGMENTS_FOR_PICTURE,
                "picture_id", p.id, "picture_link", p.link);
    }

    /**
     * Public pictures and selfies (flg 1: the sender's alone), and those sent to one user for the
     * two of them; newest first.
     */
    private static List<Picture> visible(Store s, int viewer) {
        List<Picture> list = new ArrayList<>();
        for (Picture p : s.pictures.values()) {
            if (p.flg == 0 && (p.to == 0 || p.to == p.from || p.to == viewer) || p.from == viewer) {
                list.add(0, p);
            }
        }
        return list;
    }

    private static Map<String, Object> pictures(Store s, Req r, List<Picture> all, Double lon, Double lat) {
        List<Object> list = new ArrayList<>();
        for (Picture p : Store.page(all, r.start(), r.length(1000))) {
            list.add(s.pictureItem(p, r.user("user_id"), lon, lat));
        }
        return obj("return_code", "1", "pictures", list);
    }

    /** The ids of a comma list, in its order. */
    static Set<Integer> ids(String list) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : list.split(",")) {
            ids.add(UserActions.parse(id));
        }
        ids.remove(0);
        return ids;
    }

    private static Map<String, Object> person(Store s, int id) {
        return obj("id", id, "user_id", id, "nickname", s.user(id).nickname, "icon", s.user(id).icon);
    }

    /** The nearest other user to the coordinates sent, of the given gender (1 male, 2 female). */
    private static int nearest(Store s, Req r, int from, int gender) {
        User best = null;
        for (User u : s.users.values()) {
            if (u.id != from && u.longitude != null && u.gender == gender && (best == null
                    || Store.distance(r.d("longitude"), r.d("latitude"), u.longitude, u.latitude)
                    < Store.distance(r.d("longitude"), r.d("latitude"), best.longitude, best.latitude))) {
                best = u;
            }
        }
        return best == null ? 0 : best.id;
    }

    /** Picture details as both detail screens read them. */
    private static Map<String, Object> details(Store s, Req r, Picture p, int viewer, Double lon, Double lat) {
        User from = s.user(p.from), to = s.user(p.to), top = null;
        Map<Integer, Integer> flowers = new HashMap<>();
        for (Wantknow w : s.wantknows.values()) {
            if (w.picture == p.id) {
                flowers.merge(w.from, 1, Integer::sum);
                top = top == null || flowers.get(w.from) > flowers.get(top.id) ? s.user(w.from) : top;
            }
        }
        List<Object> contests = new ArrayList<>(), likers = new ArrayList<>();
        for (Contest c : s.contests.values()) {
            if (c.entries.containsKey(p.id)) {
                contests.add(obj("id", c.id, "activity_name", c.name));
            }
        }
        for (int liker : p.likes) {
            likers.add(0, person(s, liker));
        }
        boolean friend = from.friends.contains(viewer);
        String wantknow = friend || viewer == p.from ? "3" : s.user(viewer).talkedWith.contains(p.from) ? "2" : "1";
        Map<String, Object> m = s.pictureItem(p, viewer, lon, lat);
        m.putAll(obj("return_code", "1", "status_code", 0, "picture_url", r.base + "picture_large/" + p.link,
                "picture_address", p.address, "from_user_icon", from.icon, "from_user_nickname", from.nickname,
                "from_user_level", from.level, "to_user_icon", to.icon, "to_user_nickname", to.nickname,
                "to_user_signature", to.signature, "level", p.to != 0 ? to.level : from.level, "gender", p.gender,
                "age", UserActions.age(from.birthday), "retention_time", p.retention, "belike_count", p.likes.size(),
                "pingjia_count", m.get("flg"), "comments", m.get("pinglun"), "wantknow", wantknow,
                "isFriend", friend ? 1 : 2, "is_friend", friend ? 1 : 0, "is_renling", p.claims.contains(viewer) ? 1 : 0,
                "renling_user_count", p.claims.size(), "top_id", top == null ? 0 : top.id,
                "top_user_id", top == null ? 0 : top.id, "top_nickname", top == null ? "" : top.nickname,
                "top_icon", top == null ? "" : top.icon, "top_flower", top == null ? 0 : flowers.get(top.id),
                "activityList", contests, "activity_list", contests, "nicknameList", likers));
        return m;
    }

    private static Place place(Store s, String name, String address, double lon, double lat) {
        for (Place p : s.places.values()) {
            if (p.name.equals(name) && Store.distance(lon, lat, p.longitude, p.latitude) < 100) {
                return p;
            }
        }
        Place p = new Place();
        p.id = s.id();
        p.name = name;
        p.address = address;
        p.longitude = lon;
        p.latitude = lat;
        s.places.put(p.id, p);
        return p;
    }

    /** Places nearest first, as the address list and the place search both answer them. */
    private static Map<String, Object> places(Store s, Req r, List<Place> all, Double lon, Double lat, int start, int size) {
        all.sort((x, y) -> Double.compare(Store.distance(lon, lat, x.longitude, x.latitude),
                Store.distance(lon, lat, y.longitude, y.latitude)));
        List<Object> list = new ArrayList<>();
        for (Place p : Store.page(all, start, size)) {
            list.add(obj("uid", String.valueOf(p.id), "name", p.name, "address", p.address, "street_id", "",
                    "detail", p.category.isEmpty() ? 0 : 1, "location", obj("lat", p.latitude, "lng", p.longitude),
                    "distance", Store.distance(lon, lat, p.longitude, p.latitude)));
        }
        return obj("return_code", "1", "status", 0, "message", "ok", "total", all.size(), "results", list);
    }
}
