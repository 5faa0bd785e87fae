/*
 * Runs one chat session at a time against the bot. onCreate builds two executors, a scheduler for
 * the network wait and a single thread for HTTP, sets up the adapter over messages, and picks or
 * creates the session. sendMessage checks the busy state and the allowance, starts an exchange and
 * schedules AdTask mode 3. Once the message leaves waiting, handleIncoming calls requestReply and
 * postRequest posts JSON on requestExecutor. onReply or onReplyFailed builds a row that
 * ChatMessageTask applies on the UI thread through updateMessageList. controller.state and
 * connection are shared: a new exchange replaces connection, and postReply then drops answers that
 * belong to the old one.
 */
package com.code.bibleproject.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.chat.pojo.Content;
import com.code.bibleproject.chat.pojo.RequestMsg;
import com.code.bibleproject.chat.pojo.ResultMsg;
import com.code.bibleproject.bible.view.ChatChargeDialog;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ads.Action;
import app.util.AdUtil;
import app.ads2.AdTask;
import app.callbacks.ChatCallback;
import app.callbacks.ChatClickListener;
import app.callbacks.ChatMessageTask;
import app.callbacks.ForceSplashActivity;
import app.greeting.GreetingStore;
import app.storage2.PrefUtil;
import app.ui2.ChatAdapter;
import app.util2.AppUtils;
import chatclient.ConnectionState;
import state.ChatState;
import statusbar.StatusBarUtils;

/**
 * Conversation with the Bible companion, a bot on the app's own backend. Sessions and messages
 * are kept in chat_record.db (ChatData); each sent message waits for the network (ConnectionState,
 * up to 10 tries), goes to the bot with the last messages of the session, and the reply or an
 * error row is added to the list. Users who are not VIP have a daily message allowance
 * (util2.AppUtils chat-limit state); when it is used up the charge offer (ad, coins, share, VIP)
 * is shown.
 */
public class ChatActivity extends ForceSplashActivity implements View.OnClickListener {

    /**
     * Where chat requests are posted: the chat endpoint of the app's own backend. A setting, so a
     * build or a test can point it at another host.
     */
    public static String chatUrl = "https://service.example/req/chat";

    /** Request codes of the screens opened from here; VIP (10003) and coin shop (10005) are fixed by the callers. */
    public static final int REQUEST_HISTORY = 10001;
    public static final int REQUEST_FAVORITE = 10002;
    public static final int REQUEST_VIP = 10003;
    public static final int REQUEST_EXCHANGE_SHOP = 10004;
    public static final int REQUEST_COIN_SHOP = 10005;

    /** Message list updates (ChatMessageTask): a reply or reply error, a resend, a sent message, a send error. */
    public static final int UPDATE_REPLY = 1002;
    public static final int UPDATE_RESEND = 1004;
    public static final int UPDATE_SENT = 1005;
    public static final int UPDATE_SEND_ERROR = 1006;

    /** Row type of the typing animation; it is shown only and never stored. */
    public static final int TYPE_TYPING = 3;
    /**
     * Row type of a message being sent again in place (MessageClickListener), or of a reported
     * reply awaiting its new one (resendMessage).
     */
    public static final int TYPE_RESEND = 8;

    /** The input box. */
    public EditText inputBox;
    /**
     * This is the session that the list and the requests belong to. A missing extra starts a new
     * session, and results from the history and favourite screens can change it.
     */
    public long sessionId;
    /**
     * Every change to this list below is followed by an adapter notify call, and usually by a
     * scroll to the bottom.
     */
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    /** The message list. */
    public RecyclerView chatList;
    public LinearLayoutManager layoutManager;
    /** The list adapter. */
    public ChatAdapter adapter;
    /** Where the current exchange stands. */
    public final ChatState controller = new ChatState();
    /** False while the guide card is switching to its next group of questions. */
    public boolean guideEnabled = true;
    /** How many times the guide questions were switched. */
    public int guideCount;
    /** Set while a rewarded ad is on screen, so returning to the screen does not refresh it. */
    public boolean skipRefresh;
    /** Set when a share sheet was opened from here; the share reward is given on return. */
    public boolean shareRewardPending;

    public TextView countView;
    public TextView hintView;
    /** The bot's opening line for an empty session, or null. */
    public String greeting;
    /** The typing row while it is in the list. */
    public ChatMessage typingRow;
    /**
     * This is the current exchange; postReply compares against it to drop answers from an older
     * exchange.
     */
    public ConnectionState connection;
    /**
     * One scheduler thread, so only one retry loop runs at a time.
     */
    public ScheduledExecutorService retryExecutor;
    /**
     * One thread, so posted requests run one after another in the order they were submitted.
     */
    public ExecutorService requestExecutor;

    /** Opens the chat; from is the Key_Enter_From value. */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("Key_Enter_From", from);
        // Starting an activity from a context that is not an activity, such as an application or
        // service, requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Both executors live as long as the screen does and are shut down in onDestroy.
        retryExecutor = Executors.newSingleThreadScheduledExecutor();
        requestExecutor = Executors.newSingleThreadExecutor();

        findViewById(R.id.chat_back).setOnClickListener(this);
        findViewById(R.id.chat_shop).setOnClickListener(this);
        findViewById(R.id.chat_history).setOnClickListener(this);
        findViewById(R.id.chat_favorite).setOnClickListener(this);
        countView = findViewById(R.id.chat_count);
        hintView = findViewById(R.id.chat_hint);
        inputBox = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new ChatClickListener(this, 0));

        chatList = findViewById(R.id.chat_list);
        layoutManager = new LinearLayoutManager(this);
        chatList.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(this, messages);
        chatList.setAdapter(adapter);

        Intent intent = getIntent();
        // A recent session passed by the caller is continued; otherwise a new one starts.
        sessionId = intent.getLongExtra("SESSION_ID", -1L);
        // Any negative id, not only -1, starts a new session.
        if (sessionId < 0) {
            sessionId = ChatData.getNewSessionId();
        }
        // The chat notification tells which greeting it showed, so the chat opens with it.
        int greetingIndex = intent.getIntExtra("Key_Greeting_String_Index", -1);
        // The index is checked against the greeting list, so an out-of-range index shows no
        // greeting instead of failing.
        if (greetingIndex >= 0 && greetingIndex < GreetingStore.greetings.size()) {
            greeting = GreetingStore.getGreeting(greetingIndex);
        }
        // This must run after greeting is set, because ChatData.getAllMsg receives it.
        reloadMessages();
        // A verse sent from the reader waits in the input box, under the reader's label.
        String verse = intent.getStringExtra("SEND_CONTENT_FROM_BIBLE");
        if (!TextUtils.isEmpty(verse)) {
            String label = intent.getStringExtra("Value_Enter_From_Bible");
            if (!TextUtils.isEmpty(label)) {
                inputBox.setHint(label);
            }
            inputBox.setText(verse);
            // The cursor is placed at the end of the verse so the user can add to it.
            inputBox.setSelection(verse.length());
        }
        // The Today tab's chat red dot waits a while after each visit.
        PrefUtil.saveValue(this, "r_t_r_d", "k_e_c_t", System.currentTimeMillis(), 0L);
        updateCountView();
        // No exchange runs on a freshly opened screen, so the typing hint starts hidden.
        setHintVisible(false);
    }

    /** Fills the list with the session's messages (the guide rows first). */
    public void reloadMessages() {
        messages.clear();
        // typingRow is forgotten together with the list it was in, so setLoading can later add a
        // new one.
        typingRow = null;
        messages.addAll(ChatData.getAllMsg(sessionId, greeting));
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * Sends a message: it waits for the network (up to 10 tries, a second apart), then
     * updateMessageList and handleIncoming take over. One exchange runs at a time. Without an
     * allowance left, the charge offer is shown instead; a resend (type 8) is not counted.
     */
    public void sendMessage(ChatMessage message) {
        // A send made while busy is ignored, and its text stays in the input box because the box
        // is cleared only further down.
        if (controller.isBusy()) {
            return;
        }
        // The checks run in order: a resend passes free, then a VIP passes, then the allowance is
        // checked. A non-VIP user with nothing left gets the charge offer instead of a send.
        if (message.getType() != TYPE_RESEND && !AdUtil.isPremium(this) && !AppUtils.hasChatQuota(this)) {
            showChargeOffer(message);
            return;
        }
        inputBox.setText("");
        if (message.getType() == TYPE_RESEND) {
            updateMessageList(UPDATE_RESEND, message);
        }
        beginExchange();
        // A one-element array gives the repeating task a counter it can change across its runs,
        // which a captured local could not be.
        int[] attempts = {0};
        // The first check runs after 300 ms and then one second after each run ends. The future is
        // kept on connection so onDestroy can cancel it.
        connection.retryFuture = retryExecutor.scheduleWithFixedDelay(new AdTask(3, connection, attempts, this, message), 300, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * A message has left the waiting stage (ConnectionState.handleMessage): a send error ends the
     * exchange, anything else is posted to the bot.
     */
    public void handleIncoming(ChatMessage message) {
        // A message that could not be sent ends the exchange here, and nothing is posted to the
        // bot.
        if (message.getType() == ChatMessage.TYPE_SEND_ERROR) {
            onTypingFinished();
            return;
        }
        requestReply();
    }

    /**
     * Posts the session's last messages (ChatData.getRequestContentList) to chatUrl. The reply
     * comes back through ChatMessageTask mode 0 (update 1002); no answer adds a reply error row.
     */
    public void requestReply() {
        postRequest(ChatData.getRequestContentList(sessionId));
    }

    /**
     * Reports a bot reply (ResendDialog): the history up to it and the chosen reasons
     * (ChatData.getResendContentList) go to the bot, and the reply's row waits as TYPE_RESEND
     * until the new reply takes its place (updateMessageList 1002). A report uses no message.
     */
    public void resendMessage(ChatMessage reply, List<Integer> selectList) {
        if (controller.isBusy()) {
            return;
        }
        List<Content> contentList = ChatData.getResendContentList(reply, selectList);
        // Marking the row TYPE_RESEND lets updateMessageList find it through resendRow when the
        // answer arrives.
        reply.setType(TYPE_RESEND);
        adapter.notifyDataSetChanged();
        // A report is posted at once, without the network wait that sendMessage schedules.
        beginExchange();
        postRequest(contentList);
    }

    /** An exchange with the bot starts: the hint shows and a new connection waits for the answer. */
    private void beginExchange() {
        // controller.state stays SENDING until onTypingFinished or a send error sets it to DONE.
        controller.state = ChatState.SENDING;
        setHintVisible(true);
        // A fresh object per exchange means answers tied to the previous one fail the identity
        // check in postReply.
        connection = new ConnectionState(sessionId, this);
        // onDestroy clears callback, and postReply drops every answer once callback is null.
        connection.callback = this;
    }

    /** Posts these entries to chatUrl; the answer is handled as in requestReply. */
    private void postRequest(List<Content> contentList) {
        RequestMsg request = new RequestMsg();
        request.setContent(contentList);
        request.setCreated(System.currentTimeMillis());
        String body = toAsciiJson(new Gson().toJson(request));
        // The session and the exchange are copied into locals now, so the answer is matched to the
        // ones it was sent for even if the screen switches session meanwhile.
        long replySession = sessionId;
        ConnectionState exchange = connection;
        requestExecutor.execute(() -> {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(network.AnalyticsTracker.backendUrl(chatUrl)).openConnection();
                http.setRequestProperty("Content-Type", "application/json");
                new AdTask(4, http, body, (network.SuccessCallback) text -> onReply(exchange, replySession, text), (network.FailCallback) () -> onReplyFailed(exchange, replySession)).run();
            } catch (Exception e) {
                // An exception while opening the connection produces the same error row as a
                // failed request.
                onReplyFailed(exchange, replySession);
            }
        });
    }

    /** The bot's answer: its entries joined; an empty or unreadable answer counts as none. */
    private void onReply(ConnectionState exchange, long replySession, String text) {
        // reply stays null when parsing fails or the answer has no message list.
        String reply = null;
        try {
            ResultMsg result = new Gson().fromJson(text, ResultMsg.class);
            if (result != null && result.getMessage() != null) {
                StringBuilder builder = new StringBuilder();
                for (Content content : result.getMessage()) {
                    if (content != null && !TextUtils.isEmpty(content.getContent())) {
                        // Example: entries "A", "" and "B" give "A\nB"; empty entries are skipped
                        // and add no blank line.
                        if (builder.length() > 0) {
                            builder.append("\n");
                        }
                        builder.append(content.getContent());
                    }
                }
                reply = builder.toString();
            }
        } catch (RuntimeException ignored) {
            // An answer that is not a ResultMsg is treated like no answer.
        }
        // An answer whose entries are all empty gives an empty string and also counts as a
        // failure.
        if (TextUtils.isEmpty(reply)) {
            onReplyFailed(exchange, replySession);
            return;
        }
        // The reply is stamped with the session it was sent for, which may not be the session
        // currently open.
        postReply(exchange, new ChatMessage(replySession, reply, System.currentTimeMillis(), ChatMessage.TYPE_RECEIVE, false));
    }

    private void onReplyFailed(ConnectionState exchange, long replySession) {
        // A failure becomes a visible row of type RECEIVE_ERROR with fixed text, so the exchange
        // still ends through updateMessageList.
        postReply(exchange, new ChatMessage(replySession, getString(R.string.chat_reply_failed), System.currentTimeMillis(), ChatMessage.TYPE_RECEIVE_ERROR, false));
    }

    /** Hands the reply to the screen, unless the screen has gone or started another exchange. */
    private void postReply(ConnectionState exchange, ChatMessage reply) {
        // This runs on the request thread. Example: the user leaves mid-request, onDestroy clears
        // callback, and the answer stops here. An answer for an earlier exchange also stops here,
        // because connection now names a newer one.
        if (exchange == null || exchange.callback == null || exchange != connection || isFinishing() || isDestroyed()) {
            return;
        }
        // The list and its views must change on the UI thread, so the update is posted there.
        runOnUiThread(new ChatMessageTask(this, reply, 0));
    }

    /**
     * Applies one change to the list: 1002 a reply (or reply error) replaces the typing row, 1004
     * removes a failed message that is sent again, 1005 adds a sent message and the typing row,
     * 1006 adds a message that could not be sent and ends the exchange. Every added message is
     * stored.
     */
    public void updateMessageList(int code, ChatMessage message) {
        switch (code) {
            case UPDATE_REPLY:
                // The typing row is removed first so the reply takes its place at the end of the
                // list.
                removeTypingRow();
                ChatMessage reported = resendRow();
                // This is non-null only while a report is waiting for its answer.
                if (reported != null) {
                    // The reported row goes back to a normal reply whether or not the report
                    // succeeded.
                    reported.setType(ChatMessage.TYPE_RECEIVE);
                    // A report's new reply takes the reported one's place (its id and time); a
                    // failed report keeps the reported reply and adds the error row below.
                    if (message.getType() == ChatMessage.TYPE_RECEIVE) {
                        reported.setContent(message.getContent());
                        ChatData.updateMsg(reported);
                        adapter.notifyDataSetChanged();
                        onTypingFinished();
                        // break skips adding a new row and taking a message off the allowance
                        // below.
                        break;
                    }
                }
                // The message is stored before it is added to the list.
                ChatData.saveMessage(message);
                messages.add(message);
                // A reply uses up one message of the allowance; VIP users have no limit.
                if (message.getType() == ChatMessage.TYPE_RECEIVE && !AdUtil.isPremium(this)) {
                    // Only a successful reply is counted; an error reply costs nothing.
                    useOneMessage();
                    updateCountView();
                }
                adapter.notifyDataSetChanged();
                scrollToBottom();
                onTypingFinished();
                break;
            case UPDATE_RESEND:
                messages.remove(message);
                // An id of 0 marks a message that was never stored, so there is nothing to delete.
                if (message.getId() != 0) {
                    ChatData.chatRepository.deleteMsg(message);
                }
                adapter.notifyDataSetChanged();
                break;
            case UPDATE_SENT:
                ChatData.saveMessage(message);
                // A leftover typing row is removed first, so setLoading never leaves two in the
                // list.
                removeTypingRow();
                messages.add(message);
                adapter.notifyDataSetChanged();
                // setLoading appends the typing row after the sent message and scrolls to it.
                setLoading(true);
                break;
            case UPDATE_SEND_ERROR:
                removeTypingRow();
                ChatData.saveMessage(message);
                messages.add(message);
                adapter.notifyDataSetChanged();
                scrollToBottom();
                // These are the same three steps as onTypingFinished, run after the error row is
                // shown.
                controller.state = ChatState.DONE;
                setLoading(false);
                setHintVisible(false);
                break;
            default:
                break;
        }
    }

    /** Takes one message off today's allowance: the daily part first, then the bonus. */
    private void useOneMessage() {
        String state = app.util.AdUtil.getChatLimitState(this);
        // Without a saved state there is nothing to take off.
        if (TextUtils.isEmpty(state)) {
            return;
        }
        // The state is three parts joined by "_": a leading key, the daily count and the bonus
        // count. Example: "K_3_2" becomes "K_2_2", "K_0_2" becomes "K_0_1", and "K_0_0" stays as
        // it is.
        String[] parts = state.split("_");
        int daily = Integer.parseInt(parts[1]);
        int bonus = Integer.parseInt(parts[2]);
        if (daily > 0) {
            daily--;
        } else if (bonus > 0) {
            bonus--;
        }
        // The leading part is written back unchanged.
        PrefUtil.saveValue(this, "fn_ct", "k_lr_tc", parts[0] + "_" + daily + "_" + bonus, "");
        // Today's free count is kept apart, so a reset of the allowance on the same day keeps it.
        PrefUtil.saveValue(this, "f_nf_c", app.util.AdUtil.getTodayKey(), daily, -1);
    }

    /**
     * Out of messages: the message stays in the list unsent, followed by the charge row, and the
     * charge dialog opens. A reward puts the message back into the input box (removeChargeRows).
     */
    public void showChargeOffer(ChatMessage message) {
        inputBox.setText("");
        // The unsent message is added without being stored, so it has no id, and removeChargeRows
        // relies on that.
        messages.add(message);
        // The charge row has empty text and is marked only by its TYPE_CHARGE type, which is how
        // removeChargeRows finds it.
        messages.add(new ChatMessage(sessionId, "", System.currentTimeMillis(), ChatMessage.TYPE_CHARGE, false));
        adapter.notifyDataSetChanged();
        scrollToBottom();
        new ChatChargeDialog(this).show();
    }

    /** Drops the charge rows and moves an unsent last message back into the input box. */
    public void removeChargeRows() {
        // An iterator is used so rows can be removed while the list is being walked.
        Iterator<ChatMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == ChatMessage.TYPE_CHARGE) {
                iterator.remove();
            }
        }
        // This runs only when the input box is empty, so text the user has typed since is not
        // overwritten.
        if (!messages.isEmpty() && TextUtils.isEmpty(inputBox.getText())) {
            ChatMessage last = messages.get(messages.size() - 1);
            // Stored messages have an id; the unsent one has none.
            if (last.getType() == ChatMessage.TYPE_SEND && last.getId() == 0) {
                inputBox.setText(last.getContent());
                messages.remove(last);
            }
        }
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * Grants count more messages, tells the user, and runs action once the notice is closed.
     */
    public void showRewardDialog(int count, Action action) {
        AppUtils.addBonusChatLimit(count, this);
        updateCountView();
        removeChargeRows();
        // A closing screen shows no dialog, and the action still runs at once.
        if (isFinishing() || isDestroyed()) {
            if (action != null) {
                action.invoke();
            }
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.chat_reward_got, count))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // The action runs on any dismissal, including back or a tap outside, not only on OK.
        dialog.setOnDismissListener(d -> {
            if (action != null) {
                action.invoke();
            }
        });
        dialog.show();
    }

    /** Shows how many messages are left today; VIP users have no limit and see no count. */
    public void updateCountView() {
        if (countView == null) {
            return;
        }
        if (AdUtil.isPremium(this)) {
            countView.setVisibility(View.GONE);
            return;
        }
        countView.setVisibility(View.VISIBLE);
        String state = app.util.AdUtil.getChatLimitState(this);
        // Without a saved state the count shows 0.
        int total = 0;
        if (!TextUtils.isEmpty(state)) {
            String[] parts = state.split("_");
            // Example: state "K_3_2" shows 5.
            total = Integer.parseInt(parts[1]) + Integer.parseInt(parts[2]);
        }
        countView.setText(String.valueOf(total));
    }

    /**
     * Switches the guide card to its next group of questions, turning the refresh icon once; the
     * switch itself (ChatCallback mode 0) runs when the turn ends.
     */
    public void refreshGuideMsg(View refreshIcon) {
        // Taps are ignored while a switch is pending.
        if (!guideEnabled) {
            return;
        }
        guideEnabled = false;
        guideCount++;
        adapter.showGuide = true;
        ChatCallback switchGuide = new ChatCallback(this, 0);
        // Without an icon there is nothing to animate, so the switch runs at once.
        if (refreshIcon == null) {
            switchGuide.invoke();
            return;
        }
        ObjectAnimator rotation = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 360f);
        // One full turn, 0 to 360 degrees, takes half a second.
        rotation.setDuration(500);
        rotation.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                switchGuide.invoke();
            }
        });
        rotation.start();
    }

    /** Shows or hides the typing row at the end of the list. */
    public void setLoading(boolean loading) {
        if (loading) {
            // There is at most one typing row: a second call while it is shown adds nothing.
            if (typingRow == null) {
                typingRow = new ChatMessage(sessionId, "", System.currentTimeMillis(), TYPE_TYPING, false);
                messages.add(typingRow);
                // Only the new last row is notified, which animates its insertion instead of
                // redrawing the whole list.
                adapter.notifyItemInserted(messages.size() - 1);
            }
        } else {
            removeTypingRow();
            // A full refresh is used because the removed row's position is not tracked.
            adapter.notifyDataSetChanged();
        }
        scrollToBottom();
    }

    /** The reply row waiting for its report's answer (TYPE_RESEND), or null. */
    private ChatMessage resendRow() {
        for (ChatMessage message : messages) {
            if (message.getType() == TYPE_RESEND) {
                return message;
            }
        }
        return null;
    }

    private void removeTypingRow() {
        if (typingRow != null) {
            messages.remove(typingRow);
            typingRow = null;
        }
    }

    /** Shows or hides the "typing" hint under the title. */
    public void setHintVisible(boolean visible) {
        if (hintView != null) {
            hintView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void scrollToBottom() {
        // An empty list has no last position to scroll to.
        if (!messages.isEmpty()) {
            chatList.scrollToPosition(messages.size() - 1);
        }
    }

    /** The reply is fully shown: the exchange is over and a new message may be sent. */
    public void onTypingFinished() {
        controller.state = ChatState.DONE;
        setHintVisible(false);
        setLoading(false);
    }

    /** A share sheet opened from the chat (AdUtil.shareText) earns the share reward on return. */
    @Override
    public void startActivity(Intent intent) {
        // Any chooser started from this activity sets the flag, whatever it shares.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            shareRewardPending = true;
        }
        super.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!skipRefresh) {
            updateCountView();
        }
        if (shareRewardPending) {
            // ChatCallback mode 1 clears the flag once the notice is closed.
            showRewardDialog(PrefRemoteConfig.getShareGiveChatCount(this), new ChatCallback(this, 1));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chat_back) {
            onBackPressed();
        } else if (id == R.id.chat_shop) {
            Intent intent = new Intent(this, ExchangeShopActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Chat_Title_Shop");
            // Each screen is opened with its own request code so onActivityResult can tell the
            // results apart.
            startActivityForResult(intent, REQUEST_EXCHANGE_SHOP);
        } else if (id == R.id.chat_history) {
            Intent intent = new Intent(this, ChatHistoryActivity.class);
            intent.putExtra("CUR_SESSION_ID", sessionId);
            startActivityForResult(intent, REQUEST_HISTORY);
        } else if (id == R.id.chat_favorite) {
            Intent intent = new Intent(this, FavoriteChatActivity.class);
            intent.putExtra("CUR_SESSION_ID", sessionId);
            startActivityForResult(intent, REQUEST_FAVORITE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_HISTORY:
                if (resultCode == RESULT_OK) {
                    // A picked session opens; after deletions the current one is reloaded.
                    if (data != null && data.hasExtra("RESULT_SESSION_ID_STR")) {
                        // The current id is the default, so a missing value keeps the session; the
                        // greeting belongs only to the session it was opened with, so a switched
                        // session drops it.
                        sessionId = data.getLongExtra("RESULT_SESSION_ID_STR", sessionId);
                        greeting = null;
                    }
                    reloadMessages();
                }
                break;
            case REQUEST_FAVORITE:
                if (resultCode == RESULT_OK) {
                    String json = null;
                    if (data != null) {
                        // Either extra may carry the picked message's JSON; RESULT_MESSAGE_STR is
                        // used when both are present.
                        json = data.hasExtra("RESULT_MESSAGE_STR") ? data.getStringExtra("RESULT_MESSAGE_STR") : data.getStringExtra("RESULT_POS_OF_CHAT");
                    }
                    if (json == null) {
                        // Only favourites were removed: the list shows the new marks.
                        reloadMessages();
                        break;
                    }
                    // The picked message's session opens at that message.
                    ChatMessage picked = new Gson().fromJson(json, ChatMessage.class);
                    // Example: a favourite from session 5 picked while session 7 is open switches
                    // to session 5 and drops the greeting.
                    if (picked.getSessionId() != sessionId) {
                        sessionId = picked.getSessionId();
                        greeting = null;
                    }
                    reloadMessages();
                    // The message is matched by id; if none matches, the list stays at the bottom
                    // where reloadMessages left it.
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getId() == picked.getId()) {
                            chatList.scrollToPosition(i);
                            break;
                        }
                    }
                }
                break;
            case REQUEST_VIP:
                // A new VIP has no limit any more; the rows showing offers are redrawn.
                if (data != null && data.getBooleanExtra("RESULT_OPEN_VIP", false)) {
                    removeChargeRows();
                }
                // The count is refreshed on every return, since a new VIP hides it.
                updateCountView();
                break;
            case REQUEST_EXCHANGE_SHOP:
                // Messages obtained in the shop clear the pending offer the same way a reward
                // does.
                if (data != null && data.getBooleanExtra("RESULT_GOT_CHAT_COUNT", false)) {
                    removeChargeRows();
                }
                updateCountView();
                break;
            case REQUEST_COIN_SHOP:
                updateCountView();
                break;
            default:
                break;
        }
    }

    @Override
    public void finishWithoutSplash() {
    }

    @Override
    protected void onDestroy() {
        // Replies that arrive later are dropped.
        if (connection != null) {
            // With callback cleared, postReply discards any answer still on its way.
            connection.callback = null;
            if (connection.retryFuture != null) {
                // cancel(true) stops further retries and interrupts a retry that is running.
                connection.retryFuture.cancel(true);
            }
        }
        // shutdownNow interrupts running work, and queued requests never start.
        retryExecutor.shutdownNow();
        requestExecutor.shutdownNow();
        super.onDestroy();
    }

    /** JSON text with every non-ASCII character written as a \\u escape, so it goes out as single bytes. */
    private static String toAsciiJson(String json) {
        StringBuilder builder = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c < 0x80) {
                builder.append(c);
            } else {
                // Four hex digits always suffice, since a char is at most 0xFFFF.
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }
}
