/*
 * Static helpers between the chat screens and ChatRepository. They read, save and update
 * ChatMessage rows, build the short history sent with a request or a report, and group stored
 * messages into Session summaries. getAllMsg puts in-memory guide rows ahead of stored ones, and
 * as a side effect it sets or clears ChatState.presetContent. Report reason texts are looked up by
 * choice index in a map filled from app strings when the class loads.
 */
package com.code.bibleproject.chat.db;

import state.ChatState;

import android.text.TextUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.chat.pojo.Content;
import com.code.bibleproject.chat.pojo.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天数据的帮助类，管理聊天相关的所有业务
 */
public class ChatData {

    /**
     * Role values written into each Content: user for sent messages and assistant for received
     * replies.
     */
    public static final String ROLE_USER = "user";
    public static final String ROLE_SERVER = "assistant";
    /**
     * Report choice indices. They are the keys of reportReasonMap and the values callers put in
     * selectList.
     */
    public static final int REPORT_CHOOSE_0 = 0;
    public static final int REPORT_CHOOSE_1 = 1;
    public static final int REPORT_CHOOSE_2 = 2;

    /**
     * 请求携带的聊天记录数量
     */
    public static final int CARRY_NUM = 4;

    /**
     * 举报携带的聊天记录数量
     */
    public static final int REPORT_CARRY_NUM = 2;

    /**
     * Every helper here reads and writes through this one repository.
     */
    public static ChatRepository chatRepository = new ChatRepository();
    /**
     * Anonymous HashMap subclass filled in its initializer block. It reads
     * MainApplication.instance when ChatData is first loaded, so that instance must already exist
     * by then.
     */
    static Map<Integer, String> reportReasonMap = new HashMap<Integer, String>() {
        {
            put(REPORT_CHOOSE_0, MainApplication.instance.getString(R.string.try_another_questions));
            put(REPORT_CHOOSE_1, MainApplication.instance.getString(R.string.incorrect_references));
            put(REPORT_CHOOSE_2, MainApplication.instance.getString(R.string.missing_some_references));
        }
    };

    public static void deleteSession(long sessionId) {
        chatRepository.deleteSession(sessionId);
    }

    /**
     * 获取所有已收藏的回复消息
     *
     * @return 已收藏的回复消息
     */
    public static List<ChatMessage> getAllFavoriteMsg() {
        // Keeps only received replies with select set; sent messages are skipped even when they
        // are selected.
        List<ChatMessage> list = new ArrayList<>();
        List<ChatMessage> allList = chatRepository.getAll();
        for (ChatMessage chatMessage : allList) {
            if (chatMessage.getType() == ChatMessage.TYPE_RECEIVE && chatMessage.isSelect()) {
                list.add(chatMessage);
            }
        }
        return list;
    }

    /**
     * 获取所有消息
     *
     * @param sessionId 会话id
     * @return 所有消息
     */
    public static List<ChatMessage> getAllMsg(long sessionId) {
        return getAllMsg(sessionId, null);
    }

    /**
     * 获取一个新的会话id，在当前最大id的基础上加1，即新的没有任何消息数据的会话id
     *
     * @return 新的会话id
     */
    public static long getNewSessionId() {
        // Example: if the largest stored session id is 7, this returns 8. Nothing is saved here,
        // so two calls before any message is saved return the same id.
        return chatRepository.getLargestSessionId() + 1;
    }

    /**
     * 获取请求携带的聊天记录
     *
     * @param sessionId 会话id
     * @return 聊天记录
     */
    public static List<Content> getRequestContentList(long sessionId) {
        List<Content> contentList = new ArrayList<>();
        // The list includes the in-memory guide rows from getAllMsg. Their types match neither
        // branch below, so they are never collected; error types are skipped the same way.
        List<ChatMessage> chatMessageList = getAllMsg(sessionId);
        // Sorting by time makes the backward walk visit the newest messages first.
        Collections.sort(chatMessageList, (t0, t1) -> Long.compare(t0.getTime(), t1.getTime()));
        for (int i = chatMessageList.size() - 1; i >= 0; i--) {
            if (chatMessageList.get(i).getType() == ChatMessage.TYPE_SEND) {
                contentList.add(new Content(ROLE_USER, chatMessageList.get(i).getContent()));
            } else if (chatMessageList.get(i).getType() == ChatMessage.TYPE_RECEIVE) {
                contentList.add(new Content(ROLE_SERVER, chatMessageList.get(i).getContent()));
            }
            // Stops after CARRY_NUM turns. Example: for s1 r1 s2 r2 s3 r3 the walk collects r3 s3
            // r2 s2 and then stops.
            if (contentList.size() >= CARRY_NUM) {
                break;
            }
        }
        if (contentList.size() <= 3 && !TextUtils.isEmpty(ChatState.presetContent)) {
            contentList.add(new Content(ROLE_SERVER, ChatState.presetContent));
        }
        // The walk collected newest first, and reversing gives oldest first, so the example
        // becomes s2 r2 s3 r3.
        Collections.reverse(contentList);
        return contentList;
    }

    /**
     * 获取重发请求携带的聊天记录
     *
     * @param chatMessage 失败重发的消息
     * @param selectList  报告内容选项列表，选择的序号
     * @return 聊天记录
     */
    public static List<Content> getResendContentList(ChatMessage chatMessage, List<Integer> selectList) {
        List<Content> contentList = new ArrayList<>();
        List<ChatMessage> chatMessageList = getAllMsg(chatMessage.getSessionId());
        Collections.sort(chatMessageList, (t0, t1) -> Long.compare(t0.getTime(), t1.getTime()));
        boolean isMatch = false;
        for (int i = chatMessageList.size() - 1; i >= 0; i--) {
            ChatMessage chatMessageTemp = chatMessageList.get(i);
            // isMatch turns on only at the target reply, so only messages older than that reply
            // are collected after it.
            if (isMatch && chatMessageTemp.getType() == ChatMessage.TYPE_SEND) {
                contentList.add(new Content(ROLE_USER, chatMessageTemp.getContent()));
            } else if (isMatch && chatMessageTemp.getType() == ChatMessage.TYPE_RECEIVE) {
                contentList.add(new Content(ROLE_SERVER, chatMessageTemp.getContent()));
            }
            // The target is found by id and received type. Its text is taken from the passed
            // message rather than from the stored row.
            if (chatMessageTemp.getType() == ChatMessage.TYPE_RECEIVE && chatMessageTemp.getId() == chatMessage.getId()) {
                contentList.add(new Content(ROLE_SERVER, chatMessage.getContent()));
                isMatch = true;
            }
            // The check runs after the target is added, so the result is the target plus the
            // nearest older send or receive message. Example: for s2 r2, with r2 the target, the
            // walk collects r2 then s2. If the target is never found, the list stays empty.
            if (contentList.size() >= REPORT_CARRY_NUM) {
                break;
            }
        }
        Collections.reverse(contentList);
        // All chosen reason texts are joined with no separator into one user Content appended
        // last. Example: selectList [0, 2] gives the reason 0 text followed directly by the reason
        // 2 text. An empty selectList adds nothing.
        if (selectList.size() > 0) {
            Content content = new Content(ROLE_USER, "");
            for (Integer i : selectList) {
                content.setContent(content.getContent() + reportReasonMap.get(i));
            }
            contentList.add(content);
        }
        return contentList;
    }

    /**
     * 根据消息记录获取会话目录
     *
     * @return 会话目录
     */
    public static List<Session> getSessionList() {
        List<ChatMessage> chatMessageList = chatRepository.getAll();
        List<Session> sessionList = new ArrayList<>();
        if (chatMessageList.size() == 0) {
            return sessionList;
        }
        // A single message needs no sorting or grouping, so it becomes a session of one directly.
        if (chatMessageList.size() == 1) {
            Session session = new Session();
            session.setSessionId(chatMessageList.get(0).getSessionId());
            session.setFirstQuestion(chatMessageList.get(0).getContent());
            session.setStartTime(chatMessageList.get(0).getTime());
            session.setLastTime(chatMessageList.get(0).getTime());
            session.setChatNum(1);
            session.setSelect(false);
            sessionList.add(session);
            return sessionList;
        }
        // Sorting by time means the first message seen for each session is its earliest one. That
        // message supplies firstQuestion and startTime, whatever its type.
        Collections.sort(chatMessageList, (c0, c1) -> Long.compare(c0.getTime(), c1.getTime()));
        Set<Long> sessionIdSet = new HashSet<>();
        Map<Long, Session> sessionMap = new HashMap<>();
        for (ChatMessage chatMessage : chatMessageList) {
            if (!sessionIdSet.contains(chatMessage.getSessionId())) {
                sessionIdSet.add(chatMessage.getSessionId());
                Session session = new Session();
                session.setSessionId(chatMessage.getSessionId());
                session.setFirstQuestion(chatMessage.getContent());
                session.setStartTime(chatMessage.getTime());
                session.setLastTime(chatMessage.getTime());
                session.setChatNum(1);
                session.setSelect(false);
                sessionMap.put(chatMessage.getSessionId(), session);
            } else {
                Session session = sessionMap.get(chatMessage.getSessionId());
                // Each later message only raises the count and moves lastTime forward. Example: a
                // session with messages at times 10, 20 and 30 gets startTime 10, lastTime 30 and
                // chatNum 3.
                session.setChatNum(session.getChatNum() + 1);
                session.setLastTime(chatMessage.getTime());
            }
        }
        sessionList.addAll(sessionMap.values());
        // HashMap values come out in no set order, so the sessions are sorted by ascending session
        // id.
        Collections.sort(sessionList, (s1, s2) -> Long.compare(s1.getSessionId(), s2.getSessionId()));
        return sessionList;
    }

    /**
     * 保存消息
     */
    public static void saveMessage(ChatMessage chatMessage) {
        // The row id returned by the insert is cast to int and written back, so later updates and
        // id matches refer to this row.
        long id = chatRepository.insert(chatMessage);
        chatMessage.setId((int) id);
    }

    /**
     * 取消选中
     */
    public static void unSelectItem(ChatMessage chatMessage) {
        // Clears the flag in memory and then writes it to storage.
        chatMessage.setSelect(false);
        updateMsg(chatMessage);
    }

    /**
     * 更新消息
     *
     * @param chatMessage 消息
     */
    public static void updateMsg(ChatMessage chatMessage) {
        chatRepository.update(chatMessage);
    }

    /**
     * 获取所有消息
     *
     * @param sessionId      会话id
     * @param characterValue 特征值
     * @return 消息列表
     */
    public static List<ChatMessage> getAllMsg(long sessionId, String characterValue) {
        List<ChatMessage> chatMessageList = new ArrayList<>();
        // A TYPE_GUIDE_X row always comes first. It is built in memory with empty content and the
        // current time, and it is not saved here.
        chatMessageList.add(new ChatMessage(sessionId, "", System.currentTimeMillis(), ChatMessage.TYPE_GUIDE_X, false));
        List<ChatMessage> list = chatRepository.getAllMsgBySessionId(sessionId);
        // An empty session gets a plain guide row when characterValue is empty or null. Otherwise
        // it gets a similarity row carrying that text, and the same text is copied into
        // ChatState.presetContent.
        if (list.size() == 0) {
            if (TextUtils.isEmpty(characterValue)) {
                chatMessageList.add(new ChatMessage(sessionId, "", System.currentTimeMillis(), ChatMessage.TYPE_GUIDE, false));
                ChatState.presetContent = null;
            } else {
                ChatMessage chatMessage = new ChatMessage(sessionId, "", System.currentTimeMillis(), ChatMessage.TYPE_SIMULATION_SIMILARITY, false);
                chatMessage.setContent(characterValue);
                chatMessageList.add(chatMessage);
                ChatState.presetContent = chatMessage.getContent();
            }
        } else {
            // A session that already has stored messages clears the preset and always gets the
            // plain guide row.
            ChatState.presetContent = null;
            chatMessageList.add(new ChatMessage(sessionId, "", System.currentTimeMillis(), ChatMessage.TYPE_GUIDE, false));
        }
        // Stored messages follow the two leading rows in the order the repository returns them, so
        // callers sort when they need time order.
        chatMessageList.addAll(list);
        return chatMessageList;
    }
}
