// Working replacement of the chat SDK (in memory): the content of a message.
package com.easemob.chat;

public abstract class MessageBody {
}
