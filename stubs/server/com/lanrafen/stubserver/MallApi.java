// Part of the chat-server stand-in: the discovery entries, and the mall's tasks and each user's
// assets. Tasks are kept per user; progress comes from progress(...) (what the user did), a
// finished task can be claimed once and pays its reward into the user's asset of its currency.
package com.lanrafen.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class MallApi {
    private static final Map<ChatServer, MallApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    /** 1 = 金豆 (gold), 2 = 银豆 (silver). */
    public static final int GOLD = 1;
    public static final int SILVER = 2;

    /** One task of one user: completeStatus 0 unfinished, 1 finished and not claimed, 2 claimed. */
    public static class Task {
        public String taskId;
        public int taskType;
        public String title;
        public String description;
        public double rewards;
        public double targetAmount;
        public double nowTargetAmount;
        public int currency;
        public int completeStatus;
    }

    private static class Assets {
        double total;
        double today;
        LocalDate day = LocalDate.now();
    }

    private final List<Map<String, Object>> discovery = new CopyOnWriteArrayList<>();
    private final Map<Long, List<Task>> tasks = new ConcurrentHashMap<>();
    private final Map<String, Assets> assets = new ConcurrentHashMap<>();
    private final AtomicLong taskIds = new AtomicLong(500);

    MallApi(ChatServer server) {
        APIS.put(server, this);
        server.page("/discovery/news.html",
                "<html><head><title>资讯</title></head><body><h1>资讯</h1></body></html>");
        server.page("/discovery/games.html",
                "<html><head><title>游戏</title></head><body><h1>游戏</h1></body></html>");
        addDiscovery("2", "游戏", server.baseUrl() + "/discovery/games.html", "");
        addDiscovery("1", "资讯", server.baseUrl() + "/discovery/news.html", "");

        server.route("/mall/discoveryInfo", request -> new ArrayList<>(discovery));
        server.route("/mall/taskInfo", request -> {
            ChatServer.User user = request.signedIn();
            int type;
            try {
                type = Integer.parseInt(request.param("taskType"));
            } catch (NumberFormatException e) {
                type = 0;
            }
            if (type < 1 || type > 4) {
                throw new ChatServer.Refused("任务类型无效");
            }
            int currency = currencyOf(type);
            List<Task> list = new ArrayList<>();
            for (Task task : tasksOf(user.id)) {
                if (task.taskType == type) {
                    list.add(task);
                }
            }
            Assets balance = assets(user.id, currency);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("assetType", currency);
            data.put("todayAmount", balance.today);
            data.put("totalAmount", balance.total);
            data.put("taskList", list);
            return data;
        });
        server.route("/mall/taskReceive", request -> {
            ChatServer.User user = request.signedIn();
            String id = request.param("taskId");
            synchronized (this) {
                for (Task task : tasksOf(user.id)) {
                    if (task.taskId.equals(id)) {
                        if (task.completeStatus == 0) {
                            throw new ChatServer.Refused("任务未完成");
                        }
                        if (task.completeStatus == 2) {
                            throw new ChatServer.Refused("奖励已领取");
                        }
                        task.completeStatus = 2;
                        Assets balance = assets(user.id, task.currency);
                        balance.total += task.rewards;
                        balance.today += task.rewards;
                        return new ChatServer.Reply("领取成功", null);
                    }
                }
            }
            throw new ChatServer.Refused("任务不存在");
        });
    }

    /** The mall part of server. */
    public static MallApi of(ChatServer server) {
        return APIS.get(server);
    }

    public void addDiscovery(String id, String title, String jumpurl, String icon) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", id);
        entry.put("title", title);
        entry.put("jumpurl", jumpurl);
        entry.put("icon", icon);
        discovery.add(entry);
    }

    /** The user did amount more of what tasks of taskType count; tasks that reach their target are finished. */
    public synchronized void progress(long uid, int taskType, double amount) {
        for (Task task : tasksOf(uid)) {
            if (task.taskType == taskType && task.completeStatus == 0) {
                task.nowTargetAmount = Math.min(task.targetAmount, task.nowTargetAmount + amount);
                if (task.nowTargetAmount >= task.targetAmount) {
                    task.completeStatus = 1;
                }
            }
        }
    }

    public List<Task> tasksOf(long uid) {
        return tasks.computeIfAbsent(uid, k -> {
            List<Task> list = new CopyOnWriteArrayList<>();
            list.add(task(1, "每日签到", "每天签到一次", 5, 1));
            list.add(task(1, "连续签到3天", "连续签到满3天", 20, 3));
            list.add(task(1, "连续签到7天", "连续签到满7天", 50, 7));
            list.add(task(2, "发言10条", "在聊天中发送10条消息", 10, 10));
            list.add(task(3, "投资100", "累计投资满100", 2, 100));
            list.add(task(4, "存入500", "累计存入满500", 5, 500));
            return list;
        });
    }

    /** The user's total of currency. */
    public double total(long uid, int currency) {
        return assets(uid, currency).total;
    }

    private Task task(int type, String title, String description, double rewards, double target) {
        Task task = new Task();
        task.taskId = String.valueOf(taskIds.incrementAndGet());
        task.taskType = type;
        task.title = title;
        task.description = description;
        task.rewards = rewards;
        task.targetAmount = target;
        task.currency = currencyOf(type);
        return task;
    }

    private static int currencyOf(int taskType) {
        return taskType <= 2 ? SILVER : GOLD;
    }

    private Assets assets(long uid, int currency) {
        Assets balance = assets.computeIfAbsent(uid + "/" + currency, k -> new Assets());
        if (!balance.day.equals(LocalDate.now())) {
            balance.day = LocalDate.now();
            balance.today = 0;
        }
        return balance;
    }
}
