package com.ralvevel.newfind.huanxin;

import com.ralvevel.secondphase.ui.message.ChatActivityNew;

/**
 * The first screens' name for the one-to-one chat: the same screen as ChatActivityNew, opened with
 * the same extras (name, user_id, chat_user_icon).
 */
public class ChatActivity extends ChatActivityNew {
}
