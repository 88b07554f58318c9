// Local server actions for contests ("activities"): the hot list and banners, a contest's
// details, its hot and new pictures, entering and leaving with a picture, and the user's own
// entries with their ranking by likes.
package localserver;

import static localserver.Store.code;
import static localserver.Store.obj;
import static localserver.Store.time;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.Action;
import localserver.LocalServer.Req;
import localserver.Store.Contest;
import localserver.Store.Picture;

final class ContestActions {
    private ContestActions() {
    }

    static void register(Map<String, Action> a, Store s) {
        Action hot = r -> {
            List<Contest> all = new ArrayList<>(s.contests.values());
            all.sort((x, y) -> users(y) - users(x));
            List<Object> banners = new ArrayList<>(), activities = new ArrayList<>();
            for (Contest c : Store.page(all, Math.max(0, r.i("pageNo")), r.i("pageSize") > 0 ? r.i("pageSize") : 10)) {
                List<Object> pictures = new ArrayList<>();
                for (Picture p : Store.page(ranked(s, c), 0, 5)) {
                    pictures.add(obj("picture_id", p.id, "picture_link", p.link));
                }
                Map<String, Object> info = info(c);
                banners.add(info);
                activities.add(obj("activityInfo", List.of(info), "pictures", pictures));
            }
            return obj("return_code", "1", "hot", banners, "activities", activities);
        };
        a.put("ActivityAction_getHotAcitvities", hot);
        a.put("ActivityAction_findActivities", hot);
        a.put("ActivityAction_getActivityInfo", r -> {
            Contest c = s.contests.get(r.i("id"));
            if (c == null) {
                return code("2");
            }
            Map<String, Object> m = code("1");
            m.putAll(info(c));
            return m;
        });
        a.put("ActivityAction_getHotPic", r -> obj("return_code", "1", "hotPictures", entries(s, r, true)));
        a.put("ActivityAction_getNewPic", r -> obj("return_code", "1", "newList", entries(s, r, false)));
        a.put("ActivityAction_regActivity", r -> {
            Contest c = s.contests.get(r.i("id"));
            Picture p = s.pictures.get(r.i("picture_id"));
            int user = r.user("user_id");
            if (c == null || p == null || p.from != user || c.end < System.currentTimeMillis()) {
                return code("3");
            }
            if (c.entries.containsKey(p.id)) {
                return code("2");
            }
            c.entries.put(p.id, user);
            return obj("return_code", "1", "content", "我参加了#" + c.name + "#活动，快来给我的照片点赞吧！");
        });
        a.put("ActivityAction_disRegActivity", r -> {
            Contest c = s.contests.get(r.i("id"));
            return code(c != null && c.entries.remove(r.i("picture_id")) != null ? "1" : "2");
        });
        a.put("ActivityAction_findMyActivities", r -> {
            int user = r.user("user_id");
            List<Object> list = new ArrayList<>();
            for (Contest c : s.contests.values()) {
                List<Picture> ranked = ranked(s, c);
                List<Object> mine = new ArrayList<>();
                for (int i = 0; i < ranked.size(); i++) {
                    Picture p = ranked.get(i);
                    if (p.from == user) {
                        int behind = i == 0 ? 0 : ranked.get(i - 1).likes.size() - p.likes.size();
                        mine.add(obj("picture_id", p.id, "picture_link", p.link, "paiming", i + 1,
                                "picture_belike", p.likes.size(), "luohou", behind, "pinglun", s.commentCount(p.id),
                                "wantnkowCount", s.flowerCount(p.id)));
                    }
                }
                if (!mine.isEmpty()) {
                    Map<String, Object> m = info(c);
                    m.put("pictures", mine);
                    list.add(m);
                }
            }
            return obj("return_code", "1", "activities", list);
        });
    }

    private static int users(Contest c) {
        return new HashSet<>(c.entries.values()).size();
    }

    private static Map<String, Object> info(Contest c) {
        return obj("id", c.id, "activity_name", c.name, "activity_content", c.content, "prize", c.prize,
                "start_time", time(c.start), "end_time", time(c.end), "banner_content", c.bannerContent,
                "banner", c.banner, "user_number", users(c));
    }

    /** A contest's pictures, most liked first (earlier entries first on a tie). */
    private static List<Picture> ranked(Store s, Contest c) {
        List<Picture> list = new ArrayList<>();
        for (int id : c.entries.keySet()) {
            list.add(s.pictures.get(id));
        }
        list.sort((x, y) -> y.likes.size() - x.likes.size());
        return list;
    }

    /** One page of a contest's pictures (pageNo is the item offset), by likes or newest first. */
    private static List<Object> entries(Store s, Req r, boolean byLikes) {
        Contest c = s.contests.get(r.i("id"));
        List<Picture> all = c != null && byLikes ? ranked(s, c) : new ArrayList<>();
        if (!byLikes && c != null) {
            for (int id : c.entries.keySet()) {
                all.add(0, s.pictures.get(id));
            }
        }
        List<Object> list = new ArrayList<>();
        for (Picture p : Store.page(all, Math.max(0, r.i("pageNo")), r.i("pageSize") > 0 ? r.i("pageSize") : 9)) {
            list.add(obj("picture_id", p.id, "picture_link", p.link, "nickname", s.user(p.from).nickname,
                    "user_icon", s.user(p.from).icon, "user_id", p.from, "wantnkowCount", s.flowerCount(p.id),
                    "belike", p.likes.size()));
        }
        return list;
    }
}
